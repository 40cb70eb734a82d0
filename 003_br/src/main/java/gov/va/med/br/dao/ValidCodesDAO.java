package gov.va.med.br.dao;

import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.ValidCodesDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads the valid_codes table. Public methods open and close their own connection. The protected
 * overloads use the caller's connection and leave it open.
 */
public class ValidCodesDAO {

	private static final String CLASS_NAME = "ValidCodesDAO";
	private static final Logger log = LogManager.getLogger(ValidCodesDAO.class);
	
	public static final String CODE_TYPE_VISUAL_ACTIVITY = "visual_activity";
	
	// VIST Annual Review codes
	public static final String CODE_TYPE_VIST_ANNUAL_REVIEW_STATUS = "vist_annual_review_status";
	public static final String CODE_TYPE_VIST_ANNUAL_REVIEW_TYPE   = "vist_annual_review_type";
	public static final String CODE_TYPE_VIST_ANNUAL_REVIEW_LOCATION = "vist_annual_review_location";

	//***
	// Private fields
	//***

	// Queries

	private static final String GET_VALID_CODE_QUERY =
		"SELECT valid_code_key, code_type, code, description " +
		"FROM valid_codes " +
		"WHERE code_type = ? AND description = ?";
	
	private static final String GET_VALID_CODE_ID_QUERY =
			"SELECT valid_code_key, code_type, code, description " +
			"FROM valid_codes " +
			"WHERE valid_code_key = ?";

    //Note code_order is read from the rows but is not used for ordering in the queries below.
	private static final String getAllValidCodesQuery = "SELECT * FROM valid_codes WHERE active_yn = 'Y' ORDER BY code_type";
	/**
	 * Within a single type, codes come back sorted by description.
	 */
	private static final String getAllValidCodesByTypeQuery = "SELECT * FROM valid_codes where code_type = ? and active_yn = 'Y' order by description";

	/**
	 * Obtains a connection to the database.
	 */
	public Connection getConnection() throws DAOConnectionException {

		try
        {
            return DBFactory.getDBConnection();
        }
        catch (Exception e)
        {
            // Any failure from DBFactory surfaces as a DAOConnectionException.
            throw new DAOConnectionException("Unable to get database connection in ValidCodesDAO.", e);
        }
	}

