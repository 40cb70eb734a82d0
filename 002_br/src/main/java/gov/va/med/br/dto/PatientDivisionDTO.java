/*
 * Links a patient key to a division record through its own key, a division code and an
 * institution. The division and institution getters create an empty object on the first call that
 * finds the field null. Callers therefore get a non-null value, and later changes they make apply
 * to the stored instance.
 */
package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * Information that relates the patient to the division.
 *
 */
public final class PatientDivisionDTO extends BaseDTO implements Serializable

{
	private long patientDivisionKey;
	private long patientKey;
	private CodeDTO division;
	private InstitutionDTO institution;
	
	public PatientDivisionDTO() {
	}
	
	public PatientDivisionDTO(long patientDivisionKey) {
		this.patientDivisionKey = patientDivisionKey;
	}
	
	public PatientDivisionDTO(long patientDivisionKey, long patientKey, InstitutionDTO institution) {
		this.patientDivisionKey = patientDivisionKey;
		setPatientKey(patientKey);
		this.institution = institution;
	}


	public long getPatientDivisionKey() {
		return patientDivisionKey;
	}


	public void setPatientDivisionKey(long patientDivisionKey) {
		this.patientDivisionKey = patientDivisionKey;
	}


	public long getPatientKey() {
		return patientKey;
	}


	public void setPatientKey(long patientKey) {
		this.patientKey = patientKey;
	}

	/**
	 * The division field has no setter and is assigned only here, so this lazily created CodeDTO
	 * is the way it gets filled.
	 */
	public CodeDTO getDivision() {
		if (division == null) {
			division = new CodeDTO();
		}
		return division;
	}


	public InstitutionDTO getInstitution() {
		if (institution == null) {
			institution = new InstitutionDTO();
		}
		return institution;
	}


	public void setInstitution(InstitutionDTO institution) {
		this.institution = institution;
	}
	
	
}
