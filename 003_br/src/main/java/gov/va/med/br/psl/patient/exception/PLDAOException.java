package gov.va.med.br.psl.patient.exception;

//=====================================================================
//Name:			PLDAOException.java
//=====================================================================
/**
 * <p>Purpose:  to throw an exception if unable to connect to the Database.
 * 
 */
public class PLDAOException extends PLUException {

	/**
	 * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is original part of Exception
	 */
	public PLDAOException() {
		super();
	}

	public PLDAOException(String message) {
		super(message);
	}

	public PLDAOException(String message, Throwable thr) {
		super(message, thr);
	}

	public PLDAOException(Throwable thr) {
		// Keeps only the message of thr and drops thr itself, so the cause and its stack trace are
		// lost; a null thr gives a null message.
		super(thr == null ? null : thr.getMessage());
	}
}
