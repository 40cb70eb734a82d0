package gov.va.med.br.bo;

import gov.va.med.br.util.Util;

import java.io.Serializable;

/**
 * A code and its description, e.g. the patient type "VIS" / "VIST". A new CodeBO has an empty
 * code, which stands for no particular type.
 */
public class CodeBO implements BO, Serializable {

	private static final long serialVersionUID = 1L;

	private String code = "";
	private String description = "";

	public CodeBO() {
	}

	public CodeBO(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String getCode() {
		return Util.nullToEmpty(code);
	}

	@Override
	public void clear() {
		code = "";
		description = "";
	}
}
