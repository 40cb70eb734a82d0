/*
 * Holds patient search criteria: an ICN, a partial first name, a partial last name, a partial SSN
 * and a patient type code. The strings start as "" and the type as null. Setters store values
 * unchanged, so a null passed in comes back as null from the matching getter.
 */
package gov.va.med.br.dto;

import gov.va.med.br.bo.CodeBO;

public class PatientSearchDTO {
	
	private String icn = "";
	private String partialFirstName = "";
	private String partialLastName = "";
	private String partialSSN = "";
	private CodeBO patientType = null;
	
	public void setICN(String icn){
		this.icn = icn;
	}
	
	public String getICN(){
		return this.icn;
	}

	public void setPartialFirstName(String partialFirstName) {
		this.partialFirstName = partialFirstName;
	}
	
	public String getPartialFirstName(){
		return this.partialFirstName;
	}

	public void setPartialLastName(String partialLastName) {
		this.partialLastName = partialLastName;
	}
	
	public String getPartialLastName(){
		return partialLastName;
	}

	public void setPartialSSN(String partialSSN) {
		this.partialSSN = partialSSN;
	}
	
	public String getPartialSSN(){
		return partialSSN;
	}

	public void setPatientType(CodeBO patientType) {
		this.patientType = patientType;
	}
	
	public CodeBO getPatientType(){
		return patientType;
	}

}
