package gov.va.med.br.web.websockets.logout;

import gov.va.med.br.web.common.UserState;
import gov.va.med.br.web.util.WebApplicationConstants;
import gov.va.med.br.web.websockets.MessageDecoder;
import gov.va.med.br.web.websockets.MessageEncoder;
import gov.va.med.br.web.websockets.ServletAwareConfigurator;
import gov.va.med.br.web.websockets.UserSession;
import gov.va.med.br.web.websockets.message.LogoutMessage;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Named;
import javax.servlet.http.HttpSession;
import javax.websocket.CloseReason;
import javax.websocket.CloseReason.CloseCodes;
import javax.websocket.EncodeException;
import javax.websocket.EndpointConfig;
import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This Session is designed for logging out users. This comes into play anytime a
 * user logs in from two different browsers or tabs.we force the old user off
 * the system when a user logs in again.
 */

// Custom configuration to pass HttpSession into WebSocket Online Session,
// access it from websocket message and kill it..
@Named
@ServerEndpoint(value = "/websocket", encoders = { MessageEncoder.class }, decoders = { MessageDecoder.class }, configurator = ServletAwareConfigurator.class)
public class WebSocketEndpoint {

	private static final Logger log = LogManager.getLogger(WebSocketEndpoint.class);

	// Keyed by websocket session id. The lock in logout only serializes logout calls, since put
	// and remove do not take it. Iterating this map stays valid while they run.
	private static final Map<String, UserSession> SESSIONS = new ConcurrentHashMap<>();

	// how many seconds before a session timeout will we
	// kick the logoutMessage window up.
	private static final int SESSION_EXPIRY_INTIMATION = 300;

	// on every message from the client, check the idle time and either warn
	// the user that the session is about to expire or log the user out.
	@OnMessage
	public void onMessage(Session session, String message) {

		// Only sockets accepted in onOpen are registered here.
		HttpSession httpSession = SESSIONS.get(session.getId()).getHttpSession();

		if (httpSession.getAttribute("SESSION_LAST_ACCESSED") == null) {

			log.debug("onMessage SESSION_LAST_ACCESSED  is null");

			return;
		}
				
		// Must be a Long in epoch milliseconds, because it is subtracted from currentTimeMillis.
		long lastAccessedTime = (long) httpSession.getAttribute("SESSION_LAST_ACCESSED");
		
		int sessionTimoutInSeconds = httpSession.getMaxInactiveInterval();

		// calculate idle time.
		long idleTime = System.currentTimeMillis() - lastAccessedTime;

		// Integer division truncates, so 299999 ms counts as 299 s. With a 900 s timeout and 700 s
		// idle, timeoutDiff is 200, which falls in the warning window.
		long idleTimeInSeconds = idleTime / 1000;
		
		//	compute the difference in total session timeout time and the idle time of the user
		// 	this will be used to notify the user pop-up window when the session expiration limit 
		//  is reached.
		long timeoutDiff = sessionTimoutInSeconds - idleTimeInSeconds;

		
		UserState activeUserState = (UserState) httpSession.getAttribute(WebApplicationConstants.SESSION_SECURITY_USERSTATE);
	
		String activeDuzCode = activeUserState.getUserInfo().getDuzCode();

		// if timeout diff is between 0 and our EXPIRY intimation just warn them
		// that the session is going to expire.

		if (timeoutDiff > 0 && timeoutDiff <= SESSION_EXPIRY_INTIMATION) {

			// This flag makes logout send the expiry-warning text instead of a plain logout
			// message, for this warning only. When timeoutDiff is exactly 0, neither branch runs.
			httpSession.setAttribute("SessionExpDuration", true);

			logout(activeDuzCode, null);

			httpSession.setAttribute("SessionExpDuration", null);

		}
		// else log the session out.
		else if (idleTimeInSeconds > sessionTimoutInSeconds) {

			log.info("Session expired, redirecting to login");

			// Clears the warning flag so logout sends a plain logout message.
			httpSession.setAttribute("SessionExpDuration", null);

			logout(activeDuzCode, null);

		}

	}

