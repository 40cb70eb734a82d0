/*
 * Loads, searches and saves referrals with JDBC on a connection the caller passes in; only
 * getReferralTypes opens and closes its own connection. Reads run one main query through
 * readReferrals, which builds each referral from the joined row. It then runs one query for the
 * referral's special circumstances and one ReferralStatusDAO call for its status history. A save
 * writes the referrals row first, then replaces the special circumstance rows, and for a new
 * referral only, saves its statuses with the new key. Notes live in one text column of the
 * referrals row, and addNote appends to it by reading it and then writing it back.
 */
package gov.va.med.br.dao;

import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.ReferralDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.dto.ReferralStatusDTO;
import gov.va.med.br.dto.ReferralTypeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads and writes referrals: the referrals table, their special circumstances (valid codes of
 * type referral_special_consideration), their notes and, through ReferralStatusDAO, their status
 * history. Also reads the referral types. A referral's current status is its status that is not
 * closed yet.
 */
public class ReferralsDAO extends BaseDAO {

	/**
	 * Log4j logger used for errors before they are rethrown as DAO exceptions.
	 */
	private static final Logger log = LogManager.getLogger(ReferralsDAO.class);

	/**
	 * Database sequence that DAOUtil.getNextKey draws from for a new referral's key in save.
	 */
	private static final String REFERRAL_KEY_SEQUENCE_NAME = "REFERRALS_SEQ";

	/**
	 * The referral with its type and its patient's name and SSN. Callers append the WHERE clause.
	 */
	private static final String SELECT_REFERRAL =
		"SELECT r.referral_key, r.patient_key, r.referral_type_key, r.agency_type_key, r.initiating_area_key, " +
		"r.referred_from_institution_key, r.referred_to_institution_key, r.start_date, r.created_date, " +
		"t.service_area_key AS type_service_area_key, t.description AS type_description, " +
		"ag.description AS agency_type_description, sa.description AS initiating_area_description, " +
		"p.first_name, p.middle_name, p.last_name, p.ssn " +
		"FROM referrals r " +
		"LEFT OUTER JOIN referral_types t ON r.referral_type_key = t.referral_type_key " +
		"LEFT OUTER JOIN agency_types ag ON r.agency_type_key = ag.agency_type_key " +
		"LEFT OUTER JOIN service_areas sa ON r.initiating_area_key = sa.service_area_key " +
		"LEFT OUTER JOIN patient p ON r.patient_key = p.patient_key ";

	/**
	 * Newest start date first; referrals on the same start date are ordered by referral_key
	 * descending, so the order does not vary between runs.
	 */
	private static final String REFERRAL_ORDER = " ORDER BY r.start_date DESC, r.referral_key DESC";

	/**
	 * Twelve placeholders. save binds the new key at 1, and bindReferral binds 2 to 8. The
	 * creator, created date, modifier and modified date go at 9 to 12.
	 */
	private static final String INSERT_REFERRAL =
		"INSERT INTO referrals ( referral_key, patient_key, referral_type_key, agency_type_key, initiating_area_key, " +
		"referred_from_institution_key, referred_to_institution_key, start_date, created_by, created_date, " +
		"modified_by, modified_date ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * Ten placeholders. bindReferral binds 1 to 7, save binds the modifier and time at 8 and 9,
	 * and the key for the WHERE clause at 10.
	 */
	private static final String UPDATE_REFERRAL =
		"UPDATE referrals SET patient_key = ?, referral_type_key = ?, agency_type_key = ?, initiating_area_key = ?, " +
		"referred_from_institution_key = ?, referred_to_institution_key = ?, start_date = ?, modified_by = ?, " +
		"modified_date = ? WHERE referral_key = ?";

	/**
	 * Joins the link rows to valid_codes so each circumstance comes back as a full code, sorted by
	 * description.
	 */
	private static final String SELECT_SPECIAL_CIRCUMSTANCES =
		"SELECT vc.valid_code_key, vc.code_type, vc.code, vc.description " +
		"FROM referral_special_circumstances rsc JOIN valid_codes vc ON rsc.valid_code_key = vc.valid_code_key " +
		"WHERE rsc.referral_key = ? ORDER BY vc.description";

