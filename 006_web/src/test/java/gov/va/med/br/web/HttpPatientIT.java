/*
 * Drives the patient pages the way a browser would, using plain and PrimeFaces ajax form posts
 * through one WebClient per session. setUp signs in, and select searches for a patient and selects
 * them. Each post reuses the javax.faces.ViewState taken from the page it was loaded from. Ajax
 * replies that navigate carry a partial-response redirect element, which redirect pulls out, while
 * plain posts answer with a Location header. Tests that change shared data undo it in finally
 * blocks, either through the UI or by deleting rows directly over JDBC with DBFactory.
 */
package gov.va.med.br.web;

import static gov.va.med.br.web.WebClient.enc;
import static gov.va.med.br.web.WebClient.find;
import static gov.va.med.br.web.WebClient.viewState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

import gov.va.med.br.util.DBFactory;

/**
 * The patient pages over HTTP against the deployed application (system property br.baseUrl;
 * skipped without it): select a patient, save a step of the VIST patient wizard, change the
 * status, fill the benefits checklist, and create a referral, find it, open it and add a note.
 * Each saved value is read back on a page of a new session. Uses the registry patients
 * BRPATIENT,ALPHA (VIST) and BRPATIENT,BETA; the wizard and status tests put their values back,
 * the referral test deletes its referral. The VistA search test enters the VistA stand-in's
 * BRVISTA,DELTA D and deletes him again.
 */
public class HttpPatientIT {

	private static final String ALPHA = "BRPATIENT, ALPHA A";
	private static final String BETA = "BRPATIENT, BETA B";
	/**
	 * Client-id prefix of the registry search component; ids and field names on the page are this
	 * prefix plus the child name.
	 */
	private static final String S = "mainForm:internalPatientSearch:";
	private static final String V = "mainForm:vistaPatientSearch:";

	/**
	 * Replaced by every setUp call, so after newSession all further requests, including those in
	 * finally blocks, go through the new cookie session.
	 */
	private WebClient web;

	@Before
	public void setUp() throws IOException {
		web = new WebClient();
		// A successful sign-in answers with a 302 redirect rather than a page.
		assertEquals(302, web.login("SUPER1234", "SUPER1234!!").status);
	}

	/** a new browser session: signs in again and selects the patient */
	private void newSession(String patient) throws IOException {
		// Calling setUp drops the old client and its cookies, so the page read next cannot come
		// from state cached in the earlier session.
		setUp();
		select("/PatientSelect/index.jsf", patient);
	}

	/** searches the registry for the patient's last name on a page with the patient search and selects the patient (Yes when asked) */
	private String select(String path, String patient) throws IOException {
		// The view state from this GET is reused for the search, the select and the confirmation,
		// since all three posts act on the same view.
		String vs = viewState(web.get(path).body);
		// Executing both the button and the criteria panel makes the server process the typed
		// fields. The last name is everything before the first comma, e.g. "BRPATIENT, BETA B"
		// becomes "BRPATIENT".
		String found = ajax(path, vs, S + "search", S + "search " + S + "criteria", S + "results",
				"&" + enc(S + "lastName") + "=" + patient.replaceAll(",.*", "") + "&" + enc(S + "firstName") + "=&" + enc(S + "ssn") + "=").body;
		// The patient is quoted because the name contains a comma and spaces. The lazy match takes
		// the first select button after the patient's cell, which is the one in that row.
		String button = find(found, Pattern.quote(patient) + "</td>[\\s\\S]*?name=\"([^\"]*:select)\"");
		String page = web.post(path, "mainForm=mainForm&" + enc(button) + "=Select&javax.faces.ViewState=" + enc(vs)).body;
		// Selecting can first ask for confirmation; answering Yes on the same view completes the
		// selection.
		if (page.contains("Select Yes to continue")) {
			page = web.post(path, "mainForm=mainForm&" + enc(S + "confirmYes") + "=Yes&javax.faces.ViewState=" + enc(vs)).body;
		}
		assertTrue(page.contains("Patient: " + patient));
		return page;
	}

