/*
 * Holds one institution's patient counts for a roster report, grouped by referral source, with one
 * boxed Integer per source plus a separate total. Every count is null until its setter runs, so a
 * caller can tell an unset source apart from a zero. The class does no arithmetic, so total is
 * simply whatever the caller stores and is never checked against the sum of the sources.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterReferralSource {

	/**
	 * Ties these counts to one institution. Being primitive, it reads 0 when it was never set.
	 */
	private long institutionKey;
	
	/**
	 * The source counts below are independent of one another. The class has no loading method, so
	 * each holds only what its own setter last stored.
	 */
	private Integer dod;
	private Integer stateAgency;
	private Integer other;
	private Integer vaEyeClinic;
	private Integer vaStaff;
	private Integer familyFriend;
	private Integer transferFromAnotherVist;
	private Integer veteransServiceOrganization;
	private Integer notKnown;
	private Integer communityAgency;
	private Integer self;
	private Integer vbaStaff;
	private Integer nonVaEyeClinic;
	private Integer vbaPrintout;
	/**
	 * A count field like the others, stored and returned unchanged; its accessors come after those
	 * for total, at the end of the class.
	 */
	private Integer emptyValue;
	
	/**
	 * Stored separately and never recomputed, so if a source count changes later, the caller has
	 * to update this value as well.
	 */
	private Integer total;

	public long getInstitutionKey() {
		return institutionKey;
	}
	
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	
	public Integer getDod() {
		return dod;
	}

	public void setDod(Integer dod) {
		this.dod = dod;
	}

	public Integer getStateAgency() {
		return stateAgency;
	}

	public void setStateAgency(Integer stateAgency) {
		this.stateAgency = stateAgency;
	}

	public Integer getOther() {
		return other;
	}

	public void setOther(Integer other) {
		this.other = other;
	}

	public Integer getVaEyeClinic() {
		return vaEyeClinic;
	}

	public void setVaEyeClinic(Integer vaEyeClinic) {
		this.vaEyeClinic = vaEyeClinic;
	}

	public Integer getVaStaff() {
		return vaStaff;
	}

	public void setVaStaff(Integer vaStaff) {
		this.vaStaff = vaStaff;
	}

	public Integer getFamilyFriend() {
		return familyFriend;
	}

	public void setFamilyFriend(Integer familyFriend) {
		this.familyFriend = familyFriend;
	}

	public Integer getTransferFromAnotherVist() {
		return transferFromAnotherVist;
	}

	public void setTransferFromAnotherVist(Integer transferFromAnotherVist) {
		this.transferFromAnotherVist = transferFromAnotherVist;
	}

	public Integer getVeteransServiceOrganization() {
		return veteransServiceOrganization;
	}

	public void setVeteransServiceOrganization(Integer veteransServiceOrganization) {
		this.veteransServiceOrganization = veteransServiceOrganization;
	}

	public Integer getNotKnown() {
		return notKnown;
	}

	public void setNotKnown(Integer notKnown) {
		this.notKnown = notKnown;
	}

	public Integer getCommunityAgency() {
		return communityAgency;
	}

	public void setCommunityAgency(Integer communityAgency) {
		this.communityAgency = communityAgency;
	}

	public Integer getSelf() {
		return self;
	}

	public void setSelf(Integer self) {
		this.self = self;
	}

	public Integer getVbaStaff() {
		return vbaStaff;
	}

	public void setVbaStaff(Integer vbaStaff) {
		this.vbaStaff = vbaStaff;
	}

	public Integer getNonVaEyeClinic() {
		return nonVaEyeClinic;
	}

	public void setNonVaEyeClinic(Integer nonVaEyeClinic) {
		this.nonVaEyeClinic = nonVaEyeClinic;
	}

	public Integer getVbaPrintout() {
		return vbaPrintout;
	}

	public void setVbaPrintout(Integer vbaPrintout) {
		this.vbaPrintout = vbaPrintout;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getEmptyValue() {
		return emptyValue;
	}

	public void setEmptyValue(Integer emptyValue) {
		this.emptyValue = emptyValue;
	}
	
}
