package gov.va.med.br.exception;

/**
 * 
 * Exceptions that can be thrown while reading or saving roles and menu items.
 * 
 */
public class RoleDAOException extends Exception {

	/** serial ID */
	private static final long serialVersionUID = 1L;

	/** 
	 * Constructor with message.
	 * @param message Exception message
	 */
	public RoleDAOException(final String message) {
		super(message);
	}

	/** 
	 * Constructor with message and Throwable object.
	 * @param message Exception message
	 */
	public RoleDAOException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