	/** a PrimeFaces ajax post in mainForm; params start with "&" */
	private WebClient.Reply ajax(String path, String vs, String source, String execute, String render, String params)
			throws IOException {
		// PrimeFaces expects the source id repeated as a parameter naming itself, which marks the
		// button as pressed. Params are spliced in before ViewState, so they must supply their own
		// leading "&".
		return web.post(path, "mainForm=mainForm&javax.faces.partial.ajax=true&javax.faces.source=" + enc(source) + "&"
				+ enc(source) + "=" + enc(source) + "&javax.faces.partial.execute=" + enc(execute)
				+ "&javax.faces.partial.render=" + enc(render) + params + "&javax.faces.ViewState=" + enc(vs));
	}

	private WebClient.Reply save(String path, String vs, String button, String params) throws IOException {
		// Executes and re-renders the whole form, so validation messages and success text both
		// appear in the reply body.
		return ajax(path, vs, "mainForm:" + button, "mainForm", "mainForm", params);
	}

	private static String redirect(WebClient.Reply r) {
		// Returns the captured URL of the redirect element of an ajax partial response.
		return find(r.body, "<redirect url=\"([^\"]*)\"");
	}

	@Test
	public void selectedPatientIsCurrentAndOkGoesHome() throws IOException {
		String page = select("/PatientSelect/index.jsf", BETA);
		assertTrue(page.contains("Selected patient: " + BETA + " (666-00-2222)"));

		// Rendering @none leaves only the redirect in the reply.
		WebClient.Reply r = ajax("/PatientSelect/index.jsf", viewState(page), S + "ok", S + "ok", "@none", "");
		assertEquals("/index.jsf", redirect(r));
		assertTrue(web.get("/index.jsf").body.contains("Patient: " + BETA + " | SSN: 666-00-2222"));
	}

	@Test
	public void wizardStepIsSavedAndShownAgain() throws IOException {
		String path = "/EnterEdit/patientHistory.jsf";
		select("/PatientSelect/index.jsf", ALPHA);
		String page = web.get(path).body;
		// Captures the optional value attribute and strips its wrapper, so ` value="COOK"` yields
		// COOK and a field without a value attribute yields an empty string to restore.
		String old = find(page, "name=\"mainForm:primaryOccupation\"((?: value=\"[^\"]*\")?)").replaceAll("^ value=\"|\"$", "");
		// The timestamp makes the value unique per run, so the read-back cannot match a value left
		// by an earlier run.
		String occupation = "WEAVER " + System.currentTimeMillis();
		try {
			WebClient.Reply r = save(path, viewState(page), "save", "&mainForm%3AprimaryOccupation=" + enc(occupation));
			assertTrue(r.body, r.body.contains("The patient was saved."));

			newSession(ALPHA);
			page = web.get(path).body;
			assertTrue(page.contains("value=\"" + occupation + "\""));
		} finally {
			// Uses whichever page was loaded last, which after newSession is the new session's
			// page, matching the current client.
			save(path, viewState(page), "save", "&mainForm%3AprimaryOccupation=" + enc(old));
		}
	}

