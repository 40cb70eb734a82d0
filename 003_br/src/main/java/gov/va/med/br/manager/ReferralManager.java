/*
 * Service layer for the referral pages. Each public method wraps a ReferralsDAO or
 * ReferralStatusDAO call with timing and an auditTransaction record. The audit runs in a finally
 * block, so failures are audited too, with success false. The two save methods run the DAO save
 * inside a JTA UserTransaction and roll back on any exception. Methods that take a caller
 * connection get one from ReferralsDAO and close it before auditing. Home-page notifications come
 * from getCriteriaRefNotifications feeding getReferrals, whose result createReferralNotification
 * wraps.
 */
package gov.va.med.br.manager;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dao.DAOUpdateException;
import gov.va.med.br.dao.DAOUtil;
import gov.va.med.br.dao.ReferralStatusDAO;
import gov.va.med.br.dao.ReferralsDAO;
import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.NotificationDTO;
import gov.va.med.br.dto.ReferralBaseDTO;
import gov.va.med.br.dto.ReferralDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.dto.ReferralStatusCodeDTO;
import gov.va.med.br.dto.ReferralStatusDTO;
import gov.va.med.br.dto.ReferralTypeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.JTAFactory;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Referrals, their notes and the referral code lists, through ReferralsDAO and ReferralStatusDAO.
 * Every call is audited.
 */
public class ReferralManager extends BaseManager {

	private static final Logger log = LogManager.getLogger(ReferralManager.class);

	/**
	 * The referrals matching the criteria, newest first.
	 */
	public static List<ReferralBaseDTO> getReferrals(ReferralSearchCriteriaDTO criteria, UserDTO userDTO)
			throws DAOConnectionException, DAORetrievalException, UserException {
		String func = "ReferralManager.getReferrals";
		String trans_type = "REFERRAL_SEARCH";
		// On failure this stays 0, so the audit records no records found.
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		List<ReferralBaseDTO> referrals = new ArrayList<ReferralBaseDTO>();

		ReferralsDAO referralsDAO = new ReferralsDAO();
		Connection conn = null;
		try {
			conn = referralsDAO.getConnection();
			// UserException for too many matches comes from search and passes through to the
			// caller uncaught.
			for (BaseDTO referral : referralsDAO.search(criteria, userDTO, conn)) {
				referrals.add((ReferralBaseDTO) referral);
			}
			recordsFound = referrals.size();
			success = true;
		} finally {
			// The connection is closed before the audit is written, even when the search throws.
			DAOUtil.closeConnection(conn);
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return referrals;
	}

	/**
	 * The criteria of the referral notification on the home page: referrals to the user's current
	 * institution, started within the last ReferralAutoSearchDaysBackToInclude days, that are still
	 * in an initial status.
	 *
	 * @throws UserException if the user has no current institution
	 */
	public static ReferralSearchCriteriaDTO getCriteriaRefNotifications(UserDTO userDTO) throws DAORetrievalException, UserException {
		// The check comes before any query, so a user without a current institution gets a
		// UserException and no database access.
		if (userDTO.getInstitutionCurrent() == null || userDTO.getInstitutionCurrent().getId() == null) {
			throw new UserException("No current institution is selected.");
		}
		ReferralSearchCriteriaDTO criteria = new ReferralSearchCriteriaDTO();
		criteria.setToInstitutionKeys(new long[] { userDTO.getInstitutionCurrent().getId().longValue() });

		Date today = new Date();
		// The property value is cast to int and negated as the offset. For example, 7 sets the
		// from date through Util.getDateFromOffset(today, -7), and the to date is today.
		int daysBack = (int) ApplicationProperties.getPropertyLong("ReferralAutoSearchDaysBackToInclude");
		criteria.setFromDate(Util.getDateFromOffset(today, -daysBack));
		criteria.setToDate(today);

		// If no initial statuses exist, statusKeys is empty, and search then applies no status
		// filter.
		BaseDTO[] initialStatuses = new ReferralStatusDAO().getInitialReferralStatuses(userDTO);
		long[] statusKeys = new long[initialStatuses.length];
		for (int i = 0; i < initialStatuses.length; i++) {
			statusKeys[i] = ((ReferralStatusCodeDTO) initialStatuses[i]).getKey();
		}
		criteria.setReferralStatusKeys(statusKeys);
		return criteria;
	}

	/**
	 * The home page notification summing up the referrals; the referrals are attached to it.
	 */
	public static NotificationDTO createReferralNotification(List<ReferralBaseDTO> referrals) {
		// Key 0 and the count in the title; three referrals give "New referrals (3)". The list
		// itself travels as the notification's object.
		NotificationDTO notification = new NotificationDTO(0, "New referrals (" + referrals.size() + ")", "",
				referrals.size() + " new referral(s) to your institution need attention.", new Date());
		notification.setObject(referrals);
		return notification;
	}

	/**
	 * Saves a new referral with its special circumstances and initial status in one transaction.
	 */
	public static void saveReferral(ReferralDTO referral, UserDTO userDTO)
			throws DAOConnectionException, DAORetrievalException, DAOUpdateException, UserException {
		String func = "ReferralManager.saveReferral";
		String trans_type = "REFERRAL_SAVE";
		boolean success = false;
		long startTime = System.currentTimeMillis();
		UserTransaction userTrans = null;

		try {
			userTrans = JTAFactory.getUserTransaction();
			// The DAO's save calls run inside this transaction, so the referral row, its
			// circumstances and its statuses commit or roll back together.
			userTrans.begin();
			new ReferralsDAO().save(referral, userDTO);
			userTrans.commit();
			success = true;
		} catch (DAOConnectionException | DAOUpdateException | UserException e) {
			rollback(userTrans);
			throw e;
		} catch (Exception e) {
			log.error("Unable to save the referral.", e);
			rollback(userTrans);
			throw new DAOUpdateException("Unable to save the referral.", e);
		} finally {
			// The audit records 1 record on success. Only the patient key is logged, because a
			// failed new referral may have no key yet.
			auditTransaction(func, userDTO, "", "", "", trans_type, success ? 1 : 0,
					System.currentTimeMillis() - startTime, success, "Patient key: " + referral.getPatientKey(), "");
		}
	}

	/**
	 * The referral with this key and its status history, or null.
	 */
	public static ReferralDTO getReferral(long referralKey, UserDTO userDTO) throws DAOConnectionException, DAORetrievalException {
		String func = "ReferralManager.getReferral";
		String trans_type = "REFERRAL_GET";
		boolean success = false;
		long startTime = System.currentTimeMillis();
		ReferralDTO referral = null;

		try {
			referral = (ReferralDTO) new ReferralsDAO().get(referralKey, userDTO);
			// success is true even when the referral is not found and null is returned, so the
			// audit then shows 1 record.
			success = true;
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, success ? 1 : 0,
					System.currentTimeMillis() - startTime, success, "", "Referral key: " + referralKey);
		}
		return referral;
	}

