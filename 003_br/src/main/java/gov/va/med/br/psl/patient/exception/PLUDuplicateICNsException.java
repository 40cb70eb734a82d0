package gov.va.med.br.psl.patient.exception;

//=====================================================================
//Name:			PLUDuplicateICNsException.java
//=====================================================================
/**
 * <p>Purpose:  to throw an exception when there is more than one patient with
 * the same ICN.
 * 
 */
public class PLUDuplicateICNsException extends PLUException {

	/**
	 * Fixed at 1; PSLManager.getPatient wraps this inside a PLUDelegateException, keeping only its
	 * message.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is original part of Exception
	 */
	public PLUDuplicateICNsException() {
		super();
	}

	public PLUDuplicateICNsException(String msg) {
		super(msg);
	}
}
