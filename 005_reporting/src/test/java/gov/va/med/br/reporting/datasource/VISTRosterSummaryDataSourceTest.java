/*
 * Builds one institution whose patients cover the sections of the VIST roster summary. One patient
 * has every attribute, a diagnosis, two eye exams, an annual review and two referrals. One has
 * only a referral, one was inactivated in the range, one died, and one more patient belongs to a
 * second institution. The summary data source gives one row whose vistRosters list holds a
 * VISTRoster per institution. The first test checks each section's counts for the one institution.
 * The second checks that the VISN data source adds the per-institution totals into a VISN roster
 * and a TOTAL roster.
 */
package gov.va.med.br.reporting.datasource;

import static gov.va.med.br.reporting.ReportDataFixture.code;
import static gov.va.med.br.reporting.ReportDataFixture.date;
import static gov.va.med.br.reporting.ReportDataFixture.exec;
import static gov.va.med.br.reporting.ReportDataFixture.field;
import static gov.va.med.br.reporting.ReportDataFixture.institution;
import static gov.va.med.br.reporting.ReportDataFixture.patient;
import static gov.va.med.br.reporting.ReportDataFixture.referral;
import static gov.va.med.br.reporting.ReportDataFixture.set;
import static gov.va.med.br.reporting.ReportDataFixture.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.reporting.ReportDataFixture;
import gov.va.med.br.reporting.model.VISTRoster;
import gov.va.med.br.reporting.model.VISTRosterRow;
import gov.va.med.br.reporting.model.VISTRosterSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The VIST roster summary sections of one institution, and the grouping by VISN, read through the
 * summary data sources from the test database (scripts/db.sh start).
 */
public class VISTRosterSummaryDataSourceTest {

	private static final long BASE = 9102000L;
	private static final long INSTITUTION = BASE;
	/**
	 * These keys are used as the service area column of the referral types and status codes
	 * inserted below.
	 */
	private static final long BRC = 1, BROS = 3, OTHER = 4; // service areas of data.sql

