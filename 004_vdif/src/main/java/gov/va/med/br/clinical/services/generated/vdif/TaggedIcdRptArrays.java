package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedIcdRptArrays complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedIcdRptArrays">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractArrayTO">
 *       &lt;sequence>
 *         &lt;element name="arrays" type="ArrayOftaggedIcdRptArrayTaggedIcdRptArray"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedIcdRptArrays", propOrder = { "arrays" })
public class TaggedIcdRptArrays extends AbstractArrayTO implements Serializable {
    // Outer level for ICD report arrays: one arrays element of the wrapper type. JAXB reads this
    // field directly rather than calling the setter, so its name must match propOrder.
    protected ArrayOftaggedIcdRptArrayTaggedIcdRptArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOftaggedIcdRptArrayTaggedIcdRptArray }
     * 
     */
    public ArrayOftaggedIcdRptArrayTaggedIcdRptArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOftaggedIcdRptArrayTaggedIcdRptArray }
     * 
     */
    public void setArrays(ArrayOftaggedIcdRptArrayTaggedIcdRptArray value) {
        // Stores the reference uncopied, and null drops the element.
        this.arrays = value;
    }

}
