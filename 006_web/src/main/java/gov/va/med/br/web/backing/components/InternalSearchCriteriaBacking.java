/*
 * Backs the internal patient search. validateInputData gates the last name, first name and SSN
 * criteria, btnSearchClick sends them as partial values to PatientManager.search and shows the
 * rows in a table, and btnSelectClick picks the chosen row from the flash or the selectedPatient
 * field. A deceased or inactive patient first gets a confirmation dialog, whose Yes calls
 * confirmYes. Selection then loads the full record, merges demographics through PSDMerge and
 * stores a new PatientState in the HTTP session under SessionPatientState, which other beans read.
 */
package gov.va.med.br.web.backing.components;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.bo.CodeBO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.PatientSearchDTO;
import gov.va.med.br.dto.PatientSearchResultDTO;
import gov.va.med.br.exception.PatientDAOException;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.psd.objectMerge.PSDMerge;
import gov.va.med.br.psd.objectMerge.PatientNotFoundInPsdException;
import gov.va.med.br.web.backing.enteredit.security.PatientStatusSecureBaseBacking;
import gov.va.med.br.web.common.PatientState;
import gov.va.med.br.web.util.PipedDeepCopy;
import gov.va.med.br.web.util.ValidCodesUtil;

import java.util.Arrays;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.DataModel;
import javax.faces.model.ListDataModel;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.PrimeFaces;

@ManagedBean(name="internalSearchCriteriaBacking", eager=true)
@ViewScoped
public final class InternalSearchCriteriaBacking extends PatientStatusSecureBaseBacking {	

	private static final long serialVersionUID = 114172650683461355L;
	private static final Logger log = LogManager.getLogger(InternalSearchCriteriaBacking.class);
	
	private String lastName;
	private String firstName;
	private String ssn;
	private DataModel<PatientSearchResultDTO> patients;
	private PatientSearchResultDTO selectedPatient;
	/**
	 * True only after a successful search; failed validation or a failed search sets it back to
	 * false, which hides the results table.
	 */
	private Boolean showTable = false;
	private String patientSelected;
	private String patientWarnMsg;
	
	public String btnOkClick() {
		return "Home_Index";
	}
	
 	/**
 	 * Runs when the view is built, so patientSelected reflects the patient held in the session at
 	 * that moment; later selections do not update it.
 	 */
 	public InternalSearchCriteriaBacking() {
		PatientState patientState = getPatientState();
		if(patientState != null){
			patientSelected =  String.valueOf(patientState.getPatientKey());
		}
	}

	public void btnSearchClick(){
		if(!validateInputData()){
			this.setPatients(new ListDataModel<PatientSearchResultDTO>());
			showTable = false;
			return;
		}
		PrimeFaces.current().executeScript("PF('statusDialog').show();");
		PatientSearchResultDTO[] patients = null;
		try {
			PatientSearchDTO patientSearchDto = new PatientSearchDTO();
			patientSearchDto.setPartialLastName(lastName);
			patientSearchDto.setPartialFirstName(firstName);
			patientSearchDto.setPartialSSN(ssn);
			CodeBO codeBO = new CodeBO();
			patientSearchDto.setPatientType(codeBO);
			patients = PatientManager.search(patientSearchDto, getCurrentUser());
			// An empty result array still sets showTable to true, so the table appears with no
			// rows.
			this.setPatients(new ListDataModel<PatientSearchResultDTO>(Arrays.asList(patients)));
			showTable = true;
			// Inputs are cleared only on success, so a rejected or failed search keeps what the
			// user typed.
			resetFields();	
		} catch (PatientDAOException | AuditTrailException e) {
			log.error("Error retrieving patient",e);
			this.setPatients(new ListDataModel<PatientSearchResultDTO>());
			showTable = false;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error retrieving patient", ""));
		}
		// Sits after the try/catch so the status dialog closes both on success and after either
		// caught exception is logged.
		PrimeFaces.current().executeScript("PF('statusDialog').hide();");
	}
	