	@Before
	public void insertRows() throws Exception {
		ReportDataFixture.clean(BASE);
		institution(INSTITUTION, "SUMMARY TEST VAMC");
		code(BASE + 100, "vist_eligible", "YES - VISUALLY IMPAIRED");
		code(BASE + 101, "patient_status_change_reason", "MOVED");
		code(BASE + 102, "referral_source", "SELF");
		code(BASE + 103, "major_activity", "RETIRED");
		// Written with exec because code() stores the same text in both text columns, and this row
		// needs a code value that differs from its description.
		exec("INSERT INTO VALID_CODES VALUES (?, 'vision_loss', '365.9', 'GLAUCOMA NOS 365.9', 'Y', 1)", BASE + 104);
		code(BASE + 105, "visual_acuity", "20/200");
		code(BASE + 106, "visual_acuity", "HAND MOTION");
		code(BASE + 107, "visual_field", "10 DEGREES OR LESS");
		code(BASE + 108, "visual_acuity", "20/20");
		code(BASE + 109, "vist_annual_review_status", "COMPLETE");
		code(BASE + 110, "vist_annual_review_type", "FORMAL");
		code(BASE + 111, "vist_annual_review_location", "HOME");

		// A birth date forty years and ten days back makes the patient 40 whatever the day the
		// test runs, so the patient lands in the 35 to 44 group. The ten days keep the birthday
		// off the boundary.
		Calendar fortyYearsAgo = Calendar.getInstance();
		fortyYearsAgo.add(Calendar.YEAR, -40);
		fortyYearsAgo.add(Calendar.DAY_OF_MONTH, -10);
		patient(BASE + 10, INSTITUTION, "FULL", "FRED");
		set(BASE + 10, "BIRTH_DATE", fortyYearsAgo.getTime());
		set(BASE + 10, "VIST_ELIGIBILITY_KEY", BASE + 100);
		set(BASE + 10, "PRIORITY_LEVEL", "GROUP 1");
		set(BASE + 10, "PERIOD_OF_SERVICE", "KOREAN");
		set(BASE + 10, "ELIGIBILITY_TYPE", "NSC");
		set(BASE + 10, "IN_TRAINING_OR_SCHOOL", "Y");
		set(BASE + 10, "CURRENTLY_EMPLOYED", "Y");
		set(BASE + 10, "REFERRAL_SOURCE_KEY", BASE + 102);
		set(BASE + 10, "MAJOR_ACTIVITY_KEY", BASE + 103);
		set(BASE + 10, "ENROLLMENT_DATE", date("02/01/2020"));
		// Diagnosis order 0 makes this the primary cause of vision loss, so the secondary vision
		// loss total stays 0.
		exec("INSERT INTO EYE_DIAGNOSIS (PATIENT_KEY, VISION_LOSS_CAUSE, DIAGNOSIS_ORDER) VALUES (?, ?, 0)", BASE + 10, BASE + 104);
		exec("INSERT INTO EYE_EXAM (EYE_EXAM_KEY, PATIENT_DIVISION_KEY, EXAM_DATE, VISUAL_ACUITY_LEFT_KEY, VISUAL_ACUITY_RIGHT_KEY, "
				+ "VISUAL_FIELD_LEFT_KEY, PERFORMED_BY_VA_YN) VALUES (?, ?, ?, ?, ?, ?, 'Y')", BASE + 20, BASE + 10, date("03/01/2020"),
				BASE + 105, BASE + 106, BASE + 107);
		// This older exam's 20/20 left acuity must not be counted, because only the latest exam
		// feeds the acuity and field section.
		exec("INSERT INTO EYE_EXAM (EYE_EXAM_KEY, PATIENT_DIVISION_KEY, EXAM_DATE, VISUAL_ACUITY_LEFT_KEY, PERFORMED_BY_VA_YN) "
				+ "VALUES (?, ?, ?, ?, 'Y')", BASE + 21, BASE + 10, date("01/01/2019"), BASE + 108);
		exec("INSERT INTO VIST_ANNUAL_REVIEW (VIST_ANNUAL_REVIEW_KEY, PATIENT_DIVISION_KEY, REVIEW_DATE, STATUS_KEY, TYPE_KEY, LOCATION_KEY) "
				+ "VALUES (?, ?, ?, ?, ?, ?)", BASE + 30, BASE + 10, date("04/01/2020"), BASE + 109, BASE + 110, BASE + 111);
		// This patient has no attributes set and gives the empty or not-known entry of each
		// section, so most section totals are 2.
		patient(BASE + 11, INSTITUTION, "EMPTY", "EVE");
		// The inactivated patient, whose reason is MOVED, is the one relocation in the patient
		// status section.
		patient(BASE + 12, INSTITUTION, "GONE", "GUS");
		set(BASE + 12, "ACTIVE_YN", "N");
		set(BASE + 12, "INACTIVATION_REACTIVATION_DATE", date("06/01/2020"));
		set(BASE + 12, "INACTIVATION_REACTIVATION_REASON_KEY", BASE + 101);
		patient(BASE + 13, INSTITUTION, "DEAD", "DOT");
		set(BASE + 13, "DATE_OF_DEATH", date("01/15/2020"));
		// This patient belongs to another institution, so the first test must not count them. In
		// the second test they make that institution's total greater than zero.
		patient(BASE + 14, 501, "SECOND", "SAL");

		// One referral type sits under each service area: REGULAR under BRC, VISOR under BROS, and
		// VA FEE BASIS under the other area.
		exec("INSERT INTO REFERRAL_TYPES VALUES (?, ?, 'REGULAR')", BASE + 70, BRC);
		exec("INSERT INTO REFERRAL_TYPES VALUES (?, ?, 'VISOR')", BASE + 71, BROS);
		exec("INSERT INTO REFERRAL_TYPES VALUES (?, ?, 'VA FEE BASIS')", BASE + 72, OTHER);
		exec("INSERT INTO REFERRAL_STATUS_CODES VALUES (?, ?, 'ADMITTED', 1)", BASE + 90, BRC);
		exec("INSERT INTO REFERRAL_STATUS_CODES VALUES (?, ?, 'REJECTED', 2)", BASE + 91, BROS);
		exec("INSERT INTO REFERRAL_STATUS_CODES VALUES (?, ?, 'PENDING', 1)", BASE + 92, OTHER);
		// The reason belongs to the REJECTED status code and gives the one incomplete-application
		// reject.
		exec("INSERT INTO REF_STATUS_CHANGE_REASONS VALUES (?, ?, 'INCOMPLETE APPLICATION')", BASE + 95, BASE + 91);
		referral(BASE + 60, BASE + 10, BASE + 70, INSTITUTION, 500, date("02/01/2020"));
		status(BASE + 80, BASE + 60, BASE + 90, null, date("02/15/2020"), null, null);
		referral(BASE + 61, BASE + 10, BASE + 71, INSTITUTION, 500, date("03/01/2020"));
		status(BASE + 81, BASE + 61, BASE + 91, BASE + 95, date("03/05/2020"), null, null);
		referral(BASE + 62, BASE + 11, BASE + 72, INSTITUTION, 500, date("04/01/2020"));
		// The fee basis referral's status has no close date, so it counts as initiated and not as
		// completed.
		status(BASE + 82, BASE + 62, BASE + 92, null, date("04/02/2020"), null, null);
	}

