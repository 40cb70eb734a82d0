/*
 * Inserts one linked set of admin rows under BASE: an institution, its service area, an inactive
 * BR institution, a staff member deactivated a day ago, a role, a menu item and the links between
 * them. Each test then reads the institution, staff, role and menu data sources into maps with
 * rows(...), checks each list's sort order and checks the values of the inserted rows. Other rows
 * already in the database are tolerated, because the inserted rows are found with where(...) and
 * order is checked over the whole list.
 */
package gov.va.med.br.reporting.datasource;

import static gov.va.med.br.reporting.ReportDataFixture.exec;
import static gov.va.med.br.reporting.ReportDataFixture.institution;
import static gov.va.med.br.reporting.ReportDataFixture.rows;
import static gov.va.med.br.reporting.ReportDataFixture.where;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.dao.InstitutionDAO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.reporting.ReportDataFixture;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The administration lists (institutions, staff, roles, menu items) read through their data
 * sources from the test database (scripts/db.sh start).
 */
public class AdminListDataSourcesTest {

	/**
	 * The fixture keeps this class's rows in BASE to BASE + 999; the other report tests use other
	 * bases, so their clean calls leave these rows alone.
	 */
	private static final long BASE = 9100000L;

	@Before
	public void insertRows() throws Exception {
		// Cleaning first removes rows left by an aborted run, which would otherwise make the
		// inserts fail on duplicate keys.
		ReportDataFixture.clean(BASE);
		institution(BASE, "AAA REPORT TEST VAMC");
		exec("INSERT INTO SERVICE_AREAS (SERVICE_AREA_KEY, DESCRIPTION) VALUES (?, 'ZZ REPORT AREA')", BASE);
		// INSTITUTION_CODE and SERVICE_AREA_KEY both point at the rows inserted under BASE.
		// ACTIVE_YN 'N' is what the institution list is expected to report as active "N".
		exec("INSERT INTO BR_INSTITUTION (BR_INSTITUTION_KEY, INSTITUTION_CODE, SERVICE_AREA_KEY, ACTIVE_YN) VALUES (?, ?, ?, 'N')",
				BASE, BASE, BASE);
		// The deactivation date lies one day (86400000 ms) in the past, and the staff list is
		// expected to report this member as active "N".
		exec("INSERT INTO STAFF (STAFF_KEY, FIRST_NAME, LAST_NAME, TITLE, PHONE1, DEACTIVATION_DATE) VALUES (?, 'ALICE', 'REPORTTEST', 'VIST COORDINATOR', '555-0100', ?)",
				BASE, new Date(System.currentTimeMillis() - 86400000L));
		// Descriptions starting with AAA sort the test rows toward the front of their lists, and
		// the ZZ service area sorts toward the end.
		exec("INSERT INTO ROLES (ROLE_CODE, ROLE_DESC, STATUS_CODE) VALUES (?, 'AAA REPORT ROLE', 'Y')", BASE);
		exec("INSERT INTO STAFF_ROLES (STAFF_KEY, ROLE_CODE) VALUES (?, ?)", BASE, BASE);
		exec("INSERT INTO STAFF_INSTITUTION (STAFF_KEY, BR_INSTITUTION_KEY) VALUES (?, ?)", BASE, BASE);
		exec("INSERT INTO MENU_ITEMS (MENU_CODE, MENU_DESC) VALUES (?, 'AAA REPORT MENU')", BASE);
		exec("INSERT INTO ROLE_MENUS (ROLE_CODE, MENU_CODE) VALUES (?, ?)", BASE, BASE);
	}

	@After
	public void removeRows() throws Exception {
		ReportDataFixture.clean(BASE);
	}

	/**
	 * Neighbours are compared without case. Every row needs a non-null String in the field,
	 * because a null value throws here instead of failing the assertion.
	 */
	private static void assertSorted(List<Map<String, Object>> rows, String field) {
		for (int i = 1; i < rows.size(); i++) {
			String a = (String) rows.get(i - 1).get(field);
			String b = (String) rows.get(i).get(field);
			assertTrue(field + " out of order: " + a + " / " + b, a.compareToIgnoreCase(b) <= 0);
		}
	}