	/**
	 * btnSelectClick button method. 
	 */
	public void btnSelectClick() {
		// A row passed through the flash under selectedPatient replaces the field; without one,
		// the field keeps its earlier value.
		if((PatientSearchResultDTO)getFlash().get("selectedPatient") != null) {
			selectedPatient = (PatientSearchResultDTO)getFlash().get("selectedPatient");
		}
		// The deceased test runs first, so a patient who is both deceased and inactive gets the
		// deceased message; in both cases the method stops here and selection waits for
		// confirmYes.
		if(selectedPatient != null && selectedPatient.getPatientInfo().getDateOfDeath() != null) {
			patientWarnMsg = "The patient you have selected is deceased. Select Yes to continue?";
			PrimeFaces.current().executeScript("PF('confirmDialog').show();document.getElementById('mainForm:internalPatientSearch:confDialog').focus();return;");
			return;
		} else if(selectedPatient != null && !selectedPatient.isActive()) { 
			patientWarnMsg = "The patient you have selected is inactive. Select Yes to continue?";
			PrimeFaces.current().executeScript("PF('confirmDialog').show();document.getElementById('mainForm:internalPatientSearch:confDialog').focus();return;");
			return;
		}
		// Reached only when neither warning applied, which includes the case of no patient at all.
		if(selectedPatient == null) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Please select a patient", ""));
			return;
		}
		setSeletedPatient();
	}
	
	/*
	 * null check for viewing deceased or unregistered patient
	 */
	public boolean getDeceased() {
		// The date of death comes from the field, is then overridden by a flash patient if one is
		// present, otherwise by the session patient; for example, with no flash entry and a living
		// session patient, a deceased patient in the field still gives false. A flash patient is
		// also stored into selectedPatient.
		Date dod = null;
		if(selectedPatient != null) {
			dod = selectedPatient.getPatientInfo().getDateOfDeath();
		}
		if((PatientSearchResultDTO)getFlash().get("selectedPatient") != null) {
			selectedPatient = (PatientSearchResultDTO)getFlash().get("selectedPatient");
			dod = selectedPatient.getPatientInfo().getDateOfDeath();
		} else if (getPatientState() != null && getPatientState().getPatient() != null) {
			dod = getPatientState().getPatient().getPatientInfo().getDateOfDeath();
		}
		return dod != null;
	}
	
	/*
	 * if this patient is unregistered, make the proper calls
	 */
	public void btnOkUnregisteredClick() {
		PrimeFaces.current().executeScript("PF('unregisteredDialog').show();document.getElementById('mainForm:internalPatientSearch:unregDialog').focus();");
	}
	
	/*
	 * if this patient is deceased, make the proper calls
	 */
	public void btnOkDeceasedClick() {
		// Same order as getDeceased without the field fallback: flash patient first, then the
		// session patient; the dialog opens only when that patient has a date of death.
		Date dod = null;
		if((PatientSearchResultDTO)getFlash().get("selectedPatient") != null) {
			selectedPatient = (PatientSearchResultDTO)getFlash().get("selectedPatient");
			dod = selectedPatient.getPatientInfo().getDateOfDeath();
		} else if (getPatientState() != null && getPatientState().getPatient() != null) {
			dod = getPatientState().getPatient().getPatientInfo().getDateOfDeath();
		}
		if(dod != null) {
			PrimeFaces.current().executeScript("PF('deceasedDialog').show();document.getElementById('mainForm:internalPatientSearch:decDialog').focus();");
			return;
		}
		
	}
	
	/**
	 * confirmYes button method.
	 *
	 */
	public void confirmYes() {
		PrimeFaces.current().executeScript("PF('confirmDialog').hide();");
		// Relies on selectedPatient still holding the row chosen in btnSelectClick, which the
		// view-scoped bean keeps across requests of the same view.
		setSeletedPatient();	
	}
	
	/**
	 * confirmNo button method.
	 *
	 */
	public void confirmNo() {
		// Only closes the dialog; selectedPatient and the session patient stay unchanged.
		PrimeFaces.current().executeScript("PF('confirmDialog').hide();");
	}
	
	/**
	 * Set the selected patient.
	 * 
	 * 
	 */
	private void setSeletedPatient() {
		// A new PatientState is always built and stored at the end, so the previous selection is
		// replaced even when the lookup fails.
		PatientState pState = new PatientState();
		PatientDTO[] patients = null;
		try {
			log.debug("selected patient ICN ="+selectedPatient.getICN());
			// Looks up by patient key with an empty ICN; a caught failure is only logged and
			// leaves patients null, which sends control to the fallback branch.
			patients = PatientManager.getByKeyOrICN(selectedPatient.getPatientKey(), "", getCurrentUser());
		} catch (PatientDAOException | AuditTrailException e) {
			log.error("Error retrieving patient",e);
		}
		if (patients != null && patients.length > 0) {
			CodeDTO[] maritalStatusValidCodes = null;
			maritalStatusValidCodes = ValidCodesUtil.getMaritalStatuses();
			PSDMerge psdMerge = new PSDMerge();
			try {
				// updateDemographics receives the value returned by PipedDeepCopy.copy instead of
				// patients[0], which is kept as the fallback record below.
				PatientDTO copy = (PatientDTO) PipedDeepCopy.copy(patients[0]);
				PatientDTO p = psdMerge.updateDemographics(copy, getCurrentUser(), getCurrentUser().getInstitutionCurrent().getStationNumber(), maritalStatusValidCodes);
				// A merge result whose first, middle and last names are all exactly empty strings
				// is discarded for the stored record; a null name does not equal an empty string,
				// so it does not trigger this.
				if("".equals(p.getPatientInfo().getFirstName()) && "".equals(p.getPatientInfo().getMiddleName()) && "".equals(p.getPatientInfo().getLastName()))
					pState.setPatient(patients[0]);
				else
					pState.setPatient(p);
			} catch (PatientNotFoundInPsdException e) {
				log.error("Patient not found when performing merge.");
				pState.setPatient(patients[0]);
			}
		} else {
			// Fallback when the lookup returned nothing or failed: a minimal record carrying only
			// the key, patient info and ICN from the search row.
			patients = new PatientDTO[1];
			patients[0] = new PatientDTO(selectedPatient.getPatientKey());
			patients[0].setPatientInfo(selectedPatient.getPatientInfo());
			patients[0].setICN(selectedPatient.getICN());
			pState.setPatient(patients[0]);
		}	
		setPatientState(pState);
	}
	/**
	 * resetFields method.
	 *
	 */
	public void resetFields(){
		// Fields become null rather than empty strings; results and selection are left untouched.
		lastName = null;
		firstName = null;
		ssn = null;
	}
	
	/**
	 *  The IOC for JSF builds a form comprising a series of tests:
	 *  The search can always be implemented with the full SSN; 
	 *  if that is missing, the search MUST include at least 2 initial chars of the last-name 
	 *  OR the 4 least significant digits of the social-security-number 
	 *  together with the first letter of the last-name.
	 * 
	 * @return is valid 
	 */

	public boolean validateInputData() {
		// Throws instead of returning false because every failure path needs the context to post
		// its message.
		FacesContext fc = FacesContext.getCurrentInstance();
		if (fc == null)
			throw new IllegalStateException("Could not get current FacesContext instance");
		
		String errMsg = "<html><ul><li>You must specify the full Social Security Number</li><li>OR</li><li>At least the first letter of the Last Name AND</li><li>the last 4 digits of the Social Security Number</li><li>OR</li><li>At least the first 2 letters of the Last Name</li></ul></html>";
		
		// Fails with the combined help message when all three fields are null or all three are
		// empty; the checks after this call length() on each field.
		if ( (lastName == null&&firstName == null&&ssn == null) || (lastName.length() == 0 && firstName.length() == 0 && ssn.length() == 0))
		{
			/** error message #1 **/
			fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, errMsg,""));
			return false;
		}
		// Names are checked only when non-empty, because isValidPersonName rejects the empty
		// string.
		if (lastName.length() > 0 && !isValidPersonName(lastName))
		{
			fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Last Name must contain only letters, apostrophes and hyphens",""));
			return false;
		}
		if (firstName.length() > 0 && !isValidPersonName(firstName))
		{
			fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "First Name must contain only letters, apostrophes and hyphens",""));
			return false;
		}
		if( ssn.length() > 0) {
			 try{
				 // Used only as a digits test and the value is discarded; any nine-digit SSN fits
				 // in an int, so a full SSN parses.
				 Integer.parseInt(ssn);
			 } catch(NumberFormatException nfe) {
				 fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Social Security Number must contain only numbers",""));
				 return false;
			 }
		}
		// Passes when the SSN has exactly 9 characters, or the last name has at least 1 letter
		// with at least 4 SSN digits, or the last name has at least 2 letters: SSN 123456789 alone
		// passes, S with 1234 passes, SM alone passes, S with 12 fails, a first name alone fails.
		if(ssn.length() != 9 && (lastName.length() < 1 || ssn.length() < 4) && lastName.length() < 2) {
			/** error message #2 **/
			fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, errMsg,"") );
			return false;
		}
		else {
			return true;
		}
	}  
	
	public boolean isValidPersonName(String name) {
		// The whole name must match a class of ASCII letters plus the listed punctuation; the +
		// needs at least one character, so an empty name fails, as do accented letters.
		if(name.matches("^[a-zA-Z-' '',]+$"))
		    return true;
		else
			return false;
	}

	public void btnResetClick(ActionEvent event){
		resetFields();
	}
	
	//getters and setters
	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public DataModel<PatientSearchResultDTO> getPatients(){
		return patients;
	}
	
	public void setPatients(DataModel<PatientSearchResultDTO> patients){
		this.patients = patients;
	}

	public Boolean getShowTable() {
		return showTable;
	}

	public void setShowTable(Boolean showTable) {
		this.showTable = showTable;
	}
	
	public String getPatientSelected() {
		return patientSelected;
	}

	public void setPatientSelected(String patientSelected) {
		this.patientSelected = patientSelected;
	}
	
	/**
     * Retrieves the Patient Selected from the Session Scope
     * 
     * @return the Patient Selected
     */
	@Override
	public PatientState getPatientState(){
		// getSession(false) does not create a session; the result is null until some code stores a
		// PatientState under SessionPatientState.
		HttpSession ses = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		return (PatientState)ses.getAttribute("SessionPatientState");
	}

    /**
     * Sets the Patient Selected in the Session Scope 
     * 
     * @param ps the PatientState containing the selected patient
     */
    public void setPatientState(PatientState ps) {
		HttpSession ses = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		// Overwrites the attribute that getPatientState here and CurrentPatientBacking both read.
		ses.setAttribute("SessionPatientState", ps);
    }
    
	/**
	 * @return string for warning dialog message
	 */
	public String getPatientWarnMsg() {
		// Holds the deceased or inactive warning that btnSelectClick sets for the confirmation
		// dialog.
		return patientWarnMsg;
	}

	/**
	 * @param patientWarnMsg string for warning dialog message
	 */
	public void setPatientWarnMsg(String patientWarnMsg) {
		this.patientWarnMsg = patientWarnMsg;
	}
}
