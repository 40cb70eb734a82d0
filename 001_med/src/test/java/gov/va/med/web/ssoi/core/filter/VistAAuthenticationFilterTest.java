/*
 * Runs whole requests through one shared VistAAuthenticationFilter, building the request, session,
 * response, filter config and JNDI context as dynamic proxies over plain maps, so each outcome of
 * doFilter reads as a single string. The class setup selects the SSOi login configuration and the
 * Jndi factory, starts VistaStandin and StsStandin on the ports the configuration gives, and then
 * initializes the filter. Each test passes a fresh session map, so it can check whether a UserTO
 * was stored.
 */
package gov.va.med.web.ssoi.core.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import gov.va.med.standin.sts.StsStandin;
import gov.va.med.standin.vista.VistaStandin;
import gov.va.med.via.rpc.site.DataSourceUtils;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactory;
import gov.va.med.web.ssoi.core.exception.VistADivisionException;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.UserTO;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.function.BiFunction;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;
import javax.servlet.FilterConfig;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SSOi sign-on through the filter (login configuration loginconfig-ssoi.xml): the IAM session cookie,
 * or the Entra ID token, is exchanged at the STS stand-in for a signed SAML assertion, which signs the
 * user on at the VistA stand-in; both stand-ins run in-process.
 */
public class VistAAuthenticationFilterTest {

	/**
	 * Session attribute under which the filter stores the signed-on UserTO; the tests read the
	 * user back from their session map with it.
	 */
	private static final String USER = VistAAuthenticationFilter.AUTHENTICATED_USER_SESSION_OBJECT;

	private static VistaStandin vista;
	private static StsStandin sts;
	/**
	 * One instance is shared by all tests and initialized only once, in start, so every test runs
	 * with the same init parameters.
	 */
	private static final VistAAuthenticationFilter filter = new VistAAuthenticationFilter();

	/** JNDI of the tests: the VistaLink connection factories the server binds (scripts/start.sh). */
	public static class Jndi implements InitialContextFactory {
		@Override
		public Context getInitialContext(Hashtable<?, ?> environment) {
			// Any lookup, whatever its name, gets a new VistaLinkConnectionFactory; every other
			// Context method answers null.
			return proxy(Context.class, (m, a) -> "lookup".equals(m.getName()) ? new VistaLinkConnectionFactory() : null);
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		// Set before anything reads the login configuration, since the STS port two lines down
		// comes from the endpoint this file configures.
		System.setProperty("br.loginconfig", "loginconfig-ssoi.xml");
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Jndi.class.getName());
		// VistaStandin listens on the port of the site table entry for site 500, so the filter's
		// VistA calls for that site reach it.
		vista = VistaStandin.start(DataSourceUtils.getDataSourceBySiteId("500").getPort());
		sts = StsStandin.start(new URL(LoginConfiguration.getStsEndpoint()).getPort());
		Map<String, String> init = new HashMap<String, String>();
		init.put("requires-security-key", "true");
		init.put("min-security-keys", "ANRVUSER");
		init.put("default-rpc-context", "ANRVJ_BLINDREHAB");
		init.put("authentication-uri-mapping", "/Authentication/");
		init.put("error-uri-mapping", "/Errors/");
		init.put("sitelist-page-uri", "/Authentication/siteList.jsf");
		// Every FilterConfig call answers the init map entry named by its first argument, so the
		// filter sees these six parameters and null for any other name.
		filter.init(proxy(FilterConfig.class, (m, a) -> init.get(a[0])));
	}

	@AfterClass
	public static void stop() {
		// Null checks cover a start that failed before a server was assigned.
		if (sts != null) {
			sts.stop();
		}
		if (vista != null) {
			vista.stop();
		}
		// Cleared so later test classes do not inherit this JNDI factory or login configuration.
		System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		System.clearProperty("br.loginconfig");
	}

	@Test
	public void iamSessionSignsTheUserOnThroughTheStsAndVistA() throws Exception {
		Map<String, Object> session = new HashMap<String, Object>();

		// "chain" means the filter passed the request on, so the user was signed on and stored in
		// the session.
		assertEquals("chain", doFilter("BRIAMSESSION-0001-BRSUPER", session));

		UserTO user = (UserTO) session.get(USER);
		assertEquals("10001", user.getVistaDUZ());
		assertEquals("BRSUPER,SAM", user.getName());
		assertEquals("500", user.getSiteId());
	}

	@Test
	public void withoutTheCookieTheRequestIsRefused() throws Exception {
		Map<String, Object> session = new HashMap<String, Object>();

		// The request's getCookies answers null here, and the filter refuses the request with 401
		// without storing a user.
		assertEquals("sendError [401, Missing IAMSESSION]", doFilter(null, session));
		assertNull(session.get(USER));
	}

	@Test
	public void aSessionUnknownToTheStsSignsNobodyOn() throws Exception {
		Map<String, Object> session = new HashMap<String, Object>();

		// The STS does not know this session, so the sign-on fails with 500 and no user is stored.
		assertEquals("sendError [500, Error when getting SAML token from STS.]", doFilter("BRIAMSESSION-9999-NOBODY", session));
		assertNull(session.get(USER));
	}

