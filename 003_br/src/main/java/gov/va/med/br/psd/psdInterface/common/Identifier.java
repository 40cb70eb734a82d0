/*
 * Holds the identifier section as an object fixed at construction: it has no setters, and only the
 * ICN, SSN and date of birth can be read.
 */
package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * The identifier section of a patient service response.
 */
public class Identifier implements IIdentifier, Serializable {
	private static final long serialVersionUID = 1L;

	private String _icn = "";
	private String _dfn = "";
	private String _ssn = "";
	private String _fullName = "";
	private String _primaryLongId = "";
	private String _primaryShortId = "";
	private VistaDate _dateOfBirth = null;

	/**
	 * Replaces every "" default with its argument, null included; the ICN and SSN getters pass
	 * through getNonNullString, but the date of birth is returned as stored, so PSDMerge checks it
	 * for null.
	 */
	public Identifier(String icn, String dfn, String ssn, String fullName, String primaryLongId,
			String primaryShortId, VistaDate dateOfBirth) {
		_icn = icn;
		_dfn = dfn;
		_ssn = ssn;
		_fullName = fullName;
		_primaryLongId = primaryLongId;
		_primaryShortId = primaryShortId;
		_dateOfBirth = dateOfBirth;
	}

	public String getICN() {
		return StringAndListTools.getNonNullString(_icn);
	}

	public String getSSN() {
		return StringAndListTools.getNonNullString(_ssn);
	}

	public IVistaDate getDateOfBirth() {
		return _dateOfBirth;
	}
}
