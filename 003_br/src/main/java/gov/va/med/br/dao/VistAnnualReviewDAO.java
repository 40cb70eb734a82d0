/*
 * Reads and writes vist annual review rows for a patient over JDBC and turns each joined row into
 * a VistAnnualReviewDTO. The select strings join the review table to patient_division_view and to
 * three filtered valid_codes subqueries, so status, type and location keys arrive with their code
 * and description. getAll, getLatest and getByDateRange build a query from those strings plus a
 * suffix, and each passes its result set to populateVISTReviewsFromResultset. The static getAll,
 * save and single-connection-free getMaxReviewDate open and close their own connection, while
 * getLatest, getByDateRange and the Connection overload of getMaxReviewDate use the caller's
 * connection and close only their statement and result set.
 */
package gov.va.med.br.dao;

import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.bo.VistAnnualReviewBO;
import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.PatientDivisionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.dto.VistAnnualReviewDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class provides basic database access (i.e. CRUD) operations.
 */
public class VistAnnualReviewDAO {

	/** Use log4j 2 as the logger. */
	private static final Logger   log = LogManager.getLogger(VistAnnualReviewDAO.class);

	/** static string for selecting the vist annual reviews of one patient */
	private static final String vistAnnualReviewTableSelectOnePatient = "SELECT * FROM vist_annual_review var "
			+ "JOIN patient_division_view pd "
			+ "ON var.patient_division_key = pd.patient_division_key "
			+ "LEFT OUTER JOIN (SELECT valid_code_key status_key, code status_code, description status_description FROM valid_codes WHERE code_type = 'vist_annual_review_status') vc_status "
			+ "ON var.status_key = vc_status.status_key "
			+ "LEFT OUTER JOIN (SELECT valid_code_key type_key, code type_code, description type_description FROM valid_codes WHERE code_type = 'vist_annual_review_type') vc_type "
			+ "ON var.type_key = vc_type.type_key "
			+ "LEFT OUTER JOIN (SELECT valid_code_key location_key, code location_code, description location_description FROM valid_codes WHERE code_type = 'vist_annual_review_location') vc_loc "
			+ "ON var.location_key = vc_loc.location_key "
			+ "WHERE pd.patient_key = ? ";

	/**
	 * Same joins as the one-patient query with both review_date bounds inclusive; placeholders are
	 * 1 patient key, 2 start date, 3 end date.
	 */
	private static final String vistAnnualReviewTableSelectOnePatientAndDateRange = "SELECT * FROM vist_annual_review var "
			+ "JOIN patient_division_view pd "
			+ "ON var.patient_division_key = pd.patient_division_key "
			+ "LEFT OUTER JOIN (SELECT valid_code_key status_key, code status_code, description status_description FROM valid_codes WHERE code_type = 'vist_annual_review_status') vc_status "
			+ "ON var.status_key = vc_status.status_key "
			+ "LEFT OUTER JOIN (SELECT valid_code_key type_key, code type_code, description type_description FROM valid_codes WHERE code_type = 'vist_annual_review_type') vc_type "
			+ "ON var.type_key = vc_type.type_key "
			+ "LEFT OUTER JOIN (SELECT valid_code_key location_key, code location_code, description location_description FROM valid_codes WHERE code_type = 'vist_annual_review_location') vc_loc "
			+ "ON var.location_key = vc_loc.location_key "
			+ "WHERE pd.patient_key = ? "
			+ " AND var.REVIEW_DATE >= ? AND var.REVIEW_DATE <= ? ";
	
	/**
	 * Appended to the one-patient query, this suffix brings its own patient key placeholder, so
	 * the combined query takes the patient key twice; every review on the patient's newest date
	 * matches, so more than one row can come back.
	 */
	private static final String andMaxReviewDate = " AND var.review_date = (SELECT MAX(var.review_date) FROM vist_annual_review var JOIN patient_division pd ON var.patient_division_key = pd.patient_division_key WHERE pd.patient_key = ?)";
	
	/**
	 * Appended after the WHERE conditions, so it must be the last suffix; rows come back newest
	 * first.
	 */
	private static final String orderByReviewDate = " ORDER BY var.review_date DESC ";
	
	/**
	 * An aggregate without GROUP BY returns one row even when the patient has no reviews, in which
	 * case max_date is null.
	 */
	private static final String maxVISTReviewDateForPatient = "SELECT MAX(var.review_date) AS max_date FROM vist_annual_review var JOIN patient_division pd ON var.patient_division_key = pd.patient_division_key WHERE pd.patient_key = ? ";

