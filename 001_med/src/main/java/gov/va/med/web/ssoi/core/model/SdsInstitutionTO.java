package gov.va.med.web.ssoi.core.model;

import gov.va.med.term.access.Institution;

import java.io.Serializable;

/**
 * An institution of the standard data service, offered at sign-on. An empty instance (no
 * institution) answers "" for its station number and key and 0 for its id.
 */
public class SdsInstitutionTO implements Serializable {

	private static final long serialVersionUID = -8231717329468049167L;

	private Institution institution = null;

	public SdsInstitutionTO() {
	}

	public SdsInstitutionTO(Institution theInstitution) {
		institution = theInstitution;
	}

	public String getName() {
		if (institution == null) {
			return "";
		}
		return institution.getName();
	}

	public String getStationNumber() {
		if (institution == null) {
			return "";
		}
		return institution.getStationNumber();
	}

	public String getKeyString() {
		if (institution == null) {
			return "";
		}
		return institution.getKeyString();
	}

	public Long getId() {
		if (institution == null) {
			return Long.valueOf(0);
		}
		return institution.getId();
	}

	/**
	 * Two instances are equal when they hold institutions with the same key (a selection
	 * converted back from its key equals the offered item).
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof SdsInstitutionTO)) {
			return false;
		}
		SdsInstitutionTO other = (SdsInstitutionTO) o;
		if (institution == null || other.institution == null) {
			return false;
		}
		return getKeyString().equals(other.getKeyString());
	}

	@Override
	public int hashCode() {
		return getKeyString().hashCode();
	}
}
