/*
 * Pairs a referral type label with the number of referrals of that type; the constructor sets
 * both, and either setter can replace a value later.
 */
package gov.va.med.br.reporting.model;

/**
 * The number of referrals of one referral type.
 */
public class ReferralTypeCount {

	private String referralType;
	private long count;

	public ReferralTypeCount(String referralType, long count) {
		this.referralType = referralType;
		this.count = count;
	}

	public String getReferralType() {
		return referralType;
	}

	public void setReferralType(String referralType) {
		this.referralType = referralType;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

}
