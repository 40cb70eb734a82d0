package gov.va.med.br.reporting.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The referral history of one patient: the patient's header fields and the referrals started in the
 * date range, newest first (a null start means from the first referral).
 */
public class ReferralHistory extends Patient {

	private Date start;
	private Date end;
	private List<ReferralDetail> referrals = new ArrayList<ReferralDetail>();

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public List<ReferralDetail> getReferrals() {
		return referrals;
	}

	public void setReferrals(List<ReferralDetail> referrals) {
		this.referrals = referrals;
	}

}
