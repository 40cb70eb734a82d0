/*
 * Request-scoped button handlers for the patient select page; both return the home index outcome.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "patientSelectBacking", eager = true)
@RequestScoped
public class PatientSelectBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = -1470034617895895495L;

	public PatientSelectBacking() {
		super();
	}
	
	public String btnOkClick() {		
		// OK and Search both navigate to the home index.
		return "Home_Index";
	}
	
	public String btnSearchClick() {		
		return "Home_Index";
	}
	
}
