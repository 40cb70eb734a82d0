package gov.va.med.br.event.queue;

/**
 * Thrown by a Handler when it could not process an event; the dispatcher then marks the event
 * as failed.
 */
public class HandlerException extends Exception {

	private static final long serialVersionUID = 1L;

}
