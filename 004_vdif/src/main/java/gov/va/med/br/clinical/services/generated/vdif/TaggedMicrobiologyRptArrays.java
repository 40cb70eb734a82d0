package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedMicrobiologyRptArrays complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedMicrobiologyRptArrays">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractArrayTO">
 *       &lt;sequence>
 *         &lt;element name="arrays" type="ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedMicrobiologyRptArrays", propOrder = { "arrays" })
public class TaggedMicrobiologyRptArrays extends AbstractArrayTO implements Serializable {
    // Outer wrapper over tagged microbiology report arrays, carried in a single arrays element.
    // Binding is by field, so renaming this field renames the element and must be matched in
    // propOrder.
    protected ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray }
     * 
     */
    public ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray }
     * 
     */
    public void setArrays(ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray value) {
        // Holds the caller's object by reference. Passing null drops the element.
        this.arrays = value;
    }

}
