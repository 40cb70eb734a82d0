package gov.va.med.br.dao;

import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.dto.DependentDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
  Data Access Object for Patient Dependents.  Responsible for converting between our object model and underlying database.
 */

public class PatientDependentDAO
{
   private static final Logger log = LogManager.getLogger(PatientDependentDAO.class);
   
   /**
   Name of the database sequence we use to generate keys.
   */
   private static final String DEPENDENTS_KEY_SEQUENCE_NAME = "PATIENT_DEPENDENT_SEQ";
   
   /**
   Query to insert a patient dependent into the database.
   */
   private static final String patientDependentsInsert = "INSERT INTO patient_dependents ( dependent_key, patient_key, first_name, " +
                                                                                          "middle_name, last_name  ) " +
                                                                                          "VALUES ( ?, ?, ?, ?, ? )";

   /**
   Query to delete all dependents of a patient from the database.
   */
   private static final String patientDependentDeleteAll  = "DELETE FROM patient_dependents WHERE patient_key = ?";

   /**
    * Query to get a list of dependents for a patient.
    */
  private static final String dependentsForAPatient = "SELECT dependent_key, " +
                                                             "first_name, " +
                                                             "middle_name, " +
                                                             "last_name " +
                                                      "FROM PATIENT_DEPENDENTS " +
                                                      "WHERE patient_key = ?";
  
  
  /***
   * Get a list of DependentDTO for the given patientKey.
   * 
   * @param patientKey Patient key for which we want to retrieve the dependents.
   * @param userDTO user ID
   * @return List of dependents for the patient.
   * @throws SQLException If unable to run the appropriate select statement(s).
   * @throws DAOConnectionException If unable to get a database connection.
   */

 public static DependentDTO[] get (
         long patientKey,
         UserDTO userDTO)
  throws SQLException, DAOConnectionException{

  
      // The connection is opened here and closed by try-with-resources on return or on any
      // exception. The overload below leaves the connection open for the caller to close.
      try ( Connection conn = DBFactory.getDBConnection()) {
          
         return get(conn,patientKey, userDTO);
         
     } catch (DAOConnectionException e) {
         // Only connection failures are logged here. Query failures are logged inside the overload
         // and propagate unchanged.
         log.error("Unable to get a database connection.",e);
         throw e;        
     }    
         
}  
  
 /***
  * Get a list of DependentDTO for a patient.
  *  
  * @param conn Database connection that we will use to retrieve the values.
  * @param patientKey Patient key for which we want to retrieve the dependents.
  * 
  * @return List of dependents for the patient.
  * @throws SQLException If unable to run the appropriate select statement(s).
  */
 public static DependentDTO[] get ( Connection conn, long patientKey , UserDTO userDTO) throws SQLException {
     
     PreparedStatement pstmt = null;
     ResultSet rset = null;
     ArrayList dependents = new ArrayList();
     
     try {
         pstmt = conn.prepareStatement(dependentsForAPatient);
         pstmt.setLong(1, patientKey);
         log.debug("Query = {}", dependentsForAPatient);
         rset = pstmt.executeQuery();        
         // An empty result gives an empty array, never null, so callers can iterate without a null
         // test.
         if (rset == null) {
             return new DependentDTO[0];
         }
         
         // Each row becomes one DependentDTO. Name columns are passed exactly as read, so a null
         // middle name stays null in the PersonBO.
         while ( rset.next() ) {
             dependents.add(new DependentDTO(rset.getLong("dependent_key"),
                     new PersonBO(rset.getString("first_name"), rset.getString("middle_name"), rset.getString("last_name"))));
         }
         
     } catch ( SQLException e ) {
         log.error("Unable to get dependents for a patient: {}",patientKey,e);
         throw e;
     } finally {
         // The result set is closed before its statement. The connection belongs to the caller and
         // is not closed here.
         DAOUtil.close(rset);
         DAOUtil.close(pstmt);        
     }
     
     // The list only ever receives DependentDTO instances, so the copy into a typed array matches
     // the cast.
     return (DependentDTO[]) dependents.toArray( new DependentDTO[0] );    
 }

 /***
  * Save a list of dependents to the database for a given patient.
  * Note, this is a bulk update and it replaces any previous records that may have existed for the patient
  * 
  * @param dependentList List of dependents.
  * @param patientKey Patient for which we are saving dependents.
  * @param userDTO user ID
  * @param conn Database connection to use to save the dependents
  * 
  * @return Number of dependents saved
  * @throws KeyGenException If unable to generate a dependent key.
  * 
  */
  public static int save( ArrayList dependentList, long patientKey, UserDTO userDTO, Connection conn ) throws KeyGenException {

       PreparedStatement insertPstmt = null;
       PreparedStatement deletePstmt = null;
       PreparedStatement pstmt = null;
       ResultSet rset = null;

       int insertedDependents = 0;

       try {

          DependentDTO curDependent = null;

          //
          // Clear out any dependents that may already exist for this patient.
          deletePstmt = conn.prepareStatement(patientDependentDeleteAll);
          // The delete runs before any insert so the new list replaces the old one rather than
          // adding to it. An empty list leaves the patient with no dependents. Nothing here
          // commits, so whether the delete and inserts stand together depends on the caller's
          // connection.
          deletePstmt.setLong(1, patientKey);
          deletePstmt.executeUpdate();

          // Next, go through all of the dependents and add them.
         for (Iterator it = dependentList.iterator(); it.hasNext();) {

            long curDependentKey = 0;

            curDependent = (DependentDTO) it.next();

             // The insert is prepared once and reused for every dependent. An empty list never
             // prepares it.
             if (insertPstmt == null ) {
                 insertPstmt = conn.prepareStatement(patientDependentsInsert);
             }

             // Each dependent gets a fresh key from the sequence, one database round trip per
             // dependent. Any key already on the DTO is not used.
             curDependentKey = DAOUtil.getNextKey(conn,DEPENDENTS_KEY_SEQUENCE_NAME);

             insertPstmt.setLong(1, curDependentKey);
             insertPstmt.setLong(2, patientKey);
             insertPstmt.setString(3, curDependent.getPersonInfo().getFirstName());
             insertPstmt.setString(4, curDependent.getPersonInfo().getMiddleName());
             insertPstmt.setString(5, curDependent.getPersonInfo().getLastName());
             insertedDependents++;
             insertPstmt.executeUpdate();
           }
       } catch(SQLException e) {
           log.error("Unable to save patient dependents.",e);
           throw new RuntimeException("Unable to save patient dependents.", e);
       } finally {

         DAOUtil.close(rset);
         DAOUtil.close(insertPstmt);
         DAOUtil.close(deletePstmt);
         DAOUtil.close(pstmt);
       }
         return insertedDependents;
   }

}