	/** static string for inserting a new record into vist annual review */
	private static final String vistAnnualReviewTableInsert = "INSERT INTO vist_annual_review ( vist_annual_review_key, patient_division_key, review_date, status_key, type_key, location_key, eligibility_on_review_date, created_by, created_date, modified_by, modified_date ) VALUES ( ?,?,?,?,?,?,?,?,?,?,? )";

	/** static string for updating an existing record in vist annual review */
	private static final String vistAnnualReviewTableUpdate = "UPDATE vist_annual_review SET patient_division_key       = ?, review_date                = ?, status_key                 = ?, type_key                   = ?, location_key               = ?, eligibility_on_review_date = ?, modified_by                = ?, modified_date              = ? WHERE vist_annual_review_key   = ?";

	/**
	 * Construct a new VistAnnualReviewDAO object.
	 */
	public VistAnnualReviewDAO()
	{
		super();
	}

	/**
	 * Retrieve a connection from the pool.
	 * @return the database connection.
	 * @throws DAOConnectionException
	 */
	public static Connection getConnection() throws DAOConnectionException {
		Connection conn = null;
		
		try {
			conn = DBFactory.getDBConnection();
			// The exception thrown here is caught by the catch below, logged and wrapped in a
			// second DAOConnectionException, so callers get the same exception type whether the
			// factory failed or returned null.
			if (conn == null) {				
				throw new DAOConnectionException("VistAnnualReviewDAO.getConnection Connection was null.");
			}
		}
		catch (Exception e) {
			log.error("Unable to get a database connection.", e);
			throw new DAOConnectionException("Unable to get a connection to the database.", e);
		}
		
		return conn;
	}
	
	/**
	 * Search by example.
	 * @param baseDTO The example object to search from.
	 * @param userDTO The user object.
	 * @param conn The connection.
	 * @return The resulting object list based on the search result.
	 * @throws DAORetrievalException
	 */
	public BaseDTO[] search(BaseDTO baseDTO, UserDTO userDTO, Connection conn)
		throws DAORetrievalException
	{
		String func = "VistAnnualReviewDAO.search";
		throw new DAORetrievalException(func + " has not yet been implemented.");
		// TODO Implement search.
	}
    
	/**
	 * Get.
	 * @param vistAnnualReviewKey
	 * @param userDTO
	 * @param conn
	 * @return
	 * @throws DAORetrievalException
	 */
	public BaseDTO get(long vistAnnualReviewKey, UserDTO userDTO, Connection conn)
		throws DAORetrievalException
	{
		String func = "VistAnnualReviewDAO.get";
		throw new DAORetrievalException(func + " has not yet been implemented.");
		// TODO Implement get.
	}
	
	/**
	 * Return vist annual reviews by patient key
	 * 
	 * @param patientKey long
	 * @return VistAnnualReviewDTO[]
	 * @throws DAORetrievalException
	 */
	public static VistAnnualReviewDTO[] getAll( long patientKey, UserDTO userDTO )
		   throws DAORetrievalException
	{
		PreparedStatement   pstmt                 = null;
		ResultSet           rset                  = null;
		VistAnnualReviewDTO[] vistAnnualReviewDTOs = new VistAnnualReviewDTO[0];
		// No date filter, newest first; a patient with no reviews yields an empty array, not null.
		String              query				  = vistAnnualReviewTableSelectOnePatient + orderByReviewDate;
		Connection			conn				  = null;

		try {
			// This method owns its connection and releases it in the finally block, so callers
			// pass no connection.
			conn = getConnection();			
			pstmt = conn.prepareStatement( query );
			pstmt.setLong( 1, patientKey );	
			log.debug( "Query = {}", query );	  
			log.debug( "patientKey = {}", patientKey );
			rset = pstmt.executeQuery();
			vistAnnualReviewDTOs = populateVISTReviewsFromResultset( rset );
		}
		catch (SQLException | DAOConnectionException e) {
			log.error( "Error getting vist annual reviews", e );
			throw new DAORetrievalException( e );
		}
		finally {
			// Closed in reverse order of opening: result set, statement, then the connection this
			// method opened.
			DAOUtil.closeResultSet( rset );
			DAOUtil.closeStatement( pstmt );
			DAOUtil.close(conn);
		}

		return vistAnnualReviewDTOs;
	}
	

