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
@XmlRootElement(name = "SelectResponse")
public class SelectResponse
    implements Serializable
{

    // The root element is SelectResponse, the request's root is select, and XML names are
    // case-sensitive. The payload element is PatientTO; it is required, yet the setter accepts
    // null.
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
