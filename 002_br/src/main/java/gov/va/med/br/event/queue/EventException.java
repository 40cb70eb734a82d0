/*
 * Checked exception whose three constructors pass their message, their cause, or both unchanged to
 * Exception, so callers must catch or declare it.
 */
package gov.va.med.br.event.queue;

public class EventException extends Exception {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -6512003719198921209L;

	/**
	 * @param message
	 */
	public EventException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public EventException(Exception cause) {
		super(cause);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public EventException(String message, Exception cause) {
		super(message, cause);
	}



}
