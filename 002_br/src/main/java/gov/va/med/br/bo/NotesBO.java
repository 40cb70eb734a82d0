/*
 * Holds one note as a type, a date and a text, all null until set or given to the constructor. The
 * type can only be set by the constructor, and clear() resets all three fields to null.
 */
package gov.va.med.br.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * One note of a patient: its type name, date and text.
 */
public class NotesBO implements BO, Serializable {

	private static final long serialVersionUID = 1L;

	private String type = null;
	private Date date = null;
	private String text = null;

	public NotesBO() {
	}

	public NotesBO(String type, Date date, String text) {
		this.type = type;
		this.date = date;
		this.text = text;
	}

	public String getType() {
		return type;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void clear() {
		// Resets all fields to null, the same state as the no-argument constructor.
		type = null;
		date = null;
		text = null;
	}
}
