package gov.va.med.br.exception;

/**
 * 
 * Patient DAOs throw this exception class. This is done when anything 
 * prevents the requested operations from being performed.
 * 
 *
 */
public class PatientDAOException extends java.lang.Exception {

	/** Serial ID */
	private static final long serialVersionUID = -5857895132172113526L;

	/** 
	 * Default constructor
	 */
	public PatientDAOException() {

	}

	/** 
	 * Constructor with exception string.
	 * 
	 * @param message
	 */
	public PatientDAOException(final String message) {
		// The message is stored by Exception and returned later from getMessage().
		super(message);

	}

	/** 
	 * Constructor with exception string and Throwable object.
	 * 
	 * @param message
	 */
	public PatientDAOException(final String message, final Throwable cause) {
		// Passing the cause on keeps the original failure in the stack trace, so the reason the
		// operation failed is not lost.
		super(message, cause);

	}

}
