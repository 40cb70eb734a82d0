package gov.va.med.br.web.backing.components;

import gov.va.med.br.web.common.PatientState;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="currentPatientBacking", eager=true)
@RequestScoped
public class CurrentPatientBacking {
	/**
	 * Used to retrieve Selected Patient information
	 * from the PatientState and make available to 
	 * any pages that enclose the component
	 */
    public CurrentPatientBacking() {
 		
	}//end cstr
    
    /**
     * Retrieves PatientState from Session Scope 
     */
    public PatientState getPatientState(){
		// getSession(false) does not create a session. SessionPatientState is the attribute that
		// InternalSearchCriteriaBacking.setPatientState writes.
		HttpSession ses = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		return (PatientState)ses.getAttribute("SessionPatientState");
	}

}
