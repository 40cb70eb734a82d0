package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedAllergyArrays complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedAllergyArrays">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractArrayTO">
 *       &lt;sequence>
 *         &lt;element name="arrays" type="ArrayOftaggedAllergyArrayTaggedAllergyArray"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedAllergyArrays", propOrder = { "arrays" })
public class TaggedAllergyArrays extends AbstractArrayTO implements Serializable {
    // Outer level: a single arrays element whose content is the wrapper type for tagged allergy
    // arrays. The field, not getArrays, drives binding, so its name must match propOrder.
    protected ArrayOftaggedAllergyArrayTaggedAllergyArray arrays;

    /**
     * Gets the value of the arrays property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOftaggedAllergyArrayTaggedAllergyArray }
     * 
     */
    public ArrayOftaggedAllergyArrayTaggedAllergyArray getArrays() {
        return arrays;
    }

    /**
     * Sets the value of the arrays property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOftaggedAllergyArrayTaggedAllergyArray }
     * 
     */
    public void setArrays(ArrayOftaggedAllergyArrayTaggedAllergyArray value) {
        // Keeps the caller's object by reference. Later changes to it appear when this instance is
        // marshalled.
        this.arrays = value;
    }

}
