package gov.va.med.br.dto;

import java.io.Serializable;

/**
 *  DTO for an encounter; currently holds no fields of its own.
 */
public class EncounterDTO extends BaseDTO implements Serializable
{
    /**
     *  Constructor
     */
    public EncounterDTO()
    {
    }
}
