package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * A state of a country, from the standard data service: its name and postal abbreviation.
 */
public class StateDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String postalName;

	public StateDTO(String name, String postalName) {
		this.name = name;
		this.postalName = postalName;
	}

	public String getName() {
		return name;
	}

	public String getPostalName() {
		return postalName;
	}
}