	@After
	public void removeRows() throws Exception {
		ReportDataFixture.clean(BASE);
	}

	/**
	 * The names list is empty, and the range covers the year of the enrollment, referral and
	 * review rows.
	 */
	private static VISTRosterSummaryCriteriaDTO criteria(long... keys) throws Exception {
		VISTRosterSummaryCriteriaDTO criteria = new VISTRosterSummaryCriteriaDTO();
		criteria.setFromInstitutionKeys(keys);
		criteria.setFromInstitutionsNames(new ArrayList<String>());
		criteria.setFromDate(date("01/01/2020"));
		criteria.setToDate(date("12/31/2020"));
		return criteria;
	}

	/**
	 * The cast is unchecked, so a list of another type fails only when an element is read.
	 */
	@SuppressWarnings("unchecked")
	private static List<VISTRoster> rosters(BaseDataSource<VISTRosterSummary> ds) throws Exception {
		assertTrue(ds.next());
		return (List<VISTRoster>) field(ds, "vistRosters");
	}

	/**
	 * A LinkedHashMap keeps the section's row order, which the key-order assertion depends on. A
	 * repeated display name would overwrite the earlier count.
	 */
	private static Map<String, Integer> counts(List<VISTRosterRow> rows) {
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (VISTRosterRow row : rows) {
			counts.put(row.getDisplayName(), row.getCount());
		}
		return counts;
	}

