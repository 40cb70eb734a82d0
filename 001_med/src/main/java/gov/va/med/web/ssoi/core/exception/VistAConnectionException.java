/*
 * Checked exception for general VistA communication failures; it has no fields and relies on
 * Exception for the message and optional cause its constructors pass up.
 */
package gov.va.med.web.ssoi.core.exception;

/**
 * Indicates a general VistA communications issue 
 *
 */
public class VistAConnectionException extends Exception {

	private static final long serialVersionUID = -4556310538382113436L;

	public VistAConnectionException() {
		super();
	}
	
	public VistAConnectionException(String message) {
		super(message);
	}

	public VistAConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
