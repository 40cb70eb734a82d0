/*
 * Replacement of an outside library (the standard-data service's client, TERM) for this
 * project's build: not the real library. Written from the calls the project makes; its data is
 * the small file gov/va/med/term/access/standard-data.xml shipped beside it.
 */
package gov.va.med.term.access;

import gov.va.med.term.access.criteria.Criteria;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A facility of the standard data: a medical centre, a VISN, a regional office, ...
 */
public interface Institution extends Serializable {

	Factory factory = new Factory();

	String getName();

	String getStationNumber();

	/** the institution's key as text (its id) */
	String getKeyString();

	Long getId();

	boolean isActive();

	/** the institution whose VistA serves this one, or null */
	Institution getVistaProvider();

	/** the VISN this institution belongs to, or null */
	Institution getVisn();

	/**
	 * Finds institutions in the standard data.
	 */
	class Factory {

		Factory() {
		}

		/** every institution */
		public Institution[] obtain() {
			return StandardData.get().institutions.toArray(new Institution[0]);
		}

		/** the institutions that meet the criteria */
		public Institution[] obtain(Criteria criteria) {
			List<Institution> found = new ArrayList<Institution>();
			for (Institution institution : StandardData.get().institutions) {
				if (criteria.matches(institution)) {
					found.add(institution);
				}
			}
			return found.toArray(new Institution[0]);
		}

		/** the institution with that key, or null */
		public Institution obtainFromKeyString(String key) {
			return key == null ? null : StandardData.get().institutionsByKey.get(key.trim());
		}

		/** the institution with that station number, or null */
		public Institution obtainByStationNumber(String stationNumber) {
			return stationNumber == null ? null : StandardData.get().institutionsByStation.get(stationNumber.trim());
		}
	}
}
