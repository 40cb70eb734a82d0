package gov.va.med.web.ssoi.core.model;

/**
 * A token issued by the OAuth token service.
 */
public class OAuthToken extends AuthToken {

	private static final long serialVersionUID = 1764127703839305313L;

	public OAuthToken(String token) {
		this.token = token;
	}

}
