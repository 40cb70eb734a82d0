package gov.va.med.br.web;

import static gov.va.med.br.web.WebClient.enc;
import static gov.va.med.br.web.WebClient.find;
import static gov.va.med.br.web.WebClient.viewState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.Before;
import org.junit.Test;

import gov.va.med.br.dao.DAOUtil;
import gov.va.med.br.util.DBFactory;

/**
 * The referral edit page over HTTP against the deployed application (system property br.baseUrl;
 * skipped without it): a referral of BRPATIENT,ALPHA at its first status, put in the database, is
 * found, opened and moved through two statuses, each shown again with its history (ADMITTED with
 * that day's admission date), and its detail report opens from the page. The test deletes its referral.
 */
public class HttpReferralStatusIT {

	private static final String PATH = "/EnterEdit/editReferral.jsf";

	private WebClient web;

	@Before
	public void setUp() throws IOException {
		web = new WebClient();
		assertEquals(302, web.login("SUPER1234", "SUPER1234!!").status);
	}

	@Test
	public void referralMovesThroughTwoStatuses() throws Exception {
		long key;
		try (Connection conn = DBFactory.getDBConnection()) {
			key = DAOUtil.getNextKey(conn, "REFERRALS_SEQ");
			// referral type 1 (BRC ADMISSION), area 1 (BRC), from and to station 500, status 1 (APPLICATION RECEIVED)
			update(conn, "INSERT INTO REFERRALS (REFERRAL_KEY, PATIENT_KEY, REFERRAL_TYPE_KEY, INITIATING_AREA_KEY, "
					+ "REFERRED_FROM_INSTITUTION_KEY, REFERRED_TO_INSTITUTION_KEY, START_DATE, CREATED_DATE) SELECT ?, "
					+ "PATIENT_KEY, ?, ?, ?, ?, ?, SYSDATE FROM PATIENT WHERE SSN = ?", key, 1, 1, 500, 500,
					java.sql.Date.valueOf("2001-02-06"), "666001111");
			update(conn, "INSERT INTO REFERRAL_STATUS (REFERRAL_STATUS_KEY, REFERRAL_KEY, REFERRAL_STATUS_CODE_KEY, "
					+ "STATUS_CHANGE_REASON_KEY, OPEN_DATE) VALUES (?, ?, ?, ?, ?)",
					DAOUtil.getNextKey(conn, "REFERRAL_STATUS_SEQ"), key, 1, 0, java.sql.Date.valueOf("2001-02-06"));
		}
		try {
			String page = web.get("/EnterEdit/modifyReferral.jsf").body;
			ajax("/EnterEdit/modifyReferral.jsf", viewState(page), "mainForm:search", "mainForm",
					"&mainForm%3AstartDate_input=02%2F06%2F2001&mainForm%3AendDate_input=02%2F06%2F2001");
			page = web.get("/EnterEdit/referralList.jsf").body;
			String edit = find(page, "<td>" + key + "</td>[\\s\\S]*?id=\"([^\"]*:edit)\"");
			WebClient.Reply r = ajax("/EnterEdit/referralList.jsf", viewState(page), edit, edit, "");
			page = web.get(find(r.body, "<redirect url=\"([^\"]*)\"")).body;
			String vs = viewState(page);

			r = web.post(PATH, "mainForm=mainForm&mainForm%3AsaveStatus=Save+Status&javax.faces.ViewState=" + enc(vs));
			assertTrue(r.body.contains("Status is required."));

			page = move(vs, page, "OFFERED", "&mainForm%3Aaccepted=on&mainForm%3AofferedAdmitDate_input=03%2F01%2F2001");
			Thread.sleep(1000); // the history is ordered by its open dates, which keep whole seconds
			page = move(vs, page, "ADMITTED", "");
			assertTrue(page.contains("<span id=\"mainForm:currentStatus\">ADMITTED</span>"));
			String today = new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date());
			assertTrue(page, page.matches("(?s).*<td>Admission Date</td>\\s*<td>" + today + "</td>.*"));
			assertTrue(page, page.matches("(?s).*<td>APPLICATION RECEIVED</td>.*<td>OFFERED</td>.*<td>Yes</td>\\s*<td>03/01/2001</td>"
					+ ".*<td>ADMITTED</td>.*"));

			page = web.get(find(page, "href=\"([^\"]*/referralDetailReport.jsf\\?refNum=" + key + ")\"")).body;
			assertTrue(page.contains(">ADMITTED<"));
		} finally {
			try (Connection conn = DBFactory.getDBConnection()) {
				update(conn, "DELETE FROM REFERRAL_STATUS WHERE REFERRAL_KEY = ?", key);
				update(conn, "DELETE FROM REFERRALS WHERE REFERRAL_KEY = ?", key);
			}
		}
	}

	/** chooses the status (its reasons load by ajax), saves it and returns the page shown again */
	private String move(String vs, String page, String status, String params) throws IOException {
		String code = find(page, "<option value=\"(\\d+)\">" + status + "</option>");
		web.post(PATH, "mainForm=mainForm&javax.faces.partial.ajax=true&javax.faces.source=mainForm%3AnextStatus"
				+ "&javax.faces.behavior.event=valueChange&javax.faces.partial.event=change"
				+ "&javax.faces.partial.execute=mainForm%3AnextStatus&javax.faces.partial.render=mainForm%3AstatusChange"
				+ "&mainForm%3AnextStatus=" + code + "&javax.faces.ViewState=" + enc(vs));
		WebClient.Reply r = web.post(PATH, "mainForm=mainForm&mainForm%3AnextStatus=" + code + params
				+ "&mainForm%3AsaveStatus=Save+Status&javax.faces.ViewState=" + enc(vs));
		assertTrue(r.body, r.body.contains("Referral status saved successfully."));
		assertTrue(r.body.contains("<span id=\"mainForm:currentStatus\">" + status + "</span>"));
		return r.body;
	}

	/** a PrimeFaces ajax post in mainForm; params start with "&" */
	private WebClient.Reply ajax(String path, String vs, String source, String execute, String params) throws IOException {
		return web.post(path, "mainForm=mainForm&javax.faces.partial.ajax=true&javax.faces.source=" + enc(source) + "&"
				+ enc(source) + "=" + enc(source) + "&javax.faces.partial.execute=" + enc(execute)
				+ "&javax.faces.partial.render=%40none" + params + "&javax.faces.ViewState=" + enc(vs));
	}

	private static void update(Connection conn, String sql, Object... values) throws Exception {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
		}
	}
}
