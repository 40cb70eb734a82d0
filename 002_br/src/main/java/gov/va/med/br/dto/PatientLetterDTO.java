/*
 * Pairs one letter with the patients it applies to. The patients array starts empty, but
 * setPatients stores whatever it is given, null included.
 */
package gov.va.med.br.dto;

public class PatientLetterDTO extends BaseDTO {
	
	private LetterDTO letter;
	private PatientSearchResultDTO[] patients = new PatientSearchResultDTO[0];

	public PatientSearchResultDTO[] getPatients() {
		return patients;
	}

	public void setPatients(PatientSearchResultDTO[] patients) {
		this.patients = patients;
	}

	public LetterDTO getLetter() {
		return letter;
	}

	public void setLetter(LetterDTO l) {
		this.letter = l;
	}

}
