/*
 * Checked exception for a VIA session token that is not valid; it holds no state, and its
 * constructors pass any message and cause to Exception.
 */
package gov.va.med.web.ssoi.core.exception;

/**
 * Indicates a VIA session token was not valid.
 *
 */
public class VIASessionInvalidException extends Exception {

	private static final long serialVersionUID = -748988126960806369L;

	public VIASessionInvalidException() {
		super();
	}
	
	public VIASessionInvalidException(String message) {
		super(message);
	}

	public VIASessionInvalidException(String message, Throwable cause) {
		super(message, cause);
	}
}
