package gov.va.med.web.ssoi.core.exception;

/**
 * Indicates a failure obtaining or reading a SAML token from a security token service.
 *
 */
public class SAMLException extends Exception {

	private static final long serialVersionUID = -3262145360738157437L;

	public SAMLException(String message) {
		super(message);
	}

	public SAMLException(Throwable cause) {
		super(cause);
	}

	public SAMLException(String message, Throwable cause) {
		super(message, cause);
	}
}
