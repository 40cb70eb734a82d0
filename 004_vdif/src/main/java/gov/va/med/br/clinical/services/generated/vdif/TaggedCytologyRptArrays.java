package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedCytologyRptArrays complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedCytologyRptArrays">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractArrayTO">
 *       &lt;sequence>
 *         &lt;element name="arrays" type="ArrayOftaggedCytologyRptArrayTaggedCytologyRptArray"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedCytologyRptArrays", propOrder = { "arrays" })
public class TaggedCytologyRptArrays extends AbstractArrayTO implements Serializable {
    protected ArrayOftaggedCytologyRptArrayTaggedCytologyRptArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOftaggedCytologyRptArrayTaggedCytologyRptArray }
     * 
     */
    public ArrayOftaggedCytologyRptArrayTaggedCytologyRptArray getArrays() {
        // Arrays of tagged cytology reports are wrapped once more here in a single arrays element.
        // Binding is by field, so this name must match propOrder.
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOftaggedCytologyRptArrayTaggedCytologyRptArray }
     * 
     */
    public void setArrays(ArrayOftaggedCytologyRptArrayTaggedCytologyRptArray value) {
        // Shares the caller's object instead of copying it. A null removes the element on output.
        this.arrays = value;
    }

}
