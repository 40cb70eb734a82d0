/*
 * Runs one event handler on a container-managed asynchronous thread and reports the outcome as a
 * Future holding COMPLETE or FAILED, which EventManager polls on later timer runs. A
 * HandlerException becomes FAILED; any other exception reaches the caller of Future.get as an
 * ExecutionException.
 */
package gov.va.med.br.web.event.queue;

import gov.va.med.br.event.queue.Event;
import gov.va.med.br.event.queue.Handler;
import gov.va.med.br.event.queue.HandlerException;

import java.util.concurrent.Future;

import javax.ejb.AsyncResult;
import javax.ejb.Asynchronous;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Singleton
@Startup
public class EventDispatcher {
	private static final Logger log = LogManager.getLogger(EventDispatcher.class);
	
	@Asynchronous
	public Future<EventManager.HANDLER_STATUS> dispatch(Handler handler, Event event)
	{
		try
		{
			handler.handle(event);
			return new AsyncResult<EventManager.HANDLER_STATUS>(EventManager.HANDLER_STATUS.COMPLETE);
		}
		catch(HandlerException e)
		{
			log.error(e);
			return new AsyncResult<EventManager.HANDLER_STATUS>(EventManager.HANDLER_STATUS.FAILED);
		}
	}
}
