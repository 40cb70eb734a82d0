/*
 * Maps a patient column by column between PatientDTO and the patient table, and calls the related
 * DAOs so that one save or one read covers the patient and its attached records. save binds
 * PATIENT_DATA_COLUMNS through bindPatientColumns, then replaces the child rows on the same
 * connection. Reads go through readPatients, which builds each patient with readPatient and then
 * runs further queries for the related records. The search methods return lighter rows from
 * readSearchResults, each joined to the address of the type named by the Mailing_Address_Type
 * property. Zero keys, the char 0 and empty strings are stored as NULL, and NULL reads back as 0,
 * a default flag or an empty string.
 */
package gov.va.med.br.dao;

import gov.va.med.br.bo.AddressBO;
import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.bo.EyeDiagnosisListBO;
import gov.va.med.br.bo.FinancialInfoBO;
import gov.va.med.br.bo.GeneralHealthBO;
import gov.va.med.br.bo.OccularHealthBO;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.bo.WorkEducationBO;
import gov.va.med.br.dto.AddressDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.DependentDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.NotesDTO;
import gov.va.med.br.dto.PatientAddedDTO;
import gov.va.med.br.dto.PatientAndHomeInstitutionDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.PatientSearchDTO;
import gov.va.med.br.dto.PatientSearchResultDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.psd.psdInterface.transfer.PatientDemographicUpdateDTO;
import gov.va.med.br.util.ApplicationConstants;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads and writes patients: the patient table, the patient's addresses (patient_address) and,
 * through the DAOs beside this one, the dependents, eye diagnoses, notes and the roster institution
 * (patient_added). Code fields are valid_codes keys. Methods without a connection parameter open
 * their own connection and always release it.
 */
public class PatientDAO {

	private static final Logger log = LogManager.getLogger(PatientDAO.class);

	private static final String PATIENT_KEY_SEQUENCE_NAME = "PATIENT_SEQ";

	private static final String ADDRESS_KEY_SEQUENCE_NAME = "PATIENT_ADDRESS_SEQ";

	/**
	 * The patient columns written by save, in bind order (see bindPatientColumns).
	 */
	private static final String[] PATIENT_DATA_COLUMNS = {
		"icn", "vista_patient_id", "original_vista_institution", "patient_type_key",
		"prefix", "first_name", "middle_name", "last_name", "suffix", "ssn", "birth_date", "date_of_death",
		"gender", "race", "primary_phone", "secondary_phone",
		"sensitive_yn", "restricted_yn", "veteran_yn", "period_of_service",
		"vist_eligibility_key", "eligibility_type", "enrollment_date", "added_as_low_vision_date",
		"referral_source_key", "major_activity_key", "va_entitlement_key", "marital_status_key",
		"additional_marital_status", "spouse_first_name", "spouse_middle_name", "spouse_last_name",
		"living_arrangements_key", "type_of_residence_key",
		"years_of_education", "in_training_or_school", "work_history", "currently_employed",
		"primary_occupation", "sight_loss_caused_job_loss", "additional_education_info",
		"vision_loss_onset_year", "family_eye_disease_history", "eye_prosthesis_exists",
		"eye_prosthesis_replace_date", "additional_occular_text",
		"general_health_text", "last_medical_exam_date", "last_medical_exam_va", "additional_medical_text",
		"prior_br_training", "prior_br_training_va", "prior_br_training_date", "prior_br_training_type_key",
		"smc_rating_key", "paragraph_level", "annual_household_income", "source_of_income", "financial_benefits_text",
		"priority_level", "default_claim_number", "icn_change_notification",
		"agent_orange_yn", "radiation_yn", "env_contaminants_yn",
		"active_yn", "inactivation_reactivation_date", "inactivation_reactivation_reason_key", "tracked_by_key"
	};

	/**
	 * Both statements are built once, in the static block below, from PATIENT_DATA_COLUMNS, so the
	 * insert, the update and bindPatientColumns share one column order.
	 */
	private static final String INSERT_PATIENT;
	private static final String UPDATE_PATIENT;
	static {
		// With 69 data columns, the insert gets 1 + 69 + 4 = 74 placeholders and the update 69 + 2
		// + 1 = 72. A column added to the array needs a bind at the same position in
		// bindPatientColumns.
		StringBuilder insertColumns = new StringBuilder("patient_key");
		StringBuilder insertMarks = new StringBuilder("?");
		StringBuilder updateSet = new StringBuilder();
		for (String column : PATIENT_DATA_COLUMNS) {
			insertColumns.append(", ").append(column);
			insertMarks.append(", ?");
			// Each set clause ends in ", ", so the audit columns can be appended straight after
			// the loop without trimming a trailing comma.
			updateSet.append(column).append(" = ?, ");
		}
		INSERT_PATIENT = "INSERT INTO patient ( " + insertColumns
				+ ", created_by, created_date, modified_by, modified_date ) VALUES ( " + insertMarks + ", ?, ?, ?, ? )";
		UPDATE_PATIENT = "UPDATE patient SET " + updateSet + "modified_by = ?, modified_date = ? WHERE patient_key = ?";
	}

	/**
	 * A patient with the name of the staff member tracking it.
	 */
	private static final String SELECT_PATIENT =
		"SELECT p.*, s.first_name AS tracked_by_first_name, s.last_name AS tracked_by_last_name " +
		"FROM patient p LEFT OUTER JOIN staff s ON p.tracked_by_key = s.staff_key ";

	/**
	 * Returns every key that has the ICN; updateDemographics reads them all to replace each
	 * patient's mailing address.
	 */
	private static final String SELECT_PATIENT_KEY_BY_ICN = "SELECT patient_key FROM patient WHERE icn = ?";

	/**
	 * Search rows: the patient, its roster institution and its address of the type bound first.
	 */
	private static final String SELECT_SEARCH_RESULT =
		"SELECT p.patient_key, p.icn, p.vista_patient_id, p.patient_type_key, p.prefix, p.first_name, p.middle_name, " +
		"p.last_name, p.suffix, p.ssn, p.birth_date, p.date_of_death, p.gender, p.race, p.primary_phone, " +
		"p.secondary_phone, p.sensitive_yn, p.restricted_yn, p.default_claim_number, p.active_yn, " +
		"p.icn_change_notification, pd.institution_key AS roster_institution_key, a.patient_address_key, " +
		"a.address_type, a.address1, a.address2, a.address3, a.city, a.county, a.state, a.zip, a.country " +
		"FROM patient p " +
		"LEFT OUTER JOIN patient_added pa ON pa.patient_key = p.patient_key " +
		"LEFT OUTER JOIN patient_division pd ON pa.patient_division_key = pd.patient_division_key " +
		"LEFT OUTER JOIN patient_address a ON a.patient_key = p.patient_key AND a.address_type = ? ";

	/**
	 * patient_key as the last sort key keeps patients with equal names in a fixed order between
	 * searches.
	 */
	private static final String SEARCH_ORDER = " ORDER BY p.last_name, p.first_name, p.patient_key";

