/*
 * Holds one eligibility and its long and short ids, set once by the constructor and never changed
 * because there are no setters; the getters return the values exactly as passed, null included.
 */
package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * One eligibility of a patient, with its long and short identifiers.
 */
public class PatientEligibility implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _eligibility = "";
	private String _longId = "";
	private String _shortId = "";

	public PatientEligibility(String eligibility, String longId, String shortId) {
		_eligibility = eligibility;
		_longId = longId;
		_shortId = shortId;
	}

	public String getEligibility() {
		return _eligibility;
	}

	public String getLongId() {
		return _longId;
	}

	public String getShortId() {
		return _shortId;
	}
}
