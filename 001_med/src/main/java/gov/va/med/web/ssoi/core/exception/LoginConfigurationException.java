/*
 * Checked exception for errors reading the login configuration; it holds no fields of its own, and
 * its constructors pass any message and cause to Exception.
 */
package gov.va.med.web.ssoi.core.exception;

/**
 * Indicates an error reading application's login configuration
 *
 */
public class LoginConfigurationException extends Exception {

	private static final long serialVersionUID = 6871603840036219944L;

	public LoginConfigurationException() {
		super();
	}
	
	public LoginConfigurationException(String message) {
		super(message);
	}

	public LoginConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
