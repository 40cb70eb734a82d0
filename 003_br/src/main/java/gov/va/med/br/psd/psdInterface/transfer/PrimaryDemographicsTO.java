/*
 * Holds the primary demographics of one patient. Each text getter passes its field through
 * StringAndListTools.getNonNullString while each setter stores its argument as given. The age and
 * the date of death are stored as given and are not derived from other fields.
 */
package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.common.VistaDate;

import java.io.Serializable;

/**
 * Transfer object for the primary demographics of a patient.
 */
public class PrimaryDemographicsTO implements Serializable, IPrimaryDemographicsTO {
	private static final long serialVersionUID = 1L;

	private String _securityLevel = "";
	private String _gender = "";
	/**
	 * Stored as set; nothing here computes it from a birth or death date, so it stays 0 until
	 * setAge is called.
	 */
	private int _age = 0;
	private String _remarks = "";
	/**
	 * Null until setDateOfDeath is called; PatientDemographicUpdateDTO unwraps it to a Date
	 * through getDate().
	 */
	private VistaDate _dateOfDeath = null;
	private String _deathEnteredByVPID = "";
	private String _deathEnteredBy = "";
	private String _maritalStatus = "";
	private String _religiousPref = "";

	public String getSecurityLevel() {
		return StringAndListTools.getNonNullString(_securityLevel);
	}

	public void setSecurityLevel(String securityLevel) {
		_securityLevel = securityLevel;
	}

	public String getGender() {
		return StringAndListTools.getNonNullString(_gender);
	}

	public void setGender(String gender) {
		_gender = gender;
	}

	public int getAge() {
		return _age;
	}

	public void setAge(int age) {
		_age = age;
	}

	public String getRemarks() {
		return StringAndListTools.getNonNullString(_remarks);
	}

	public void setRemarks(String remarks) {
		_remarks = remarks;
	}

	public IVistaDate getDateOfDeath() {
		return _dateOfDeath;
	}

	/**
	 * Takes the concrete VistaDate while the getter returns it as IVistaDate.
	 */
	public void setDateOfDeath(VistaDate dateOfDeath) {
		_dateOfDeath = dateOfDeath;
	}

	public String getDeathEnteredByVPID() {
		return StringAndListTools.getNonNullString(_deathEnteredByVPID);
	}

	public void setDeathEnteredByVPID(String deathEnteredByVPID) {
		_deathEnteredByVPID = deathEnteredByVPID;
	}

	public String getDeathEnteredBy() {
		return StringAndListTools.getNonNullString(_deathEnteredBy);
	}

	public void setDeathEnteredBy(String deathEnteredBy) {
		_deathEnteredBy = deathEnteredBy;
	}

	public String getMaritalStatus() {
		return StringAndListTools.getNonNullString(_maritalStatus);
	}

	public void setMaritalStatus(String maritalStatus) {
		_maritalStatus = maritalStatus;
	}

	public String getReligiousPref() {
		return StringAndListTools.getNonNullString(_religiousPref);
	}

	public void setReligiousPref(String religiousPref) {
		// Stores the argument as given, null included; only the getter filters it.
		_religiousPref = religiousPref;
	}
}
