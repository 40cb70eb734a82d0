/*
 * Checked exception tied to one VistA division: every constructor stores the given division
 * string, which getDivision returns unchanged, next to the message and cause kept by Exception.
 */
package gov.va.med.web.ssoi.core.exception;

/**
 * Indicates an error related to a specific VistA division.
 *
 */
public class VistADivisionException extends Exception {

	private static final long serialVersionUID = -4556310538382113436L;

	private String division;
	
	/**
	 * Passing false for writableStackTrace skips filling in the stack trace, and false for
	 * enableSuppression makes later addSuppressed calls have no effect.
	 */
	public VistADivisionException(String division, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
		this.division = division;
	}

	public VistADivisionException(String division, Throwable cause) {
		super(cause);
		this.division = division;
	}

	public VistADivisionException(String division, String message) {
		super(message);
		this.division = division;
	}

	public VistADivisionException(String division, String message, Throwable cause) {
		super(message, cause);
		this.division = division;
	}
	
	public String getDivision() { return this.division; }
}
