package gov.va.med.br.web.common;

import gov.va.med.br.dto.ReferralDTO;

import java.io.Serializable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Object class for modifying a referral by patient.
 *
 */
public class ModifyReferralByPatient implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * the referral being shown
	 */
	private ReferralDTO referralDTO = null;		
	
	private static final Logger log = LogManager.getLogger(ModifyReferralByPatient.class);
	
	
	/**
	 * 
	 *	get the referral information
	 *	@return referralDTO	Return referralDTO
	 */	
	public ReferralDTO getReferralDTO()
	{
		// Lazily creates an empty DTO, so this getter never returns null.
		if (referralDTO == null){
			referralDTO = new ReferralDTO();
		}
		return(referralDTO);		
	} 
	
	/**
	 * 
	 *	set the referral information	
	 *	@param referralDTO DTO Object holding the referral
	 */	
	public void setReferralDTO(ReferralDTO referralDTO)
	{
		this.referralDTO = referralDTO;		
	}

	/**
	 * 
	 * showing the referral's admit date in lower case
	 * 
	 * @return String
	 */
	public String getCreatedDate()
	{		 	
		// Unlike getReferralDTO, these display getters read the field directly. They need a
		// referral set or created first, and each nested value must be non-null or the call
		// throws.
		return referralDTO.getAdmitDateString().toLowerCase();		
	}

	/**
	 * 
	 * showing the patient name 
	 * 
	 * @return String
	 */
	public String getPatientName()
	{	
		return referralDTO.getPatientName().toString();		
	}

	/**
	 * 
	 * showing the referral's priority level
	 * 
	 * @return String
	 */
	public String getPriorityLeve()
	{
		return referralDTO.getPriorityLevel().toString();		
	}

	/**
	 * 
	 * showing the referral type
	 * 
	 * @return String
	 */
	public String getReferralType()
	{
		return referralDTO.getReferralType().toString();
	}

	/**
	 * 
	 * showing the referral's current status
	 * 
	 * @return String
	 */
	public String getStatus()
	{
		return referralDTO.getCurrentStatusDescription();		
	}

	/**
	 * 
	 * showing days since the referral was created
	 * 
	 * @return int
	 */
	public int getDaysSinceReferralRecieved()
	{	
		// Computed by the DTO itself, not here.
		return referralDTO.getDaysFromCreateToToday();		
	}

	/**
	 * 
	 * showing the institution the patient was referred to
	 * 
	 * @return String
	 */
	public String getReferredToInstitution()
	{
		return referralDTO.getReferredToInstitution().toString();		
	}	
}
