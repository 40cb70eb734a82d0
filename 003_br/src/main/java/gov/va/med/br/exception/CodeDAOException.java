package gov.va.med.br.exception;

/**
 * 
 * Exceptions that can be thrown by the Code DAO
 * 
 *
 */
public class CodeDAOException extends Exception {

	/** serial ID */
	private static final long serialVersionUID = -4213169459069430877L;

	/** 
	 * Default constructor 
	 * 
	 */
	public CodeDAOException() {

	}

	/** 
	 * Constructor with message.
	 * @param message Exception message
	 */
	public CodeDAOException(final String message) {
		// The message is stored by Exception and returned later from getMessage().
		super(message);

	}

	/** 
	 * Constructor with message and Throwable object.
	 * @param message Exception message
	 */
	public CodeDAOException(final String message, final Throwable cause) {
		// Passing the cause on keeps the original data access failure visible in logs.
		super(message, cause);

	}

}
