package gov.va.med.br.psl.patient.exception;

//=====================================================================
//Name:			PLUserBeanNotFoundException.java
//=====================================================================
/**
 * <p>Purpose:  to throw an exception when the user bean cannot be found.
 * 
 */
public class PLUserBeanNotFoundException extends PLUException {

	/**
	 * Fixed at 1; a subtype of PLUException, so handlers catching PLUException also catch this.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is original part of Exception
	 */
	public PLUserBeanNotFoundException() {
		super();
	}

	public PLUserBeanNotFoundException(String msg) {
		super(msg);
	}
}
