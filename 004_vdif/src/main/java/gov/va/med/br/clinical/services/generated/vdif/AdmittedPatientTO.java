package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Does not extend AbstractTO, so it has no fault element. propOrder fixes the element order, and a
 * field added without an entry there makes the JAXBContext fail to build. No serialVersionUID is
 * declared, so changing the fields breaks older serialized copies.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdmittedPatientTO", propOrder = {
    "patientIEN",
    "name",
    "ssn",
    "roomBed",
    "mostRecentMovementIEN",
    "currentAdmissionIEN",
    "wardLocation"
})
public class AdmittedPatientTO
    implements Serializable
{

    // Identifiers are kept as text, so leading zeros survive.
    protected String patientIEN;
    protected String name;
    // Stored and returned as given, with no format check. toString is not overridden, so it never
    // prints this value.
    protected String ssn;
    // roomBed and wardLocation are set independently. Nothing checks that the bed lies on that
    // ward.
    protected String roomBed;
    // mostRecentMovementIEN and currentAdmissionIEN are unrelated fields here, and neither is
    // derived from the other.
    protected String mostRecentMovementIEN;
    protected String currentAdmissionIEN;
    protected String wardLocation;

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
        // Stores the argument as given, with no checks; null is allowed. The same holds for every
        // setter in this class.
        this.patientIEN = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the ssn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSsn() {
        return ssn;
    }

    /**
     * Sets the value of the ssn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSsn(String value) {
        this.ssn = value;
    }

    /**
     * Gets the value of the roomBed property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRoomBed() {
        return roomBed;
    }

    /**
     * Sets the value of the roomBed property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRoomBed(String value) {
        this.roomBed = value;
    }

    /**
     * Gets the value of the mostRecentMovementIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMostRecentMovementIEN() {
        return mostRecentMovementIEN;
    }

    /**
     * Sets the value of the mostRecentMovementIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMostRecentMovementIEN(String value) {
        this.mostRecentMovementIEN = value;
    }

    /**
     * Gets the value of the currentAdmissionIEN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurrentAdmissionIEN() {
        return currentAdmissionIEN;
    }

    /**
     * Sets the value of the currentAdmissionIEN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrentAdmissionIEN(String value) {
        this.currentAdmissionIEN = value;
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

}
