package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Does not extend AbstractTO, so it has no fault element. It shares several field names with
 * AdmittedPatientTO, but the two types are unrelated, so moving data between them means copying
 * each field. propOrder must list every field, or the JAXBContext fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdmittedPatientForUpdateTO", propOrder = {
    "patientIEN",
    "name",
    "gender",
    "dob",
    "ssn",
    "dateCreated",
    "treatingSpecialty",
    "attendingPhysician",
    "currentAdmissionIEN",
    "optInOut",
    "scPercentage"
})
public class AdmittedPatientForUpdateTO
    implements Serializable
{

    // patientIEN and currentAdmissionIEN are independent text. Nothing checks that the admission
    // belongs to this patient.
    protected String patientIEN;
    protected String name;
    protected String gender;
    // dob and dateCreated are kept as text in the sender's format. Nothing here parses them or
    // orders them.
    protected String dob;
    // Stored and returned as given, with no format check. Object.toString is not overridden, so
    // printing the object prints only the class name and hash, not this value.
    protected String ssn;
    protected String dateCreated;
    // treatingSpecialty and attendingPhysician are free text, with no lookup or cross-check.
    protected String treatingSpecialty;
    protected String attendingPhysician;
    protected String currentAdmissionIEN;
    // Free text. No set of allowed values is enforced here.
    protected String optInOut;
    // Text, not a number. Nothing here parses it or bounds it, so any string, including an empty
    // one, is accepted. Convert it and range-check it before doing arithmetic with it.
    protected String scPercentage;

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
        // Stores the value as given; null is allowed. Every setter in this class behaves the same
        // way.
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
     * Gets the value of the gender property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGender() {
        return gender;
    }

    /**
     * Sets the value of the gender property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGender(String value) {
        this.gender = value;
    }

    /**
     * Gets the value of the dob property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDob() {
        return dob;
    }

    /**
     * Sets the value of the dob property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDob(String value) {
        this.dob = value;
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
     * Gets the value of the dateCreated property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * Sets the value of the dateCreated property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateCreated(String value) {
        this.dateCreated = value;
    }

    /**
     * Gets the value of the treatingSpecialty property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTreatingSpecialty() {
        return treatingSpecialty;
    }

    /**
     * Sets the value of the treatingSpecialty property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTreatingSpecialty(String value) {
        this.treatingSpecialty = value;
    }

    /**
     * Gets the value of the attendingPhysician property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttendingPhysician() {
        return attendingPhysician;
    }

    /**
     * Sets the value of the attendingPhysician property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttendingPhysician(String value) {
        this.attendingPhysician = value;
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
     * Gets the value of the optInOut property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOptInOut() {
        return optInOut;
    }

    /**
     * Sets the value of the optInOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOptInOut(String value) {
        this.optInOut = value;
    }

    /**
     * Gets the value of the scPercentage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScPercentage() {
        return scPercentage;
    }

    /**
     * Sets the value of the scPercentage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScPercentage(String value) {
        this.scPercentage = value;
    }

}
