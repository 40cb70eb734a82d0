package gov.va.med.web.ssoi.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One VistA site login of an SSOi user (an entry "site|^value" of the VISTAID header): the site
 * id and the login value given for it. Equal when both are equal.
 */
public class VistALogin implements Serializable {

	private static final long serialVersionUID = 8411860717339342735L;

	private final String siteID;
	private final String loginValue;

	public VistALogin(String siteID, String loginValue) {
		this.siteID = siteID;
		this.loginValue = loginValue;
	}

	public String getSiteID() {
		return siteID;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof VistALogin)) {
			return false;
		}
		VistALogin other = (VistALogin) o;
		return Objects.equals(siteID, other.siteID) && Objects.equals(loginValue, other.loginValue);
	}

	@Override
	public int hashCode() {
		return Objects.hash(siteID, loginValue);
	}

	@Override
	public String toString() {
		return "VistALogin [siteID=" + siteID + ", loginValue=" + loginValue + "]";
	}
}
