package gov.va.med.via.rpc.site;

import gov.va.med.via.rpc.KeyValuePair;

/**
 * One data source of a site in VhaSites.xml: how to reach the site's system of a modality
 * ("HIS" is VistA). provider is the host name, port its TCP port.
 */
public class DataSource {

	private KeyValuePair<String, String> siteId;
	private String modality;
	private String protocol;
	private String provider;
	private String status;
	private int port;
	private String description;
	private String vendor;
	private String version;
	private String context;
	private String ipAddress;

	public void setSiteId(KeyValuePair<String, String> siteId) {
		this.siteId = siteId;
	}

	public String getModality() {
		return modality;
	}

	public void setModality(String modality) {
		this.modality = modality;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
}
