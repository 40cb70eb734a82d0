package gov.va.med.br.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static gov.va.med.br.web.WebClient.enc;
import static gov.va.med.br.web.WebClient.find;
import static gov.va.med.br.web.WebClient.viewState;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

/**
 * The print pages over HTTP against the deployed application (system property br.baseUrl, e.g.
 * http://127.0.0.1:8080; skipped without it): an individual record of patient 7001 (the eye exam
 * history), a print report (the VIST roster summary) and a VIST roster sort (by county), each
 * saved as PDF and then as CSV from the same report page.
 */
public class HttpPrintIT {

	private WebClient web;

	@Before
	public void setUp() throws IOException {
		web = new WebClient();
		assertEquals(302, web.login("SUPER1234", "SUPER1234!!").status);
	}

	@Test
	public void eyeExamHistoryOfThePatientSavesAsPdfAndCsv() throws IOException {
		selectPatient7001();
		WebClient.Reply r = eyeExamHistory("01/01/2020", "12/31/2020");
		assertTrue(r.body.contains("FIELDS CONSTRICTED BOTH EYES"));

		assertTrue(save("/PrintIndividualRecords/eyeExamHistoryReport.jsf", r.body, "pdf").startsWith("%PDF"));
		assertTrue(save("/PrintIndividualRecords/eyeExamHistoryReport.jsf", r.body, "csv")
				.contains("05/01/2020,BR TEST VAMC,20/200,20/400"));
	}

	@Test
	public void vistRosterSummarySavesAsPdfAndThenCsv() throws IOException {
		String page = web.get("/PrintReports/vistRosterSummaryCriteria.jsf").body;
		WebClient.Reply r = web.post("/PrintReports/vistRosterSummaryCriteria.jsf", "mainForm=mainForm"
				+ "&mainForm%3Astart_input=" + enc("01/01/2000") + "&mainForm%3Aend_input=" + enc("12/31/2030")
				+ "&mainForm%3Ainstitutions=500&mainForm%3Asubmit=Submit&javax.faces.ViewState=" + enc(viewState(page)));
		assertTrue(r.location, r.location.endsWith("/PrintReports/vistRosterSummaryReport.jsf"));
		page = web.get("/PrintReports/vistRosterSummaryReport.jsf").body;

		// the bean is request scoped: the second download needs the criteria as much as the first
		assertTrue(save("/PrintReports/vistRosterSummaryReport.jsf", page, "pdf").startsWith("%PDF"));
		assertTrue(save("/PrintReports/vistRosterSummaryReport.jsf", page, "csv").contains("\nBR TEST VAMC,"));
	}

	@Test
	public void rosterSortByCountySavesAsPdfAndCsv() throws IOException {
		String page = web.get("/PrintVistRosterSorts/rosterSortsCriteria.jsf").body;
		WebClient.Reply r = web.post("/PrintVistRosterSorts/rosterSortsCriteria.jsf", "mainForm=mainForm"
				+ "&mainForm%3AreportType=County&mainForm%3Ainstitutions=500&mainForm%3Asubmit=Submit"
				+ "&javax.faces.ViewState=" + enc(viewState(page)));
		assertTrue(r.location, r.location.endsWith("/PrintVistRosterSorts/rosterSortsReport.jsf"));
		page = web.get("/PrintVistRosterSorts/rosterSortsReport.jsf").body;
		assertTrue(page.contains("VIST Roster Sorts: County"));

		assertTrue(save("/PrintVistRosterSorts/rosterSortsReport.jsf", page, "pdf").startsWith("%PDF"));
		assertTrue(save("/PrintVistRosterSorts/rosterSortsReport.jsf", page, "csv")
				.contains("BR TEST VAMC,\"BRPATIENT,ALPHA A\",666-00-1111,COOK,"));
	}

	/** searches the registry for BRPATIENT (an ajax post) and selects the first row, patient 7001 */
	private void selectPatient7001() throws IOException {
		String c = "mainForm%3AinternalPatientSearch%3A";
		String page = web.get("/PatientSelect/index.jsf").body;
		String fields = "mainForm=mainForm&" + c + "lastName=BRPATIENT&" + c + "firstName=&" + c + "ssn=";
		String partial = web.post("/PatientSelect/index.jsf", fields + "&javax.faces.partial.ajax=true"
				+ "&javax.faces.source=" + c + "search&javax.faces.partial.execute=" + c + "search+" + c + "criteria"
				+ "&javax.faces.partial.render=" + c + "results&" + c + "search=" + c + "search"
				+ "&javax.faces.ViewState=" + enc(viewState(page))).body;
		String state = find(partial, "ViewState:0\"><!\\[CDATA\\[([^\\]]*)");
		page = web.post("/PatientSelect/index.jsf", fields + "&" + c + "patients%3A0%3Aselect=Select"
				+ "&javax.faces.ViewState=" + enc(state)).body;
		assertTrue(page.contains("Selected patient: BRPATIENT, ALPHA A (666-00-1111)"));
	}

	/** confirms the patient, posts the date range and returns the report page */
	private WebClient.Reply eyeExamHistory(String start, String end) throws IOException {
		String page = web.get("/PrintIndividualRecords/eyeExamHistory.jsf").body;
		WebClient.Reply r = web.post("/PrintIndividualRecords/eyeExamHistory.jsf",
				"mainForm=mainForm&mainForm%3Aok=OK&javax.faces.ViewState=" + enc(viewState(page)));
		assertTrue(r.location, r.location.endsWith("/PrintIndividualRecords/eyeExamCriteria.jsf"));
		page = web.get("/PrintIndividualRecords/eyeExamCriteria.jsf").body;
		r = web.post("/PrintIndividualRecords/eyeExamCriteria.jsf", "mainForm=mainForm&mainForm%3Astart_input=" + enc(start)
				+ "&mainForm%3Aend_input=" + enc(end) + "&mainForm%3Asubmit=Submit&javax.faces.ViewState=" + enc(viewState(page)));
		assertTrue(r.location, r.location.endsWith("/PrintIndividualRecords/eyeExamHistoryReport.jsf"));
		return web.get("/PrintIndividualRecords/eyeExamHistoryReport.jsf");
	}

	/** presses one "Save as" button of a report page: a plain post that answers with the file */
	private String save(String path, String page, String button) throws IOException {
		WebClient.Reply r = web.post(path, "mainForm=mainForm&mainForm%3A" + button + "=x&javax.faces.ViewState="
				+ enc(viewState(page)));
		assertEquals(200, r.status);
		return r.body;
	}
}