	@Test
	public void summaryCountsTheRosterSectionsOfTheInstitution() throws Exception {
		VISTRoster r = rosters(new VISTRosterSummaryDataSource(criteria(INSTITUTION))).get(0);

		assertEquals("SUMMARY TEST VAMC", r.getInstitutionName().getInstitutionVisnName());
		// The deceased and inactivated patients are left out, so each total is 2: the full patient
		// and the empty one.
		assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(r.getVisualImpairs().getYesVisuallyImp(),
				r.getVisualImpairs().getNoValueImp(), r.getVisualImpairs().getTotal()));
		assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(r.getAgeGroups().getAge35To44(), r.getAgeGroups().getNotKnown(),
				r.getAgeGroups().getTotal()));
		assertEquals(Arrays.asList(1, 1), Arrays.asList(r.getReferralResources().getSelf(), r.getReferralResources().getEmptyValue()));
		// The expected values are one addition, which is the enrollment in range, and one
		// relocation, giving a net change of 0.
		assertEquals(Arrays.asList(1, 1, 1, 0), Arrays.asList(r.getPatientStatus().getRelocation(), r.getPatientStatus().getTotal(),
				r.getPatientStatus().getTotalAdditions(), r.getPatientStatus().getNetChange()));
		// The empty-value row comes before the KOREAN row, and each display name ends with a
		// colon.
		assertEquals(Arrays.asList("NO Entry for Period of Service:", "KOREAN:"),
				new ArrayList<String>(counts(r.getPeriodOfServiceMapList().getRows()).keySet()));
		assertEquals(Integer.valueOf(1), counts(r.getPriorityLevelMapList().getRows()).get("GROUP 1:"));
		assertEquals(Integer.valueOf(2), r.getEligibityTypesMapList().getTotal());
		assertEquals(Integer.valueOf(1), counts(r.getEligibityTypesMapList().getRows()).get("NSC:"));
		assertEquals(Integer.valueOf(1), r.getPatientHistory().getCurrentlyEngaged());
		assertEquals(Integer.valueOf(1), r.getWorkHistory().getCurrentlyEmployed());
		assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(r.getPrimaryVisionLoss().getGalaucoma(), r.getPrimaryVisionLoss().getTotal(),
				r.getPrimaryVisionLoss().getTotalIcd9()));
		assertEquals(Integer.valueOf(0), r.getSecondaryVisionLoss().getTotal());
		// only the latest exam counts: 20/200 left, hand motion right, 10 degrees left, no field right
		assertEquals(Arrays.asList(1, 1, 1, 1, 1), Arrays.asList(r.getAcuityField().getSixBy200VALE(), r.getAcuityField().getHandMotionVARE(),
				r.getAcuityField().getSixTo20DegreesVFLE(), r.getAcuityField().getUnknownVFRE(), r.getAcuityField().getTotalVALE()));
		assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(r.getMajorActivity().getRetiredAppropAct(), r.getMajorActivity().getEmgEmpty(),
				r.getMajorActivity().getTotalMajorActivity()));
		assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(r.getAnnualReview().getCompleteStatus(), r.getAnnualReview().getFormalType(),
				r.getAnnualReview().getHomeLoc()));
		// The REGULAR referral counts as both submitted and admitted under BRC, because its status
		// is ADMITTED.
		assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(r.getSingBRCRef().getRegularFirstSubmitted(),
				r.getSingBRCRef().getRegularFirstAdmitted(), r.getSingBRCRef().getTotalSubmitted()));
		// VISOR and VA FEE BASIS both count as referrals outside BRC, which makes 2 submitted.
		assertEquals(Arrays.asList(1, 2), Arrays.asList(r.getNonBRCRefSing().getVisorFirstSubmitted(), r.getNonBRCRefSing().getTotalSubmitted()));
		assertEquals(Arrays.asList(1, 1), Arrays.asList(r.getRejectReason().getIncompleteApp(), r.getRejectReason().getTotalRejects()));
		assertEquals("VA FEE BASIS", r.getVaFeeServiceInitiated().getProgramType());
		assertEquals(Integer.valueOf(1), r.getVaFeeServiceInitiated().getProgramTypeCount());
		assertEquals(Integer.valueOf(0), r.getVaFeeServiceCompleted().getProgramTypeCount());
	}

	@Test
	public void visnSummaryGroupsTheInstitutionsOfTheVisnAndTotalsThemUnderKeyZero() throws Exception {
		// Two institutions already in the database are read first, and the test takes the first
		// and second rosters as their separate totals.
		List<VISTRoster> byInstitution = rosters(new VISTRosterSummaryDataSource(criteria(500, 501)));
		int first = byInstitution.get(0).getVisualImpairs().getTotal(), second = byInstitution.get(1).getVisualImpairs().getTotal();
		assertTrue(second > 0);

		// With the single key given, the VISN data source is expected to give a TOTAL roster first
		// and then one roster for VISN 99.
		List<VISTRoster> byVisn = rosters(new VISTRosterSummaryByVISNDataSource(criteria(99001)));
		assertEquals(2, byVisn.size());
		assertEquals("TOTAL", byVisn.get(0).getInstitutionName().getInstitutionVisnName());
		assertEquals("VISN 99", byVisn.get(1).getInstitutionName().getInstitutionVisnName());
		// Only one VISN is selected, so the TOTAL roster and the VISN roster both equal the sum of
		// the two institutions.
		assertEquals(Integer.valueOf(first + second), byVisn.get(0).getVisualImpairs().getTotal());
		assertEquals(Integer.valueOf(first + second), byVisn.get(1).getVisualImpairs().getTotal());
		// The VISN roster lists each institution's count by name, which must match the totals read
		// separately above.
		Map<String, Integer> institutions = counts(byVisn.get(1).getInstitutionNamesByVISN());
		assertEquals(Integer.valueOf(first), institutions.get("BR TEST VAMC"));
		assertEquals(Integer.valueOf(second), institutions.get("BR SECOND VAMC"));
	}
}
