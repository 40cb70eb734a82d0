package gov.va.med.via.rpc.client;

import gov.va.med.via.rpc.site.DataSource;
import gov.va.med.via.rpc.site.DataSourceUtils;
import gov.va.med.via.rpc.site.SiteException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Creates RPC clients for a site. The host and port of the site's VistA come from its "HIS" data
 * source in VhaSites.xml; a site not found there gives null.
 */
public class RpcClientFactory {

	private static final Logger log = LogManager.getLogger(RpcClientFactory.class);

	public static RpcClient createAvRpcClient(String accessCode, String verifyCode, String context, String siteCode) {
		DataSource dataSource = getDataSource(siteCode);
		if (dataSource == null) {
			return null;
		}
		return new RpcClient(dataSource.getProvider(), dataSource.getPort(), context, accessCode, verifyCode, null);
	}

	public static RpcClient createSsoRpcClient(String samlToken, String context, String siteCode) {
		DataSource dataSource = getDataSource(siteCode);
		if (dataSource == null) {
			return null;
		}
		return new RpcClient(dataSource.getProvider(), dataSource.getPort(), context, null, null, samlToken);
	}

	private static DataSource getDataSource(String siteCode) {
		try {
			return DataSourceUtils.getDataSourceBySiteId(siteCode);
		} catch (SiteException e) {
			log.error("No VistA data source for site {}: {}", siteCode, e.getMessage());
			return null;
		}
	}
}
