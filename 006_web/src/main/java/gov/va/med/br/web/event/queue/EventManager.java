/*
 * Coordinates a database-backed event queue shared by several server nodes. At startup it names
 * this node after the server's domain and server, registers the node if it is absent, and loads
 * the queue configuration. queue writes one row per registered node. The EventTask timer calls
 * checkForEvents, which pulls this node's events and hands each one, through EventDispatcher, to
 * the handlers registered for its exact class. Results are gathered on later passes from the
 * inprocess and dispatched maps, which both key on handler class, so each handler class has at
 * most one event in flight.
 */
package gov.va.med.br.web.event.queue;

import gov.va.med.br.dao.EventQueueDAO;
import gov.va.med.br.event.queue.Audit;
import gov.va.med.br.event.queue.Event;
import gov.va.med.br.event.queue.EventException;
import gov.va.med.br.event.queue.Handler;
import gov.va.med.br.event.queue.Node;
import gov.va.med.br.event.queue.QueueConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Singleton
@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
@Startup
public class EventManager {
	
	private static final Logger log = LogManager.getLogger(EventManager.class);
	
	public static enum HANDLER_STATUS {COMPLETE,FAILED};
	private static EventManager INSTANCE = null;
		
	private static String NODE_NAME;	
	/**
	 * Handlers are matched by the event's runtime class with no subclass lookup, so a handler
	 * registered for Event does not receive a UserListUpdateEvent.
	 */
	private final Map<Class, ArrayList<Handler>> eventHandlers = new HashMap<Class, ArrayList<Handler>>();
	private QueueConfig config = null; 
	private Node node = null;
	private Date lastRun = null;	
	/**
	 * Holds the Futures of running dispatches, while the next map holds the event each one was
	 * given; entries are added and removed together.
	 */
	private final Map<Class,Future<HANDLER_STATUS>> inprocess = new HashMap<Class,Future<HANDLER_STATUS>>();
	private final Map<Class,Event> dispatched = new HashMap<Class,Event>();
	
	@EJB
	EventDispatcher dispatcher;

