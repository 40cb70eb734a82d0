package gov.va.med.br.exception;

/**
 * 
 * An error the user can act on, e.g. a search that returned too many records or a
 * user whose institution has no VistA connection. Not a DAOException.
 * 
 */
public class UserException extends Exception {

	/** serial ID */
	private static final long serialVersionUID = 1L;

	/** 
	 * Constructor with message.
	 * @param message Exception message
	 */
	public UserException(final String message) {
		super(message);
	}

	/** 
	 * Constructor with message and Throwable object.
	 * @param message Exception message
	 */
	public UserException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
