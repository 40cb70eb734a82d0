package gov.va.med.br.psl.patient.exception;

//=====================================================================
//Name:			PLUServiceLocatorException.java
//=====================================================================
/**
 * <p>Purpose:  to throw an exception when the ServiceLocator finds it cannot do it's job
 * 
 */
public class PLUServiceLocatorException extends PLUException {

	/**
	 * Fixed at 1; a subtype of PLUException, so handlers catching PLUException also catch this.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is original part of Exception
	 */
	public PLUServiceLocatorException() {
		super();
	}

	public PLUServiceLocatorException(String message) {
		super(message);
	}

	public PLUServiceLocatorException(String message, Throwable thr) {
		super(message, thr);
	}

	public PLUServiceLocatorException(Throwable thr) {
		// Only the message of thr is kept, not thr as the cause; a null thr gives a null message.
		super(thr == null ? null : thr.getMessage());
	}
}
