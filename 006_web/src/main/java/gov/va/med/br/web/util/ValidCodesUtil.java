package gov.va.med.br.web.util;

import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;

/**
 * Utility class for working with the Vaild Codes.
 *
 */
public class ValidCodesUtil {

	/**
	 * Get the Valid Code DTO by type and key.
	 * 
	 * @param type
	 * @param key
	 * @return
	 */
	public static CodeDTO getValidCode(String type, long key) {
		// Works only during a JSF request: outside one getCurrentInstance() returns null and this
		// line throws. The bean comes from the application map under "applicationBean", the key
		// every method here uses.
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		CodeDTO dto = appBean.getValidCodes().getValidCodeDTOByTypeAndKey(type, key);
		// Callers never receive null; an unknown type and key yields a new, empty CodeDTO.
		if(dto == null){
			dto = new CodeDTO();
		}
		return dto;
	}
	
	/**
	 * Get the Valid Code status description by type and key.
	 * 
	 * @param type
	 * @param key
	 * @return
	 */
	public static String getValidCodeDescription(String type, long key) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		CodeDTO dto = appBean.getValidCodes().getValidCodeDTOByTypeAndKey(type, key);
		// An unknown type and key returns the description of a new CodeDTO instead of failing.
		if(dto == null){
			dto = new CodeDTO();
		}
		return dto.getDescription();
	}

	/**
	 * Get the eye diseases
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getEyeDiseases(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		// Each getter from here on selects one code type by its literal name, and the sorted flag
		// is passed through unchanged.
		return appBean.getValidCodes().getAllCodesOfType("vision_loss", sorted);
	}
	
	/**
	 * Get the VIST eligible values
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getVISTEligibleValues(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("vist_eligible", sorted);
	}
	
	/**
	 * Get the benefit check list answer values
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getBenefitsCheckListAnswerValues(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("benefits_checklist_answer", sorted);
	}
	
	/**
	 * Get the referral source values
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getReferralSourceValues(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("referral_source", sorted);
	}
	
	/**
	 * Get the major activity values
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getMajorActivityValues(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("major_activity", sorted);
	}
	
	/**
	 * Get the vaEntitlement values
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getVaEntitlementValues(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("va_entitlement", sorted);
	}

	/**
	 * Get the living arrangments
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getLivingArrangements(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("living_arrangements", sorted);
	}

	/**
	 * Get the residence types
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getResidenceTypes(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("type_of_residence", sorted);
	}

	/**
	 * Get the SMC Ratings
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getSMCRatings(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("smc_rating", sorted);
	}
	
	/**
	 * Get the pargraph levels
	 * 
	 * @param sorted - true for sorted list
	 * @return
	 */
	public static CodeDTO[] getParagraphLevels(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("paragraph_level", sorted);
	}	

	/**
	 * Return the the BRTraining data
	 * @param sorted
	 * @return
	 */
	public static CodeDTO[] getBRTrainingTypes(boolean sorted) {
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		return appBean.getValidCodes().getAllCodesOfType("br_training_type", sorted);		
	}
	
	/**
	* Get the Marital States
	* 
	* @return
	*/
	public static Map<Long, String> getMaritalStatusMap()
	{
		// Maps each marital status key to its description; HashMap iteration order is unspecified,
		// and a repeated key keeps the last description read.
		Map<Long, String> maritalStatus = new HashMap<>();
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		CodeDTO[] codes = appBean.getValidCodes().getAllCodesOfType("marital_status", false);
		for(CodeDTO code : codes)
		{
			maritalStatus.put(code.getKey(), code.getDescription());
		}
		return maritalStatus;		
	}
	
	/**
	* Get the Marital States
	* 
	* @return
	*/
	public static CodeDTO[] getMaritalStatuses()
	{
		ApplicationManagedBean appBean = (ApplicationManagedBean) FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().get("applicationBean");
		// Always requested unsorted, and the array from getAllCodesOfType is returned as is.
		CodeDTO[] codes = appBean.getValidCodes().getAllCodesOfType("marital_status", false);
		return codes;
	}

}
