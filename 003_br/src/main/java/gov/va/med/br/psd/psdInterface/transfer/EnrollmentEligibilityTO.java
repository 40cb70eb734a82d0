package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.PatientEligibility;
import gov.va.med.br.psd.psdInterface.common.RatedDisability;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Transfer object providing all of the data that can be associated
 * with a Patient Enrollment/Eligibility data area.
 * 
 */
public class EnrollmentEligibilityTO implements Serializable,
		IEnrollmentEligibilityTO {

	/**
	 * Changing this value makes instances serialized under the current value fail to deserialize
	 * into this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both lists stay null until set. toString copies them into typed arrays, so the first must
	 * hold only PatientEligibility elements and the second only RatedDisability elements; any
	 * other element type makes toArray throw ArrayStoreException.
	 */
	private List _eligibilities = null;
	private List _disabilities = null;
	/**
	 * String fields start as empty strings. toString treats an empty string as absent and leaves
	 * that line out.
	 */
	private String _enrollmentStatus = "";
	private String _enrollmentPriority = "";
	private String _enrollmentSubgroup = "";
	private String _currentMeansTestStatus = "";
	/**
	 * The date fields stay null until set, and toString leaves out a null date.
	 */
	private IVistaDate _ineligibleDate = null;
	private boolean _serviceConnected = false;
	/**
	 * No range is enforced here; the percentage is stored and printed exactly as given.
	 */
	private int _serviceConnectedPercentage = 0;
	private String _unemployable = "";
	private String _ineligibleReason = "";
	private String _claimNumber = "";
	private String _periodOfService = "";
	private String _primaryEligibilityCode = "";
	private String _eligibilityStatus = "";
	private String _typeOfPatient = "";
	private boolean _veteran = false;
	private IVistaDate _enrollmentDate = null;
	private String _spinalCordInjuryStatus = "";
	private String _agentOrangeExposure = "";
	private String _ionizingRadiationExposure = "";
	private String _envContaminantExposure = "";
	private boolean _combatServiceIndicated = false;
	private String _militarySexualTrauma = "";
	private String _headNeckCancer = "";

	/**
	 * Constructor for EnrollmentEligibilityTO.
	 */
	public EnrollmentEligibilityTO() {
		// Leaves every field at its declared default: null lists and dates, empty strings, false
		// and 0.
		super();
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getPatientEligibilities()
	 */
	public List getPatientEligibilities() {
		// Returns the stored list itself, not a copy, so changes the caller makes are seen by this
		// object and by toString.
		return _eligibilities;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getRatedDisabilities()
	 */
	public List getRatedDisabilities() {
		return _disabilities;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getEnrollmentStatus()
	 */
	public String getEnrollmentStatus() {
		// Most string getters pass the field through StringAndListTools.getNonNullString. The
		// three exposure getters further down return the field as stored.
		return StringAndListTools.getNonNullString(_enrollmentStatus);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getEnrollmentPriority()
	 */
	public String getEnrollmentPriority() {
		return StringAndListTools.getNonNullString(_enrollmentPriority);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getEnrollmentSubgroup()
	 */
	public String getEnrollmentSubgroup() {
		return StringAndListTools.getNonNullString(_enrollmentSubgroup);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getCurrentMeansTestStatus()
	 */
	public String getCurrentMeansTestStatus() {
		return StringAndListTools.getNonNullString(_currentMeansTestStatus);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getIneligibleDate()
	 */
	public IVistaDate getIneligibleDate() {
		return _ineligibleDate;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#isServiceConnected()
	 */
	public boolean isServiceConnected() {
		return _serviceConnected;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getServiceConnectedPercentage()
	 */
	public int getServiceConnectedPercentage() {
		return _serviceConnectedPercentage;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getUnemployable()
	 */
	public String getUnemployable() {
		return StringAndListTools.getNonNullString(_unemployable);
	}

	public String getIneligibleReason() {
		return StringAndListTools.getNonNullString(_ineligibleReason);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getClaimNumber()
	 */
	public String getClaimNumber() {
		return StringAndListTools.getNonNullString(_claimNumber);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getPeriodOfService()
	 */
	public String getPeriodOfService() {
		return StringAndListTools.getNonNullString(_periodOfService);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getPrimaryEligibilityCode()
	 */
	public String getPrimaryEligibilityCode() {
		return StringAndListTools.getNonNullString(_primaryEligibilityCode);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getEligibilityStatus()
	 */
	public String getEligibilityStatus() {
		return StringAndListTools.getNonNullString(_eligibilityStatus);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getTypeOfPatient()
	 */
	public String getTypeOfPatient() {
		return StringAndListTools.getNonNullString(_typeOfPatient);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#isVeteran()
	 */
	public boolean isVeteran() {
		return _veteran;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getEnrollmentDate()
	 */
	public IVistaDate getEnrollmentDate() {
		return _enrollmentDate;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getSpinalCordInjuryStatus()
	 */
	public String getSpinalCordInjuryStatus() {
		return StringAndListTools.getNonNullString(_spinalCordInjuryStatus);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getAgentOrangeExposure()
	 */
	public String getAgentOrangeExposure() {
		// Unlike most string getters, this one and the next two return the field directly, without
		// getNonNullString.
		return _agentOrangeExposure;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getIonizingRadiationExposure()
	 */
	public String getIonizingRadiationExposure() {
		return _ionizingRadiationExposure;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getEnvContaminantExposure()
	 */
	public String getEnvContaminantExposure() {
		return _envContaminantExposure;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#isCombatServiceIndicated()
	 */
	public boolean isCombatServiceIndicated() {
		return _combatServiceIndicated;
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getMilitarySexualTrauma()
	 */
	public String getMilitarySexualTrauma() {
		return StringAndListTools.getNonNullString(_militarySexualTrauma);
	}

	/**
	 * @see gov.va.med.br.psd.psdInterface.transfer.IEnrollmentEligibilityTO#getHeadNeckCancer()
	 */
	public String getHeadNeckCancer() {
		return StringAndListTools.getNonNullString(_headNeckCancer);
	}

	/**
	 * Setter for eligibilities
	 * 
	 * @param eligibilities
	 *            The eligibilities to set.
	 */
	public void setPatientEligibilities(List eligibilities) {
		// Keeps the caller's list reference, so later changes to that list show through
		// getPatientEligibilities and toString.
		this._eligibilities = eligibilities;
	}

	/**
	 * Setter for disabilities
	 * 
	 * @param disabilities
	 *            The disabilities to set.
	 */
	public void setRatedDisabilities(List disabilities) {
		// Keeps the caller's list reference, as setPatientEligibilities does.
		this._disabilities = disabilities;
	}

	/**
	 * Setter for enrollmentStatus
	 * 
	 * @param enrollmentStatus
	 *            The enrollmentStatus to set.
	 */
	public void setEnrollmentStatus(String enrollmentStatus) {
		// Like every setter in this class, this stores the argument as given, null included, with
		// no trimming or validation.
		this._enrollmentStatus = enrollmentStatus;
	}

	/**
	 * Setter for enrollmentPriority
	 * 
	 * @param enrollmentPriority
	 *            The enrollmentPriority to set.
	 */
	public void setEnrollmentPriority(String enrollmentPriority) {
		this._enrollmentPriority = enrollmentPriority;
	}

	/**
	 * Setter for enrollmentSubgroup
	 * 
	 * @param enrollmentSubgroup
	 *            The enrollmentSubgroup to set.
	 */
	public void setEnrollmentSubgroup(String enrollmentSubgroup) {
		this._enrollmentSubgroup = enrollmentSubgroup;
	}

	/**
	 * Setter for currentMeansTestStatus
	 * 
	 * @param currentMeansTestStatus
	 *            The currentMeansTestStatus to set.
	 */
	public void setCurrentMeansTestStatus(String currentMeansTestStatus) {
		this._currentMeansTestStatus = currentMeansTestStatus;
	}

	/**
	 * Setter for ineligibleDate
	 * 
	 * @param ineligibleDate
	 *            The ineligibleDate to set.
	 */
	public void setIneligibleDate(IVistaDate ineligibleDate) {
		this._ineligibleDate = ineligibleDate;
	}

	/**
	 * Setter for serviceConnected
	 * 
	 * @param serviceConnected
	 *            The serviceConnected to set.
	 */
	public void setServiceConnected(boolean serviceConnected) {
		this._serviceConnected = serviceConnected;
	}

	/**
	 * Setter for serviceConnectedPercentage
	 * 
	 * @param serviceConnectedPercentage
	 *            The serviceConnectedPercentage to set.
	 */
	public void setServiceConnectedPercentage(int serviceConnectedPercentage) {
		this._serviceConnectedPercentage = serviceConnectedPercentage;
	}

	/**
	 * Setter for unemployable
	 * 
	 * @param unemployable
	 *            The unemployable to set.
	 */
	public void setUnemployable(String unemployable) {
		this._unemployable = unemployable;
	}

	/**
	 * Setter for ineligibleReason
	 * 
	 * @param ineligibleReason
	 *            The ineligibleReason to set.
	 */
	public void setIneligibleReason(String ineligibleReason) {
		this._ineligibleReason = ineligibleReason;
	}

	/**
	 * Setter for claimNumber
	 * 
	 * @param claimNumber
	 *            The claimNumber to set.
	 */
	public void setClaimNumber(String claimNumber) {
		this._claimNumber = claimNumber;
	}

	/**
	 * Setter for periodOfService
	 * 
	 * @param periodOfService
	 *            The periodOfService to set.
	 */
	public void setPeriodOfService(String periodOfService) {
		this._periodOfService = periodOfService;
	}

	/**
	 * Setter for primaryEligibilityCode
	 * 
	 * @param primaryEligibilityCode
	 *            The primaryEligibilityCode to set.
	 */
	public void setPrimaryEligibilityCode(String primaryEligibilityCode) {
		this._primaryEligibilityCode = primaryEligibilityCode;
	}

	/**
	 * Setter for eligibilityStatus
	 * 
	 * @param eligibilityStatus
	 *            The eligibilityStatus to set.
	 */
	public void setEligibilityStatus(String eligibilityStatus) {
		this._eligibilityStatus = eligibilityStatus;
	}

	/**
	 * Setter for typeOfPatient
	 * 
	 * @param typeOfPatient
	 *            The typeOfPatient to set.
	 */
	public void setTypeOfPatient(String typeOfPatient) {
		this._typeOfPatient = typeOfPatient;
	}

	/**
	 * Setter for veteran
	 * 
	 * @param veteran
	 *            The veteran to set.
	 */
	public void setVeteran(boolean veteran) {
		this._veteran = veteran;
	}

	/**
	 * Setter for enrollmentDate
	 * 
	 * @param enrollmentDate
	 *            The enrollmentDate to set.
	 */
	public void setEnrollmentDate(IVistaDate enrollmentDate) {
		this._enrollmentDate = enrollmentDate;
	}

	/**
	 * Setter for spinalCordInjuryStatus
	 * 
	 * @param spinalCordInjuryStatus
	 *            The spinalCordInjuryStatus to set.
	 */
	public void setSpinalCordInjuryStatus(String spinalCordInjuryStatus) {
		this._spinalCordInjuryStatus = spinalCordInjuryStatus;
	}

	/**
	 * Setter for agentOrangeExposure
	 * 
	 * @param agentOrangeExposure
	 *            The agentOrangeExposure to set.
	 */
	public void setAgentOrangeExposure(String agentOrangeExposure) {
		this._agentOrangeExposure = agentOrangeExposure;
	}

	/**
	 * Setter for ionizingRadiationExposure
	 * 
	 * @param ionizingRadiationExposure
	 *            The ionizingRadiationExposure to set.
	 */
	public void setIonizingRadiationExposure(String ionizingRadiationExposure) {
		this._ionizingRadiationExposure = ionizingRadiationExposure;
	}

	/**
	 * Setter for envContaminantExposure
	 * 
	 * @param envContaminantExposure
	 *            The envContaminantExposure to set.
	 */
	public void setEnvContaminantExposure(String envContaminantExposure) {
		this._envContaminantExposure = envContaminantExposure;
	}

	/**
	 * Setter for combatServiceIndicated
	 * 
	 * @param combatServiceIndicated
	 *            The combatServiceIndicated to set.
	 */
	public void setCombatServiceIndicated(boolean combatServiceIndicated) {
		this._combatServiceIndicated = combatServiceIndicated;
	}

	/**
	 * Setter for militarySexualTrauma
	 * 
	 * @param militarySexualTrauma
	 *            The militarySexualTrauma to set.
	 */
	public void setMilitarySexualTrauma(String militarySexualTrauma) {
		this._militarySexualTrauma = militarySexualTrauma;
	}

	/**
	 * Setter for headNeckCancer
	 * 
	 * @param headNeckCancer
	 *            The headNeckCancer to set.
	 */
	public void setHeadNeckCancer(String headNeckCancer) {
		this._headNeckCancer = headNeckCancer;
	}

	/**
	 * Returns toString() value for this instance.
	 */
	public String toString() {
		// Builds a multi-line dump. Non-empty strings and non-null dates are printed, booleans and
		// the percentage always are, and each list follows with one element per line.
		PatientEligibility[] eligArr = null;
		RatedDisability[] disArr = null;
		List temp = null;
		StringBuffer sb = new StringBuffer();

		sb.append("EnrollmentEligibilityTO Object ");
		sb.append("\n");
		if (_enrollmentStatus != null && !_enrollmentStatus.equals("")) {
			sb.append(" Enrollment Status: ");
			sb.append(_enrollmentStatus);
			sb.append("\n");
		}
		if (_enrollmentPriority != null && !_enrollmentPriority.equals("")) {
			sb.append(" Enrollment Priority: ");
			sb.append(_enrollmentPriority);
			sb.append("\n");
		}
		if (_enrollmentSubgroup != null && !_enrollmentSubgroup.equals("")) {
			sb.append(" Enrollment Subgroup: ");
			sb.append(_enrollmentSubgroup);
			sb.append("\n");
		}
		if (_currentMeansTestStatus != null && !_currentMeansTestStatus.equals("")) {
			sb.append(" Current Means Test Status: ");
			sb.append(_currentMeansTestStatus);
			sb.append("\n");
		}
		if (_ineligibleDate != null) {
			sb.append(" Ineligible Date: ");
			sb.append(_ineligibleDate.toString());
			sb.append("\n");
		}
		// Printed unconditionally, so even a default object shows "false" and "0" here.
		sb.append(" Service Connected: ");
		sb.append(_serviceConnected);
		sb.append("\n");
		sb.append(" Service Connected Percentage: ");
		sb.append(_serviceConnectedPercentage);
		sb.append("\n");
		if (_unemployable != null && !_unemployable.equals("")) {
			sb.append(" Unemployable? ");
			sb.append(_unemployable);
			sb.append("\n");
		}
		if (_ineligibleReason != null && !_ineligibleReason.equals("")) {
			sb.append(" Ineligible Reason: ");
			sb.append(_ineligibleReason);
			sb.append("\n");
		}
		if (_claimNumber != null && !_claimNumber.equals("")) {
			sb.append(" Claim Number: ");
			sb.append(_claimNumber);
			sb.append("\n");
		}
		if (_periodOfService != null && !_periodOfService.equals("")) {
			sb.append(" Period of Service: ");
			sb.append(_periodOfService);
			sb.append("\n");
		}
		if (_primaryEligibilityCode != null && !_primaryEligibilityCode.equals("")) {
			sb.append(" Primary Eligibility Code: ");
			sb.append(_primaryEligibilityCode);
			sb.append("\n");
		}
		if (_eligibilityStatus != null && !_eligibilityStatus.equals("")) {
			sb.append(" Eligibility Status: ");
			sb.append(_eligibilityStatus);
			sb.append("\n");
		}
		if (_typeOfPatient != null && !_typeOfPatient.equals("")) {
			sb.append(" Type: ");
			sb.append(_typeOfPatient);
			sb.append("\n");
		}
		if (_spinalCordInjuryStatus != null && !_spinalCordInjuryStatus.equals("")) {
			sb.append(" Spinal Cord Injury Status: ");
			sb.append(_spinalCordInjuryStatus);
			sb.append("\n");
		}
		sb.append(" Veteran? ");
		sb.append(_veteran);
		sb.append("\n");
		if (_agentOrangeExposure != null && !_agentOrangeExposure.equals("")) {
			sb.append(" Agent Orange Exposure? ");
			sb.append(_agentOrangeExposure);
			sb.append("\n");
		}
		if (_ionizingRadiationExposure != null && !_ionizingRadiationExposure.equals("")) {
			sb.append(" Ionizing Radiation Exposure? ");
			sb.append(_ionizingRadiationExposure);
			sb.append("\n");
		}
		if (_envContaminantExposure != null && !_envContaminantExposure.equals("")) {
			sb.append(" Environmental Contaminant Exposure? ");
			sb.append(_envContaminantExposure);
			sb.append("\n");
		}
		sb.append(" Combat Service Indicated? ");
		sb.append(_combatServiceIndicated);
		sb.append("\n");
		if (_militarySexualTrauma != null && !_militarySexualTrauma.equals("")) {
			sb.append(" Military Sexual Trauma: ");
			sb.append(_militarySexualTrauma);
			sb.append("\n");
		}
		if (_headNeckCancer != null && !_headNeckCancer.equals("")) {
			sb.append(" Head/Neck Cancer: ");
			sb.append(_headNeckCancer);
			sb.append("\n");
		}
		if (_enrollmentDate != null) {
			sb.append(" Enrollment Date: ");
			sb.append(_enrollmentDate.toString());
			sb.append("\n");
		}

		//get the patient eligibilities and put them into the objects string value
		temp = getPatientEligibilities() == null ? null
				: new ArrayList(getPatientEligibilities());
		// The stored list is copied first, so toArray and the clear below act on the copy and
		// never on _eligibilities.
		if (temp != null) {
			eligArr = (PatientEligibility[]) temp
					.toArray(new PatientEligibility[temp.size()]);
		}
		// The heading is written even when the list is null or empty; in that case no rows follow
		// it.
		sb.append("Patient Eligibility: ");
		sb.append("\n");
		if (eligArr != null) {
			for (int i = 0; i < eligArr.length; i++) {
				// Each row is eligibility|longId|shortId in list order. For example, a two-element
				// list yields the heading line and then two such rows.
				sb.append(eligArr[i].getEligibility());
				sb.append("|");
				sb.append(eligArr[i].getLongId());
				sb.append("|");
				sb.append(eligArr[i].getShortId());
				sb.append("\n");
			}
		}
		// Clears only the copy; the list held in _eligibilities keeps its elements.
		if (temp != null)
			temp.clear();

		// Get the list of rated disabilities and put them into the
		// objects string value
		temp = getRatedDisabilities() == null ? null
				: new ArrayList(getRatedDisabilities());
		// Same copy-then-array pattern as for eligibilities; the copy is not cleared afterwards.
		if (temp != null) {
			disArr = (RatedDisability[]) temp.toArray(new RatedDisability[temp
					.size()]);
		}
		// Written even when there are no rated disabilities.
		sb.append("Rated Disability: ");
		sb.append("\n");
		if (disArr != null) {
			for (int i = 0; i < disArr.length; i++) {
				// Each row is disability|percent|connected, in list order.
				sb.append(disArr[i].getDisability());
				sb.append("|");
				sb.append(disArr[i].getPercent());
				sb.append("|");
				sb.append(disArr[i].getConnected());
				sb.append("\n");
			}
		}

		return sb.toString();
	}

}
