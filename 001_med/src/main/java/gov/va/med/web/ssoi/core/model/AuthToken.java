package gov.va.med.web.ssoi.core.model;

import java.io.Serializable;

/**
 * A sign-on token of the user, passed on to the services called for that user.
 */
public class AuthToken implements Serializable {

	private static final long serialVersionUID = -5532734401371262870L;

	protected String token;

	public String getToken() {
		return token;
	}
}
