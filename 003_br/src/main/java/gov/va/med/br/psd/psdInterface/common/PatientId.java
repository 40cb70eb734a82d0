package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * A patient identified by ICN.
 */
public class PatientId implements IPatientId, Serializable {
	private static final long serialVersionUID = 1L;

	private String _icn = "";

	public PatientId(String icn) {
		_icn = StringAndListTools.getNonNullString(icn);
	}

	public String getICN() {
		return _icn;
	}

	/**
	 * @return always "": this id carries only the ICN
	 */
	public String getDFN() {
		return "";
	}

	public String toString() {
		return _icn;
	}
}
