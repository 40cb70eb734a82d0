/*
 * Holds a site's id, names, moniker, region id, application names and data sources, each set
 * through a plain setter with no checks; getDataSourceByModality searches the data sources.
 */
package gov.va.med.via.rpc.site;

/**
 * A site of VhaSites.xml and its data sources.
 */
public class Site {

	private String id;
	private String name;
	private String displayName;
	private String moniker;
	private String regionId;
	private String[] applications;
	private DataSource[] dataSources;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getMoniker() {
		return moniker;
	}

	public void setMoniker(String moniker) {
		this.moniker = moniker;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public void setApplications(String[] applications) {
		this.applications = applications;
	}

	public void setDataSources(DataSource[] dataSources) {
		this.dataSources = dataSources;
	}

	/**
	 * Returns the first data source of the given modality, or null when the site has none.
	 */
	public DataSource getDataSourceByModality(String modality) {
		// Until setDataSources gets an array, every modality lookup gives null.
		if (dataSources == null) {
			return null;
		}
		for (DataSource dataSource : dataSources) {
			// Calling equals on the argument means a source with a null modality never matches;
			// with sources HIS, HIS the first one is returned.
			if (modality.equals(dataSource.getModality())) {
				return dataSource;
			}
		}
		return null;
	}
}
