/*
 * Runs on each request to stamp the session's last-access time and, once per session, to turn a
 * VistA-authenticated user into the application's UserState. The timestamp is skipped for the
 * /websocket URI. The user's staff record is found by DUZ and given the institution matching the
 * VistA site, plus the login address and time. It is then stored together with the session id.
 * Users without a staff record get a 403, and their session values are cleared.
 */
package gov.va.med.br.web.filter;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.manager.InstitutionManager;
import gov.va.med.br.manager.UserSecurityManager;
import gov.va.med.br.web.common.UserState;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;
import gov.va.med.br.web.util.WebApplicationConstants;
import gov.va.med.web.ssoi.core.filter.VistAAuthenticationFilter;
import gov.va.med.web.ssoi.core.model.UserTO;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ApplicationTimeoutFilter implements Filter {
    private static final Logger  log = LogManager.getLogger(ApplicationTimeoutFilter.class);

    public ApplicationTimeoutFilter()
    {
    }

    public void init(FilterConfig filterConfig) throws ServletException
    {
    }

    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException
    {
		HttpServletRequest request = (HttpServletRequest)servletRequest;
		HttpServletResponse response = (HttpServletResponse)servletResponse;
		// getSession(true) creates a session when there is none, so session is never null below.
		HttpSession session = request.getSession(true);

		log.trace("uri: {}",request.getRequestURI());
		// The match is exact on the whole request URI, so a path such as /app/websocket still
		// updates the timestamp.
		if (!request.getRequestURI().equals("/websocket"))
		   {
		    // Stored as epoch milliseconds.
		    session.setAttribute("SESSION_LAST_ACCESSED",Calendar.getInstance().getTimeInMillis());
		   }

		// The first request of a VistA-authenticated session (this filter runs after
		// VistAAuthenticationFilter) builds the user's UserState from the BR staff record.
		UserTO vistaUser = (UserTO) session.getAttribute(VistAAuthenticationFilter.AUTHENTICATED_USER_SESSION_OBJECT);
		// Testing for an existing UserState makes the staff lookup run once per session rather
		// than on every request.
		if (vistaUser != null && session.getAttribute(WebApplicationConstants.SESSION_SECURITY_USERSTATE) == null)
		   {
		    try
		       {
		        UserDTO query = new UserDTO();
		        query.setDuzCode(vistaUser.getVistaDUZ());
		        UserDTO user = UserSecurityManager.get(query, query);
		        if (user == null)
		           {
		            // A VistA user who is not BR staff is refused, as the key check refuses one.
		            log.warn("No staff record for DUZ {} at site {}", vistaUser.getVistaDUZ(), vistaUser.getSiteId());
		            VistAAuthenticationFilter.clearSessionValuesOnError(session);
		            response.sendError(HttpServletResponse.SC_FORBIDDEN);
		            return;
		           }
		        user.setInstitutionCurrent(InstitutionManager.getInstitutionByStationNumber(user, vistaUser.getSiteId()));
		        user.setLoggedInIPAddress(request.getRemoteAddr());
		        user.setLoggedInDateTime(new Date());
		        UserState.loadUsersSelectedPatientState(user, request);
		        session.setAttribute(WebApplicationConstants.SESSION_SECURITY_USERSTATE, new UserState(user, session.getId()));
		        // Sessions of the same user elsewhere are logged out; this one is kept.
		        ((ApplicationManagedBean) session.getServletContext().getAttribute("applicationBean")).removeDuplicateUser(user, session.getId());
		       }
		    catch (Exception e)
		       {
		        // Any failure ends the request without calling the chain; if it came before the
		        // UserState was stored, the next request tries the lookup again.
		        throw new ServletException("Unable to load the user's state", e);
		       }
		   }

		   // Requests with no VistA user, or whose UserState already exists, pass straight
		   // through.
		   chain.doFilter(request, response);
    }

    public void destroy()
    {
    }
}
