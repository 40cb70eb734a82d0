/*
 * Carries label settings for a printing screen: the chosen label type, the chosen sort order and
 * an array of patient search results. Each is a plain field with a getter and setter, and nothing
 * is defaulted, so all three stay null until set.
 */
package gov.va.med.br.dto;

import java.io.Serializable;

public class LetterLabelsPrintPatMailingDTO extends BaseDTO implements
		Serializable {

	private static final long serialVersionUID = 1L;
	
	private String currentLabelType;
	private String currentLabelSortOrder;
	private PatientSearchResultDTO[] patients;
	
	public String getCurrentLabelType() {
		return currentLabelType;
	}
	public void setCurrentLabelType(String currentLabelType) {
		this.currentLabelType = currentLabelType;
	}
	public String getCurrentLabelSortOrder() {
		return currentLabelSortOrder;
	}
	public void setCurrentLabelSortOrder(String currentLabelSortOrder) {
		this.currentLabelSortOrder = currentLabelSortOrder;
	}
	public PatientSearchResultDTO[] getPatients() {
		return patients;
	}
	public void setPatients(PatientSearchResultDTO[] patients) {
		this.patients = patients;
	}

}
