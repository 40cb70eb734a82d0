/*
 * Groups one report category: a header name, two totals, a list of ReferralTypeCount entries and
 * the Waitlist rows under it. Fields are only set and read through plain accessors.
 */
package gov.va.med.br.reporting.model;

import java.util.List;

public class WaitlistWrapper {
	private String reportCategoryHeaderName;
	/**
	 * The totals are primitive long, so they start at 0 and can never be null.
	 */
	private long totalReferralsWaiting;
	private long totaluniquePatients;

	/**
	 * Package-private, unlike the other fields, so classes in this package can read or assign it
	 * without the accessors.
	 */
	List<ReferralTypeCount> referralCountSub;
	private List<Waitlist> waitlistSub;

	public String getReportCategoryHeaderName() {
		return reportCategoryHeaderName;
	}

	public void setReportCategoryHeaderName(String reportCategoryHeaderName) {
		this.reportCategoryHeaderName = reportCategoryHeaderName;
	}

	public long getTotalReferralsWaiting() {
		return totalReferralsWaiting;
	}

	public void setTotalReferralsWaiting(long totalReferralsWaiting) {
		this.totalReferralsWaiting = totalReferralsWaiting;
	}

	public long getTotaluniquePatients() {
		return totaluniquePatients;
	}

	public void setTotaluniquePatients(long totaluniquePatients) {
		this.totaluniquePatients = totaluniquePatients;
	}

	public List<ReferralTypeCount> getReferralCountSub() {
		return referralCountSub;
	}

	public void setReferralCountSub(List<ReferralTypeCount> referralCountSub) {
		this.referralCountSub = referralCountSub;
	}

	public List<Waitlist> getWaitlistSub() {
		return waitlistSub;
	}

	public void setWaitlistSub(List<Waitlist> waitlistSub) {
		this.waitlistSub = waitlistSub;
	}
}
