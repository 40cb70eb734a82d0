/*
 * Writes one row per audited transaction into the AUDIT_TRAIL table and returns the record number
 * drawn from a database sequence for that row. The overloads that take loose arguments, with the
 * success flag as a boolean or a String, build an AuditTransaction and hand it to
 * logTransaction(AuditTransaction), which does the database work. Each tryLogTransaction variant
 * calls its throwing counterpart, logs any AuditTrailException and returns -1 instead. Text longer
 * than 4000 characters is cut before the insert.
 */
package gov.va.med.br.auditing;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.util.DBFactory;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AuditTrail {

    private static final Logger log = LogManager.getLogger(AuditTrail.class);
    /**
     * TRANS_DATE comes from SYSDATE on the database side, so only twelve placeholders are bound.
     * The setXxx indices in logTransaction follow this column order, so a column added or moved
     * here must be matched there.
     */
    private static final String INSERT_INTO_AUDIT_TRAIL_SQL = "INSERT INTO AUDIT_TRAIL(TRANS_DATE, USER_ID, DIVISION, STATION_NUMBER, CLINIC_NAME," +
            " TRANS_TYPE, NUM_RECORDS, RUNTIME, TRANS_SUCCESSFUL, PATIENT, TEXT, TRANS_RECNUM, IPADDRESS)" +
            " VALUES(SYSDATE, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * Reads the next value of TRANS_SEQ from DUAL. That number is stored as TRANS_RECNUM and
     * returned to the caller.
     */
    private static final String GET_NEXT_TRANSACTION_RECORD_NUMBER = "SELECT TRANS_SEQ.NEXTVAL FROM DUAL";

    /**
     * The boolean goes through Util.boolToYN and then through Builder.withSuccessful(String),
     * which reduces whatever string it gets to "Y" or "N" by its first character.
     */
    public static long logTransaction(UserDTO userDTO, String division, String stationNumber, String clinicName, String transType, int numRecords, long runtime,
            boolean successful, String patient, String text) throws AuditTrailException {
        String successIndicator = Util.boolToYN(successful);
        return logTransaction(AuditTransaction.builder().withUserDTO(userDTO).withDivision(division).withStationNumber(stationNumber)
                .withClinicName(clinicName).withTransType(transType).withNumRecords(numRecords).withRuntime(runtime).withSuccessful(successIndicator)
                .withPatient(patient).withText(text).build());
    }

    /**
     * Same inputs as the boolean logTransaction, but a failure is logged and turned into -1. A
     * caller can therefore tell a failed write only by the negative return.
     */
    public static long tryLogTransaction(UserDTO userDTO, String division, String stationNumber, String clinicName, String transType, int numRecords, long runtime,
            boolean successful, String patient, String text) {
        try {
            return AuditTrail.logTransaction(userDTO, division, stationNumber, clinicName, transType, numRecords, runtime, successful, patient, text);
        } catch (AuditTrailException e) {
            log.error(e);
            return -1; // Return -1 for errors
        }
    }

    /**
     * Trims oversized text, then opens a connection, reads one sequence value and binds it
     * together with the transaction's fields into a single insert. Any exception inside the try,
     * including a NullPointerException from a null UserDTO, is logged with its stack trace. It is
     * then rethrown as an AuditTrailException carrying a fixed help-desk message, so the cause is
     * kept only in the log.
     */
    public static long logTransaction(AuditTransaction transaction) throws AuditTrailException {
    	long transRecordNumber = 0l;
    	// For example, a 4500-character text is logged as 4500 long and cut to 4000 by
    	// Util.truncate. setText changes the caller's AuditTransaction object itself.
    	if (transaction.getText() != null && transaction.getText().length() > 4000) {
    		log.error("The text that was set in the Audit Trail was {} characters long.  4000 characters is the limit for text in the Audit Trail table, so it was truncated.", transaction.getText().length());
    		transaction.setText((Util.truncate(transaction.getText(), 4000)));
    	}
        // The resources open in declaration order and close in reverse. The sequence query
        // therefore runs in the resource header, before the insert statement is prepared.
        try (final Connection conn = DBFactory.getDBConnection();
            final Statement stmt = conn.createStatement();
        	final ResultSet rset = stmt.executeQuery(GET_NEXT_TRANSACTION_RECORD_NUMBER);
        	final PreparedStatement pstmt = conn.prepareStatement(INSERT_INTO_AUDIT_TRAIL_SQL);){

            // The sequence query yields a single row, and NEXTVAL is its first column.
            rset.next();
            transRecordNumber = rset.getLong(1);
            log.debug("transRecordNumber={}", transRecordNumber);
            // The user key and, below, the IP address are both read from the UserDTO, so the
            // transaction must carry a non-null UserDTO.
            pstmt.setLong(1, transaction.getUserDTO().getUserKey());
            pstmt.setString(2, transaction.getDivision());
            pstmt.setString(3, transaction.getStationNumber());
            pstmt.setString(4, transaction.getClinicName());
            pstmt.setString(5, transaction.getTransType());
            pstmt.setInt(6, transaction.getNumRecords());
            pstmt.setLong(7, transaction.getRuntime());
            pstmt.setString(8, transaction.getSuccessful());
            pstmt.setString(9, transaction.getPatient());
            pstmt.setString(10, transaction.getText());
            // The sequence value fills TRANS_RECNUM, so the returned number identifies the
            // inserted row.
            pstmt.setLong(11, transRecordNumber);
            pstmt.setString(12, transaction.getUserDTO().getLoggedInIPAddress());
            pstmt.executeUpdate();
         } catch (Exception e) {
        	 log.error("Error inserting audit trail record: {}", e.getMessage(), e);
        	 throw new AuditTrailException("Error creating the audit trail record, please contact the help desk.");
         }
    	return transRecordNumber;
    }

    /**
     * Wraps logTransaction(AuditTransaction) and returns -1 when it throws. Any text trimming has
     * already changed the passed object by then.
     */
    public static long tryLogTransaction(AuditTransaction transaction) {
        try {
            return AuditTrail.logTransaction(transaction);
        } catch (AuditTrailException e) {
            log.error(e);
            return -1; // Return -1 for errors
        }
    }

    /**
     * Variant for callers that already hold a flag string; withSuccessful normalises it, so "true"
     * or "Yes" is stored as "Y".
     */
    public static long logTransaction(UserDTO userDTO, String division, String stationNumber, String clinicName, String transType, int numRecords, long runtime,
            String successful, String patient, String text) throws AuditTrailException {
        return logTransaction(AuditTransaction.builder().withUserDTO(userDTO).withDivision(division).withStationNumber(stationNumber)
                .withClinicName(clinicName).withTransType(transType).withNumRecords(numRecords).withRuntime(runtime).withSuccessful(successful)
                .withPatient(patient).withText(text).build());
    }

    /**
     * String-flag counterpart of the other wrappers; on AuditTrailException it logs and returns
     * -1.
     */
    public static long tryLogTransaction(UserDTO userDTO, String division, String stationNumber, String clinicName, String transType, int numRecords, long runtime,
            String successful, String patient, String text) {
        try {
            return AuditTrail.logTransaction(userDTO, division, stationNumber, clinicName, transType, numRecords, runtime, successful, patient, text);
        } catch (AuditTrailException e) {
            log.error(e);
            return -1; // Return -1 for errors
        }
    }
}
