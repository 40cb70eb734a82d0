/*
 * A non-persistent container timer calls EventManager.checkForEvents every 30 seconds to process
 * this node's queued events; because it is non-persistent, the timer is not kept across server
 * restarts.
 */
package gov.va.med.br.web.event.queue;

import javax.ejb.EJB;
import javax.ejb.Schedule;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Startup
@Singleton
public class EventTask {
	
	private static final Logger log = LogManager.getLogger(EventTask.class);
	
	@EJB
	EventManager em;
	
	@Schedule(hour="*",minute="*",second="*/30", persistent=false)
	public void run()
	{
		log.debug("Start Event Queue task -->");

		// Check event queue and process
		em.checkForEvents();
		
		log.debug("<-- End Event Queue task");
	}
}
