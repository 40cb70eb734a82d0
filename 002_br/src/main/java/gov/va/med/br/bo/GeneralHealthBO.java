/*
 * Holds an applicant's general health details: a description of physical condition, the date of
 * the last medical exam, a one-character flag for whether VA performed it, and extra medical
 * notes. The constructor routes each value through its setter. The clear method restores the
 * initial empty strings, the null date and the '\0' flag.
 */
package gov.va.med.br.bo;

import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Date;

public final class GeneralHealthBO implements BO, Serializable {
	
	// General Physical Condition:
	private String generalHealthText = "";
	
	// Last Medical Exam:
	private Date lastMedicalExamDate = null;
	private char lastMedicalExamVA = '\0';

	// Additional Medical Details:
	private String additionalMedicalText = "";
	
	public GeneralHealthBO() {
		
	}
	
	public GeneralHealthBO(
			String generalHealthText, 
			Date lastMedicalExamDate, 
			char lastMedicalExamVA,
			String additionalMedicalText
			) {
		
		setGeneralHealthText(generalHealthText);
		setLastMedicalExamDate(lastMedicalExamDate);
		setLastMedicalExamVA(lastMedicalExamVA);
		setAdditionalMedicalText(additionalMedicalText);
		
	}

	/**
	 * The text getters pass the field through Util.nullToEmpty, so the setters and the constructor
	 * accept null without exposing it to readers. The date getter has no such guard and can return
	 * null.
	 */
	public String getGeneralHealthText() {
		return Util.nullToEmpty(generalHealthText);
	}
	public void setGeneralHealthText(String generalHealthText) {
		this.generalHealthText = generalHealthText;
	}

	public Date getLastMedicalExamDate() {
		return lastMedicalExamDate;
	}
	
	/**
	 * Uses MM/dd/yyyy; the overload below passes any caller-chosen pattern to Util.formatDate.
	 */
	public String getLastMedicalExamDateString() {
		return Util.formatDate(lastMedicalExamDate, "MM/dd/yyyy");
	}
	
	public String getLastMedicalExamDateString(String format) {
		return Util.formatDate(lastMedicalExamDate, format);
	}
	
	public void setLastMedicalExamDate(Date lastMedicalExamDate) {
		this.lastMedicalExamDate = lastMedicalExamDate;
	}

	public char getLastMedicalExamVA() {
		return lastMedicalExamVA;
	}
	public void setLastMedicalExamVA(char lastMedicalExamVA) {
		this.lastMedicalExamVA = lastMedicalExamVA;
	}

	public String getAdditionalMedicalText() {
		return Util.nullToEmpty(additionalMedicalText);
	}
	
	public void setAdditionalMedicalText(String additionalMedicalText) {
		this.additionalMedicalText = additionalMedicalText;
	}

	@Override
	public void clear() {
		generalHealthText = "";
		lastMedicalExamDate = null;
		lastMedicalExamVA = '\0';
		additionalMedicalText = "";
	}
	
	

}
