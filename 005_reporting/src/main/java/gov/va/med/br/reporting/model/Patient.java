package gov.va.med.br.reporting.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Flat holder for one patient's report fields. Most values are display strings that this class
 * never parses. Birth, review, enrollment and exam dates are Date objects, but dateOfDeath,
 * inactivationDate and lowVisionDateAdded are plain text.
 */
public class Patient 
{
	private String name;
	private String ssn;
	/**
	 * Held as text, unlike dateOfBirth; no date logic in this class reads it.
	 */
	private String dateOfDeath;
	private Date dateOfBirth;
	private String gender;
	
	private String type;
	private String status;
	private String institution;
	private Date vistReviewDate;
	
	private String trackedBy;
	private Date modifiedDate;
	
	private String address;
	private String homePhone;
	private String workPhone;
	private String race;
	
	private String active;
	private String periodOfService;;
	private String priorityLevel;	
	private String inactivationDate;
	private String reason;
	private String vistEligibility;
	private Date enrollmentDate;
	private String referralCode;
	private String vistStatus;

	private String yearsEducation;
	private String inTrainingOrSchool;
	private String additionalEducation;
	
	private String currentlyEmployed;
	private String primaryOccupation;
	private String jobLossOccurred;
	private String workHistory;
	
	private String serviceConnectedPercent;
	/**
	 * Starts as an empty list, so the getter returns non-null until setRatedDisabilities is given
	 * null.
	 */
	private List<RatedDisability> ratedDisabilities= new ArrayList<RatedDisability>();
	private String lowVisionDateAdded;
	
	private String smcRating;
	private String annualHouseholdIncome;
	private String annualHouseholdIncomeSource;
	private String additionalFinancialBenefits;
		
	private String maritalStatus;
	private String spouseName;
	private String numberDependantChildren;
	private String maritalStatusAdditional;

	private String livingArrangement;
	private String residenceType;
	
	private String lastEyeExamInstitution;
	/**
	 * Kept separately from lastEyeExamDate below; setting either one never updates the other.
	 */
	private String lastEyeExamDateFormatted;
	private Date lastEyeExamDate;
	private String visionLossPrimaryCause;
	private String visionLossSecondaryCause;
	/**
	 * Starts empty and has no setter, so causes are added through the list that
	 * getVisionLossOtherCauses returns.
	 */
	private List<String> visionLossOtherCauses = new ArrayList<String>();

	private String visualAcuityLeftEye;
	private String visualAcuityRightEye;
	private String visualFieldLeftEye;
	private String visualFieldRightEye;
	private String visionLossOnsetYear;
	private String familyHistoryEyeDisease;
	private String eyeProsthesis;
	private Date eyeProsthesisLastReplacedDate;
	private String otherHealthProblems;
	private Date lastMedicalExamDate;
	private String lastMedicalExamPerformedByVA;
	private String medicalTreatmentAdditional;

	private String priorBlindRehabTraining;
	private String priorBlindRehabTrainingPerformedByVA;
	private Date priorBlindRehabTrainingDate;
	private String priorBlindRehabTrainingType;

	private String latestAdjustmentToSightLoss;
	private String latestLivingSkillsAssessment;
	private String latestOrientationMobilityAssessment;
	private String latestComputerSkillsAssessment;
	private String latestVisualSkillsAssessment;
	private String latestManualSkillsAssessment;
	
	private String latestSocialRecreationalAssessment;
	private String latestImpressionsInformation;
	private String latestVeteransGoalsInformation;
	private String latestAppropriatenessForBlindRehabilitation;
	
	private String latestPlan;
	
	private String primaryCauseOfVisionLoss;
	
	/**
	 * @return the annualHouseholdIncomeSource
	 */
	public String getAnnualHouseholdIncomeSource() {
		return annualHouseholdIncomeSource;
	}

	/**
	 * @param annualHouseholdIncomeSource the annualHouseholdIncomeSource to set
	 */
	public void setAnnualHouseholdIncomeSource(String annualHouseholdIncomeSource) {
		this.annualHouseholdIncomeSource = annualHouseholdIncomeSource;
	}

