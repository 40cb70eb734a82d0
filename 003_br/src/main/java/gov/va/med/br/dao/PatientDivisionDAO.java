package gov.va.med.br.dao;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.PatientDivisionDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
  Data Access Object for PatientDivisionDTOs.  Responsible for retrieving them from the
  underlying relational database.
 */

public class PatientDivisionDAO
{
   private static final Logger log = LogManager.getLogger(PatientDivisionDAO.class);
   
   /**
    * Database error code (MariaDB 1451; Oracle's was 2292) for a delete blocked because other
    * rows still reference the row being deleted (child record found).
    */
   private static final int DELETE_FAILED_CHILD_RECORD_FOUND = 1451;

   /**
   SQL to get the next value in the patient_division_seq.
   */
   private static final String nextPatientDivisionKeyQuery = "SELECT patient_division_seq.nextval FROM DUAL";

    /**
   Query to get the patient divisions associated with a patient.
   */
   private static final String selectPatientDivisions =
   "SELECT * FROM patient_division pd JOIN INSTITUTION_VIEW IV ON pd.INSTITUTION_KEY = IV.ID WHERE patient_key = ?";
   
   /**
   Query to get the patient division keys for a patient.
   */
   private static final String selectPatientDivisionKeys =
   "SELECT patient_division_key FROM patient_division WHERE patient_key = ?";   

   /**
   Query to get the patient division key for a patient and a given division.
   */
   private static final String selectSinglePatientDivision =
   "SELECT PATIENT_DIVISION_KEY FROM patient_division WHERE patient_key   = ? AND INSTITUTION_KEY  = ?";

   /**
   Query to get a patient division by its patient division key.
   */
   private static final String selectPatientDivision =
   "SELECT * FROM patient_division WHERE patient_division_key   = ? ";


   /**
   Query to insert a single patient division into the database.
   */
   private static final String insertSinglePatientDivision =
   "INSERT INTO PATIENT_DIVISION ( PATIENT_DIVISION_KEY, PATIENT_KEY, INSTITUTION_KEY ) VALUES ( ?, ?, ? )";

   /**
   Query to remove a single patient division from the database.
   */
   private static final String removePatientDivision =
   "DELETE FROM patient_division WHERE patient_key   = ? AND INSTITUTION_KEY = ?";

   /***
    * Get the patient division keys for a patient.
    * 
    * @param patientKey Key of the desired patient
    * @return List of patient division keys as an array
    */
   public static long[] getPatientDivisionKeys ( long patientKey ) throws SQLException, DAOConnectionException {
       
       // The connection is closed by try-with-resources. Query errors are logged both in the
       // overload and here before being rethrown.
       try ( Connection conn = DBFactory.getDBConnection()) {
           return getPatientDivisionKeys(conn, patientKey);
       } catch ( DAOConnectionException | SQLException e) {
           log.error("Unable to get connection", e);
           throw e;
       }
   }

   /***
    * Get the patient division keys for a patient.
    * 
    * @param conn Connection to use to access the datastore
    * @param patientKey Key of the desired patient
    * @return List of patient division keys as an array
    */
   public static long[] getPatientDivisionKeys ( Connection conn, long patientKey ) throws SQLException{

    PreparedStatement pstmt = null;
    ResultSet rset = null;
    ArrayList patientDivisionKeys = new ArrayList();

    try {

      pstmt = conn.prepareStatement(selectPatientDivisionKeys);
      log.debug("Running query: {}", selectPatientDivisionKeys);

      pstmt.setLong( 1, patientKey);
      rset = pstmt.executeQuery();

      // An empty result gives an empty array, never null.
      if ( rset == null ) {
        return new long[0];
      }

      while ( rset.next() ) {

         long curPatientDivisionKey  = rset.getLong("patient_division_key");
         // Keys are boxed only because the list is raw, then unboxed into the primitive array
         // below. For example, rows 11 and 12 give {11, 12}, in whatever order the database
         // returns them, since the query has no ORDER BY.
         patientDivisionKeys.add(new Long(curPatientDivisionKey));
      }

    } catch ( SQLException e ) {
        log.error("Error getting list of a patient divisions for patient: {}", patientKey, e);
        throw e;
    } finally {
       DAOUtil.closeResultSet(rset);
       DAOUtil.closeStatement(pstmt);
    }

    long[] patientDivisionKeyArray = new long[patientDivisionKeys.size()];

    for (int i = 0; i< patientDivisionKeyArray.length; i++ ) {
       patientDivisionKeyArray[i] = ((Long) patientDivisionKeys.get(i)).longValue();
    }

    return patientDivisionKeyArray;
   }

