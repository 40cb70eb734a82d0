/*
 * Replacement of an outside library (the standard-data service's client, TERM) for this
 * project's build: not the real library. Written from the calls the project makes; its data is
 * the small file gov/va/med/term/access/standard-data.xml shipped beside it.
 */
package gov.va.med.term.access;

/**
 * Kind of facility (VAMC, VISN, RO, ...), known by its code. There is one object per code.
 */
public class FacilityType {

	public static final Factory factory = new Factory();

	private final String code;

	FacilityType(String code) {
		this.code = code;
	}

	/**
	 * Finds facility types in the standard data.
	 */
	public static class Factory {

		Factory() {
		}

		/** the facility type with that code, or null */
		public FacilityType obtainByCode(String code) {
			return StandardData.get().facilityTypes.get(code);
		}
	}
}
