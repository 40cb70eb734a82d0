package gov.va.med.br.exception;

/**
 *
 * VistALink DAO error.
 *
 *
 */
public class VistALinkDAOException extends java.lang.Exception {
	private static final long serialVersionUID = -4213169459069430877L;

	/** 
	 * Default constructor
	 */
	public VistALinkDAOException() {
	}

	/**
	 * Constructor that takes an error string.
	 * @param message Error messaging
	 */
	public VistALinkDAOException(String message) {
		// The message is stored by Exception and returned from getMessage().
		super(message);
	}
	
	/**
	 * Construcotr with error string and the Throwable object that caused the exception.
	 * @param message Error message
	 */
	public VistALinkDAOException(String message, Throwable cause) {
		// Passing the cause on keeps the original failure in the chained stack trace.
		super(message, cause);
	}
}
