package gov.va.med.br.dao;

import gov.va.med.br.bo.NotesBO;
import gov.va.med.br.dto.NotesDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * NotesDAO is responsible for inserting/updating/fetching NOTES
 */
public class NotesDAO {
	
	/**
	 * Sequence that DAOUtil.getNextKey reads to get the key for each newly inserted note.
	 */
	public static final String NOTES_KEY_SEQUENCE_NAME = "PATIENT_NOTES_SEQ";

	private static final Logger log = LogManager.getLogger( NotesDAO.class );

	/**
	 * This is an inner join, so a note whose note_type_key has no row in note_types is not
	 * returned. Columns are later read by name, including note_type_name from note_types.
	 */
	public static final String getNotesForPatientKey = 
			"SELECT * FROM patient_notes pn JOIN note_types nt ON pn.note_type_key = nt.note_type_key " +
			"WHERE pn.patient_key = ?";

	public static final String insertNotesSql =
			"INSERT INTO patient_notes ( patient_notes_key, patient_key, note_type_key, note_date, note_text ) " +
			"VALUES ( ?, ?, ?, ?, ? )";

	public static final String updateNotesSql =
			"UPDATE patient_notes SET patient_key = ?, note_type_key = ?, note_date = ?, note_text = ? " +
			"WHERE patient_notes_key = ?";

	/**
	 * Gets the notes for the patient with the specified patientKey
	 * @param patientKey
	 * @return notes array
	 */
	public static NotesDTO[] get( long patientKey, UserDTO userDTO ) throws SQLException, DAOConnectionException {
		// Get a connection
		try ( Connection conn = DBFactory.getDBConnection() ){
			// The connection opened above is closed by try-with-resources whether this returns or
			// throws.
			NotesDTO[] notesDTO = get( conn, patientKey, userDTO );
			
			return notesDTO;
		} catch( DAOConnectionException e ) {
			log.error( "Unable to get a database connection.", e );
			throw e;
		}
	}
	
	/**
	 * Gets the notes for the patient with the specified patientKey
	 * @param patientKey
	 * @return notes array
	 */
	public static NotesDTO[] get( Connection conn, long patientKey, UserDTO userDTO ) throws SQLException {

		String func = "NotesDAO.get";
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		ArrayList notes = new ArrayList();
		
		try{
			// The caller owns conn. Only the statement and result set are closed here.
			pstmt = conn.prepareStatement( getNotesForPatientKey ); 
			pstmt.setLong( 1, patientKey );
			
			log.debug( "Query = {} patientKey ={}", getNotesForPatientKey, patientKey );
			rset = pstmt.executeQuery();
			
			if( rset == null ){
				return new NotesDTO[0];
			}
			
			while( rset.next() ){
				// getDate returns null for a SQL NULL note_date, so such a row throws
				// NullPointerException here rather than SQLException.
				NotesBO bo = new NotesBO( 
						rset.getString( "note_type_name" ), 
						new Date( rset.getDate( "note_date" ).getTime() ), 
						rset.getString( "note_text" ) );
				
				NotesDTO dto = new NotesDTO( 
						rset.getLong( "patient_notes_key" ),
						rset.getLong( "note_type_key" ), 
						bo );
				
				notes.add( dto );
			}
		} catch( SQLException e ) {
			log.error( "Error getting patient notes." );
			throw e;
		} finally {
			DAOUtil.close(rset);
			DAOUtil.close(pstmt);
		}
		log.debug( "returning note count: {}", notes.size() );
		// When the patient has no notes this is an empty array, never null.
		return (NotesDTO[]) notes.toArray( new NotesDTO[0] );
	}
	
	/**
	 * Inserts/updates passed-in NotesDTO record
	 * @param note
	 * @param userDTO
	 * @return 1 if a new record was inserted, 0 if an existing one was updated
	 * @throws SQLException
	 */
	public static int save( NotesDTO note, UserDTO userDTO ) throws DAOConnectionException, KeyGenException, SQLException {
		// The connection is opened outside the try but is closed in finally on both success and
		// failure.
		Connection conn = DBFactory.getDBConnection();
		int result = 0;
		try {
			result = save( note, userDTO, conn );
		} catch( SQLException | KeyGenException e ) {
			throw e;
		} finally {
			DAOUtil.closeConnection( conn );
		}
		return result;
	}
	
