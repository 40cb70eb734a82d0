/*
 * Inserts three patients of one institution with the codes they point to: one active and enrolled
 * in the range, one enrolled and dead in the range, and one inactivated in the range after
 * enrolling before it. Each test reads the deceased, inactive, roster and additions data sources
 * with ReportCriteria that select this institution over one year. Tests change include flags and
 * range bounds on the shared criteria, which insertRows builds again for every test.
 */
package gov.va.med.br.reporting.datasource;

import static gov.va.med.br.reporting.ReportDataFixture.code;
import static gov.va.med.br.reporting.ReportDataFixture.date;
import static gov.va.med.br.reporting.ReportDataFixture.field;
import static gov.va.med.br.reporting.ReportDataFixture.institution;
import static gov.va.med.br.reporting.ReportDataFixture.patient;
import static gov.va.med.br.reporting.ReportDataFixture.rows;
import static gov.va.med.br.reporting.ReportDataFixture.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.reporting.ReportDataFixture;
import gov.va.med.br.reporting.model.Institution;
import gov.va.med.br.reporting.model.Patient;
import gov.va.med.br.reporting.model.ReportCriteria;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The VIST roster patient lists (deceased, roster, additions, inactive) of one institution read
 * through their data sources from the test database (scripts/db.sh start).
 */
public class RosterPatientDataSourcesTest {

	private static final long BASE = 9101000L;
	/**
	 * The institution key equals BASE, so clean(BASE) also removes the institution.
	 */
	private static final long INSTITUTION = BASE;

	private ReportCriteria criteria;

	@Before
	public void insertRows() throws Exception {
		ReportDataFixture.clean(BASE);
		institution(INSTITUTION, "ROSTER TEST VAMC");
		// The eligibility code gives the active patient's vistEligibility value, and the reason
		// code gives the inactive patient's reason.
		code(BASE + 1, "vist_eligible", "YES - VISUALLY IMPAIRED");
		code(BASE + 2, "patient_status_change_reason", "MOVED");
		// active, enrolled in the range
		patient(BASE + 10, INSTITUTION, "ACTIVE", "ANN");
		set(BASE + 10, "ENROLLMENT_DATE", date("03/10/2020"));
		set(BASE + 10, "VIST_ELIGIBILITY_KEY", BASE + 1);
		// died in the range, enrolled in the range
		patient(BASE + 11, INSTITUTION, "DECEASED", "DAN");
		set(BASE + 11, "ENROLLMENT_DATE", date("04/01/2020"));
		set(BASE + 11, "DATE_OF_DEATH", date("05/01/2020"));
		// inactivated in the range, enrolled before it
		patient(BASE + 12, INSTITUTION, "INACTIVE", "IAN");
		set(BASE + 12, "ENROLLMENT_DATE", date("01/01/2019"));
		set(BASE + 12, "ACTIVE_YN", "N");
		set(BASE + 12, "INACTIVATION_REACTIVATION_DATE", date("06/01/2020"));
		set(BASE + 12, "INACTIVATION_REACTIVATION_REASON_KEY", BASE + 2);
		// The criteria select only the test institution, so rows of other institutions cannot
		// enter the counts.
		criteria = new ReportCriteria();
		criteria.setInstitutionsSelections(new long[] { INSTITUTION });
		criteria.setStart(date("01/01/2020"));
		criteria.setEnd(date("12/31/2020"));
	}

	@After
	public void removeRows() throws Exception {
		ReportDataFixture.clean(BASE);
	}

	@Test
	public void deceasedAndInactiveListsHoldThePatientsChangedInTheRange() throws Exception {
		// Patient names come out as last name and first name joined by a comma with no space, and
		// dates come out as MM/dd/yyyy strings.
		List<Map<String, Object>> deceased = rows(new DeceasedPatientsDataSource(criteria), "name", "dateOfDeath", "institution");
		assertEquals(1, deceased.size());
		assertEquals("DECEASED,DAN", deceased.get(0).get("name"));
		assertEquals("05/01/2020", deceased.get(0).get("dateOfDeath"));
		assertEquals("ROSTER TEST VAMC", deceased.get(0).get("institution"));

		List<Map<String, Object>> inactive = rows(new InactiveVistRosterDataSource(criteria), "name", "inactivationDate", "reason");
		assertEquals(1, inactive.size());
		assertEquals("INACTIVE,IAN", inactive.get(0).get("name"));
		assertEquals("06/01/2020", inactive.get(0).get("inactivationDate"));
		assertEquals("MOVED", inactive.get(0).get("reason"));

		// Ending the range before the inactivation date empties the inactive list, so that list
		// filters on the inactivation date.
		criteria.setEnd(date("05/31/2020"));
		assertTrue(rows(new InactiveVistRosterDataSource(criteria), "name").isEmpty());
	}

	@Test
	public void rosterAndAdditionsLeaveOutDeceasedAndInactivePatientsUnlessIncluded() throws Exception {
		// By default only the active patient is on the roster. Including deceased patients adds
		// the deceased one after the active one, and the inactive patient stays out in both cases.
		assertEquals(1, rows(new VISTRosterListDataSource(criteria), "name").size());
		criteria.setIncludeDeceasedPatients(true);
		List<Map<String, Object>> roster = rows(new VISTRosterListDataSource(criteria), "name", "vistEligibility");
		assertEquals(2, roster.size());
		assertEquals("ACTIVE,ANN", roster.get(0).get("name"));
		assertEquals("YES - VISUALLY IMPAIRED", roster.get(0).get("vistEligibility"));

		criteria.setIncludeDeceasedPatients(false);
		// The additions source gives one row that holds the patient count, the patient list and
		// the institution list.
		AdditionToVistRosterDataSource additions = new AdditionToVistRosterDataSource(criteria);
		assertTrue(additions.next());
		assertEquals(Integer.valueOf(1), field(additions, "totalPatients"));
		assertEquals("ACTIVE,ANN", ((List<?>) field(additions, "patients")).stream().map(p -> ((Patient) p).getName()).findFirst().get());
		assertEquals("ROSTER TEST VAMC", ((Institution) ((List<?>) field(additions, "institutions")).get(0)).getName());

		// With no start bound and both include flags set, all three patients count, including the
		// one enrolled before the range.
		criteria.setIncludeDeceasedPatients(true);
		criteria.setStart(null);
		criteria.setIncludeInactivePatients(true);
		additions = new AdditionToVistRosterDataSource(criteria);
		assertTrue(additions.next());
		assertEquals(Integer.valueOf(3), field(additions, "totalPatients"));
	}
}
