/*
 * Inserts one patient's rows into the test database, then reads them back through the
 * individual-record data sources to check that each source returns only this patient's rows. The
 * rows are three eye exams, two VIST reviews, a checklist answer and two referrals with their
 * statuses, plus a second patient who has none. The setup fixes the criteria on the year 2020 and
 * on the first referral. The tests check that the history sources keep only entries inside that
 * range, while the patient record reports the latest exam whatever its date.
 * ReportDataFixture.clean(BASE) runs before and after each test.
 */
package gov.va.med.br.reporting.reports;

import static gov.va.med.br.reporting.ReportDataFixture.date;
import static gov.va.med.br.reporting.ReportDataFixture.exec;
import static gov.va.med.br.reporting.ReportDataFixture.field;
import static gov.va.med.br.reporting.ReportDataFixture.patient;
import static gov.va.med.br.reporting.ReportDataFixture.referral;
import static gov.va.med.br.reporting.ReportDataFixture.set;
import static gov.va.med.br.reporting.ReportDataFixture.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.dao.PatientDAO;
import gov.va.med.br.dto.ReferralStatusDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.reporting.ReportDataFixture;
import gov.va.med.br.reporting.datasource.BenefitsAndServicesChecklistDataSource;
import gov.va.med.br.reporting.datasource.EyeExamHistoryDataSource;
import gov.va.med.br.reporting.datasource.ReferralDetailDataSource;
import gov.va.med.br.reporting.datasource.ReferralHistoryDataSource;
import gov.va.med.br.reporting.datasource.VISTReviewHistoryDataSource;
import gov.va.med.br.reporting.model.BenefitsAndServicesChecklist;
import gov.va.med.br.reporting.model.EyeExam;
import gov.va.med.br.reporting.model.Patient;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.model.VISTReviewHistory;

import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The individual records of one patient (eye exams, VIST reviews, benefits checklist, referrals,
 * patient record) read through their data sources from the test database (scripts/db.sh start).
 * The patient the criteria hold is read back with PatientDAO, as the patient state holds it.
 */
public class IndividualRecordsTest {

	/**
	 * Every key below is an offset from BASE: patients +10 and +11, exams +20 to +22, reviews +30
	 * and +31, checklist +40 and +41, referrals +60 and +61, statuses +80 to +82. BASE is also the
	 * value clean receives.
	 */
	private static final long BASE = 9103000L;
	private static final long PATIENT = BASE + 10;

	private ReportCriteria criteria;

	@Before
	public void insertRows() throws Exception {
		// Cleaning before the inserts as well as in removeRows means rows left by a run that
		// stopped early cannot clash with the keys inserted here.
		ReportDataFixture.clean(BASE);
		patient(PATIENT, 500, "RECORD", "RITA");
		set(PATIENT, "ORIGINAL_VISTA_INSTITUTION", 500);
		// This patient gets no exams, reviews or referrals; the last test switches the criteria to
		// him to show that referral detail is filtered by patient.
		patient(BASE + 11, 500, "OTHER", "OLGA");
		// eye exams: before, in and after the range; codes 3 (20/200) and 4 (20/400) of data.sql
		String exam = "INSERT INTO EYE_EXAM (EYE_EXAM_KEY, PATIENT_DIVISION_KEY, EXAM_DATE, VISUAL_ACUITY_LEFT_KEY, "
				+ "VISUAL_ACUITY_RIGHT_KEY, PERFORMED_BY_VA_YN) VALUES (?, ?, ?, ?, ?, 'Y')";
		// Only the 05/01/2020 exam falls in the 01/01/2020 to 12/31/2020 range, so the history
		// expects one exam with left code 3 (20/200). The patient record takes the 02/01/2021 exam
		// as the latest, with left code 4 (20/400).
		exec(exam, BASE + 20, PATIENT, date("01/01/2019"), 4, 4);
		exec(exam, BASE + 21, PATIENT, date("05/01/2020"), 3, 4);
		exec(exam, BASE + 22, PATIENT, date("02/01/2021"), 4, 4);
		// reviews in and before the range; codes 9 (COMPLETED), 12 (VISIT), 13 (HOME) of data.sql
		String review = "INSERT INTO VIST_ANNUAL_REVIEW (VIST_ANNUAL_REVIEW_KEY, PATIENT_DIVISION_KEY, REVIEW_DATE, STATUS_KEY, "
				+ "TYPE_KEY, LOCATION_KEY) VALUES (?, ?, ?, 9, 12, 13)";
		// Only the 04/01/2020 review is in range; the 04/01/2018 review must not appear in the
		// history.
		exec(review, BASE + 30, PATIENT, date("04/01/2020"));
		exec(review, BASE + 31, PATIENT, date("04/01/2018"));
		// checklist: answer code 43 (YES) of data.sql
		exec("INSERT INTO BENEFITS_CHECKLIST_QUESTIONS VALUES (?, 'REPORT TEST QUESTION')", BASE + 40);
		// The columns are answer key, patient, question BASE+40, answer code 43 and the comment
		// SEEN.
		exec("INSERT INTO BENEFITS_CHECKLIST_ANSWERS VALUES (?, ?, ?, 43, 'SEEN')", BASE + 41, PATIENT, BASE + 40);
		exec("INSERT INTO BENEFITS_CHECKLIST (PATIENT_KEY, CURRENT_BENEFITS_EXIST_YN) VALUES (?, 'Y')", PATIENT);
		// referrals of type 1 (BRC ADMISSION); status codes 1 (APPLICATION RECEIVED) and 2 (ADMITTED) of data.sql
		referral(BASE + 60, PATIENT, 1, 500, 501, date("02/01/2020"));
		// The first status ends on 02/10/2020, the day ADMITTED starts with no end date, so
		// ADMITTED is the current status and 02/10/2020 is the expected admit date.
		status(BASE + 80, BASE + 60, 1, null, date("02/01/2020"), date("02/10/2020"), null);
		status(BASE + 81, BASE + 60, 2, null, date("02/10/2020"), null, null);
		// This 2018 referral lies outside the range, so the referral history expects only the 2020
		// one.
		referral(BASE + 61, PATIENT, 1, 500, 501, date("01/01/2018"));
		status(BASE + 82, BASE + 61, 1, null, date("01/01/2018"), null, null);

		UserDTO user = new UserDTO(2);
		criteria = new ReportCriteria();
		// The patient is looked up by key with an empty ICN, and the first match is used.
		criteria.setPatient(PatientDAO.getByKeyOrICN(PATIENT, "", user)[0]);
		criteria.setUser(user);
		criteria.setStart(date("01/01/2020"));
		criteria.setEnd(date("12/31/2020"));
		// Selects referral BASE+60 for the detail source; referral BASE+61 is never chosen by
		// number.
		criteria.setReferralNumber(BASE + 60);
	}

