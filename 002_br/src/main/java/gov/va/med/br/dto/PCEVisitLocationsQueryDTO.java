/*
 * Stateless query class that, unlike most DTOs here, extends neither BaseDTO nor Serializable.
 */
package gov.va.med.br.dto;

public class PCEVisitLocationsQueryDTO
{

	public PCEVisitLocationsQueryDTO()
	{
		super();
	}

}
