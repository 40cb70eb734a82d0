package gov.va.med.br.psl.patient.exception;

//=====================================================================
//Name:			PLUNoPatientsFoundException.java
//=====================================================================
/**
 * <p>Purpose:  to throw an exception when there is no patient data found.
 * 
 */
public class PLUNoPatientsFoundException extends PLUException {

	/**
	 * Fixed at 1; PSLManager.getPatient wraps this inside a PLUDelegateException, keeping only its
	 * message.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is original part of Exception
	 */
	public PLUNoPatientsFoundException() {
		super();
	}

	public PLUNoPatientsFoundException(String msg) {
		super(msg);
	}
}