	/**
	 * @return the visualFieldRightEye
	 */
	public String getVisualFieldRightEye() {
		return visualFieldRightEye;
	}

	/**
	 * @param visualFieldRightEye the visualFieldRightEye to set
	 */
	public void setVisualFieldRightEye(String visualFieldRightEye) {
		this.visualFieldRightEye = visualFieldRightEye;
	}

	/**
	 * @return the visionLossOnsetYear
	 */
	public String getVisionLossOnsetYear() {
		return visionLossOnsetYear;
	}

	/**
	 * @param visionLossOnsetYear the visionLossOnsetYear to set
	 */
	public void setVisionLossOnsetYear(String visionLossOnsetYear) {
		this.visionLossOnsetYear = visionLossOnsetYear;
	}

	/**
	 * @return the familyHistoryEyeDisease
	 */
	public String getFamilyHistoryEyeDisease() {
		return familyHistoryEyeDisease;
	}

	/**
	 * @param familyHistoryEyeDisease the familyHistoryEyeDisease to set
	 */
	public void setFamilyHistoryEyeDisease(String familyHistoryEyeDisease) {
		this.familyHistoryEyeDisease = familyHistoryEyeDisease;
	}

	/**
	 * @return the eyeProsthesis
	 */
	public String getEyeProsthesis() {
		return eyeProsthesis;
	}

	/**
	 * @param eyeProsthesis the eyeProsthesis to set
	 */
	public void setEyeProsthesis(String eyeProsthesis) {
		this.eyeProsthesis = eyeProsthesis;
	}

	/**
	 * @return the eyeProsthesisLastReplacedDate
	 */
	public Date getEyeProsthesisLastReplacedDate() {
		return eyeProsthesisLastReplacedDate;
	}

	/**
	 * @param eyeProsthesisLastReplacedDate the eyeProsthesisLastReplacedDate to set
	 */
	public void setEyeProsthesisLastReplacedDate(
			Date eyeProsthesisLastReplacedDate) {
		this.eyeProsthesisLastReplacedDate = eyeProsthesisLastReplacedDate;
	}

	/**
	 * @return the otherHealthProblems
	 */
	public String getOtherHealthProblems() {
		return otherHealthProblems;
	}

	/**
	 * @param otherHealthProblems the otherHealthProblems to set
	 */
	public void setOtherHealthProblems(String otherHealthProblems) {
		this.otherHealthProblems = otherHealthProblems;
	}

	/**
	 * @return the lastMedicalExamDate
	 */
	public Date getLastMedicalExamDate() {
		return lastMedicalExamDate;
	}

	/**
	 * @param lastMedicalExamDate the lastMedicalExamDate to set
	 */
	public void setLastMedicalExamDate(Date lastMedicalExamDate) {
		this.lastMedicalExamDate = lastMedicalExamDate;
	}

	/**
	 * @return the lastMedicalExamPerformedByVA
	 */
	public String getLastMedicalExamPerformedByVA() {
		return lastMedicalExamPerformedByVA;
	}

	/**
	 * @param lastMedicalExamPerformedByVA the lastMedicalExamPerformedByVA to set
	 */
	public void setLastMedicalExamPerformedByVA(String lastMedicalExamPerformedByVA) {
		this.lastMedicalExamPerformedByVA = lastMedicalExamPerformedByVA;
	}

	/**
	 * @return the medicalTreatmentAdditional
	 */
	public String getMedicalTreatmentAdditional() {
		return medicalTreatmentAdditional;
	}

	/**
	 * @param medicalTreatmentAdditional the medicalTreatmentAdditional to set
	 */
	public void setMedicalTreatmentAdditional(String medicalTreatmentAdditional) {
		this.medicalTreatmentAdditional = medicalTreatmentAdditional;
	}

	/**
	 * @return the priorBlindRehabTraining
	 */
	public String getPriorBlindRehabTraining() {
		return priorBlindRehabTraining;
	}

