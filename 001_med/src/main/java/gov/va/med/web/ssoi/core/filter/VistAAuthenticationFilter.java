package gov.va.med.web.ssoi.core.filter;

import com.auth0.jwt.JWT;
import com.auth0.jwt.interfaces.DecodedJWT;

import gov.va.med.web.ssoi.core.entraid.EntraIdSecurityTokenServiceManager;
import gov.va.med.web.ssoi.core.exception.LoginConfigurationException;
import gov.va.med.web.ssoi.core.exception.SAMLException;
import gov.va.med.web.ssoi.core.exception.ValidationException_Exception;
import gov.va.med.web.ssoi.core.exception.VistAConnectionException;
import gov.va.med.web.ssoi.core.exception.VistADivisionException;
import gov.va.med.web.ssoi.core.manager.RpcServiceManager;
import gov.va.med.web.ssoi.core.manager.SecurityTokenServiceManager;
import gov.va.med.web.ssoi.core.manager.VistASecurityManager;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.SdsInstitutionTO;
import gov.va.med.web.ssoi.core.model.SsoiAuthenticationTraits;
import gov.va.med.web.ssoi.core.model.UserTO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

/**
 * A filter which protects VistA based web-applications.
 *
 */
public class VistAAuthenticationFilter implements Filter {
	private static final Logger log = LogManager.getLogger(VistAAuthenticationFilter.class);

	//Init parameter name for requiresSecurityKey.
	private static final String REQUIRES_SECURITY_KEY = "requires-security-key";
	//Init parameter name for minSecurityKeys.
	private static final String MIN_SECURITY_KEYS = "min-security-keys";
	//Init parameter name for rpcContext.
	private static final String DEFAULT_RPC_CONTEXT = "default-rpc-context";
	//Init parameter name for the authentication uri mapping.
	private static final String AUTHENTICATION_URI_MAPPING = "authentication-uri-mapping";
	//Init parameter name for the error page uri.
	private static final String ERROR_URI_MAPPING = "error-uri-mapping";
	//Init parameter name for uriExclusionPatterns.
	private static final String URI_EXCLUSION_LIST = "uri-exclusion-list";
	//Init parameter name for the login page.
	private static final String LOGIN_PAGE_URI = "login-page-uri";
	//Init parameter name for the site list page.
	private static final String SITELIST_PAGE_URI = "sitelist-page-uri";
	//Init parameter name for the sitemapping error page.
	private static final String SITEMAPPING_PAGE_URI = "sitemapping-error-uri";

	//Session attribute holding the authenticated user.
	public static final String AUTHENTICATED_USER_SESSION_OBJECT = "VISTA_AUTHENTICATED_USER";
	//Session attribute holding the selected SDS Institution
	public static final String SELECTED_LOGIN_SDS_INST = "SELECTED_LOGIN_SDS_INST";

	//Init parameter name for the set division error page uri.
	public static final String SET_DIVISION_ERROR_PAGE_URI = "set-division-error-uri";
	//Init parameter name for the check keys error page uri.
	public static final String CHECK_KEYS_ERROR_PAGE_URI = "check-keys-error-uri";

	//The filterConfig.
	public static FilterConfig config;

	//Pattern used to filter requests.
	private Pattern exclusionPattern = null;

	/**
	 * Inits the filter.
	 */
	public void init(FilterConfig aConfig) {

		java.lang.System.setProperty("com.sun.xml.internal.ws.transport.http.HttpAdapter.dumpTreshold", "999999");


		VistAAuthenticationFilter.config = aConfig;
		this.exclusionPattern = Pattern.compile(createExclusionPattern());
	}

	public void destroy() {

	}

