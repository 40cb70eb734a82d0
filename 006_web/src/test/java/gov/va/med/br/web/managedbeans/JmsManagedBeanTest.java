package gov.va.med.br.web.managedbeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.jms.LogoutMessage;
import gov.va.med.br.jms.ReloadMessage;
import gov.va.med.br.web.common.UserState;
import gov.va.med.br.web.util.WebApplicationConstants;
import gov.va.med.br.web.websockets.MessageEncoder;
import gov.va.med.br.web.websockets.logout.WebSocketEndpoint;
import gov.va.med.br.web.websockets.message.Message;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.ObjectMessage;
import javax.servlet.http.HttpSession;
import javax.websocket.EndpointConfig;
import javax.websocket.RemoteEndpoint;
import javax.websocket.Session;

import org.junit.Test;

/**
 * Messages published on BRTopic, handed to the message-driven bean as the container does: a
 * LogoutMessage (a second login of the user) reaches the user's open websockets through
 * WebSocketEndpoint, all but the one of the session that logged in, also after an expiry warning; a ReloadMessage (an institution
 * saved) reloads the application bean's institutions. Needs the database of scripts/db.sh.
 */
public class JmsManagedBeanTest {

	private final WebSocketEndpoint endpoint = new WebSocketEndpoint();
	private final Map<String, List<String>> sent = new HashMap<>();
	private final Map<String, Map<Object, Object>> sessions = new HashMap<>();

	@Test
	public void logoutMessageReachesTheUsersOtherOpenWebsockets() throws Exception {
		Session older = open("ws1", "http1", "10001");
		Session newer = open("ws2", "http2", "10001");
		try {
			deliver(new LogoutMessage("10001", "http2"));

			assertEquals("[{\"sender\":\"System\",\"type\":\"LogoutMessage\",\"message\":\"ForceLogout\"}]", sent.get("ws1").toString());
			assertEquals("[]", sent.get("ws2").toString());
		} finally {
			endpoint.onClose(older);
			endpoint.onClose(newer);
		}
	}

	@Test
	public void forcedLogoutAfterTheExpiryWarningLogsTheWarnedSessionOut() throws Exception {
		Session older = open("ws1", "http1", "10001");
		try {
			sessions.get("ws1").put("SESSION_LAST_ACCESSED", System.currentTimeMillis() - 700_000L);
			endpoint.onMessage(older, "ping"); // 200 s left of 900: the warning
			deliver(new LogoutMessage("10001", "http2"));

			assertEquals("[{\"sender\":\"System\",\"type\":\"LogoutMessage\",\"message\":\"SessionExpDuration\"}, "
					+ "{\"sender\":\"System\",\"type\":\"LogoutMessage\",\"message\":\"ForceLogout\"}]", sent.get("ws1").toString());
		} finally {
			endpoint.onClose(older);
		}
	}

	@Test
	public void reloadMessageReloadsTheInstitutionsOfTheApplicationBean() throws Exception {
		ApplicationManagedBean app = new ApplicationManagedBean();
		app.getAllServiceAreas(); // loaded by its initBean before the institutions
		app.getAllSDSInstitutions(true);

		deliver(new ReloadMessage("everything"));

		assertFalse(app.getActiveBRInstitutionsMap().isEmpty());
	}

	/** Hands the message-driven bean an object message with this body, as the container does. */
	private static void deliver(Serializable body) {
		new JmsManagedBean().onMessage(proxy(ObjectMessage.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getJMSRedelivered":
				return false;
			case "isBodyAssignableTo":
				return ((Class<?>) a[0]).isInstance(body);
			case "getBody":
				return body;
			default:
				return null;
			}
		}));
	}

	/** Opens a websocket of the user's HttpSession, as the handshake hands it to the endpoint. */
	private Session open(String socketId, String httpSessionId, String duz) {
		UserDTO user = new UserDTO();
		user.setDuzCode(duz);
		Map<Object, Object> attributes = new HashMap<>();
		attributes.put(WebApplicationConstants.SESSION_SECURITY_USERSTATE, new UserState(user, httpSessionId));
		HttpSession http = proxy(HttpSession.class, (p, m, a) -> "getId".equals(m.getName()) ? httpSessionId
				: "getMaxInactiveInterval".equals(m.getName()) ? 900 : "getAttribute".equals(m.getName()) ? attributes.get(a[0])
				: "setAttribute".equals(m.getName()) ? attributes.put(a[0], a[1]) : null);
		sessions.put(socketId, attributes);
		List<String> texts = new ArrayList<>();
		sent.put(socketId, texts);
		// the container encodes each sent object with the endpoint's encoder
		RemoteEndpoint.Basic remote = proxy(RemoteEndpoint.Basic.class, (p, m, a) -> {
			texts.add(new MessageEncoder().encode((Message) a[0]));
			return null;
		});
		Session socket = proxy(Session.class, (p, m, a) -> "getId".equals(m.getName()) ? socketId
				: "isOpen".equals(m.getName()) ? Boolean.TRUE : "getBasicRemote".equals(m.getName()) ? remote : null);
		Map<String, Object> userProperties = Collections.singletonMap("httpSession", http);
		endpoint.onOpen(socket, proxy(EndpointConfig.class, (p, m, a) -> userProperties));
		return socket;
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, answer);
	}
}
