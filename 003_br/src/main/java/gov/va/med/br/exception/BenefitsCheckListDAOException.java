package gov.va.med.br.exception;

/**
 * 
 * BenefitsCheckListDAO Exception class
 * 
 *
 */
public class BenefitsCheckListDAOException extends Exception {
	
	/** Serial ID */
	private static final long serialVersionUID = 6018520353760207965L;

	/**
	 * Default constructor
	 * 
	 */
	public BenefitsCheckListDAOException() {

	}

	/**
	 * Constructor with message.
	 * 
	 * @param message
	 */
	public BenefitsCheckListDAOException(final String message) {
		// The message is stored by Exception and returned later from getMessage().
		super(message);

	}

	/**
	 * Constructor with message and throwable object.
	 * 
	 * @param message
	 * @param cause
	 */
	public BenefitsCheckListDAOException(final String message, final Throwable cause) {
		// Keeping the cause chains the underlying DAO failure into the stack trace.
		super(message, cause);

	}

}
