/*
 * Request-scoped button handlers for the PCE problem list page, each returning a JSF navigation
 * outcome.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "pceProblemListBacking", eager = true)
@RequestScoped
public class PceProblemListBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = 5813947427245648700L;

	public PceProblemListBacking() {
		super();
	}
	
	public String btnOkClick() {		
		// OK leads to the criteria page, where institution and status are chosen before the
		// records are fetched.
		return "PCE_Problem_List_Criteria";
	}
	
	public String btnSearchClick() {		
		// Search returns to the home index.
		return "Home_Index";
	}
	
}
