package gov.va.med.br.psl.patient.exception;

/**
 * Base of the exceptions of the patient look-up.
 */
public class PLUException extends Exception {
	private static final long serialVersionUID = 1L;

	public PLUException() {
		super();
	}

	public PLUException(String message) {
		super(message);
	}

	public PLUException(String message, Throwable thr) {
		super(message, thr);
	}
}