	// when the socket gets created.
	@OnOpen
	public void onOpen(Session webSocketSession, EndpointConfig config) {

		// A value of 0 disables the socket idle limit, so only the HttpSession timeout ends the
		// user's session.
		webSocketSession.setMaxIdleTimeout(0);

		// ServletAwareConfigurator is expected to place the HttpSession here during the handshake.
		HttpSession ses = (HttpSession) config.getUserProperties().get("httpSession");

		if (ses != null && ses.getAttribute(WebApplicationConstants.SESSION_SECURITY_USERSTATE) != null) {

			// get the session id.
			String webSocketSessionId = webSocketSession.getId();

			// get the current user session.
			HttpSession currentUserSession = (HttpSession) config.getUserProperties().get("httpSession");

			// set the session timeout to 15 minutes.
			currentUserSession.setMaxInactiveInterval(15 * 60);

			// add the session to our active sessions hashtable.
			SESSIONS.put(webSocketSessionId, new UserSession(webSocketSession, currentUserSession));

		} else {
			// A socket without a logged-in user is refused and never registered.
			try {

				// close the session and send the closed message.
				webSocketSession.close(new CloseReason(CloseCodes.VIOLATED_POLICY, "You are not logged in to the system."));

			} catch (IOException e) {
				log.error(e.getLocalizedMessage());
			}
		}

	}

	// on destroy remove session. Usually this is triggered when the user logs
	// out or when we log the user out becuase they were recently logged in from
	// a different browser.
	@OnClose
	public void onClose(Session session) {

		String removeId = session.getId();

		SESSIONS.remove(removeId);

	}

	// Sends a LogoutMessage to every registered socket of this DUZ, except those whose HttpSession
	// id equals retainHttpSessionId. Null retains none. Returns true if at least one send
	// succeeded. Sockets whose HttpSession has ended are skipped; every other one must still hold a UserState.
	public static boolean logout(String duzCode, String retainHttpSessionId) {

		boolean success = false;

		synchronized (SESSIONS) {

			for (UserSession us : SESSIONS.values()) {

				HttpSession httpSession = us.getHttpSession();

				UserState activeUserState;
				try {
					activeUserState = (UserState) httpSession.getAttribute(WebApplicationConstants.SESSION_SECURITY_USERSTATE);
				} catch (IllegalStateException ex) {
					// the HttpSession ended while its socket stayed open: skip it, tell the others
					continue;
				}

				String activeDuzCode = activeUserState.getUserInfo().getDuzCode();

				// duzCode may be null, since it is the argument of equals.
				if (activeDuzCode.equals(duzCode) && !httpSession.getId().equals(retainHttpSessionId)) {

					try {

						// if the session is open send the logout message.
						if (us.getSession().isOpen()) {

							LogoutMessage lm = new LogoutMessage();

							// set the message that we will be using when the
							// system notifies the user that their session is
							// about to time out.
							if (httpSession.getAttribute("SessionExpDuration") != null) {
								lm.setMessage("SessionExpDuration");
							}

							try {

								us.getSession().getBasicRemote().sendObject(lm);

								success = true;

							} catch (EncodeException | IOException e) {

								// invalidate HttpSession after we fail sending a
								// message.
								httpSession.invalidate();

								// print warning
								log.error(e);

							}
						}

						// else invalidate anyway since we can't get the message
						// through.
						else {

							// A closed socket cannot be told, so its HttpSession is ended
							// directly.
							httpSession.invalidate();
						}

					} catch (IllegalStateException ex) {

						// invalidate throws IllegalStateException on a session that is already
						// invalid. The loop then continues with the remaining sockets.
						log.debug("Attempted to invalidate an HttpSession which was already invalid.");

					}
				}
			}

		}

		return success;

	}
}
