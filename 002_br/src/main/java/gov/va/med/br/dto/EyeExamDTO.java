/*
 * Carries an eye exam key with its exam data, patient division and create/modify record.
 * Constructors and getters replace a missing exam, division or create/modify object with a new
 * empty one. As a result, callers that read through the getters never receive null for these
 * three, even after the no-arg or key-only constructor.
 */
package gov.va.med.br.dto;

import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.bo.EyeExamBO;

import java.io.Serializable;

public final class EyeExamDTO extends BaseDTO implements Serializable
{
	private long eyeExamKey;
	private EyeExamBO eyeExam;
	private PatientDivisionDTO patientDivision; 
	/**
	 * Set only by the full constructor or lazily by getCreateModify, since the class has no setter
	 * for it.
	 */
	private CreateModifyBO createModify;
	
	public EyeExamDTO() {}

	public EyeExamDTO(long theEyeExamKey) {
		// this DTO only has a key
		eyeExamKey = theEyeExamKey;
	}

	/**
	 * Each null argument is replaced with a new empty object, so an instance built this way holds
	 * no null references; a given division is stored through setPatientDivision.
	 */
	public EyeExamDTO(long theEyeExamKey, EyeExamBO theEyeExamBO,
				PatientDivisionDTO thePatientDivision, CreateModifyBO theCreateModify) 
	{
		eyeExamKey = theEyeExamKey;

		if ( theEyeExamBO == null ) {
			eyeExam = new EyeExamBO();
		} else {
			eyeExam = theEyeExamBO;
		}
		if ( thePatientDivision == null ) {
			patientDivision = new PatientDivisionDTO();
		} else {
			setPatientDivision( thePatientDivision );
		}
		if ( theCreateModify == null ) {
			createModify = new CreateModifyBO();
		} else {
			createModify = theCreateModify;
		}
	}

	/**
	 * @return Returns the eyeExamKey.
	 */
	public long getEyeExamKey() {
		return eyeExamKey;
	}

	/**
	 * @return Returns the eyeExam.
	 */
	public EyeExamBO getEyeExam() {
		// A key-only construction or setEyeExam(null) leaves the field null, so it is filled here
		// on first read.
		if ( eyeExam == null ){
			eyeExam = new EyeExamBO();
		}
		return eyeExam;
	}

	/**
	 * @param theEyeExamBO The eyeExam to set.
	 */
	public void setEyeExam(EyeExamBO theEyeExamBO) {
		eyeExam = theEyeExamBO;
	}

	/**
	 * @return Returns the patientDivision.
	 */
	public PatientDivisionDTO getPatientDivision() {
		if (patientDivision == null) {
			patientDivision = new PatientDivisionDTO();
		}
		return patientDivision;
	}

	/**
	 * @param thePatientDivision the patientDivision to set.
	 */
	public void setPatientDivision(PatientDivisionDTO thePatientDivision) {
		patientDivision = thePatientDivision;
	}

	/**
	 * @return Returns the createModify.
	 */
	public CreateModifyBO getCreateModify() {
		if (createModify == null) {
			createModify = new CreateModifyBO();
		}
		return createModify;
	}

}
