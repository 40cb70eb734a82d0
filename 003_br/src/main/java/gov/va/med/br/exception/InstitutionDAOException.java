package gov.va.med.br.exception;

/**
 * Exceptions that can be thrown by the Institution DAO
 *
 */
public class InstitutionDAOException extends Exception {

	/** serial ID */
	private static final long serialVersionUID = -4213169459069430877L;

	/**
	 * Default constructor
	 *
	 */
	public InstitutionDAOException() {

	}

	/**
	 * Constructor with message.
	 * @param message Exception message
	 */
	public InstitutionDAOException(final String message) {
		// The message is stored by Exception and returned later from getMessage().
		super(message);

	}

	/**
	 * Constructor with message and Throwable object.
	 * @param message Exception message
	 */
	public InstitutionDAOException(final String message, final Throwable cause) {
		// Passing the cause on keeps the original failure visible in the stack trace.
		super(message, cause);

	}

}
