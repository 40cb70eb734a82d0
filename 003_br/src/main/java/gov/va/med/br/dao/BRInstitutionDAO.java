/*
 * Loads BR_INSTITUTION_VIEW rows into BRInstitutionDTO objects, resolving each row's
 * INSTITUTION_CODE through InstitutionDAO, and inserts or updates rows in BR_INSTITUTION. The
 * public finders build SQL by appending the WHERE and ORDER BY fragments below to a base query,
 * then hand it to populateResults or populateInstitutionResults. Every query method opens its own
 * connection from DAOUtil and closes it in a finally block. SQLExceptions are logged with the
 * query and rethrown as a new "Error searching database" SQLException.
 * getInstitutionMappingsForUsers runs its id lookups in chunks of 500 through three helpers and
 * joins the results per user.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * All members are static and there is no shared mutable state, so calls need no setup and can run
 * in any order.
 */
public class BRInstitutionDAO {

	// logging with log4j
	private static final Logger log = LogManager.getLogger(BRInstitutionDAO.class);

	// constants
	public static final String ACTIVE_DISTINCT_INST = "ACTIVE_DISTINCT";
	/**
	 * Keys of the map from getBRInstitutionMap: ALL holds every row, ACTIVE holds only rows whose
	 * getActiveString() is "YES", and ACTIVE_DISTINCT (above) holds those rows' InstitutionDTOs.
	 */
	public static final String ALL_BR_INST = "ALL";
	public static final String ACTIVE_BR_INST = "ACTIVE";

	// queries
	private static final String institutionQuery = "SELECT * FROM BR_INSTITUTION_VIEW ";
	/**
	 * Used without any ORDER BY, so the distinct institution codes come back in whatever order the
	 * database returns them.
	 */
	private static final String distinctSDSInstitutionQuery = "SELECT DISTINCT INSTITUTION_CODE FROM BR_INSTITUTION_VIEW ";
	/**
	 * These two fragments already contain WHERE, so callers join the active filter to them with
	 * "AND " rather than "WHERE ".
	 */
	private static final String whereNotOtherClause = "WHERE DESCRIPTION NOT IN ('OTHER') ";
	private static final String whereOnlyOtherClause = "WHERE DESCRIPTION IN ('OTHER') ";
	/**
	 * Ends inside an open quote; getBRInstitution appends the key and the closing quote.
	 */
	private static final String whereKeyMatch = "WHERE BR_INSTITUTION_KEY = '";
	/**
	 * Has no leading keyword; each caller prefixes "WHERE " or "AND " depending on whether a
	 * clause is already present.
	 */
	private static final String whereActiveOnly = "ACTIVE_YN = 'Y' ";
	private static final String orderByNameClause = "ORDER BY NAME, DESCRIPTION ";
	/**
	 * Parameter order is key, institution id, service area key, active flag; save binds positions
	 * 1 to 4 in exactly that order.
	 */
	private static final String brInstitutionInsert = "INSERT INTO BR_INSTITUTION " + "( "
	        + "BR_INSTITUTION_KEY, " + "INSTITUTION_CODE, " + "SERVICE_AREA_KEY, "
	        + "ACTIVE_YN " + ") " + "VALUES ( ?,?,?,?)";
	/**
	 * Here the key is the last parameter (4), after the three SET values, unlike the insert.
	 */
	private static final String brInstitutionUpdate = "UPDATE BR_INSTITUTION SET "
	        + "INSTITUTION_CODE       = ?, " + "SERVICE_AREA_KEY       = ?, "
	        + "ACTIVE_YN                = ?  " + "WHERE BR_INSTITUTION_KEY   = ?";
	/**
	 * An aggregate COUNT with no GROUP BY returns exactly one row even when nothing matches, so
	 * the count is 0 rather than an empty result.
	 */
	private static final String brInstitutionActiveStaffCount = "SELECT COUNT( STAFF_KEY ) AS "
	        + "NUMBER_OF_ACTIVE_STAFF FROM STAFF_INSTITUTION_VIEW WHERE ACTIVE_YN = 'Y' "
	        + "AND BR_INSTITUTION_KEY = ?";

