package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;

import java.util.List;

/**
 * Patient Enrollment/Eligibility interface for TO's
 */
public interface IEnrollmentEligibilityTO {
	/**
	 * @return List(gov.va.med.br.psd.psdInterface.common.PatientEligibility)
	 */
	public List getPatientEligibilities();

	/**
	 * @return List(gov.va.med.br.psd.psdInterface.common.RatedDisability)
	 */
	public List getRatedDisabilities();

	/**
	 * @return Returns the enrollmentStatus.
	 */
	public String getEnrollmentStatus();

	/**
	 * @return Returns the enrollmentPriority.
	 */
	public String getEnrollmentPriority();

	/**
	 * @return Returns the enrollmentSubgroup.
	 */
	public String getEnrollmentSubgroup();

	/**
	 * @return Returns the currentMeansTestStatus.
	 */
	public String getCurrentMeansTestStatus();

	/**
	 * @return Returns the ineligibleDate.
	 */
	public IVistaDate getIneligibleDate();

	/**
	 * @return Returns the serviceConnected.
	 */
	public boolean isServiceConnected();

	/**
	 * @return Returns the serviceConnectedPercentage.
	 */
	public int getServiceConnectedPercentage();

	/**
	 * @return Returns the unemployable.
	 */
	public String getUnemployable();

	/**
	 * @return Returns the ineligibleReason.
	 */
	public String getIneligibleReason();

	/**
	 * @return Returns the claimNumber.
	 */
	public String getClaimNumber();

	/**
	 * @return Returns the periodOfService.
	 */
	public String getPeriodOfService();

	/**
	 * @return Returns the primaryEligibilityCode.
	 */
	public String getPrimaryEligibilityCode();

	/**
	 * @return Returns the eligibilityStatus.
	 */
	public String getEligibilityStatus();

	/**
	 * @return Returns the typeOfPatient.
	 */
	public String getTypeOfPatient();

	/**
	 * @return Returns the veteran.
	 */
	public boolean isVeteran();

	/**
	 * @return Returns the enrollmentDate.
	 */
	public IVistaDate getEnrollmentDate();

	/**
	 * @return Returns the spinalCordInjuryStatus.
	 */
	public String getSpinalCordInjuryStatus();

	/**
	 * @return Returns the agentOrangeExposure.
	 */
	public String getAgentOrangeExposure();

	/**
	 * @return Returns the ionizingRadiationExposure.
	 */
	public String getIonizingRadiationExposure();

	/**
	 * @return Returns the envContaminantExposure.
	 */
	public String getEnvContaminantExposure();

	/**
	 * @return Returns the combatServiceIndicated.
	 */
	public boolean isCombatServiceIndicated();

	/**
	 * @return Returns the militarySexualTrauma.
	 */
	public String getMilitarySexualTrauma();

	/**
	 * @return Returns the headNeckCancer.
	 */
	public String getHeadNeckCancer();

	/**
	 * 
	 * @return String representation of the object.
	 */
	public String toString();
}
