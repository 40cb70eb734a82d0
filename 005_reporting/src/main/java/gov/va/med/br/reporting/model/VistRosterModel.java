package gov.va.med.br.reporting.model;

import java.util.List;

/**
 * The additions to the VIST roster: the selected institutions, the patients added in the date range
 * and their number.
 */
public class VistRosterModel {

	private List<Institution> institutions;
	private List<Patient> patients;
	private int totalPatients;

	public List<Institution> getInstitutions() {
		return institutions;
	}

	public void setInstitutions(List<Institution> institutions) {
		this.institutions = institutions;
	}

	public List<Patient> getPatients() {
		return patients;
	}

	public void setPatients(List<Patient> patients) {
		this.patients = patients;
	}

	public int getTotalPatients() {
		return totalPatients;
	}

	public void setTotalPatients(int totalPatients) {
		this.totalPatients = totalPatients;
	}

}
