package gov.va.med.br.dto;

/**
 * Holds the patient whose visits are asked for. Like the locations query class it skips BaseDTO
 * and Serializable.
 */
public class PCEVisitQueryDTO
{
	private PatientDTO queryPatient;

	public PCEVisitQueryDTO()
	{
		super();
	}

	public PatientDTO getQueryPatient()
	{
		return queryPatient;
	}

	public void setQueryPatient(PatientDTO queryPatient)
	{
		this.queryPatient = queryPatient;
	}

}
