package gov.va.med.br.reporting.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for the list of patients returned for the VISTRoster report.
 */
public class VISTRosterList {
	
	/**
	 * Starts empty rather than null and has no setter, so callers fill this same list through
	 * getPatients.
	 */
	private List<Patient> patients = new ArrayList<Patient>();

	/**
	 * Returns the live list, not a copy.
	 */
	public List<Patient> getPatients() {
		return patients;
	}

}
