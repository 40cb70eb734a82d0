package gov.va.med.br.web.backing;

import gov.va.med.web.ssoi.core.exception.LoginConfigurationException;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;

import java.io.IOException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/**
 * Backing class for the login page.
 * 
 *
 */
@ManagedBean(name = "loginBacking", eager = true)
@ViewScoped
public class LoginBacking extends BaseBacking {
	
	private static final long serialVersionUID = -1610866972694005337L;

	/**
	 * Used to look up the underlying ssoi service configuration to determine if access to this page should be granted.
	 * If SSOi is enabled then this user should not be able to access this page and is redirected to the
	 * invalid page error.
	 * 
	 * @throws LoginConfigurationException If there's an issue with the login configuration.
	 * @throws IOException If the HttpServletResponse from this request cannot redirect.
	 * 
	 * @see LoginConfiguration
	 */
	public void isSSOIEnabled() throws LoginConfigurationException, IOException {
		// getRequestURI includes the context path and excludes the query string, so this matches
		// only when the application is served at the root context.
		if (this.getRequest().getRequestURI().equals("/Authentication/login.jsf") && LoginConfiguration.getAuthenticationMode() == LoginConfiguration.AuthenticationMode.SSOi) {
			// The redirect happens only in SSOi mode; in any other mode the login page renders
			// normally.
			this.getResponse().sendRedirect("/Errors/invalidPage.jsf");
		}
	}
	
}
