package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BMSPatient complex type.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BMSPatient", propOrder = {"target", "criteria", "name", "localPid", "localSiteId", "mpiPid",
		"vistaLocationsList", "vistaLocations",
		"ssn", "inPatient", "age", "gender", "scPercentage", "patientIEN",
		"dob", "dobAsMMDDYYYY", "genderText", "dateCreated", "dateCreatedAsMMDDYYYY",
		"treatingSpecialty", "attendingPhysician", "currentAdmissionIEN",
		"admittingDiagnosis", "optInOut", "optInOutText"})
public class BMSPatient
		implements Serializable {

	/**
	 * Instantiates a new BMS patient.
	 */
	public BMSPatient() {
	}

	/**
	 * The target.
	 */
	protected String target;

	/**
	 * The criteria.
	 */
	protected String criteria;

	/**
	 * The name.
	 */
	protected String name;

	/**
	 * The local pid.
	 */
	protected String localPid;

	/**
	 * The local site id.
	 */
	protected String localSiteId;

	/**
	 * The mpi pid.
	 */
	protected String mpiPid;

	/**
	 * The vista locations list.
	 */
	protected ArrayOfvistaLocationsItemString vistaLocationsList;

	/**
	 * The vista locations.
	 */
	protected String vistaLocations;

	/**
	 * The ssn.
	 */
	protected String ssn;

	/**
	 * The in patient.
	 */
	protected String inPatient;

	/**
	 * The age.
	 */
	protected String age;

	/**
	 * The gender.
	 */
	protected String gender;

	/**
	 * The sc percentage.
	 */
	protected String scPercentage;

	/**
	 * The patient IEN.
	 */
	protected String patientIEN;

	/**
	 * The dob.
	 */
	protected String dob;

	/**
	 * The dob as MMDDYYYY.
	 */
	protected String dobAsMMDDYYYY;

	/**
	 * The gender text.
	 */
	protected String genderText;

	/**
	 * The date created.
	 */
	protected String dateCreated;

	/**
	 * The date created as MMDDYYYY.
	 */
	protected String dateCreatedAsMMDDYYYY;

	/**
	 * The treating specialty.
	 */
	protected String treatingSpecialty;

	/**
	 * The attending physician.
	 */
	protected String attendingPhysician;

	/**
	 * The current admission IEN.
	 */
	protected String currentAdmissionIEN;

	/**
	 * The admitting diagnosis.
	 */
	protected String admittingDiagnosis;

	/**
	 * The opt in out.
	 */
	protected String optInOut;

	/**
	 * The opt in out text.
	 */
	protected String optInOutText;

	/**
	 * Gets the value of the target property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTarget() {
		// Every field is bound directly by JAXB and written in propOrder sequence. Adding or
		// renaming a field means updating propOrder too, or the JAXB context fails to build.
		return target;
	}

	/**
	 * Sets the value of the target property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTarget(String value) {
		this.target = value;

	}

	/**
	 * Gets the value of the criteria property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getCriteria() {
		return criteria;
	}

	/**
	 * Sets the value of the criteria property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setCriteria(String value) {
		this.criteria = value;

	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setName(String value) {
		this.name = value;

	}

	/**
	 * Gets the value of the localPid property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getLocalPid() {
		return localPid;
	}

	/**
	 * Sets the value of the localPid property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setLocalPid(String value) {
		this.localPid = value;

	}

	/**
	 * Gets the value of the localSiteId property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getLocalSiteId() {
		return localSiteId;
	}

	/**
	 * Sets the value of the localSiteId property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setLocalSiteId(String value) {
		this.localSiteId = value;

	}

	/**
	 * Gets the value of the mpiPid property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getMpiPid() {
		return mpiPid;
	}

	/**
	 * Sets the value of the mpiPid property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setMpiPid(String value) {
		this.mpiPid = value;

	}

	/**
	 * Gets the value of the vistaLocationsList property.
	 *
	 * @return possible object is
	 *         {@link ArrayOfvistaLocationsItemString }
	 */
	public ArrayOfvistaLocationsItemString getVistaLocationsList() {
		// The list and the single vistaLocations string are separate fields. Setting one never
		// updates or clears the other, so they can disagree.
		return vistaLocationsList;
	}

	/**
	 * Sets the value of the vistaLocationsList property.
	 *
	 * @param value allowed object is
	 *              {@link ArrayOfvistaLocationsItemString }
	 */
	public void setVistaLocationsList(ArrayOfvistaLocationsItemString value) {
		this.vistaLocationsList = value;
	}

	/**
	 * Gets the value of the vistaLocations property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getVistaLocations() {
		return vistaLocations;
	}

	/**
	 * Sets the value of the vistaLocations property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setVistaLocations(String value) {
		this.vistaLocations = value;
	}

	/**
	 * Gets the value of the ssn property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getSsn() {
		// The value is stored and returned exactly as set. This class applies no formatting.
		return ssn;
	}

	/**
	 * Sets the value of the ssn property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setSsn(String value) {
		this.ssn = value;

	}

	/**
	 * Gets the value of the inPatient property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getInPatient() {
		// inPatient is text rather than a boolean, so callers compare its string value. Null means
		// the element was absent.
		return inPatient;
	}

	/**
	 * Sets the value of the inPatient property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setInPatient(String value) {
		this.inPatient = value;
	}

	/**
	 * Gets the value of the age property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getAge() {
		// Age is kept as a string and never parsed here. Non-numeric text is accepted, so a
		// numeric caller must handle a parse failure.
		return age;
	}

	/**
	 * Sets the value of the age property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setAge(String value) {
		this.age = value;
	}

	/**
	 * Gets the value of the gender property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * Sets the value of the gender property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setGender(String value) {
		this.gender = value;
	}

	/**
	 * Gets the value of the scPercentage property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getScPercentage() {
		// scPercentage is a string with no range check. Any text, including an empty string, is
		// stored unchanged.
		return scPercentage;
	}

	/**
	 * Sets the value of the scPercentage property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setScPercentage(String value) {
		this.scPercentage = value;
	}

	/**
	 * Gets the value of the patientIEN property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getPatientIEN() {
		return patientIEN;
	}

	/**
	 * Sets the value of the patientIEN property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setPatientIEN(String value) {
		this.patientIEN = value;
	}

	/**
	 * Gets the value of the dob property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDob() {
		// dob and dobAsMMDDYYYY are independent fields. Setting one does not reformat into or
		// update the other.
		return dob;
	}

	/**
	 * Sets the value of the dob property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDob(String value) {
		this.dob = value;
	}

	/**
	 * Gets the value of the dobAsMMDDYYYY property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDobAsMMDDYYYY() {
		return dobAsMMDDYYYY;
	}

	/**
	 * Sets the value of the dobAsMMDDYYYY property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDobAsMMDDYYYY(String value) {
		this.dobAsMMDDYYYY = value;
	}

	/**
	 * Gets the value of the genderText property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getGenderText() {
		// gender and genderText are set independently, so a mismatch between them is not detected.
		return genderText;
	}

	/**
	 * Sets the value of the genderText property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setGenderText(String value) {
		this.genderText = value;
	}

	/**
	 * Gets the value of the dateCreated property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDateCreated() {
		// dateCreated and dateCreatedAsMMDDYYYY are stored separately. Nothing here derives one
		// from the other.
		return dateCreated;
	}

	/**
	 * Sets the value of the dateCreated property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDateCreated(String value) {
		this.dateCreated = value;
	}

	/**
	 * Gets the value of the dateCreatedAsMMDDYYYY property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDateCreatedAsMMDDYYYY() {
		return dateCreatedAsMMDDYYYY;
	}

	/**
	 * Sets the value of the dateCreatedAsMMDDYYYY property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setDateCreatedAsMMDDYYYY(String value) {
		this.dateCreatedAsMMDDYYYY = value;
	}

	/**
	 * @return the treating specialty
	 */
	public String getTreatingSpecialty() {
		return treatingSpecialty;
	}

	/**
	 * Sets the value of the treating specialty property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTreatingSpecialty(String value) {
		this.treatingSpecialty = value;
	}

	/**
	 * @return the attending physician
	 */
	public String getAttendingPhysician() {
		return attendingPhysician;
	}

	/**
	 * Sets the value of the attending physician property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setAttendingPhysician(String value) {
		this.attendingPhysician = value;
	}

	/**
	 * Gets the value of the currentAdmissionIEN property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getCurrentAdmissionIEN() {
		// currentAdmissionIEN is held apart from patientIEN. Neither setter changes the other.
		return currentAdmissionIEN;
	}

	/**
	 * Sets the value of the currentAdmissionIEN property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setCurrentAdmissionIEN(String value) {
		this.currentAdmissionIEN = value;
	}

	/**
	 * Gets the value of the admittingDiagnosis property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getAdmittingDiagnosis() {
		return admittingDiagnosis;
	}

	/**
	 * Sets the value of the admittingDiagnosis property.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setAdmittingDiagnosis(String value) {
		this.admittingDiagnosis = value;
	}

	/**
	 * Gets the opt in out property.
	 *
	 * @return the opt in out
	 */
	public String getOptInOut() {
		// optInOut and optInOutText are separate strings. Setting one leaves the other as it was.
		return this.optInOut;
	}

	/**
	 * Sets the opt in out property.
	 *
	 * @param value
	 */
	public void setOptInOut(String value) {
		this.optInOut = value;
	}

	/**
	 * Gets the opt in out text property.
	 *
	 * @return the opt in out text
	 */
	public String getOptInOutText() {
		return this.optInOutText;
	}

	/**
	 * Sets the opt in out text property.
	 *
	 * @param value
	 */
	public void setOptInOutText(String value) {
		this.optInOutText = value;
	}
}