	private static final String DELETE_SPECIAL_CIRCUMSTANCES = "DELETE FROM referral_special_circumstances WHERE referral_key = ?";

	private static final String INSERT_SPECIAL_CIRCUMSTANCE =
		"INSERT INTO referral_special_circumstances ( referral_key, valid_code_key ) VALUES ( ?, ? )";

	/**
	 * Notes are a single column on the referrals row, not a separate table; getNotes reads it and
	 * addNote rewrites it whole.
	 */
	private static final String SELECT_NOTES = "SELECT notes FROM referrals WHERE referral_key = ?";

	private static final String UPDATE_NOTES =
		"UPDATE referrals SET notes = ?, modified_by = ?, modified_date = ? WHERE referral_key = ?";

	/**
	 * Ends with a space so getReferralTypes can append either an ORDER BY or a WHERE ... IN clause
	 * directly.
	 */
	private static final String SELECT_REFERRAL_TYPES =
		"SELECT referral_type_key, service_area_key, description FROM referral_types ";

	@Override
	public Connection getConnection() throws DAOConnectionException {
		// Used by callers that need a connection to pass to the other methods, and by
		// getReferralTypes, which closes it itself.
		return DAOUtil.getConnection();
	}

	/**
	 * The referrals of the patient with this key, newest first.
	 */
	@Override
	public BaseDTO[] getAll(long patientKey, UserDTO user, Connection conn) throws DAORetrievalException {
		PreparedStatement pstmt = null;
		try {
			// readReferrals is given a maximum of 0, so a patient's referrals are never capped,
			// unlike search.
			pstmt = conn.prepareStatement(SELECT_REFERRAL + "WHERE r.patient_key = ?" + REFERRAL_ORDER);
			pstmt.setLong(1, patientKey);
			// Also loads each referral's special circumstances and status history on the same
			// connection.
			return readReferrals(pstmt, user, conn, 0);
		} catch (SQLException | UserException e) {
			log.error("Unable to get the referrals of patient {}", patientKey, e);
			throw new DAORetrievalException("Unable to get the referrals of patient " + patientKey, e);
		} finally {
			DAOUtil.closeStatement(pstmt);
		}
	}

	/**
	 * The referral with this key and its status history, or null.
	 */
	@Override
	public BaseDTO get(long referralKey, UserDTO user, Connection conn) throws DAORetrievalException {
		PreparedStatement pstmt = null;
		try {
			// No ORDER BY is needed because the key matches at most one row.
			pstmt = conn.prepareStatement(SELECT_REFERRAL + "WHERE r.referral_key = ?");
			pstmt.setLong(1, referralKey);
			ReferralDTO[] referrals = readReferrals(pstmt, user, conn, 0);
			// An unknown key gives an empty array and so null, not an exception.
			return referrals.length > 0 ? referrals[0] : null;
		} catch (SQLException | UserException e) {
			log.error("Unable to get referral {}", referralKey, e);
			throw new DAORetrievalException("Unable to get referral " + referralKey, e);
		} finally {
			DAOUtil.closeStatement(pstmt);
		}
	}

