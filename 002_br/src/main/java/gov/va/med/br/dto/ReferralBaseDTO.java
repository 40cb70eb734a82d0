package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;

/**
 * The summary of a referral shown in referral lists: its key and the patient it is for.
 */
public class ReferralBaseDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** referral key; 0 for a referral not saved yet */
	private long key = 0;
	private long patientKey = 0;
	private String patientName = "";
	private String patientSSN = "";

	public ReferralBaseDTO() {
		super();
	}

	public long getKey() {
		return key;
	}

	public void setKey(long key) {
		this.key = key;
	}

	public long getPatientKey() {
		return patientKey;
	}

	public void setPatientKey(long patientKey) {
		this.patientKey = patientKey;
	}

	public String getPatientName() {
		return Util.nullToEmpty(patientName);
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPatientSSN() {
		return Util.nullToEmpty(patientSSN);
	}

	public void setPatientSSN(String patientSSN) {
		this.patientSSN = patientSSN;
	}
}