	/**
	 * Attempt to return all the valid codes in the application.
	 */
	public ValidCodesDTO getAll() throws DAORetrievalException,
			DAOConnectionException {

		// The connection is taken before the try, so a failure here leaves nothing to close. Once
		// taken, it is closed in the finally after the statement and result set.
		final Connection conn = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		ValidCodesDTO validCodesDTO;

		try {
			pstmt = conn.prepareStatement(getAllValidCodesQuery);

			log.debug("query = {}", getAllValidCodesQuery);

			rset = pstmt.executeQuery();

			validCodesDTO = populateValidCodesDTOFromResultset(rset);

		} catch (final SQLException e) {
			throw new DAORetrievalException("Unable to get all valid codes.", e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}

		return validCodesDTO;
	}

	/**
	 * Attempt to return all the valid codes of a particular type.
	 * 
	 * @param type
	 *            The code type to return.
	 */
	public ValidCodesDTO getByType(final String type)
			throws DAORetrievalException, DAOConnectionException {

		final Connection conn = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		ValidCodesDTO validCodesDTO;

		try {
			pstmt = conn.prepareStatement(getAllValidCodesByTypeQuery);
			pstmt.setString(1, type);

			log.debug("query = {} type = {}", getAllValidCodesByTypeQuery, type);

			rset = pstmt.executeQuery();

			validCodesDTO = populateValidCodesDTOFromResultset(rset);

		} catch (final SQLException e) {
			throw new DAORetrievalException("Unable to get valid codes by type: "
					+ type, e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}

		return validCodesDTO;
	}

	/**
	 * Look up valid code information in the database.
	 *
	 * @param type -- the type field to search on.
	 * @param value -- the description to match on.
	 *
	 * @return a CodeDTO with the table fields if the code was found.</br>
	 *         An empty DTO if not found.
	 */
	protected CodeDTO getValidCodeInfo(final String type, final String value, final Connection conn) throws DAORetrievalException {

		PreparedStatement pstmt = null;
		ResultSet rset = null;
		// Returned unchanged when no row matches, so callers get an empty DTO rather than null.
		CodeDTO queryResult = new CodeDTO();


		try {
			pstmt = conn.prepareStatement(GET_VALID_CODE_QUERY);
			pstmt.setString(1, type);
			pstmt.setString(2, value);

			rset = pstmt.executeQuery();

			// Only the first matching row is used if type and description are not unique.
			if (rset.next()) {
				queryResult = new CodeDTO(
						rset.getLong("valid_code_key"),
						rset.getString("code"),
						rset.getString("description"));
			}
		} catch (final SQLException e) {
			throw new DAORetrievalException("Unable to get valid code info for type: "
					+ type, e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}
		return queryResult;

	}
	/**
	 * Look up valid code information in the database.
	 *
	 * @param type -- the type field to search on.
	 * @param value -- the description to match on.
	 *
	 * @return a CodeDTO with the table fields if the code was found.</br>
	 *         An empty DTO if not found.
	 */
	public CodeDTO getValidCodeInfo(final String type, final String value) throws DAORetrievalException, DAOConnectionException {
		Connection conn = null;
		try {
			conn = getConnection();
			return getValidCodeInfo(type, value, conn);
		} finally {
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * Look up valid code information in the database.
	 *
	 * @param key -- the valid_code_key field to search on.
	 *
	 * @return a CodeDTO with the table fields if the code was found.</br>
	 *         An empty DTO if not found.
	 */
	protected CodeDTO getValidCodeInfoById(final String key, final Connection conn) throws DAORetrievalException {

		PreparedStatement pstmt = null;
		ResultSet rset = null;
		CodeDTO queryResult = new CodeDTO();

		try {
			pstmt = conn.prepareStatement(GET_VALID_CODE_ID_QUERY);
			// The key is bound as a string even though it is compared with valid_code_key.
			pstmt.setString(1, key);

			rset = pstmt.executeQuery();

			if (rset.next()) {
				// Unlike getValidCodeInfo, this fills in code_type as well.
				queryResult = new CodeDTO(
						rset.getLong("valid_code_key"),
						rset.getString("code_type"),
						rset.getString("code"),
						rset.getString("description")
						);
			}
		} catch (final SQLException e) {
			throw new DAORetrievalException("Unable to get valid code info by key: "
					+ key, e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}
		return queryResult;
	}
	/**
	 * Look up valid code information in the database.
	 *
	 * @param key -- the valid_code_key field to search on.
	 *
	 * @return a CodeDTO with the table fields if the code was found.</br>
	 *         An empty DTO if not found.
	 */
	public CodeDTO getValidCodeInfoById(final String key) throws DAORetrievalException, DAOConnectionException {
		Connection conn = null;
		try {
			conn = getConnection();
			return getValidCodeInfoById(key, conn);
		} finally {
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * Given a resultset from a query, returns that resultset in a codesDTO in  hashmap format.
	 *
	 * @param rset Resultset from a query for all valid codes to be returned and organized in a hashmap with keys by code type and values as all codes of that type.
	 *
	 * @return a populated ValidCodesDTO object.
	 */
	private ValidCodesDTO populateValidCodesDTOFromResultset(final ResultSet rset) throws SQLException {
		// Map values start as ArrayLists and are replaced by CodeDTO[] before returning. An empty
		// result set gives an empty map.
		final HashMap codesByType = new HashMap();
		ArrayList currentCodesOfType = new ArrayList();

		String lastCodeType = "";

		/* This moves thru the result set one row at a time. For each row, we
		 * extract the type of each row.  Whenever we are in the same type, we
		 * add the row to the currentCodesOfType list, and add it to the full
		 * set of types and codes (codesByType).  If we change types, we create
		 * a new currentCodesOfType list and add that back to the codesByType list.
		 */
		while (rset.next()) {
			final String currentCodeType = rset.getString("code_type");
			// Grouping requires all rows of a type to be adjacent, which the ORDER BY code_type in
			// getAllValidCodesQuery provides. A type that reappears after another type starts a
			// new list, which replaces the earlier one in the map. Because the comparison ignores
			// case, rows "x" then "X" both go under the key "x".
			if (!(currentCodeType.equalsIgnoreCase(lastCodeType))) { // this is a new code type
				currentCodesOfType = new ArrayList();
				codesByType.put(currentCodeType, currentCodesOfType);
			}
			log.debug(" type = {}, code = {}, description = {}, order ={}",
                currentCodeType, rset.getString("code"), rset.getString("description"), rset.getInt("code_order"));
            // Codes keep the row order of the query. code_order is stored but does not reorder
            // them.
            currentCodesOfType.add(new CodeDTO(rset.getLong("valid_code_key"), currentCodeType, rset
                    .getString("code"), rset.getString("description"), rset.getInt("code_order")));

            lastCodeType = currentCodeType;

		}

		// Lastly, we loop thru the codesByType hashmap again, and convert each ArrayList<CodeDTO> to a CodeDTO[]
		final Iterator it = codesByType.keySet().iterator();
		// Replacing the value of an existing key is not a structural change, so this iteration
		// does not throw ConcurrentModificationException.
		while (it.hasNext()) {
			final String currentCodeType = (String) it.next();
			final ArrayList codesOfTypeArrayList = (ArrayList) codesByType.get(currentCodeType);
			final CodeDTO[] codesOfTypeDTOArray =
				(CodeDTO[]) codesOfTypeArrayList.toArray(new CodeDTO[codesOfTypeArrayList.size()]);
			codesByType.put(currentCodeType, codesOfTypeDTOArray);
		}

		final ValidCodesDTO validCodesDTO = new ValidCodesDTO(codesByType);

		return validCodesDTO;
	}


}