	@After
	public void removeRows() throws Exception {
		ReportDataFixture.clean(BASE);
	}

	@Test
	public void eyeExamHistoryHoldsTheRangeAndThePatientRecordTheLatestExam() throws Exception {
		JRDataSource history = new EyeExamHistoryDataSource(criteria);
		assertTrue(history.next());
		assertEquals("RECORD, RITA", field(history, "name"));
		List<?> exams = (List<?>) field(history, "eyeExams");
		assertEquals(1, exams.size());
		assertEquals(date("05/01/2020"), ((EyeExam) exams.get(0)).getExamDate());
		assertEquals("20/200", ((EyeExam) exams.get(0)).getValeDescription());

		// The internal data source is read without filling a template; it yields exactly one row,
		// as the final assertFalse checks.
		JRDataSource record = new PatientRecordReport(criteria).getInternalDataSource();
		assertTrue(record.next());
		Patient p = (Patient) field(record, "patient");
		assertEquals("RECORD, RITA", p.getName());
		assertEquals(date("02/01/2021"), p.getLastEyeExamDate());
		assertEquals("20/400", p.getVisualAcuityLeftEye());
		// The station number in parentheses comes from ORIGINAL_VISTA_INSTITUTION, set to 500 in
		// the setup.
		assertEquals("BR TEST VAMC (500)", p.getInstitution());
		assertFalse(record.next());
	}

	@Test
	public void reviewHistoryAndChecklistShowThePatientsEntries() throws Exception {
		JRDataSource reviews = new VISTReviewHistoryDataSource(criteria);
		assertTrue(reviews.next());
		List<?> list = (List<?>) field(reviews, "reviews");
		assertEquals(1, list.size());
		VISTReviewHistory.Review review = (VISTReviewHistory.Review) list.get(0);
		assertEquals(date("04/01/2020"), review.getReviewDate());
		assertEquals("COMPLETED", review.getStatus());
		assertEquals("HOME", review.getLocation());
		assertEquals("BR TEST VAMC", review.getInstitution());

		JRDataSource checklist = new BenefitsAndServicesChecklistDataSource(criteria);
		assertTrue(checklist.next());
		assertEquals("YES", field(checklist, "currentBenefitsExist"));
		// The checklist may list other questions besides the inserted one, so the loop picks this
		// test's question by its text. If the question is missing, item stays null and the next
		// line throws a NullPointerException.
		BenefitsAndServicesChecklist.Item item = null;
		for (Object o : (List<?>) field(checklist, "items")) {
			if ("REPORT TEST QUESTION".equals(((BenefitsAndServicesChecklist.Item) o).getQuestion())) {
				item = (BenefitsAndServicesChecklist.Item) o;
			}
		}
		assertEquals("YES", item.getAnswer());
		assertEquals("SEEN", item.getComment());
	}

	@Test
	public void referralDetailShowsTheStatusHistoryOfThePatientsReferralOnly() throws Exception {
		JRDataSource detail = new ReferralDetailDataSource(criteria);
		assertTrue(detail.next());
		assertEquals("ADMITTED", field(detail, "currentStatus"));
		assertEquals(date("02/10/2020"), field(detail, "admitDate"));
		assertEquals("BR TEST VAMC", field(detail, "fromInstitution"));
		assertEquals("BR SECOND VAMC", field(detail, "toInstitution"));
		List<?> statuses = (List<?>) field(detail, "statuses");
		// Both statuses of referral BASE+60 are returned, with APPLICATION RECEIVED first; no
		// status of BASE+61 is included.
		assertEquals(2, statuses.size());
		assertEquals("APPLICATION RECEIVED", ((ReferralStatusDTO) statuses.get(0)).getStatusCode().getDescription());

		JRDataSource history = new ReferralHistoryDataSource(criteria);
		assertTrue(history.next());
		assertEquals(1, ((List<?>) field(history, "referrals")).size());

		// referralNumber still holds BASE+60, so an empty result for the other patient shows that
		// the detail source matches the patient as well as the number.
		criteria.setPatient(PatientDAO.getByKeyOrICN(BASE + 11, "", criteria.getUser())[0]);
		assertFalse(new ReferralDetailDataSource(criteria).next());
	}
}
