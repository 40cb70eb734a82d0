/*
 * Inserts one patient with three referrals: two from institution A, one inside and one before the
 * date range, and one from institution B whose status carries an offered admit date. The tests
 * read the roster-by-from-institution and schedule data sources. Each source gives a first row
 * whose list field holds ReferralDetail objects, and referralNumbers reduces that list to referral
 * numbers in order. insertRows rebuilds the criteria before each test, so changes a test makes to
 * them are not carried into the next one.
 */
package gov.va.med.br.reporting.datasource;

import static gov.va.med.br.reporting.ReportDataFixture.date;
import static gov.va.med.br.reporting.ReportDataFixture.field;
import static gov.va.med.br.reporting.ReportDataFixture.institution;
import static gov.va.med.br.reporting.ReportDataFixture.patient;
import static gov.va.med.br.reporting.ReportDataFixture.referral;
import static gov.va.med.br.reporting.ReportDataFixture.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.reporting.ReportDataFixture;
import gov.va.med.br.reporting.model.ReferralDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The referral roster by from institution and the referral schedule read through their data sources
 * from the test database (scripts/db.sh start).
 */
public class ReferralListDataSourcesTest {

	private static final long BASE = 9104000L;
	/**
	 * Both institution keys lie inside the BASE block, so clean removes them together with the
	 * referrals.
	 */
	private static final long FROM_A = BASE, FROM_B = BASE + 1;

	private ReferralSearchCriteriaDTO criteria;

	@Before
	public void insertRows() throws Exception {
		ReportDataFixture.clean(BASE);
		institution(FROM_A, "AAA FROM VAMC");
		institution(FROM_B, "BBB FROM VAMC");
		patient(BASE + 10, FROM_A, "REFERRED", "RAY");
		// type 1 (BRC ADMISSION) and status codes 1 (APPLICATION RECEIVED) and 2 (ADMITTED) of data.sql
		referral(BASE + 60, BASE + 10, 1, FROM_A, 500, date("03/01/2020"));
		status(BASE + 80, BASE + 60, 1, null, date("03/01/2020"), null, null);
		referral(BASE + 61, BASE + 10, 1, FROM_B, 500, date("02/01/2020"));
		// Only this status has an offered admit date, which makes its referral the one entry on
		// the schedule.
		status(BASE + 81, BASE + 61, 2, null, date("02/05/2020"), null, date("07/01/2020"));
		referral(BASE + 62, BASE + 10, 1, FROM_A, 500, date("06/01/2019"));
		status(BASE + 82, BASE + 62, 1, null, date("06/01/2019"), null, null);
		criteria = new ReferralSearchCriteriaDTO();
		criteria.setFromInstitutionKeys(new long[] { FROM_A, FROM_B });
		// The assertions expect these single-zero arrays to let referrals of any destination, area
		// and type through.
		criteria.setToInstitutionKeys(new long[] { 0 });
		criteria.setInitiatingAreaKeys(new long[] { 0 });
		criteria.setReferralTypeKeys(new long[] { 0 });
		criteria.setFromDate(date("01/01/2020"));
		criteria.setToDate(date("12/31/2020"));
		criteria.setSortBy("REFERRAL_STATUS_DESCRIPTION");
	}

	@After
	public void removeRows() throws Exception {
		ReportDataFixture.clean(BASE);
	}

	private static List<Long> referralNumbers(JRDataSource ds, String listField) throws Exception {
		// The data source must give a first row even when its list is empty, which the schedule
		// test relies on.
		assertTrue(ds.next());
		List<Long> numbers = new ArrayList<Long>();
		for (Object r : (List<?>) field(ds, listField)) {
			numbers.add(((ReferralDetail) r).getReferralNumber());
		}
		return numbers;
	}

	@Test
	public void rosterFiltersByTheCriteriaAndSortsByFromInstitutionThenTheSortColumn() throws Exception {
		// Referrals are grouped by from institution, so A's referral comes before B's. A's earlier
		// referral is left out because it starts before the from date.
		assertEquals(Arrays.asList(BASE + 60, BASE + 61),
				referralNumbers(new ReferralRosterListByFromInstitutionDataSource(criteria), "referrals"));

		// With the status filter set, only B's referral matches.
		criteria.setReferralStatusKeys(new long[] { 2 });
		assertEquals(Arrays.asList(BASE + 61), referralNumbers(new ReferralRosterListByFromInstitutionDataSource(criteria), "referrals"));

		// An empty status array applies no status filter. Dropping the from date brings A's
		// earlier referral back, and sorting by created date puts it first.
		criteria.setReferralStatusKeys(new long[0]);
		criteria.setFromInstitutionKeys(new long[] { FROM_A });
		criteria.setFromDate(null);
		criteria.setSortBy("CREATED_DATE_DATE");
		assertEquals(Arrays.asList(BASE + 62, BASE + 60),
				referralNumbers(new ReferralRosterListByFromInstitutionDataSource(criteria), "referrals"));

		// With null criteria the data source gives no row at all, not a row with an empty list.
		assertFalse(new ReferralRosterListByFromInstitutionDataSource(null).next());
	}

	@Test
	public void scheduleHoldsTheReferralsWithAnAdmissionOfferedInTheRange() throws Exception {
		// The schedule lists only B's referral, and its scheduled date is the offered admit date,
		// not the referral start.
		JRDataSource schedule = new ReferralScheduleDataSource(criteria);
		assertTrue(schedule.next());
		List<?> referrals = (List<?>) field(schedule, "referrals");
		assertEquals(1, referrals.size());
		assertEquals(date("07/01/2020"), ((ReferralDetail) referrals.get(0)).getScheduledDate());
		assertEquals("BBB FROM VAMC", ((ReferralDetail) referrals.get(0)).getFromInstitution());

		// Ending the range before the offered admit date empties the list, although the top row
		// still exists.
		criteria.setToDate(date("06/30/2020"));
		assertEquals(Arrays.asList(), referralNumbers(new ReferralScheduleDataSource(criteria), "referrals"));
	}
}
