/*
 * Holds the six name parts fixed at construction; only first, middle and last can be read, each
 * through getNonNullString, and PSDMerge copies those three onto the patient.
 */
package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * The components of a patient's name.
 */
public class Name implements IName, Serializable {
	private static final long serialVersionUID = 1L;

	private String _first = "";
	private String _middle = "";
	private String _last = "";
	private String _prefix = "";
	private String _suffix = "";
	private String _degree = "";

	/**
	 * Each argument replaces its "" default as given, null included; prefix, suffix and degree are
	 * stored but never read here.
	 */
	public Name(String first, String middle, String last, String prefix, String suffix, String degree) {
		_first = first;
		_middle = middle;
		_last = last;
		_prefix = prefix;
		_suffix = suffix;
		_degree = degree;
	}

	public String getFirstName() {
		return StringAndListTools.getNonNullString(_first);
	}

	public String getMiddleName() {
		return StringAndListTools.getNonNullString(_middle);
	}

	public String getLastName() {
		return StringAndListTools.getNonNullString(_last);
	}
}
