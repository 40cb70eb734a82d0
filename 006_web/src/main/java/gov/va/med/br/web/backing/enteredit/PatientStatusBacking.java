/*
 * Backs a view-scoped page that shows a patient's active status and toggles it. The constructor
 * makes a serialized copy of the patient held in the session's "SessionPatientState" attribute, so
 * changes on the page leave the session object alone until a save succeeds. btnActivePatientClick
 * flips the active flag. When it inactivates, it attaches the reason code from the list built by
 * getStatusChangeReasonValues. It then sets the status change date, saves through PatientManager
 * and puts a fresh PatientState copy in the session. The select-reason getters read patientDTO's
 * active flag, so they need patientDTO to be non-null.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.PatientDAOException;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.web.backing.enteredit.security.BlindPatientSecureBaseBacking;
import gov.va.med.br.web.common.PatientState;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;
import gov.va.med.br.web.util.PatientUtil;

import java.io.IOException;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.AjaxBehaviorEvent;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@ManagedBean(name = "patientStatusBacking", eager = true)
@ViewScoped
public final class PatientStatusBacking extends BlindPatientSecureBaseBacking {
 
	private static final Logger log = LogManager.getLogger(PatientStatusBacking.class);
	
	private static final long serialVersionUID = -2770941553739765203L;

	/**
	 * Key of the reason picked on the page; btnActivePatientClick compares it with the key of each
	 * code in statusChangeReasonCodes.
	 */
	private long currentStatusChangeReason;
	
	private String currentStatusChangeReasonString;
	/**
	 * Set on the patient as its inactivation/reactivation date on every toggle, in both
	 * directions, even when no date was entered.
	 */
	private Date statusChangeDate;
	
	private String enrollmentDateDisplay;
	
	/**
	 * Written by the constructor and the click handler, but isDisableSelectReason answers from
	 * patientDTO's active flag rather than from this field.
	 */
	private boolean disableSelectReason = true;
	
	private boolean inactivateActivateSelectReason = true;
	
	/**
	 * Filled lazily by getStatusChangeReasonValues and null until that getter has run;
	 * getStatusChangeReasonCodes returns it as it stands.
	 */
	private CodeDTO[] statusChangeReasonCodes;
	
	private String inactivationReactivationReason;
	
	private Date inactivationReactivationDate;
	private String inactivationReactivationDateDisplay;
	
	private PatientDTO patientDTO;
	private PatientDTO[] patientDTOData;
	private UserDTO userDTO;
	
	private CodeDTO newStatusChangeReason;
	
    /**
     * Transient, so it is not serialized with the view-scoped bean; getAppBean fetches it again
     * when the field is null.
     */
    @ManagedProperty("#{applicationBean}")
    private transient ApplicationManagedBean appBean;
    
    /**
     * 
     * @return  The ApplicationManagedBean
     */
    public ApplicationManagedBean getAppBean() {
       // After deserialization or without injection, the field is null, so the application-scoped
       // "applicationBean" attribute is read and cached.
       if (this.appBean == null) {
          this.appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get("applicationBean");
       }
       return this.appBean;
    }

    /**
     * 
     * @param bean:  The ApplicationManagedBean
     */
    public void setAppBean(ApplicationManagedBean bean) {
       this.appBean = bean;
    }
	
	/**
	 * Ajax listener for a patient selection change; does nothing.
	 *
	 */
	
	public void changeSelectedPatient(AjaxBehaviorEvent event) {
	}
	
	/**
	 * Does nothing.
	 *
	 */
	public void setupActivePatientData() {
		
	}
	
	/**
	 *	Toggles the patient's active status and saves the patient.
	 *
	 */
	public void btnActivePatientClick() throws ClassNotFoundException, IOException  {
    	// Get the JSF context.
        FacesContext facesContext = getFacesContext();
        // Snapshot taken before anything changes, so the catch block can restore the patient as it
        // was; copy failures propagate to the caller with nothing changed.
        PatientDTO unsavedPatientDTO = PatientUtil.serializedCopyPatientDTO(patientDTO);
		
		try {
			CodeDTO statusChangeReason = new CodeDTO();
			
	    	// Records the state before the flip: true here means this click inactivates the
	    	// patient.
	    	inactivateActivateSelectReason = patientDTO.getActive();
			// Active to inactive: the reason select is enabled and the code whose key equals
			// currentStatusChangeReason is attached. For example, with codes keyed 3, 5, 7 and a
			// current reason of 5, the code keyed 5 is set. If no key matches, no reason is set,
			// and if several match, the last one wins.
			if (patientDTO.getActive()) {
				patientDTO.setActive(false);
				setDisableSelectReason(false);
				CodeDTO[] statusChangeCodes = this.getStatusChangeReasonCodes()  ;
				for (CodeDTO code: statusChangeCodes) {
					if (code.getKey() == this.getCurrentStatusChangeReason()) {
						statusChangeReason = code;
						patientDTO.setInactivationReactivationReason( statusChangeReason);
					}
				}
				
			} else {
				// Inactive to active: no reason is looked up, and any reason already on the
				// patient stays as it was.
				patientDTO.setActive(true);	
				setDisableSelectReason(true);
			}	
			
			patientDTO.setInactivationReactivationDate(statusChangeDate);
	
			// The current user is read again from the user state and passed along with the patient
			// to the save.
			userDTO = getUserState().getUserInfo();
			// The object returned by the save replaces patientDTO, so the page shows what was
			// stored.
			patientDTO = PatientManager.save(patientDTO, userDTO);
			
        	// A new PatientState puts a copy of the saved patient in the session for other views,
        	// so a later click that fails cannot change the session patient.
        	PatientState pState = new PatientState();
			pState.setPatient(PatientUtil.serializedCopyPatientDTO(patientDTO));
			setPatientState(pState);
			
			facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, 
        				"The patient status was saved.",  ""));
			
		} catch (PatientDAOException | AuditTrailException e) {
			log.error("Error saving patient's status.", e);
			// Restores the pre-click snapshot and recomputes the select flag from it, so the page
			// shows the status as unchanged.
			patientDTO = unsavedPatientDTO;
			setDisableSelectReason(!patientDTO.getActive());
			facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, 
						"Error saving patient's status.",  e.getMessage()));
		}
	}

	/**
	 *	Navigates to the patient status page.
	 *
	 */
	public String btnOkClick() {	
        // Outcome name resolved by the JSF navigation rules.
        return "Show_Patient_Status";
	}
	
	/**
	 *	Navigates to the home page.
	 *
	 */
	public String btnSearchClick() {	
        return "Home_Index";
	}
	
	/**
	 *	Navigates to the home page.
	 *
	 */
	public String btnDoneClick() {	
        return "Home_Index";
	}
	
	/**
	 * With no session patient state, or no patient in it, patientDTO stays null and every field
	 * keeps its default. A failed serialization copy is only logged and also leaves patientDTO
	 * null.
	 */
	public PatientStatusBacking ()  throws DAORetrievalException, DAOConnectionException, AuditTrailException {
		
		if (getPatientState() != null && getPatientState().getPatient() != null) {
		try {
			patientDTO = PatientUtil.serializedCopyPatientDTO(getPatientState().getPatient());	
			// we need to get the current user info
			userDTO = getUserState().getUserInfo();
			// Both flags start from the copied patient's active flag.
			inactivateActivateSelectReason = patientDTO.getActive();
			if (patientDTO.getActive()) {
				setDisableSelectReason(false);
			} else {
				setDisableSelectReason(true);
			}
			
		} catch (ClassNotFoundException | IOException e) {
			log.error("Error instantianting the PatientStatusBacking class", e);
		}	
		
		}
	}

	
	/**
	 * Returns the patient's current active flag instead of the field, so it follows patientDTO
	 * after every toggle or restore.
	 */
	public boolean isInactivateActivateSelectReason() {
		return patientDTO.getActive();
	}

	public void setInactivateActivateSelectReason(
			boolean inactivateActivateSelectReason) {
		this.inactivateActivateSelectReason = inactivateActivateSelectReason;
	}

	public String getInactivationReactivationReason() {
		return inactivationReactivationReason;
	}

	public void setInactivationReactivationReason(
			String inactivationReactivationReason) {
		this.inactivationReactivationReason = inactivationReactivationReason;
	}

	public Date getInactivationReactivationDate() {
		return inactivationReactivationDate;
	}

	public void setInactivationReactivationDate(Date inactivationReactivationDate) {
		this.inactivationReactivationDate = inactivationReactivationDate;
	}

	/**
	 * @return the patientDTO
	 */
	public PatientDTO getPatientDTO() {
		return patientDTO;
	}

	/**
	 * @param patientDTO the patientDTO to set
	 */
	public void setPatientDTO(PatientDTO patientDTO) {
		this.patientDTO = patientDTO;
	}

	/**
	 * @return the patientDTOData
	 */
	public PatientDTO[] getPatientDTOData() {
		return patientDTOData;
	}

	/**
	 * @param patientDTOData the patientDTOData to set
	 */
	public void setPatientDTOData(PatientDTO[] patientDTOData) {
		this.patientDTOData = patientDTOData;
	}

	/**
	 * @return the userDTO
	 */
	public UserDTO getUserDTO() {
		return userDTO;
	}

	/**
	 * @param userDTO the userDTO to set
	 */
	public void setUserDTO(UserDTO userDTO) {
		this.userDTO = userDTO;
	}

	/**
	 * Returns an array of patient status change reason values.
	 * 
	 * @return an array of patient status change reason values.
	 */
	public CodeDTO[] getStatusChangeReasonValues() {
		// Built once per bean: the codes of type "patient_status_change_reason" are fetched, then
		// the first code whose description is exactly "Deceased" is dropped.
		if (statusChangeReasonCodes == null) {
			statusChangeReasonCodes = getAppBean().getValidCodes().getAllCodesOfType("patient_status_change_reason");
			
			// elementCnt ends at the index of the first "Deceased" code, or at the array length
			// when there is none. For example, descriptions [Moved, Deceased, Other] give 1, and
			// the result is [Moved, Other].
			int elementCnt = 0;
			
			//remove status change reason Deceased
			for (CodeDTO c : statusChangeReasonCodes) {
				if(c.getDescription().equals("Deceased")) {
					break;
				}
				elementCnt++;
			}
			
			// An index is removed only when a match was found; ArrayUtils.remove returns a new,
			// shorter array, and only the first "Deceased" entry goes.
			if (elementCnt < statusChangeReasonCodes.length) {
				statusChangeReasonCodes = ArrayUtils.remove(statusChangeReasonCodes, elementCnt);
			}
		}
		
		 return statusChangeReasonCodes;
	}

	/**
	 * @return the statusChangeReasonCodes
	 */
	public CodeDTO[] getStatusChangeReasonCodes() {
		// Returns the cache without loading it, so it is null until getStatusChangeReasonValues
		// has run.
		return statusChangeReasonCodes;
	}

	/**
	 * @param statusChangeReasonCodes the statusChangeReasonCodes to set
	 */
	public void setStatusChangeReasonCodes(CodeDTO[] statusChangeReasonCodes) {
		this.statusChangeReasonCodes = statusChangeReasonCodes;
	}

	
	/**
	 * @param currentStatusChangeReason the currentStatusChangeReason to set
	 */
	public void setCurrentStatusChangeReason(long currentStatusChangeReason) {
		this.currentStatusChangeReason = currentStatusChangeReason;
	}

	/**
	 * @return the currentStatusChangeReason
	 */
	public long getCurrentStatusChangeReason() {
		return currentStatusChangeReason;
	}


	public Date getStatusChangeDate() {
		return statusChangeDate;
	}

	public void setStatusChangeDate(Date statusChangeDate) {
		this.statusChangeDate = statusChangeDate;
	}

	public String getCurrentStatusChangeReasonString() {
		return currentStatusChangeReasonString;
	}

	public void setCurrentStatusChangeReasonString(
			String currentStatusChangeReasonString) {
		this.currentStatusChangeReasonString = currentStatusChangeReasonString;
	}

	public String getEnrollmentDateDisplay() {
		return enrollmentDateDisplay;
	}

	public void setEnrollmentDateDisplay(String enrollmentDateDisplay) {
		this.enrollmentDateDisplay = enrollmentDateDisplay;
	}

	public String getInactivationReactivationDateDisplay() {
		return inactivationReactivationDateDisplay;
	}

	public void setInactivationReactivationDateDisplay(String inactivationReactivationDateDisplay) {
		this.inactivationReactivationDateDisplay = inactivationReactivationDateDisplay;
	}

	@Override
	public PatientState getPatientState() {
		// Reads the patient state straight from the existing session instead of the inherited
		// lookup; getSession(false) does not create a session.
		HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		return (PatientState)ses.getAttribute("SessionPatientState");
	}

	public void setPatientState(PatientState ps) {
		HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Replaces the session-wide patient state that other pages read.
		ses.setAttribute("SessionPatientState", ps);
	}

	/**
	 * @return the disableSelectReason
	 */
	public boolean isDisableSelectReason() {
		// Derived from patientDTO alone: an active patient enables the reason select and an
		// inactive one disables it.
		if (patientDTO.getActive()) {
			return false;
		} else {
			return true;
		}
		
	}

	/**
	 * Gives the same value under the get- accessor form as the is- form.
	 */
	public boolean getDisableSelectReason() {
		return isDisableSelectReason();
	}
	
	/**
	 * @param disableSelectReason the disableSelectReason to set
	 */
	public void setDisableSelectReason(boolean disableSelectReason) {
		this.disableSelectReason = disableSelectReason;
	}

	/**
	 * @return the newStatusChangeReason
	 */
	public CodeDTO getNewStatusChangeReason() {
		return newStatusChangeReason;
	}

	/**
	 * @param newStatusChangeReason the newStatusChangeReason to set
	 */
	public void setNewStatusChangeReason(CodeDTO newStatusChangeReason) {
		this.newStatusChangeReason = newStatusChangeReason;
	}
}
