package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedMedicationArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedMedicationArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="meds" type="ArrayOfmedicationTOMedicationTO"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedMedicationArray", propOrder = { "meds" })
public class TaggedMedicationArray extends AbstractTaggedArrayTO implements Serializable {
    // The element name meds comes from this field and holds the medication wrapper type. propOrder
    // must list the same name, or context creation fails.
    protected ArrayOfmedicationTOMedicationTO meds;

    /**
     * Gets the value of the meds property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfmedicationTOMedicationTO }
     * 
     */
    public ArrayOfmedicationTOMedicationTO getMeds() {
        // Null when the meds element was missing from the input.
        return meds;
    }

    /**
     * Sets the value of the meds property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfmedicationTOMedicationTO }
     * 
     */
    public void setMeds(ArrayOfmedicationTOMedicationTO value) {
        this.meds = value;
    }

}
