/*
 * Request-scoped button handlers for the patient record page, each returning a JSF navigation
 * outcome.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "patientRecordBacking", eager = true)
@RequestScoped
public class PatientRecordBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = -5928347769557282276L;

	public PatientRecordBacking() {
		super();
	}
	
	public String btnOkClick() {		
		// OK goes straight to the patient record report page.
		return "Patient_Record_Report";
	}
	
	public String btnSearchClick() {		
		// Search returns to the home index.
		return "Home_Index";
	}
	
}
