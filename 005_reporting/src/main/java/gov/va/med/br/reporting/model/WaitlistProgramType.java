/*
 * Holds a single referral type string, which the constructor sets and the setter can replace;
 * there is no no-argument constructor.
 */
package gov.va.med.br.reporting.model;

public class WaitlistProgramType{

	private String referralType;

	public WaitlistProgramType(String referralType){
		this.referralType = referralType;
	}
	public String getReferralType() {
		return referralType;
	}

	public void setReferralType(String referralType) {
		this.referralType = referralType;
	}
}