	@Test
	public void statusChangeNeedsReasonAndDateAndIsShownAgain() throws IOException {
		String path = "/EnterEdit/patientStatus.jsf";
		select("/PatientSelect/index.jsf", BETA);
		String page = web.get(path).body;
		String vs = viewState(page);
		// Option keys are looked up by their labels, so the test does not depend on database key
		// values.
		String moved = find(page, "<option value=\"(\\d+)\">MOVED</option>");

		// The same view state is reused for the next post after this failed validation.
		WebClient.Reply r = save(path, vs, "changeStatus", "&mainForm%3Areason=&mainForm%3AstatusChangeDate_input=");
		assertTrue(r.body.contains("Select the reason for inactivation."));
		assertTrue(r.body.contains("Enter the date of the status change."));

		r = save(path, vs, "changeStatus", "&mainForm%3Areason=" + moved + "&mainForm%3AstatusChangeDate_input=03%2F01%2F2026");
		assertTrue(r.body, r.body.contains("The patient status was saved."));
		try {
			newSession(BETA);
			page = web.get(path).body;
			assertTrue(page.contains("<span id=\"mainForm:currentStatus\">INACTIVE</span>"));
			assertTrue(page.contains("03/01/2026"));
			assertTrue(page.contains("MOVED"));
		} finally {
			// Saving a later date with no reason returns the patient to ACTIVE, as the assertion
			// checks, leaving the record as it was found.
			r = save(path, viewState(page), "changeStatus", "&mainForm%3AstatusChangeDate_input=03%2F02%2F2026");
			assertTrue(r.body.contains("<span id=\"mainForm:currentStatus\">ACTIVE</span>"));
		}
	}

	@Test
	public void checklistIsSavedAndShownAgain() throws IOException {
		String path = "/EnterEdit/benefitsServices.jsf";
		select("/PatientSelect/index.jsf", BETA);
		String page = web.get(path).body;
		// Finds the radio value whose label is YES for question 0; the single \d allows only
		// answer indices 0 to 9.
		String yes = find(page, "value=\"(\\d+)\" /><label for=\"mainForm:questions:0:answer:\\d\"> YES<");
		String comment = "applied " + System.currentTimeMillis();

		// "on" is the value a checked checkbox submits.
		WebClient.Reply r = save(path, viewState(page), "save", "&mainForm%3AcurrentBenefitsExist=on"
				+ "&mainForm%3Aquestions%3A0%3Aanswer=" + yes + "&mainForm%3Aquestions%3A0%3AanswerText=" + enc(comment));
		assertTrue(r.body, r.body.contains("The benefits checklist data was saved."));

		newSession(BETA);
		page = web.get(path).body;
		assertTrue(page.contains("value=\"" + comment + "\""));
		assertTrue(Pattern.compile("checked=\"checked\" name=\"mainForm:questions:0:answer\" id=\"[^\"]*\" value=\"" + yes + "\"")
				.matcher(page).find());
	}