	/**
	 * @param priorBlindRehabTraining the priorBlindRehabTraining to set
	 */
	public void setPriorBlindRehabTraining(String priorBlindRehabTraining) {
		this.priorBlindRehabTraining = priorBlindRehabTraining;
	}

	/**
	 * @return the priorBlindRehabTrainingPerformedByVA
	 */
	public String getPriorBlindRehabTrainingPerformedByVA() {
		return priorBlindRehabTrainingPerformedByVA;
	}

	/**
	 * @param priorBlindRehabTrainingPerformedByVA the priorBlindRehabTrainingPerformedByVA to set
	 */
	public void setPriorBlindRehabTrainingPerformedByVA(
			String priorBlindRehabTrainingPerformedByVA) {
		this.priorBlindRehabTrainingPerformedByVA = priorBlindRehabTrainingPerformedByVA;
	}

	/**
	 * @return the priorBlindRehabTrainingDate
	 */
	public Date getPriorBlindRehabTrainingDate() {
		return priorBlindRehabTrainingDate;
	}

	/**
	 * @param priorBlindRehabTrainingDate the priorBlindRehabTrainingDate to set
	 */
	public void setPriorBlindRehabTrainingDate(Date priorBlindRehabTrainingDate) {
		this.priorBlindRehabTrainingDate = priorBlindRehabTrainingDate;
	}

	/**
	 * @return the priorBlindRehabTrainingType
	 */
	public String getPriorBlindRehabTrainingType() {
		return priorBlindRehabTrainingType;
	}

	/**
	 * @param priorBlindRehabTrainingType the priorBlindRehabTrainingType to set
	 */
	public void setPriorBlindRehabTrainingType(String priorBlindRehabTrainingType) {
		this.priorBlindRehabTrainingType = priorBlindRehabTrainingType;
	}

	/**
	 * @return the latestAdjustmentToSightLoss
	 */
	public String getLatestAdjustmentToSightLoss() {
		return latestAdjustmentToSightLoss;
	}

	/**
	 * @param latestAdjustmentToSightLoss the latestAdjustmentToSightLoss to set
	 */
	public void setLatestAdjustmentToSightLoss(String latestAdjustmentToSightLoss) {
		this.latestAdjustmentToSightLoss = latestAdjustmentToSightLoss;
	}

	/**
	 * @return the latestLivingSkillsAssessment
	 */
	public String getLatestLivingSkillsAssessment() {
		return latestLivingSkillsAssessment;
	}

	/**
	 * @param latestLivingSkillsAssessment the latestLivingSkillsAssessment to set
	 */
	public void setLatestLivingSkillsAssessment(String latestLivingSkillsAssessment) {
		this.latestLivingSkillsAssessment = latestLivingSkillsAssessment;
	}

	/**
	 * @return the latestOrientationMobilityAssessment
	 */
	public String getLatestOrientationMobilityAssessment() {
		return latestOrientationMobilityAssessment;
	}

	/**
	 * @param latestOrientationMobilityAssessment the latestOrientationMobilityAssessment to set
	 */
	public void setLatestOrientationMobilityAssessment(
			String latestOrientationMobilityAssessment) {
		this.latestOrientationMobilityAssessment = latestOrientationMobilityAssessment;
	}

	/**
	 * @return the latestComputerSkillsAssessment
	 */
	public String getLatestComputerSkillsAssessment() {
		return latestComputerSkillsAssessment;
	}

	/**
	 * @param latestComputerSkillsAssessment the latestComputerSkillsAssessment to set
	 */
	public void setLatestComputerSkillsAssessment(
			String latestComputerSkillsAssessment) {
		this.latestComputerSkillsAssessment = latestComputerSkillsAssessment;
	}

	/**
	 * @return the latestVisualSkillsAssessment
	 */
	public String getLatestVisualSkillsAssessment() {
		return latestVisualSkillsAssessment;
	}

