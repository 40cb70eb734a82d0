package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * One rated disability of a patient: the disability, its percentage and whether it is service
 * connected, as VistA sends them.
 */
public class RatedDisability implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _disability = "";
	private String _percent = "";
	private String _connected = "";

	public RatedDisability(String disability, String percent, String connected) {
		_disability = disability;
		_percent = percent;
		_connected = connected;
	}

	public String getDisability() {
		return _disability;
	}

	public String getPercent() {
		return _percent;
	}

	public String getConnected() {
		return _connected;
	}
}
