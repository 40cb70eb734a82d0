package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Does not extend AbstractTO, so it has no fault element and is absent from that class's subclass
 * list. propOrder fixes the element order, and a new field must be added there too or the
 * JAXBContext fails to build. No serialVersionUID is declared, so changing the fields breaks older
 * serialized copies.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivityTO", propOrder = {
    "dispositionTime",
    "patientIEN",
    "siteCode",
    "wardLocation",
    "wardLocationID",
    "admittingDiagnosis",
    "admitTime"
})
public class ActivityTO
    implements Serializable
{

    // Times are held as text exactly as received. Nothing here parses them or checks that
    // dispositionTime comes after admitTime.
    protected String dispositionTime;
    // Kept as a string, so leading zeros and non-numeric values pass through unchanged.
    protected String patientIEN;
    protected String siteCode;
    // wardLocation and wardLocationID are set separately. Nothing keeps the name and the ID
    // referring to the same ward.
    protected String wardLocation;
    protected String wardLocationID;
    protected String admittingDiagnosis;
    protected String admitTime;

    /**
     * Gets the value of the dispositionTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDispositionTime() {
        return dispositionTime;
    }

    /**
     * Sets the value of the dispositionTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDispositionTime(String value) {
        // Stores the argument as given, with no trimming or validation, and null is allowed. The
        // same holds for every setter in this class.
        this.dispositionTime = value;
    }

    /**
     * Gets the value of the patientIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPatientIEN() {
        return patientIEN;
    }

    /**
     * Sets the value of the patientIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPatientIEN(String value) {
        this.patientIEN = value;
    }

    /**
     * Gets the value of the siteCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSiteCode() {
        return siteCode;
    }

    /**
     * Sets the value of the siteCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSiteCode(String value) {
        this.siteCode = value;
    }

    /**
     * Gets the value of the wardLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWardLocation() {
        return wardLocation;
    }

    /**
     * Sets the value of the wardLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWardLocation(String value) {
        this.wardLocation = value;
    }

    /**
     * Gets the value of the wardLocationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWardLocationID() {
        return wardLocationID;
    }

    /**
     * Sets the value of the wardLocationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWardLocationID(String value) {
        this.wardLocationID = value;
    }

    /**
     * Gets the value of the admittingDiagnosis property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdmittingDiagnosis() {
        return admittingDiagnosis;
    }

    /**
     * Sets the value of the admittingDiagnosis property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdmittingDiagnosis(String value) {
        this.admittingDiagnosis = value;
    }

    /**
     * Gets the value of the admitTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdmitTime() {
        return admitTime;
    }

    /**
     * Sets the value of the admitTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdmitTime(String value) {
        this.admitTime = value;
    }

}