	/**
	 * @param latestVisualSkillsAssessment the latestVisualSkillsAssessment to set
	 */
	public void setLatestVisualSkillsAssessment(String latestVisualSkillsAssessment) {
		this.latestVisualSkillsAssessment = latestVisualSkillsAssessment;
	}

	/**
	 * @return the latestManualSkillsAssessment
	 */
	public String getLatestManualSkillsAssessment() {
		return latestManualSkillsAssessment;
	}

	/**
	 * @param latestManualSkillsAssessment the latestManualSkillsAssessment to set
	 */
	public void setLatestManualSkillsAssessment(String latestManualSkillsAssessment) {
		this.latestManualSkillsAssessment = latestManualSkillsAssessment;
	}

	/**
	 * @return the latestSocialRecreationalAssessment
	 */
	public String getLatestSocialRecreationalAssessment() {
		return latestSocialRecreationalAssessment;
	}

	/**
	 * @param latestSocialRecreationalAssessment the latestSocialRecreationalAssessment to set
	 */
	public void setLatestSocialRecreationalAssessment(
			String latestSocialRecreationalAssessment) {
		this.latestSocialRecreationalAssessment = latestSocialRecreationalAssessment;
	}

	/**
	 * @return the latestImpressionsInformation
	 */
	public String getLatestImpressionsInformation() {
		return latestImpressionsInformation;
	}

	/**
	 * @param latestImpressionsInformation the latestImpressionsInformation to set
	 */
	public void setLatestImpressionsInformation(String latestImpressionsInformation) {
		this.latestImpressionsInformation = latestImpressionsInformation;
	}

	/**
	 * @return the latestVeteransGoalsInformation
	 */
	public String getLatestVeteransGoalsInformation() {
		return latestVeteransGoalsInformation;
	}

	/**
	 * @param latestVeteransGoalsInformation the latestVeteransGoalsInformation to set
	 */
	public void setLatestVeteransGoalsInformation(
			String latestVeteransGoalsInformation) {
		this.latestVeteransGoalsInformation = latestVeteransGoalsInformation;
	}

	/**
	 * @return the latestAppropriatenessForBlindRehabilitation
	 */
	public String getLatestAppropriatenessForBlindRehabilitation() {
		return latestAppropriatenessForBlindRehabilitation;
	}

	/**
	 * @param latestAppropriatenessForBlindRehabilitation the latestAppropriatenessForBlindRehabilitation to set
	 */
	public void setLatestAppropriatenessForBlindRehabilitation(
			String latestAppropriatenessForBlindRehabilitation) {
		this.latestAppropriatenessForBlindRehabilitation = latestAppropriatenessForBlindRehabilitation;
	}

	/**
	 * @return the latestPlan
	 */
	public String getLatestPlan() {
		return latestPlan;
	}

	/**
	 * @param latestPlan the latestPlan to set
	 */
	public void setLatestPlan(String latestPlan) {
		this.latestPlan = latestPlan;
	}

	/**
	 * @return the serviceConnectedPercent
	 */
	public String getServiceConnectedPercent() {
		return serviceConnectedPercent;
	}

	/**
	 * @param serviceConnectedPercent the serviceConnectedPercent to set
	 */
	public void setServiceConnectedPercent(String serviceConnectedPercent) {
		this.serviceConnectedPercent = serviceConnectedPercent;
	}

	/**
	 * @return the ratedDisabilities
	 */
	public List<RatedDisability> getRatedDisabilities() {
		return ratedDisabilities;
	}

	/**
	 * @param ratedDisabilities the ratedDisabilities to set
	 */
	public void setRatedDisabilities(List<RatedDisability> ratedDisabilities) {
		// Replaces the list reference; passing null makes getRatedDisabilities return null.
		this.ratedDisabilities = ratedDisabilities;
	}

	/**
	 * @return the smcRating
	 */
	public String getSmcRating() {
		return smcRating;
	}

	/**
	 * @param smcRating the smcRating to set
	 */
	public void setSmcRating(String smcRating) {
		this.smcRating = smcRating;
	}

	/**
	 * @return the annualHouseholdIncome
	 */
	public String getAnnualHouseholdIncome() {
		return annualHouseholdIncome;
	}

