/*
 * Holds one institution's counts of rejected referrals for a roster report, with one boxed Integer
 * per rejection reason plus totalRejects. All counts stay null until they are set. The class only
 * stores and returns values, so keeping totalRejects equal to the sum of the reasons is left to
 * the caller.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterRejectReason {

	/**
	 * Ties these counts to one institution. Being primitive, it reads 0 when it was never set.
	 */
	private long institutionKey;
	
	/**
	 * Each reason count is an independent boxed field. Reading one before its setter runs yields
	 * null, and auto-unboxing that null into an int throws NullPointerException.
	 */
	private Integer cannotContact;
	private Integer deceased;
	private Integer incompleteApp;
	private Integer medicalUnstable;
	private Integer notEligibleVACare;
	private Integer personalStatus;
	private Integer psychologicalStatus;
	private Integer referredToBROS;
	private Integer referredToVIST;
	private Integer threeStrikeRule;
	private Integer visualStatus;
	
	/**
	 * Not derived from the reasons above; it holds exactly what setTotalRejects last stored.
	 */
	private Integer totalRejects;
	
	public long getInstitutionKey() {
		return institutionKey;
	}
	
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	
	public Integer getCannotContact() {
		return cannotContact;
	}

	public void setCannotContact(Integer cannotContact) {
		this.cannotContact = cannotContact;
	}

	public Integer getDeceased() {
		return deceased;
	}

	public void setDeceased(Integer deceased) {
		this.deceased = deceased;
	}

	public Integer getIncompleteApp() {
		return incompleteApp;
	}

	public void setIncompleteApp(Integer incompleteApp) {
		this.incompleteApp = incompleteApp;
	}

	public Integer getMedicalUnstable() {
		return medicalUnstable;
	}

	public void setMedicalUnstable(Integer medicalUnstable) {
		this.medicalUnstable = medicalUnstable;
	}

	public Integer getNotEligibleVACare() {
		return notEligibleVACare;
	}

	public void setNotEligibleVACare(Integer notEligibleVACare) {
		this.notEligibleVACare = notEligibleVACare;
	}

	public Integer getPersonalStatus() {
		return personalStatus;
	}

	public void setPersonalStatus(Integer personalStatus) {
		this.personalStatus = personalStatus;
	}

	public Integer getPsychologicalStatus() {
		return psychologicalStatus;
	}

	public void setPsychologicalStatus(Integer psychologicalStatus) {
		this.psychologicalStatus = psychologicalStatus;
	}

	public Integer getReferredToBROS() {
		return referredToBROS;
	}

	public void setReferredToBROS(Integer referredToBROS) {
		this.referredToBROS = referredToBROS;
	}

	public Integer getReferredToVIST() {
		return referredToVIST;
	}

	public void setReferredToVIST(Integer referredToVIST) {
		this.referredToVIST = referredToVIST;
	}

	public Integer getThreeStrikeRule() {
		return threeStrikeRule;
	}

	public void setThreeStrikeRule(Integer threeStrikeRule) {
		this.threeStrikeRule = threeStrikeRule;
	}

	public Integer getVisualStatus() {
		return visualStatus;
	}

	public void setVisualStatus(Integer visualStatus) {
		this.visualStatus = visualStatus;
	}

	public Integer getTotalRejects() {
		return totalRejects;
	}

	public void setTotalRejects(Integer totalRejects) {
		this.totalRejects = totalRejects;
	}

}
