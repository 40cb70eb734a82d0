/*
 * Replacement of an outside library (the standard-data service's client, TERM) for this
 * project's build: not the real library. Written from the calls the project makes; its data is
 * the small file gov/va/med/term/access/standard-data.xml shipped beside it.
 */
package gov.va.med.term.access;

import java.util.List;

/**
 * A country of the standard data, with its states.
 */
public class Country {

	public static final Factory factory = new Factory();

	private final List<State> states;

	Country(List<State> states) {
		this.states = states;
	}

	public State[] getStates() {
		return states.toArray(new State[0]);
	}

	/**
	 * Finds countries in the standard data.
	 */
	public static class Factory {

		Factory() {
		}

		/** the country with that ISO 3166 alpha-3 code (e.g. USA), or null */
		public Country obtainByAlpha3Code(String alpha3Code) {
			return alpha3Code == null ? null : StandardData.get().countries.get(alpha3Code.trim().toUpperCase());
		}
	}
}