	/**
	 * Inserts/updates passed-in NotesDTO record
	 * @param note
	 * @param userDTO
	 * @return 1 if a new record was inserted, 0 if an existing one was updated
	 * @throws SQLException
	 */
	public static int save( NotesDTO note, UserDTO userDTO, Connection conn ) throws SQLException, KeyGenException {

		String func = "NotesDAO.save";
		PreparedStatement updatePstmt = null;
		PreparedStatement insertPstmt = null;
		PreparedStatement pstmt = null;
		int notesInserted = 0;

		try {
			// A key above zero updates that row. Zero or a negative key inserts a new row with a
			// sequence key.
			long noteKey = note.getNotesKey();
			String noteText = note.getNotes().getText();
			
			if( noteText == null ){ noteText = ""; } 
			
			if( noteKey > 0 ){  // update

				updatePstmt = conn.prepareStatement( updateNotesSql );
				pstmt = updatePstmt;

				pstmt.setLong(   1, note.getPatientKey() );
				pstmt.setLong(   2, note.getNoteTypeKey() );
				// getNotes().getDate() must be non-null, or this throws NullPointerException,
				// which the generic catch below logs and rethrows.
				pstmt.setDate(   3, new java.sql.Date( note.getNotes().getDate().getTime() ) );
				pstmt.setString( 4, noteText );
				pstmt.setLong(   5, noteKey );
				
				
			} else { // insert
				insertPstmt = conn.prepareStatement( insertNotesSql );
				pstmt = insertPstmt;
				
				// The key is drawn only on the insert path. It is not set back on note, so the
				// caller sees only the 1/0 result.
				noteKey = DAOUtil.getNextKey( conn, NOTES_KEY_SEQUENCE_NAME );
				pstmt.setLong(   1, noteKey );
				pstmt.setLong(   2, note.getPatientKey() );
				pstmt.setLong(   3, note.getNoteTypeKey() );
				pstmt.setDate(   4, new java.sql.Date( note.getNotes().getDate().getTime() ) );
				pstmt.setString( 5, noteText );
				
				// Only inserts are counted, so an update returns 0 even if no row had that key.
				notesInserted++;
			}
			
			pstmt.executeUpdate();
		} catch( SQLException e ){
			log.error( "Unable to save notes.", e);
			throw e;
		} catch( KeyGenException e ) {
			log.error( e.getMessage() );
			throw e;
		} catch( Exception e ) {
			log.error( "Unable to save notes.", e );
			throw e;
		} finally {
			DAOUtil.close(pstmt);
			DAOUtil.close(updatePstmt);
			DAOUtil.close(insertPstmt);
		}
		return notesInserted;
	}
	
	/**
	 * Method will call the overloaded save method for each record in notes array
	 * 
	 * @param notes - array of NotesDTO objects
	 * @param userDTO
	 * @return long[] the result of the single record save for each note (1 if inserted, 0 if updated)
	 * @throws SQLException
	 */
	public static long[] save( NotesDTO[] notes, UserDTO userDTO, Connection conn ) throws SQLException, KeyGenException {
		
		String func = "NotesDAO.save";
		// Each slot holds the single-note result in the order of notes. For example, {new note,
		// existing note} gives {1, 0}. A failure stops the loop, and earlier saves on conn are not
		// undone here.
		long[] primaryKeys = new long[notes.length];
		
        // for each notes record, call the single record "save" method
        for( int i=0; i<notes.length; i++ ){   
            // Call DAO insert/update passing in notes[i]
            NotesDTO curNotes = notes[i];
            
            long key = save( curNotes, userDTO, conn );
            
            primaryKeys[i] = key;
        }
        return primaryKeys;
    }		
	

}
