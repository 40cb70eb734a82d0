package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ListPatientTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListPatientTO", propOrder = {
    "target",
    "criteria",
    "name",
    "localPid",
    "localSiteId",
    "mpiPid",
    "vistaLocationsList",
    "vistaLocations",
    "ssn",
    "inPatient",
    "age",
    "gender",
    "scPercentage",
    "patientIEN",
    "dob",
    "dobAsMMDDYYYY",
    "genderText",
    "dateCreated",
    "dateCreatedAsMMDDYYYY",
    "treatingSpecialty",
    "attendingPhysician",
    "currentAdmissionIEN",
    "admittingDiagnosis",
    "optInOut",
    "optInOutText"
})
public class ListPatientTO
    implements Serializable
{

    // Elements are written in the propOrder sequence above, not in the order the fields are
    // declared. Every field must also appear in propOrder, or creating the JAXBContext fails. None
    // of these fields carries @XmlElement, so each XML element name equals the field name and
    // every element is optional. A missing element leaves its field null.
    protected String target;
    protected String criteria;
    protected String name;
    protected String localPid;
    protected String localSiteId;
    protected String mpiPid;
    // vistaLocationsList and vistaLocations are separate elements. Setting one never updates the
    // other, so a reader that checks only one may see null while the other is filled.
    protected ArrayOfvistaLocationsItemString vistaLocationsList;
    protected String vistaLocations;
    // The text is kept exactly as received. Nothing in this class formats, masks or checks it, so
    // any such handling must happen before setSsn or after getSsn.
    protected String ssn;
    // Held as text rather than a boolean, so callers compare the string value. Null means the
    // element was absent.
    protected String inPatient;
    // Age is a string, not a number. Parsing it is the caller's job and must cope with null and
    // non-numeric text, as must scPercentage below.
    protected String age;
    // gender and genderText are independent fields. The class never derives one from the other, so
    // either can be null while the other is set.
    protected String gender;
    protected String scPercentage;
    // IEN values are carried as plain strings. No numeric check or trimming is applied, so leading
    // zeros or spaces survive unchanged.
    protected String patientIEN;
    // dob and dobAsMMDDYYYY are filled separately. This class never converts between them, so a
    // sender that supplies only dob leaves dobAsMMDDYYYY null.
    protected String dob;
    protected String dobAsMMDDYYYY;
    protected String genderText;
    // dateCreated and dateCreatedAsMMDDYYYY follow the same rule as the birth date pair. Neither
    // is computed from the other here.
    protected String dateCreated;
    protected String dateCreatedAsMMDDYYYY;
    protected String treatingSpecialty;
    protected String attendingPhysician;
    protected String currentAdmissionIEN;
    protected String admittingDiagnosis;
    // optInOut and optInOutText are independent elements. Keeping them consistent is the sender's
    // responsibility, since no setter touches both.
    protected String optInOut;
    protected String optInOutText;

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTarget() {
        // Every getter in this class returns the stored reference, or null when the element did
        // not appear in the XML.
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTarget(String value) {
        // Every setter accepts null. A null field is left out of the marshalled output instead of
        // being written as an empty element.
        this.target = value;
    }

    /**
     * Gets the value of the criteria property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCriteria() {
        return criteria;
    }

    /**
     * Sets the value of the criteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCriteria(String value) {
        this.criteria = value;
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
     * Gets the value of the localPid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalPid() {
        return localPid;
    }

    /**
     * Sets the value of the localPid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalPid(String value) {
        this.localPid = value;
    }

    /**
     * Gets the value of the localSiteId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalSiteId() {
        return localSiteId;
    }

    /**
     * Sets the value of the localSiteId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalSiteId(String value) {
        this.localSiteId = value;
    }

    /**
     * Gets the value of the mpiPid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMpiPid() {
        return mpiPid;
    }

    /**
     * Sets the value of the mpiPid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMpiPid(String value) {
        this.mpiPid = value;
    }

    /**
     * Gets the value of the vistaLocationsList property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfvistaLocationsItemString }
     *     
     */
    public ArrayOfvistaLocationsItemString getVistaLocationsList() {
        return vistaLocationsList;
    }

    /**
     * Sets the value of the vistaLocationsList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfvistaLocationsItemString }
     *     
     */
    public void setVistaLocationsList(ArrayOfvistaLocationsItemString value) {
        this.vistaLocationsList = value;
    }

    /**
     * Gets the value of the vistaLocations property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVistaLocations() {
        return vistaLocations;
    }

    /**
     * Sets the value of the vistaLocations property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVistaLocations(String value) {
        this.vistaLocations = value;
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
     * Gets the value of the inPatient property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInPatient() {
        return inPatient;
    }

    /**
     * Sets the value of the inPatient property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInPatient(String value) {
        this.inPatient = value;
    }

    /**
     * Gets the value of the age property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAge() {
        return age;
    }

    /**
     * Sets the value of the age property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAge(String value) {
        this.age = value;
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
     * Gets the value of the dobAsMMDDYYYY property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDobAsMMDDYYYY() {
        return dobAsMMDDYYYY;
    }

    /**
     * Sets the value of the dobAsMMDDYYYY property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDobAsMMDDYYYY(String value) {
        this.dobAsMMDDYYYY = value;
    }

    /**
     * Gets the value of the genderText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGenderText() {
        return genderText;
    }

    /**
     * Sets the value of the genderText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGenderText(String value) {
        this.genderText = value;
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
     * Gets the value of the dateCreatedAsMMDDYYYY property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateCreatedAsMMDDYYYY() {
        return dateCreatedAsMMDDYYYY;
    }

    /**
     * Sets the value of the dateCreatedAsMMDDYYYY property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateCreatedAsMMDDYYYY(String value) {
        this.dateCreatedAsMMDDYYYY = value;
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
     * Gets the value of the optInOutText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOptInOutText() {
        return optInOutText;
    }

    /**
     * Sets the value of the optInOutText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOptInOutText(String value) {
        this.optInOutText = value;
    }

}
