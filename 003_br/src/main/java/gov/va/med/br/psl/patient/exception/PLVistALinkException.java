package gov.va.med.br.psl.patient.exception;

//=====================================================================
//Name:			PLVistALinkException.java
//=====================================================================
/**
 * <p>Purpose:  to throw an exception when the there is an error getting the vista connection
 * 
 */
public class PLVistALinkException extends PLUException {

	/**
	 * Fixed at 1; a subtype of PLUException, so handlers catching PLUException also catch this.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is original part of Exception
	 */
	public PLVistALinkException() {
		super();
	}

	public PLVistALinkException(String message) {
		super(message);
	}

	public PLVistALinkException(String message, Throwable thr) {
		super(message, thr);
	}

	public PLVistALinkException(Throwable thr) {
		// Only the message of thr is kept, not thr as the cause; a null thr gives a null message.
		super(thr == null ? null : thr.getMessage());
	}
}