	/**
	 * @param annualHouseholdIncome the annualHouseholdIncome to set
	 */
	public void setAnnualHouseholdIncome(String annualHouseholdIncome) {
		this.annualHouseholdIncome = annualHouseholdIncome;
	}

	/**
	 * @return the additionalFinancialBenefits
	 */
	public String getAdditionalFinancialBenefits() {
		return additionalFinancialBenefits;
	}

	/**
	 * @param additionalFinancialBenefits the additionalFinancialBenefits to set
	 */
	public void setAdditionalFinancialBenefits(String additionalFinancialBenefits) {
		this.additionalFinancialBenefits = additionalFinancialBenefits;
	}

	/**
	 * @return the maritalStatus
	 */
	public String getMaritalStatus() {
		return maritalStatus;
	}

	/**
	 * @param maritalStatus the maritalStatus to set
	 */
	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	/**
	 * @return the spouseName
	 */
	public String getSpouseName() {
		return spouseName;
	}

	/**
	 * @param spouseName the spouseName to set
	 */
	public void setSpouseName(String spouseName) {
		this.spouseName = spouseName;
	}

	/**
	 * @return the numberDependantChildren
	 */
	public String getNumberDependantChildren() {
		return numberDependantChildren;
	}

	/**
	 * @param numberDependantChildren the numberDependantChildren to set
	 */
	public void setNumberDependantChildren(String numberDependantChildren) {
		this.numberDependantChildren = numberDependantChildren;
	}

	/**
	 * @return the maritalStatusAdditional
	 */
	public String getMaritalStatusAdditional() {
		return maritalStatusAdditional;
	}

	/**
	 * @param maritalStatusAdditional the maritalStatusAdditional to set
	 */
	public void setMaritalStatusAdditional(String maritalStatusAdditional) {
		this.maritalStatusAdditional = maritalStatusAdditional;
	}

	/**
	 * @return the livingArrangement
	 */
	public String getLivingArrangement() {
		return livingArrangement;
	}

	/**
	 * @param livingArrangement the livingArrangement to set
	 */
	public void setLivingArrangement(String livingArrangement) {
		this.livingArrangement = livingArrangement;
	}

	/**
	 * @return the residenceType
	 */
	public String getResidenceType() {
		return residenceType;
	}

	/**
	 * @param residenceType the residenceType to set
	 */
	public void setResidenceType(String residenceType) {
		this.residenceType = residenceType;
	}

	/**
	 * @return the lastEyeExamInstitution
	 */
	public String getLastEyeExamInstitution() {
		return lastEyeExamInstitution;
	}

	/**
	 * @param lastEyeExamInstitution the lastEyeExamInstitution to set
	 */
	public void setLastEyeExamInstitution(String lastEyeExamInstitution) {
		this.lastEyeExamInstitution = lastEyeExamInstitution;
	}



	/**
	 * @return the lastEyeExamDate
	 */
	public Date getLastEyeExamDate() {
		return lastEyeExamDate;
	}

	/**
	 * @param lastEyeExamDate the lastEyeExamDate to set
	 */
	public void setLastEyeExamDate(Date lastEyeExamDate) {
		// Sets only the Date; lastEyeExamDateFormatted keeps whatever text it had.
		this.lastEyeExamDate = lastEyeExamDate;
	}

	/**
	 * @return the visionLossPrimaryCause
	 */
	public String getVisionLossPrimaryCause() {
		return visionLossPrimaryCause;
	}

	/**
	 * @param visionLossPrimaryCause the visionLossPrimaryCause to set
	 */
	public void setVisionLossPrimaryCause(String visionLossPrimaryCause) {
		this.visionLossPrimaryCause = visionLossPrimaryCause;
	}

	/**
	 * @return the visionLossSecondaryCause
	 */
	public String getVisionLossSecondaryCause() {
		return visionLossSecondaryCause;
	}