	@Test
	public void referralIsCreatedFoundOpenedAndNoted() throws Exception {
		// a start date no other referral has, so the search finds only this one
		String start = "01/02/2003";
		try {
			select("/EnterEdit/createReferral.jsf", ALPHA);
			String path = "/EnterEdit/createReferralAdd.jsf";
			String page = web.get(path).body;
			String vs = viewState(page);
			// Type and area keys are read from the option labels on the page.
			String brc = find(page, "<option value=\"(\\d+)\">BRC ADMISSION</option>");
			String area = find(page, "<option value=\"(\\d+)\">BRC</option>");

			// Saving an empty form should fail with only the required-type message checked.
			WebClient.Reply r = save(path, vs, "save", "");
			assertTrue(r.body.contains("Referral Type is required."));
			// choosing the type enables the institutions of its service area
			r = web.post(path, "mainForm=mainForm&javax.faces.partial.ajax=true&javax.faces.source=mainForm%3AreferralType"
					+ "&javax.faces.behavior.event=valueChange&javax.faces.partial.event=change"
					+ "&javax.faces.partial.execute=mainForm%3AreferralType&javax.faces.partial.render=mainForm%3AtoInstitution"
					+ "&mainForm%3AreferralType=" + brc + "&javax.faces.ViewState=" + enc(vs));
			// Takes the first institution whose label starts with "BR " from the list re-rendered
			// after the type change.
			String to = find(r.body, "<option value=\"([^\"]+)\">BR ");
			r = save(path, vs, "save", "&mainForm%3AreferralType=" + brc + "&mainForm%3AtoInstitution=" + to
					+ "&mainForm%3AinitiatingArea=" + area + "&mainForm%3AstartDate_input=" + enc(start));
			assertTrue(r.body, r.body.contains("Referral saved successfully."));

			page = web.get("/EnterEdit/modifyReferral.jsf").body;
			// Equal start and end dates limit the search to that single day.
			r = save("/EnterEdit/modifyReferral.jsf", viewState(page), "search",
					"&mainForm%3AstartDate_input=" + enc(start) + "&mainForm%3AendDate_input=" + enc(start));
			assertEquals("/EnterEdit/referralList.jsf", redirect(r));
			page = web.get("/EnterEdit/referralList.jsf").body;
			assertTrue(page, page.contains("1 referral(s) found."));
			// The key is the number cell right before the patient's name cell in the result row.
			String key = find(page, "<td>(\\d+)</td>\\s*<td>" + ALPHA + "</td>");

			// Row 0 is the created referral, because the list was just asserted to hold one
			// result.
			r = ajax("/EnterEdit/referralList.jsf", viewState(page), "mainForm:referrals:0:edit", "mainForm:referrals:0:edit", "@none", "");
			page = web.get(redirect(r)).body;
			assertTrue(page.contains("<span id=\"mainForm:referralKey\">" + key + "</span>"));
			assertTrue(page.contains("BRC ADMISSION"));

			r = web.post("/EnterEdit/editReferral.jsf", "mainForm=mainForm&mainForm%3AaddNote=Add+Note&javax.faces.ViewState=" + enc(viewState(page)));
			// The Location header is absolute, so the scheme and host are stripped to leave a path
			// like those passed to get elsewhere.
			page = web.get(r.location.replaceFirst("^https?://[^/]+", "")).body;
			r = web.post("/EnterEdit/addNoteReferral.jsf", "mainForm=mainForm&mainForm%3Asave=Save&mainForm%3AnewNote=&javax.faces.ViewState=" + enc(viewState(page)));
			assertTrue(r.body.contains("Note is required."));
			// The view state comes from the rejected post's reply, which is the re-rendered note
			// page.
			r = web.post("/EnterEdit/addNoteReferral.jsf", "mainForm=mainForm&mainForm%3Asave=Save&mainForm%3AnewNote=called+the+veteran&javax.faces.ViewState=" + enc(viewState(r.body)));
			assertTrue(r.location, r.location.endsWith("/EnterEdit/editReferral.jsf"));
			page = web.get("/EnterEdit/editReferral.jsf").body;
			// The note appears prefixed with the signed-in user's display name.
			assertTrue(page.contains("BRSUPER, SAM: called the veteran"));
		} finally {
			// Runs even if selection or saving failed, and removes every referral of this patient
			// with that start date.
			deleteReferrals(start);
		}
	}

	@Test
	public void vistaOnlyPatientIsEnteredAndThenOpenedAsRegistered() throws Exception {
		String path = "/EnterEdit/vistABlindPatientSearch.jsf";
		// With all criteria empty, only the messages area is re-rendered to show the validation
		// error.
		WebClient.Reply r = ajax(path, viewState(web.get(path).body), V + "search", V + "search " + V + "criteria", V + "messages",
				"&" + enc(V + "lastName") + "=&" + enc(V + "firstName") + "=&" + enc(V + "ssn") + "=");
		assertTrue(r.body.contains("You must specify the full Social Security Number"));
		try {
			// On the first open the record does not exist yet, so the page offers a new patient.
			String page = vistaOpen(path);
			assertTrue(page.contains("New VIST patient"));
			r = save("/EnterEdit/modifyVISTPatient.jsf", viewState(page), "saveContinue", "&mainForm%3AtrackedBy=0");
			assertEquals("/EnterEdit/basicInformation.jsf", redirect(r));

			// On a second open the saved record exists, so the page switches to modify mode.
			assertTrue(vistaOpen(path).contains("Modify VIST patient"));
			page = select("/PatientSelect/index.jsf", "BRVISTA, DELTA D");
			assertTrue(page.contains("Patient: BRVISTA, DELTA D | SSN: 666-00-7777 | DOB: 06/10/1952"));
		} finally {
			// Cleanup is keyed by the ICN checked in vistaOpen, so it runs even if entering the
			// record failed part way.
			deletePatient("1012345680V100004");
		}
	}

