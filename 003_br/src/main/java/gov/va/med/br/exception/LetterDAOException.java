package gov.va.med.br.exception;

/**
 * 
 * Letter DAO Exception class.
 * 
 *
 */
public class LetterDAOException extends Exception {

	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = 1286767897641096106L;
	/** Default constructor */
	public LetterDAOException() {
	}
	/**
	 * constructory with message
	 * @param message
	 */
	public LetterDAOException(String message) {
		// The message is stored by Exception and returned from getMessage().
		super(message);
	}
	/**
	 * constructor with message and throwable object
	 * @param message
	 * @param cause
	 */
	public LetterDAOException(String message, Throwable cause) {
		// The cause keeps the original failure in the chained stack trace.
		super(message, cause);
	}

}