	/**
	 * @param visionLossSecondaryCause the visionLossSecondaryCause to set
	 */
	public void setVisionLossSecondaryCause(String visionLossSecondaryCause) {
		this.visionLossSecondaryCause = visionLossSecondaryCause;
	}

	/**
	 * @return the visionLossOtherCauses
	 */
	public List<String> getVisionLossOtherCauses() {
		return visionLossOtherCauses;
	}

	/**
	 * @return the visualAcuityLeftEye
	 */
	public String getVisualAcuityLeftEye() {
		return visualAcuityLeftEye;
	}

	/**
	 * @param visualAcuityLeftEye the visualAcuityLeftEye to set
	 */
	public void setVisualAcuityLeftEye(String visualAcuityLeftEye) {
		this.visualAcuityLeftEye = visualAcuityLeftEye;
	}

	/**
	 * @return the visualAcuityRightEye
	 */
	public String getVisualAcuityRightEye() {
		return visualAcuityRightEye;
	}

	/**
	 * @param visualAcuityRightEye the visualAcuityRightEye to set
	 */
	public void setVisualAcuityRightEye(String visualAcuityRightEye) {
		this.visualAcuityRightEye = visualAcuityRightEye;
	}

	/**
	 * @return the visualFieldLeftEye
	 */
	public String getVisualFieldLeftEye() {
		return visualFieldLeftEye;
	}

	/**
	 * @param visualFieldLeftEye the visualFieldLeftEye to set
	 */
	public void setVisualFieldLeftEye(String visualFieldLeftEye) {
		this.visualFieldLeftEye = visualFieldLeftEye;
	}





	/**
	 * @return the currentlyEmployed
	 */
	public String getCurrentlyEmployed() {
		return currentlyEmployed;
	}

	/**
	 * @param currentlyEmployed the currentlyEmployed to set
	 */
	public void setCurrentlyEmployed(String currentlyEmployed) {
		this.currentlyEmployed = currentlyEmployed;
	}

	/**
	 * @return the primaryOccupation
	 */
	public String getPrimaryOccupation() {
		return primaryOccupation;
	}

	/**
	 * @param primaryOccupation the primaryOccupation to set
	 */
	public void setPrimaryOccupation(String primaryOccupation) {
		this.primaryOccupation = primaryOccupation;
	}

	/**
	 * @return the jobLossOccurred
	 */
	public String getJobLossOccurred() {
		return jobLossOccurred;
	}

	/**
	 * @param jobLossOccurred the jobLossOccurred to set
	 */
	public void setJobLossOccurred(String jobLossOccurred) {
		this.jobLossOccurred = jobLossOccurred;
	}

	/**
	 * @return the workHistory
	 */
	public String getWorkHistory() {
		return workHistory;
	}

	/**
	 * @param workHistory the workHistory to set
	 */
	public void setWorkHistory(String workHistory) {
		this.workHistory = workHistory;
	}

	/**
	 * @return the inTrainingOrSchool
	 */
	public String getInTrainingOrSchool() {
		return inTrainingOrSchool;
	}

	/**
	 * @param inTrainingOrSchool the inTrainingOrSchool to set
	 */
	public void setInTrainingOrSchool(String inTrainingOrSchool) {
		this.inTrainingOrSchool = inTrainingOrSchool;
	}

	
	/**
	 * @return the vistStatus
	 */
	public String getVistStatus() {
		return vistStatus;
	}

	/**
	 * @param vistStatus the vistStatus to set
	 */
	public void setVistStatus(String vistStatus) {
		this.vistStatus = vistStatus;
	}

	/**
	 * @return the referralCode
	 */
	public String getReferralCode() {
		return referralCode;
	}

	/**
	 * @param referralCode the referralCode to set
	 */
	public void setReferralCode(String referralCode) {
		this.referralCode = referralCode;
	}

	/**
	 * Returns value for display, or "No Data" when value is null or has length zero.
	 * Whitespace-only text such as " " counts as data and comes back unchanged. It reads no field,
	 * so any string can be passed.
	 */
	public String getDefault(String value)
	{
		String retVal = "No Data";
		if (value != null && value.isEmpty() == false)
		{
			retVal = value; 
		}
		
		return retVal;
	}
	
