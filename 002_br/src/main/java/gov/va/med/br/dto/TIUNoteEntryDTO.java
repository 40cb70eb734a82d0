package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;

/**
 * One entry of a VistA TIU note title list: the note IEN and its name. Entries sort by name, then
 * by IEN.
 */
public class TIUNoteEntryDTO extends BaseDTO implements Comparable<TIUNoteEntryDTO>, Serializable {

	private static final long serialVersionUID = 1L;

	private String tiuNoteIEN = "";
	private String tiuNotename = "";

	public TIUNoteEntryDTO() {
		super();
	}

	public void setTiuNoteIEN(String tiuNoteIEN) {
		this.tiuNoteIEN = tiuNoteIEN;
	}

	public void setTiuNotename(String tiuNotename) {
		this.tiuNotename = tiuNotename;
	}

	@Override
	public int compareTo(TIUNoteEntryDTO other) {
		int result = Util.nullToEmpty(tiuNotename).compareToIgnoreCase(Util.nullToEmpty(other.tiuNotename));
		if (result == 0) {
			result = Util.nullToEmpty(tiuNoteIEN).compareTo(Util.nullToEmpty(other.tiuNoteIEN));
		}
		return result;
	}
}