	/**
	 * The statuses a referral may go to from this status, ordered by description.
	 */
	public static ReferralStatusCodeDTO[] getValidNextStatuses(long currentStatusKey, UserDTO userDTO) throws DAORetrievalException {
		String func = "ReferralManager.getValidNextStatuses";
		String trans_type = "REFERRAL_STATUS_CODES_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		ReferralStatusCodeDTO[] statusCodes = null;

		try {
			statusCodes = new ReferralStatusDAO().getValidNextStatusList(currentStatusKey, userDTO);
			recordsFound = statusCodes.length;
			success = true;
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return statusCodes;
	}

	/**
	 * The reasons for a change to this status.
	 */
	public static CodeDTO[] getStatusChangeReasons(long statusCodeKey, UserDTO userDTO) throws DAORetrievalException {
		String func = "ReferralManager.getStatusChangeReasons";
		String trans_type = "REFERRAL_STATUS_CHANGE_REASONS_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		CodeDTO[] reasons = null;

		try {
			reasons = new ReferralStatusDAO().getStatusChangeReasonsList(statusCodeKey, userDTO);
			recordsFound = reasons.length;
			success = true;
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return reasons;
	}

	/**
	 * Closes the last status of the referral and adds the new one, in one transaction.
	 */
	public static void saveReferralStatus(ReferralStatusDTO status, UserDTO userDTO) throws DAOUpdateException {
		String func = "ReferralManager.saveReferralStatus";
		String trans_type = "REFERRAL_STATUS_SAVE";
		boolean success = false;
		long startTime = System.currentTimeMillis();
		UserTransaction userTrans = null;

		try {
			userTrans = JTAFactory.getUserTransaction();
			userTrans.begin();
			// Any failure, checked or not, ends as DAOUpdateException after rollback.
			new ReferralStatusDAO().save(status, userDTO);
			userTrans.commit();
			success = true;
		} catch (DAOUpdateException e) {
			rollback(userTrans);
			throw e;
		} catch (Exception e) {
			log.error("Unable to save the referral status.", e);
			rollback(userTrans);
			throw new DAOUpdateException("Unable to save the referral status.", e);
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, success ? 1 : 0,
					System.currentTimeMillis() - startTime, success, "", "Referral key: " + status.getReferralKey());
		}
	}

	/**
	 * The notes of the referral.
	 */
	public static String getReferralNotes(long referralKey, UserDTO userDTO)
			throws DAOConnectionException, DAORetrievalException, DAOUpdateException, UserException {
		String func = "ReferralManager.getReferralNotes";
		String trans_type = "REFERRAL_NOTES_GET";
		boolean success = false;
		long startTime = System.currentTimeMillis();
		String notes = null;

		ReferralsDAO referralsDAO = new ReferralsDAO();
		Connection conn = null;
		// Runs on its own connection without a UserTransaction, since it only reads.
		try {
			conn = referralsDAO.getConnection();
			notes = referralsDAO.getNotes(referralKey, userDTO, conn);
			success = true;
		} finally {
			DAOUtil.closeConnection(conn);
			auditTransaction(func, userDTO, "", "", "", trans_type, success ? 1 : 0,
					System.currentTimeMillis() - startTime, success, "", "Referral key: " + referralKey);
		}
		return notes;
	}

	/**
	 * Appends a note to the referral's notes.
	 *
	 * @return true when saved, false on any failure
	 */
	public static boolean saveReferralNotes(long referralKey, String note, UserDTO userDTO) {
		String func = "ReferralManager.saveReferralNotes";
		String trans_type = "REFERRAL_NOTES_SAVE";
		boolean success = false;
		long startTime = System.currentTimeMillis();

		ReferralsDAO referralsDAO = new ReferralsDAO();
		Connection conn = null;
		// Every exception is logged and swallowed here; callers only see false, and the audit
		// shows success false.
		try {
			conn = referralsDAO.getConnection();
			// The read and the update in addNote share this one connection but are not inside a
			// UserTransaction here.
			success = referralsDAO.addNote(referralKey, note, userDTO, conn);
		} catch (Exception e) {
			log.error("Unable to save the notes of referral {}", referralKey, e);
		} finally {
			DAOUtil.closeConnection(conn);
			auditTransaction(func, userDTO, "", "", "", trans_type, success ? 1 : 0,
					System.currentTimeMillis() - startTime, success, "", "Referral key: " + referralKey);
		}
		return success;
	}

	/**
	 * All referral types.
	 */
	public static List<ReferralTypeDTO> getAllReferralTypes(UserDTO userDTO) throws DAORetrievalException, DAOConnectionException {
		// An empty array makes ReferralsDAO select all types without a WHERE clause.
		return getReferralTypesByServiceAreas(new CodeDTO[0], userDTO);
	}

	/**
	 * The referral types of these service areas; all types when none is given.
	 */
	public static List<ReferralTypeDTO> getReferralTypesByServiceAreas(CodeDTO[] serviceAreas, UserDTO userDTO)
			throws DAORetrievalException, DAOConnectionException {
		String func = "ReferralManager.getReferralTypesByServiceAreas";
		String trans_type = "REFERRAL_TYPES_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		List<ReferralTypeDTO> referralTypes = null;

		try {
			referralTypes = new ReferralsDAO().getReferralTypes(serviceAreas, userDTO);
			recordsFound = referralTypes.size();
			success = true;
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return referralTypes;
	}

	/**
	 * All referral status codes, ordered by description.
	 */
	public static ReferralStatusCodeDTO[] getAllStatusCodes(UserDTO userDTO) throws DAORetrievalException {
		String func = "ReferralManager.getAllStatusCodes";
		String trans_type = "REFERRAL_STATUS_CODES_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		ReferralStatusCodeDTO[] statusCodes = null;

		try {
			BaseDTO[] codes = new ReferralStatusDAO().getAllStatusCodes(userDTO);
			// Arrays.copyOf with a target type copies into a ReferralStatusCodeDTO array. It
			// throws ArrayStoreException if any element has another type.
			statusCodes = Arrays.copyOf(codes, codes.length, ReferralStatusCodeDTO[].class);
			recordsFound = statusCodes.length;
			success = true;
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return statusCodes;
	}

	/**
	 * The referral status codes of these service areas; all codes when none is given.
	 */
	public static ReferralStatusCodeDTO[] getReferralStatusCodesByServiceAreas(UserDTO userDTO, CodeDTO[] serviceAreas)
			throws DAORetrievalException {
		String func = "ReferralManager.getReferralStatusCodesByServiceAreas";
		String trans_type = "REFERRAL_STATUS_CODES_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		ReferralStatusCodeDTO[] statusCodes = null;

		try {
			statusCodes = new ReferralStatusDAO().getReferralStatusCodes(userDTO, serviceAreas);
			recordsFound = statusCodes.length;
			success = true;
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return statusCodes;
	}

	/**
	 * All reasons for a referral status change.
	 */
	public static CodeDTO[] getAllStatusChangeReasonsList(UserDTO userDTO) throws DAORetrievalException {
		String func = "ReferralManager.getAllStatusChangeReasonsList";
		String trans_type = "REFERRAL_STATUS_CHANGE_REASONS_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		CodeDTO[] reasons = null;

		try {
			reasons = new ReferralStatusDAO().getAllStatusChangeReasonsList(userDTO);
			recordsFound = reasons.length;
			success = true;
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return reasons;
	}

	/**
	 * Null-safe because getUserTransaction may fail before userTrans is set. Rollback failures are
	 * only logged, so the caller receives the original exception.
	 */
	private static void rollback(UserTransaction userTrans) {
		try {
			if (userTrans != null) {
				userTrans.rollback();
			}
		} catch (SystemException | IllegalStateException | SecurityException e) {
			log.warn("Unable to rollback referral save transaction", e);
		}
	}
}
