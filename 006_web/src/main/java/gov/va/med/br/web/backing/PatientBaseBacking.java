package gov.va.med.br.web.backing;

import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.web.common.PatientState;
import gov.va.med.br.web.common.SelectedPatientsState;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public abstract class PatientBaseBacking extends BaseBacking {

	private static final long serialVersionUID = -8444477032745476718L;

	/** Save the patient for the session
     * 
     * @param ps A valid PatientState or null object
     */
    public void setPatientState(PatientState ps) {
        // Under the servlet API, setting a null value removes the attribute.
        getSession(true).setAttribute("SessionPatientState", ps);
    }
    
    /** Save the patient for the session
     * 
     * @param patientDTO - the patient to store
     */
    public void setPatientState(PatientDTO patientDTO) {
    	// Each call wraps the DTO in a new PatientState, replacing whatever state was stored
    	// before.
    	PatientState ps = new PatientState();
    	ps.setPatient(patientDTO);
    	
    	this.setPatientState(ps);
    }
        
    /** Get the PatientState object from the session map 
     * 
     * @return PatientState or null if not set 
     */
    @Override
    public PatientState getPatientState() {
        // Uses the same session key as BaseBacking.getPatientState, so both read the same object.
        Object obj = getSession(true).getAttribute("SessionPatientState");
        if (obj == null) {
            return null;
        }
        
        return (PatientState) obj;
    }
    
    /** Save the selected patient with the session
     * 
     * @param sps SelectedPatientsState
     */
     public static void setSelectedsPatientsState(SelectedPatientsState sps) {
         // Static, but it still needs an active FacesContext. The overload below takes the request
         // directly and so also works outside JSF processing.
         getSession(true).setAttribute("SessionSelectedPatientsState", sps);
     }
     
     /** Save the selected patient with the session
      * 
      * @param sps - SelectedPatientsState
      * @param httpServletRequest - Request Object
      */
      public static void setSelectedsPatientsState(SelectedPatientsState sps, HttpServletRequest httpServletRequest) {
    	  httpServletRequest.getSession(true).setAttribute("SessionSelectedPatientsState", sps);
      }
         
    /** Get the SelectedPatientState object from the session map 
      * 
      * @param session - Current http session
      * @return SelectedPatientsState or null if not set 
      */
    public static SelectedPatientsState getSelectedPatientState(HttpSession session) {
         // The session passed in must not be null.
         Object obj = session.getAttribute("SessionSelectedPatientsState");
         
         if (obj == null) {
             return null;
         }
         
         return (SelectedPatientsState) obj;
    }

    /** Get the SelectedPatientState object from the session map 
     * 
     * @return SelectedPatientsState or null if not set 
     */
    public SelectedPatientsState getSelectedPatientsState() {
        return getSelectedPatientState(getSession(true));
    }


}
