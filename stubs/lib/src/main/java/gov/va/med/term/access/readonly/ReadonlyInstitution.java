/*
 * Replacement of an outside library (the standard-data service's client, TERM) for this
 * project's build: not the real library. Written from the calls the project makes; its data is
 * the small file gov/va/med/term/access/standard-data.xml shipped beside it.
 */
package gov.va.med.term.access.readonly;

import gov.va.med.term.access.FacilityType;
import gov.va.med.term.access.Institution;

import java.io.Serializable;

/**
 * An institution of the standard data. Serializable with nothing but itself, its Key, String and
 * Long: the VISN and the VistA provider are held by key and found again through the factory.
 */
public class ReadonlyInstitution implements Institution {

	private static final long serialVersionUID = 1L;

	private final Key key;
	private final String name;
	private final String stationNumber;
	private final String facilityTypeCode;
	private final boolean active;
	private final Key visnKey;
	private final Key vistaProviderKey;

	/**
	 * @param visnKey key string of the VISN, or null
	 * @param vistaProviderKey key string of the institution whose VistA serves this one, or null
	 */
	public ReadonlyInstitution(Long id, String name, String stationNumber, String facilityTypeCode, boolean active,
			String visnKey, String vistaProviderKey) {
		this.key = new Key(id);
		this.name = name;
		this.stationNumber = stationNumber;
		this.facilityTypeCode = facilityTypeCode;
		this.active = active;
		this.visnKey = visnKey == null ? null : new Key(Long.valueOf(visnKey));
		this.vistaProviderKey = vistaProviderKey == null ? null : new Key(Long.valueOf(vistaProviderKey));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getStationNumber() {
		return stationNumber;
	}

	@Override
	public String getKeyString() {
		return key.toString();
	}

	@Override
	public Long getId() {
		return key.id;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	/** read by Criteria.Equal("facilityType", ...) */
	public FacilityType getFacilityType() {
		return facilityTypeCode == null ? null : FacilityType.factory.obtainByCode(facilityTypeCode);
	}

	@Override
	public Institution getVistaProvider() {
		return vistaProviderKey == null ? null : Institution.factory.obtainFromKeyString(vistaProviderKey.toString());
	}

	@Override
	public Institution getVisn() {
		return visnKey == null ? null : Institution.factory.obtainFromKeyString(visnKey.toString());
	}

	/**
	 * Key of an institution: its id.
	 */
	public static final class Key implements Serializable {

		private static final long serialVersionUID = 1L;

		private final Long id;

		Key(Long id) {
			this.id = id;
		}

		@Override
		public String toString() {
			return String.valueOf(id);
		}
	}
}
