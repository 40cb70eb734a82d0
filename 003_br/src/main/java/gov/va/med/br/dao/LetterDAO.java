package gov.va.med.br.dao;

import gov.va.med.br.bo.AddressBO;
import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.LetterDTO;
import gov.va.med.br.dto.PatientSearchResultDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads and writes rows of the LETTERS table, and merges letter text with patient data to produce
 * printable pages.
 */
public class LetterDAO {
	
	// log4j Logger
	private static final Logger log = LogManager.getLogger(LetterDAO.class);

	/**
	 * The inner join drops letters whose INSTITUTION_CODE has no matching row in INSTITUTION_VIEW.
	 */
	private static final String baseQuery = 
		"SELECT L.LETTER_KEY, L.INSTITUTION_CODE, L.LETTER_NAME, L.LETTER_TEXT, L.CREATED_BY, L.CREATED_DATE, L.MODIFIED_BY, " +
		"L.MODIFIED_DATE FROM LETTERS L JOIN INSTITUTION_VIEW IV ON L.INSTITUTION_CODE = IV.ID ";

	private static final String letterKeyQuery = 
		baseQuery + "WHERE L.LETTER_KEY = ? ";

	private static final String letterInstitutionQuery = 
		baseQuery + "WHERE L.INSTITUTION_CODE IN ( ";

	private static final String orderByInstitutionAndLetterName =
		" ORDER BY INSTITUTION_CODE, LETTER_NAME ";

	private static final String letterInsert =
			"INSERT INTO LETTERS ( LETTER_KEY, INSTITUTION_CODE, LETTER_NAME, LETTER_TEXT, CREATED_BY, CREATED_DATE, " + 
			"MODIFIED_BY, MODIFIED_DATE ) VALUES ( ?,?,?,?,?,?,?,? )";
	
	private static final String letterUpdate =
			"UPDATE LETTERS SET INSTITUTION_CODE = ?, LETTER_NAME = ?, LETTER_TEXT = ?, MODIFIED_BY = ?, MODIFIED_DATE  = ? " +
			"WHERE LETTER_KEY             = ?";
	
	public Connection getConnection() throws DAOConnectionException {
		Connection conn;
		try {
			conn = DBFactory.getDBConnection();
			// Thrown inside the try, so the catch below wraps it; callers always see the "Unable
			// to get a connection" message with this one as the cause.
			if (conn == null) { throw new DAOConnectionException("Connection was null."); }
		} catch (Exception e) {
			log.error("Unable to get a database connection.", e);
			throw new DAOConnectionException("Unable to get a connection to the database.", e);
		}
		return conn;
	}
	

