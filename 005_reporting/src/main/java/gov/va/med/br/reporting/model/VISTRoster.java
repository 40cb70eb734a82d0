/*
 * Holds the sections of one roster summary for the reports to read, with no logic: each section
 * has one field and a getter and setter that store and return the reference as given. Every
 * section field, and the institutionNamesByVISN list, starts null and stays null until its setter
 * runs, so readers must check each one before use. Several fields share a type, so the same
 * section shape appears twice under different names.
 */
package gov.va.med.br.reporting.model;

import java.util.List;

/**
 * The VIST roster summary sections of one institution (or VISN) key. A section is null when its
 * query found nothing for the key.
 */
public class VISTRoster {

	/**
	 * A primitive boolean, so it reads false until setAccessible(true) is called.
	 */
	private boolean accessible;
	private VISTRosterInstitutionName institutionName;
	private VISTRosterVisualImpair visualImpairs;
	private VISTRosterAgeGroup ageGroups;
	private VISTRosterReferralSource referralResources;
	private VISTRosterPatientStatus patientStatus;
	/**
	 * The only section held as a bare list of rows instead of a section object; it is null, not
	 * empty, until set.
	 */
	private List<VISTRosterRow> institutionNamesByVISN;
	/**
	 * These three fields share the VISTRosterRows type, so the same handling applies to each; they
	 * differ only in which setter filled them.
	 */
	private VISTRosterRows priorityLevelMapList;
	private VISTRosterRows periodOfServiceMapList;
	private VISTRosterRows eligibityTypesMapList;
	private VISTRosterPatientHistory patientHistory;
	private VISTRosterWorkHistory workHistory;
	/**
	 * Primary and secondary loss share one type and are set separately; filling one leaves the
	 * other null.
	 */
	private VISTRosterPrimaryVisionLoss primaryVisionLoss;
	private VISTRosterPrimaryVisionLoss secondaryVisionLoss;
	private VISTRosterAcuityField acuityField;
	private VISTRosterMajorActivity majorActivity;
	private VISTRosterFieldVisit fieldVisit;
	private VISTRosterAnnualReview annualReview;
	private VISTRosterRejectReason rejectReason;
	private VISTRosterEducationService educationService;
	private VISTRosterSingBRCRef singBRCRef;
	private VISTRosterNonBRCRefSing nonBRCRefSing;
	/**
	 * Initiated and completed fee-for-service sections share one type; each is set by its own
	 * setter and neither is derived from the other.
	 */
	private VISTRosterVaFeeForServiceIns vaFeeServiceInitiated;
	private VISTRosterVaFeeForServiceIns vaFeeServiceCompleted;

	/**
	 * Named getAccessible rather than isAccessible; for a primitive boolean the JavaBeans rules
	 * accept either form as the property reader.
	 */
	public boolean getAccessible() {
		return accessible;
	}

	public void setAccessible(boolean accessible) {
		this.accessible = accessible;
	}

	public VISTRosterInstitutionName getInstitutionName() {
		return institutionName;
	}

	public void setInstitutionName(VISTRosterInstitutionName institutionName) {
		this.institutionName = institutionName;
	}

	public VISTRosterVisualImpair getVisualImpairs() {
		return visualImpairs;
	}

	public void setVisualImpairs(VISTRosterVisualImpair visualImpairs) {
		this.visualImpairs = visualImpairs;
	}

	public VISTRosterAgeGroup getAgeGroups() {
		return ageGroups;
	}

	public void setAgeGroups(VISTRosterAgeGroup ageGroups) {
		this.ageGroups = ageGroups;
	}

	public VISTRosterReferralSource getReferralResources() {
		return referralResources;
	}

	public void setReferralResources(VISTRosterReferralSource referralResources) {
		this.referralResources = referralResources;
	}

	public VISTRosterPatientStatus getPatientStatus() {
		return patientStatus;
	}

