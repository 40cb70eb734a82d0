/*
 * Replacement of an outside library (the standard-data service's client, TERM) for this
 * project's build: not the real library. Written from the calls the project makes; its data is
 * the small file gov/va/med/term/access/standard-data.xml shipped beside it.
 */
package gov.va.med.term.access;

/**
 * A state (or district, territory) of a country.
 */
public class State {

	private final String name;
	private final String postalName;

	State(String name, String postalName) {
		this.name = name;
		this.postalName = postalName;
	}

	public String getName() {
		return name;
	}

	/** the postal abbreviation, e.g. AL */
	public String getPostalName() {
		return postalName;
	}
}