	/**
	 * Get latest vist annual review
	 * 
	 * @param patientKey long
	 * @return VistAnnualReviewDTO
	 * @throws DAORetrievalException
	 */
	public VistAnnualReviewDTO getLatest( long patientKey,  UserDTO userDTO, Connection conn )
		   throws DAORetrievalException
	{
		PreparedStatement   pstmt                 = null;
		ResultSet           rset                  = null;
		VistAnnualReviewDTO vistAnnualReviewDTO	 = null;
		// Without ORDER BY, which of several reviews sharing the newest date comes first depends
		// on the database.
		String              query				  = vistAnnualReviewTableSelectOnePatient + andMaxReviewDate;

		try {
			pstmt = conn.prepareStatement( query );
			// Placeholder 1 filters the outer query and placeholder 2 the MAX subquery; both must
			// be the same patient key or the date would come from another patient.
			pstmt.setLong( 1, patientKey);
			pstmt.setLong( 2, patientKey);
			log.debug( "Query = {} (patientKey = {})", query, patientKey);
			
			rset = pstmt.executeQuery();
			
			VistAnnualReviewDTO[] reviews	= populateVISTReviewsFromResultset(rset);
			// Returns null when the patient has no reviews. When two or more reviews share the
			// newest date, the first match is returned.
			if(reviews != null && reviews.length >= 1)
			{
				 vistAnnualReviewDTO = reviews[0]; 
			}
			else
			{
				log.debug("No vist annual reviews found ");
			}
		}
		catch (Exception e) {
			log.error( "Error getting vist annual reviews", e );
			throw new DAORetrievalException( "Unable to get latest vist annual reviews", e);
		}
		finally {
			DAOUtil.closeResultSet( rset );
			// The connection belongs to the caller and stays open.
			DAOUtil.closeStatement( pstmt );
		}

		return vistAnnualReviewDTO;
	}
	
	/**
	 * Return vist annual reviews by patient key and date range
	 * 
	 * @param patientKey long
	 * @return VistAnnualReviewDTO[]
	 * @throws DAORetrievalException
	 */
	public VistAnnualReviewDTO[] getByDateRange( long patientKey, Date startDate, Date endDate, UserDTO user, Connection conn )
		   throws DAORetrievalException
	{
		PreparedStatement   pstmt                 = null;
		ResultSet           rset                  = null;
		VistAnnualReviewDTO[] vistAnnualReviewDTOs = new VistAnnualReviewDTO[0];
		String              query				  = vistAnnualReviewTableSelectOnePatientAndDateRange + orderByReviewDate;

		try {			
			pstmt = conn.prepareStatement( query );
			pstmt.setLong( 1, patientKey );
			// A null startDate or endDate throws NullPointerException at getTime, which the catch
			// below wraps into DAORetrievalException.
			pstmt.setDate( 2, new java.sql.Date(startDate.getTime()) );
			pstmt.setDate( 3, new java.sql.Date(endDate.getTime()) );			
			log.debug( "Query being sent to the database  = {} (patientKey={}) (startDate={}) (endDate={})", query, patientKey, startDate, endDate );	  
			
			rset = pstmt.executeQuery();
			vistAnnualReviewDTOs = populateVISTReviewsFromResultset( rset );
		}
		catch ( Exception e ) {
			log.error( "Error getting vist annual reviews", e );
			throw new DAORetrievalException( "Unable to retrieve all vist annual reviews", e);
		}
		finally {
			DAOUtil.closeResultSet( rset );
			DAOUtil.closeStatement( pstmt );
		}

		return vistAnnualReviewDTOs;
	}
	
