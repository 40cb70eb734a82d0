package gov.va.med.br.exception;

/**
 *
 * Exceptions that can be thrown by the VistAnnualReview DAO
 *
 */
public class VistAnnualReviewDAOException extends Exception {

	/** serial ID */
	private static final long serialVersionUID = 727953981195090908L;

	/**
	 * Default constructor
	 *
	 */
	public VistAnnualReviewDAOException() {

	}

	/**
	 * Constructor that takes message as argument
	 * @param message
	 */
	public VistAnnualReviewDAOException(String message) {
		// The message is stored by Exception and returned later from getMessage().
		super(message);

	}

	/**
	 * Constructor that takes message and Throwable object as arguments
	 * @param message
	 * @param cause
	 */
	public VistAnnualReviewDAOException(String message, Throwable cause) {
		// Passing the cause on keeps the original failure visible in the stack trace.
		super(message, cause);

	}

}