	/**
	 * Extracts JWT token from any HTTP header with "oidc_access_token" in the name
	 * whose value is longer than 100 characters.
	 *
	 * @param request - The HTTP request.
	 * @return The JWT token, or null if not found.
	 */
	private String extractJwtFromRequestHeaders(HttpServletRequest request) {
		Enumeration<String> headerNames = request.getHeaderNames();

		while (headerNames.hasMoreElements()) {
			String headerName = headerNames.nextElement();
			String headerLower = headerName.toLowerCase();

			// Check if this looks like a JWT header
			if (headerLower.contains("oidc_access_token")) {
				String token = request.getHeader(headerName);
				if (token != null && !token.trim().isEmpty() && token.length() > 100) {
					log.info("Found JWT token in header '{}' (length: {})", headerName, token.length());
					return token;
				}
			}
		}

		return null;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse,
			FilterChain chain) throws IOException,
			ServletException {

		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;
		HttpSession session = request.getSession(true);

		log.trace("uri: {}", request.getRequestURI());

		// Matched on the decoded, normalized path within the application, not on the raw URI, whose
		// dot-dot segments could lead from an excluded folder to a protected page.
		Matcher m = this.exclusionPattern.matcher(request.getServletPath() + (request.getPathInfo() == null ? "" : request.getPathInfo()));
		if (!m.find()) { //URI is not part of allowed paths
			debug("Pattern did not match");
			//check if the user is logged in
			if (session.getAttribute(AUTHENTICATED_USER_SESSION_OBJECT) == null) { //user is not logged in

				debug("Session does not contain: {}", AUTHENTICATED_USER_SESSION_OBJECT);
				try {
					if (LoginConfiguration.getAuthenticationMode() != LoginConfiguration.AuthenticationMode.SSOi &&
							LoginConfiguration.getAuthenticationMode() != LoginConfiguration.AuthenticationMode.MIXED) {

						debug("redirect to AV Login");
						response.sendRedirect(getLoginPage());
						return;
					}
					debug("SSOi Login is enabled");

			        // extract information from Headers into AuthenticationTraits
			        SsoiAuthenticationTraits ssoiTraits = new SsoiAuthenticationTraits(request);

			        log.debug("=== Starting Entra ID authentication flow ===");
			        // Try to extract JWT token from request
			        String jwtToken = extractJwtFromRequestHeaders(request);

			        if (jwtToken != null) {
			            log.info("Entra ID JWT token extracted successfully from request headers (length: {})", jwtToken.length());
			            log.debug("JWT token (first 50 chars): {}", jwtToken.substring(0, Math.min(50, jwtToken.length())));

			            // Extract vistaId from JWT token and add to request attributes
			            log.debug("Extracting vistaId from JWT token");

			            DecodedJWT jwt = JWT.decode(jwtToken);

			            // Check if token is expired (with 5 second buffer for clock skew)
			            if (jwt.getExpiresAt() != null &&
			                jwt.getExpiresAt().getTime() < System.currentTimeMillis() - 5000) {
			                log.warn("JWT token has expired or will expire in the next 5 seconds (exp: {}, now: {})",
			                    jwt.getExpiresAt(), new Date());
			                // Clear session and redirect to logout on error
			                clearSessionValuesOnError(session);
			                response.sendRedirect("https://" + ssoiTraits.getHost() + "/oidc/callback?logout=https://" + ssoiTraits.getHost() + "/index.jsf"
			                    );
			                return;
			            }

			            String vistaId = jwt.getClaim("vistaId").asString();

			            // Only warn if vistaId is not present
			            if (vistaId == null || vistaId.trim().isEmpty()) {
			                log.warn("Failed to extract vistaId from JWT token - authentication may fail");
			            } else {
			                log.info("Extracted vistaId from Entra ID JWT: {}", vistaId);
			                log.debug("vistaId site count: {}", vistaId.split(",").length);
			                request.setAttribute("VISTAID", vistaId);

			                // Extract email from JWT for display on site selection page
			                String email = jwt.getClaim("admail").asString();
			                if (email != null && !email.trim().isEmpty()) {
			                    request.setAttribute("ADEMAIL", email);
			                    log.info("Extracted email from Entra ID JWT: {}", email);
			                } else {
			                    log.warn("Email not found in JWT token - site selection page may not display email");
			                }

			                // Re-parse SsoiAuthenticationTraits with the vistaId attribute now available
			                log.debug("Added VISTAID header to request, re-parsing SsoiAuthenticationTraits");
			                ssoiTraits = new SsoiAuthenticationTraits(request);
			                log.info("Parsed {} VistA site login(s) from vistaId", ssoiTraits.getVistASiteLogin().size());
			            }
			        } else {
			            log.debug("No JWT token found in request headers, checking for legacy IAM session");
			        }

					//verify we have iamSession
					if (ssoiTraits.getIamSessionCookie() == null && jwtToken == null) {
						debug("Missing IAMSESSION");
						response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Missing IAMSESSION");
						return;
					}

					//attempt to retrieve user selected site
					boolean provideSiteSelect = false;
					List<SdsInstitutionTO> inst = null;
					if (ssoiTraits.getVistASiteLogin().isEmpty()) {
						//Set this flag to let our site list know no valid sites exist, or the current user has no valid sites.
						session.setAttribute("EMPTY_SITE", true);
						if (LoginConfiguration.getAuthenticationMode() != LoginConfiguration.AuthenticationMode.MIXED) {
		                    //if there is no valid account send a 401
							response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "No Valid Institutions.");
							return;
						}
						//send the user to the login page
                        response.sendRedirect(getLoginPage());
                        return;					}
                    else {
						 inst = VistASecurityManager.getFilteredSiteList(ssoiTraits);
						if (inst.size() > 1) {
							provideSiteSelect = true;
						}
					}

					if (provideSiteSelect && session.getAttribute(SELECTED_LOGIN_SDS_INST) == null) {
						//in this case if the site has not been selected, then send the user to the site list page
						response.sendRedirect(getSiteListPage()); //default behavior, if number of sites is greater than 1
						return;
					}

					//Request SAML Token from STS
			        debug("requesting SAML token");
					String saml = null;
					UserTO user = null;
					try {
						// Use EntraId STS manager if JWT token is present, otherwise use legacy STS manager
						if (jwtToken != null) {
							saml = EntraIdSecurityTokenServiceManager.getSAMLToken(request);
						} else {
							saml = SecurityTokenServiceManager.getSAMLToken(request);
						}
			        	debug("Retrieved saml");
					} catch (SAMLException e) {
						log.error(e);
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Error with STS Request");
						return;
					}

					//Login using SAML Token
					try {
						//if the user has selected a site, use the site user selected
						if (session.getAttribute("SELECTED_LOGIN_SDS_INST") != null) {
							SdsInstitutionTO site = (SdsInstitutionTO) session.getAttribute("SELECTED_LOGIN_SDS_INST");
							debug("Login user using selected site: {}", site.getStationNumber());
							user = login(saml, site.getStationNumber());
							//If we cannot determine the site by default, set the user's site id to the chosen site
							if (user.getFault() == null && !user.getSiteId().equals(site.getStationNumber())) {
								user.setSiteId(site.getStationNumber());
							}
						} else {
							//Otherwise default to the first site from the site list
							if (inst.isEmpty()) {
								clearSessionValuesOnError(session);
								response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "No Valid Institutions.");
								return;
							}
							user = login(saml, inst.get(0).getStationNumber());
						}

						//Checks for fault message
						if (user.getFault() != null) {
							log.error("User Fault Message: {}", user.getFault().getMessage());
							log.error("User Fault StackTrace: {}", user.getFault().getStackTrace());
							clearSessionValuesOnError(session);
							if (user.getFault().getMessage().contains("ACCESS CODE") ||
									user.getFault().getMessage().contains("VERIFY CODE") ||
									user.getFault().getMessage().contains("Not a valid ACCESS CODE/VERIFY CODE pair")) {

								session.setAttribute("VISTA_ACCOUNT_ERROR", true);
								response.sendRedirect(getLoginPage());
							} else if (user.getFault().getMessage().contains("Access Denied") ||
									user.getFault().getMessage().contains("Invalid siteCode")) {

								session.setAttribute("ACCESS_DENIED", true);
								response.sendRedirect(getLoginPage());
							} else {
								response.sendError(HttpServletResponse.SC_UNAUTHORIZED, user.getFault().getMessage());
							}
							return;
						}
					} catch (MalformedURLException | ValidationException_Exception e) {
						log.error(e);
						clearSessionValuesOnError(session);
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "There was an issue accessing the VIA EMRService");
						return;
					}

					//SetDivision
					try {
						setDivision(user, user.getSiteId());
					}
					catch (VistAConnectionException connectionException) {
						log.error(connectionException);
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "There was an issue accessing VistA");
						return;
					}
					catch (VistADivisionException divisionException) {
						log.error(divisionException);
						session.removeAttribute(SELECTED_LOGIN_SDS_INST);
						//send the user to set division error page
						response.sendRedirect(getSetDivisionErrorPage());
						return;
					}

