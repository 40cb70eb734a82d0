package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedPatientArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedPatientArray", propOrder = {
    "patients"
})
public class TaggedPatientArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // Stays null when the element is missing from the input, so check for null before reading
    // patients. The field name is also the XML element name.
    protected ArrayOfpatientTOPatientTO patients;

    /**
     * Gets the value of the patients property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfpatientTOPatientTO }
     *     
     */
    public ArrayOfpatientTOPatientTO getPatients() {
        return patients;
    }

    /**
     * Sets the value of the patients property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfpatientTOPatientTO }
     *     
     */
    public void setPatients(ArrayOfpatientTOPatientTO value) {
        this.patients = value;
    }

}