	/**
	 * Inner joins: a patient with no patient_added row, or whose patient_division row is missing,
	 * is left out of both home-institution lookups.
	 */
	private static final String SELECT_PATIENT_AND_HOME_INSTITUTION =
		"SELECT p.patient_key, p.icn, p.original_vista_institution, pd.institution_key AS roster_institution_key " +
		"FROM patient p " +
		"JOIN patient_added pa ON pa.patient_key = p.patient_key " +
		"JOIN patient_division pd ON pa.patient_division_key = pd.patient_division_key ";

	private static final String SELECT_ADDRESSES =
		"SELECT patient_address_key, address_type, address1, address2, address3, city, county, state, zip, country " +
		"FROM patient_address WHERE patient_key = ? ORDER BY patient_address_key";

	private static final String DELETE_ADDRESSES = "DELETE FROM patient_address WHERE patient_key = ?";

	/**
	 * Used by replaceAddress, so a demographic update touches only one address type and leaves the
	 * patient's other addresses alone.
	 */
	private static final String DELETE_ADDRESS_OF_TYPE = "DELETE FROM patient_address WHERE patient_key = ? AND address_type = ?";

	private static final String INSERT_ADDRESS =
		"INSERT INTO patient_address ( patient_address_key, patient_key, address_type, address1, address2, address3, " +
		"city, county, state, zip, country ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

	private static final String SELECT_VALID_CODE =
		"SELECT valid_code_key, code_type, code, description FROM valid_codes WHERE valid_code_key = ?";

	/**
	 * Inactivation or reactivation; only a patient whose active flag differs from the new one is
	 * changed.
	 */
	private static final String UPDATE_ACTIVE =
		"UPDATE patient SET active_yn = ?, inactivation_reactivation_date = ?, inactivation_reactivation_reason_key = ?, " +
		"modified_by = ?, modified_date = ? WHERE patient_key = ? AND active_yn <> ?";

	/**
	 * Overnight demographic update by ICN; a NULL value keeps the stored one.
	 */
	private static final String UPDATE_DEMOGRAPHICS =
		"UPDATE patient SET first_name = COALESCE(?, first_name), middle_name = COALESCE(?, middle_name), " +
		"last_name = COALESCE(?, last_name), ssn = COALESCE(?, ssn), birth_date = COALESCE(?, birth_date), " +
		"date_of_death = COALESCE(?, date_of_death), gender = COALESCE(?, gender), " +
		"primary_phone = COALESCE(?, primary_phone), secondary_phone = COALESCE(?, secondary_phone), " +
		"modified_by = ?, modified_date = ? WHERE icn = ?";

