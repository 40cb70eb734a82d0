package gov.va.med.br.web.common;

import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.io.Serializable;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The application state information pertaining to a currently selected patient within a user session.
 *
 */
public class PatientState implements Serializable
{
	private static final long serialVersionUID = 3118214350566839377L;
	/**
	 *PatientDTO contains patient info
	 */
	private PatientDTO patient = null;
	
	private static final Logger log = LogManager.getLogger(PatientState.class);


	/**
	 * 
	 * @return patient's primarykey
	 */
	public long getPatientKey()
	{
		// getPatient never returns null, so these delegates only fail on null nested values.
		return (getPatient().getPatientKey());
	}

	/**
	 * 
	 * @return patient's icn number
	 */
	public String getPatientICN()
	{
		return (getPatient().getICN());
	}

	/**
	 * 
	 * @return patient's basic information object (name, dob, ssn, etc.)
	 */
	public PersonBO getPatientInfo()
	{
		return (getPatient().getPatientInfo());
	}

	/**
	 * 
	 * @return patient's birthdate in the format mm/dd/yyyy
	 */
	public String getBirthDateString()
	{
		// For example, a birth date of 7 March 1950 is shown as 03/07/1950.
		return (getPatientInfo().getBirthDateString("MM/dd/yyyy"));
	}

	/**
	 * 
	 * @return PatientDTO containing general patient info
	 */
	public PatientDTO getPatient()
	{
		// An empty PatientDTO stands in until setPatient is called, so callers never see null
		// here.
		if (patient == null)
		{
			patient = new PatientDTO();
		}
		return(patient);
	}

	/**
	 * 
	 * @param patient the patient to set
	 */
	public void setPatient(PatientDTO patient)
	{
		this.patient = patient;
	}
	/**
	 * 
	 * @return institution name of the patient's added institution
	 */	
	public String getPatientAddedInstitutionName()
	{
		// The institution must be present in the application's SDS institution map under this key
		// string. A missing entry yields null, and getName then throws.
		String key = this.getPatient().getPatientAdded().getInstitution().getKeyString();
		return(getAppBean().getSDSInstitutionMap().get(key).getName());
	}
	/**
	 * 
	 * @return Living Arrangement Description
	 */		
	public String getLivingArrangementsDesc()
	{
		long key = this.getPatient().getLivingArrangements().getKey();
		//use the valid codes util to get the description based on the key
		CodeDTO dto = new CodeDTO();
		// Each description lookup uses a fixed code category name ("living_arrangements",
		// "type_of_residence", "major_activity", "vision_loss"). The key must be a valid code in
		// that category.
		dto = gov.va.med.br.web.util.ValidCodesUtil.getValidCode("living_arrangements", key);
		return(dto.getDescription());
	}
	/**
	 * 
	 * @return types of residence description
	 */	
	public String getTypeOfResidenceDesc()
	{
		long key = this.getPatient().getTypeOfResidence().getKey();

		CodeDTO dto = new CodeDTO();
		dto = gov.va.med.br.web.util.ValidCodesUtil.getValidCode("type_of_residence", key);
		return(dto.getDescription());
	}
	/**
	 * 
	 * @return major activity description
	 */	
	public String getMajorActivityDesc()
	{
		long key = this.getPatient().getMajorActivity().getKey();
		
		CodeDTO dto = new CodeDTO();
		dto = gov.va.med.br.web.util.ValidCodesUtil.getValidCode("major_activity", key);
		return(dto.getDescription());
	}
	/**
	 * 
	 * @return primary eye diagnosis
	 */	
	public String getPrimaryEyeDiagnosisDesc()
	{
		long key = this.getPatient().getDiagnoses().getPrimaryEyeDiagnosis().getKey();
		CodeDTO dto = new CodeDTO();
		dto = gov.va.med.br.web.util.ValidCodesUtil.getValidCode("vision_loss", key);
		return(dto.getDescription());		
	}
	/**
	 * 
	 * @return DTO of the logged in user
	 */	
	public UserDTO getUserDTO(){

        // getSession(false) does not create a session, so this needs an existing session holding a
        // UserState under "Security_Userstate". Otherwise it throws.
        HttpSession ses = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        UserState userState = (UserState)ses.getAttribute("Security_Userstate");
         	return 	userState.getUserInfo();

	}		
	/**
	 * 
	 * @return application managed bean
	 */	
	public ApplicationManagedBean getAppBean(){
		// Relies on the application-scoped bean being registered as "applicationBean".
		return(ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");		
	}
}
