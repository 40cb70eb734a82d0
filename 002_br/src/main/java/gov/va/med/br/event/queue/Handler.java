package gov.va.med.br.event.queue;

/**
 * Classes implementing this interface will process events.
 *
 */
public interface Handler {
	/**
	 * Process the event
	 * @param event
	 * @throws HandlerException if anything goes wrong handling the event. 
	 */
	public void handle(Event event) throws gov.va.med.br.event.queue.HandlerException;
}
