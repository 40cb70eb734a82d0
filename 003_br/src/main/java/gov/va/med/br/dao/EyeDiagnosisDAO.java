package gov.va.med.br.dao;

import gov.va.med.br.bo.EyeDiagnosisListBO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static helpers that read, delete and rewrite the eye_diagnosis rows of a single patient.
 */
public  class EyeDiagnosisDAO {
	private final static Logger log = LogManager.getLogger( EyeDiagnosisDAO.class );

	// 'get' query uses valid_codes table to populate code_type, code, and description
	private static final String eyeDiagnosisTableSelectOnePatient = "SELECT vision_loss_cause, code_type, code, description "
			+ " FROM eye_diagnosis e left join valid_codes v on e.vision_loss_cause = v.valid_code_key"
			+ " WHERE e.patient_key = ? ORDER BY diagnosis_order asc";

/**
 * The seven placeholders are bound in this column order by save, so a column change here must be
 * matched there.
 */
private static final String eyeDiagnosisTableInsert =
					"INSERT INTO EYE_DIAGNOSIS ("
					  + " PATIENT_KEY,"
                      + " VISION_LOSS_CAUSE,"
					  + " DIAGNOSIS_ORDER,"
                      + " CREATED_BY,"
                      + " CREATED_DATE,"
                      + " MODIFIED_BY,"
                      + " MODIFIED_DATE"
                      + " ) VALUES ( ?,?,?,?,?,?,? )";
 
private static final String removeAllDiagnoses = "DELETE FROM eye_diagnosis WHERE patient_key = ?";
    
