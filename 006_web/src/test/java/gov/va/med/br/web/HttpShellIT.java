/*
 * Drives the page shell through WebClient, which speaks HTTP to the deployed application. The
 * tests check that an anonymous request to the home page is redirected to login, that the
 * supervisor's home page links to administration and the clerk's does not, that a wrong verify
 * code leaves no session, and that log out ends the session. One test writes a notification
 * straight through NotificationManager in this JVM, so the server must read the same database, and
 * then opens and deletes it over HTTP. The last test listens on the session web socket while the
 * same user signs on from a second client.
 */
package gov.va.med.br.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static gov.va.med.br.web.WebClient.enc;
import static gov.va.med.br.web.WebClient.viewState;

import gov.va.med.br.dto.NotificationDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.manager.NotificationManager;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

/**
 * The page shell over HTTP against the deployed application (system property br.baseUrl, e.g.
 * http://127.0.0.1:8080; skipped without it): sign-on with access/verify code, the home page
 * with the menu of the user's rights, log out, a notification opened and deleted,
 * and the session socket told to log out. The notification test needs the test database
 * (scripts/db.sh start) the program uses.
 */
public class HttpShellIT {

	private WebClient web;

	@Before
	public void setUp() {
		// A new client per test installs a fresh cookie manager, so every test starts without a
		// session.
		web = new WebClient();
	}

	@Test
	public void supervisorLogsInSeesHomeAndLogsOut() throws IOException {
		WebClient.Reply r = web.get("/index.jsf");
		assertEquals(302, r.status);
		assertTrue(r.location.endsWith("/Authentication/login.jsf"));

		r = web.login("SUPER1234", "SUPER1234!!");
		assertEquals(302, r.status);
		assertTrue(r.location, r.location.endsWith("/index.jsf"));

		r = web.get("/index.jsf");
		assertEquals(200, r.status);
		assertTrue(r.body.contains("BRSUPER"));
		assertTrue(r.body.contains("/Administration/index.jsf"));

		// Log out is a plain post of headerForm, carrying the view state from the home page just
		// fetched.
		r = web.post("/index.jsf", "headerForm=headerForm&headerForm%3Alogout=Log+Out&javax.faces.ViewState="
				+ enc(viewState(r.body)));
		assertEquals(302, r.status);

		// After log out the old session cookie no longer grants the home page, so the redirect to
		// login returns.
		r = web.get("/index.jsf");
		assertEquals(302, r.status);
		assertTrue(r.location.endsWith("/Authentication/login.jsf"));
	}

	@Test
	public void clerkMenuHasNoAdministration() throws IOException {
		assertEquals(302, web.login("CLERK1234", "CLERK1234!!").status);
		WebClient.Reply r = web.get("/index.jsf");
		assertTrue(r.body.contains("BRCLERK"));
		assertFalse(r.body.contains("/Administration/index.jsf"));
	}

	@Test
	public void wrongVerifyCodeStaysOnLoginPage() throws IOException {
		WebClient.Reply r = web.login("CLERK1234", "WRONG");
		assertEquals(200, r.status);
		assertTrue(r.body.contains("Not a valid ACCESS CODE/VERIFY CODE pair."));
		// The failed login created no signed-on session, so the home page still redirects.
		assertEquals(302, web.get("/index.jsf").status);
	}

	@Test
	public void notificationOpensAndIsDeleted() throws Exception {
		// The millisecond suffix keeps the title unique, so the regex below and the final
		// assertFalse cannot match notifications left by earlier runs.
		String title = "HttpShellIT " + System.currentTimeMillis();
		UserDTO clerk = new UserDTO(3); // STAFF_KEY of BRCLERK in data.sql
		NotificationManager.getInstance().addUserNotification(clerk, clerk,
				new NotificationDTO(0, title, "", "Sent by the HTTP test.", new Date()));
		web.login("CLERK1234", "CLERK1234!!");
		String home = web.get("/index.jsf").body;
		// Captures the client id of the element ending in ":open" whose text is the title, that
		// is, the link that opens this notification.
		String open = WebClient.find(home, "id=\"([^\"]*:open)\"[^>]*>" + title + "<");

		// A JSF command link submits its own client id as a parameter, and that parameter tells
		// the server which link was pressed.
		WebClient.Reply r = web.post("/index.jsf", "mainForm=mainForm&" + enc(open) + "=" + enc(open)
				+ "&javax.faces.ViewState=" + enc(viewState(home)));
		assertTrue(r.location, r.location.endsWith("/notificationDetail.jsf"));
		r = web.get("/notificationDetail.jsf");
		assertTrue(r.body.contains("Sent by the HTTP test."));

		r = web.post("/notificationDetail.jsf", "mainForm=mainForm&mainForm%3Adelete=Delete&javax.faces.ViewState="
				+ enc(viewState(r.body)));
		assertTrue(r.location, r.location.endsWith("/index.jsf"));
		assertFalse(web.get("/index.jsf").body.contains(title));
	}

	@Test
	public void socketIsToldToLogOutWhenTheUserLogsInAgain() throws Exception {
		web.login("SUPER1234", "SUPER1234!!");
		web.get("/index.jsf");
		BlockingQueue<String> received = new LinkedBlockingQueue<>();
		// The socket client reuses the default cookie handler installed by web, so the upgrade
		// request carries the supervisor's session cookie.
		WebSocket socket = HttpClient.newBuilder().cookieHandler(CookieHandler.getDefault()).build()
				.newWebSocketBuilder()
				.buildAsync(URI.create(System.getProperty("br.baseUrl").replaceFirst("^http", "ws") + "/websocket"),
						new WebSocket.Listener() {
							@Override
							public CompletionStage<?> onText(WebSocket ws, CharSequence text, boolean last) {
								received.add(text.toString());
								return WebSocket.Listener.super.onText(ws, text, last);
							}
						})
				.get(10, TimeUnit.SECONDS);

		// The second client installs a new default cookie manager and so gets its own session,
		// while the socket's HttpClient keeps the earlier one.
		WebClient other = new WebClient();
		other.login("SUPER1234", "SUPER1234!!");
		other.get("/index.jsf");

		// poll returns null if nothing arrives within 20 seconds, and assertNotNull then fails the
		// test.
		String message = received.poll(20, TimeUnit.SECONDS);
		assertNotNull(message);
		assertTrue(message, message.contains("\"ForceLogout\""));
		socket.abort();
	}
}
