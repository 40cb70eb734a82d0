package gov.va.med.br.exception;

/**
 * 
 * Eye Exam DAO Exception class.
 * 
 *
 */
public class EyeExamDAOException extends Exception {
	
	/**
	 * serial id
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 * Default constructor.
	 */
	public EyeExamDAOException() {

	}
	
	/** 
	 * Constructor with message.
	 * @param message
	 */
	public EyeExamDAOException(String message) {
		// The message is stored by Exception and returned from getMessage().
		super(message);
	}
	
	/**
	 * Constructor with message and throwable object.
	 * @param message
	 * @param cause
	 */
	public EyeExamDAOException(String message, Throwable cause){
		// The cause keeps the original failure in the chained stack trace.
		super(message, cause);
	}

}
