/*
 * Carries one referral's fields between the code that fills it and the reports that read it, with
 * no logic of its own: each setter stores its argument as given and each getter returns the stored
 * value. Nothing is checked, so blank text or dates out of order pass through unchanged.
 */
package gov.va.med.br.reporting.model;

import gov.va.med.br.dto.ReferralStatusDTO;

import java.util.Date;
import java.util.List;

/**
 * One referral: who it is for, its type and service area, where it comes from and goes to, its dates,
 * its current status (the open status entered last) and, for the referral detail report, its whole
 * status history, oldest first. admitDate and dischargeDate are the dates its first admitted and
 * discharged statuses were opened; scheduledDate is the admission date offered with the current
 * status.
 */
public class ReferralDetail {

	/**
	 * A primitive long, so a referral whose number was never set reads as 0, not null.
	 */
	private long referralNumber;
	private String patientName;
	private String ssn;
	private String referralType;
	private String serviceArea;
	private String fromInstitution;
	private String toInstitution;
	private String areaInitiating;
	private String agencyType;
	/**
	 * Every Date field from here on is null until its setter runs, and a setter may also store
	 * null, so readers must allow null for each date.
	 */
	private Date startDate;
	private Date createdDate;
	private Date admitDate;
	private Date dischargeDate;
	private String currentStatus;
	private Date currentStatusDate;
	private Date scheduledDate;
	/**
	 * Unlike the referral lists of the report models, this list is not created up front: it is
	 * null until setStatuses is called, so code that reads it must check for null first.
	 */
	private List<ReferralStatusDTO> statuses;

	public long getReferralNumber() {
		return referralNumber;
	}

	public void setReferralNumber(long referralNumber) {
		this.referralNumber = referralNumber;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public String getReferralType() {
		return referralType;
	}

	public void setReferralType(String referralType) {
		this.referralType = referralType;
	}

	public String getServiceArea() {
		return serviceArea;
	}

	public void setServiceArea(String serviceArea) {
		this.serviceArea = serviceArea;
	}

	public String getFromInstitution() {
		return fromInstitution;
	}

	public void setFromInstitution(String fromInstitution) {
		this.fromInstitution = fromInstitution;
	}

	public String getToInstitution() {
		return toInstitution;
	}

	public void setToInstitution(String toInstitution) {
		this.toInstitution = toInstitution;
	}

	public String getAreaInitiating() {
		return areaInitiating;
	}

	public void setAreaInitiating(String areaInitiating) {
		this.areaInitiating = areaInitiating;
	}

	public String getAgencyType() {
		return agencyType;
	}

	public void setAgencyType(String agencyType) {
		this.agencyType = agencyType;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getAdmitDate() {
		return admitDate;
	}

	public void setAdmitDate(Date admitDate) {
		this.admitDate = admitDate;
	}

	public Date getDischargeDate() {
		return dischargeDate;
	}

	public void setDischargeDate(Date dischargeDate) {
		this.dischargeDate = dischargeDate;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public Date getCurrentStatusDate() {
		return currentStatusDate;
	}

	public void setCurrentStatusDate(Date currentStatusDate) {
		this.currentStatusDate = currentStatusDate;
	}

	public Date getScheduledDate() {
		return scheduledDate;
	}

	public void setScheduledDate(Date scheduledDate) {
		this.scheduledDate = scheduledDate;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from it changes this
	 * referral.
	 */
	public List<ReferralStatusDTO> getStatuses() {
		return statuses;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setStatuses(List<ReferralStatusDTO> statuses) {
		this.statuses = statuses;
	}

}
