package gov.va.med.br.exception;

/**
 * Exception thrown from the Security DAO.  Implements the standard set of constructors.
 * 
 *
 */
public class SecurityDAOException extends Exception {

	/** serial ID */
	private static final long serialVersionUID = 8035155221078680000L;

	/** 
	 * Default constructor
	 */
	public SecurityDAOException() {
		// Explicit super() behaves the same as the implicit call in the other DAO exceptions.
		super();
	}

	/** 
	 * Constructor with error string.
	 * @param message Error message
	 */
	public SecurityDAOException(String message) {
		super(message);
	}

	/** 
	 * Constructor with error string and the Throwable object which caused the exception.
	 * @param message Error message
	 */
	public SecurityDAOException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructor with throwable object which caused the exception
	 *
	 */
	public SecurityDAOException(Throwable cause) {
		// With only a cause, the message becomes the cause's toString(), or null for a null cause.
		super(cause);
	}

}
