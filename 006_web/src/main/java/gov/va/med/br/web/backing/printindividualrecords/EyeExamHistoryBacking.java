/*
 * Request-scoped button handlers for the eye exam history page, each returning a JSF navigation
 * outcome.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "eyeExamHistoryBacking", eager = true)
@RequestScoped
public class EyeExamHistoryBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = 2395462223461038165L;

	public EyeExamHistoryBacking() {
		super();
	}
	
	public String btnOkClick() {		
		// OK leads to a criteria page first, not straight to a report like the benefits checklist
		// does.
		return "Eye_Exam_Criteria";
	}
	
	public String btnSearchClick() {		
		// Search returns to the home index.
		return "Home_Index";
	}
	
}
