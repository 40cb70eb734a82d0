package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * One category of a confidential address and whether it is active.
 */
public class ConfidentialAddressCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _category = "";
	private boolean _active = false;

	public String getCategory() {
		return _category;
	}

	public void setCategory(String category) {
		_category = category;
	}

	public boolean isActive() {
		return _active;
	}

	public void setActive(boolean active) {
		_active = active;
	}
}
