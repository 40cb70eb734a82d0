package gov.va.med.web.ssoi.core.model;

/**
 * Result of an RPC sign-on: the user's DUZ, name and greeting at the site, or the error message
 * when the sign-on failed.
 */
public class RpcUser {

	private String siteId;
	private String greeting;
	private String vistaDUZ;
	private String duz;
	private String name;
	private String errorMessage;

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public String getVistaDUZ() {
		return vistaDUZ;
	}

	public void setVistaDUZ(String vistaDUZ) {
		this.vistaDUZ = vistaDUZ;
	}

	public String getDUZ() {
		return duz;
	}

	public void setDUZ(String duz) {
		this.duz = duz;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
