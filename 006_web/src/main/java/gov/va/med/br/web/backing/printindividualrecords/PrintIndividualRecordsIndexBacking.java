/*
 * Request-scoped button handlers for the print individual records index page; both return the home
 * index outcome.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "printIndividualRecordsIndexBacking", eager = true)
@RequestScoped
public class PrintIndividualRecordsIndexBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = 374104933335291226L;

	public PrintIndividualRecordsIndexBacking() {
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
