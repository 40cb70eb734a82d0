package gov.va.med.br.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The page shell over HTTP against the deployed application (system property br.baseUrl, e.g.
 * http://127.0.0.1:8080; skipped without it): sign-on with access/verify code, the home page
 * with the menu of the user's rights, and log out.
 */
public class HttpShellIT {

	private String base;

	/** status, Location header and body of one response */
	private static class Reply {
		int status;
		String location;
		String body;
	}

	@Before
	public void setUp() {
		base = System.getProperty("br.baseUrl");
		Assume.assumeTrue(base != null && !base.isEmpty());
		CookieHandler.setDefault(new CookieManager());
	}

	@Test
	public void supervisorLogsInSeesHomeAndLogsOut() throws IOException {
		Reply r = get("/index.jsf");
		assertEquals(302, r.status);
		assertTrue(r.location.endsWith("/Authentication/login.jsf"));

		r = login("SUPER1234", "SUPER1234!!");
		assertEquals(302, r.status);
		assertTrue(r.location, r.location.endsWith("/index.jsf"));

		r = get("/index.jsf");
		assertEquals(200, r.status);
		assertTrue(r.body.contains("BRSUPER"));
		assertTrue(r.body.contains("/Administration/index.jsf"));

		r = post("/index.jsf", "headerForm=headerForm&headerForm%3Alogout=Log+Out&javax.faces.ViewState="
				+ enc(find(r.body, "name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"")));
		assertEquals(302, r.status);

		r = get("/index.jsf");
		assertEquals(302, r.status);
		assertTrue(r.location.endsWith("/Authentication/login.jsf"));
	}

	@Test
	public void clerkMenuHasNoAdministration() throws IOException {
		assertEquals(302, login("CLERK1234", "CLERK1234!!").status);
		Reply r = get("/index.jsf");
		assertTrue(r.body.contains("BRCLERK"));
		assertFalse(r.body.contains("/Administration/index.jsf"));
	}

	@Test
	public void wrongVerifyCodeStaysOnLoginPage() throws IOException {
		Reply r = login("CLERK1234", "WRONG");
		assertEquals(200, r.status);
		assertTrue(r.body.contains("Not a valid ACCESS CODE/VERIFY CODE pair."));
		assertEquals(302, get("/index.jsf").status);
	}

	/** posts the login form at station 500 */
	private Reply login(String access, String verify) throws IOException {
		String page = get("/Authentication/login.jsf").body;
		String viewState = find(page, "name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"");
		String institution = find(page, "<option value=\"([^\"]*)\"[^>]*>[^<]*\\(500\\)");
		return post("/Authentication/login.jsf", "loginForm=loginForm"
				+ "&loginForm%3Ainstitution=" + enc(institution)
				+ "&loginForm%3AaccessCode=" + enc(access)
				+ "&loginForm%3AverifyCode=" + enc(verify)
				+ "&loginForm%3Alogin=Log+In"
				+ "&javax.faces.ViewState=" + enc(viewState));
	}

	private Reply get(String path) throws IOException {
		return send(path, null);
	}

	private Reply post(String path, String form) throws IOException {
		return send(path, form);
	}

	private Reply send(String path, String form) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		c.setInstanceFollowRedirects(false);
		if (form != null) {
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		Reply r = new Reply();
		r.status = c.getResponseCode();
		r.location = c.getHeaderField("Location");
		InputStream in = r.status < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
		}
		r.body = new String(body.toByteArray(), StandardCharsets.UTF_8);
		return r;
	}

	private static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		assertTrue("no match for " + regex, m.find());
		return m.group(1);
	}

	private static String enc(String s) throws IOException {
		return URLEncoder.encode(s, "UTF-8");
	}
}
