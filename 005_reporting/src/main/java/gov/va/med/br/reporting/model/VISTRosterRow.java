package gov.va.med.br.reporting.model;

/**
 * One counted line of a VIST roster section (a priority level, a period of service, an
 * eligibility type, or an institution of a VISN) for one institution key.
 */
public class VISTRosterRow {

	private long institutionKey;
	private String displayName;
	private Integer count;

	public long getInstitutionKey() {
		return institutionKey;
	}

	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

}