	/** searches VistA for BRVISTA on the page, selects BRVISTA,DELTA D and opens his record with OK */
	private String vistaOpen(String path) throws IOException {
		String vs = viewState(web.get(path).body);
		String found = ajax(path, vs, V + "search", V + "search " + V + "criteria", V + "results",
				"&" + enc(V + "lastName") + "=BRVISTA&" + enc(V + "firstName") + "=&" + enc(V + "ssn") + "=").body;
		assertTrue(found.contains("<td>1012345680V100004</td>"));
		String button = find(found, "BRVISTA,DELTA D</td>[\\s\\S]*?name=\"([^\"]*:select)\"");
		// The reply to Select is ignored; the following OK, on the same view, opens the record.
		web.post(path, "mainForm=mainForm&" + enc(button) + "=Select&javax.faces.ViewState=" + enc(vs));
		WebClient.Reply r = web.post(path, "mainForm=mainForm&mainForm%3Aok=OK&javax.faces.ViewState=" + enc(vs));
		// Follows the redirect manually after stripping the scheme and host from the Location
		// header.
		return web.get(r.location.replaceFirst("^https?://[^/]+", "")).body;
	}

	/** removes the patient with the ICN and his division */
	private static void deletePatient(String icn) throws Exception {
		String key = "SELECT PATIENT_KEY FROM PATIENT WHERE ICN = ?";
		try (Connection conn = DBFactory.getDBConnection()) {
			// PATIENT goes last because the first two statements find their rows through
			// PATIENT_KEY looked up in PATIENT.
			for (String sql : new String[] { "DELETE FROM PATIENT_ADDED WHERE PATIENT_KEY IN (" + key + ")",
					"DELETE FROM PATIENT_DIVISION WHERE PATIENT_KEY IN (" + key + ")", "DELETE FROM PATIENT WHERE ICN = ?" }) {
				try (PreparedStatement ps = conn.prepareStatement(sql)) {
					// Each of the three statements has exactly one placeholder, the ICN.
					ps.setString(1, icn);
					ps.executeUpdate();
				}
			}
		}
	}

	/** removes the referrals of BRPATIENT,ALPHA that start on the given day */
	private static void deleteReferrals(String start) throws Exception {
		// Parses the date as midnight of that day in the JVM's default time zone for comparison
		// with START_DATE.
		Timestamp day = new Timestamp(new SimpleDateFormat("MM/dd/yyyy").parse(start).getTime());
		String keys = "SELECT r.REFERRAL_KEY FROM REFERRALS r JOIN PATIENT p ON p.PATIENT_KEY = r.PATIENT_KEY"
				+ " WHERE p.SSN = ? AND r.START_DATE = ?";
		try (Connection conn = DBFactory.getDBConnection()) {
			// REFERRALS goes last because the first two statements find their keys through it.
			for (String sql : new String[] { "DELETE FROM REFERRAL_STATUS WHERE REFERRAL_KEY IN (" + keys + ")",
					"DELETE FROM REFERRAL_SPECIAL_CIRCUMSTANCES WHERE REFERRAL_KEY IN (" + keys + ")",
					"DELETE FROM REFERRALS WHERE PATIENT_KEY IN (SELECT PATIENT_KEY FROM PATIENT WHERE SSN = ?) AND START_DATE = ?" }) {
				try (PreparedStatement ps = conn.prepareStatement(sql)) {
					// Every statement takes the same two parameters in the same order: the fixed
					// patient SSN and then the day.
					ps.setString(1, "666001111");
					ps.setTimestamp(2, day);
					ps.executeUpdate();
				}
			}
		}
	}
}