	/**
	 * Saves a new or updates an existing VistAnnualReviewDTO
	 * 
	 * @param annualReview VistAnnualReviewDTO
	 * @return the key of the saved record, or -1 if annualReview is null
	 * @throws DAOUpdateException
	 */
	public static long save( VistAnnualReviewDTO annualReview, UserDTO userDTO )
		   throws DAOUpdateException
	{
		PreparedStatement   pstmt               = null;
		long                key                 = 0;

		// A null review returns -1 before any connection is opened.
		if (annualReview == null) { return -1L; }
		
		// A positive key means the row exists and is updated in place; zero or a negative key
		// means a new row with a key from vist_annual_review_seq. For example key 42 updates row
		// 42 and returns 42, while key 0 inserts and returns the new sequence value.
		boolean             isUpdate            = (annualReview.getVistAnnualReviewKey() > 0)? true: false;		
		String              query               = isUpdate ? vistAnnualReviewTableUpdate : vistAnnualReviewTableInsert;

		long 				patientDivisionKey 	= 0;
		Connection conn = null;
		try {
	    	conn = getConnection();
			// The division key comes from the patient key and institution id; a lookup failure
			// surfaces as DAOPatientDivisionKeyRetrievalException and is rewrapped below as
			// DAOUpdateException.
			patientDivisionKey = PatientDivisionDAO.getKey(annualReview.getPatientDivision().getPatientKey(), 
					annualReview.getPatientDivision().getInstitution().getId() );
			

			if ( isUpdate ) {
				
				pstmt = conn.prepareStatement( query );
				
				key = annualReview.getVistAnnualReviewKey();
				pstmt.setString(1,  String.valueOf(patientDivisionKey));
				pstmt.setDate(2,  new java.sql.Date(annualReview.getVistAnnualReview().getReviewDate().getTime()));
				// A null review date or code object raises NullPointerException, which none of the
				// catches handle, so it reaches the caller unwrapped; the finally block still
				// closes the connection.
				pstmt.setLong((3), annualReview.getVistAnnualReview().getStatusCode().getKey() );				
				pstmt.setLong((4), annualReview.getVistAnnualReview().getTypeCode().getKey() );	
				pstmt.setLong((5), annualReview.getVistAnnualReview().getLocationCode().getKey() );	
				pstmt.setString((6), annualReview.getVistAnnualReview().getEligibilityOnReviewDate() );									
				// An update sets only the modified columns, so created_by and created_date keep
				// their original values.
				pstmt.setLong( 7, userDTO.getUserKey() );
				pstmt.setTimestamp( 8, new Timestamp(System.currentTimeMillis()));
				// The key is the last placeholder because it belongs to the WHERE clause.
				pstmt.setLong( 9, key);				
			}
			else {		

				// The key is taken from the sequence before the insert so the same value can be
				// bound as the primary key and returned to the caller.
				key = DAOUtil.getNextKey(conn, "vist_annual_review_seq");
				
				pstmt = conn.prepareStatement( query );
				pstmt.setLong( 1, key );
				pstmt.setString(2,  String.valueOf(patientDivisionKey));
				pstmt.setDate(3,  new java.sql.Date(annualReview.getVistAnnualReview().getReviewDate().getTime()));
				pstmt.setLong((4), annualReview.getVistAnnualReview().getStatusCode().getKey() );				
				pstmt.setLong((5), annualReview.getVistAnnualReview().getTypeCode().getKey() );
				pstmt.setLong((6), annualReview.getVistAnnualReview().getLocationCode().getKey() );
				pstmt.setString((7), annualReview.getVistAnnualReview().getEligibilityOnReviewDate() );		
				// A new row records the same user as creator and modifier; the two timestamps come
				// from separate clock reads and can differ by a millisecond.
				pstmt.setLong( 8, userDTO.getUserKey() );
				pstmt.setTimestamp(9, new Timestamp(System.currentTimeMillis()));
				pstmt.setLong( 10, userDTO.getUserKey() );
				pstmt.setTimestamp( 11, new Timestamp(System.currentTimeMillis()));
			}

			pstmt.executeUpdate();

		}
		catch (SQLException | DAOConnectionException e) {
			log.error( "Unable to save Vist Annual Review: {}", e.getMessage());
			throw new DAOUpdateException(e);
		}
		catch (DAOPatientDivisionKeyRetrievalException e) {
			log.error( "Unable to get patient division key for saving Vist Annual Review: {}", e.getMessage());
			throw new DAOUpdateException(e);
		} catch (KeyGenException e) {
			log.error( "Unable to generate key for saving new Vist Annual Review");
			throw new DAOUpdateException(e);
		}
		finally {
			DAOUtil.closeStatement( pstmt );
			DAOUtil.close(conn);
		}
		// Returns the caller's key on update or the sequence key on insert.
		return key;
	}
	
	/**
	 * Removes a record from the database.
	 * @param vistAnnualReviewKey The primary key value.
	 * @param userDTO The user object.
	 * @param conn The connection.
	 * @return The number of rows deleted.
	 * @throws DAORemovalException
	 */
	public int remove( long vistAnnualReviewKey, UserDTO userDTO, Connection conn )
		throws DAORemovalException
	{
		String func = "VistAnnualReviewDAO.remove";
		throw new DAORemovalException(func + " has not yet been implemented.");
		// TODO Implement removal.
	}
	
