package gov.va.med.br.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Criteria of a referral search (and of the referral reports): key lists of the referring and
 * referred-to institutions, initiating areas, referral types and statuses, a date range, the
 * patient, the sort column and whether only referrals the user may access are wanted. An empty
 * key list or a 0 patient key sets no condition.
 */
public class ReferralSearchCriteriaDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long[] fromInstitutionKeys = new long[0];
	private long[] toInstitutionKeys = new long[0];
	private long[] initiatingAreaKeys = new long[0];
	private long[] referralTypeKeys = new long[0];
	private long[] referralStatusKeys = new long[0];
	private Date fromDate = null;
	private Date toDate = null;
	private long patientKey = 0;
	private String sortBy = null;
	private boolean accessible = false;

	public ReferralSearchCriteriaDTO() {
		super();
	}

	public long[] getFromInstitutionKeys() {
		return fromInstitutionKeys;
	}

	public void setFromInstitutionKeys(long[] fromInstitutionKeys) {
		this.fromInstitutionKeys = fromInstitutionKeys;
	}

	public long[] getToInstitutionKeys() {
		return toInstitutionKeys;
	}

	public void setToInstitutionKeys(long[] toInstitutionKeys) {
		this.toInstitutionKeys = toInstitutionKeys;
	}

	public long[] getInitiatingAreaKeys() {
		return initiatingAreaKeys;
	}

	public void setInitiatingAreaKeys(long[] initiatingAreaKeys) {
		this.initiatingAreaKeys = initiatingAreaKeys;
	}

	public long[] getReferralTypeKeys() {
		return referralTypeKeys;
	}

	public void setReferralTypeKeys(long[] referralTypeKeys) {
		this.referralTypeKeys = referralTypeKeys;
	}

	public long[] getReferralStatusKeys() {
		return referralStatusKeys;
	}

	public void setReferralStatusKeys(long[] referralStatusKeys) {
		this.referralStatusKeys = referralStatusKeys;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public long getPatientKey() {
		return patientKey;
	}

	public void setPatientKey(long patientKey) {
		this.patientKey = patientKey;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public boolean isAccessible() {
		return accessible;
	}

	public void setAccessible(boolean accessible) {
		this.accessible = accessible;
	}
}
