package gov.va.med.br.dto;

import java.io.Serializable;

public class PatientAddedDTO extends BaseDTO implements Serializable 
{

	private long patientKey = 0;
	private InstitutionDTO institution;

	public PatientAddedDTO()
	{
		super();
	}
	
	public PatientAddedDTO(long patientKey, InstitutionDTO institution)
	{
		this.patientKey = patientKey;
		this.institution = institution;
	}

	/**
	 * Get the key of the patient
	 * 
	 * @return long containing patient key.
	 */
	public long getPatientKey() 
	{
		return patientKey;
	}

	/**
	 * Set the key of the patient.
	 * 
	 * @param long containing patient key.
	 */
	public void setPatientKey(long patientKey) 
	{
		this.patientKey = patientKey;
	}

	/**
	 * Get the patient's institution. If null, create new (empty) one.
	 * 
	 * @return InstitutionDTO.
	 */
	public InstitutionDTO getInstitution()
	{
		// Lazily creates an empty InstitutionDTO, so this never returns null. Later calls share
		// that instance, including after setInstitution(null).
		if (null == institution)
		{
			institution = new InstitutionDTO();
		}
		return institution;
	}

	/**
	 * Set the patient's institution.
	 * 
	 * @param institution
	 */
	public void setInstitution(InstitutionDTO institution)
	{
		// Null is accepted here; the getter replaces it on the next read.
		this.institution = institution;
	}

}
