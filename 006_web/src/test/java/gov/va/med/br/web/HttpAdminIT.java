package gov.va.med.br.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static gov.va.med.br.web.WebClient.enc;
import static gov.va.med.br.web.WebClient.find;
import static gov.va.med.br.web.WebClient.viewState;

import java.io.IOException;
import java.net.CookieHandler;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

import gov.va.med.br.testutil.TestJndiContextFactory;

/**
 * The supervisor's administration pages over HTTP against the deployed application (system
 * property br.baseUrl; skipped without it): BR institutions, roles, staff roles, a report download,
 * logged-in users, the logging level, and the clerk kept out. What the tests add to the database
 * is removed again, except the BR institution (BR SECOND VAMC, BRC), which the application cannot
 * delete: it is added by the first run (later runs find it no longer offered) and left inactive.
 */
public class HttpAdminIT {

	private static final String FORM = "mainForm=mainForm&javax.faces.ViewState=";

	private WebClient web;

	@Before
	public void setUp() {
		web = new WebClient();
	}

	private WebClient.Reply supervisorGet(String path) throws IOException {
		assertEquals(302, web.login("SUPER1234", "SUPER1234!!").status);
		return web.get(path);
	}

	/** posts mainForm of the page with the given fields */
	private WebClient.Reply submit(String path, String page, String fields) throws IOException {
		return web.post(path, FORM + enc(viewState(page)) + "&" + fields);
	}

	private static void sql(String statement, Object... values) throws SQLException {
		try (Connection c = DriverManager.getConnection(TestJndiContextFactory.URL, "brvs", "brvs");
				PreparedStatement ps = c.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
		}
	}

	private static final Pattern SECOND_BRC = Pattern.compile("<td>BR SECOND VAMC \\(501\\)</td>\\s*<td>BRC</td>\\s*<td>(YES|NO)</td>"
			+ "\\s*<td>(?:<script[^>]*></script>)?<a id=\"mainForm:institutions:(\\d+):modify\"");

	/** opens the institution (BR SECOND VAMC, BRC) from the list, saves the active flag, returns the list */
	private String saveSecondBrcActive(String list, String yn) throws IOException {
		Matcher row = SECOND_BRC.matcher(list);
		assertTrue(row.find());
		String link = "mainForm:institutions:" + row.group(2) + ":modify";
		assertEquals(302, submit("/Administration/institutions.jsf", list, enc(link) + "=" + enc(link)).status);
		String page = web.get("/Administration/modifyInstitution.jsf").body;
		assertTrue(page.contains("Modify BR Institution"));
		page = submit("/Administration/modifyInstitution.jsf", page, "mainForm%3Aactive=" + yn + "&mainForm%3Asave=Save").body;
		assertTrue(page.contains("The institution was saved."));
		return web.get("/Administration/institutions.jsf").body;
	}

	@Test
	public void institutionIsAddedAndModified() throws IOException {
		String list = supervisorGet("/Administration/institutions.jsf").body;
		boolean present = SECOND_BRC.matcher(list).find();
		assertEquals(302, submit("/Administration/institutions.jsf", list, "mainForm%3Aadd=Add+Institution").status);
		String page = web.get("/Administration/modifyInstitution.jsf").body;
		assertTrue(page.contains("Add BR Institution"));
		// choosing the institution loads the service areas it does not have yet (BRC = 1)
		String areas = submit("/Administration/modifyInstitution.jsf", page, "javax.faces.source=mainForm%3AinstitutionSelect"
				+ "&javax.faces.partial.event=change&javax.faces.behavior.event=valueChange&javax.faces.partial.ajax=true"
				+ "&javax.faces.partial.execute=mainForm%3AinstitutionSelect&javax.faces.partial.render=mainForm%3AserviceAreaGroup"
				+ "&mainForm%3AinstitutionSelect=501").body;
		assertEquals(!present, areas.contains("<option value=\"1\">BRC</option>"));
		if (!present) {
			page = submit("/Administration/modifyInstitution.jsf", page,
					"mainForm%3AinstitutionSelect=501&mainForm%3AserviceArea=1&mainForm%3Aactive=Y&mainForm%3Asave=Save").body;
			assertTrue(page.contains("The institution was saved."));
		}

		list = web.get("/Administration/institutions.jsf").body;
		list = saveSecondBrcActive(list, "Y");
		assertEquals("YES", find(list, SECOND_BRC.pattern()));
		list = saveSecondBrcActive(list, "N");
		assertEquals("NO", find(list, SECOND_BRC.pattern()));
	}

