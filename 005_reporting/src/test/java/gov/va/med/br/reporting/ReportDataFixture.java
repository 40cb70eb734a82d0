package gov.va.med.br.reporting;

import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignField;

/**
 * Rows for the report tests, written with plain SQL through DBFactory's jdbc_brvs (the test
 * database of scripts/db.sh). Each test class keeps its keys in [base, base + 999] and removes them
 * again with clean(base).
 */
public class ReportDataFixture {

	/** The tables the tests write, children first, each with the column that holds the test key. */
	private static final String[][] KEYS = {
		{ "REFERRAL_STATUS", "REFERRAL_STATUS_KEY" }, { "REFERRALS", "REFERRAL_KEY" },
		{ "REFERRAL_TYPES", "REFERRAL_TYPE_KEY" }, { "REFERRAL_STATUS_CODES", "REFERRAL_STATUS_CODE_KEY" },
		{ "REF_STATUS_CHANGE_REASONS", "STATUS_CHANGE_REASON_KEY" }, { "EYE_EXAM", "EYE_EXAM_KEY" },
		{ "EYE_DIAGNOSIS", "PATIENT_KEY" }, { "VIST_ANNUAL_REVIEW", "VIST_ANNUAL_REVIEW_KEY" },
		{ "BENEFITS_CHECKLIST_ANSWERS", "ANSWER_KEY" }, { "BENEFITS_CHECKLIST_QUESTIONS", "QUESTION_KEY" },
		{ "BENEFITS_CHECKLIST", "PATIENT_KEY" },
		{ "PATIENT_ADDED", "PATIENT_KEY" }, { "PATIENT_DIVISION", "PATIENT_DIVISION_KEY" }, { "PATIENT", "PATIENT_KEY" },
		{ "VALID_CODES", "VALID_CODE_KEY" }, { "STAFF_ROLES", "STAFF_KEY" }, { "STAFF_INSTITUTION", "STAFF_KEY" },
		{ "STAFF", "STAFF_KEY" }, { "ROLE_MENUS", "ROLE_CODE" }, { "ROLES", "ROLE_CODE" }, { "MENU_ITEMS", "MENU_CODE" },
		{ "BR_INSTITUTION", "BR_INSTITUTION_KEY" }, { "SERVICE_AREAS", "SERVICE_AREA_KEY" }, { "INSTITUTION", "ID" },
	};

	public static void clean(long base) throws Exception {
		for (String[] key : KEYS) {
			exec("DELETE FROM " + key[0] + " WHERE " + key[1] + " BETWEEN ? AND ?", base, base + 999);
		}
	}

	/** Runs one statement; a java.util.Date is bound as a timestamp. */
	public static void exec(String sql, Object... params) throws Exception {
		try (Connection conn = DBFactory.getDBConnection(); PreparedStatement stmt = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				Object p = params[i];
				stmt.setObject(i + 1, p instanceof Date ? new Timestamp(((Date) p).getTime()) : p);
			}
			stmt.executeUpdate();
		}
	}

	public static Date date(String mmddyyyy) throws Exception {
		return new SimpleDateFormat("MM/dd/yyyy").parse(mmddyyyy);
	}

	public static void institution(long id, String name) throws Exception {
		exec("INSERT INTO INSTITUTION (ID, NAME, STATIONNUMBER) VALUES (?, ?, ?)", id, name, "T" + id);
	}

	public static void code(long key, String type, String description) throws Exception {
		exec("INSERT INTO VALID_CODES VALUES (?, ?, ?, ?, 'Y', 1)", key, type, description, description);
	}

	/**
	 * An active VIST patient of the institution: PATIENT, its division (key = patient key) and its
	 * PATIENT_ADDED row. More columns are set with set(...).
	 */
	public static void patient(long key, long institution, String last, String first) throws Exception {
		exec("INSERT INTO PATIENT (PATIENT_KEY, FIRST_NAME, LAST_NAME, SSN, ACTIVE_YN) VALUES (?, ?, ?, ?, 'Y')", key, first,
				last, key % 1000000000L);
		exec("INSERT INTO PATIENT_DIVISION (PATIENT_DIVISION_KEY, PATIENT_KEY, INSTITUTION_KEY) VALUES (?, ?, ?)", key, key,
				institution);
		exec("INSERT INTO PATIENT_ADDED (PATIENT_KEY, PATIENT_DIVISION_KEY) VALUES (?, ?)", key, key);
	}

	public static void set(long patientKey, String column, Object value) throws Exception {
		exec("UPDATE PATIENT SET " + column + " = ? WHERE PATIENT_KEY = ?", value, patientKey);
	}

	public static void referral(long key, long patientKey, long typeKey, long fromInstitution, long toInstitution, Date start)
			throws Exception {
		exec("INSERT INTO REFERRALS (REFERRAL_KEY, PATIENT_KEY, REFERRAL_TYPE_KEY, REFERRED_FROM_INSTITUTION_KEY, "
				+ "REFERRED_TO_INSTITUTION_KEY, START_DATE, CREATED_DATE) VALUES (?, ?, ?, ?, ?, ?, ?)", key, patientKey, typeKey,
				fromInstitution, toInstitution, start, start);
	}

	public static void status(long key, long referralKey, long codeKey, Long reasonKey, Date open, Date close, Date offeredAdmit)
			throws Exception {
		exec("INSERT INTO REFERRAL_STATUS (REFERRAL_STATUS_KEY, REFERRAL_KEY, REFERRAL_STATUS_CODE_KEY, STATUS_CHANGE_REASON_KEY, "
				+ "OPEN_DATE, CLOSE_DATE, OFFERED_ADMIT_DATE) VALUES (?, ?, ?, ?, ?, ?, ?)", key, referralKey, codeKey, reasonKey, open,
				close, offeredAdmit);
	}

	/** The value the data source gives for the field of its current row. */
	public static Object field(JRDataSource ds, String name) throws JRException {
		JRDesignField f = new JRDesignField();
		f.setName(name);
		return ds.getFieldValue(f);
	}

	/** Every row of the data source, each as the values of the given fields. */
	public static List<Map<String, Object>> rows(JRDataSource ds, String... fields) throws JRException {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		while (ds.next()) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			for (String f : fields) {
				row.put(f, field(ds, f));
			}
			rows.add(row);
		}
		return rows;
	}

	/** The rows whose field holds the value. */
	public static List<Map<String, Object>> where(List<Map<String, Object>> rows, String field, Object value) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			if (value.equals(row.get(field))) {
				found.add(row);
			}
		}
		return found;
	}
}
