/*
 * Request-scoped button handlers for the benefits and services checklist page, each returning a
 * JSF navigation outcome.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "benefitsServicesChecklistBacking", eager = true)
@RequestScoped
public class BenefitsServicesChecklistBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = 3808430471748748281L;

	public BenefitsServicesChecklistBacking() {
		super();
	}
	
	public String btnOkClick() {		
		// OK goes straight to the report page, whose bean takes the patient from patient state
		// rather than from any criteria form.
		return "Benefits_And_Services_Report";
	}
	
	public String btnSearchClick() {		
		// Search returns to the home index.
		return "Home_Index";
	}
}
