package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * One race of a patient and how it was collected.
 */
public class Race implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _race = "";
	private String _methodOfCollection = "";

	public String getRace() {
		return _race;
	}

	public void setRace(String race) {
		_race = race;
	}

	public void setMethodOfCollection(String methodOfCollection) {
		_methodOfCollection = methodOfCollection;
	}
}
