/*
 * Holds one ethnicity and its method of collection, each "" until set and stored as given; only
 * the ethnicity can be read back through a getter.
 */
package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * One ethnicity of a patient and how it was collected.
 */
public class Ethnicity implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _ethnicity = "";
	private String _methodOfCollection = "";

	public String getEthnicity() {
		return _ethnicity;
	}

	public void setEthnicity(String ethnicity) {
		_ethnicity = ethnicity;
	}

	public void setMethodOfCollection(String methodOfCollection) {
		_methodOfCollection = methodOfCollection;
	}
}
