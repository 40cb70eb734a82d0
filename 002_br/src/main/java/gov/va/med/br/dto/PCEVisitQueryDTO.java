package gov.va.med.br.dto;

/**
 * Empty, and like the locations query class it skips BaseDTO and Serializable.
 */
public class PCEVisitQueryDTO
{

	public PCEVisitQueryDTO()
	{
		super();
	}

}
