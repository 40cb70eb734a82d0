/*
 * Request-scoped button handlers for the referral history page, each returning a JSF navigation
 * outcome.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "referralHistoryBacking", eager = true)
@RequestScoped
public class ReferralHistoryBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = -8204700681392679755L;

	public ReferralHistoryBacking() {
		super();
	}
	
	public String btnOkClick() {		
		// OK leads to the referral criteria page rather than straight to a report.
		return "Referral_Criteria";
	}
	
	public String btnSearchClick() {		
		// Search returns to the home index.
		return "Home_Index";
	}
	
}
