package gov.va.med.br.psl.patient.exception;

//=====================================================================
//Name:			PLServiceLocatorException.java
//=====================================================================
/**
 * <p>Purpose:  to throw an exception when the ServiceLocator finds it cannot do it's job
 * 
 */
public class PLServiceLocatorException extends PLUException {

	/**
	 * Fixed at 1; a subtype of PLUException, so handlers catching PLUException also catch this.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is original part of Exception
	 */
	public PLServiceLocatorException() {
		super();
	}

	public PLServiceLocatorException(String msg) {
		super(msg);
	}
}