   /***
    * Get the patient divisions for a patient.
    * 
    * @param patientKey Key of the desired patient
    * @return Patient divisions of the patient.
    * @throws SQLException If unable to run the select statement.
    * @throws DAOConnectionException If unable to get a database connection.
    */
   public static PatientDivisionDTO[] getPatientDivisions ( long patientKey )
   throws SQLException, DAOConnectionException {
       
      try ( Connection conn = DBFactory.getDBConnection()) {
          return getPatientDivisions( conn, patientKey );
      } catch ( DAOConnectionException | SQLException e ) {
          log.error("Unable to get connection", e);
          throw e;
      }
   }
   
   /***
    * Returns a patient-division mapping with given division mapping key
    * 
    * @param patientDivisionKey Key of the patient division.
    * @return The patient division, or null if none was found.
    */
   
   public static PatientDivisionDTO getPatientDivision ( long patientDivisionKey )
      throws DAOConnectionException, SQLException
   {
      final String func = "PatientDivisionDAO.getPatientDivision";   
      Connection conn = null;
      PreparedStatement pstmt = null;
      ResultSet rset = null;
      PatientDivisionDTO patientDivisionDTO = null;      
      
      try {
         // The inner try only logs a connection failure before rethrowing it. The outer finally
         // still runs and closes whatever was opened.
         try {
             conn = DBFactory.getDBConnection();             
         } catch (DAOConnectionException e) {
             log.error("Unable to get connection",e);
             throw e;
         }
         
         pstmt = conn.prepareStatement(selectPatientDivision);
    
         pstmt.setLong(1, patientDivisionKey);
         log.debug("Query = {} ({})",selectPatientDivision, patientDivisionKey);
         rset = pstmt.executeQuery();
         
         // The lookup is by patient division key, and only the first row is read. When no row
         // matches, the method logs a warning and returns null rather than throwing.
         if (rset.next())             
         {
            long cur_patientDivisionKey  = rset.getLong("PATIENT_DIVISION_KEY");            
            long cur_patient_key = rset.getLong("PATIENT_KEY");
            
            // The institution is fetched through a separate InstitutionDAO call, using
            // INSTITUTION_KEY read as a string.
            InstitutionDTO institutionDTO = InstitutionDAO.getInstitutionByKey(rset.getString("INSTITUTION_KEY"));
  
            patientDivisionDTO = new PatientDivisionDTO(cur_patientDivisionKey, 
                                                        cur_patient_key, 
                                                        institutionDTO);
         }
         else
         {
        	log.warn("could not find patient division for patientDivisionKey: {}",patientDivisionKey);
         }
      } catch ( SQLException e ) {
          log.error("Error getting patient division for patientDivisionKey: {}",patientDivisionKey,e);
          throw e;
      } finally {
         DAOUtil.close(rset);
         DAOUtil.close(pstmt);         
         DAOUtil.close(conn);
      }

      return patientDivisionDTO;
      
   }

   /***
    * Get the patient divisions for a patient.
    * 
    * @param conn Connection to use to access the database.
    * @param patientKey Key for the patient for which we want the patient divisions.
    * 
    * @return  An array of the patient divisions of the patient.
    * @throws SQLException If unable to run the select statement.
    */
   public static PatientDivisionDTO[] getPatientDivisions (
      Connection conn,
      long patientKey ) throws SQLException {

      PreparedStatement pstmt = null;
      ResultSet rset = null;
      ArrayList patientDivisions = new ArrayList();

      try {

        // The query is an inner join on INSTITUTION_VIEW, so a division whose institution key has
        // no matching view row is left out of the result.
        pstmt = conn.prepareStatement(selectPatientDivisions);
        pstmt.setLong(1, patientKey);
        log.debug("Query = {}", selectPatientDivisions);

        rset = pstmt.executeQuery();

        if ( rset == null ) {
          return new PatientDivisionDTO[0];
        }

        while ( rset.next() ) {

           long patientDivisionKey  = rset.getLong("patient_division_key");
           long curPatientKey = rset.getLong("patient_key");

           // This makes one extra InstitutionDAO lookup per division row, so the cost grows with
           // the number of divisions.
           InstitutionDTO institutionDTO = InstitutionDAO.getInstitutionByKey(rset.getString("INSTITUTION_KEY"));

           patientDivisions.add(new PatientDivisionDTO (patientDivisionKey, curPatientKey, institutionDTO ));
        }

      } catch ( SQLException e ) {
            log.error("Error getting list of a patient divisions for patient: {}", patientKey, e);
            throw e;
      } finally {
         DAOUtil.close(rset);
         DAOUtil.close(pstmt);
      }

      return (PatientDivisionDTO[]) patientDivisions.toArray(new PatientDivisionDTO[0]);
   }

   /***
    * Remove a single patient division.
    *     
    * @param patientKey Key of the patient.
    * @param divisionKey Indicates the relationship to be removed.
    * @param conn Connection to use to access the database.
    * @return Number of rows removed, or -1 if a child record prevented the removal.
    * @throws DAORemovalException If unable to remove the patient division.
    */

