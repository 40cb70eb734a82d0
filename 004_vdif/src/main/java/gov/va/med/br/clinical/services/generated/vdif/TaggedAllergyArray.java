package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedAllergyArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedAllergyArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="allergies" type="ArrayOfallergyTOAllergyTO"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedAllergyArray", propOrder = { "allergies" })
public class TaggedAllergyArray extends AbstractTaggedArrayTO implements Serializable {
    // Bound by field, so the name allergies is the element name and must stay equal to the only
    // propOrder entry. The list sits inside one allergies element after the elements of
    // AbstractTaggedArrayTO.
    protected ArrayOfallergyTOAllergyTO allergies;

    /**
     * Gets the value of the allergies property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfallergyTOAllergyTO }
     * 
     */
    public ArrayOfallergyTOAllergyTO getAllergies() {
        // Null when the allergies element was missing. An empty wrapper and a missing one are
        // different states.
        return allergies;
    }

    /**
     * Sets the value of the allergies property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfallergyTOAllergyTO }
     * 
     */
    public void setAllergies(ArrayOfallergyTOAllergyTO value) {
        this.allergies = value;
    }

}
