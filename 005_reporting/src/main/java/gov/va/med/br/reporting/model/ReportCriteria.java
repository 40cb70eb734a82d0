package gov.va.med.br.reporting.model;

import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;

import java.io.Serializable;
import java.util.Date;

/**
 * The criteria one report is built from: a date range, the selected institutions and the report
 * options, or the patient (and referral) of an individual record. It travels through the flash and
 * is held by view-scoped beans, so it is serializable. Unset dates are null, which the queries read
 * as an open end of the range.
 */
public class ReportCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date start;
	private Date end;
	private long[] institutionsSelections;
	private boolean includeDeceasedPatients;
	private boolean includeInactivePatients;
	private boolean accessible;
	private PatientDTO patient;
	private UserDTO user;
	private long referralNumber;

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	/**
	 * The keys of the selected institutions, as InstitutionDTO.getId() gives them.
	 */
	public long[] getInstitutionsSelections() {
		return institutionsSelections;
	}

	public void setInstitutionsSelections(long[] institutionsSelections) {
		this.institutionsSelections = institutionsSelections;
	}

	public boolean getIncludeDeceasedPatients() {
		return includeDeceasedPatients;
	}

	public void setIncludeDeceasedPatients(boolean includeDeceasedPatients) {
		this.includeDeceasedPatients = includeDeceasedPatients;
	}

	public boolean getIncludeInactivePatients() {
		return includeInactivePatients;
	}

	public void setIncludeInactivePatients(boolean includeInactivePatients) {
		this.includeInactivePatients = includeInactivePatients;
	}

	public boolean getAccessible() {
		return accessible;
	}

	public void setAccessible(boolean accessible) {
		this.accessible = accessible;
	}

	public PatientDTO getPatient() {
		return patient;
	}

	public void setPatient(PatientDTO patient) {
		this.patient = patient;
	}

	public UserDTO getUser() {
		return user;
	}

	public void setUser(UserDTO user) {
		this.user = user;
	}

	public long getReferralNumber() {
		return referralNumber;
	}

	public void setReferralNumber(long referralNumber) {
		this.referralNumber = referralNumber;
	}

}
