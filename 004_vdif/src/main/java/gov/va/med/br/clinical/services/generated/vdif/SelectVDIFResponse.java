package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "patientTO"
})
@XmlRootElement(name = "SelectVDIFResponse")
public class SelectVDIFResponse
    implements Serializable
{

    // This carries the same content as SelectResponse under the root SelectVDIFResponse, which
    // alone tells them apart. PatientTO is required in the schema, yet the setter accepts null.
    @XmlElement(name = "PatientTO", required = true)
    protected PatientTO patientTO;

    /**
     * Gets the value of the patientTO property.
     * 
     * @return
     *     possible object is
     *     {@link PatientTO }
     *     
     */
    public PatientTO getPatientTO() {
        return patientTO;
    }

    /**
     * Sets the value of the patientTO property.
     * 
     * @param value
     *     allowed object is
     *     {@link PatientTO }
     *     
     */
    public void setPatientTO(PatientTO value) {
        this.patientTO = value;
    }

}
