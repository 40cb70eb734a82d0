/*
 * Holds an applicant's eye health history: the year vision first declined, family eye disease
 * history, whether an eye prosthesis exists and when it is to be replaced, and extra notes. The
 * constructor routes each argument through its setter. The clear method restores 0, empty strings,
 * '\0' and a null date, the same values a new instance starts with. Prosthesis data can be read
 * raw or as text.
 */
package gov.va.med.br.bo;

import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Date;

public final class OccularHealthBO implements BO, Serializable {
	
	// Year of original vision decline:
	private int visionLossOnsetYear = 0;
	
	// Family Eye Disease History:
	private String familyEyeDiseaseHistory = "";
	
	// Prosthesis:
	private char eyeProsthesisExists = '\0';
	private Date eyeProsthesisReplaceDate = null;
	
	// Additional Details:
	private String additionalOccularText = "";
	
	public OccularHealthBO() {
		
	}
	
	public OccularHealthBO(
			int visionLossOnsetYear,
			String familyEyeDiseaseHistory,
			char eyeProsthesisExists,
			Date eyeProsthesisReplaceDate,
			String additionalOccularText
			) {
		
		setVisionLossOnsetYear(visionLossOnsetYear);
		setFamilyEyeDiseaseHistory(familyEyeDiseaseHistory);
		setEyeProsthesisExists(eyeProsthesisExists);
		setEyeProsthesisReplaceDate(eyeProsthesisReplaceDate);
		setAdditionalOccularText(additionalOccularText);
		   
	}
	
	public int getVisionLossOnsetYear() {
		return visionLossOnsetYear;
	}
	
	public void setVisionLossOnsetYear(int visionLossOnsetYear) {
		this.visionLossOnsetYear = visionLossOnsetYear;
	}
	
	/**
	 * Unlike GeneralHealthBO, the text getters here return the field as stored, so a null passed
	 * to the constructor or the setter comes back as null.
	 */
	public String getFamilyEyeDiseaseHistory() {
		return familyEyeDiseaseHistory;
	}
	
	public void setFamilyEyeDiseaseHistory(String familyEyeDiseaseHistory) {
		this.familyEyeDiseaseHistory = familyEyeDiseaseHistory;
	}
	
	public char getEyeProsthesisExists() {
		return eyeProsthesisExists;
	}
	
	/**
	 * Turns the stored character into text through Util.getYesNoUnknownString. The value '\0',
	 * present after construction or clear, is passed through unchanged.
	 */
	public String getEyeProsthesisExistsString() {
		return Util.getYesNoUnknownString(eyeProsthesisExists);
	}
	
	public void setEyeProsthesisExists(char eyeProsthesisExists) {
		this.eyeProsthesisExists = eyeProsthesisExists;
	}
	
	public Date getEyeProsthesisReplaceDate() {
		return eyeProsthesisReplaceDate;
	}
	
	/**
	 * Formats with MM/dd/yyyy; the overload below lets the caller choose the pattern. Both pass
	 * the date to Util.formatDate even when it is null.
	 */
	public String getEyeProsthesisReplaceDateString() {
		return Util.formatDate(eyeProsthesisReplaceDate, "MM/dd/yyyy");
	}
	
	public String getEyeProsthesisReplaceDateString(String format) {
		return Util.formatDate(eyeProsthesisReplaceDate, format);
	}
	
	public void setEyeProsthesisReplaceDate(Date eyeProsthesisReplaceDate) {
		this.eyeProsthesisReplaceDate = eyeProsthesisReplaceDate;
	}
	
	public String getAdditionalOccularText() {
		return additionalOccularText;
	}
	
	public void setAdditionalOccularText(String additionalOccularText) {
		this.additionalOccularText = additionalOccularText;
	}
	
	@Override
	public void clear() {
		visionLossOnsetYear = 0;
		familyEyeDiseaseHistory = "";
		eyeProsthesisExists = '\0';
		eyeProsthesisReplaceDate = null;
		additionalOccularText = "";
	}
	
	

}
