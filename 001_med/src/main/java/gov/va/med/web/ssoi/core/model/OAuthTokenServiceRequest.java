package gov.va.med.web.ssoi.core.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Form parameters of a token request to the OAuth token service: the user's IAM session is
 * exchanged for a token for the application at appUrl (OAuth 2.0 token exchange, RFC 8693).
 */
public class OAuthTokenServiceRequest {

	private final String iamSession;
	private final String appUrl;

	public OAuthTokenServiceRequest(String iamSession, String appUrl) {
		this.iamSession = iamSession;
		this.appUrl = appUrl;
	}

	public List<NameValuePair> getRequestParamters() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("grant_type", "urn:ietf:params:oauth:grant-type:token-exchange"));
		parameters.add(new BasicNameValuePair("subject_token", iamSession));
		parameters.add(new BasicNameValuePair("resource", appUrl));
		return parameters;
	}

	/**
	 * Leaves the session value out, since the text is logged.
	 */
	@Override
	public String toString() {
		return "OAuthTokenServiceRequest [appUrl=" + appUrl + "]";
	}
}