	@Test
	public void aUserOfTwoSitesIsSentToTheSiteList() throws Exception {
		Map<String, Object> session = new HashMap<String, Object>();

		// With two sites in VISTAID the filter redirects to the site list page and stores no user,
		// even when both entries carry the same DUZ.
		assertEquals("sendRedirect [/Authentication/siteList.jsf]", doFilter("BRIAMSESSION-0001-BRSUPER", "500|^10001,501|^10001", null, session));
		assertNull(session.get(USER));
		// a site with nothing after its bar still counts as one of the user's sites
		assertEquals("sendRedirect [/Authentication/siteList.jsf]", doFilter("BRIAMSESSION-0001-BRSUPER", "500|^10001,501|", null, session));
	}

	@Test(expected = VistADivisionException.class)
	public void aDivisionThatIsNotTheUsersIsRefusedAsADivisionFault() throws Exception {
		UserTO clerk = new UserTO(); // signs on at 500 only
		clerk.setVistaDUZ("10002");
		clerk.setSiteId("501");

		// DUZ 10002 and division 501 are not a valid pair, so setDivision throws
		// VistADivisionException.
		VistAAuthenticationFilter.setDivision(clerk, "501");
	}

	@Test
	public void anEntraIdTokenSignsTheUserOnThroughTheStsAndVistA() throws Exception {
		Map<String, Object> session = new HashMap<String, Object>();

		// Only the token header is sent, with no cookie, and the token path signs on the same user
		// as the cookie path.
		assertEquals("chain", doFilter(null, null, jwt("sam.brsuper@br.test"), session));

		UserTO user = (UserTO) session.get(USER);
		assertEquals("10001", user.getVistaDUZ());
		assertEquals("500", user.getSiteId());
	}

	@Test
	public void anEntraIdTokenOfAUserUnknownToTheStsSignsNobodyOn() throws Exception {
		Map<String, Object> session = new HashMap<String, Object>();

		assertEquals("sendError [500, Error with STS Request]", doFilter(null, null, jwt("nobody@br.test"), session));
		assertNull(session.get(USER));
	}

	/** An Entra ID access token with the claims vistaId (site 500, DUZ 10001) and admail. */
	private static String jwt(String admail) {
		// The claims are fixed except admail, and the token is HMAC256-signed with the key "test".
		return JWT.create().withClaim("vistaId", "500|^10001").withClaim("admail", admail).sign(Algorithm.HMAC256("test"));
	}

	private static String doFilter(String iamSession, Map<String, Object> sessionAttributes) throws Exception {
		// Default VISTAID names one site, 500 with DUZ 10001, and no token is sent.
		return doFilter(iamSession, "500|^10001", null, sessionAttributes);
	}

	/**
	 * Sends a request for /index.jsf with the SSOi headers of user 10001 at the sites of vistaId (and the
	 * cookie and the Entra ID token header OIDC_access_token, when given) through the filter; returns
	 * "chain" when it was passed on, else the response call.
	 */
	private static String doFilter(String iamSession, String vistaId, String jwt, Map<String, Object> sessionAttributes) throws Exception {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("VISTAID", vistaId);
		if (jwt != null) {
			headers.put("OIDC_access_token", jwt);
		}
		headers.put("SECID", "1010010001");
		headers.put("HOST", "127.0.0.1");
		// A null cookie array rather than an empty one models a request without cookies.
		Cookie[] cookies = iamSession == null ? null : new Cookie[] { new Cookie("IAMSESSION", iamSession) };
		Map<String, Object> requestAttributes = new HashMap<String, Object>();
		// The session proxy only keeps attributes in the caller's map, which the test later
		// inspects.
		HttpSession session = proxy(HttpSession.class, (m, a) -> attribute(sessionAttributes, m, a));
		HttpServletRequest request = proxy(HttpServletRequest.class, (m, a) -> {
			switch (m.getName()) {
			case "getSession":
				return session;
			case "getRequestURI":
			case "getServletPath":
				return "/index.jsf";
			case "getHeader":
				return headers.get(a[0]);
			case "getHeaderNames":
				return Collections.enumeration(headers.keySet());
			case "getCookies":
				return cookies;
			default:
				// Any other request method, including request attributes, goes to a separate map;
				// unknown methods answer null.
				return attribute(requestAttributes, m, a);
			}
		});
		StringBuilder outcome = new StringBuilder();
		HttpServletResponse response = proxy(HttpServletResponse.class, (m, a) -> {
			// Each response call is recorded as its name and arguments, for example sendError(401,
			// "Missing IAMSESSION") as "sendError [401, Missing IAMSESSION]"; several calls would
			// be concatenated.
			outcome.append(m.getName()).append(' ').append(Arrays.toString(a));
			return null;
		});
		// The chain only records "chain", so a passed request and a response call can be told
		// apart in the returned string.
		filter.doFilter(request, response, (req, res) -> outcome.append("chain"));
		return outcome.toString();
	}

	private static Object attribute(Map<String, Object> attributes, Method m, Object[] a) {
		switch (m.getName()) {
		case "getAttribute":
			return attributes.get(a[0]);
		case "setAttribute":
			attributes.put((String) a[0], a[1]);
			return null;
		case "removeAttribute":
			attributes.remove(a[0]);
			return null;
		default:
			return null;
		}
	}

	/**
	 * The handler ignores the proxy itself and hands only the method and its arguments to answer.
	 */
	private static <T> T proxy(Class<T> type, BiFunction<Method, Object[], Object> answer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> answer.apply(m, a)));
	}
}
