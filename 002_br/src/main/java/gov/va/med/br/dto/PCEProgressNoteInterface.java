/*
 * Implementers expose a progress note and an encounter, each through a getter and setter pair.
 */
package gov.va.med.br.dto;

public interface PCEProgressNoteInterface
{
	PCEProgressNoteDTO getPCEProgressNoteDTO();
	
	void setPCEProgressNoteDTO(PCEProgressNoteDTO pceProgressNoteDTO);

	PCEEncounterDTO getPCEEncounterDTO();

	void setPCEEncounterDTO(PCEEncounterDTO encounterDTO);
}
