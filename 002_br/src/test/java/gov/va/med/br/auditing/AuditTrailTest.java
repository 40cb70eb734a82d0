/*
 * Checks that AuditTrail.logTransaction writes an AUDIT_TRAIL row and returns its key. The test
 * reads that row back by TRANS_RECNUM and compares its columns with the values passed in.
 */
package gov.va.med.br.auditing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.util.DBFactory;

/**
 * Needs the test database (scripts/db.sh start); reaches it through DBFactory's jdbc_brvs.
 */
public class AuditTrailTest {

	@Test
	public void logTransactionStoresTheRowUnderTheSequenceKey() throws Exception {
		UserDTO user = new UserDTO(2);
		user.setLoggedInIPAddress("127.0.0.1");

		// The test checks five of these arguments: user 2 as USER_ID, the transaction type, a
		// record count of 3, true stored as "Y", and the text.
		long key = AuditTrail.logTransaction(user, "BR TEST VAMC", "500", "", "AUDIT_TRAIL_TEST", 3, 42L, true, "7001", "audit test");

		// Only a positive key is required here; the query below confirms that the key names the
		// row just written.
		assertTrue(key > 0);
		try (Connection conn = DBFactory.getDBConnection();
				PreparedStatement stmt = conn.prepareStatement(
						"SELECT USER_ID, TRANS_TYPE, NUM_RECORDS, TRANS_SUCCESSFUL, TEXT, TRANS_DATE FROM AUDIT_TRAIL WHERE TRANS_RECNUM = ?")) {
			stmt.setLong(1, key);
			try (ResultSet rset = stmt.executeQuery()) {
				assertTrue(rset.next());
				assertEquals(2, rset.getLong("USER_ID"));
				assertEquals("AUDIT_TRAIL_TEST", rset.getString("TRANS_TYPE"));
				assertEquals(3, rset.getInt("NUM_RECORDS"));
				assertEquals("Y", rset.getString("TRANS_SUCCESSFUL"));
				assertEquals("audit test", rset.getString("TEXT"));
				// TRANS_DATE is not passed in, and its value depends on when the test runs, so the
				// test checks only that it is present.
				assertTrue(rset.getTimestamp("TRANS_DATE") != null);
			}
		}
	}
}