					//Check Login Keys
					try {
						if (!checkSecurityKeys(user)) {
							debug("{} at site: {} is not authorized to access the application",
									user.getVistaDUZ(), user.getSiteId());
							clearSessionValuesOnError(session);
							//if it does not pass checkSecurityKeys send a 403
							response.sendError(HttpServletResponse.SC_FORBIDDEN);
							return;
						}
					}
					catch (VistAConnectionException connectionException) {
						log.error(connectionException);
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "There was an issue accessing VistA");
						return;
					}
					catch (VistADivisionException divisionException) {
						log.error(divisionException);
						//send the user to check keys error page
						response.sendRedirect(getCheckKeysErrorPage());
						return;
					}

					//AUTHENTICATE THE USER IF ALL CODE REACHES THIS POINT
					session.setAttribute(AUTHENTICATED_USER_SESSION_OBJECT, user);
			    }
			    catch (LoginConfigurationException e) {
					log.error(e);
			    	response.sendError(500, e.getMessage());
			    	return;
			    }
			}
		}
		chain.doFilter(request, response);
	}

	private void debug(String msg) {
		this.debug(msg, null);
	}

	private void debug(String msg, Object obj) {
		if (obj != null) {
			this.debug(msg, obj, null);
		} else if (log.isDebugEnabled()) {
			log.debug(msg);
		}
	}

	private void debug(String msg, Object o1, Object o2) {
		if (log.isDebugEnabled()) {
			if (o2 != null) {
				log.debug(msg, o1, o2);
			} else {
				log.debug(msg, o1);
			}
		}
	}

	public static String getExclusionList() {
		return config.getInitParameter(URI_EXCLUSION_LIST);
	}

	public static String getAuthenticationURI() {
		return config.getInitParameter(AUTHENTICATION_URI_MAPPING);
	}

	public static String getErrorURI() {
		return config.getInitParameter(ERROR_URI_MAPPING);
	}

	private static String getLoginPage() {
		String login = config.getInitParameter(LOGIN_PAGE_URI);
		if (!login.startsWith("/")) {
			login = "/" + login;
		}
		return login;
	}

	private static String getSiteListPage() {
		String siteList = config.getInitParameter(SITELIST_PAGE_URI);
		if (!siteList.startsWith("/")) {
			siteList = "/" + siteList;
		}
		return siteList;
	}

	private String getSiteMappingMissingPage() {
		String page = config.getInitParameter(SITEMAPPING_PAGE_URI);
		if (!page.startsWith("/")) {
			page = "/" + page;
		}
		return page;
	}

	private static String getSetDivisionErrorPage() {
		String page = config.getInitParameter(SET_DIVISION_ERROR_PAGE_URI);
		if (!page.startsWith("/")) {
			page = "/" + page;
		}
		return page;
	}

	private static String getCheckKeysErrorPage() {
		String page = config.getInitParameter(CHECK_KEYS_ERROR_PAGE_URI);
		if (!page.startsWith("/")) {
			page = "/" + page;
		}
		return page;
	}

	public static boolean checkSecurityKeys(UserTO user) throws VistAConnectionException, VistADivisionException {
		boolean hasKeys = true;
		if (Boolean.TRUE.equals(Boolean.valueOf(config.getInitParameter(REQUIRES_SECURITY_KEY)))) {
            List<String> keys = Arrays.asList(config.getInitParameter(MIN_SECURITY_KEYS).split(","));
            log.debug("retrieving user's keys");
            if (!VistASecurityManager.containsRequiredLoginKey(keys, user, config.getInitParameter(DEFAULT_RPC_CONTEXT))){
            	hasKeys = false;
            }
        }
		return hasKeys;
	}
	
	public static boolean setDivision(UserTO user, String stationNumber) throws VistAConnectionException, VistADivisionException {
        log.debug("Setting Division: {}", user.getSiteId());
        boolean retVal = false;
        retVal = VistASecurityManager.setDivision(user, user.getSiteId(), config.getInitParameter(DEFAULT_RPC_CONTEXT));
        log.debug("Division Set.");
        return retVal;
	}
	
	public static UserTO login(String saml, String stationNumber) throws MalformedURLException, ValidationException_Exception, LoginConfigurationException {
		return RpcServiceManager.login(saml, null, null, stationNumber, config.getInitParameter(DEFAULT_RPC_CONTEXT));
	}
	
	public static UserTO login(String accessCode, String verifyCode, String stationNumber) throws MalformedURLException, ValidationException_Exception, LoginConfigurationException {
		return RpcServiceManager.login(null, accessCode, verifyCode, stationNumber, config.getInitParameter(DEFAULT_RPC_CONTEXT));
	}
	
	public static void clearSessionValuesOnError(HttpSession session) {
		session.setAttribute(AUTHENTICATED_USER_SESSION_OBJECT, null);
		session.setAttribute(SELECTED_LOGIN_SDS_INST, null);
	}

	public static String createExclusionPattern() {
		StringBuilder builder = new StringBuilder();
		builder.append("^(");

		builder.append(getAuthenticationURI().replaceAll(",","|").replaceAll("\\/", "\\\\/"));
		builder.append("|");
		builder.append(getErrorURI().replaceAll(",","|").replaceAll("\\/", "\\\\/"));
		if (getExclusionList() != null && !getExclusionList().isEmpty()){
			builder.append("|");
		    builder.append(getExclusionList().replaceAll(",","|").replaceAll("\\/", "\\\\/"));
		}
		builder.append(")");
		log.debug("The regex: {}", builder.toString());
		return builder.toString();
	}
}
