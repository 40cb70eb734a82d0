/*
 * Holds a letter's key, owning institution, name, text and create/modify record. The name and text
 * getters pass their fields through Util.nullToEmpty, and getCreateModify creates an empty record
 * when none was set. The institution getter, by contrast, returns the field as stored, so it may
 * be null.
 */
package gov.va.med.br.dto;

import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.util.Util;

import java.io.Serializable;

public class LetterDTO extends BaseDTO implements Serializable {
	private long letterKey;
	private InstitutionDTO institution;
	private String letterName;
	private String letterText;
	private CreateModifyBO createModify;

	public LetterDTO() {
		this.letterKey = 0;
	}

	/**
	 * With the key-only form, institution, name, text and createModify stay null until they are
	 * set or read through a defaulting getter.
	 */
	public LetterDTO(long letterKey) {
		this.letterKey = letterKey;
	}

	/**
	 * Always starts with a fresh empty create/modify record, so this form needs no null check.
	 */
	public LetterDTO(long letterKey, InstitutionDTO institution, String letterName, String letterText) {
		this.letterKey = letterKey;
		this.institution = institution;
		this.letterName = letterName;
		this.letterText = letterText;
		this.createModify = new CreateModifyBO();
	}

	/**
	 * A null createModify argument gets a new empty record, which makes this form match the
	 * four-argument one in that case.
	 */
	public LetterDTO(long letterKey, InstitutionDTO institution, String letterName, String letterText, CreateModifyBO createModify) {
		this.letterKey = letterKey;
		this.institution = institution;
		this.letterName = letterName;
		this.letterText = letterText;
		if (createModify == null) {
			this.createModify = new CreateModifyBO();
		} else {
			this.createModify = createModify;
		}
	}

	/**
	 * @return Returns the letterName.
	 */
	public String getLetterName() {
		return Util.nullToEmpty(letterName);
	}

	/**
	 * @param theLetterName
	 *            The letterName to set.
	 */
	public void setLetterName(String theLetterName) {
		this.letterName = theLetterName;
	}

	/**
	 * @return Returns the letterText.
	 */
	public String getLetterText() {
		return Util.nullToEmpty(letterText);
	}

	/**
	 * @param theLetterText
	 *            The letterText to set.
	 */
	public void setLetterText(String theLetterText) {
		this.letterText = theLetterText;
	}

	/**
	 * @return Returns the letterKey.
	 */
	public long getLetterKey() {
		return letterKey;
	}

	/**
	 * @return Returns the createModify.
	 */
	public CreateModifyBO getCreateModify() {
		if (this.createModify == null) {
			this.createModify = new CreateModifyBO();
		}
		return createModify;
	}

	/**
	 * @return Returns the institution.
	 */
	public InstitutionDTO getInstitution() {
		return institution;
	}

	/**
	 * @param theInstitution
	 *            The institution to set.
	 */
	public void setInstitution(InstitutionDTO theInstitution) {
		this.institution = theInstitution;
	}

}
