/*
 * Adds no members of its own; everything comes from BaseDTO.
 */
package gov.va.med.br.dto;

public class LowVisionPatientDTO extends BaseDTO 
{
	

}
