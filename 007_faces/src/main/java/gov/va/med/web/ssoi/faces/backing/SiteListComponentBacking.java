package gov.va.med.web.ssoi.faces.backing;

import gov.va.med.web.ssoi.core.exception.LoginConfigurationException;
import gov.va.med.web.ssoi.core.manager.VistASecurityManager;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.SdsInstitutionTO;
import gov.va.med.web.ssoi.core.model.SsoiAuthenticationTraits;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * {@code SiteListComponentBacking} is the backing bean for the site list component.
 * 
 */

@ManagedBean(name = "siteListComponentBacking", eager = true)
@ViewScoped
public class SiteListComponentBacking implements Serializable {
	private static final long serialVersionUID = -2812180408085727739L;
	private List<SdsInstitutionTO> institutions = new ArrayList<SdsInstitutionTO>();
	private static final Logger log = LogManager.getLogger(SiteListComponentBacking.class);
	private SsoiAuthenticationTraits ssoiTraits = new SsoiAuthenticationTraits();
	private boolean showHelp = true;
	private boolean mixedMode = true;

	/**
	 * Constructor.
	 * 
	 * @throws LoginConfigurationException
	 *             if there is an issue with the configuration
	 */
	public SiteListComponentBacking() throws LoginConfigurationException {
		HttpServletRequest req = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
		ssoiTraits = new SsoiAuthenticationTraits(req);
		// A non-empty VistA site login trait limits the list to the filtered sites for this user.
		// Otherwise every configured institution is offered.
		if (!ssoiTraits.getVistASiteLogin().isEmpty()) {
			if (institutions.isEmpty()) {
				institutions.addAll(VistASecurityManager.getFilteredSiteList(ssoiTraits));
			}
		} else {
			institutions = LoginConfiguration.getInstitutions();
		}
		showHelp = LoginConfiguration.isShowAuthenticationHelpMessages();
		mixedMode = (LoginConfiguration.getAuthenticationMode() == LoginConfiguration.AuthenticationMode.MIXED);
	}

	/**
	 * Returns the institutions.
	 * 
	 * @return the institutions
	 */
	public List<SdsInstitutionTO> getInstitutions() {
		return institutions;
	}

	/**
	 * Returns the selected institution.
	 * 
	 * @return the selected institution.
	 */
	public SdsInstitutionTO getSelectedInstitution() {
		// The selection lives in the session under the same key that AVLoginComponentBacking
		// writes and clears, so it outlives this view-scoped bean. A session must already exist.
		HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		return (SdsInstitutionTO) ses.getAttribute("SELECTED_LOGIN_SDS_INST");
	}

	/**
	 * Sets the selected institution
	 * 
	 * @param institution
	 *            the selected institution.
	 */
	public void setSelectedInstitution(SdsInstitutionTO institution) {
		HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Storing null here removes the remembered institution from the session.
		ses.setAttribute("SELECTED_LOGIN_SDS_INST", institution);
	}

	/**
	 * Returns the SSoI traits
	 * 
	 * @return the SSoI traits
	 */
	public SsoiAuthenticationTraits getSsoiTraits() {
		return ssoiTraits;
	}

	/**
	 * Handles button clicks by returning the given navigation string.
	 * 
	 * @param jsfNavigation
	 *            the navigation string to return
	 * @return jsfNavigation
	 */
	public String continueButtonClick(String jsfNavigation) {
		// No processing is done; the selection has already reached the session through the setter.
		return jsfNavigation;
	}

	/**
	 * @return the showHelp
	 */
	public boolean isShowHelp() {
		return showHelp;
	}

	/**
	 * @return the mixedMode
	 */
	public boolean isMixedMode() {
		return mixedMode;
	}
}
