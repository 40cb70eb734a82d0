/*
 * Checked exception for an IAM session token that is not valid; it holds no state, and its
 * constructors pass any message and cause to Exception.
 */
package gov.va.med.web.ssoi.core.exception;

/**
 * Indicates an IAM session token was not valid.
 *
 */
public class IAMSessionInvalidException extends Exception {

	private static final long serialVersionUID = 9151600713184522116L;

	public IAMSessionInvalidException() {
		super();
	}
	
	public IAMSessionInvalidException(String message) {
		super(message);
	}

	public IAMSessionInvalidException(String message, Throwable cause) {
		super(message, cause);
	}
}
