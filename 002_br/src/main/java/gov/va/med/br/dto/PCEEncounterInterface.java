/*
 * Lets a holder expose and replace one encounter DTO and one progress note DTO, through paired
 * getters and setters.
 */
package gov.va.med.br.dto;

public interface PCEEncounterInterface {

	public abstract PCEEncounterDTO getPCEEncounterDTO();
	public abstract void setPCEEncounterDTO(PCEEncounterDTO encounter);

	public abstract PCEProgressNoteDTO getPCEProgressNoteDTO();
	public abstract void setPCEProgressNoteDTO(PCEProgressNoteDTO note);

}