	@Test
	public void institutionListsAreSortedAndTheVisualAcuityListHoldsTheSelectedInstitutions() throws Exception {
		List<Map<String, Object>> byName = rows(new InstitutionListByNameDataSource(), "name", "stationNumber", "serviceArea", "active");
		assertSorted(byName, "name");
		// get(0) throws when no row has the name, so a missing institution fails the test.
		Map<String, Object> mine = where(byName, "name", "AAA REPORT TEST VAMC").get(0);
		// The station number is "T" + id, as the fixture's institution() writes it.
		assertEquals("T" + BASE, mine.get("stationNumber"));
		assertEquals("ZZ REPORT AREA", mine.get("serviceArea"));
		assertEquals("N", mine.get("active"));

		List<Map<String, Object>> byArea = rows(new InstitutionListByServiceAreaDataSource(), "name", "serviceArea");
		assertSorted(byArea, "serviceArea");
		// The inserted institution is expected last by service area, which holds only while no
		// other area sorts after the ZZ description.
		assertEquals("AAA REPORT TEST VAMC", byArea.get(byArea.size() - 1).get("name"));

		// An institution already in the database is looked up and passed as the only selection.
		// Every visual acuity row must then carry that institution's name.
		InstitutionDTO second = InstitutionDAO.getInstitutionByKey("501");
		List<Map<String, Object>> selected = rows(new VisualAcuityDataSource(Arrays.asList(second)), "name");
		assertTrue(selected.size() > 0);
		assertEquals(selected.size(), where(selected, "name", "BR SECOND VAMC").size());
	}

	@Test
	public void staffRoleAndMenuListsShowTheirRowsInOrder() throws Exception {
		// Staff names come out as last name, comma and space, first name.
		Map<String, Object> staff = where(rows(new StaffListByLastNameDataSource(), "name", "title", "phone", "active"),
				"name", "REPORTTEST, ALICE").get(0);
		assertEquals("VIST COORDINATOR", staff.get("title"));
		assertEquals("555-0100", staff.get("phone"));
		assertEquals("N", staff.get("active"));

		List<Map<String, Object>> byRole = rows(new StaffListByRoleDataSource(), "name", "role");
		assertSorted(byRole, "role");
		assertEquals("AAA REPORT ROLE", where(byRole, "name", "REPORTTEST, ALICE").get(0).get("role"));

		List<Map<String, Object>> byInstitution = rows(new StaffListByInstitutionDataSource(), "name", "institution");
		assertSorted(byInstitution, "institution");
		// The institution column joins the institution name and its service area in parentheses.
		assertEquals("AAA REPORT TEST VAMC (ZZ REPORT AREA)", where(byInstitution, "name", "REPORTTEST, ALICE").get(0).get("institution"));

		List<Map<String, Object>> menus = rows(new MenuItemListDataSource(), "code", "description");
		assertSorted(menus, "description");
		// The menu list gives its code as a Long, while the role list gives its code as an
		// Integer, so each expected value is boxed to match.
		assertEquals(Long.valueOf(BASE), where(menus, "description", "AAA REPORT MENU").get(0).get("code"));

		List<Map<String, Object>> assigned = rows(new RoleMenuItemAssignmentDataSource(), "role", "description");
		assertSorted(assigned, "role");
		// The role has a single menu item, and the assignment list is expected to give exactly one
		// row for it, holding that item's description.
		assertEquals(Arrays.asList("AAA REPORT MENU"), Arrays.asList(where(assigned, "role", "AAA REPORT ROLE").get(0).get("description")));
		assertEquals(1, where(assigned, "role", "AAA REPORT ROLE").size());

		List<Map<String, Object>> roles = rows(new RoleByDescriptionDataSource(), "code", "description", "active");
		assertSorted(roles, "description");
		assertEquals(Integer.valueOf((int) BASE), where(roles, "description", "AAA REPORT ROLE").get(0).get("code"));
	}
}
