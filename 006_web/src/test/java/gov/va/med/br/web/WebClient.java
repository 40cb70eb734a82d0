/*
 * Sends requests to the deployed application and returns each status, Location header and body as
 * a Reply for the tests to check. get and post both go through send, and the request carries
 * whatever cookies the JVM-wide default cookie manager holds. find, viewState and enc help build
 * the next form post from a page already fetched.
 */
package gov.va.med.br.web;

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

/**
 * A browser session over HTTP against the deployed application (system property br.baseUrl, e.g.
 * http://127.0.0.1:8080; the tests are skipped without it): keeps cookies, never follows
 * redirects, and knows the access/verify-code login form.
 */
public class WebClient {

	/** status, Location header and body of one response */
	public static class Reply {
		public int status;
		/**
		 * Holds null when the response has no Location header.
		 */
		public String location;
		public String body;
	}

	private final String base;

	public WebClient() {
		base = System.getProperty("br.baseUrl");
		// The check uses an assumption, so JUnit skips the test instead of failing it when
		// br.baseUrl is absent.
		Assume.assumeTrue(base != null && !base.isEmpty());
		// HttpURLConnection keeps cookies in the JVM default handler, so each new client replaces
		// the cookie jar for every client.
		CookieHandler.setDefault(new CookieManager());
	}

	/** posts the login form at station 500 */
	public Reply login(String access, String verify) throws IOException {
		String page = get("/Authentication/login.jsf").body;
		// Takes the value of the option whose label ends in "(500)", so the login works whatever
		// key the server gives that station.
		String institution = find(page, "<option value=\"([^\"]*)\"[^>]*>[^<]*\\(500\\)");
		return post("/Authentication/login.jsf", "loginForm=loginForm"
				+ "&loginForm%3Ainstitution=" + enc(institution)
				+ "&loginForm%3AaccessCode=" + enc(access)
				+ "&loginForm%3AverifyCode=" + enc(verify)
				+ "&loginForm%3Alogin=Log+In"
				+ "&javax.faces.ViewState=" + enc(viewState(page)));
	}

	public Reply get(String path) throws IOException {
		return send(path, null);
	}

	public Reply post(String path, String form) throws IOException {
		return send(path, form);
	}

	private Reply send(String path, String form) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		// Redirects are not followed, so a 302 reaches the caller with its Location intact.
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
		// Status 400 and above are read from the error stream, which may be null, hence the check
		// below.
		InputStream in = r.status < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
		}
		// ISO-8859-1 maps every byte to one char, so a binary PDF body survives and
		// startsWith("%PDF") still works.
		r.body = new String(body.toByteArray(), StandardCharsets.ISO_8859_1);
		return r;
	}

	/** the JSF view state of a page */
	public static String viewState(String page) {
		return find(page, "name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"");
	}

	public static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		// If nothing matches, the assertion fails and names the regex. Otherwise the first match's
		// group 1 is returned.
		assertTrue("no match for " + regex, m.find());
		return m.group(1);
	}

	public static String enc(String s) throws IOException {
		// Form encoding turns spaces into '+' and ':' into %3A, matching the literal parameter
		// names the tests write.
		return URLEncoder.encode(s, "UTF-8");
	}
}
