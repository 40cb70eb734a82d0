/*
 * Request-scoped button handlers for the VIST annual review history page, each returning a JSF
 * navigation outcome.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "vistAnnualReviewHistoryBacking", eager = true)
@RequestScoped
public class VistAnnualReviewHistoryBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = 8213625807237684122L;

	public VistAnnualReviewHistoryBacking() {
		super();
	}
	
	public String btnOkClick() {		
		// OK leads to the VIST annual review criteria page before any report is built.
		return "VIST_Annual_Review_Criteria";
	}
	
	public String btnSearchClick() {		
		// Search returns to the home index.
		return "Home_Index";
	}
	
}
