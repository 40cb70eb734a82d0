/*
 * Holds the results of one eye examination as a mutable record: an exam date, right and left
 * visual acuity and visual field codes, an activity code, a diagnosis code, a one-character flag
 * for whether VA performed the exam, and free-text notes. The full constructor routes every
 * argument through the matching setter. The clear method puts every field back to the same empty
 * values a new instance starts with. The date can be read or written as text, using MM/dd/yyyy
 * unless a pattern is passed to the string getter.
 */
package gov.va.med.br.bo;

import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.util.Util;

import java.text.ParseException;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class EyeExamBO implements BO {
	private static final Logger log = LogManager.getLogger(EyeExamBO.class);
	
	private Date examDate = null;
	private CodeDTO visualAcuityRight = new CodeDTO();
	private CodeDTO visualAcuityLeft = new CodeDTO();
	private CodeDTO visualFieldRight = new CodeDTO();
	private CodeDTO visualFieldLeft = new CodeDTO();
	private CodeDTO visualActivityCode = new CodeDTO();
	private CodeDTO eyeDiagnosisCode = new CodeDTO();
	/**
	 * The character '\0' is the unset value, both after construction and after clear.
	 */
	private char examPerformedByVA = '\0';
	private String examNotes = "";
	
	/**
	 * Shared by getExamDateString() and setExamDateString, so text produced by one is read back by
	 * the other with the same layout.
	 */
	private String defaultDateFormat = "MM/dd/yyyy";
	
	public EyeExamBO() {
		
	}
	
	public EyeExamBO(Date examDate, CodeDTO acuityRight, CodeDTO acuityLeft, CodeDTO fieldRight, CodeDTO fieldLeft, CodeDTO activityCode, CodeDTO eyeDiagnosisCode, char performedByVA, String examNotes) {
		setExamDate(examDate);
		setVisualAcuityRight(acuityRight);
		setVisualAcuityLeft(acuityLeft);
		setVisualFieldRight(fieldRight);
		setVisualFieldLeft(fieldLeft);
		setVisualActivityCode(activityCode);
		setEyeDiagnosisCode(eyeDiagnosisCode);
		setExamPerformedByVA(performedByVA);
		setExamNotes(examNotes);
	}
	
	public Date getExamDate() {
		return examDate;
	}
	
	public String getExamDateString () {
		return Util.formatDate(examDate, defaultDateFormat);
	}
	
	public String getExamDateString (String pattern) {
		return Util.formatDate(examDate, pattern);
	}
	
	public void setExamDate(Date examDate) {
		this.examDate = examDate;
	}
	
	/**
	 * Only the MM/dd/yyyy layout is accepted. When Util.parseDate throws ParseException, the error
	 * is logged and examDate keeps whatever value it held before. The caller gets no signal from
	 * this method that the text was rejected.
	 */
	public void setExamDateString(String dateString) {
		try {
			examDate = Util.parseDate(dateString, defaultDateFormat);
			log.debug("Parsed Exam Date in EyeExamBO.setExamDateString: {}", examDate.toString());
			} catch (ParseException e) {
				log.error("Unable to parse exam date in EyeExamBO.setExamDateString");
		}
		return;
	}
	
	public CodeDTO getVisualAcuityRight() {
		return visualAcuityRight;
	}
	
	public void setVisualAcuityRight(CodeDTO visualAcuityRight) {
		this.visualAcuityRight = visualAcuityRight;
	}
	
	public CodeDTO getVisualAcuityLeft() {
		return visualAcuityLeft;
	}
	
	public void setVisualAcuityLeft(CodeDTO visualAcuityLeft) {
		this.visualAcuityLeft = visualAcuityLeft;
	}
	
	public CodeDTO getVisualFieldRight() {
		return visualFieldRight;
	}
	
	public void setVisualFieldRight(CodeDTO visualFieldRight) {
		this.visualFieldRight = visualFieldRight;
	}
	
	public CodeDTO getVisualFieldLeft() {
		return visualFieldLeft;
	}
	
	public void setVisualFieldLeft(CodeDTO visualFieldLeft) {
		this.visualFieldLeft = visualFieldLeft;
	}
	
	/**
	 * Unlike the other getters, a null field yields a fresh CodeDTO that is not stored. Changes
	 * made to that returned object are therefore lost, and after setVisualActivityCode(null) each
	 * call returns a different empty object.
	 */
	public CodeDTO getVisualActivityCode() {
		if (visualActivityCode == null) {
			return new CodeDTO();
		} else {
		    return visualActivityCode;
		}
	}
	
	public void setVisualActivityCode(CodeDTO visualActivityCode) {
		this.visualActivityCode = visualActivityCode;
	}
	
	public char getExamPerformedByVA() {
		return examPerformedByVA;
	}
	
	public void setExamPerformedByVA(char examPerformedByVA) {
		this.examPerformedByVA = examPerformedByVA;
	}
	
	public String getExamNotes() {
		return examNotes;
	}
	
	public void setExamNotes(String examNotes) {
		this.examNotes = examNotes;
	}

	public CodeDTO getEyeDiagnosisCode() {
		return eyeDiagnosisCode;
	}

	public void setEyeDiagnosisCode(CodeDTO eyeDiagnosisCode) {
		this.eyeDiagnosisCode = eyeDiagnosisCode;
	}
	
	@Override
	public void clear() {
		examDate = null;
		visualAcuityRight = new CodeDTO();
		visualAcuityLeft = new CodeDTO();
		visualFieldRight = new CodeDTO();
		visualFieldLeft = new CodeDTO();
		visualActivityCode = new CodeDTO();
		eyeDiagnosisCode = new CodeDTO();
		examPerformedByVA = '\0';
		examNotes = "";
	}
	
}
