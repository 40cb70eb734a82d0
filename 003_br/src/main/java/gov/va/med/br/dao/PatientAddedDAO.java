/*
 * Maintains the link between a patient and the patient_division row of the institution where the
 * patient was added. It reads through PATIENT_ADDED_VIEW and writes the patient_added table. Apart
 * from getConnection, each operation works on a connection passed in by the caller, closes only
 * its own statements and result sets, and leaves the connection open. Failures are turned into
 * DAO-specific exceptions that wrap the cause. save resolves the division key through
 * PatientDivisionDAO before choosing between update and insert.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.PatientAddedDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PatientAddedDAO extends BaseDAO {

	private static final Logger log = LogManager.getLogger(PatientAddedDAO.class);
	
	/**
	 * answering the question 'is this patient added at this institution?'
	 */
	private static final String getPatientAdded =
			"SELECT PATIENT_KEY, INSTITUTION_KEY FROM PATIENT_ADDED_VIEW  WHERE patient_key = ?";
	
	/**
	 * answering the question 'is this patient at this institution?'
	 */
	private static final String getInstitutionKey =
			"SELECT institution_key FROM patient_division WHERE patient_key = ?";
	
	/**
	 * patient_added removal
	 */
	private static final String removePatientAdded =
			"DELETE FROM patient_added WHERE patient_key = ?";
	
	private static final String insertPatientAdded =
			"INSERT INTO patient_added (patient_key, patient_division_key )VALUES ( ?,? )";
	
	private static final String updatePatientAdded =
			"UPDATE patient_added set patient_division_key = ? WHERE patient_key = ? ";
	
	private static final String patientAddedQuery =
			"select patient_key, patient_division_key from patient_added where patient_key = ?";

	/**
	 * Returns a fresh connection from DBFactory that the caller must close. A null connection and
	 * any exception from the factory are both logged and rethrown as a DAOConnectionException
	 * carrying the cause, so callers never receive null.
	 */
	@Override
	public Connection getConnection() throws DAOConnectionException {
		
		String func = "PatientAddedDAO.getConnection";
		
		try {
			Connection conn = DBFactory.getDBConnection();
			
			if( conn == null ){
				throw new DAOConnectionException( "Connection was null." );
			}
			
			return conn;
			
		} catch( Exception e ) {
			log.error( "Unable to get a database connection.", e );
			throw new DAOConnectionException( "Unable to get a connection to the database.", e );
		} 
			
	}
	
	@Override
	public BaseDTO[] getAll( long patientKey, UserDTO user, Connection conn) throws DAORetrievalException {
		
		String func = "PatientAddedDAO.getAll";
		
		log.error("is not yet implemented.");
		return new PatientAddedDTO[0];
	}

	/**
	 * Looks the patient up in PATIENT_ADDED_VIEW and returns null when the patient has no row. If
	 * several rows match, only the first one read is used. The INSTITUTION_KEY column is read as a
	 * string and resolved to a full InstitutionDTO through InstitutionDAO.
	 */
	@Override
	public BaseDTO get( long patientKey, UserDTO user, Connection conn) throws DAORetrievalException {

		String func = "PatientAddedDAO.get";
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		PatientAddedDTO patientAddedDTO = null;
		
		try {
			pstmt = conn.prepareStatement( getPatientAdded );
			pstmt.setLong( 1, patientKey );
			
			log.debug( "Query = {} (patientKey = {})", getPatientAdded, patientKey );
			rset = pstmt.executeQuery();
			
			if( rset.next() ){
				
				InstitutionDTO institutionDTO = InstitutionDAO.getInstitutionByKey( rset.getString( "INSTITUTION_KEY" ) );
				patientAddedDTO = new PatientAddedDTO(
						rset.getLong( "PATIENT_KEY" ),
						institutionDTO );
			}
			
		} catch( Exception e ) {
			// Any exception ends here, including one thrown by the institution lookup, and is
			// rethrown as a DAORetrievalException naming the patient.
			log.error( "Error getting patient added record for patient: {}", patientKey, e );
			throw new DAORetrievalException( "Unable to get patient added record for patient: " + patientKey, e );
		} finally {
			DAOUtil.close(rset);
			DAOUtil.close(pstmt);
		}
		
		return patientAddedDTO;
	}

	/**
	 * This method is not implemented for this DAO.
	 */
	@Override
	public BaseDTO[] search( BaseDTO patientAddedSearchCriteria, UserDTO user, Connection conn) throws DAORetrievalException {
		log.error("is not yet implemented.");
		return new PatientAddedDTO[0];
	}
	
	/**
	 * Removes (i.e. deletes) the PATIENT_ADDED record.
	 * 
	 * @param patientKey
	 * @param user
	 * @param conn
	 * @return number of records removed
	 * @throws DAORemovalException
	 */
	@Override
	public int remove( long patientKey, UserDTO user, Connection conn ) throws DAORemovalException {
		
		String func = "PatientAddedDAO.remove";
		PreparedStatement patientAddedStmt = null;
		ResultSet rset = null;
		int recordsRemoved = -1;

		try {
            patientAddedStmt = conn.prepareStatement( removePatientAdded );
			patientAddedStmt.setLong( 1, patientKey);
			
			log.debug( "About to run query -> {} (patientKey={})", removePatientAdded, patientKey );
			// executeUpdate gives the number of deleted rows, so a patient with no patient_added
			// row yields 0; on an SQLException the method throws instead of returning.
			recordsRemoved = patientAddedStmt.executeUpdate();
			log.debug( "end patientAddedStmt.executeUpdate()" );
			
		} catch (SQLException e) {
			log.error( "Unable to remove PATIENT_ADDED record.", e );
			throw new DAORemovalException( "Unable to remove PATIENT_ADDED record.", e );
		} finally {
			DAOUtil.close(rset);
			DAOUtil.close(patientAddedStmt);
		}
		return recordsRemoved;
	}
	
	/**
	 * If a record for patientKey exists in PATIENT_ADDED, updates it with the passed-in Institution.
	 * If no record for patientKey exists in PATIENT_ADDED, inserts a new one for the passed-in Institution.
	 * 
	 * @param patientAddedBase
	 */
	@Override
	public long save(BaseDTO patientAddedBase, UserDTO user, Connection conn) throws DAOUpdateException{
		
		// Keeps one patient_added row per patient: an existing row has its division key replaced,
		// otherwise a new row is inserted. The patient key is returned when the write affected a
		// row, and 0 otherwise. For example, saving patient 42 at an institution whose division
		// row has key 7 either updates 42's row to 7 or inserts (42, 7), and returns 42 in both
		// cases.
		PreparedStatement pstmt = null;
		PreparedStatement pstmtUpdateOrInsert = null;
		ResultSet rset = null;
		long key = 0L;
		
		try {
			// A DTO of any other type fails this cast and is reported as a DAOUpdateException.
			PatientAddedDTO patientAdded = (PatientAddedDTO) patientAddedBase;
			long patientKey = patientAdded.getPatientKey();
			Long institutionKey = patientAdded.getInstitution().getId();
			// Filled in next by PatientDivisionDAO.getKey. If that lookup throws
			// DAOPatientDivisionKeyRetrievalException, the save stops as a DAOUpdateException
			// before patient_added is read.
			long patientDivisionKey = 0l;
			
			// get the PatientDivisionKey
			patientDivisionKey = PatientDivisionDAO.getKey( patientKey, institutionKey );
			
			pstmt = conn.prepareStatement( patientAddedQuery );
			pstmt.setLong( 1, patientKey );
			
			log.debug( "Query = {} (patientKey={})", patientAddedQuery, patientKey );
			
			rset = pstmt.executeQuery();
			
			// Existence is checked against the patient_added table itself, not the view. Any
			// returned row selects the update branch.
			if( rset.next() ){ // update
				pstmtUpdateOrInsert = conn.prepareStatement( updatePatientAdded );
				pstmtUpdateOrInsert.setLong( 1, patientDivisionKey );
				pstmtUpdateOrInsert.setLong( 2, patientKey);
				
				log.debug( "About to run update -> {} (patientKey={} patientDivisionKey={})", updatePatientAdded, patientKey, patientDivisionKey );
				
				if( pstmtUpdateOrInsert.executeUpdate() > 0 ) {
					key = patientKey;
				}
				
				log.debug( "end pstmtUpdateOrInsert.executeUpdate()" );
				
			} else { // insert
				
				pstmtUpdateOrInsert = conn.prepareStatement( insertPatientAdded );
				pstmtUpdateOrInsert.setLong( 1, patientKey );
				pstmtUpdateOrInsert.setLong( 2, patientDivisionKey );

				log.debug( "About to run insert -> {} (patientKey={} patientDivisionKey={})", insertPatientAdded, patientKey, patientDivisionKey );
				
				if( pstmtUpdateOrInsert.executeUpdate() > 0 ) {
					key = patientKey;
				}
				
				log.debug( "end pstmtUpdateOrInsert.executeUpdate()" );			
			}
			
		} catch( ClassCastException e ){
			throw new DAOUpdateException( "DTO passed into the save method must be of type PatientAddedDTO.", e );
		} catch( DAOPatientDivisionKeyRetrievalException e ){
			throw new DAOUpdateException( "Unable to get child patient_division record key.", e );
		} catch( SQLException e ){
			throw new DAOUpdateException( "Unable to save patient_added record.", e );
		} finally {
			// Closing both statements here covers whichever branch ran; the caller's connection is
			// left open.
			DAOUtil.close( rset );
			DAOUtil.close( pstmt );
			DAOUtil.close( pstmtUpdateOrInsert );
		}
		
		return key;
	}

}
