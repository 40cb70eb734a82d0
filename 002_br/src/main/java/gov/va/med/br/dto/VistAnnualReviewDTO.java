package gov.va.med.br.dto;

import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.bo.VistAnnualReviewBO;

import java.io.Serializable;

/**
 * Domain object that contains information about an instance of VistAnnualReviewBO for 1 specific PatientDivisionBO. 
 *
 */
public class VistAnnualReviewDTO extends BaseDTO implements Serializable {
	/**
	 * Fixed serialization id. Serializing this object also serializes the objects it refers to.
	 */
	private static final long serialVersionUID = 6223470321085043479L;

	//--------------------------------------------------------------------------------
	//	Private Data Members
	//--------------------------------------------------------------------------------
	
	private long vistAnnualReviewKey = 0;
	private VistAnnualReviewBO vistAnnualReview;
	private PatientDivisionDTO patientDivision;
	private CreateModifyBO createModify;
	
	//--------------------------------------------------------------------------------
	//	Constructors
	//--------------------------------------------------------------------------------

	public VistAnnualReviewDTO() {
		
	}
	
	/**
	 * @param aVistAnnualReviewKey
	 */
	public VistAnnualReviewDTO(long aVistAnnualReviewKey) {
		// Only the key is set; the other fields stay null until a getter creates them or the full
		// constructor is used.
		vistAnnualReviewKey = aVistAnnualReviewKey;
	}

	/**
	 * @param aVistAnnualReviewKey
	 * @param aVistAnnualReview
	 * @param aPatientDivision
	 * @param aCreateModify
	 */
	public VistAnnualReviewDTO(	long aVistAnnualReviewKey,
								VistAnnualReviewBO aVistAnnualReview,
	                            PatientDivisionDTO aPatientDivision,
	                            CreateModifyBO aCreateModify)
	{
		// There are no setters, so these constructors are the only way to set the fields.
		vistAnnualReviewKey = aVistAnnualReviewKey;
		vistAnnualReview	= aVistAnnualReview;
		patientDivision     = aPatientDivision;
		createModify		= aCreateModify;
	}

	//--------------------------------------------------------------------------------
	//	Accessors/Mutators
	//--------------------------------------------------------------------------------

	
	/**
	 * 
	 * @return  The vistAnnualReview key.
	 */
	public long getVistAnnualReviewKey() {
		return (vistAnnualReviewKey);
	}
	

	/**
	 * Returns the vistAnnualReview object associated with this PatientDivision
	 */
	public VistAnnualReviewBO getVistAnnualReview() {
		// Created on first access, so this getter never returns null, although the object it
		// returns may be empty.
		if (vistAnnualReview == null) {
			vistAnnualReview = new VistAnnualReviewBO();
		}
		return (vistAnnualReview);
	}
	

	/**
	 * Returns the PatientDivision for this vist annual review
	 */
	public PatientDivisionDTO getPatientDivision() {
		// Same lazy creation as getVistAnnualReview, so this getter never returns null.
		if (patientDivision == null) {
			patientDivision = new PatientDivisionDTO();
		}
		return (patientDivision);
	}

	/**
	 * Returns the CreateModify object associated with this PatientDivision
	 */
	public CreateModifyBO getCreateModify() {
		// Unlike the other getters, this one can return null when the constructor was given none.
		return (createModify);
	}
}
