/*
 * Resolves a site ID to its data source for modality HIS through the shared SiteTable singleton,
 * throwing SiteException when the site or that data source is missing.
 */
package gov.va.med.via.rpc.site;

public class DataSourceUtils {
	
	public static DataSource getDataSourceBySiteId(final String siteId) throws SiteException {
		try {
			//get site datasource for siteId
			SiteTable siteTable = SiteTable.getInstance();
			Site site = siteTable.getSite(siteId);
			if (site == null) throw new SiteException("Site not found. Looking for siteId: " + siteId);
			DataSource dataSource = site.getDataSourceByModality("HIS");
			if (dataSource == null) throw new SiteException("DataSource not found. Looking for siteId: " + siteId);
			return dataSource;
		} catch (Exception ex) {
			throw new SiteException("getDataSourceBySiteId failed: " + ex.getMessage() );
		}
	}
	
}
