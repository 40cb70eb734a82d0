package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;

/**
 * The institution section of a patient service response: name, station number and whether the
 * answering VistA is a production system.
 */
public class Institution implements IInstitution, Serializable {
	private static final long serialVersionUID = 1L;

	private String _name = "";
	private String _number = "";
	private boolean _productionDatabase = false;

	public Institution(String name, String number, boolean productionDatabase) {
		_name = name;
		_number = number;
		_productionDatabase = productionDatabase;
	}
}
