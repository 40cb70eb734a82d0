/*
 * Builds and runs the SQL behind a set of roster reports; each public static method selects from
 * one database view and turns every row into a VISTRosterSorts. All queries but the eye-exam one
 * append the WHERE clause built by createFilterCriteria, which covers institution keys, an
 * optional county, city, state or ZIP IN list, optional age bounds, and the deceased and active
 * filters. bindFilterCriteria must then fill the '?' placeholders that clause created, in the same
 * order and count. The eye-exam query uses createFilterCriteriaEyeExam and
 * bindFilterCriteriaEyeExam in the same way. Each method gets a connection from the base class,
 * prepares, binds, reads rows and closes everything; connection and SQL failures are logged and
 * rethrown as DAORetrievalException.
 */
package gov.va.med.br.reporting.dao;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.VISTRosterSortsReportCriteriaDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.reporting.model.VISTRosterSorts;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stateless apart from the logger: every method is static and builds its SQL fresh from the
 * criteria passed in, so calls share nothing between them.
 */
public class VISTRosterSortsReportDAO extends BaseDAO {

	private static final Logger log = LogManager.getLogger(VISTRosterSortsReportDAO.class);

	/**
	 * Serves the county, city, state and ZIP reports from one query. The report type decides both
	 * the IN filter and the sort column.
	 */
	public static List<VISTRosterSorts> getVISTRosterSortsByCountyOrStateOrZipOrCity(VISTRosterSortsReportCriteriaDTO criteria)
			throws DAORetrievalException {

		// The trailing space matters because the WHERE clause from createFilterCriteria is
		// appended directly after it.
		String sql = "SELECT NAME, SSN_FORMATTED, COUNTY, CITY, STATE, DATE_OF_DEATH_FORMATTED, INSTITUTION_NAME, ZIP FROM PATIENT_ADDRESS_VIEW ";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<VISTRosterSorts> lst = new ArrayList<>();
		// Called before the try block, so a NumberFormatException from the age fields, or an index
		// error from an empty institution list, reaches the caller unwrapped.
		sql += createFilterCriteria(criteria);
		// The ORDER BY is added only when the report type matches and its selection list is
		// non-null; any other type returns rows in whatever order the database gives. For example,
		// type "City" with two cities and includeDeceased false gives "... WHERE INSTITUTION_KEY
		// IN (1,2) AND CITY IN (?,?) AND DATE_OF_DEATH is null AND ACTIVE_YN='Y' ORDER BY CITY
		// ASC, NAME ASC".
		if (criteria.getReportType().equalsIgnoreCase("County") && criteria.getSelectedCounties() != null) {
			sql += " ORDER BY COUNTY ASC, NAME ASC";
		}
		if (criteria.getReportType().equalsIgnoreCase("City") && criteria.getSelectedCities() != null) {
			sql += " ORDER BY CITY ASC, NAME ASC";
		}
		if (criteria.getReportType().equalsIgnoreCase("State") && criteria.getSelectedStates() != null) {
			sql += " ORDER BY STATE ASC, NAME ASC";
		}
		if (criteria.getReportType().equalsIgnoreCase("Zipcode") && criteria.getSelectedZipcodes() != null) {
			sql += " ORDER BY ZIP ASC, NAME ASC";
		}

		Connection conn = null;

		try {
			// getConnection comes from BaseDAO; its failure surfaces as DAOConnectionException and
			// is caught below.
			conn = getConnection();
			stmt = conn.prepareStatement(sql);
			// Must run after prepareStatement and before executeQuery, so that every '?' written
			// by createFilterCriteria has a value.
			bindFilterCriteria(stmt, criteria);

			rs = stmt.executeQuery();
			while (rs.next()) {
				// Null text columns become "" so the report never prints null, but NAME is passed
				// through as returned. A ZIP of two characters or fewer, such as "12", is also
				// replaced by "", while "62701" is kept.
				VISTRosterSorts vs = new VISTRosterSorts(rs.getString("NAME"),
					((rs.getString("INSTITUTION_NAME")) == null ? "" : rs.getString("INSTITUTION_NAME")),
					((rs.getString("SSN_FORMATTED")) == null ? "" : rs.getString("SSN_FORMATTED")),
					((rs.getString("COUNTY")) == null ? "" : rs.getString("COUNTY")),
					((rs.getString("STATE")) == null ? "" : rs.getString("STATE")),
					((rs.getString("DATE_OF_DEATH_FORMATTED")) == null ? "" : rs.getString("DATE_OF_DEATH_FORMATTED")),
					criteria.isAccessible(),
					((rs.getString("ZIP")) != null && (rs.getString("ZIP")).length() > 2 ? rs.getString("ZIP") : ""),
					((rs.getString("CITY")) == null ? "" : rs.getString("CITY")));

				// The list keeps the row order of the ORDER BY above.
				lst.add(vs);
			}
		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts", e);
		} catch (SQLException e) {

			log.error("Error getting VIST Roster Sorts", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts", e);
		} catch (Exception e) {
			// This catch-all also wraps runtime errors, for example from the row mapping, so every
			// failure after the SQL is built leaves as DAORetrievalException.
			log.error("Error getting VIST Roster Sorts", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts", e);
		} finally {

			// The result set, statement and connection are closed in reverse order of opening,
			// each in its own try, so a failure closing one still lets the rest close. Close
			// failures are only logged as warnings and never replace the result or the original
			// exception.
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close result set.");
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close statement.");
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close connection.");
			}
		}
		// Returns an empty list when no rows match, never null.
		return lst;
	}

	/**
	 * Produces the mailing-address report: one row per patient, ordered by name, with a single
	 * formatted address string and up to three phone numbers.
	 */
	public static List<VISTRosterSorts> getVISTRosterSortsByAddressPhone(VISTRosterSortsReportCriteriaDTO criteria)
			throws DAORetrievalException {

		// The filter clause still applies the COUNTY, CITY, STATE or ZIP IN list whenever the
		// report type asks for it, so this view needs those columns for such types.
		String sql = "SELECT NAME, ADDRESS1, ADDRESS2, CITY, STATE, ZIP, PRIMARY_PHONE, SECONDARY_PHONE,"
				+ "TERTIARY_PHONE, DATE_OF_DEATH_FORMATTED, INSTITUTION_NAME FROM PATIENT_MAILING_ADDRESS_VIEW ";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<VISTRosterSorts> lst = new ArrayList<>();
		sql += createFilterCriteria(criteria);
		sql += " ORDER BY NAME ASC";
		// address and the phones are declared outside the loop but reset for every row, so values
		// never carry over from the previous patient.
		StringBuffer address = null;
		String phone1 = null;
		String phone2 = null;
		String phone3 = null;

		Connection conn = null;

		try {
			conn = getConnection();
			stmt = conn.prepareStatement(sql);
			bindFilterCriteria(stmt, criteria);
			rs = stmt.executeQuery();
			while (rs.next()) {
				address = new StringBuffer();
				phone1 = null;
				phone2 = null;
				phone3 = null;
				// Each part is appended only when it is non-null and non-empty, with its own
				// separator. ADDRESS1 "1 Main St", ADDRESS2 null, CITY "Springfield", STATE "IL"
				// and ZIP "62701" give "1 Main St Springfield, IL 62701".
				if (rs.getString("ADDRESS1") != null && !rs.getString("ADDRESS1").isEmpty()) {
					address.append(rs.getString("ADDRESS1"));
				}
				if (rs.getString("ADDRESS2") != null && !rs.getString("ADDRESS2").isEmpty()) {
					address.append(", " + rs.getString("ADDRESS2"));
				}
				if (rs.getString("CITY") != null && !rs.getString("CITY").isEmpty()) {
					address.append(" " + rs.getString("CITY"));
				}
				if (rs.getString("STATE") != null && !rs.getString("STATE").isEmpty()) {
					address.append(", " + rs.getString("STATE"));
				}
				if (rs.getString("ZIP") != null && !rs.getString("ZIP").isEmpty()) {
					address.append(" " + rs.getString("ZIP"));
				}
				// An empty or null phone column leaves the matching variable null, not "", when it
				// reaches the constructor.
				if (rs.getString("PRIMARY_PHONE") != null && !rs.getString("PRIMARY_PHONE").isEmpty()) {
					phone1 = rs.getString("PRIMARY_PHONE");
				}
				if (rs.getString("SECONDARY_PHONE") != null && !rs.getString("SECONDARY_PHONE").isEmpty()) {
					phone2 = rs.getString("SECONDARY_PHONE");
				}
				if (rs.getString("TERTIARY_PHONE") != null && !rs.getString("TERTIARY_PHONE").isEmpty()) {
					phone3 = rs.getString("TERTIARY_PHONE");
				}
				// This constructor takes the three phones and the joined address; NAME again
				// passes through unchanged.
				VISTRosterSorts vs = new VISTRosterSorts(rs.getString("NAME"),
					((rs.getString("INSTITUTION_NAME")) == null ? "" : rs.getString("INSTITUTION_NAME")),
					phone1, phone2, phone3, address.toString(),
					((rs.getString("DATE_OF_DEATH_FORMATTED")) == null ? "" : rs.getString("DATE_OF_DEATH_FORMATTED")),
					criteria.isAccessible());
				lst.add(vs);
			}
		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by address/phone", e);
		} catch (SQLException e) {

			log.error("Error getting VIST Roster Sorts by address phone", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by address/phone", e);
		} catch (Exception e) {
			log.error("Error getting VIST Roster Sorts by county", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by address/phone", e);
		} finally {

			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close result set.");
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close statement.");
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close connection.");
			}
		}
		return lst;
	}

	/**
	 * Produces the referral-source report, grouped by REFERRAL_SOURCE and then by name.
	 */
	public static List<VISTRosterSorts> getVISTRosterSortsByReferralSource(VISTRosterSortsReportCriteriaDTO criteria)
			throws DAORetrievalException {

		// PATIENT_ADDED_VIEW must expose every column createFilterCriteria may reference,
		// including INSTITUTION_KEY, DATE_OF_DEATH and ACTIVE_YN.
		String sql = "SELECT NAME, SSN_FORMATTED, INSTITUTION_NAME, REFERRAL_SOURCE, DATE_OF_DEATH_FORMATTED FROM PATIENT_ADDED_VIEW ";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<VISTRosterSorts> lst = new ArrayList<>();
		sql += createFilterCriteria(criteria);
		sql += " ORDER BY REFERRAL_SOURCE ASC, NAME ASC";

		Connection conn = null;

		try {
			conn = getConnection();
			stmt = conn.prepareStatement(sql);
			bindFilterCriteria(stmt, criteria);
			rs = stmt.executeQuery();
			while (rs.next()) {
				// Here the accessible flag comes before the date of death, unlike the argument
				// order in the other constructors.
				VISTRosterSorts vs = new VISTRosterSorts(rs.getString("NAME"),
					((rs.getString("INSTITUTION_NAME")) == null ? "" : rs.getString("INSTITUTION_NAME")),
					((rs.getString("SSN_FORMATTED")) == null ? "" : rs.getString("SSN_FORMATTED")),
					((rs.getString("REFERRAL_SOURCE")) == null ? "" : rs.getString("REFERRAL_SOURCE")),
					criteria.isAccessible(),
					((rs.getString("DATE_OF_DEATH_FORMATTED")) == null ? "" : rs.getString("DATE_OF_DEATH_FORMATTED")));

				lst.add(vs);
			}
		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts", e);
		} catch (SQLException e) {

			log.error("Error getting VIST Roster Sorts", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts", e);
		} catch (Exception e) {
			log.error("Error getting VIST Roster Sorts", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts", e);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close result set.");
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close statement.");
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close connection.");
			}
		}
		return lst;
	}

	/**
	 * Lists patients whose birth month falls in a range, sorted by month, then year, then day,
	 * then name, with the date values built by the builder.
	 */
	public static List<VISTRosterSorts> getVISTRosterSortsByMonthOfBirth(VISTRosterSortsReportCriteriaDTO criteria)
			throws DAORetrievalException {

		// The month, day and year are extracted under aliases so that the ORDER BY below can sort
		// on them by name.
		String sql = "SELECT NAME, SSN_FORMATTED, BIRTH_DATE_FORMATTED, DATE_OF_DEATH_FORMATTED, INSTITUTION_NAME, "
				+
				"EXTRACT(month FROM BIRTH_DATE) BIRTH_MONTH, EXTRACT(day FROM BIRTH_DATE) BIRTH_DAY, " +
				"EXTRACT(year FROM BIRTH_DATE) BIRTH_YEAR FROM PATIENT_ADDED_VIEW ";
		sql += createFilterCriteria(criteria);
		// Starts with AND because createFilterCriteria always opens with a WHERE clause. Its two
		// placeholders come after any bound by bindFilterCriteria.
		sql += " AND EXTRACT(month FROM BIRTH_DATE) >= ? AND EXTRACT(month FROM BIRTH_DATE) <= ? " +
				"ORDER BY BIRTH_MONTH, BIRTH_YEAR, BIRTH_DAY, NAME ASC";
		List<VISTRosterSorts> lst = new ArrayList<>();

		// try-with-resources closes the statement and connection automatically. Only
		// DAOConnectionException and SQLException are wrapped, so a NumberFormatException from the
		// month strings reaches the caller as is.
		try (Connection conn = getConnection();
				PreparedStatement stmt = conn.prepareStatement(sql)) {

			// index is the next free placeholder position. It is 1 when no list was bound, and 3
			// after binding two counties.
			int index = bindFilterCriteria(stmt, criteria);
			// An empty start month means 1 and an empty end month means 12, so leaving both blank
			// covers the whole year. Both bounds are inclusive, so "3" to "5" selects March
			// through May.
			stmt.setInt(index, criteria.getStartMonthOfBirth().isEmpty() ? 1 : Integer.parseInt(criteria.getStartMonthOfBirth()));
			stmt.setInt(index + 1, criteria.getEndMonthOfBirth().isEmpty() ? 12 : Integer.parseInt(criteria.getEndMonthOfBirth()));

			try (ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					// The builder sets only name, institution, SSN, date of death and date of
					// birth; unlike the constructors, no accessible flag is passed.
					VISTRosterSorts vs = VISTRosterSorts.builder()
							.withPatientName(rs.getString("NAME"))
							.withInstitution(rs.getString("INSTITUTION_NAME") == null ? "" : rs.getString("INSTITUTION_NAME"))
							.withSsn(rs.getString("SSN_FORMATTED") == null ? "" : rs.getString("SSN_FORMATTED"))
							.withDod(rs.getString("DATE_OF_DEATH_FORMATTED") == null ? "" : rs.getString("DATE_OF_DEATH_FORMATTED"))
							.withDob(rs.getString("BIRTH_DATE_FORMATTED") == null ? "" : rs.getString("BIRTH_DATE_FORMATTED"))
							.build();
					lst.add(vs);
				}
			}
		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by birth month", e);
		} catch (SQLException e) {
			log.error("Error getting VIST Roster Sorts", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by birth month", e);
		}
		return lst;
	}

	/**
	 * Groups patients by PERIOD_OF_SERVICE and then by name. Both sorts are ascending because no
	 * direction is given.
	 */
	public static List<VISTRosterSorts> getVISTRosterSortsByPeriodOfService(VISTRosterSortsReportCriteriaDTO criteria)
			throws DAORetrievalException {

		String sql = "SELECT NAME, SSN_FORMATTED, INSTITUTION_NAME, PERIOD_OF_SERVICE, " +
				"DATE_OF_DEATH_FORMATTED FROM PATIENT_ADDED_VIEW ";
		sql += createFilterCriteria(criteria);
		sql += " ORDER BY PERIOD_OF_SERVICE, NAME";
		List<VISTRosterSorts> lst = new ArrayList<>();

		try (Connection conn = getConnection();
				PreparedStatement stmt = conn.prepareStatement(sql)) {

			// The return value is unused here because no extra placeholders follow the filter
			// clause.
			bindFilterCriteria(stmt, criteria);

			try (ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					// A null PERIOD_OF_SERVICE becomes "", and the ORDER BY decides where null
					// rows sort.
					VISTRosterSorts vs = VISTRosterSorts.builder()
							.withPatientName(rs.getString("NAME"))
							.withInstitution(rs.getString("INSTITUTION_NAME") == null ? "" : rs.getString("INSTITUTION_NAME"))
							.withSsn(rs.getString("SSN_FORMATTED") == null ? "" : rs.getString("SSN_FORMATTED"))
							.withPeriodOfService(rs.getString("PERIOD_OF_SERVICE") == null ? "" : rs.getString("PERIOD_OF_SERVICE"))
							.withDod(rs.getString("DATE_OF_DEATH_FORMATTED") == null ? "" : rs.getString("DATE_OF_DEATH_FORMATTED"))
							.build();

					lst.add(vs);
				}
			}
		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by period of service", e);
		} catch (SQLException e) {
			log.error("Error getting VIST Roster Sorts", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by period of service", e);
		}
		return lst;
	}

	/**
	 * Sorts patients by AGE, then by name. When the report type is "Age", the age bounds are
	 * written into the SQL as literals by createFilterCriteria, so nothing extra is bound.
	 */
	public static List<VISTRosterSorts> getVISTRosterSortsByAge(VISTRosterSortsReportCriteriaDTO criteria)
			throws DAORetrievalException {

		String sql = "SELECT NAME, SSN_FORMATTED, AGE, DATE_OF_DEATH_FORMATTED, INSTITUTION_NAME FROM PATIENT_ADDED_VIEW ";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<VISTRosterSorts> lst = new ArrayList<>();
		sql += createFilterCriteria(criteria);
		sql += " ORDER BY AGE ASC, NAME ASC ";

		Connection conn = null;

		try {
			conn = getConnection();
			stmt = conn.prepareStatement(sql);
			bindFilterCriteria(stmt, criteria);

			rs = stmt.executeQuery();
			while (rs.next()) {
				// rs.getInt returns 0 for a SQL NULL AGE, so such patients appear with age 0.
				VISTRosterSorts vs = new VISTRosterSorts(rs.getString("NAME"),
					((rs.getString("INSTITUTION_NAME")) == null ? "" : rs.getString("INSTITUTION_NAME")),
					((rs.getString("SSN_FORMATTED")) == null ? "" : rs.getString("SSN_FORMATTED")),
					rs.getInt("AGE"),
					((rs.getString("DATE_OF_DEATH_FORMATTED")) == null ? "" : rs.getString("DATE_OF_DEATH_FORMATTED")),
					criteria.isAccessible());

				lst.add(vs);
			}
		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by age", e);
		} catch (SQLException e) {

			log.error("Error getting VIST Roster Sorts by age", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by age", e);
		} catch (Exception e) {
			log.error("Error getting VIST Roster Sorts by age", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by age", e);
		} finally {

			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close result set.");
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close statement.");
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close connection.");
			}
		}
		return lst;
	}

	/**
	 * Groups patients by the description of their primary eye diagnosis, then by name.
	 */
	public static List<VISTRosterSorts> getVISTRosterSortsPrimaryCauseOfVisionLoss(VISTRosterSortsReportCriteriaDTO criteria)
			throws DAORetrievalException {

		String sql = "SELECT NAME, SSN_FORMATTED, DESCRIPTION, DATE_OF_DEATH_FORMATTED, INSTITUTION_NAME " +
				"FROM PATIENT_EYE_DIAGNOSIS_VIEW ";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<VISTRosterSorts> lst = new ArrayList<>();
		sql += createFilterCriteria(criteria);
		// Keeps only rows whose DIAGNOSIS_ORDER is 0; the AND relies on the WHERE clause already
		// being present.
		sql += " AND DIAGNOSIS_ORDER = 0 ORDER BY DESCRIPTION ASC, NAME ASC";

		Connection conn = null;

		try {
			conn = getConnection();
			stmt = conn.prepareStatement(sql);
			bindFilterCriteria(stmt, criteria);

			rs = stmt.executeQuery();

			// Holds the date of death of the current row only while it is copied into the
			// criteria.
			String dod;
			while (rs.next()) {
				// isIncludeDeceased is read when each row is built, so its value can change
				// partway through because of the block below.
				VISTRosterSorts vs = new VISTRosterSorts(rs.getString("NAME"),
					((rs.getString("INSTITUTION_NAME")) == null ? "" : rs.getString("INSTITUTION_NAME")),
					((rs.getString("SSN_FORMATTED")) == null ? "" : rs.getString("SSN_FORMATTED")),
					((rs.getString("DESCRIPTION")) == null ? "" : rs.getString("DESCRIPTION")),
					((rs.getString("DATE_OF_DEATH_FORMATTED")) == null ? "" : rs.getString("DATE_OF_DEATH_FORMATTED")),
					criteria.isAccessible(), criteria.isIncludeDeceased());
				// On the first row with a date of death, the criteria object is changed: its dod
				// is set and includeDeceased becomes true. That row was already built with the
				// earlier flag, later rows get true, and the caller sees the changed criteria
				// afterwards.
				if (rs.getString("DATE_OF_DEATH_FORMATTED") != null && !rs.getString("DATE_OF_DEATH_FORMATTED").isEmpty()) {
					dod = rs.getString("DATE_OF_DEATH_FORMATTED");
					criteria.setDod(dod.toString());
					criteria.setIncludeDeceased(true);
				}
				lst.add(vs);
			}
		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by Primary Cause Of Vision Loss", e);
		} catch (SQLException e) {

			log.error("Error getting VIST Roster Sorts by Primary Cause Of Vision Loss", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by Primary Cause Of Vision Loss", e);
		} catch (Exception e) {
			log.error("Error getting VIST Roster Sorts by Primary Cause Of Vision Loss", e);
			throw new DAORetrievalException("Unable to retrieve VIST Roster Sorts by Primary Cause Of Vision Loss", e);
		} finally {

			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close result set.");
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close statement.");
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close connection.");
			}
		}
		return lst;
	}

	/**
	 * Binds the IN-list values in the same order, and under the same report-type and non-null
	 * checks, that createFilterCriteria used to write the '?' marks. This keeps positions and
	 * count aligned; an empty list writes no clause and binds nothing. It returns the next unused
	 * index, which callers use to bind extra placeholders.
	 */
	private static int bindFilterCriteria(PreparedStatement stmt, VISTRosterSortsReportCriteriaDTO ct) throws SQLException {
		// JDBC parameter positions start at 1.
		int index = 1;
		if (ct.getReportType().equalsIgnoreCase("County") && ct.getSelectedCounties() != null) {
			for (String s : ct.getSelectedCounties()) {
				stmt.setString(index++, s);
			}
		}
		if (ct.getReportType().equalsIgnoreCase("State") && ct.getSelectedStates() != null) {
			for (String s : ct.getSelectedStates()) {
				stmt.setString(index++, s);
			}
		}
		if (ct.getReportType().equalsIgnoreCase("Zipcode") && ct.getSelectedZipcodes() != null) {
			for (String s : ct.getSelectedZipcodes()) {
				stmt.setString(index++, s);
			}
		}
		if (ct.getReportType().equalsIgnoreCase("City") && ct.getSelectedCities() != null) {
			for (String s : ct.getSelectedCities()) {
				stmt.setString(index++, s);
			}
		}
		return index;
	}

	/**
	 * Binds position 1 only under the exact condition for which createFilterCriteriaEyeExam writes
	 * its single '?', a non-null patient type other than "ALL".
	 */
	private static void bindFilterCriteriaEyeExam(PreparedStatement stmt, VISTRosterSortsReportCriteriaDTO ct) throws SQLException {
		if (ct.getPatientType() != null && !ct.getPatientType().equals("ALL")) {
			stmt.setString(1, ct.getPatientType());
		}
	}

	/**
	 * Builds the shared WHERE clause. Institution keys are longs written straight into the SQL,
	 * while the county, city, state and ZIP values become '?' marks bound later. At least one
	 * institution is required: with none, institutions stays "" and substring(0, -1) throws.
	 */
	private static String createFilterCriteria(VISTRosterSortsReportCriteriaDTO ct) {
		StringBuffer filter = new StringBuffer();
		String institutions = "";
		// Two keys, 5 and 7, build "5,7," and the substring below trims this to "5,7".
		for (long l : ct.getInstitutions()) {
			institutions += l;
			institutions += ",";
		}
		institutions = institutions.substring(0, institutions.length() - 1);
		String counties = "";
		// One '?' is written per selected value; three counties give "?,?,?" after the trailing
		// comma is removed.
		if (ct.getReportType().equalsIgnoreCase("County") && ct.getSelectedCounties() != null) {
			for (String s : ct.getSelectedCounties()) {
				counties += "?";
				counties += ",";
			}
			if (counties.length() > 0) {
				counties = counties.substring(0, counties.length() - 1);
			}
		}
		String cities = "";
		if (ct.getReportType().equalsIgnoreCase("City") && ct.getSelectedCities() != null) {
			for (String s : ct.getSelectedCities()) {
				cities += "?";
				cities += ",";
			}
			if (cities.length() > 0) {
				cities = cities.substring(0, cities.length() - 1);
			}
		}
		String states = "";
		if (ct.getReportType().equalsIgnoreCase("State") && ct.getSelectedStates() != null) {
			for (String s : ct.getSelectedStates()) {
				states += "?";
				states += ",";
			}
			if (states.length() > 0) {
				states = states.substring(0, states.length() - 1);
			}
		}
		String zipcodes = "";
		if (ct.getReportType().equalsIgnoreCase("Zipcode") && ct.getSelectedZipcodes() != null) {
			for (String s : ct.getSelectedZipcodes()) {
				zipcodes += "?";
				zipcodes += ",";
			}
			if (zipcodes.length() > 0) {
				zipcodes = zipcodes.substring(0, zipcodes.length() - 1);
			}
		}

		// Always present, so every caller may append further conditions starting with AND.
		filter.append("WHERE INSTITUTION_KEY IN (");
		filter.append(institutions);
		filter.append(")");
		if (ct.getReportType().equalsIgnoreCase("County") && counties.length() > 0) {
			filter.append(" AND COUNTY IN (" + counties + ")");
		}
		if (ct.getReportType().equalsIgnoreCase("State") && states.length() > 0) {
			filter.append(" AND STATE IN (" + states + ")");
		}
		if (ct.getReportType().equalsIgnoreCase("Zipcode") && zipcodes.length() > 0) {
			filter.append(" AND ZIP IN (" + zipcodes + ")");
		}
		if (ct.getReportType().equalsIgnoreCase("City") && cities.length() > 0) {
			filter.append(" AND CITY IN (" + cities + ")");
		}
		// Each age bound is added only when it is non-null; both are inclusive and must parse as
		// integers. Start "65" with no end gives " AND AGE >= (65)".
		if (ct.getReportType().equalsIgnoreCase("Age")) {
			int startAge = 0;
			int endAge = 0;
			if (ct.getStartAge() != null) {
				startAge = Integer.parseInt(ct.getStartAge());
				filter.append(" AND AGE >= (" + startAge + ")");
			}
			if (ct.getEndAge() != null) {
				endAge = Integer.parseInt(ct.getEndAge());
				filter.append(" AND AGE <= (" + endAge + ")");
			}
		}
		// Unless deceased patients are requested, rows with any date of death are excluded.
		if (!(ct.isIncludeDeceased())) {
			filter.append(" AND DATE_OF_DEATH is null");
		}
		// Always last, so that every report covers active records only.
		filter.append(" AND ACTIVE_YN='Y'");
		return filter.toString();
	}

	/**
	 * Uses the "ee" alias of the eye-exam view for the institution, patient type and death
	 * filters. ACTIVE_YN is left unqualified, and the institution list must again be non-empty.
	 */
	private static String createFilterCriteriaEyeExam(VISTRosterSortsReportCriteriaDTO ct) {
		StringBuffer filter = new StringBuffer();
		String institutions = "";
		for (long l : ct.getInstitutions()) {
			institutions += l;
			institutions += ",";
		}
		institutions = institutions.substring(0, institutions.length() - 1);

		filter.append("WHERE ee.INSTITUTION_KEY IN (");
		filter.append(institutions);
		filter.append(")");
		filter.append(" AND ACTIVE_YN='Y' ");

		// A patient type of "ALL", or null, means no filter; any other value becomes one
		// placeholder bound by bindFilterCriteriaEyeExam.
		if (ct.getPatientType() != null && !ct.getPatientType().equals("ALL")) {
			filter.append(" AND ee.PATIENT_TYPE_KEY = ?");
		}
		filter.append(!ct.isIncludeDeceased() ? " AND ee.DATE_OF_DEATH is null" : "");
		return filter.toString();
	}

	/**
	 * Lists eye-exam rows for the selected institutions. No ORDER BY is appended, so rows come
	 * back in the database's order.
	 */
	public static List<VISTRosterSorts> getVISTRosterSortsByEyeExam(VISTRosterSortsReportCriteriaDTO criteria)
			throws DAORetrievalException {

		String sql = "SELECT ee.EXAM_DATE, ee.INSTITUTION_NAME, ee.EXAM_NOTES, ee.NAME, ee. DATE_OF_DEATH_FORMATTED "
				+ "FROM PATIENT_EYE_EXAM_VIEW ee ";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<VISTRosterSorts> lst = new ArrayList<>();
		// The shared filter and binder are not used, so report-type IN lists and age bounds do not
		// apply to this report.
		sql += createFilterCriteriaEyeExam(criteria);

		Connection conn = null;

		try {
			conn = getConnection();
			stmt = conn.prepareStatement(sql);
			// Binds at most one parameter, the patient type, matching the clause built just above.
			bindFilterCriteriaEyeExam(stmt, criteria);
			rs = stmt.executeQuery();
			while (rs.next()) {
				// The exam date prints as MM/dd/yyyy, as in the other reports.
				VISTRosterSorts vs = new VISTRosterSorts(rs.getString("NAME"),
					Util.formatDate(rs.getDate("EXAM_DATE"), "MM/dd/yyyy"),
					rs.getString("INSTITUTION_NAME"),
					rs.getString("EXAM_NOTES"));
				// Unlike the other reports, the institution, exam notes and date of death are
				// passed through as returned, null included.
				vs.setDod(rs.getString("DATE_OF_DEATH_FORMATTED"));
				lst.add(vs);
			}

		} catch (DAOConnectionException e) {
			log.error("Error getting connection", e);
			throw new DAORetrievalException("Unable to retrieve eye exam data", e);
		} catch (SQLException e) {

			log.error("Error getting visual acuity data", e);
			throw new DAORetrievalException("Unable to retrieve eye exam data", e);
		} catch (Exception e) {
			log.error("Error getting visual acuity data", e);
			throw new DAORetrievalException("Unable to retrieve eye exam data", e);
		} finally {

			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close result set.");
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close statement.");
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				log.warn("Unable to close connection.");
			}
		}
		return lst;
	}

}
