package gov.va.med.br.dto;

import gov.va.med.br.bo.NotesBO;

import java.io.Serializable;

/**
 * Keys default to 0 when a constructor does not set them. notesKey has no setter, so it is fixed
 * once constructed.
 */
public class NotesDTO extends BaseDTO implements Serializable
{
	private long notesKey = 0;
	private long noteTypeKey = 0;
	private long patientKey = 0;
	private NotesBO notes = null;

	public NotesDTO() {
		super();
	}

	/**
	 * Leaves notes null; getNotes creates an empty one on first call.
	 */
	public NotesDTO(long theNotesKey) {
		notesKey = theNotesKey;
	}

	/**
	 * Creates a new instance of NotesDTO.
	 */
	public NotesDTO(long theNotesKey, long theNoteTypeKey)
	{
		notesKey = theNotesKey;
		noteTypeKey = theNoteTypeKey;
	}

	/**
	 * Creates a new instance of NotesDTO.
	 */
	public NotesDTO(long theNotesKey, long theNoteTypeKey, NotesBO theNotes)
	{
		notesKey = theNotesKey;
		noteTypeKey = theNoteTypeKey;
		notes = theNotes;
	}

	/**
	 * Creates a new instance of NotesDTO.
	 */
	public NotesDTO(long theNotesKey, long theNoteTypeKey, long thePatientKey, NotesBO theNotes)
	{
		notesKey = theNotesKey;
		noteTypeKey = theNoteTypeKey;
		patientKey = thePatientKey;
		notes = theNotes;
	}

	/**
	 * @return Returns the notesKey.
	 */
	public long getNotesKey() {
		return notesKey;
	}

	/**
	 * @return Returns the noteTypeKey.
	 */
	public long getNoteTypeKey() {
		return noteTypeKey;
	}

	/**
	 * @param theNoteTypeKey
	 *            The noteTypeKey to set.
	 */
	public void setNoteTypeKey(long theNoteTypeKey) {
		this.noteTypeKey = theNoteTypeKey;
	}

	/**
	 * @return Returns the patientKey.
	 */
	public long getPatientKey() {
		return patientKey;
	}

	/**
	 * @param thePatientKey
	 *            The patientKey to set.
	 */
	public void setPatientKey(long thePatientKey) {
		this.patientKey = thePatientKey;
	}

	/**
	 * @return Returns the notes.
	 */
	public NotesBO getNotes() {
		// Callers never get null, even when a constructor was passed null.
		if ( notes == null ) {
			notes = new NotesBO();
		}
		return notes;
	}

}
