package gov.va.med.br.web.filter;

import java.io.IOException;
import java.util.Calendar;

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
		// Passing true creates a session when none exists, so every filtered request has one.
		HttpSession session = request.getSession(true);

		log.trace("uri: {}",request.getRequestURI());
		// Requests to "/websocket" leave the last-access time unchanged, so an open socket alone
		// does not refresh it. The value stored is epoch milliseconds.
		if (!request.getRequestURI().equals("/websocket"))
		   {
		    session.setAttribute("SESSION_LAST_ACCESSED",Calendar.getInstance().getTimeInMillis());
		   }

		   // The chain always continues whatever the URI.
		   chain.doFilter(request, response);
    }

    public void destroy()
    {
    }
}
