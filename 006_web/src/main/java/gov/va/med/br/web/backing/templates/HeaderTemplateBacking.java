/*
 * Request-scoped JSF bean behind the page header whose one action, btnLogoutClick, ends the user's
 * session and sends the browser out of the application. Which branch it takes depends on the
 * global authentication mode. Under SSOi or MIXED it expires every cookie the request carried and
 * redirects to an external sign-out address. Otherwise it looks up the Home_Index navigation case
 * and redirects to that view.
 */
package gov.va.med.br.web.backing.templates;

import gov.va.med.br.web.backing.BaseBacking;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.SsoiAuthenticationTraits;

import java.io.IOException;

import javax.faces.application.ConfigurableNavigationHandler;
import javax.faces.application.NavigationCase;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Backing for HeaderTemplate.xhtml.
 *
 */
@ManagedBean(name = "headerTemplateBacking",eager=true)
@RequestScoped
public class HeaderTemplateBacking extends BaseBacking
{
	private static final long serialVersionUID = 1604345123419682943L;
	private static final Logger log = LogManager.getLogger(HeaderTemplateBacking.class);

	/**
	 * default constructor
	 */
	public HeaderTemplateBacking()
	{
		super();
	}

	/**
	 * Button click event handler to log the user out (invalidate the session, clear cookies when SSOi is enabled and redirect).
	 * 
	 * @param actionEvent
	 * @throws IOException
	 */	
	public void btnLogoutClick(ActionEvent actionEvent) throws IOException
	{
	
		// The mode comes from the global login configuration, not from the session, so reading it
		// before the invalidate below is unaffected by the session ending.
		boolean isSsoiEnabled= (LoginConfiguration.getAuthenticationMode() == LoginConfiguration.AuthenticationMode.SSOi) || (LoginConfiguration.getAuthenticationMode() == LoginConfiguration.AuthenticationMode.MIXED);
		getSession(true).invalidate();
		log.info("SsioEnabled flag inside btnLogoutClick method ="+ isSsoiEnabled);

		if(isSsoiEnabled){
			new SsoiAuthenticationTraits((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
			HttpServletRequest httpServletRequest = (HttpServletRequest) this.getExternalContext().getRequest();
			HttpServletResponse httpServletResponse=(HttpServletResponse)this.getExternalContext().getResponse();
			// getCookies returns null when the request carries no cookies, which is why the null
			// check follows.
			Cookie[] cookies = httpServletRequest.getCookies();
			if (cookies != null)
			{
				for(Cookie cookie: cookies )
				{
					// Each cookie is sent back with max age 0 and path /, which asks the browser
					// to delete it.
					cookie.setValue(null);
					cookie.setMaxAge(0);
					cookie.setPath("/");
					httpServletResponse.addCookie(cookie);
				}
			}
			// The redirect commits the response, so no page renders after this action.
			this.getExternalContext().redirect("https://login.microsoftonline.com/common/oauth2/logout");
		}
		else{
			//Use the navigation case to obtain the actual URI of the home page without hard coding
			FacesContext ctxt = FacesContext.getCurrentInstance();
			ConfigurableNavigationHandler configNavHandler = (ConfigurableNavigationHandler) ctxt.getApplication().getNavigationHandler();
			// A null from-action matches navigation rules keyed only on the Home_Index outcome.
			NavigationCase navCase = configNavHandler.getNavigationCase(ctxt,null,"Home_Index");
			String toViewId = navCase.getToViewId(ctxt);
			this.getExternalContext().redirect(toViewId);
		}
	}
}
