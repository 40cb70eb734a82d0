/*
 * Holds everything the patient service returned for one patient, filled through setters and read
 * through getters. It keeps two status flags, an error message, the common identifier and
 * institution, and one reference per data set transfer object. Each reference stays null until its
 * setter is called. The getters hand back the stored objects themselves, so later changes made
 * through a returned object show up here.
 */
package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IIdentifier;
import gov.va.med.br.psd.psdInterface.common.IInstitution;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;

import java.io.Serializable;

/**
 * Transfer object holding everything the patient service returned for one patient: the common
 * identifier and institution, the error message if any, and one transfer object per requested
 * data set (null for a data set not requested).
 */
public class PatientServiceTO implements Serializable, IPatientServiceTO {
	private static final long serialVersionUID = 1L;

	/**
	 * Plain flags whose meaning is set by callers; both start false and this class only stores
	 * them.
	 */
	private boolean _errorCheck = false;
	private boolean _commonFound = false;
	/**
	 * The setter stores null as given; only the getter passes the field through
	 * StringAndListTools.getNonNullString, unlike every other getter here.
	 */
	private String _errorMessage = "";
	private IIdentifier _identifier = null;
	private IInstitution _institution = null;
	/**
	 * Each data set reference is null until its setter runs, and readers such as
	 * PatientDemographicUpdateDTO skip a null section.
	 */
	private IPrimaryDemographicsTO _primaryDemographicsTO = null;
	private ISecondaryDemographicsTO _secondaryDemographicsTO = null;
	private ITertiaryDemographicsTO _tertiaryDemographicsTO = null;
	private IAddressDemographicsTO _addressDemographicsTO = null;
	private IContactDemographicsTO _contactDemographicsTO = null;
	private IADTTO _adtTO = null;
	private IEnrollmentEligibilityTO _enrollmentEligibilityTO = null;
	private IIncompetenceInformationTO _incompetenceInformationTO = null;

	public boolean hasErrorCheck() {
		return _errorCheck;
	}

	public void setErrorCheck(boolean errorCheck) {
		_errorCheck = errorCheck;
	}

	public boolean isCommonFound() {
		return _commonFound;
	}

	public void setCommonFound(boolean commonFound) {
		_commonFound = commonFound;
	}

	public String getErrorMessage() {
		return StringAndListTools.getNonNullString(_errorMessage);
	}

	public void setErrorMessage(String errorMessage) {
		_errorMessage = errorMessage;
	}

	/**
	 * Null until setIdentifier is called.
	 */
	public IIdentifier getIdentifier() {
		return _identifier;
	}

	public void setIdentifier(IIdentifier identifier) {
		_identifier = identifier;
	}

	public IInstitution getInstitution() {
		return _institution;
	}

	public void setInstitution(IInstitution institution) {
		_institution = institution;
	}

	public IPrimaryDemographicsTO getPrimaryDemographicsTO() {
		return _primaryDemographicsTO;
	}

	public void setPrimaryDemographicsTO(IPrimaryDemographicsTO primaryDemographicsTO) {
		_primaryDemographicsTO = primaryDemographicsTO;
	}

	public ISecondaryDemographicsTO getSecondaryDemographicsTO() {
		return _secondaryDemographicsTO;
	}

	public void setSecondaryDemographicsTO(ISecondaryDemographicsTO secondaryDemographicsTO) {
		_secondaryDemographicsTO = secondaryDemographicsTO;
	}

	public ITertiaryDemographicsTO getTertiaryDemographicsTO() {
		return _tertiaryDemographicsTO;
	}

	public void setTertiaryDemographicsTO(ITertiaryDemographicsTO tertiaryDemographicsTO) {
		_tertiaryDemographicsTO = tertiaryDemographicsTO;
	}

	public IAddressDemographicsTO getAddressDemographicsTO() {
		return _addressDemographicsTO;
	}

	public void setAddressDemographicsTO(IAddressDemographicsTO addressDemographics) {
		_addressDemographicsTO = addressDemographics;
	}

	public IContactDemographicsTO getContactDemographicsTO() {
		return _contactDemographicsTO;
	}

	public void setContactDemographicsTO(IContactDemographicsTO contactDemographics) {
		_contactDemographicsTO = contactDemographics;
	}

	public IADTTO getADTTO() {
		return _adtTO;
	}

	public void setADTTO(IADTTO adtto) {
		_adtTO = adtto;
	}

	public IEnrollmentEligibilityTO getEnrollmentEligibilityTO() {
		return _enrollmentEligibilityTO;
	}

	/**
	 * Stores the reference as given; no copy is made.
	 */
	public void setEnrollmentEligibilityTO(IEnrollmentEligibilityTO eet) {
		_enrollmentEligibilityTO = eet;
	}

	public IIncompetenceInformationTO getIncompetenceInformationTO() {
		return _incompetenceInformationTO;
	}

	/**
	 * Stores the reference as given; a null argument clears the section.
	 */
	public void setIncompetenceInformationTO(IIncompetenceInformationTO iii) {
		_incompetenceInformationTO = iii;
	}
}
