/*
 * Carries a patient's tertiary demographics: name parts and a Name object, aliases, a
 * multiple-birth flag, occupation, birth place, parents' names, and who entered the patient and
 * when. Values go in through setters and come out through the ITertiaryDemographicsTO getters.
 * Every String getter routes its field through StringAndListTools.getNonNullString, while the
 * alias list, the name components and the entry date are returned as stored and so can be null.
 * Instances are Serializable, so the declared fields make up what gets serialised.
 */
package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IName;
import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.Name;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.common.VistaDate;

import java.io.Serializable;
import java.util.List;

/**
 * Transfer object for the tertiary demographics of a patient: name, aliases, birth place, parents
 * and who entered the patient.
 */
public class TertiaryDemographicsTO implements Serializable, ITertiaryDemographicsTO {
	private static final long serialVersionUID = 1L;

	private String _firstName = "";
	private String _middleName = "";
	private String _lastName = "";
	private String _prefix = "";
	private String _suffix = "";
	/**
	 * A primitive that defaults to false, so unlike the list and object fields below it can never
	 * be null.
	 */
	private boolean _multipleBirthIndicator = false;
	/**
	 * Null until setAliases is called, and getAliases returns it without a null check, so readers
	 * must handle null.
	 */
	private List _aliases = null;
	/**
	 * Held as the concrete Name and exposed as IName; PatientDAOTest fills only this field, not
	 * the separate name strings above, when it builds a demographic update.
	 */
	private Name _nameComponents = null;
	private String _occupation = "";
	private String _cityOfBirth = "";
	private String _stateOfBirth = "";
	private String _whoEnteredPatient = "";
	private String _whoEnteredPatientVPID = "";
	private String _fathersName = "";
	private String _mothersName = "";
	private String _mothersMaidenName = "";
	/**
	 * Null until setDatePatientEntered is called; getDatePatientEntered returns it unchanged as an
	 * IVistaDate.
	 */
	private VistaDate _datePatientEntered = null;

	public void setFirstName(String firstName) {
		_firstName = firstName;
	}

	public void setMiddleName(String middleName) {
		_middleName = middleName;
	}

	public void setLastName(String lastName) {
		_lastName = lastName;
	}

	public void setPrefix(String prefix) {
		_prefix = prefix;
	}

	public void setSuffix(String suffix) {
		_suffix = suffix;
	}

	public boolean getMultipleBirthIndicator() {
		return _multipleBirthIndicator;
	}

	public void setMultipleBirthIndicator(boolean multipleBirthIndicator) {
		_multipleBirthIndicator = multipleBirthIndicator;
	}

	public List getAliases() {
		return _aliases;
	}

	public void setAliases(List aliases) {
		_aliases = aliases;
	}

	public IName getNameComponents() {
		return _nameComponents;
	}

	public void setNameComponents(Name nameComponents) {
		_nameComponents = nameComponents;
	}

	/**
	 * A field set to null through its setter still goes through getNonNullString on the way out,
	 * as do the other String getters below.
	 */
	public String getOccupation() {
		return StringAndListTools.getNonNullString(_occupation);
	}

	public void setOccupation(String occupation) {
		_occupation = occupation;
	}

	public String getCityOfBirth() {
		return StringAndListTools.getNonNullString(_cityOfBirth);
	}

	public void setCityOfBirth(String cityOfBirth) {
		_cityOfBirth = cityOfBirth;
	}

	public String getStateOfBirth() {
		return StringAndListTools.getNonNullString(_stateOfBirth);
	}

	public void setStateOfBirth(String stateOfBirth) {
		_stateOfBirth = stateOfBirth;
	}

	public String getWhoEnteredPatient() {
		return StringAndListTools.getNonNullString(_whoEnteredPatient);
	}

	public void setWhoEnteredPatient(String whoEnteredPatient) {
		_whoEnteredPatient = whoEnteredPatient;
	}

	public String getWhoEnteredPatientVPID() {
		return StringAndListTools.getNonNullString(_whoEnteredPatientVPID);
	}

	public void setWhoEnteredPatientVPID(String whoEnteredPatientVPID) {
		_whoEnteredPatientVPID = whoEnteredPatientVPID;
	}

	public IVistaDate getDatePatientEntered() {
		return _datePatientEntered;
	}

	public void setDatePatientEntered(VistaDate datePatientEntered) {
		_datePatientEntered = datePatientEntered;
	}

	public String getFathersName() {
		return StringAndListTools.getNonNullString(_fathersName);
	}

	public void setFathersName(String fathersName) {
		_fathersName = fathersName;
	}

	public String getMothersName() {
		return StringAndListTools.getNonNullString(_mothersName);
	}

	public void setMothersName(String mothersName) {
		_mothersName = mothersName;
	}

	public String getMothersMaidenName() {
		return StringAndListTools.getNonNullString(_mothersMaidenName);
	}

	public void setMothersMaidenName(String mothersMaidenName) {
		_mothersMaidenName = mothersMaidenName;
	}
}
