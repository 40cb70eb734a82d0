package gov.va.med.web.ssoi.faces.backing;

import gov.va.med.web.ssoi.core.exception.LoginConfigurationException;
import gov.va.med.web.ssoi.core.exception.ValidationException_Exception;
import gov.va.med.web.ssoi.core.exception.VistAConnectionException;
import gov.va.med.web.ssoi.core.exception.VistADivisionException;
import gov.va.med.web.ssoi.core.filter.VistAAuthenticationFilter;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.SdsInstitutionTO;
import gov.va.med.web.ssoi.core.model.UserTO;

import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * {@code AVLoginComponentBacking} is the backing bean for the login component.
 * 
 */

@ManagedBean(name = "avLoginComponentBacking", eager = true)
@ViewScoped
public class AVLoginComponentBacking implements Serializable {
	private static final long serialVersionUID = 6328854464428122098L;
	private List<SdsInstitutionTO> institutions = new ArrayList<SdsInstitutionTO>();
	private SdsInstitutionTO selectedInstitution = new SdsInstitutionTO();
	private String governmentAccessMessage = "";
	private String accessCode = "";
	private String verifyCode = "";

	private static final Logger log = LogManager.getLogger(AVLoginComponentBacking.class);
	private boolean showHelp = true;
	private boolean mixedMode = true;

	/**
	 * Constructor.
	 * 
	 * @throws LoginConfigurationException
	 *             if there is an issue with the configuration
	 */
	public AVLoginComponentBacking() throws LoginConfigurationException {
		// Configuration is read once for each view-scoped instance; a LoginConfigurationException
		// here stops the bean from being created.
		institutions = LoginConfiguration.getInstitutions();
		governmentAccessMessage = LoginConfiguration.getGovernmentAccessMessage();
		showHelp = LoginConfiguration.isShowAuthenticationHelpMessages();
		// Mixed mode is true only when the configured authentication mode is exactly MIXED.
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
		return selectedInstitution;
	}

	/**
	 * Sets the selected institution
	 * 
	 * @param institution
	 *            the selected institution.
	 */
	public void setSelectedInstitution(SdsInstitutionTO institution) {
		this.selectedInstitution = institution;
	}

	/**
	 * Returns the access code.
	 * 
	 * @return the access code.
	 */
	public String getAccessCode() {
		return accessCode;
	}

	/**
	 * Sets the access code.
	 * 
	 * @param accessCode
	 *            the access code.
	 */
	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	/**
	 * Returns the verify code.
	 * 
	 * @return the verify code.
	 */
	public String getVerifyCode() {
		return verifyCode;
	}

	/**
	 * Sets the verify code.
	 * 
	 * @param verifyCode
	 *            the verify code.
	 */
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	/**
	 * Returns the government access message.
	 * 
	 * @return the government access message.
	 */
	public String getGovernmentAccessMessage() {
		return governmentAccessMessage;
	}

	/**
	 * Handles login button clicks by attempting to authenticate.
	 * 
	 * @param jsfNavigation
	 *            the navigation string to return on success
	 * @return jsfNavigation on success, otherwise null.
	 * @throws IOException
	 *             if sending the error response or the redirect fails
	 */
	public String btnLoginClick(String jsfNavigation) throws IOException {
		FacesContext fc = FacesContext.getCurrentInstance();
		// This does not create a session, so a session must already exist: the fault, failure and
		// success paths below all write to it.
		HttpSession ses = (HttpSession) fc.getExternalContext().getSession(false);
		UserTO user = null;
		try {
			log.debug("AV Selected Inst: {}", selectedInstitution.getStationNumber());

			// The selected institution starts as an empty SdsInstitutionTO, so it is not null
			// unless the view sets null.
			user = VistAAuthenticationFilter.login(accessCode, verifyCode, selectedInstitution.getStationNumber());
		} catch (MalformedURLException | ValidationException_Exception | LoginConfigurationException e) {
			log.error(e);

			// send error 500 since the EMR service could not be used
			fc.getExternalContext().responseSendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					"There was an issue accessing the VIA EMRService");
			// Marking the response complete after sending the error stops JSF from rendering the
			// view over it.
			fc.responseComplete();
			return null;
		}

		// The user is not null here because every failed login call has already returned.
		if (user.getFault() != null) {
			// If we get a user fault, we want to send the message we get so we
			// can display it to the user.
			log.error("VIA User Fault: {}", user.getFault().getMessage());

			// The fault message is shown on the same page, and the institution remembered in the
			// session is cleared before the next attempt.
			VistAAuthenticationFilter.clearSessionValuesOnError(ses);
			ses.setAttribute("SELECTED_LOGIN_SDS_INST", null);
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_INFO, user.getFault().getMessage(), "");
			fc.addMessage(null, message);
			return null;
		} else {
			// setDivision
			try {
				// The division is set before the key check. A connection failure in either step
				// gives a 500, while a division failure redirects to that step's own error page.
				VistAAuthenticationFilter.setDivision(user, user.getSiteId());
			} catch (VistAConnectionException e) {
				log.error(e);

				// VistA could not be reached so send a 500.
				fc.getExternalContext().responseSendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
						"There was an issue accessing VistA");
				fc.responseComplete();
				return null;
			} catch (VistADivisionException e) {
				log.error(e);
				// ExternalContext.redirect completes the response itself, so responseComplete is
				// not called here.
				fc.getExternalContext().redirect(getSetDivisionErrorPage());
				return null;
			}

			// check security keys
			try {
				if (VistAAuthenticationFilter.checkSecurityKeys(user)) {
					// Store the authenticated user and selected institution in the session
					ses.setAttribute("VISTA_AUTHENTICATED_USER", user);
					ses.setAttribute("SELECTED_LOGIN_SDS_INST", selectedInstitution);
					return jsfNavigation;
				} else {
					// The user was not authorized, clear values from session
					VistAAuthenticationFilter.clearSessionValuesOnError(ses);
					log.debug("{} at site: {} is not authorized to access the application", user.getVistaDUZ(),
							user.getSiteId());
					fc.getExternalContext().responseSendError(HttpServletResponse.SC_FORBIDDEN, "Key check failed");
					fc.responseComplete();
					return null;
				}
			} catch (VistAConnectionException e) {
				log.error(e);
				// VistA could not be reached so send a 500.
				fc.getExternalContext().responseSendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
						"There was an issue accessing VistA");
				fc.responseComplete();
				return null;
			} catch (VistADivisionException e) {
				log.error(e);
				fc.getExternalContext().redirect(getCheckKeysErrorPage());
				return null;
			}
		}
	}

	/**
	 * Gets the error page to be displayed when the division could not be set
	 * 
	 * @return the error page uri
	 */
	private static String getSetDivisionErrorPage() {
		String page = VistAAuthenticationFilter.config.getInitParameter("set-division-error-uri");
		// The init parameter must be configured. A relative value gets a leading slash, so
		// "errors/div.xhtml" becomes "/errors/div.xhtml".
		if (page.startsWith("/") == false) {
			page = "/" + page;
		}
		return page;
	}

	/**
	 * Gets the error page to be displayed when the security key check could not be completed
	 * 
	 * @return the error page uri
	 */
	private static String getCheckKeysErrorPage() {
		String page = VistAAuthenticationFilter.config.getInitParameter("check-keys-error-uri");
		// Same normalisation as for the division error page, using the check-keys init parameter.
		if (page.startsWith("/") == false) {
			page = "/" + page;
		}
		return page;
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