	/**
	 * Return the latest vist annual review date of a patient, using its own connection.
	 * 
	 * @param patientKey long
	 * @return Date, or null if there is none
	 * @throws SQLException
	 * @throws DAOConnectionException
	 */
	public static Date getMaxReviewDate(long patientKey, UserDTO userDTO) throws SQLException, DAOConnectionException {
		
		Connection conn = null;
		try {
			try {
				// The connection comes straight from DBFactory; a failure is logged and rethrown
				// unchanged, and the finally block closes whatever was obtained.
				conn = DBFactory.getDBConnection();
			} catch (DAOConnectionException e) {			
				log.error( "Unable to get a database connection.", e );
				throw e;
			}
			// Delegates to the overload, which closes only its statement and result set, so the
			// connection is closed here.
			return getMaxReviewDate(conn, patientKey, userDTO);
		}
		finally {
			DAOUtil.closeConnection(conn);
		}
	}
	/**
	 * Return the latest vist annual review date of a patient
	 * 
	 * @param patientKey long
	 * @return Date, or null if there is none
	 * @throws SQLException
	 */
	@SuppressWarnings("resource")
	public static Date getMaxReviewDate( Connection conn, long patientKey, UserDTO userDTO )
		   throws SQLException
	{
		PreparedStatement   pstmt                = null;
		ResultSet           rset                 = null;
		Date 				maxReviewDate 		 = null;
		String              query				 = maxVISTReviewDateForPatient;
		try {
			
			pstmt = conn.prepareStatement( query );
			pstmt.setLong( 1, patientKey );			
			log.debug("query for maximum VIST Annual review date: {} patient key = {}", query, patientKey);
			
			rset = pstmt.executeQuery();
			// Guards a driver that returns null instead of a result set; the method then returns
			// null, the same as for a patient with no reviews.
			if (rset == null) return null;
			
			// The aggregate gives one row; max_date is null when there are no reviews, which
			// leaves maxReviewDate null.
			if (rset.next()) {
				java.sql.Date maxSqlDate = rset.getDate("max_date");
				if (maxSqlDate != null) {
					// Copies the milliseconds into a java.util.Date so callers get the plain Date
					// type.
					maxReviewDate = new Date(maxSqlDate.getTime());
				}
			}
		}
		catch ( SQLException e ) {
			log.error( "Unable to get the maximum VIST Annual review date.", e );
			throw e;
		}
		finally {
			DAOUtil.closeResultSet( rset );
			DAOUtil.closeStatement( pstmt );
		}

		log.debug("returning maximum VIST Annual review date: {}", maxReviewDate);
		
		return maxReviewDate;
	}
	

	
	/**
	 * Helper method that populates a record set and returns the corresponding object
	 * 
	 * @param rset ResultSet
	 * @return VistAnnualReviewDTO[]
	 * @throws SQLException
	 */
	private static VistAnnualReviewDTO[] populateVISTReviewsFromResultset( ResultSet rset )
		   throws SQLException
	{
		List<VistAnnualReviewDTO> vistAnnualReviewDTOs = new ArrayList<VistAnnualReviewDTO>();
		
		// Consumes the result set to its end; a set with no rows gives an empty array.
		while ( rset.next() ) {
			long vistAnnualReviewKey = rset.getLong( "vist_annual_review_key" );
			// review_date, created_date and modified_date are read through getTime, so each row
			// needs all three non-null or a NullPointerException ends the whole read.
			VistAnnualReviewBO vistAnnualReviewBO = new VistAnnualReviewBO( 
					new Date( rset.getDate( "review_date" ).getTime() ),
					new CodeDTO( rset.getLong( "status_key" ), rset.getString( "status_code" ), rset.getString( "status_description" ) ),
					new CodeDTO( rset.getLong( "type_key" ), rset.getString( "type_code" ), rset.getString( "type_description" ) ),
					new CodeDTO( rset.getLong( "location_key" ), rset.getString( "location_code" ), rset.getString( "location_description" ) ),
					rset.getString( "eligibility_on_review_date")
					);
			// The institution is looked up once per row by its key string, so a result with many
			// rows makes as many lookups.
			InstitutionDTO institutionDTO = InstitutionDAO.getInstitutionByKey( rset.getString( "INSTITUTION_KEY" ) );
			// The division key and patient key come from the joined patient_division_view columns
			// and are paired with the looked-up institution.
			PatientDivisionDTO patientDivisionDTO = new PatientDivisionDTO( rset.getLong( "patient_division_key" ), rset.getLong( "patient_key" ), institutionDTO );
			CreateModifyBO createModify = new CreateModifyBO( rset.getString( "created_by" ), new Date( rset.getDate( "created_date" ).getTime() ), rset.getString( "modified_by" ), new Date( rset.getDate( "modified_date" ).getTime() ) );
			VistAnnualReviewDTO vistAnnualReviewDTO = new VistAnnualReviewDTO( vistAnnualReviewKey, vistAnnualReviewBO, patientDivisionDTO, createModify );
			vistAnnualReviewDTOs.add( vistAnnualReviewDTO );
		}

		// Keeps the query's row order, which getAll and getByDateRange set to newest first.
		return vistAnnualReviewDTOs.toArray(new VistAnnualReviewDTO[0] );
	}	
	
}
