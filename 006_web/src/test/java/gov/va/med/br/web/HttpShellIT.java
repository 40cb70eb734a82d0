package gov.va.med.br.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static gov.va.med.br.web.WebClient.enc;
import static gov.va.med.br.web.WebClient.viewState;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

/**
 * The page shell over HTTP against the deployed application (system property br.baseUrl, e.g.
 * http://127.0.0.1:8080; skipped without it): sign-on with access/verify code, the home page
 * with the menu of the user's rights, and log out.
 */
public class HttpShellIT {

	private WebClient web;

	@Before
	public void setUp() {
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

		r = web.post("/index.jsf", "headerForm=headerForm&headerForm%3Alogout=Log+Out&javax.faces.ViewState="
				+ enc(viewState(r.body)));
		assertEquals(302, r.status);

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
		assertEquals(302, web.get("/index.jsf").status);
	}
}
