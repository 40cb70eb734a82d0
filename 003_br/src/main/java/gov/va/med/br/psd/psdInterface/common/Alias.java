/*
 * Holds one alias name and SSN, each "" until set; only the name has a getter, so the SSN can be
 * written but not read back here.
 */
package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * Another name (and SSN) a patient is known by.
 */
public class Alias implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _aliasName = "";
	private String _aliasSSN = "";

	public String getAliasName() {
		return _aliasName;
	}

	public void setAliasName(String aliasName) {
		_aliasName = aliasName;
	}

	public void setAliasSSN(String aliasSSN) {
		_aliasSSN = aliasSSN;
	}
}