	@Test
	public void roleIsAddedWithAMenuItem() throws IOException, SQLException {
		String description = "HTTPIT ROLE " + System.currentTimeMillis();
		try {
			String list = supervisorGet("/Administration/roles.jsf").body;
			assertEquals(302, submit("/Administration/roles.jsf", list, "mainForm%3Aadd=Add+Role").status);
			String page = web.get("/Administration/modifyRole.jsf").body;
			assertTrue(page.contains("Add Role"));
			// Add > moves BENEFITS CHECKLIST (14) to the assigned list
			String items = submit("/Administration/modifyRole.jsf", page, "javax.faces.source=mainForm%3Aadd&javax.faces.partial.ajax=true"
					+ "&javax.faces.partial.execute=mainForm%3Aadd+mainForm%3AallMenuItems&javax.faces.partial.render=mainForm%3AmenuItems"
					+ "&mainForm%3AallMenuItems=14").body;
			assertTrue(find(items, "(?s)(id=\"mainForm:assignedMenuItems\".*?</select>)").contains("BENEFITS CHECKLIST"));
			page = submit("/Administration/modifyRole.jsf", page, "mainForm%3Adescription=" + enc(description) + "&mainForm%3Asave=Save").body;
			assertTrue(page.contains("Role has been saved."));
			assertTrue(find(page, "(?s)(id=\"mainForm:assignedMenuItems\".*?</select>)").contains("<option value=\"14\">BENEFITS CHECKLIST"));
			assertTrue(web.get("/Administration/roles.jsf").body.contains("<td>" + description + "</td>"));
		} finally {
			sql("DELETE FROM role_menus WHERE role_code IN (SELECT role_code FROM roles WHERE role_desc = ?)", description);
			sql("DELETE FROM roles WHERE role_desc = ?", description);
		}
	}

	/** from the search for BRCLERK at station 500 to the clerk's staffRoles page, saving the roles given */
	private String saveClerkRoles(String roles) throws IOException {
		String page = web.get("/Administration/staffSearch.jsf").body;
		assertEquals(302, submit("/Administration/staffSearch.jsf", page,
				"mainForm%3Ainstitution=500&mainForm%3Aname=BRCLERK&mainForm%3Asearch=Search").status);
		page = web.get("/Administration/staffList.jsf").body;
		assertTrue(page.contains("BRCLERK, CAROL"));
		assertEquals(302, submit("/Administration/staffList.jsf", page,
				"mainForm%3Aresults%3A0%3Amodify=mainForm%3Aresults%3A0%3Amodify").status);
		page = web.get("/Administration/staffModify.jsf").body;
		assertEquals(302, submit("/Administration/staffModify.jsf", page, "mainForm%3AmodifyRoles=Modify+Roles").status);
		page = web.get("/Administration/staffRoles.jsf").body;
		assertTrue(page.contains("BRCLERK, CAROL"));
		assertEquals(302, submit("/Administration/staffRoles.jsf", page, roles + "&mainForm%3Asave=Save").status);
		page = web.get("/Administration/staffModify.jsf").body;
		assertTrue(page.contains("The role(s) for the staff record was saved."));
		return find(page, "(?s)(id=\"mainForm:roles\".*?</table>)");
	}

