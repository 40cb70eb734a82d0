package gov.va.med.br.reporting.model;

import java.util.Date;

public class PatientRecord  
{
	private Patient patient;
	/**
	 * Defaults to the moment this record is created, unless setPrintedDate replaces it.
	 */
	private Date printedDate = new Date();
	

	/**
	 * @return the patient
	 */
	public Patient getPatient() {
		return patient;
	}
	/**
	 * @param patient the patient to set
	 */
	public void setPatient(Patient patient) {
		this.patient = patient;
	}
	/**
	 * @return the printedDate
	 */
	public Date getPrintedDate() {
		return printedDate;
	}
	/**
	 * @param printedDate the printedDate to set
	 */
	public void setPrintedDate(Date printedDate) {
		this.printedDate = printedDate;
	}
	
    /**
     * Turns each newline into <br/>, so "a\nb" becomes "a<br/>b". A carriage return before the
     * newline is kept, and null input returns null.
     */
    public String nb2br(String text)
    {
    	return text != null ? text.replaceAll("\n", "<br/>") : null;
    }

}
