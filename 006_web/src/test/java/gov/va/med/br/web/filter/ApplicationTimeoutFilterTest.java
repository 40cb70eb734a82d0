/*
 * Tests that ApplicationTimeoutFilter turns a session holding a VistA-authenticated UserTO either
 * into a UserState or into a 403 refusal. The request, session, context and response are JDK
 * proxies that answer by method name alone. The session's attributes live in the shared map
 * attributes. Every side effect is logged in order to calls: the duplicate-user removal, each
 * response call and the chain. Each test calls signedOn, which seeds the session, before filter,
 * which builds the fakes and runs the filter once.
 */
package gov.va.med.br.web.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.web.common.UserState;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;
import gov.va.med.web.ssoi.core.model.UserTO;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

/**
 * The login bridge: the first request of a VistA-authenticated session gets the user's UserState
 * (staff record, menu rights, current institution). Needs the database of scripts/db.sh.
 */
public class ApplicationTimeoutFilterTest {

	/**
	 * Backs the fake session, so tests read what the filter stored or removed; JUnit creates a new
	 * test instance per method, so the map starts empty.
	 */
	private final Map<String, Object> attributes = new HashMap<>();
	/**
	 * Records the filter's outside effects in call order, so one string comparison checks both
	 * which calls happened and their sequence.
	 */
	private final List<String> calls = new ArrayList<>();

	@Test
	public void vistaAuthenticatedClerkGetsUserStateWithClerkMenus() throws Exception {
		signedOn("10002");

		filter();

		UserState state = (UserState) attributes.get("Security_Userstate");
		UserDTO clerk = state.getUserInfo();
		assertEquals("10002", clerk.getDuzCode());
		assertTrue(clerk.getMenuItemIsAuthorized("ENTER/EDIT MENU"));
		assertFalse(clerk.getMenuItemIsAuthorized("SUPERVISOR MENU"));
		assertEquals("500", clerk.getInstitutionCurrent().getStationNumber());
		assertEquals("S1", state.getSessionID());
		// Duplicate-user removal must keep the current session S1 and happen before the chain; no
		// response method may be called.
		assertEquals("[removeDuplicateUser 10002 S1, chain]", calls.toString());
	}

	@Test
	public void vistaUserWithoutStaffRecordIsRefused() throws Exception {
		signedOn("99999");

		filter();

		assertNull(attributes.get("Security_Userstate"));
		// On refusal the sign-on attribute is gone too, and the chain never runs.
		assertNull(attributes.get("VISTA_AUTHENTICATED_USER"));
		assertEquals("[sendError 403]", calls.toString());
	}

	private void signedOn(String duz) {
		UserTO user = new UserTO();
		user.setVistaDUZ(duz);
		user.setSiteId("500");
		attributes.put("VISTA_AUTHENTICATED_USER", user);
	}

	private void filter() throws Exception {
		// Overridden so that the removal is only logged.
		ApplicationManagedBean appBean = new ApplicationManagedBean() {
			private static final long serialVersionUID = 1L;

			@Override
			public void removeDuplicateUser(UserDTO user, String retainHttpSessionId) {
				calls.add("removeDuplicateUser " + user.getDuzCode() + " " + retainHttpSessionId);
			}
		};
		// Every context call, whatever its name, returns this bean.
		ServletContext context = fake(ServletContext.class, (name, args) -> appBean);
		HttpSession session = fake(HttpSession.class, (name, args) -> {
			switch (name) {
			case "getId":
				return "S1";
			case "getServletContext":
				return context;
			case "getAttribute":
				return attributes.get(args[0]);
			case "setAttribute":
				// A null value removes the attribute, as the servlet API defines
				// setAttribute(name, null).
				return args[1] == null ? attributes.remove(args[0]) : attributes.put((String) args[0], args[1]);
			default:
				// Any other session method, such as removeAttribute, removes the attribute named
				// by its first argument.
				return attributes.remove(args[0]);
			}
		});
		HttpServletRequest request = fake(HttpServletRequest.class, (name, args) -> {
			switch (name) {
			case "getSession":
				return session;
			case "getRequestURI":
				return "/index.jsf";
			default:
				// Any other request call, such as getRemoteAddr or a header lookup, gets this same
				// string.
				return "127.0.0.1";
			}
		});
		// Logs each response call with its first argument, so sendError(403) becomes "sendError
		// 403".
		HttpServletResponse response = fake(HttpServletResponse.class, (name, args) -> calls.add(name + " " + args[0]));
		FilterChain chain = (req, res) -> calls.add("chain");

		new ApplicationTimeoutFilter().doFilter(request, response, chain);
	}

	private interface Answer {
		Object answer(String name, Object[] args);
	}

	@SuppressWarnings("unchecked")
	private static <T> T fake(Class<T> type, Answer answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> answer.answer(method.getName(), args));
	}
}