	@PostConstruct
	public void init()
	{

		try
		{
			InitialContext ctx = new InitialContext();
			MBeanServer mBeanServer = (MBeanServer)ctx.lookup("java:comp/env/jmx/runtime");
			ObjectName runtimeService = new ObjectName("com.bea:Name=RuntimeService,Type=weblogic.management.mbeanservers.runtime.RuntimeServiceMBean");
			String serverName = (String) mBeanServer.getAttribute(runtimeService,"ServerName");
			ObjectName domainMBean = (ObjectName)mBeanServer.getAttribute(runtimeService,"DomainConfiguration");
			String domainName = (String) mBeanServer.getAttribute(domainMBean, "Name");
			// The node name takes the form domain/server; if any lookup fails, the error is logged
			// and NODE_NAME keeps its previous value.
			NODE_NAME = domainName + "/" + serverName;
		}
		catch (NamingException e)
		{
			log.error(e);			
		}
		catch (MalformedObjectNameException e)
		{
			log.error(e);
		}
		catch (InstanceNotFoundException e)
		{
			log.error(e);
		}
		catch (AttributeNotFoundException e)
		{
			log.error(e);
		}
		catch (ReflectionException e)
		{
			log.error(e);
		}
		catch (MBeanException e)
		{
			log.error(e);
		}
		
		// registerNode reads NODE_NAME, so it must follow the lookup above; the node it loads is
		// what queue compares against to exclude itself.
		registerNode();
		
		EventQueueDAO dao = new EventQueueDAO();
		try {
			config = dao.getConfiguration();
		} catch (EventException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * Public API methods
	 */	
	public void queue(Event event) 
	{
		queue(event,true);
	}

	
	/*
	 * Event Queue is broadcast to all nodes
	 */
	public void queue(Event event, boolean excludeNode) 
	{ 
		EventQueueDAO dao = new EventQueueDAO();
		try {
			List<Node> lst = dao.getNodes();
			for (Node n : lst)
			{
				// With excludeNode false, every node gets a copy, this one included; with true,
				// the node whose name matches this node's is skipped, which is what the
				// one-argument queue does.
				if (!excludeNode)
				{
					dao.addEvent(event,n.getId());
				}
				else if (excludeNode && !node.getNodeName().equals(n.getNodeName()))
				{
					dao.addEvent(event, n.getId());
				}
			}
		} catch (EventException e) {			
			log.error("Unable to queue event for node.");
		}
	}
	
	public void registerHandler(Class<?> eventClass, Handler eventHandler) 
	{
		if (eventHandlers.get(eventClass) == null)
		{
			eventHandlers.put(eventClass, new ArrayList<Handler>());
		}
		eventHandlers.get(eventClass).add(eventHandler);		
	}
	
	private void registerNode()
	{
		EventQueueDAO dao = new EventQueueDAO();
		try 
		{
			log.debug("Checking for node");
			node = dao.getNode(NODE_NAME);
			if (node == null)
			{
				log.debug("Registering node");
				dao.addNode(NODE_NAME);
				node = dao.getNode(NODE_NAME);
			}
		} catch (EventException e) 
		{
			
		}
	}
	
	private void processEvents()
	{
		List<Event> lst = null;
		EventQueueDAO dao = new EventQueueDAO(); 
		
		try 
		{
			lst = dao.getEvents(NODE_NAME);
		} catch (EventException e) 
		{
			log.error("Unable to retrieve events for node: " + NODE_NAME , e);
		}
		
		if (lst != null)
		{
			for (Event e: lst)
			{
				ArrayList<Handler> hlst = eventHandlers.get(e.getClass());
				if (hlst == null)
				{
					continue;
				}
				for (Handler h : hlst)
				{					
					// A busy handler is not given another event; once its Future is done, the
					// result is recorded, and the handler gets its next event on the following
					// pass.
					if (inprocess.containsKey(h.getClass()))
					{
						//are we done
						if (inprocess.get(h.getClass()).isDone())
						{
							Event d = dispatched.get(h.getClass());
							Audit a = null;
							try {
								switch (inprocess.get(h.getClass()).get())
								{
									case COMPLETE:
										a = new Audit();
										a.setAttempts(d.getAttempts()+1);
										a.setCreated(d.getCreated());
										a.setEventClass(d.getClass().getName());
										a.setNodeId(d.getNodeId());
										a.setDetails("Success");												
										break;
									case FAILED:
										//try again
										if (d.getAttempts() < (config.getMaximumAttempts()-1))
										{
											try {
												d.setAttempts(d.getAttempts()+1);
												dao.updateEvent(d);
											} catch (EventException e1) {
												log.error("Unable to Update Event",e1);
											}											
										}
										else
										{
											a = new Audit();
											a.setAttempts(d.getAttempts()+1);
											a.setCreated(d.getCreated());
											a.setEventClass(d.getClass().getName());
											a.setNodeId(d.getNodeId());
											a.setDetails("Failure");
										}
										break;
									default:
										break;
								}
							}
							catch(InterruptedException | ExecutionException f)
							{								
								log.error(f);
							}
							
							if (a != null)
							{
								try {
									dao.addEventAudit(a);
								} catch (EventException e1) {
									log.error("Unable to Create Event Audit",e1);
								}
								try {
									dao.removeEvent(d);
								} catch (EventException e1) {
									log.error("Unable to Remove Event",e1);
								}										
							}
							
							inprocess.remove(h.getClass());
							dispatched.remove(h.getClass());
						}
						//else do nothing we are still processing
					}
					else
					{
						inprocess.put(h.getClass(), dispatcher.dispatch(h,e));
						dispatched.put(h.getClass(), e);
					}
				}
			}			
		}
	}
	
	public void checkForEvents() 
	{
		// With lastRun null the reference time is now, which is never before now minus a positive
		// check frequency, so events are processed.
		Date referenceTime = (lastRun==null?new Date():lastRun);
		Date cur = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(cur);
		cal.add(Calendar.SECOND, (-config.getEventCheckFrequency()));
		
		if (!referenceTime.before(cal.getTime()))
		{
			processEvents();
		}
	}
}
