/*
 * Empty serializable DTO that adds no fields or methods to BaseDTO.
 */
package gov.va.med.br.dto;

import java.io.Serializable;

public class PCETiuDocumentTypeDTO extends BaseDTO implements Serializable 
{

}