	/**
	 * @return the dateOfBirth
	 */
	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * @param dateOfBirth the dateOfBirth to set
	 */
	public void setDateOfBirth(Date dateOfBirth) {
		// Keeps the caller's Date object, so later changes to that object change what getAge
		// returns.
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * Whole years from dateOfBirth to today. dateOfBirth must be set, because it is passed
	 * straight to Calendar.setTime. Example: born 15 Jun 1980 and checked on 10 Jun 2024 gives
	 * 2024 - 1980 = 44, then 43 because the birthday has not yet come. A dateOfBirth later than
	 * today gives zero or a negative number, since nothing clamps the result.
	 */
	public int getAge()
	{
		int age = 0;
		
		// Calendar.getInstance uses the default time zone, so the birthday boundary follows the
		// server's clock and zone.
		Calendar now = Calendar.getInstance();
		Calendar dob = Calendar.getInstance();
		dob.setTime(this.dateOfBirth);
		
		//get the difference in years
		int year1 = now.get(Calendar.YEAR);
		int year2 = dob.get(Calendar.YEAR);
		// This raw year difference is one too high until this year's birthday has passed; the
		// checks below correct it.
		age = year1 - year2;
		
		//if the month and day haven't occurred yet subtract one year
		int month1 = now.get(Calendar.MONTH);
		int month2 = dob.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based for both values, so comparing them directly is consistent.
		if (month2 > month1) {
			age--;
		} else if (month1 == month2) {
			int day1 = now.get(Calendar.DAY_OF_MONTH);
			int day2 = dob.get(Calendar.DAY_OF_MONTH);
			// A 29 Feb birthday counts as reached only on 1 Mar in non-leap years, because 29 > 28
			// on 28 Feb.
			if (day2 > day1) {
				age--;
			}
		}
		
		return age;
	}

	/**
	 * @return the gender
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * @param gender the gender to set
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}


	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}


	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}


	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}


	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}


	/**
	 * @return the institution
	 */
	public String getInstitution() {
		return institution;
	}


	/**
	 * @param institution the institution to set
	 */
	public void setInstitution(String institution) {
		this.institution = institution;
	}


	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * @return the ssn
	 */
	public String getSsn() {
		return ssn;
	}


	/**
	 * @param ssn the ssn to set
	 */
	public void setSsn(String ssn) {
		this.ssn = ssn;
	}


	/**
	 * @return the dateOfDeath
	 */
	public String getDateOfDeath() {
		return dateOfDeath;
	}


	/**
	 * @param dateOfDeath the dateOfDeath to set
	 */
	public void setDateOfDeath(String dateOfDeath) {
		this.dateOfDeath = dateOfDeath;
	}


	/**
	 * @return the primaryCauseOfVisionLoss
	 */
	public String getPrimaryCauseOfVisionLoss() {
		return primaryCauseOfVisionLoss;
	}

	
	/**
	 * @param primaryCauseOfVisionLoss the primaryCauseOfVisionLoss to set
	 */
	public void setPrimaryCauseOfVisionLoss(String primaryCauseOfVisionLoss) {
		this.primaryCauseOfVisionLoss = primaryCauseOfVisionLoss;
	}


	/**
	 * @return the vistReviewDate
	 */
	public Date getVistReviewDate() {
		return vistReviewDate;
	}


	/**
	 * @param vistReviewDate the vistReviewDate to set
	 */
	public void setVistReviewDate(Date vistReviewDate) {
		this.vistReviewDate = vistReviewDate;
	}


	/**
	 * @return the trackedBy
	 */
	public String getTrackedBy() {
		return trackedBy;
	}


	/**
	 * @param trackedBy the trackedBy to set
	 */
	public void setTrackedBy(String trackedBy) {
		this.trackedBy = trackedBy;
	}


	/**
	 * @return the modifiedDate
	 */
	public Date getModifiedDate() {
		return modifiedDate;
	}


	/**
	 * @param modifiedDate the modifiedDate to set
	 */
	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}


	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}


	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}


	/**
	 * @return the homePhone
	 */
	public String getHomePhone() {
		return homePhone;
	}


	/**
	 * @param homePhone the homePhone to set
	 */
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}


	/**
	 * @return the workPhone
	 */
	public String getWorkPhone() {
		return workPhone;
	}


	/**
	 * @param workPhone the workPhone to set
	 */
	public void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}


	/**
	 * @return the race
	 */
	public String getRace() {
		return race;
	}


	/**
	 * @param race the race to set
	 */
	public void setRace(String race) {
		this.race = race;
	}


	/**
	 * @return the periodOfService
	 */
	public String getPeriodOfService() {
		return periodOfService;
	}


	/**
	 * @param periodOfService the periodOfService to set
	 */
	public void setPeriodOfService(String periodOfService) {
		this.periodOfService = periodOfService;
	}


	/**
	 * @return the priorityLevel
	 */
	public String getPriorityLevel() {
		return priorityLevel;
	}


	/**
	 * @param priorityLevel the priorityLevel to set
	 */
	public void setPriorityLevel(String priorityLevel) {
		this.priorityLevel = priorityLevel;
	}


	/**
	 * @return the vistEligibility
	 */
	public String getVistEligibility() {
		return vistEligibility;
	}


	/**
	 * @param vistEligibility the vistEligibility to set
	 */
	public void setVistEligibility(String vistEligibility) {
		this.vistEligibility = vistEligibility;
	}


	/**
	 * @return the enrollmentDate
	 */
	public Date getEnrollmentDate() {
		return enrollmentDate;
	}


	/**
	 * @param enrollmentDate the enrollmentDate to set
	 */
	public void setEnrollmentDate(Date enrollmentDate) {
		this.enrollmentDate = enrollmentDate;
	}

	

	/**
	 * @return the yearsEducation
	 */
	public String getYearsEducation() {
		return yearsEducation;
	}

	/**
	 * @param yearsEducation the yearsEducation to set
	 */
	public void setYearsEducation(String yearsEducation) {
		this.yearsEducation = yearsEducation;
	}

	/**
	 * @return the additionalEducation
	 */
	public String getAdditionalEducation() {
		return additionalEducation;
	}

	/**
	 * @param additionalEducation the additionalEducation to set
	 */
	public void setAdditionalEducation(String additionalEducation) {
		this.additionalEducation = additionalEducation;
	}


	/**
	 * @return the lowVisionDateAdded
	 */
	public String getLowVisionDateAdded() {
		return lowVisionDateAdded;
	}

	/**
	 * @param lowVisionDateAdded the lowVisionDateAdded to set
	 */
	public void setLowVisionDateAdded(String lowVisionDateAdded) {
		this.lowVisionDateAdded = lowVisionDateAdded;
	}


	/**
	 * @return the lastEyeExamDateFormatted
	 */
	public String getLastEyeExamDateFormatted() {
		return lastEyeExamDateFormatted;
	}


	/**
	 * @param lastEyeExamDate the lastEyeExamDateFormatted to set
	 */
	public void setLastEyeExamDateFormatted(String lastEyeExamDate) {
		// Stores only the preformatted text; lastEyeExamDate is left as it was.
		this.lastEyeExamDateFormatted = lastEyeExamDate;
	}


	/**
	 * @return the active
	 */
	public String getActive() {
		return active;
	}


	/**
	 * @param active the active to set
	 */
	public void setActive(String active) {
		this.active = active;
	}


	/**
	 * @return the inactivationDate
	 */
	public String getInactivationDate() {
		return inactivationDate;
	}


	/**
	 * @param inactivationDate the inactivationDate to set
	 */
	public void setInactivationDate(String inactivationDate) {
		this.inactivationDate = inactivationDate;
	}


	/**
	 * @return the reason
	 */
	public String getReason() {
		return reason;
	}


	/**
	 * @param reason the reason to set
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

}