   public static int remove ( long patientKey,
                              long divisionKey,
                              Connection conn ) throws DAORemovalException {

      PreparedStatement pstmt = null;
      // -1 is the value kept when a child-record error is caught. A completed delete replaces it
      // with the row count, which is 0 when no mapping matches the patient and division.
      int rowsRemoved = -1;

      try {

         pstmt = conn.prepareStatement(removePatientDivision);

         pstmt.setLong(1, patientKey);
         pstmt.setLong(2, divisionKey);

         log.debug("PatientDivisionDAO.remove: About to run query -> {} (patientKey={},divisionKey={})",
                  removePatientDivision, patientKey, divisionKey );
         rowsRemoved = pstmt.executeUpdate();
         log.debug("returned from pstmt.executeUpdate()");
         
      } catch(SQLException e) {
         // A child-record violation is treated as expected: it is logged at debug level and
         // reported by returning -1, not thrown. Every other SQL error becomes a
         // DAORemovalException with the cause attached.
         if ( e.getErrorCode() == DELETE_FAILED_CHILD_RECORD_FOUND 
              ) {
            log.debug("Unable to remove patient division, " + "patientKey = {}, divisionCode = {} \" because " +
                     "a child record exists.  " + "This may be normal behavior.", patientKey, divisionKey);
            return rowsRemoved;
         }
         log.error("Error removing patient division, patientKey = {}, divisionCode={}", patientKey, divisionKey, e);
         throw new DAORemovalException("Unable to remove patient division record, " + "patientKey = "
                  + patientKey + ", divisionCode = " + divisionKey, e);
      } finally {
          // The caller owns the connection, so only the statement is closed.
          DAOUtil.close(pstmt);
      }

      return rowsRemoved;

   }

   /***
    * Get the key number for a PatientDivision in the relational database,
    * inserting a new PatientDivision if none exists yet.
    * 
    * @param patientKey Key of the patient.
    * @param institutionKey Key of the institution.
    * @return - Key number.
    * @throws DAOPatientDivisionKeyRetrievalException If unable to get or create the key.
    */
   public static long getKey ( long patientKey, Long institutionKey ) throws DAOPatientDivisionKeyRetrievalException {

    final String func = "PatientDivisionDAO.getKey";   
    Connection conn = null;
    Statement stmt = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    long insertedKey = 0;

     try {
         
         conn = DBFactory.getDBConnection();
         
         pstmt = conn.prepareStatement(selectSinglePatientDivision);

         pstmt.setLong(1, patientKey);
         // institutionKey is unboxed here, so it must not be null. A NullPointerException would
         // not be caught by the SQLException and DAOConnectionException handler below.
         pstmt.setLong(2, institutionKey);

         rset = pstmt.executeQuery();

      if (rset.next()) {
         insertedKey = rset.getInt(1);
         log.debug("PatientDivision found insertedKey = {}",insertedKey);
      } else {

         long newKey = 0;
         int itemsInserted = 0;

         stmt = conn.createStatement();
         // The new key is taken from the sequence before the insert, so it is known and can be
         // returned without reading the row back.
         rset = stmt.executeQuery(nextPatientDivisionKeyQuery);

         if (rset.next() != false) {
             newKey = rset.getLong(1);
         } else {
             // This is thrown here so the catch below wraps it in
             // DAOPatientDivisionKeyRetrievalException, like any other SQL failure.
             throw new SQLException("Unable to generate key for patient_division table.");
         }

         log.debug(" PatientDivision NOT inserting newKey = {}",newKey);
         // The select statement is closed before the variable is reused for the insert, because
         // the finally block closes only the last statement it holds.
         pstmt.close();
         pstmt = conn.prepareStatement(insertSinglePatientDivision);
         pstmt.setLong(1, newKey);
         pstmt.setLong(2, patientKey );
         pstmt.setLong(3, institutionKey );

         log.debug(" About to run query -> {} (patientDivisionKey = {}, patientKey={}, instititionKey={})",
                  insertSinglePatientDivision, newKey, patientKey, institutionKey);

         itemsInserted = pstmt.executeUpdate();

         // Any insert count other than 1 leaves insertedKey at 0, and that 0 is what the method
         // returns.
         if (itemsInserted == 1) {
             insertedKey = newKey;
         }
         else if(itemsInserted > 1) {
             log.debug("More than one patient_division got inserted when unexpected.");
         }
      }


     } catch ( SQLException| DAOConnectionException e) {
         log.error("Error saving patient division record, patientKey = {}, institutionKey={}", patientKey, institutionKey, e);
         throw new DAOPatientDivisionKeyRetrievalException("Unable to get patient division key", e);

     } finally {
         DAOUtil.close(rset);
         DAOUtil.close(pstmt);
         DAOUtil.close(stmt);
         // This method opened the connection itself, so it closes it here after the statements.
         DAOUtil.close(conn);
     }

     return insertedKey;
   }

}
