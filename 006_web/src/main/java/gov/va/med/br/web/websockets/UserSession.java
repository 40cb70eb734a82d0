package gov.va.med.br.web.websockets;

import javax.servlet.http.HttpSession;
import javax.websocket.Session;

/**
 * A websocket session paired with the HttpSession of the user who opened it.
 */
public class UserSession {

	private final Session session;
	private final HttpSession httpSession;

	public UserSession(Session session, HttpSession httpSession) {
		this.session = session;
		this.httpSession = httpSession;
	}

	public Session getSession() {
		return session;
	}

	public HttpSession getHttpSession() {
		return httpSession;
	}
}
