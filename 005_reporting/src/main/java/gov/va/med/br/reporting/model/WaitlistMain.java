/*
 * Mutable holder for one waitlist report request and its result: a start and end date, two option
 * flags, a sort order, and six lists whose element types are Waitlist, WaitlistInstitution,
 * WaitlistProgramType, WaitlistStatus, WaitlistByVisn and WaitlistWrapper. It has no logic. Each
 * getter returns its field as stored, and each setter replaces it, so every field stays null until
 * it is set.
 */
package gov.va.med.br.reporting.model;

import java.util.Date;
import java.util.List;

public class WaitlistMain {
	private Date startDate;
	private Date endDate;
	private List<Waitlist> waitlistSub;
	private List<WaitlistInstitution> waitlistInstitutionSub;
	private List<WaitlistProgramType> waitlistProgramTypeSub;
	private List<WaitlistStatus> waitlistStatusSub;
	private List<WaitlistByVisn> waitlistByVisnSub;
	private List<WaitlistWrapper> waitlistWrapperSub;
	/**
	 * The flags are boxed Boolean, so an unset flag is null rather than false, and unboxing it
	 * throws NullPointerException.
	 */
	private Boolean accessible;
	private Boolean includeDetails;

	/**
	 * Kept as a free-form string; nothing here checks its value.
	 */
	private String sortOrder;

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public Boolean getAccessible() {
		return accessible;
	}

	public void setAccessible(Boolean accessible) {
		this.accessible = accessible;
	}

	public Boolean getIncludeDetails() {
		return includeDetails;
	}

	public void setIncludeDetails(Boolean includeDetails) {
		this.includeDetails = includeDetails;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Returns the stored list itself rather than a copy, so a caller's changes to it show up in
	 * this object.
	 */
	public List<Waitlist> getWaitlistSub() {
		return waitlistSub;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list are seen
	 * here.
	 */
	public void setWaitlistSub(List<Waitlist> waitlistSub) {
		this.waitlistSub = waitlistSub;
	}

	public List<WaitlistInstitution> getWaitlistInstitutionSub() {
		return waitlistInstitutionSub;
	}

	public void setWaitlistInstitutionSub(List<WaitlistInstitution> waitlistInstitutionSub) {
		this.waitlistInstitutionSub = waitlistInstitutionSub;
	}

	public List<WaitlistProgramType> getWaitlistProgramTypeSub() {
		return waitlistProgramTypeSub;
	}

	public void setWaitlistProgramTypeSub(List<WaitlistProgramType> waitlistProgramTypeSub) {
		this.waitlistProgramTypeSub = waitlistProgramTypeSub;
	}

	public List<WaitlistStatus> getWaitlistStatusSub() {
		return waitlistStatusSub;
	}

	public void setWaitlistStatusSub(List<WaitlistStatus> waitlistStatusSub) {
		this.waitlistStatusSub = waitlistStatusSub;
	}

	public List<WaitlistByVisn> getWaitlistByVisnSub() {
		return waitlistByVisnSub;
	}

	public void setWaitlistByVisnSub(List<WaitlistByVisn> waitlistByVisnSub) {
		this.waitlistByVisnSub = waitlistByVisnSub;
	}

	public List<WaitlistWrapper> getWaitlistWrapperSub() {
		return waitlistWrapperSub;
	}

	public void setWaitlistWrapperSub(List<WaitlistWrapper> waitlistWrapperSub) {
		this.waitlistWrapperSub = waitlistWrapperSub;
	}
}