	/**
	 * Select a list of Eye Diagnoses by the patient database key
	 * @param patientKey patient key
	 * @return EyeDiagnosisListBO with values from eye_diagnosis database table
	 * @throws DAOConnectionException Unable to obtain a database connection
	 * @throws SQLException Error while using the database connection
	 */
	public static EyeDiagnosisListBO get( long patientKey )
			throws DAOConnectionException, SQLException
	{
		EyeDiagnosisListBO bo = null;

		// The connection opened here is closed when this block exits, after the list has been
		// read.
		try (Connection conn = DBFactory.getDBConnection();) {
			bo = get( conn, patientKey );
		} catch (DAOConnectionException ex)  {
			log.error("Exception getting connection.", ex );
			throw ex;
		} catch (Exception ex) {
			log.error("exception getting eyediagnosis list.", ex );
			throw ex;
		} 

		return bo;
	}
	/**
	 * Return a list of database eye diagnosis records for a patient.
	 * 
	 * @param con Connection to a database (may create a new one with DBFactory if db connection is closed)
	 * @param patientKey patient key 
	 * @return a list of eye diagnoses
	 * @throws DAOConnectionException unable to obtain a database connection
	 */
	public static EyeDiagnosisListBO get( Connection con, long patientKey )
			throws DAOConnectionException
	{
		// SQLExceptions are logged and not rethrown here, so callers get null instead of an
		// exception on a database error.
		ArrayList<CodeDTO> list = new ArrayList<>();
		EyeDiagnosisListBO bo = null;
		Connection conn = con;
		try {
			// When the given connection is already closed, a fresh one is taken from DBFactory for
			// this query.
			if (conn.isClosed()) {
				conn = DBFactory.getDBConnection();
			}

			try (Connection owned = (conn != con) ? conn : null;
					PreparedStatement pstmt = conn.prepareStatement(eyeDiagnosisTableSelectOnePatient);) {
				pstmt.setLong( 1, patientKey );
				log.debug( "Query = {}", eyeDiagnosisTableSelectOnePatient );
				try ( ResultSet rset = pstmt.executeQuery(); ) {
					while ( rset.next() ) {
						CodeDTO code = new CodeDTO(
										rset.getLong(1),
										rset.getString(2),
										rset.getString(3),
										rset.getString(4) );
						list.add( code );
					}
					// No rows gives an empty list object rather than null; null is left only when
					// a SQLException was caught.
					if ( list.size() < 1 ) {
						bo = new EyeDiagnosisListBO();
					}
					else {
						// toArray keeps list order, so the codes stay sorted by diagnosis_order
						// ascending.
						CodeDTO[] codes = new CodeDTO[ list.size() ];
						codes = list.toArray( codes );
						bo = new EyeDiagnosisListBO( codes );
					}
				}
			} catch (SQLException ex) {
				log.error("Unable to get eye diagnosis list.", ex );
			} 
		} catch (SQLException ex) {
			log.error("Unable to get eye diagnosis list connection.", ex );
		} 

		return bo;
	}
	
/**
 * Remove all eye diagnoses for a single patient from the database.
 * 
 * @param patientKey patient key id
 * @param userDTO User that is performing the delete
 * @return number of records deleted
 * @throws DAOConnectionException unable to obtain a database connection
 * @throws SQLException Error while using the database connection
 */
public static int remove( long patientKey, UserDTO userDTO) throws DAOConnectionException, SQLException
{
	String query = "DELETE FROM EYE_DIAGNOSIS WHERE PATIENT_KEY = "+ patientKey;

	int count = 0;
    try ( Connection conn = DBFactory.getDBConnection(); ) {
            // The statement is closed in the finally even when executeUpdate throws; the
            // connection is closed by the try-with-resources.
            Statement stmt = conn.createStatement();
            try {
	            count = stmt.executeUpdate( query );
            } finally {
				if (stmt != null) {
					stmt.close();
				}
            }

    } catch (SQLException ex) {
        log.error("Error removing eye diagnosis, patient: " + patientKey );
        throw ex;
    } 
    return count;
	}

/**
 * Replaces the patient's diagnoses: existing rows are deleted through Conn, then one row is
 * inserted per usable entry.
 */
public static void save(EyeDiagnosisListBO eyeDiagnosisList, long patientKey, UserDTO userDTO, Connection Conn ) throws DAOConnectionException, SQLException {
    
	CodeDTO[] eyeDiagnoses =  eyeDiagnosisList.getEyeDiagnosisList();

    //first remove any existing causes of vision impairment
    
		try ( PreparedStatement ps_removeAllDiagnoses = Conn.prepareStatement( removeAllDiagnoses )) {
			int i = 1; 
		    ps_removeAllDiagnoses.setLong(i, patientKey);
		    ps_removeAllDiagnoses.executeUpdate(); 


			// Null entries and entries with key 0 are skipped without shifting later positions.
			for(int pos = 0; pos < eyeDiagnoses.length; pos++)
			{
				if( eyeDiagnoses[pos] == null)
				{
					continue;
				}
				if (eyeDiagnoses[pos].getKey() == 0) {
					//diagnoses with a key of 0 are skipped; a warning is logged
					//unless the entry is at position 1.
					if (pos != 1) {				
						log.warn( "Skipping an eye diagnosis while saving to the database since its key is 0 (not a valid key)." );
					}
					continue;
				}
				
				try ( PreparedStatement ps_visionLoss = Conn.prepareStatement( eyeDiagnosisTableInsert ) ) {
								i = 1;
								ps_visionLoss.setLong( i++, patientKey );
								ps_visionLoss.setLong( i++, eyeDiagnoses[pos].getKey() );
								// DIAGNOSIS_ORDER is the array index, so skipped entries leave
								// gaps; entries at 0 and 2 are stored with orders 0 and 2.
								ps_visionLoss.setInt( i++, pos );
								ps_visionLoss.setLong( i++, userDTO.getUserKey() );
								// Created and modified times come from two clock reads and can
								// differ by a millisecond.
								ps_visionLoss.setTimestamp( i++, new Timestamp( System.currentTimeMillis() ) );
								ps_visionLoss.setLong( i++, userDTO.getUserKey() );
								ps_visionLoss.setTimestamp( i, new Timestamp( System.currentTimeMillis() ) );
                                ps_visionLoss.executeUpdate();
				}
			}
		} catch (SQLException ex) {			
			log.error( "Unable to save eye diagnosis list." );
			throw ex;
		}  
	return;
	}
}