	/**
	 * Inserts a new patient (key 0) or updates the patient with its key, then replaces its
	 * addresses, dependents, eye diagnoses, saves its notes and its roster institution. A new
	 * patient without a roster institution is put on the roster of its original VistA institution.
	 *
	 * @return the patient key
	 * @throws UserException if a new patient has the ICN of a patient already registered
	 */
	public static long save(PatientDTO patient, UserDTO user) throws UserException, DAOConnectionException, DAOUpdateException {
		// A key of 0 marks a patient not yet stored. The variable is replaced by the new key, so
		// the child saves and the return value both use it.
		long patientKey = patient.getPatientKey();
		// Acquired outside the try, so a connection failure reaches the caller as
		// DAOConnectionException and is not wrapped by the catch below.
		Connection conn = DAOUtil.getConnection();
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		Timestamp now = new Timestamp(System.currentTimeMillis());
		try {
			if (patientKey == 0) {
				// The duplicate check uses the same normalising as the insert, so a blank ICN or
				// "0" counts as none and is not checked at all.
				String icn = toIdentifier(patient.getICN());
				if (icn != null) {
					pstmt = conn.prepareStatement(SELECT_PATIENT_KEY_BY_ICN);
					pstmt.setString(1, icn);
					rset = pstmt.executeQuery();
					if (rset.next()) {
						// Thrown before any key is drawn or any row is written; the finally still
						// closes the open statement and result set.
						throw new UserException("A patient with the ICN " + icn + " is already registered.");
					}
					DAOUtil.closeResultSet(rset);
					DAOUtil.closeStatement(pstmt);
				}
				// The new key is drawn on the same connection just before the insert that uses it.
				patientKey = DAOUtil.getNextKey(conn, PATIENT_KEY_SEQUENCE_NAME);
				pstmt = conn.prepareStatement(INSERT_PATIENT);
				pstmt.setLong(1, patientKey);
				// Binds indexes 2 to 70 and returns 71, where the four audit columns start:
				// created_by is 71, created_date 72, modified_by 73, and the last setTimestamp
				// uses 74 with no increment.
				int index = bindPatientColumns(pstmt, 2, patient);
				pstmt.setLong(index++, user.getUserKey());
				pstmt.setTimestamp(index++, now);
				pstmt.setLong(index++, user.getUserKey());
				pstmt.setTimestamp(index, now);
				pstmt.executeUpdate();
			} else {
				pstmt = conn.prepareStatement(UPDATE_PATIENT);
				// Binds indexes 1 to 69 and returns 70: modified_by is 70, modified_date 71 and
				// the patient key in the WHERE clause 72.
				int index = bindPatientColumns(pstmt, 1, patient);
				pstmt.setLong(index++, user.getUserKey());
				pstmt.setTimestamp(index++, now);
				pstmt.setLong(index, patientKey);
				// Zero rows means the key names no stored patient; in that case nothing else is
				// written and the message reaches the caller as it is.
				if (pstmt.executeUpdate() == 0) {
					throw new DAOUpdateException("No patient with key " + patientKey + " to update.");
				}
			}
			// The patient statement is closed and cleared here, so it is not held open during the
			// child saves and the finally skips it.
			DAOUtil.closeStatement(pstmt);
			pstmt = null;

			// Children are written after the patient row exists and on the same connection, all
			// under the key just settled. Addresses are deleted and inserted again, not merged.
			saveAddresses(conn, patientKey, patient.getAddresses());
			PatientDependentDAO.save(patient.getDependentList(), patientKey, user, conn);
			EyeDiagnosisDAO.save(patient.getDiagnoses(), patientKey, user, conn);

			// Each note is given the patient key first, because a new patient's notes cannot carry
			// the key until the insert above has produced it.
			ArrayList notes = patient.getNotesList();
			for (Object note : notes) {
				((NotesDTO) note).setPatientKey(patientKey);
			}
			NotesDAO.save((NotesDTO[]) notes.toArray(new NotesDTO[notes.size()]), user, conn);

			InstitutionDTO rosterInstitution = patient.getPatientAdded().getInstitution();
			// The fallback roster institution is used only when none is chosen and an original
			// VistA institution key is present. It runs on every save, new or existing: a patient
			// with original key 612 and no roster institution gets a patient_added row for the
			// institution with key 612.
			if (rosterInstitution.getInstitution() == null && !Util.isEmpty(patient.getOriginalVistaInsitutionKey())) {
				rosterInstitution = InstitutionDAO.getInstitutionByKey(patient.getOriginalVistaInsitutionKey());
			}
			// No roster row is written when neither the chosen institution nor the fallback yields
			// one.
			if (rosterInstitution.getInstitution() != null) {
				new PatientAddedDAO().save(new PatientAddedDTO(patientKey, rosterInstitution), user, conn);
			}
		} catch (UserException | DAOUpdateException e) {
			throw e;
		} catch (Exception e) {
			// If the failure came after the insert, patientKey here holds the new key; otherwise
			// it holds the key passed in, 0 for a new patient.
			log.error("Unable to save patient {}", patientKey, e);
			throw new DAOUpdateException("Unable to save patient " + patientKey, e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return patientKey;
	}

	/**
	 * Patients are not removed through this DAO.
	 */
	public static void remove(int patientKey, UserDTO user) throws DAORemovalException {
		log.error("not implemented.");
		throw new DAORemovalException("PatientDAO.remove not implemented.");
	}

	/**
	 * The patient with the key, or when the key is 0 the patients with the ICN, each with its
	 * addresses, dependents, eye diagnoses, notes, roster institution and latest review dates.
	 */
	public static PatientDTO[] getByKeyOrICN(long patientKey, String icn, UserDTO user) throws SQLException, DAOException {
		Connection conn = DAOUtil.getConnection();
		PreparedStatement pstmt = null;
		try {
			// Any key of 0 or below selects the ICN query; a positive key ignores the icn
			// argument. For example, key -1 with an ICN still searches by the ICN.
			if (patientKey > 0) {
				pstmt = conn.prepareStatement(SELECT_PATIENT + "WHERE p.patient_key = ?");
				pstmt.setLong(1, patientKey);
			} else {
				pstmt = conn.prepareStatement(SELECT_PATIENT + "WHERE p.icn = ? ORDER BY p.patient_key");
				pstmt.setString(1, icn);
			}
			// readPatients runs the query and then reads every patient's related records on this
			// same connection before the finally closes it.
			return readPatients(conn, pstmt, user);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * The patients with this VistA patient id (DFN).
	 */
	public static PatientDTO[] getByVistaId(String vistaId, UserDTO user) throws SQLException, DAOException {
		Connection conn = DAOUtil.getConnection();
		PreparedStatement pstmt = null;
		try {
			// Several patients can carry the same VistA id, so an array ordered by patient key is
			// returned.
			pstmt = conn.prepareStatement(SELECT_PATIENT + "WHERE p.vista_patient_id = ? ORDER BY p.patient_key");
			pstmt.setString(1, vistaId);
			return readPatients(conn, pstmt, user);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * Patients matching the criteria: the exact ICN, the start of the first and last names
	 * (ignoring case), the end of the SSN (the full number or its last digits) and the patient
	 * type code. Empty criteria are ignored.
	 */
	public static PatientSearchResultDTO[] search(PatientSearchDTO criteria, UserDTO user) throws SQLException, DAOException {
		// "1 = 1" lets every criterion append " AND ..." without tracking whether it is the first
		// condition.
		StringBuilder where = new StringBuilder("WHERE 1 = 1");
		List<String> values = new ArrayList<String>();
		if (!Util.isEmpty(criteria.getICN())) {
			where.append(" AND p.icn = ?");
			// Values are collected in the order their clauses are appended, which is also their
			// bind order, starting at index 2.
			values.add(criteria.getICN().trim());
		}
		if (!Util.isEmpty(criteria.getPartialLastName())) {
			where.append(" AND UPPER(p.last_name) LIKE ?");
			// A case-insensitive prefix match: "smi " becomes "SMI%" and matches a stored "Smith".
			values.add(criteria.getPartialLastName().trim().toUpperCase() + "%");
		}
		if (!Util.isEmpty(criteria.getPartialFirstName())) {
			where.append(" AND UPPER(p.first_name) LIKE ?");
			values.add(criteria.getPartialFirstName().trim().toUpperCase() + "%");
		}
		if (!Util.isEmpty(criteria.getPartialSSN())) {
			where.append(" AND LPAD(p.ssn, 9, '0') LIKE ?");
			// The stored SSN is left-padded to nine digits and matched at its end. "12-34" becomes
			// "%1234" and matches a stored 5671234 through "005671234"; a full nine-digit entry
			// matches only that number.
			values.add("%" + criteria.getPartialSSN().trim().replace("-", ""));
		}
		if (criteria.getPatientType() != null && !Util.isEmpty(criteria.getPatientType().getCode())) {
			where.append(" AND p.patient_type_key = ?");
			// The patient type code is bound as a string against patient_type_key.
			values.add(criteria.getPatientType().getCode());
		}

		Connection conn = DAOUtil.getConnection();
		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(SELECT_SEARCH_RESULT + where + SEARCH_ORDER);
			// Index 1 belongs to the address-type condition inside the join of
			// SELECT_SEARCH_RESULT, which comes before the WHERE clause, so the criteria start at
			// index 2.
			pstmt.setString(1, mailingAddressType());
			for (int i = 0; i < values.size(); i++) {
				pstmt.setString(i + 2, values.get(i));
			}
			return readSearchResults(pstmt);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * The patients with these keys.
	 */
	public static PatientSearchResultDTO[] search(Long[] patientKeys, UserDTO user) throws SQLException, DAOException {
		// A null or empty key array returns an empty result without opening a connection.
		if (patientKeys == null || patientKeys.length == 0) {
			return new PatientSearchResultDTO[0];
		}
		List<Long> keys = Arrays.asList(patientKeys);
		Connection conn = DAOUtil.getConnection();
		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(Util.createMultiItemQuery(SELECT_SEARCH_RESULT + "WHERE p.patient_key IN ", keys, SEARCH_ORDER));
			pstmt.setString(1, mailingAddressType());
			// Keys are bound from index 2 in array order, one per key, after the mailing address
			// type.
			for (int i = 0; i < keys.size(); i++) {
				pstmt.setLong(i + 2, keys.get(i).longValue());
			}
			return readSearchResults(pstmt);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * The active VIST patients on the roster of these institutions (divisions).
	 */
	public static PatientSearchResultDTO[] getVistRoster(String[] divisions, UserDTO user) throws SQLException, DAOException {
		// A null or empty division list returns an empty result without opening a connection.
		if (divisions == null || divisions.length == 0) {
			return new PatientSearchResultDTO[0];
		}
		List<String> institutionKeys = Arrays.asList(divisions);
		Connection conn = DAOUtil.getConnection();
		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(Util.createMultiItemQuery(
					SELECT_SEARCH_RESULT + "WHERE p.patient_type_key = ? AND p.active_yn = 'Y' AND pd.institution_key IN ",
					institutionKeys, SEARCH_ORDER));
			pstmt.setString(1, mailingAddressType());
			// Index 2 is the VIST patient type code in the WHERE clause; the institution keys
			// follow from index 3.
			pstmt.setString(2, ApplicationConstants.PATIENT_TYPE_VIST.getCode());
			for (int i = 0; i < institutionKeys.size(); i++) {
				// Each division string is trimmed and parsed, so " 612 " works, but a non-numeric
				// entry throws NumberFormatException while binding, before the query runs.
				pstmt.setLong(i + 3, Long.parseLong(institutionKeys.get(i).trim()));
			}
			return readSearchResults(pstmt);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * The key, ICN, original VistA institution and roster institution of the patient with the
	 * ICN, or null when no patient on a roster has it.
	 */
	public static PatientAndHomeInstitutionDTO getPatientAndHomeInstitution(String icn, UserDTO user) throws SQLException, DAOException {
		// Several rows for one ICN, from more than one patient or roster row, return only the
		// first one, in whatever order the database yields, since this query has no ORDER BY.
		PatientAndHomeInstitutionDTO[] patients = readPatientsAndHomeInstitutions(SELECT_PATIENT_AND_HOME_INSTITUTION + "WHERE p.icn = ?", icn);
		return patients.length > 0 ? patients[0] : null;
	}

	/**
	 * The key, ICN, original VistA institution and roster institution of every patient on a
	 * roster.
	 */
	public static PatientAndHomeInstitutionDTO[] getAllPatientsAndHomeInstitutions(UserDTO user) throws SQLException, DAOException {
		// The null ICN tells the helper to bind nothing, since this query has no placeholder.
		return readPatientsAndHomeInstitutions(SELECT_PATIENT_AND_HOME_INSTITUTION + "ORDER BY p.patient_key", null);
	}

	/**
	 * Marks the patient active (reactivate) or inactive with the date and reason of the change.
	 *
	 * @return true when the patient's status changed, false when it already had that status
	 */
	public static boolean inactivateOrReactivate(boolean reactivate, long patientKey, Date changeDate, long reasonKey, UserDTO user)
			throws SQLException, DAOException {
		String activeYN = reactivate ? "Y" : "N";
		Connection conn = DAOUtil.getConnection();
		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(UPDATE_ACTIVE);
			pstmt.setString(1, activeYN);
			DAOUtil.setPreparedStatementDateParameter(pstmt, 2, changeDate);
			// A reason key of 0 is stored as NULL.
			setKey(pstmt, 3, reasonKey);
			pstmt.setLong(4, user.getUserKey());
			pstmt.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
			pstmt.setLong(6, patientKey);
			// Index 7 feeds "active_yn <> ?", so the row changes only when the stored flag
			// differs, and the update count tells whether the status changed. Reactivating a
			// patient already at "Y" updates 0 rows and returns false.
			pstmt.setString(7, activeYN);
			return pstmt.executeUpdate() > 0;
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * Applies the demographics the patient service returned to the registered patients with those
	 * ICNs: names, SSN, dates of birth and death, gender, phones and the mailing address. Values
	 * the service did not return keep the stored ones.
	 *
	 * @return the number of updates that failed: an error from the service, no patient with the
	 *         ICN, or a database error
	 */
	public static int updatePatientDemographics(PatientDemographicUpdateDTO[] updates, UserDTO user) throws DAOConnectionException {
		int failures = 0;
		// One connection serves the whole batch. An error on one update is logged and counted, and
		// the loop goes on with the next update.
		Connection conn = DAOUtil.getConnection();
		try {
			for (PatientDemographicUpdateDTO update : updates) {
				// An update that carries a service error, or has no ICN, is counted as failed
				// without touching the database.
				if (!Util.isEmpty(update.getErrorMessage()) || Util.isEmpty(update.getICN())) {
					log.error("Patient service returned no demographics for ICN {}: {}", update.getICN(), update.getErrorMessage());
					failures++;
					continue;
				}
				try {
					// false means no patient row has the ICN, so nothing was changed for it.
					if (!updateDemographics(conn, update, user)) {
						log.error("No registered patient with ICN {}", update.getICN());
						failures++;
					}
				} catch (SQLException | KeyGenException e) {
					log.error("Unable to update the demographics of the patient with ICN {}", update.getICN(), e);
					failures++;
				}
			}
		} finally {
			DAOUtil.closeConnection(conn);
		}
		// For example, three updates where one has a service error and one has an unknown ICN
		// return 2.
		return failures;
	}

	private static boolean updateDemographics(Connection conn, PatientDemographicUpdateDTO update, UserDTO user)
			throws SQLException, KeyGenException {
		// The SSN string goes through PersonBO, so it is bound the same way as an SSN saved with a
		// patient. If the parser yields 0, setKey binds NULL and COALESCE keeps the stored SSN.
		PersonBO ssnParser = new PersonBO();
		if (!Util.isEmpty(update.getSSN())) {
			ssnParser.setSocialSecurityNumber(update.getSSN().trim());
		}
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			pstmt = conn.prepareStatement(UPDATE_DEMOGRAPHICS);
			// Empty strings become NULL, so COALESCE keeps the stored value instead of blanking
			// it.
			pstmt.setString(1, emptyToNull(update.getFirstName()));
			pstmt.setString(2, emptyToNull(update.getMiddleName()));
			pstmt.setString(3, emptyToNull(update.getLastName()));
			setKey(pstmt, 4, ssnParser.getSocialSecurityNumber());
			DAOUtil.setPreparedStatementDateParameter(pstmt, 5, update.getDateOfBirth());
			DAOUtil.setPreparedStatementDateParameter(pstmt, 6, update.getDateOfDeath());
			// Only the first character of the trimmed gender is stored, so "MALE" becomes "M".
			pstmt.setString(7, Util.isEmpty(update.getGender()) ? null : update.getGender().trim().substring(0, 1));
			pstmt.setString(8, emptyToNull(update.getResidencePhone()));
			pstmt.setString(9, emptyToNull(update.getWorkPhone()));
			pstmt.setLong(10, user.getUserKey());
			pstmt.setTimestamp(11, new Timestamp(System.currentTimeMillis()));
			// The WHERE clause is on the ICN, so every patient row with that ICN is updated, not
			// just one.
			pstmt.setString(12, update.getICN());
			// Returning here leaves all addresses untouched; the finally closes the statement.
			if (pstmt.executeUpdate() == 0) {
				return false;
			}
			DAOUtil.closeStatement(pstmt);
			pstmt = null;

			if (Util.isEmpty(update.getAddressLine1()) && Util.isEmpty(update.getCity()) && Util.isEmpty(update.getZip())) {
				return true;
			}
			pstmt = conn.prepareStatement(SELECT_PATIENT_KEY_BY_ICN);
			pstmt.setString(1, update.getICN());
			rset = pstmt.executeQuery();
			// The demographic update matched rows by ICN, but patient_address is keyed by patient
			// key, so the keys are gathered first.
			List<Long> patientKeys = new ArrayList<Long>();
			while (rset.next()) {
				patientKeys.add(rset.getLong("patient_key"));
			}
			// The country is passed as "" and stored as NULL by insertAddress; the address type
			// comes from the Mailing_Address_Type property.
			AddressDTO mailingAddress = new AddressDTO(mailingAddressType(), new AddressBO(update.getAddressLine1(),
					update.getAddressLine2(), update.getAddressLine3(), update.getCity(), update.getState(), update.getZip(),
					update.getCounty(), ""));
			// Each matching patient loses its old address of that type and gets this one under a
			// new key.
			for (Long patientKey : patientKeys) {
				replaceAddress(conn, patientKey.longValue(), mailingAddress);
			}
			return true;
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}
	}

	/**
	 * Binds PATIENT_DATA_COLUMNS from the patient, starting at the index given.
	 *
	 * @return the index after the last one bound
	 */
	private static int bindPatientColumns(PreparedStatement pstmt, int index, PatientDTO patient) throws SQLException {
		PersonBO person = patient.getPatientInfo();
		PersonBO spouse = patient.getSpouse();
		WorkEducationBO work = patient.getWorkEducation();
		OccularHealthBO occular = patient.getOccularHealth();
		GeneralHealthBO health = patient.getGeneralHealth();
		FinancialInfoBO financial = patient.getFinancialInfo();

		// From here on, the order must follow PATIENT_DATA_COLUMNS exactly: there are 69 binds, so
		// a start of 1 returns 70 and a start of 2 returns 71.
		pstmt.setString(index++, toIdentifier(patient.getICN()));
		pstmt.setString(index++, toIdentifier(patient.getVistaPatientID()));
		// A blank key is stored as NULL. A non-numeric key throws NumberFormatException from
		// parseLong, which save wraps as DAOUpdateException.
		if (Util.isEmpty(patient.getOriginalVistaInsitutionKey())) {
			pstmt.setNull(index++, Types.NUMERIC);
		} else {
			pstmt.setLong(index++, Long.parseLong(patient.getOriginalVistaInsitutionKey().trim()));
		}
		pstmt.setString(index++, emptyToNull(patient.getPatientType().getCode()));
		pstmt.setString(index++, emptyToNull(person.getPrefix()));
		pstmt.setString(index++, emptyToNull(person.getFirstName()));
		pstmt.setString(index++, emptyToNull(person.getMiddleName()));
		pstmt.setString(index++, emptyToNull(person.getLastName()));
		pstmt.setString(index++, emptyToNull(person.getSuffix()));
		// An SSN of 0 is stored as NULL.
		setKey(pstmt, index++, person.getSocialSecurityNumber());
		DAOUtil.setPreparedStatementDateParameter(pstmt, index++, person.getBirthDate());
		DAOUtil.setPreparedStatementDateParameter(pstmt, index++, person.getDateOfDeath());
		setChar(pstmt, index++, person.getGender());
		pstmt.setString(index++, emptyToNull(person.getRace()));
		pstmt.setString(index++, emptyToNull(person.getPhoneResidence()));
		pstmt.setString(index++, emptyToNull(person.getPhoneOffice()));
		setChar(pstmt, index++, patient.getSensitive());
		setChar(pstmt, index++, patient.getRestricted());
		setChar(pstmt, index++, patient.getVeteranYN());
		pstmt.setString(index++, emptyToNull(patient.getPeriodOfService()));
		setCode(pstmt, index++, patient.getVistEligibility());
		pstmt.setString(index++, emptyToNull(patient.getEligibilityType()));
		DAOUtil.setPreparedStatementDateParameter(pstmt, index++, patient.getEnrollmentDate());
		DAOUtil.setPreparedStatementDateParameter(pstmt, index++, patient.getAddedAsLowVisionPatientDate());
		setCode(pstmt, index++, patient.getReferralSource());
		setCode(pstmt, index++, patient.getMajorActivity());
		setCode(pstmt, index++, patient.getVaEntitlement());
		setCode(pstmt, index++, patient.getMaritalStatus());
		pstmt.setString(index++, emptyToNull(patient.getAdditionalMaritalStatus()));
		pstmt.setString(index++, emptyToNull(spouse.getFirstName()));
		pstmt.setString(index++, emptyToNull(spouse.getMiddleName()));
		pstmt.setString(index++, emptyToNull(spouse.getLastName()));
		setCode(pstmt, index++, patient.getLivingArrangements());
		setCode(pstmt, index++, patient.getTypeOfResidence());
		// Unlike the strings, codes and keys, int and long values such as years of education,
		// onset year and income are bound as they are, so 0 is stored as 0, not as NULL.
		pstmt.setInt(index++, work.getYearsOfEducation());
		setChar(pstmt, index++, work.getCurrentlyInTrainingOrSchool());
		pstmt.setString(index++, emptyToNull(work.getWorkHistory()));
		setChar(pstmt, index++, work.getCurrentlyEmployed());
		pstmt.setString(index++, emptyToNull(work.getPrimaryOccupation()));
		setChar(pstmt, index++, work.getSightLossCausedJobLoss());
		pstmt.setString(index++, emptyToNull(work.getAdditionalEducationInfo()));
		pstmt.setInt(index++, occular.getVisionLossOnsetYear());
		pstmt.setString(index++, emptyToNull(occular.getFamilyEyeDiseaseHistory()));
		setChar(pstmt, index++, occular.getEyeProsthesisExists());
		DAOUtil.setPreparedStatementDateParameter(pstmt, index++, occular.getEyeProsthesisReplaceDate());
		pstmt.setString(index++, emptyToNull(occular.getAdditionalOccularText()));
		pstmt.setString(index++, emptyToNull(health.getGeneralHealthText()));
		DAOUtil.setPreparedStatementDateParameter(pstmt, index++, health.getLastMedicalExamDate());
		setChar(pstmt, index++, health.getLastMedicalExamVA());
		pstmt.setString(index++, emptyToNull(health.getAdditionalMedicalText()));
		setChar(pstmt, index++, patient.getPriorBrTraining());
		setChar(pstmt, index++, patient.getPriorBrTrainingVA());
		DAOUtil.setPreparedStatementDateParameter(pstmt, index++, patient.getPriorBrTrainingDate());
		setCode(pstmt, index++, patient.getPriorBrTrainingType());
		setCode(pstmt, index++, financial.getSmcRating());
		pstmt.setString(index++, emptyToNull(financial.getParagraphLevel()));
		pstmt.setLong(index++, financial.getAnnualHouseholdIncome());
		pstmt.setString(index++, emptyToNull(financial.getSourceOfIncome()));
		pstmt.setString(index++, emptyToNull(financial.getFinancialBenefitsText()));
		pstmt.setString(index++, emptyToNull(patient.getPriorityLevel()));
		pstmt.setString(index++, emptyToNull(patient.getDefaultClaimNumber()));
		setChar(pstmt, index++, patient.getIcnChangeNotification());
		// The exposure booleans go through Util.boolToYN rather than setChar.
		pstmt.setString(index++, Util.boolToYN(patient.getExposureToAgentOrange()));
		pstmt.setString(index++, Util.boolToYN(patient.getExposureToRadiation()));
		pstmt.setString(index++, Util.boolToYN(patient.getExposureToEnvironmentalContaminants()));
		// The active flag is always bound as a one-character string, never as NULL.
		pstmt.setString(index++, String.valueOf(patient.getActiveChar()));
		DAOUtil.setPreparedStatementDateParameter(pstmt, index++, patient.getInactivationReactivationDate());
		setCode(pstmt, index++, patient.getInactivationReactivationReason());
		// A tracked-by key of 0 means no staff member and is stored as NULL, which leaves the
		// staff join in SELECT_PATIENT empty.
		setKey(pstmt, index++, patient.getTrackedByKey());
		return index;
	}

	/**
	 * Runs the patient query and builds each patient with its related records.
	 */
	private static PatientDTO[] readPatients(Connection conn, PreparedStatement pstmt, UserDTO user) throws SQLException, DAOException {
		List<PatientDTO> patients = new ArrayList<PatientDTO>();
		ResultSet rset = null;
		try {
			// All patient rows are read and the result set is closed before readRelatedRecords
			// runs its own queries on the same connection.
			rset = pstmt.executeQuery();
			while (rset.next()) {
				patients.add(readPatient(conn, rset));
			}
		} finally {
			DAOUtil.closeResultSet(rset);
		}
		for (PatientDTO patient : patients) {
			readRelatedRecords(conn, patient, user);
		}
		return patients.toArray(new PatientDTO[patients.size()]);
	}

	private static PatientDTO readPatient(Connection conn, ResultSet rset) throws SQLException {
		PatientDTO patient = new PatientDTO(rset.getLong("patient_key"));
		patient.setICN(rset.getString("icn"));
		patient.setVistaPatientID(rset.getString("vista_patient_id"));
		// getLong gives 0 for SQL NULL; that becomes the empty key string, which
		// bindPatientColumns stores back as NULL.
		long originalInstitution = rset.getLong("original_vista_institution");
		patient.setOriginalVistaInsitutionKey(originalInstitution == 0 ? "" : String.valueOf(originalInstitution));
		patient.setPatientType(ApplicationConstants.getPatientType(rset.getString("patient_type_key")));
		patient.setPatientInfo(readPerson(rset));

		PersonBO spouse = new PersonBO(Util.nullToEmpty(rset.getString("spouse_first_name")),
				Util.nullToEmpty(rset.getString("spouse_middle_name")), Util.nullToEmpty(rset.getString("spouse_last_name")));
		patient.setSpouse(spouse);

		// Missing sensitive, restricted and veteran flags read as 'N'. The work, health and
		// notification flags below default to the char 0, which setChar writes back as NULL.
		patient.setSensitive(readChar(rset, "sensitive_yn", 'N'));
		patient.setRestricted(readChar(rset, "restricted_yn", 'N'));
		patient.setVeteranYN(readChar(rset, "veteran_yn", 'N'));
		patient.setPeriodOfService(rset.getString("period_of_service"));
		// Each non-zero code key costs one more query on this connection, and readPatient does ten
		// such lookups per patient.
		patient.setVistEligibility(readCode(conn, rset.getLong("vist_eligibility_key")));
		patient.setEligibilityType(rset.getString("eligibility_type"));
		patient.setEnrollmentDate(rset.getDate("enrollment_date"));
		patient.setAddedAsLowVisionPatientDate(rset.getDate("added_as_low_vision_date"));
		patient.setReferralSource(readCode(conn, rset.getLong("referral_source_key")));
		patient.setMajorActivity(readCode(conn, rset.getLong("major_activity_key")));
		patient.setVaEntitlement(readCode(conn, rset.getLong("va_entitlement_key")));
		patient.setMaritalStatus(readCode(conn, rset.getLong("marital_status_key")));
		patient.setAdditionalMaritalStatus(rset.getString("additional_marital_status"));
		patient.setLivingArrangements(readCode(conn, rset.getLong("living_arrangements_key")));
		patient.setTypeOfResidence(readCode(conn, rset.getLong("type_of_residence_key")));

		WorkEducationBO work = patient.getWorkEducation();
		work.setYearsOfEducation(rset.getInt("years_of_education"));
		work.setCurrentlyInTrainingOrSchool(readChar(rset, "in_training_or_school", (char) 0));
		work.setWorkHistory(Util.nullToEmpty(rset.getString("work_history")));
		work.setCurrentlyEmployed(readChar(rset, "currently_employed", (char) 0));
		work.setPrimaryOccupation(Util.nullToEmpty(rset.getString("primary_occupation")));
		work.setSightLossCausedJobLoss(readChar(rset, "sight_loss_caused_job_loss", (char) 0));
		work.setAdditionalEducationInfo(Util.nullToEmpty(rset.getString("additional_education_info")));

		OccularHealthBO occular = patient.getOccularHealth();
		occular.setVisionLossOnsetYear(rset.getInt("vision_loss_onset_year"));
		occular.setFamilyEyeDiseaseHistory(Util.nullToEmpty(rset.getString("family_eye_disease_history")));
		occular.setEyeProsthesisExists(readChar(rset, "eye_prosthesis_exists", '\0'));
		occular.setEyeProsthesisReplaceDate(rset.getDate("eye_prosthesis_replace_date"));
		occular.setAdditionalOccularText(Util.nullToEmpty(rset.getString("additional_occular_text")));

		GeneralHealthBO health = patient.getGeneralHealth();
		health.setGeneralHealthText(Util.nullToEmpty(rset.getString("general_health_text")));
		health.setLastMedicalExamDate(rset.getDate("last_medical_exam_date"));
		health.setLastMedicalExamVA(readChar(rset, "last_medical_exam_va", '\0'));
		health.setAdditionalMedicalText(Util.nullToEmpty(rset.getString("additional_medical_text")));

		patient.setPriorBrTraining(readChar(rset, "prior_br_training", 'N'));
		patient.setPriorBrTrainingVA(readChar(rset, "prior_br_training_va", 'N'));
		patient.setPriorBrTrainingDate(rset.getDate("prior_br_training_date"));
		patient.setPriorBrTrainingType(readCode(conn, rset.getLong("prior_br_training_type_key")));

		FinancialInfoBO financial = patient.getFinancialInfo();
		financial.setSmcRating(readCode(conn, rset.getLong("smc_rating_key")));
		financial.setParagraphLevel(Util.nullToEmpty(rset.getString("paragraph_level")));
		financial.setAnnualHouseholdIncome(rset.getLong("annual_household_income"));
		financial.setSourceOfIncome(Util.nullToEmpty(rset.getString("source_of_income")));
		financial.setFinancialBenefitsText(Util.nullToEmpty(rset.getString("financial_benefits_text")));

		patient.setPriorityLevel(rset.getString("priority_level"));
		patient.setDefaultClaimNumber(rset.getString("default_claim_number"));
		patient.setIcnChangeNotification(readChar(rset, "icn_change_notification", (char) 0));
		patient.setExposureToAgentOrange(Util.ynToBool(rset.getString("agent_orange_yn")));
		patient.setExposureToRadiation(Util.ynToBool(rset.getString("radiation_yn")));
		patient.setExposureToEnvironmentalContaminants(Util.ynToBool(rset.getString("env_contaminants_yn")));
		// Anything other than "N", NULL included, reads as active.
		patient.setActive(!"N".equals(rset.getString("active_yn")));
		patient.setInactivationReactivationDate(rset.getDate("inactivation_reactivation_date"));
		patient.setInactivationReactivationReason(readCode(conn, rset.getLong("inactivation_reactivation_reason_key")));
		patient.setTrackedByKey(rset.getLong("tracked_by_key"));
		// The staff join is an outer join: with no staff row the last name is NULL and the
		// tracked-by name is left unset.
		if (rset.getString("tracked_by_last_name") != null) {
			patient.setTrackedByName(new PersonBO(Util.nullToEmpty(rset.getString("tracked_by_first_name")), "",
					rset.getString("tracked_by_last_name")).getPersonNameDefaultFormat());
		}
		// A NULL creator or modifier reads as an empty string, while NULL timestamps stay null.
		patient.setPatientCreateModify(new CreateModifyBO(Util.nullToEmpty(rset.getString("created_by")),
				rset.getTimestamp("created_date"), Util.nullToEmpty(rset.getString("modified_by")), rset.getTimestamp("modified_date")));
		return patient;
	}

	/**
	 * Addresses, dependents, eye diagnoses, notes, roster institution and latest review dates.
	 */
	private static void readRelatedRecords(Connection conn, PatientDTO patient, UserDTO user) throws SQLException, DAOException {
		long patientKey = patient.getPatientKey();

		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			// Rows come in address key order and are handed to the DTO one by one.
			pstmt = conn.prepareStatement(SELECT_ADDRESSES);
			pstmt.setLong(1, patientKey);
			rset = pstmt.executeQuery();
			while (rset.next()) {
				patient.setAddress(readAddress(rset));
			}
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}

		// Dependents, diagnoses, notes and the roster row are read through their own DAOs on the
		// caller's connection.
		DependentDTO[] dependents = PatientDependentDAO.get(conn, patientKey, user);
		patient.setDependentList(new ArrayList(Arrays.asList(dependents)));

		EyeDiagnosisListBO diagnoses = EyeDiagnosisDAO.get(conn, patientKey);
		// A null diagnosis list keeps whatever list the new PatientDTO started with.
		if (diagnoses != null) {
			patient.setDiagnoses(diagnoses);
		}

		NotesDTO[] notes = NotesDAO.get(conn, patientKey, user);
		patient.setNotesList(new ArrayList(Arrays.asList(notes)));

		PatientAddedDTO patientAdded = (PatientAddedDTO) new PatientAddedDAO().get(patientKey, user, conn);
		// With no patient_added row, the patient keeps the DTO's default roster data.
		if (patientAdded != null) {
			patient.setPatientAdded(patientAdded);
			patient.setRosterInstitution(patientAdded.getInstitution());
		}

		// The latest pre/post and VIST annual review dates are computed by their review DAOs on
		// the same connection.
		patient.setMaxPrePostReviewDate(PrePostReviewDAO.getMaxReviewDate(conn, patientKey, user));
		patient.setMaxVistAnnualReviewDate(VistAnnualReviewDAO.getMaxReviewDate(conn, patientKey, user));
	}

	private static PatientSearchResultDTO[] readSearchResults(PreparedStatement pstmt) throws SQLException {
		List<PatientSearchResultDTO> results = new ArrayList<PatientSearchResultDTO>();
		ResultSet rset = null;
		try {
			rset = pstmt.executeQuery();
			while (rset.next()) {
				// A patient with more than one patient_added row or mailing address yields one
				// result per combination, since each outer join can multiply rows.
				PatientSearchResultDTO result = new PatientSearchResultDTO(rset.getLong("patient_key"));
				result.setICN(rset.getString("icn"));
				result.setVistaPatientID(rset.getString("vista_patient_id"));
				result.setPatientType(ApplicationConstants.getPatientType(rset.getString("patient_type_key")));
				result.setPatientInfo(readPerson(rset));
				result.setSensitive(readChar(rset, "sensitive_yn", 'N'));
				result.setRestricted(readChar(rset, "restricted_yn", 'N'));
				result.setDefaultClaimNumber(rset.getString("default_claim_number"));
				result.setActive(!"N".equals(rset.getString("active_yn")));
				result.setIcnChangeNotification(readChar(rset, "icn_change_notification", (char) 0));
				// The key is read as a string so that a NULL from the outer join can be told
				// apart; each non-null key triggers one InstitutionDAO lookup per row.
				String rosterInstitutionKey = rset.getString("roster_institution_key");
				if (rosterInstitutionKey != null) {
					result.setRosterInstitution(InstitutionDAO.getInstitutionByKey(rosterInstitutionKey));
				}
				// address_type is NULL only when the outer join found no mailing address, so no
				// empty address is attached.
				if (rset.getString("address_type") != null) {
					result.setMailingAddress(readAddress(rset));
				}
				results.add(result);
			}
		} finally {
			DAOUtil.closeResultSet(rset);
		}
		return results.toArray(new PatientSearchResultDTO[results.size()]);
	}

	private static PatientAndHomeInstitutionDTO[] readPatientsAndHomeInstitutions(String query, String icn) throws SQLException, DAOException {
		List<PatientAndHomeInstitutionDTO> patients = new ArrayList<PatientAndHomeInstitutionDTO>();
		Connection conn = DAOUtil.getConnection();
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			pstmt = conn.prepareStatement(query);
			// A null ICN means the query has no placeholder, as for the all-patients list; any
			// other value binds the single ICN placeholder.
			if (icn != null) {
				pstmt.setString(1, icn);
			}
			rset = pstmt.executeQuery();
			while (rset.next()) {
				// getLong turns a NULL roster or original institution into 0.
				patients.add(new PatientAndHomeInstitutionDTO(rset.getLong("patient_key"), Util.nullToEmpty(rset.getString("icn")),
						rset.getLong("roster_institution_key"), rset.getLong("original_vista_institution")));
			}
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return patients.toArray(new PatientAndHomeInstitutionDTO[patients.size()]);
	}

	private static PersonBO readPerson(ResultSet rset) throws SQLException {
		PersonBO person = new PersonBO(Util.nullToEmpty(rset.getString("first_name")), Util.nullToEmpty(rset.getString("middle_name")),
				Util.nullToEmpty(rset.getString("last_name")));
		person.setPrefix(Util.nullToEmpty(rset.getString("prefix")));
		person.setSuffix(Util.nullToEmpty(rset.getString("suffix")));
		// The SSN is read as an int; a NULL column gives 0.
		person.setSocialSecurityNumber(rset.getInt("ssn"));
		person.setBirthDate(rset.getDate("birth_date"));
		person.setDateOfDeath(rset.getDate("date_of_death"));
		person.setGender(readChar(rset, "gender", (char) 0));
		person.setRace(Util.nullToEmpty(rset.getString("race")));
		person.setPhoneResidence(Util.nullToEmpty(rset.getString("primary_phone")));
		person.setPhoneOffice(Util.nullToEmpty(rset.getString("secondary_phone")));
		return person;
	}

	private static AddressDTO readAddress(ResultSet rset) throws SQLException {
		return new AddressDTO(rset.getLong("patient_address_key"), rset.getString("address_type"), new AddressBO(
				Util.nullToEmpty(rset.getString("address1")), Util.nullToEmpty(rset.getString("address2")),
				Util.nullToEmpty(rset.getString("address3")), Util.nullToEmpty(rset.getString("city")),
				Util.nullToEmpty(rset.getString("state")), Util.nullToEmpty(rset.getString("zip")),
				Util.nullToEmpty(rset.getString("county")), Util.nullToEmpty(rset.getString("country"))));
	}

	/**
	 * Replaces the patient's addresses by these; addresses without a type are not stored.
	 */
	private static void saveAddresses(Connection conn, long patientKey, AddressDTO[] addresses) throws SQLException, KeyGenException {
		PreparedStatement pstmt = null;
		try {
			// Deleting first makes the stored addresses exactly the typed ones passed in; an empty
			// array leaves the patient with no address.
			pstmt = conn.prepareStatement(DELETE_ADDRESSES);
			pstmt.setLong(1, patientKey);
			pstmt.executeUpdate();
		} finally {
			DAOUtil.closeStatement(pstmt);
		}
		for (AddressDTO address : addresses) {
			// For example, three addresses of which one has a blank type store two rows, each
			// under a fresh key; the old keys are not reused.
			if (!Util.isEmpty(address.getAddressType())) {
				insertAddress(conn, patientKey, address);
			}
		}
	}

	/**
	 * Replaces the patient's address of the address's type.
	 */
	private static void replaceAddress(Connection conn, long patientKey, AddressDTO address) throws SQLException, KeyGenException {
		PreparedStatement pstmt = null;
		try {
			// Only rows of this one type are deleted, so the patient's other address types stay.
			pstmt = conn.prepareStatement(DELETE_ADDRESS_OF_TYPE);
			pstmt.setLong(1, patientKey);
			pstmt.setString(2, address.getAddressType());
			pstmt.executeUpdate();
		} finally {
			DAOUtil.closeStatement(pstmt);
		}
		insertAddress(conn, patientKey, address);
	}

	private static void insertAddress(Connection conn, long patientKey, AddressDTO address) throws SQLException, KeyGenException {
		AddressBO bo = address.getAddress();
		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(INSERT_ADDRESS);
			// Every insert draws a new key on the same connection, so a replaced address never
			// keeps its old key.
			pstmt.setLong(1, DAOUtil.getNextKey(conn, ADDRESS_KEY_SEQUENCE_NAME));
			pstmt.setLong(2, patientKey);
			pstmt.setString(3, address.getAddressType());
			pstmt.setString(4, emptyToNull(bo.getAddressLine1()));
			pstmt.setString(5, emptyToNull(bo.getAddressLine2()));
			pstmt.setString(6, emptyToNull(bo.getAddressLine3()));
			pstmt.setString(7, emptyToNull(bo.getCity()));
			pstmt.setString(8, emptyToNull(bo.getCounty()));
			pstmt.setString(9, emptyToNull(bo.getState()));
			pstmt.setString(10, emptyToNull(bo.getZip()));
			pstmt.setString(11, emptyToNull(bo.getCountry()));
			pstmt.executeUpdate();
		} finally {
			DAOUtil.closeStatement(pstmt);
		}
	}

	/**
	 * The valid code with this key, or an empty CodeDTO for key 0 or an unknown key.
	 */
	private static CodeDTO readCode(Connection conn, long key) throws SQLException {
		// Key 0, which getLong returns for NULL, costs no query.
		if (key == 0) {
			return new CodeDTO();
		}
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			pstmt = conn.prepareStatement(SELECT_VALID_CODE);
			pstmt.setLong(1, key);
			rset = pstmt.executeQuery();
			if (rset.next()) {
				return new CodeDTO(rset.getLong("valid_code_key"), rset.getString("code_type"), rset.getString("code"),
						rset.getString("description"));
			}
			// A key with no valid_codes row also gives the empty CodeDTO rather than an error.
			return new CodeDTO();
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}
	}

	private static String mailingAddressType() {
		// The property is read again on every call; nothing is cached here.
		return ApplicationProperties.getProperty("Mailing_Address_Type");
	}

	/**
	 * ICN and VistA id: the DTOs answer "0" for none, which is stored as NULL.
	 */
	private static String toIdentifier(String value) {
		// For example, " 0 " and "" give null, while " 1012 " gives "1012".
		if (Util.isEmpty(value) || "0".equals(value.trim())) {
			return null;
		}
		return value.trim();
	}

	private static String emptyToNull(String value) {
		// Non-empty values are bound without trimming.
		return Util.isEmpty(value) ? null : value;
	}

	/**
	 * A key, or NULL for 0.
	 */
	private static void setKey(PreparedStatement pstmt, int index, long key) throws SQLException {
		if (key == 0) {
			pstmt.setNull(index, Types.NUMERIC);
		} else {
			pstmt.setLong(index, key);
		}
	}

	private static void setCode(PreparedStatement pstmt, int index, CodeDTO code) throws SQLException {
		// A null code is treated like key 0 and stored as NULL.
		setKey(pstmt, index, code == null ? 0 : code.getKey());
	}

	/**
	 * A one-character flag, or NULL for the char 0.
	 */
	private static void setChar(PreparedStatement pstmt, int index, char value) throws SQLException {
		// 'Y' stores "Y". The char 0, which readChar returns as the default for several flag
		// columns, stores NULL, so an unset flag reads back as unset.
		if (value == 0) {
			pstmt.setNull(index, Types.CHAR);
		} else {
			pstmt.setString(index, String.valueOf(value));
		}
	}

	private static char readChar(ResultSet rset, String column, char defaultValue) throws SQLException {
		String value = rset.getString(column);
		// Only the first character of a stored value is kept; NULL or "" gives the default passed
		// in.
		if (value == null || value.isEmpty()) {
			return defaultValue;
		}
		return value.charAt(0);
	}
}
