/*
 * Keeps the application bean's record of active sessions in step with the container: each new
 * session is added and each destroyed one is removed. Both callbacks read the bean from the
 * servlet context attribute applicationBean, so it must be set before the first session is
 * created, or the call will throw a NullPointerException.
 */
package gov.va.med.br.web.listeners;

import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SessionListener implements HttpSessionListener
{
	private static final Logger log = LogManager.getLogger(SessionListener.class);

   public SessionListener()
   {
		if (log.isDebugEnabled())
		{
			log.debug("SESSION LISTENER INITIALISED");
		}

   }

   @Override
   public void sessionCreated(HttpSessionEvent event)
   {
	   if (log.isDebugEnabled())
		{
		   log.debug("SESSION CREATED");
	    }

	   HttpSession ses = event.getSession();
	   ApplicationManagedBean appBean = (ApplicationManagedBean) event.getSession().getServletContext().getAttribute("applicationBean");
	   appBean.addActiveSession(ses);
   }

   @Override
   public void sessionDestroyed(HttpSessionEvent event)
   {
	   if (log.isDebugEnabled())
		{
		   log.debug("SESSION DESTROYED");
	    }

	   HttpSession ses = event.getSession();
	   ApplicationManagedBean appBean = (ApplicationManagedBean) event.getSession().getServletContext().getAttribute("applicationBean");
	   // Runs on invalidation and on timeout alike.
	   appBean.removeActiveSession(ses);
   }
}