	/**
	 * The referrals matching the criteria, newest first: the patient, the referred from and to
	 * institutions, the initiating service areas, the referral types, the current status codes and
	 * the start date range (both ends included). Empty criteria are ignored.
	 *
	 * @throws UserException if more referrals match than the MaxRecordsReturnedLimit property allows
	 */
	@Override
	public BaseDTO[] search(BaseDTO searchCriteria, UserDTO user, Connection conn) throws DAORetrievalException, UserException {
		// Throws ClassCastException if the criteria are not ReferralSearchCriteriaDTO. The "1 = 1"
		// start lets every filter be appended with a leading AND.
		ReferralSearchCriteriaDTO criteria = (ReferralSearchCriteriaDTO) searchCriteria;
		StringBuilder where = new StringBuilder("WHERE 1 = 1");
		// Bind values in the same order as their placeholders are appended to where. Each value is
		// a Long key or a Timestamp, and the binding loop below tells them apart by type.
		List<Object> values = new ArrayList<Object>();
		// A patient key of 0 means any patient.
		if (criteria.getPatientKey() != 0) {
			where.append(" AND r.patient_key = ?");
			values.add(criteria.getPatientKey());
		}
		appendKeys(where, values, "r.referred_from_institution_key", criteria.getFromInstitutionKeys());
		appendKeys(where, values, "r.referred_to_institution_key", criteria.getToInstitutionKeys());
		appendKeys(where, values, "r.initiating_area_key", criteria.getInitiatingAreaKeys());
		appendKeys(where, values, "r.referral_type_key", criteria.getReferralTypeKeys());
		// Filters on the current status only. The subquery keeps referrals that have a status row
		// with no close date, and a code among the given keys. If the keys include 0, appendKeys
		// adds nothing, and any referral with an open status matches.
		if (criteria.getReferralStatusKeys() != null && criteria.getReferralStatusKeys().length > 0) {
			where.append(" AND r.referral_key IN (SELECT rs.referral_key FROM referral_status rs WHERE rs.close_date IS NULL");
			appendKeys(where, values, "rs.referral_status_code_key", criteria.getReferralStatusKeys());
			where.append(")");
		}
		if (criteria.getFromDate() != null) {
			where.append(" AND r.start_date >= ?");
			values.add(new Timestamp(criteria.getFromDate().getTime()));
		}
		// The end bound is a strict less-than against the to date moved by offset 1 through
		// Util.getDateFromOffset. A start date on the shifted date or later is excluded.
		if (criteria.getToDate() != null) {
			where.append(" AND r.start_date < ?");
			values.add(new Timestamp(Util.getDateFromOffset(criteria.getToDate(), 1).getTime()));
		}

		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(SELECT_REFERRAL + where + REFERRAL_ORDER);
			// JDBC parameters are 1-based. For example, with a patient key and a from date, the
			// key is bound at 1 and the timestamp at 2.
			for (int i = 0; i < values.size(); i++) {
				Object value = values.get(i);
				if (value instanceof Timestamp) {
					pstmt.setTimestamp(i + 1, (Timestamp) value);
				} else {
					pstmt.setLong(i + 1, ((Long) value).longValue());
				}
			}
			// The MaxRecordsReturnedLimit property caps the result. The UserException thrown when
			// more rows match is not caught here, so it reaches the caller unwrapped.
			return readReferrals(pstmt, user, conn, ApplicationProperties.getPropertyLong(ApplicationProperties.MAX_RECORDS_RETURNED_LIMIT));
		} catch (SQLException e) {
			log.error("Unable to search referrals.", e);
			throw new DAORetrievalException("Unable to search referrals.", e);
		} finally {
			DAOUtil.closeStatement(pstmt);
		}
	}

	/**
	 * Inserts a new referral (key 0) with its special circumstances and its statuses, or updates
	 * the referral with its key and replaces its special circumstances.
	 *
	 * @return the referral key
	 */
	@Override
	public long save(BaseDTO dto, UserDTO user, Connection conn) throws DAOUpdateException {
		ReferralDTO referral = (ReferralDTO) dto;
		long referralKey = referral.getKey();
		// A key of 0 marks a referral that has not been inserted yet; any other key is updated in
		// place.
		boolean newReferral = referralKey == 0;
		// One timestamp serves as both created and modified time, so a new row has the two equal.
		Timestamp now = new Timestamp(System.currentTimeMillis());
		PreparedStatement pstmt = null;
		try {
			if (newReferral) {
				referralKey = DAOUtil.getNextKey(conn, REFERRAL_KEY_SEQUENCE_NAME);
				pstmt = conn.prepareStatement(INSERT_REFERRAL);
				pstmt.setLong(1, referralKey);
				// bindReferral returns the next free index, here 9, where the audit columns start.
				int index = bindReferral(pstmt, 2, referral);
				pstmt.setLong(index++, user.getUserKey());
				pstmt.setTimestamp(index++, now);
				pstmt.setLong(index++, user.getUserKey());
				pstmt.setTimestamp(index, now);
				pstmt.executeUpdate();
				// The generated key and creation time are written back into the DTO so the caller
				// sees the stored referral.
				referral.setKey(referralKey);
				referral.setCreatedDate(now);
			} else {
				pstmt = conn.prepareStatement(UPDATE_REFERRAL);
				int index = bindReferral(pstmt, 1, referral);
				pstmt.setLong(index++, user.getUserKey());
				pstmt.setTimestamp(index++, now);
				pstmt.setLong(index, referralKey);
				// Zero rows updated means no referral has this key. This becomes an error instead
				// of a silent no-op.
				if (pstmt.executeUpdate() == 0) {
					throw new DAOUpdateException("No referral with key " + referralKey + " to update.");
				}
			}
			// The statement is closed and nulled before more statements run on the connection, so
			// the finally block does not close it a second time.
			DAOUtil.closeStatement(pstmt);
			pstmt = null;

			// Runs for both inserts and updates, so the circumstances saved always equal the DTO's
			// current array.
			saveSpecialCircumstances(conn, referralKey, referral.getSpecialCircumstance());

			// Statuses are only written with a new referral. Later status changes go through
			// ReferralStatusDAO on their own.
			if (newReferral) {
				ReferralStatusDAO statusDAO = new ReferralStatusDAO();
				for (ReferralStatusDTO status : referral.getStatuses()) {
					status.setReferralKey(referralKey);
					// Each status gets a non-null change reason, an empty CodeDTO if none was
					// given, before it reaches ReferralStatusDAO.save.
					if (status.getStatusChangeReason() == null) {
						status.setStatusChangeReason(new CodeDTO());
					}
					statusDAO.save(status, user, conn);
				}
			}
		} catch (DAOUpdateException e) {
			throw e;
		} catch (SQLException | KeyGenException e) {
			// For a new referral that failed before its key was set, the logged key is still 0.
			log.error("Unable to save referral {}", referral.getKey(), e);
			throw new DAOUpdateException("Unable to save referral " + referral.getKey(), e);
		} finally {
			DAOUtil.closeStatement(pstmt);
		}
		return referralKey;
	}

	/**
	 * Referrals are not removed through this DAO.
	 */
	@Override
	public int remove(long key, UserDTO user, Connection conn) throws DAORemovalException {
		// Always fails; referral rows are never deleted here.
		log.error("not implemented.");
		throw new DAORemovalException("ReferralsDAO.remove not implemented.");
	}

	/**
	 * The descriptions of the referral's special circumstances, separated by ", "; "" when it has
	 * none.
	 */
	public static String getReferralSpecialCircumstancesString(long referralKey, UserDTO user, Connection conn) throws SQLException {
		StringBuilder descriptions = new StringBuilder();
		// Example: circumstances "Homeless" and "Veteran spouse" give "Homeless, Veteran spouse",
		// and a null description adds an empty entry.
		for (CodeDTO code : getSpecialCircumstances(conn, referralKey)) {
			if (descriptions.length() > 0) {
				descriptions.append(", ");
			}
			descriptions.append(Util.nullToEmpty(code.getDescription()));
		}
		return descriptions.toString();
	}

	/**
	 * The notes of the referral; "" when it has none.
	 *
	 * @throws DAORetrievalException if there is no referral with this key or it cannot be read
	 */
	public String getNotes(long referralKey, UserDTO user, Connection conn) throws DAORetrievalException {
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			pstmt = conn.prepareStatement(SELECT_NOTES);
			pstmt.setLong(1, referralKey);
			rset = pstmt.executeQuery();
			// A missing row throws DAORetrievalException. That is not an SQLException, so the
			// catch below lets it through unchanged.
			if (!rset.next()) {
				throw new DAORetrievalException("No referral with key " + referralKey);
			}
			// A NULL notes column is returned as "", which addNote relies on to tell the first
			// note from later ones.
			return Util.nullToEmpty(rset.getString("notes"));
		} catch (SQLException e) {
			log.error("Unable to get the notes of referral {}", referralKey, e);
			throw new DAORetrievalException("Unable to get the notes of referral " + referralKey, e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}
	}

	/**
	 * Appends the note to the referral's notes, on a new line after the date and the user's name.
	 *
	 * @return true when the referral was updated
	 */
	public boolean addNote(long referralKey, String note, UserDTO user, Connection conn) throws DAORetrievalException, DAOUpdateException {
		// Throws before any update if the referral does not exist, because getNotes fails on a
		// missing row.
		String notes = getNotes(referralKey, user, conn);
		StringBuilder newNotes = new StringBuilder(notes);
		// A newline separates this entry from earlier ones, and the first entry gets none.
		if (newNotes.length() > 0) {
			newNotes.append('\n');
		}
		// Each entry starts with the current time in MM/dd/yyyy HH:mm. The user's formatted name
		// follows when there is one, then ": " and the note text.
		newNotes.append(Util.formatDate(new Date(), "MM/dd/yyyy HH:mm"));
		if (user.getUserInfo() != null && !Util.isEmpty(user.getUserInfo().getPersonNameDefaultFormat())) {
			newNotes.append(' ').append(user.getUserInfo().getPersonNameDefaultFormat());
		}
		newNotes.append(": ").append(note);

		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(UPDATE_NOTES);
			pstmt.setString(1, newNotes.toString());
			pstmt.setLong(2, user.getUserKey());
			pstmt.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
			pstmt.setLong(4, referralKey);
			// Reads then writes the whole column, so a note added on another connection between
			// the two statements is lost.
			return pstmt.executeUpdate() > 0;
		} catch (SQLException e) {
			log.error("Unable to save the notes of referral {}", referralKey, e);
			throw new DAOUpdateException("Unable to save the notes of referral " + referralKey, e);
		} finally {
			DAOUtil.closeStatement(pstmt);
		}
	}

	/**
	 * The referral types of these service areas, or all types when no area is given, ordered by
	 * description.
	 */
	public List<ReferralTypeDTO> getReferralTypes(CodeDTO[] serviceAreas, UserDTO user) throws DAORetrievalException, DAOConnectionException {
		List<Long> areaKeys = new ArrayList<Long>();
		// A null array and an empty array both leave areaKeys empty, which selects every type.
		if (serviceAreas != null) {
			for (CodeDTO serviceArea : serviceAreas) {
				areaKeys.add(serviceArea.getKey());
			}
		}
		String query = areaKeys.isEmpty() ? SELECT_REFERRAL_TYPES + "ORDER BY description"
				: Util.createMultiItemQuery(SELECT_REFERRAL_TYPES + "WHERE service_area_key IN ", areaKeys, " ORDER BY description");

		List<ReferralTypeDTO> referralTypes = new ArrayList<ReferralTypeDTO>();
		Connection conn = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			pstmt = conn.prepareStatement(query);
			// One parameter is bound for each area key, in list order, matching the placeholders
			// the IN clause was built with.
			for (int i = 0; i < areaKeys.size(); i++) {
				pstmt.setLong(i + 1, areaKeys.get(i).longValue());
			}
			rset = pstmt.executeQuery();
			while (rset.next()) {
				referralTypes.add(new ReferralTypeDTO(rset.getLong("referral_type_key"), rset.getLong("service_area_key"),
						rset.getString("description")));
			}
		} catch (SQLException e) {
			log.error("Unable to get the referral types.", e);
			throw new DAORetrievalException("Unable to get the referral types.", e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			// Closes the connection it opened in this method, unlike the other methods, which
			// leave the caller's connection open.
			DAOUtil.closeConnection(conn);
		}
		return referralTypes;
	}

	private static void appendKeys(StringBuilder where, List<Object> values, String column, long[] keys) {
		// An empty or null key array adds no filter for this column.
		if (keys == null || keys.length == 0) {
			return;
		}
		List<Long> keyList = new ArrayList<Long>();
		for (long key : keys) {
			// A single 0 anywhere in the array drops the whole filter. For example, {5, 0} matches
			// every value of the column.
			if (key == 0) {
				return; // key 0 is the "All" choice of the search pages
			}
			keyList.add(key);
		}
		where.append(Util.createMultiItemQuery(" AND " + column + " IN ", keyList));
		values.addAll(keyList);
	}

	/**
	 * Binds the seven shared columns of INSERT_REFERRAL and UPDATE_REFERRAL from index on, and
	 * returns index plus 7. Missing codes and institutions are stored as SQL NULL.
	 */
	private static int bindReferral(PreparedStatement pstmt, int index, ReferralDTO referral) throws SQLException {
		pstmt.setLong(index++, referral.getPatientKey());
		setKey(pstmt, index++, referral.getReferralType() == null ? 0 : referral.getReferralType().getReferralTypeKey());
		setKey(pstmt, index++, referral.getAgencyType() == null ? 0 : referral.getAgencyType().getKey());
		setKey(pstmt, index++, referral.getAreaInitiatingReferral() == null ? 0 : referral.getAreaInitiatingReferral().getKey());
		// Institutions are keyed by their Long id; null becomes 0 and then SQL NULL through
		// setKey.
		setInstitution(pstmt, index++, referral.getReferredFromInstitution() == null ? null : referral.getReferredFromInstitution().getId());
		setInstitution(pstmt, index++, referral.getReferredToInstitution() == null ? null : referral.getReferredToInstitution().getId());
		if (referral.getStartDate() == null) {
			pstmt.setNull(index++, Types.TIMESTAMP);
		} else {
			pstmt.setTimestamp(index++, new Timestamp(referral.getStartDate().getTime()));
		}
		return index;
	}

	/**
	 * Builds the referrals the statement returns, each with its special circumstances and status
	 * history. A maximum above 0 limits the number of referrals.
	 */
	private ReferralDTO[] readReferrals(PreparedStatement pstmt, UserDTO user, Connection conn, long maxRecords)
			throws SQLException, UserException, DAORetrievalException {
		List<ReferralDTO> referrals = new ArrayList<ReferralDTO>();
		ResultSet rset = null;
		try {
			rset = pstmt.executeQuery();
			while (rset.next()) {
				// The check runs before a row is added. With a limit of 100, the 101st row throws
				// instead of truncating, so a result is either complete or an error.
				if (maxRecords > 0 && referrals.size() >= maxRecords) {
					throw new UserException("Your search has exceeded the maximum allowed records of " + maxRecords + ".\n"
							+ "Please go back and restrict your search criteria.");
				}
				ReferralDTO referral = new ReferralDTO();
				referral.setKey(rset.getLong("referral_key"));
				referral.setPatientKey(rset.getLong("patient_key"));
				PersonBO person = new PersonBO(Util.nullToEmpty(rset.getString("first_name")),
						Util.nullToEmpty(rset.getString("middle_name")), Util.nullToEmpty(rset.getString("last_name")));
				// getInt returns 0 for a NULL ssn, so a second read with getString decides whether
				// the SSN text is shown or "".
				int ssn = rset.getInt("ssn");
				person.setSocialSecurityNumber(ssn);
				referral.setPatientName(person.getPersonNameDefaultFormat());
				referral.setPatientSSN(rset.getString("ssn") == null ? "" : person.getSocialSecurityNumberOnlyString());
				referral.getPatientDTO().setPatientInfo(person);
				// getLong returns 0 for SQL NULL, so these checks leave the type, agency and
				// initiating area unset when their key column is NULL. This is the reverse of
				// setKey on save.
				if (rset.getLong("referral_type_key") != 0) {
					referral.setReferralType(new ReferralTypeDTO(rset.getLong("referral_type_key"),
							rset.getLong("type_service_area_key"), rset.getString("type_description")));
				}
				if (rset.getLong("agency_type_key") != 0) {
					referral.setAgencyType(new CodeDTO(rset.getLong("agency_type_key"), null, rset.getString("agency_type_description")));
				}
				if (rset.getLong("initiating_area_key") != 0) {
					referral.setAreaInitiatingReferral(new CodeDTO(rset.getLong("initiating_area_key"), null, rset.getString("initiating_area_description")));
				}
				// Institution keys are read as strings, so NULL can be told apart, and each is
				// looked up through InstitutionDAO.
				if (rset.getString("referred_from_institution_key") != null) {
					referral.setReferredFromInstitution(InstitutionDAO.getInstitutionByKey(rset.getString("referred_from_institution_key")));
				}
				if (rset.getString("referred_to_institution_key") != null) {
					referral.setReferredToInstitution(InstitutionDAO.getInstitutionByKey(rset.getString("referred_to_institution_key")));
				}
				referral.setStartDate(toDate(rset.getTimestamp("start_date")));
				referral.setCreatedDate(toDate(rset.getTimestamp("created_date")));
				referrals.add(referral);
			}
		} finally {
			// All rows are read and the result set closed before the follow-up queries below run
			// on the same connection.
			DAOUtil.closeResultSet(rset);
		}

		ReferralStatusDAO statusDAO = new ReferralStatusDAO();
		for (ReferralDTO referral : referrals) {
			// One circumstances query and one status query run per referral, so cost grows with
			// the number of referrals found.
			List<CodeDTO> circumstances = getSpecialCircumstances(conn, referral.getKey());
			referral.setSpecialCircumstance(circumstances.toArray(new CodeDTO[circumstances.size()]));
			for (BaseDTO dto : statusDAO.getAll(referral.getKey(), user, conn)) {
				ReferralStatusDTO status = (ReferralStatusDTO) dto;
				referral.addStatus(status);
				// the admit and discharge dates open the first ADMIT and DISCHARG status, as in ReportDAO.referralQuery
				String description = String.valueOf(status.getStatusCode().getDescription()).toUpperCase();
				if (referral.getAdmitDate() == null && description.contains("ADMIT")) {
					referral.setAdmitDate(status.getOpenDate());
				}
				if (referral.getDischargeDate() == null && description.contains("DISCHARG")) {
					referral.setDischargeDate(status.getOpenDate());
				}
			}
		}
		return referrals.toArray(new ReferralDTO[referrals.size()]);
	}

	/**
	 * Static so getReferralSpecialCircumstancesString can use it without a DAO instance; gives an
	 * empty list when the referral has none.
	 */
	private static List<CodeDTO> getSpecialCircumstances(Connection conn, long referralKey) throws SQLException {
		List<CodeDTO> codes = new ArrayList<CodeDTO>();
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			pstmt = conn.prepareStatement(SELECT_SPECIAL_CIRCUMSTANCES);
			pstmt.setLong(1, referralKey);
			rset = pstmt.executeQuery();
			while (rset.next()) {
				codes.add(new CodeDTO(rset.getLong("valid_code_key"), rset.getString("code_type"), rset.getString("code"),
						rset.getString("description")));
			}
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}
		return codes;
	}

	/**
	 * Replaces rather than merges: all existing rows are deleted first, so passing null or an
	 * empty array clears the referral's circumstances.
	 */
	private static void saveSpecialCircumstances(Connection conn, long referralKey, CodeDTO[] circumstances) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(DELETE_SPECIAL_CIRCUMSTANCES);
			pstmt.setLong(1, referralKey);
			pstmt.executeUpdate();
			DAOUtil.closeStatement(pstmt);
			pstmt = null;
			if (circumstances == null) {
				return;
			}
			pstmt = conn.prepareStatement(INSERT_SPECIAL_CIRCUMSTANCE);
			for (CodeDTO circumstance : circumstances) {
				// Null entries and key 0 entries are skipped and leave no row.
				if (circumstance == null || circumstance.getKey() == 0) {
					continue;
				}
				pstmt.setLong(1, referralKey);
				pstmt.setLong(2, circumstance.getKey());
				pstmt.executeUpdate();
			}
		} finally {
			DAOUtil.closeStatement(pstmt);
		}
	}

	/**
	 * Key 0 means "none" throughout this class and is written as SQL NULL. readReferrals turns the
	 * NULL back into an unset field.
	 */
	private static void setKey(PreparedStatement pstmt, int index, long key) throws SQLException {
		if (key == 0) {
			pstmt.setNull(index, Types.NUMERIC);
		} else {
			pstmt.setLong(index, key);
		}
	}

	private static void setInstitution(PreparedStatement pstmt, int index, Long institutionKey) throws SQLException {
		setKey(pstmt, index, institutionKey == null ? 0 : institutionKey.longValue());
	}

	/**
	 * Converts to a plain java.util.Date so the DTOs do not carry java.sql.Timestamp values; null
	 * stays null.
	 */
	private static Date toDate(Timestamp timestamp) {
		return timestamp == null ? null : new Date(timestamp.getTime());
	}
}