	/**
	 * Returns nothing; the count is written into the DTO passed in. This relies on the single-row
	 * COUNT result, so one rset.next() is enough to position on it.
	 */
	public static void countBRInstitutionActiveStaff(BRInstitutionDTO thisInstitution)
	        throws SQLException, DAOConnectionException {

		// this is a count of active staff that are related to the parameter
		// thisInstitution set the count for this member

		Connection conn = DAOUtil.getConnection();
		PreparedStatement pstmt = null;
		ResultSet rset = null;

		String queryStr = brInstitutionActiveStaffCount;
		log.debug("query = {}", queryStr);

		try {
			pstmt = conn.prepareStatement(queryStr);
			pstmt.setLong(1, thisInstitution.getKey());
			rset = pstmt.executeQuery();
			if (rset != null) {
				rset.next();
				thisInstitution.setNumberOfActiveStaff(rset.getLong("NUMBER_OF_ACTIVE_STAFF"));
			}
		} catch (SQLException se) {
			log.error("SQLException running query: {}", queryStr, se);
			// The replacement exception carries no cause, so the original SQL error details appear
			// only in the log.
			throw new SQLException( "Error searching database" );
		} catch (Exception e) {
			log.error("Exception running query: {}", queryStr, e);
			throw e;
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * With activeInstitutionsOnly true the SQL becomes "SELECT * FROM BR_INSTITUTION_VIEW WHERE
	 * ACTIVE_YN = 'Y' ORDER BY NAME, DESCRIPTION ".
	 */
	public static BRInstitutionDTO[] getAllBRInstitutions(boolean activeInstitutionsOnly)
	        throws DAOConnectionException, SQLException {

		// results are sorted by name and service area description

		BRInstitutionDTO[] institutions = null;
		StringBuffer query = new StringBuffer(institutionQuery);
		if (activeInstitutionsOnly) {
			query.append("WHERE " + whereActiveOnly);
		}
		query.append(orderByNameClause);
		institutions = populateResults(query.toString());
		return institutions;
	}

	/**
	 * Builds all three lists in one pass over the view, instead of issuing a separate query per
	 * list. The raw Collection type lets one map hold both the BRInstitutionDTO lists and the
	 * InstitutionDTO set.
	 */
	public static Map<String, Collection> getBRInstitutionMap() throws SQLException, DAOConnectionException {
		Map<String, Collection> m = new HashMap<>();
		
		m.put(ALL_BR_INST, new ArrayList<BRInstitutionDTO>());
		m.put(ACTIVE_BR_INST, new ArrayList<BRInstitutionDTO>());
		// A HashSet, so an institution shared by several active rows is kept once, as far as
		// InstitutionDTO's equals and hashCode treat them as equal.
		m.put(ACTIVE_DISTINCT_INST, new HashSet<InstitutionDTO>());
		
		StringBuffer query = new StringBuffer(institutionQuery);
		query.append(orderByNameClause);
		Connection conn = DAOUtil.getConnection();
		Statement stmt = null;
		ResultSet rset = null;
		log.debug("query = {}", query);
		try {
			stmt = conn.createStatement();
			rset = stmt.executeQuery(query.toString());

			if (rset != null) {

				while (rset.next()) {
					CodeDTO serviceAreaDTO = new CodeDTO();
					serviceAreaDTO.setKey(rset.getLong("SERVICE_AREA_KEY"));
					serviceAreaDTO.setDescription(rset.getString("DESCRIPTION"));
					BRInstitutionDTO brInstitution = new BRInstitutionDTO(rset
					        .getLong("BR_INSTITUTION_KEY"), serviceAreaDTO,
					        InstitutionDAO.getInstitutionByKey(rset.getString("INSTITUTION_CODE")),
					        rset.getString("ACTIVE_YN").charAt(0));
					log.debug("brInstitution: {} | {}", brInstitution.getKey(), brInstitution.getServiceArea().getDescription() + "|" + brInstitution.getInstitution().getName());
					m.get(ALL_BR_INST).add(brInstitution);
					// Active status is judged through the DTO's getActiveString() rather than by
					// reading the ACTIVE_YN column directly.
					if(brInstitution.getActiveString().equals("YES")) {
						m.get(ACTIVE_DISTINCT_INST).add(brInstitution.getInstitution());
						m.get(ACTIVE_BR_INST).add(brInstitution);
					}
				}
			}
		} catch (SQLException se) {
			log.error("SQLException running query: {}", query, se);
			throw new SQLException("Error searching database");
		} catch (Exception e) {
			log.error("Exception running query: {}", query, e);
			throw e;
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(stmt);
			DAOUtil.closeConnection(conn);
		}
		return m;
	}

	/**
	 * Returns InstitutionDTOs rather than BR rows, with one lookup per distinct INSTITUTION_CODE.
	 */
	public static InstitutionDTO[] getAllBRDistinctInstitutions(boolean activeInstitutionsOnly)
	        throws DAOConnectionException, SQLException {

		InstitutionDTO[] institutions = null;
		StringBuffer query = new StringBuffer(distinctSDSInstitutionQuery);
		if (activeInstitutionsOnly) {
			query.append("WHERE " + whereActiveOnly);
		}
		institutions = populateInstitutionResults(query.toString());
		return institutions;
	}

	/**
	 * Excludes rows whose DESCRIPTION is 'OTHER'; getOtherBRInstitutions returns the complementary
	 * set under the same active filter.
	 */
	public static BRInstitutionDTO[] getBRInstitutions(boolean activeInstitutionsOnly)
	        throws DAOConnectionException, SQLException {

		BRInstitutionDTO[] institutions = null;
		StringBuffer query = new StringBuffer(institutionQuery);
		query.append(whereNotOtherClause);
		if (activeInstitutionsOnly) {
			query.append("AND " + whereActiveOnly);
		}
		query.append(orderByNameClause);
		institutions = populateResults(query.toString());
		return institutions;
	}

	public static BRInstitutionDTO[] getOtherBRInstitutions(boolean activeInstitutionsOnly)
	        throws DAOConnectionException, SQLException {

		BRInstitutionDTO[] institutions = null;
		StringBuffer query = new StringBuffer(institutionQuery);
		query.append(whereOnlyOtherClause);
		if (activeInstitutionsOnly) {
			query.append("AND " + whereActiveOnly);
		}
		query.append(orderByNameClause);
		institutions = populateResults(query.toString());
		return institutions;
	}

	/**
	 * Returns null when no row has the key. Otherwise it takes the first row and runs a second
	 * query to fill in its active staff count.
	 */
	public static BRInstitutionDTO getBRInstitution(long key, UserDTO userDTO)
	        throws DAOConnectionException, SQLException {
		BRInstitutionDTO matchingInstitution = null;
		BRInstitutionDTO[] institutionResults = populateResults(institutionQuery + whereKeyMatch
		        + key + "' ");
		if (institutionResults != null && institutionResults.length > 0) {
			matchingInstitution = institutionResults[0];
			countBRInstitutionActiveStaff(matchingInstitution);
		}

		return matchingInstitution;
	}

	/**
	 * A key greater than 0 means update; 0 or a negative key means insert. For example, a DTO with
	 * key 0 gets the next BR_INSTITUTION_SEQ value, is inserted under it, and that value is
	 * returned. The DTO's own key is not changed.
	 */
	public static long save(BRInstitutionDTO brInstitution, UserDTO userDTO)
	        throws DAOUpdateException, DAOConnectionException {
		PreparedStatement pstmt = null;
		Connection conn = DAOUtil.getConnection();
		long primaryKey = 0L;

		try {
			boolean isUpdate = (brInstitution.getKey() > 0);
			if (isUpdate) {
				primaryKey = brInstitution.getKey();
				pstmt = conn.prepareStatement(brInstitutionUpdate);
				pstmt.setLong(1, brInstitution.getInstitution().getId());
				pstmt.setLong(2, brInstitution.getServiceArea().getKey());
				// Appending "" turns the one-character active flag into the String that setString
				// needs.
				pstmt.setString(3, brInstitution.getActiveYN() + "");
				pstmt.setLong(4, primaryKey);
			} else {
				// The sequence value is fetched on the same connection that runs the insert.
				long nextKey = DAOUtil.getNextKey(conn, "BR_INSTITUTION_SEQ");
				primaryKey = nextKey;
				pstmt = conn.prepareStatement(brInstitutionInsert);
				pstmt.setLong(1, primaryKey);
				pstmt.setLong(2, brInstitution.getInstitution().getId());
				pstmt.setLong(3, brInstitution.getServiceArea().getKey());
				pstmt.setString(4, brInstitution.getActiveYN() + "");
			}
			// save institution data to db
			pstmt.executeUpdate();
			log.debug("BR Institution record saved with key: {}", primaryKey);

		} catch (SQLException e) {
			log.error("Unable to save BR Institution: {}", primaryKey, e);
			throw new DAOUpdateException("Unable to save BR Institution", e);
		} catch (KeyGenException e) {
			// Handles failure to obtain a sequence value; primaryKey is still 0 here, so this
			// message omits it.
			log.error("Unable to save record because we could not generate a key.");
			throw new DAOUpdateException(
			        "Unable to generate a key with which to save BR Institution", e);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}

		return primaryKey;

	}

	/**
	 * Returns an empty array, never null, when the result set is null or has no rows, so callers
	 * can check length without a null check.
	 */
	private static BRInstitutionDTO[] populateResults(String queryStr) throws SQLException, DAOConnectionException {

		BRInstitutionDTO[] brInstitutions = new BRInstitutionDTO[0];
		ArrayList<BRInstitutionDTO> rows = new ArrayList<>();

		Connection conn = DAOUtil.getConnection();
		Statement stmt = null;
		ResultSet rset = null;
		log.debug("query = {}", queryStr);
		try {
			stmt = conn.createStatement();
			rset = stmt.executeQuery(queryStr);

			if (rset != null) {

				while (rset.next()) {
					CodeDTO serviceAreaDTO = new CodeDTO();
					serviceAreaDTO.setKey(rset.getLong("SERVICE_AREA_KEY"));
					serviceAreaDTO.setDescription(rset.getString("DESCRIPTION"));
					BRInstitutionDTO brInstitution = new BRInstitutionDTO(rset
					        .getLong("BR_INSTITUTION_KEY"), serviceAreaDTO,
					        InstitutionDAO.getInstitutionByKey(rset.getString("INSTITUTION_CODE")),
					        rset.getString("ACTIVE_YN").charAt(0));
					log.debug("brInstitution: {} | {}", brInstitution.getKey(), brInstitution.getServiceArea().getDescription() + "|" + brInstitution.getInstitution().getName());
					rows.add(brInstitution);
				}
				log.debug("brInstitution count in result set: {}", rows.size());
				brInstitutions = rows.toArray(new BRInstitutionDTO[0]);
			}
		} catch (SQLException se) {
			log.error("SQLException running query: {}", queryStr, se);
			throw new SQLException( "Error searching database" );
		} catch (Exception e) {
			log.error("Exception running query: {}", queryStr, e);
			throw e;
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(stmt);
			DAOUtil.closeConnection(conn);
		}
		return brInstitutions;
	}

	/**
	 * Same row loop as populateResults, but each row yields only the InstitutionDTO looked up from
	 * INSTITUTION_CODE.
	 */
	private static InstitutionDTO[] populateInstitutionResults(String queryStr)
	        throws DAOConnectionException, SQLException {

		InstitutionDTO[] institutions = new InstitutionDTO[0];
		ArrayList<InstitutionDTO> rows = new ArrayList<>();

		Connection conn = DAOUtil.getConnection();
		Statement stmt = null;
		ResultSet rset = null;

		try {
			stmt = conn.createStatement();
			rset = stmt.executeQuery(queryStr);

			if (rset != null) {
				while (rset.next()) {
					InstitutionDTO institution = InstitutionDAO.getInstitutionByKey(rset.getString("INSTITUTION_CODE"));
					log.debug("Institution: {} | {}", institution.getKeyString(), institution.getDisplayText());
					rows.add(institution);
				}

				log.debug("brInstitution count in result set: {}", rows.size());
				institutions = rows.toArray(new InstitutionDTO[0]);
			}
		} catch (SQLException se) {
			log.error("SQLException running query: {}", queryStr, se);
			throw new SQLException("Error searching database");
		} catch (Exception e) {
			log.error("Exception running query: {}", queryStr, e);
			throw e;
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(stmt);
			DAOUtil.closeConnection(conn);
		}

		return institutions;
		
	}

	/**
	 * Looks up in three steps: user to institution ids, then institution DTOs, then active staff
	 * counts. Each step runs in chunks of at most 500 ids. For example, 1200 user ids give three
	 * queries covering ids 0–499, 500–999 and 1000–1199. Users with no rows are left out of the
	 * result. For null or empty input the method returns Collections.emptyMap(), which cannot be
	 * modified.
	 */
	public static Map<Long, ArrayList<BRInstitutionDTO>> getInstitutionMappingsForUsers(List<Long> userIdList) throws DAOConnectionException, SQLException {
		HashMap<Long, ArrayList<BRInstitutionDTO>> rtn = new HashMap<>();
		if (userIdList == null || userIdList.isEmpty()) {
			return Collections.emptyMap();
		}
		
		// ids are queried in batches to keep each "in" clause small
		final int maxInClauseSize = 500;
		
		Map<Long, List<Long>> userToInstitutionMap = new HashMap<>();
		for (int i = 0; i < userIdList.size(); i += maxInClauseSize) {
			// subList is a view of the caller's list, and each chunk is fully used before the next
			// one is taken.
			List<Long> subList = userIdList.subList(i, Math.min(i + maxInClauseSize, userIdList.size()));
			if (!subList.isEmpty()) {
				log.debug("Processing user IDs: {}", subList);
				Map<Long, List<Long>> tempUserToInstitutionMap = getUserToInstitutionMap(subList);
				userToInstitutionMap.putAll(tempUserToInstitutionMap);
			}
		}
		
		Map<Long, BRInstitutionDTO> institutionMap = new HashMap<>();
		Map<Long, Integer> institutionStaffCountMap = new HashMap<>();
		// Collecting into a set first removes duplicates, so an institution shared by many users
		// is fetched and counted only once.
		List<Long> institutionIdList = new ArrayList<>(userToInstitutionMap.values().stream().flatMap(List::stream).collect(Collectors.toSet()));
		for (int i = 0; i < institutionIdList.size(); i += maxInClauseSize) {
			List<Long> subList = institutionIdList.subList(i, Math.min(i + maxInClauseSize, institutionIdList.size()));
			if (!subList.isEmpty()) {
				log.debug("Processing institution IDs: {}", subList);
				Map<Long, BRInstitutionDTO> tempInstitutionMap = getInstitutionMap(subList);
				Map<Long, Integer> tempInstitutionStaffCountMap = getInstitutionStaffCountMap(subList);
				institutionMap.putAll(tempInstitutionMap);
				institutionStaffCountMap.putAll(tempInstitutionStaffCountMap);
			}
		}

		for (Long institutionId : institutionMap.keySet()) {
			if (institutionStaffCountMap.containsKey(institutionId)) {
				institutionMap.get(institutionId).setNumberOfActiveStaff(institutionStaffCountMap.get(institutionId));
			} else {
				log.warn("Tried to map institution {} but couldn't get staff count", institutionId);
			}
		}
		
		// Iterates the caller's list rather than the map keys, so every requested user is either
		// mapped or logged as missing.
		for (Long userId : userIdList) {
			if (userToInstitutionMap.containsKey(userId)) {
				for (Long institutionId : userToInstitutionMap.get(userId)) {
					if (institutionMap.containsKey(institutionId)) {
						if (!rtn.containsKey(userId)) {
							rtn.put(userId, new ArrayList<>());
						}
						rtn.get(userId).add(institutionMap.get(institutionId));
					} else {
						log.warn("Couldn't find institution {} for user {}", institutionId, userId);
					}
				}
			} else {
				log.warn("Didn't find user {} in institutionMap", userId);
			}
		}
		return rtn;
	}

	/**
	 * Because of ORDER BY NAME, each user's list of institution keys follows that ordering. A user
	 * with several rows collects several keys.
	 */
	public static HashMap<Long, List<Long>> getUserToInstitutionMap(List<Long> userIdList) throws DAOConnectionException, SQLException {
		HashMap<Long, List<Long>> rtn = new HashMap<>();
		
		String query = Util.createMultiItemQuery("SELECT * FROM STAFF_INSTITUTION_VIEW WHERE STAFF_KEY IN ",
				userIdList, " ORDER BY NAME");

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rset = null;
		log.debug("query = {}", query);
		try {
			conn = DAOUtil.getConnection();
			stmt = conn.prepareStatement(query);
			// Binds one long per id at positions 1 to n, so the query from createMultiItemQuery is
			// expected to contain exactly userIdList.size() placeholders.
			for (int i = 0; i < userIdList.size(); ++i) {
				stmt.setLong(i + 1, userIdList.get(i));
			}
			rset = stmt.executeQuery();
			if (rset != null) {
				while (rset.next()) {
					Long userId = rset.getLong("STAFF_KEY");
					if (!rtn.containsKey(userId)) {
						rtn.put(userId, new ArrayList<>());
					}
					rtn.get(userId).add(rset.getLong("BR_INSTITUTION_KEY"));
				}
			}
		} catch (SQLException se) {
			log.error("SQLException running query: {}", query, se);
			throw new SQLException("Error searching database");
		} catch (Exception e) {
			log.error("Exception running query: {}", query, e);
			throw e;
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(stmt);
			DAOUtil.closeConnection(conn);
		}
		return rtn;
	}

	/**
	 * Returns an empty modifiable map for null or empty input without opening a connection.
	 * Otherwise results are keyed by BR_INSTITUTION_KEY, so a requested key with no row is simply
	 * absent.
	 */
	public static Map<Long, BRInstitutionDTO> getInstitutionMap(List<Long> institutionIdList) throws DAOConnectionException, SQLException {
		HashMap<Long, BRInstitutionDTO> rtn = new HashMap<>();
		if (institutionIdList == null || institutionIdList.isEmpty()) {
			return rtn;
		}
		
		String query = Util.createMultiItemQuery("SELECT * FROM BR_INSTITUTION_VIEW WHERE BR_INSTITUTION_KEY IN ",
				institutionIdList);

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rset = null;
		log.debug("query = {}", query);
		try {
			conn = DAOUtil.getConnection();
			stmt = conn.prepareStatement(query);
			for (int i = 0; i < institutionIdList.size(); ++i) {
				stmt.setLong(i + 1, institutionIdList.get(i));
			}
			rset = stmt.executeQuery();
			if (rset != null) {
				while (rset.next()) {
					CodeDTO serviceAreaDTO = new CodeDTO();
					serviceAreaDTO.setKey(rset.getLong("SERVICE_AREA_KEY"));
					serviceAreaDTO.setDescription(rset.getString("DESCRIPTION"));
					BRInstitutionDTO brInstitution = new BRInstitutionDTO(rset
					        .getLong("BR_INSTITUTION_KEY"), serviceAreaDTO,
					        InstitutionDAO.getInstitutionByKey(rset.getString("INSTITUTION_CODE")),
					        rset.getString("ACTIVE_YN").charAt(0));
					rtn.put(brInstitution.getKey(), brInstitution);
				}
			}
		} catch (SQLException se) {
			log.error("SQLException running query: {}", query, se);
			throw new SQLException("Error searching database");
		} catch (Exception e) {
			log.error("Exception running query: {}", query, e);
			throw e;
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(stmt);
			DAOUtil.closeConnection(conn);
		}
		return rtn;
	}

	/**
	 * Returns one entry per institution that has at least one active staff member. Keys with no
	 * active staff produce no group and are therefore missing from the map, not mapped to 0.
	 */
	public static Map<Long, Integer> getInstitutionStaffCountMap(List<Long> institutionIdList) throws DAOConnectionException, SQLException {
		HashMap<Long, Integer> rtn = new HashMap<>();
		if (institutionIdList == null || institutionIdList.isEmpty()) {
			return rtn;
		}
		String query = Util.createMultiItemQuery("SELECT BR_INSTITUTION_KEY, COUNT( STAFF_KEY ) AS NUMBER_OF_ACTIVE_STAFF FROM STAFF_INSTITUTION_VIEW WHERE ACTIVE_YN = 'Y' AND BR_INSTITUTION_KEY IN ",
				institutionIdList, " GROUP BY BR_INSTITUTION_KEY");

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rset = null;
		log.debug("query = {}", query);
		try {
			conn = DAOUtil.getConnection();
			stmt = conn.prepareStatement(query);
			for (int i = 0; i < institutionIdList.size(); ++i) {
				stmt.setLong(i + 1, institutionIdList.get(i));
			}
			rset = stmt.executeQuery();
			if (rset != null) {
				while (rset.next()) {
					rtn.put(rset.getLong("BR_INSTITUTION_KEY"), rset.getInt("NUMBER_OF_ACTIVE_STAFF"));
				}
			}
		} catch (SQLException se) {
			log.error("SQLException running query: {}", query, se);
			throw new SQLException("Error searching database");
		} catch (Exception e) {
			log.error("Exception running query: {}", query, e);
			throw e;
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(stmt);
			DAOUtil.closeConnection(conn);
		}
		return rtn;
	}

}
