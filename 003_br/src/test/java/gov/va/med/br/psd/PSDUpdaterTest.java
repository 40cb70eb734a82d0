/*
 * Runs PSDUpdater once against a VistaStandin on port 19437, with a VistaLinkConnectionFactory
 * bound under station 500's JNDI connector name. It checks that patient 2's name, phone and
 * mailing address are rewritten from VistA. Before the run it snapshots the patient and address
 * rows of patients 1 and 2 and makes patient 2 stale. Afterwards it puts the snapshots back, and
 * the outer finally stops VistaStandin whatever happens.
 */
package gov.va.med.br.psd;

import static org.junit.Assert.assertEquals;

import gov.va.med.br.util.DBFactory;
import gov.va.med.standin.vista.VistaStandin;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactory;
import gov.va.med.vistalink.institution.InstitutionMappingDelegate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;

import org.junit.Test;

/**
 * The nightly PSD job against the VistA stand-in (in-process, on the port of the test
 * vistalink-standin.properties), with the VistaLink connection factory bound under the station's
 * JNDI name as the server binds it (scripts/start.sh). Needs the test database (scripts/db.sh
 * start); the rows of patients 1 and 2 (data.sql) that the run changes are put back afterwards.
 */
public class PSDUpdaterTest {

	@Test
	public void runUpdatesThePatientsDemographicsFromVistA() throws Exception {
		VistaStandin vista = VistaStandin.start(19437);
		new InitialContext().rebind(InstitutionMappingDelegate.getJndiConnectorNameForInstitution("500"), new VistaLinkConnectionFactory());
		try (Connection conn = DBFactory.getDBConnection()) {
			List<Map<String, Object>> patients = rows(conn, "SELECT * FROM patient WHERE patient_key IN (1, 2)");
			List<Map<String, Object>> addresses = rows(conn, "SELECT * FROM patient_address WHERE patient_key IN (1, 2)");
			try {
				// Makes patient 2 stale, so the assertions below can pass only if the run wrote
				// the values back.
				try (PreparedStatement ps = conn.prepareStatement("UPDATE patient SET first_name = ?, primary_phone = NULL WHERE patient_key = ?")) {
					ps.setString(1, "OUTDATED");
					ps.setLong(2, 2);
					ps.executeUpdate();
				}

				new PSDUpdater().run();

				Map<String, Object> beta = rows(conn, "SELECT * FROM patient WHERE patient_key = 2").get(0);
				assertEquals("BETA", beta.get("FIRST_NAME"));
				assertEquals("(708)555-0202", beta.get("PRIMARY_PHONE"));
				assertEquals("MAYWOOD", rows(conn, "SELECT * FROM patient_address WHERE patient_key = 2 AND address_type = 'MAILING'").get(0).get("CITY"));
			} finally {
				// Addresses are deleted and reinserted rather than updated, since the run may have
				// added or changed rows for these patients.
				try (PreparedStatement ps = conn.prepareStatement("DELETE FROM patient_address WHERE patient_key IN (?, ?)")) {
					ps.setLong(1, 1);
					ps.setLong(2, 2);
					ps.executeUpdate();
				}
				for (Map<String, Object> row : addresses) {
					insert(conn, "patient_address", row);
				}
				for (Map<String, Object> row : patients) {
					restore(conn, row);
				}
			}
		} finally {
			vista.stop();
		}
	}

	private static List<Map<String, Object>> rows(Connection conn, String sql) throws Exception {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		try (ResultSet rs = conn.createStatement().executeQuery(sql)) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					// Keys are upper-cased column labels, e.g. FIRST_NAME, matching the lookups
					// above; the LinkedHashMap keeps column order, so keySet and values line up in
					// insert and restore.
					row.put(md.getColumnLabel(i).toUpperCase(), rs.getObject(i));
				}
				rows.add(row);
			}
		}
		return rows;
	}

	private static void insert(Connection conn, String table, Map<String, Object> row) throws Exception {
		// One placeholder per column, e.g. three columns give ?, ?, ?.
		String marks = String.join(", ", java.util.Collections.nCopies(row.size(), "?"));
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO " + table + " (" + String.join(", ", row.keySet()) + ") VALUES (" + marks + ")")) {
			int i = 1;
			for (Object value : row.values()) {
				ps.setObject(i++, value);
			}
			ps.executeUpdate();
		}
	}

	/** Puts every column of the patient row back. */
	private static void restore(Connection conn, Map<String, Object> row) throws Exception {
		// Joining the column names with " = ?, " and appending " = ?" gives, for columns A and B,
		// SET A = ?, B = ?. After the loop, i is the column count plus one, which is the index of
		// the WHERE placeholder.
		try (PreparedStatement ps = conn.prepareStatement("UPDATE patient SET " + String.join(" = ?, ", row.keySet()) + " = ? WHERE patient_key = ?")) {
			int i = 1;
			for (Object value : row.values()) {
				ps.setObject(i++, value);
			}
			ps.setObject(i, row.get("PATIENT_KEY"));
			ps.executeUpdate();
		}
	}
}