	/**
	 * Gets all letter records (LetterDTOs) for the provided institutions.
	 * 
	 * @param institutions The institutions for which to return letters
	 * @param user The user making the request
	 * @return An array of LetterDTOs
	 * @throws DAORetrievalException if there is a problem executing the query
	 */
	public BaseDTO[] getAll(InstitutionDTO[] institutions, UserDTO user) throws DAORetrievalException {
		String func = "LetterDAO.getAll";
		PreparedStatement stmt = null;
		ResultSet rset = null;
		LetterDTO[] letters = new LetterDTO[0];
		StringBuffer query = new StringBuffer(letterInstitutionQuery);
		Connection conn = null;
		if (institutions == null || institutions.length == 0) { return letters; }
		try {
			// Builds one placeholder per institution; three institutions give "IN (  ?,  ?,  ? )"
			// followed by the ordering clause.
			if (institutions != null && institutions.length > 0) {
				for (int j=0; j<institutions.length; j++) {
					query.append(" ?");
					if (j < institutions.length - 1) { query.append(", "); }
				}
				query.append(" )  ORDER BY INSTITUTION_CODE, LETTER_NAME ");
			}
			conn = this.getConnection();
			stmt = conn.prepareStatement(query.toString());
			if (institutions != null) {
				for (int j=0; j<institutions.length; j++) {
					// Positions start at 1 and follow the order the placeholders were appended.
					// Institution keys are bound as strings.
					stmt.setString(j + 1, institutions[j].getKeyString());
				}
			}
			log.debug("executing query= {}", query);
			rset = stmt.executeQuery();
			letters = populateDTOsFromResultset(rset);
		}catch (DAOConnectionException e) {
			log.error("Error getting connection",e);
			throw new DAORetrievalException("Unable to retrieve letters", e);			
		}catch (SQLException e) {
			log.error("Error getting letters",e);
			throw new DAORetrievalException("Unable to retrieve letters", e);
		} catch (Exception e) {
			log.error("Error getting letters",e);
			throw new DAORetrievalException("Unable to retrieve letters", e);
		}finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(stmt);
			DAOUtil.closeConnection(conn);
		}
		return letters;
	}
	
	/**
	 * Gets an individual letter from the database.
	 * 
	 * @param letterKey The key of the letter to return.
	 * @param userDTO The user making the request.
	 * @return A LetterDTO with the information about the requested letter.
	 * @throws DAORetrievalException if this particular letter cannot be retrieved.
	 */
	public BaseDTO get(long letterKey, UserDTO userDTO) throws DAORetrievalException {
		String func = "LetterDAO.get";
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		LetterDTO letterDTO = new LetterDTO();
		try {
			conn = this.getConnection();
			pstmt = conn.prepareStatement(letterKeyQuery);
			pstmt.setLong(1, letterKey);
			log.debug("Query = {} (letterKey = {})", letterKeyQuery, letterKey);
			rset = pstmt.executeQuery();
			
			LetterDTO[] letters = populateDTOsFromResultset(rset);
			// If no row matches, the empty LetterDTO created above is returned rather than null.
			// More than one row for a key is treated as an error.
			if (letters != null && letters.length == 1) { letterDTO = letters[0]; }
			else if (letters != null && letters.length > 1) {
				log.error("More than one letter found with key: {}", letterKey);
				throw new DAORetrievalException("More than one letter found with key: " + letterKey);
			} else { 
				log.debug("No letters found for this key = {}", letterKey);
			}
			
		} catch (DAOConnectionException de) {
			log.error("Error getting connection",de);
			throw new DAORetrievalException("Unable to retrieve letter", de);
		} catch (SQLException se) {
			log.error("Error getting letter",se);
			throw new DAORetrievalException("Unable to retrieve letter", se);
		} catch (Exception e) {
			log.error("Error getting letter",e);
			throw new DAORetrievalException("Unable to retrieve letter", e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return letterDTO;
	}
	
	public BaseDTO[] search(BaseDTO letterBase, UserDTO user) throws DAORetrievalException {
		log.error("LetterDAO.search is not yet implemented.");
		return new LetterDTO[0];
	}
	
	/**
	 * Iterates through a ResultSet creating a LetterDTO for each record.
	 * 
	 * @param rset The result set to iterate through.
	 * @return An array of LetterDTO objects that represent the data in the result set.
	 * @throws SQLException
	 */
	private LetterDTO[] populateDTOsFromResultset(ResultSet rset) throws SQLException {
		ArrayList letterDTOs = new ArrayList();
		while (rset.next()) {
			// Each row's institution is looked up by its code. A NULL created_date or
			// modified_date makes getTime throw NullPointerException.
			LetterDTO currentLetterDTO = new LetterDTO(rset.getLong("LETTER_KEY"), 
										   InstitutionDAO.getInstitutionByKey(rset.getString("INSTITUTION_CODE")), 
									       rset.getString("LETTER_NAME"), 
									       rset.getString("LETTER_TEXT"), 
									       new CreateModifyBO(rset.getString("created_by"), 
									    		   		      new Date(rset.getTimestamp("created_date").getTime()), 
									    		   		      rset.getString("modified_by"),
									    		   		      new Date(rset.getTimestamp("modified_date").getTime()))); 
			letterDTOs.add(currentLetterDTO);
		}
		return (LetterDTO[])letterDTOs.toArray(new LetterDTO[letterDTOs.size()]);
	}
	
	/**
	 * Stubbed method; not yet implemented.
	 */
	public int remove(long letterKey, UserDTO userDTO) throws DAORemovalException {
		log.error("LetterDAO.remove is not yet implemented.");
		return -1;
	}

	/**
	 * Saves a LetterDTO to the database. If the letterBase has a positive letterKey, it will
	 * be treated as a record update.  Otherwise it will be treated as a new insert/add.
	 * 
	 * @param letterBase The LetterDTO to save
	 * @param userDTO The user making the save request
	 * 
	 * @return The new key of the inserted record or the provided key if it was already set (update)
	 * @throws DAOUpdateException if there is a problem with the update.
	 */
	public long save(BaseDTO letterBase, UserDTO userDTO) throws DAOUpdateException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		LetterDTO letter = (LetterDTO)letterBase;
		long primaryKey = 0;
		try {
			conn = this.getConnection();
			// A key above zero means update. Zero or negative means insert under a new key taken
			// from letter_seq, and that key is returned.
			boolean isUpdate = letter.getLetterKey() > 0;
			if (isUpdate) {
				primaryKey = letter.getLetterKey();
				pstmt = conn.prepareStatement(letterUpdate);
				pstmt.setLong(1, letter.getInstitution().getId());
				pstmt.setString(2, letter.getLetterName());
				pstmt.setString(3, letter.getLetterText());
				pstmt.setLong(4, userDTO.getUserKey());
				// An update never touches CREATED_BY or CREATED_DATE; only the modify columns are
				// restamped.
				pstmt.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
				// Parameter 6 binds the WHERE key; positions must follow the placeholder order in
				// letterUpdate.
				pstmt.setLong(6, letter.getLetterKey());
				
			} else {
				primaryKey = DAOUtil.getNextKey(conn, "letter_seq");
			    pstmt = conn.prepareStatement(letterInsert);
				pstmt.setLong(1, primaryKey);
				pstmt.setLong(2,letter.getInstitution().getId());
				pstmt.setString(3, letter.getLetterName());
				pstmt.setString(4, letter.getLetterText());
				pstmt.setLong(5, userDTO.getUserKey());
				pstmt.setTimestamp(6, new Timestamp(System.currentTimeMillis()));
				// On insert the creator is also recorded as modifier. The two timestamps come from
				// separate clock reads, so they can differ slightly.
				pstmt.setLong(7, userDTO.getUserKey());
				pstmt.setTimestamp(8, new Timestamp(System.currentTimeMillis()));
				
			}
			pstmt.executeUpdate();
			log.debug("Letter record updated with key: {}",primaryKey);
		} catch (DAOConnectionException e) {
			log.error("Error getting connection",e);	
			throw new DAOUpdateException("Unable to save letter",e);		
		} catch (SQLException e) {
			log.error("Unable to save letter: key: {} name: {}",letter.getLetterKey(), letter.getLetterName(),e);
			throw new DAOUpdateException("Unable to save letter", e);
		} catch (KeyGenException e) {
			log.error("Unable to save letter because we could not generate a key.");
			throw new DAOUpdateException("Unable to save letter because we could not generate a key.", e);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return primaryKey;
	}
	
	public String[] generateLetters(LetterDTO letterDTO, PatientSearchResultDTO[] patients, UserDTO userDTO) throws DAORetrievalException {
		String[] letterPages = new String[0];
		// Missing letter, blank letter text or no patients yields an empty array; otherwise there
		// is exactly one page per patient, in the same order as patients.
		if (letterDTO != null && !Util.isEmpty(letterDTO.getLetterText()) && patients != null && patients.length > 0) {
			letterPages = new String[patients.length];
			for (int i=0; i<patients.length; i++) {
				PersonBO currentPatient = patients[i].getPatientInfo();
				// A patient without a mailing address gets a fresh AddressBO, so the address
				// getters below still have an object to call.
				AddressBO mailingAddress = new AddressBO();
				if (patients[i].getMailingAddress() != null && patients[i].getMailingAddress().getAddress() != null) {
					mailingAddress = patients[i].getMailingAddress().getAddress();
				}
				// With no default claim number, the token is replaced with an empty string.
				String claimNumber = "";
				if (patients[i].getDefaultClaimNumber() != null) {
					claimNumber = patients[i].getDefaultClaimNumber();
				}
				// Each token is a regex, so the pipes are escaped to match literally; for example
				// "|PatientCity|" in the text becomes the city. Replacement values are quoted so
				// they are inserted literally, and a null value becomes an empty string.
				StringBuffer currentLetter = 
					new StringBuffer(
							letterDTO.getLetterText()
								.replaceAll("\\|PatientLastName\\|", Util.literalReplacement(currentPatient.getLastName()))
								.replaceAll("\\|PatientFirstName\\|", Util.literalReplacement(currentPatient.getFirstName()))
								.replaceAll("\\|PatientMiddleName\\|", Util.literalReplacement(currentPatient.getMiddleName()))
								.replaceAll("\\|PatientNamePrefix\\|", Util.literalReplacement(currentPatient.getPrefix()))
								.replaceAll("\\|PatientNameSuffix\\|", Util.literalReplacement(currentPatient.getSuffix()))
								.replaceAll("\\|PatientSSN\\|", Util.literalReplacement(currentPatient.getSocialSecurityNumberString()))
								.replaceAll("\\|PatientClaimNumber\\|", Util.literalReplacement(claimNumber))
								.replaceAll("\\|PatientAddressLine1\\|", Util.literalReplacement(mailingAddress.getAddressLine1()))
								.replaceAll("\\|PatientAddressLine2\\|", Util.literalReplacement(mailingAddress.getAddressLine2()))
								.replaceAll("\\|PatientAddressLine3\\|", Util.literalReplacement(mailingAddress.getAddressLine3()))
								.replaceAll("\\|PatientCity\\|", Util.literalReplacement(mailingAddress.getCity()))
								.replaceAll("\\|PatientState\\|", Util.literalReplacement(mailingAddress.getState()))
								.replaceAll("\\|PatientZip\\|", Util.literalReplacement(mailingAddress.getZip()))
								.replaceAll("\\|TodaysDate\\|", Util.literalReplacement(Util.getTodaysDateString("MMM d,yyyy")))
					);
				letterPages[i] = currentLetter.toString();
			}	
		}
		return letterPages;
	}
	
	
	
}
