package gov.va.med.br.exception;

/**
 *
 * The MPI DAO Exception class
 *
 *
 */
public class MPIDAOException extends Exception {

	/** serialversion id */
	private static final long serialVersionUID = 2521781977262317019L;

	/**
	 * default constructor
	 */
	public MPIDAOException() {

	}

	/**
	 * Constructor with message parameter.
 	 *
	 * @param message The exception's message to pass on
	 */
	public MPIDAOException(String message) {
		// The message is stored by Exception and returned later from getMessage().
		super(message);

	}

	/**
	 * Constructor with message parameter and Throwable parameter.
	 * @param message The exception's message to pass on
	 * @param cause The Throwable object representing the exception to pass on
	 */
	public MPIDAOException(String message, Throwable cause) {
		// Passing the cause on keeps the original exception in the chained stack trace.
		super(message, cause);

	}


}