	@Test
	public void staffRolesAreChanged() throws IOException, SQLException {
		// a role without menu items, so the clerk's rights stay the same
		sql("DELETE FROM roles WHERE role_code = ?", 9901);
		sql("INSERT INTO roles (role_code, role_desc, status_code) VALUES (?, ?, ?)", 9901, "HTTPIT NO MENU ROLE", "Y");
		try {
			assertEquals(302, web.login("SUPER1234", "SUPER1234!!").status);
			String roles = saveClerkRoles("mainForm%3Aroles_target=2&mainForm%3Aroles_target=9901");
			assertTrue(roles.contains("BR CLERK"));
			assertTrue(roles.contains("HTTPIT NO MENU ROLE"));
			roles = saveClerkRoles("mainForm%3Aroles_target=2");
			assertFalse(roles.contains("HTTPIT NO MENU ROLE"));
		} finally {
			sql("DELETE FROM staff_roles WHERE role_code = ?", 9901);
			sql("DELETE FROM roles WHERE role_code = ?", 9901);
		}
	}

	@Test
	public void institutionListIsPrintedAsPdf() throws IOException {
		WebClient.Reply r = supervisorGet("/Administration/institutionListByNameReport.jsf");
		assertTrue(r.body.contains("BR TEST VAMC"));
		r = submit("/Administration/institutionListByNameReport.jsf", r.body, "mainForm%3Apdf=PDF");
		assertEquals(200, r.status);
		assertTrue(r.body.startsWith("%PDF"));
	}

	private static final Pattern CLERK_ROW = Pattern.compile("(?s)BRCLERK, CAROL</td>.*?<input id=\"(mainForm:users:\\d+:logout)\"");

	@Test
	public void supervisorForcesTheClerkOut() throws IOException {
		assertEquals(302, web.login("CLERK1234", "CLERK1234!!").status);
		// the clerk's user state is set up by the first page after the login
		assertEquals(200, web.get("/index.jsf").status);
		CookieHandler clerk = CookieHandler.getDefault();
		web = new WebClient();
		String page = supervisorGet("/Administration/loggedInUsers.jsf").body;
		// every clerk session in the list is forced out, among them the one above
		Matcher row = CLERK_ROW.matcher(page);
		assertTrue(row.find());
		for (int i = 0; i < 20 && row.find(0); i++) {
			assertEquals(302, submit("/Administration/loggedInUsers.jsf", page, enc(row.group(1)) + "=Log+Out").status);
			page = web.get("/Administration/loggedInUsers.jsf").body;
			row = CLERK_ROW.matcher(page);
		}
		assertFalse(page.contains("BRCLERK, CAROL"));

		CookieHandler.setDefault(clerk);
		WebClient.Reply r = web.get("/index.jsf");
		assertEquals(302, r.status);
		assertTrue(r.location.endsWith("/Authentication/login.jsf"));
	}

	@Test
	public void loggingLevelIsChanged() throws IOException {
		String page = supervisorGet("/Administration/loggingLevel.jsf").body;
		String level = find(page, "<option value=\"(\\w+)\" selected=\"selected\"");
		String other = "DEBUG".equals(level) ? "INFO" : "DEBUG";
		try {
			page = submit("/Administration/loggingLevel.jsf", page, "mainForm%3AcurrentLevel=" + other + "&mainForm%3Asave=Save").body;
			assertTrue(page.contains("Logging level set to " + other));
			assertEquals(other, find(web.get("/Administration/loggingLevel.jsf").body, "<option value=\"(\\w+)\" selected=\"selected\""));
		} finally {
			page = web.get("/Administration/loggingLevel.jsf").body;
			submit("/Administration/loggingLevel.jsf", page, "mainForm%3AcurrentLevel=" + level + "&mainForm%3Asave=Save");
		}
	}

	@Test
	public void clerkIsRefusedTheAdministrationPages() throws IOException {
		assertEquals(302, web.login("CLERK1234", "CLERK1234!!").status);
		for (String page : new String[] { "index", "institutions", "roles", "staffSearch", "staffListByRoleReport", "loggedInUsers",
				"loggingLevel", "psdUpdaterManagement", "mpiPatientRegistration", "mpiPatientNotRegistered", "patientIcnLookup",
				"visualAcuityReport" }) {
			WebClient.Reply r = web.get("/Administration/" + page + ".jsf");
			assertEquals(page, 302, r.status);
			assertTrue(page, r.location.endsWith("/Errors/accessDenied.jsf"));
		}
	}
}