	public void setPatientStatus(VISTRosterPatientStatus patientStatus) {
		this.patientStatus = patientStatus;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this roster.
	 */
	public List<VISTRosterRow> getInstitutionNamesByVISN() {
		return institutionNamesByVISN;
	}

	public void setInstitutionNamesByVISN(List<VISTRosterRow> institutionNamesByVISN) {
		this.institutionNamesByVISN = institutionNamesByVISN;
	}

	public VISTRosterRows getPriorityLevelMapList() {
		return priorityLevelMapList;
	}

	public void setPriorityLevelMapList(VISTRosterRows priorityLevelMapList) {
		this.priorityLevelMapList = priorityLevelMapList;
	}

	public VISTRosterRows getPeriodOfServiceMapList() {
		return periodOfServiceMapList;
	}

	public void setPeriodOfServiceMapList(VISTRosterRows periodOfServiceMapList) {
		this.periodOfServiceMapList = periodOfServiceMapList;
	}

	public VISTRosterRows getEligibityTypesMapList() {
		return eligibityTypesMapList;
	}

	public void setEligibityTypesMapList(VISTRosterRows eligibityTypesMapList) {
		this.eligibityTypesMapList = eligibityTypesMapList;
	}

	public VISTRosterPatientHistory getPatientHistory() {
		return patientHistory;
	}

	public void setPatientHistory(VISTRosterPatientHistory patientHistory) {
		this.patientHistory = patientHistory;
	}

	public VISTRosterWorkHistory getWorkHistory() {
		return workHistory;
	}

	public void setWorkHistory(VISTRosterWorkHistory workHistory) {
		this.workHistory = workHistory;
	}

	public VISTRosterPrimaryVisionLoss getPrimaryVisionLoss() {
		return primaryVisionLoss;
	}

	public void setPrimaryVisionLoss(VISTRosterPrimaryVisionLoss primaryVisionLoss) {
		this.primaryVisionLoss = primaryVisionLoss;
	}

	/**
	 * Returns the secondary field, even though its type carries the primary name.
	 */
	public VISTRosterPrimaryVisionLoss getSecondaryVisionLoss() {
		return secondaryVisionLoss;
	}

	public void setSecondaryVisionLoss(VISTRosterPrimaryVisionLoss secondaryVisionLoss) {
		this.secondaryVisionLoss = secondaryVisionLoss;
	}

	public VISTRosterAcuityField getAcuityField() {
		return acuityField;
	}

	public void setAcuityField(VISTRosterAcuityField acuityField) {
		this.acuityField = acuityField;
	}

	public VISTRosterMajorActivity getMajorActivity() {
		return majorActivity;
	}

	public void setMajorActivity(VISTRosterMajorActivity majorActivity) {
		this.majorActivity = majorActivity;
	}

	public VISTRosterFieldVisit getFieldVisit() {
		return fieldVisit;
	}

	public void setFieldVisit(VISTRosterFieldVisit fieldVisit) {
		this.fieldVisit = fieldVisit;
	}

	public VISTRosterAnnualReview getAnnualReview() {
		return annualReview;
	}

	public void setAnnualReview(VISTRosterAnnualReview annualReview) {
		this.annualReview = annualReview;
	}

	public VISTRosterRejectReason getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(VISTRosterRejectReason rejectReason) {
		this.rejectReason = rejectReason;
	}

	public VISTRosterEducationService getEducationService() {
		return educationService;
	}

	public void setEducationService(VISTRosterEducationService educationService) {
		this.educationService = educationService;
	}

	public VISTRosterSingBRCRef getSingBRCRef() {
		return singBRCRef;
	}

	public void setSingBRCRef(VISTRosterSingBRCRef singBRCRef) {
		this.singBRCRef = singBRCRef;
	}

	public VISTRosterNonBRCRefSing getNonBRCRefSing() {
		return nonBRCRefSing;
	}

	public void setNonBRCRefSing(VISTRosterNonBRCRefSing nonBRCRefSing) {
		this.nonBRCRefSing = nonBRCRefSing;
	}

	public VISTRosterVaFeeForServiceIns getVaFeeServiceInitiated() {
		return vaFeeServiceInitiated;
	}

	/**
	 * Stores only the initiated section; the completed one is set through
	 * setVaFeeServiceCompleted.
	 */
	public void setVaFeeServiceInitiated(VISTRosterVaFeeForServiceIns vaFeeServiceInitiated) {
		this.vaFeeServiceInitiated = vaFeeServiceInitiated;
	}

	public VISTRosterVaFeeForServiceIns getVaFeeServiceCompleted() {
		return vaFeeServiceCompleted;
	}

	public void setVaFeeServiceCompleted(VISTRosterVaFeeForServiceIns vaFeeServiceCompleted) {
		this.vaFeeServiceCompleted = vaFeeServiceCompleted;
	}

}
