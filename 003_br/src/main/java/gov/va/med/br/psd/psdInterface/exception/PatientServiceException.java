package gov.va.med.br.psd.psdInterface.exception;

/**
 * Checked exception that keeps its wrapped exception in its own field instead of passing it to the
 * standard cause. getCause and the printed stack trace therefore do not show it; getMessage
 * appends its text instead.
 */
public class PatientServiceException extends Exception {
	private static final long serialVersionUID = 1L;
	private Throwable _nestedException = null;
	private Class _cl = null;

	/**
	 * Default constructor for the PatientServiceException class.
	 */
	public PatientServiceException() {
		super();
	}

	/**
	 * Constructor for the PatientServiceException class that builds an
	 * Exception with the specified string as the error message.
	 * 
	 * @param msg -
	 *            a string representing the error message
	 */
	public PatientServiceException(String msg) {
		super(msg);
	}

	/**
	 * Constructor for the PatientServiceException class that builds a new
	 * Exception from an existing exception.
	 * 
	 * @param nestedException -
	 *            an existing exception
	 */
	public PatientServiceException(Exception nestedException) {
		// The message is left null here, so getMessage returns an empty prefix followed by the
		// nested exception.
		super();
		_nestedException = nestedException;
	}

	/**
	 * Constructor for the PatientServiceException class that builds an
	 * Exception with an error message and a nested exception.
	 * 
	 * @param msg -
	 *            a string representing the error message (optional)
	 * @param nestedException -
	 *            the nested exception
	 */
	public PatientServiceException(String msg, Exception nestedException) {
		super(msg);
		_nestedException = nestedException;
	}

	/**
	 * Constructor for the PatientServiceException class that builds an
	 * Exception with an error message, a nested exception and a class.
	 * 
	 * @param msg -
	 *            a string representing the error message (optional)
	 * @param nestedException -
	 *            the nested exception
	 * @param cl -
	 *            the class that the Business Delegate is attempting to return
	 */
	public PatientServiceException(String msg, Exception nestedException,
			Class cl) {
		super(msg);
		_nestedException = nestedException;
		_cl = cl;
	}

	/**
	 * Returns nested exception, if any, that has been wrapped by this
	 * PatientServiceException.
	 * 
	 * @return Throwable
	 */
	private Throwable getNestedException() {
		return _nestedException;
	}

	/**
	 * Returns the error message, followed by the nested exception if there is
	 * one.
	 * 
	 * @return String
	 */
	public String getMessage() {
		// A null message becomes "" so the result never starts with "null". For example, "Unable
		// to create session." with a nested IOException gives "Unable to create session.; nested
		// exception is: \n\t" followed by that exception's toString().
		String retMessage = super.getMessage();

		if (retMessage == null) {
			retMessage = "";
		}
		if (getNestedException() == null) {
			return retMessage;

		}
		return retMessage + "; nested exception is: \n\t"
				+ getNestedException().toString();
	}

}
