/*
 * Pairs a PCE encounter and a PCE progress note with their identifier strings and the electronic
 * signature result. Both nested DTOs are created on first get, so callers can fill them in place
 * without setting them first. Passing null to a setter means the next get creates a fresh empty
 * one. The three string getters turn null into an empty string.
 */
package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

public class AssessmentTrainingEncounterDTO  extends BaseDTO implements PCEEncounterInterface, PCEProgressNoteInterface
{
    private PCEEncounterDTO encounter = null;
    private PCEProgressNoteDTO progressNote = null;
    private String encounterIEN = "";
    private String progressNoteIEN = "";
    private String electronicSignatureResult = "";

    /**
     * Repeated calls return the same instance until setPCEEncounterDTO replaces it, so edits made
     * through the returned object persist.
     */
    public PCEEncounterDTO getPCEEncounterDTO()
    {
        if (this.encounter == null)
        {
            this.encounter = new PCEEncounterDTO();
        }
        return this.encounter;
    }
    
    public void setPCEEncounterDTO(PCEEncounterDTO encounter)
    {
        this.encounter = encounter;
    }
    
    public PCEProgressNoteDTO getPCEProgressNoteDTO()
    {
        if (this.progressNote == null)
        {
            this.progressNote = new PCEProgressNoteDTO();
        }
        return this.progressNote;
    }
    
    public void setPCEProgressNoteDTO(PCEProgressNoteDTO progressNote)
    {
        this.progressNote = progressNote;
    }

    public String getEncounterIEN()
    {
        return Util.nullToEmpty(this.encounterIEN);
    }
    
    public void setEncounterIEN(String encounterIEN)
    {
        this.encounterIEN = encounterIEN;
    }
    
    public String getProgressNoteIEN()
    {
        return Util.nullToEmpty(this.progressNoteIEN);
    }
    
    public void setProgressNoteIEN(String progressNoteIEN)
    {
        this.progressNoteIEN = progressNoteIEN;
    }

    public String getElectronicSignatureResult()
    {
        return Util.nullToEmpty(this.electronicSignatureResult);
    }
    
    public void setElectronicSignatureResult(String electronicSignatureResult)
    {
        this.electronicSignatureResult = electronicSignatureResult;
    }
}
