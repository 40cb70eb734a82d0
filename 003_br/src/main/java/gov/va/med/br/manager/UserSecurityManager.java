/*
 * Each method times one SecurityDAO call and records it through BaseManager.auditTransaction in a
 * finally block. An audit entry is therefore written on success and on failure, with success true
 * only once the call has completed, and for save once the commit has completed. get and
 * getPreference let DAO exceptions through unchanged, and getAllUsers wraps checked DAO failures
 * in SecurityDAOException. save brackets its DAO call in a JTA UserTransaction obtained from
 * JTAFactory.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.SecurityDAO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.exception.SecurityDAOException;
import gov.va.med.br.util.JTAFactory;

import java.io.IOException;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads and saves staff records and their preferences through SecurityDAO. Every call is audited.
 */
public class UserSecurityManager extends BaseManager {

	private static final Logger log = LogManager.getLogger(UserSecurityManager.class);

	/**
	 * The stored staff record that matches queryUser (by key, or by DUZ, VPID and last name), or
	 * null.
	 */
	public static UserDTO get(UserDTO queryUser, UserDTO callingUser) throws SQLException, DAOException, AuditTrailException {
		String func = "UserSecurityManager.get";
		String trans_type = "USER_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		UserDTO user = null;

		// There is no catch here: SQLException and DAOException reach the caller unchanged, and
		// the audit records success false with recordsFound 0.
		try {
			user = SecurityDAO.get(queryUser, callingUser);
			if (user != null)
				recordsFound = 1;
			success = true;
		} finally {
			auditTransaction(func, callingUser, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return user;
	}

	/**
	 * All staff records.
	 */
	public static UserDTO[] getAllUsers(UserDTO callingUser) throws SecurityDAOException, AuditTrailException {
		String func = "UserSecurityManager.getAllUsers";
		String trans_type = "USER_GET_ALL";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		UserDTO[] users = null;

		try {
			users = SecurityDAO.getAllUsers(callingUser);
			if (users != null)
				recordsFound = users.length;
			success = true;
		} catch (SQLException | DAOException e) {
			log.error("Unable to get all users.", e);
			throw new SecurityDAOException("Unable to get all users.", e);
		} finally {
			auditTransaction(func, callingUser, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return users;
	}

	/**
	 * Saves the staff record, its roles and its institutions in one transaction and returns the
	 * record as read back. On any failure the transaction is rolled back and the exception
	 * rethrown.
	 */
	public static UserDTO save(UserDTO user, UserDTO callingUser) throws SQLException, DAOException, RollbackException,
			HeuristicMixedException, HeuristicRollbackException, SystemException, NotSupportedException, NamingException,
			AuditTrailException {
		String func = "UserSecurityManager.save";
		String trans_type = "USER_SAVE";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		UserDTO savedUser = null;
		UserTransaction userTrans = null;

		try {
			// If getUserTransaction or begin throws, that exception propagates with no rollback
			// attempted, since the DAO has not run yet.
			userTrans = JTAFactory.getUserTransaction();
			userTrans.begin();
			try {
				savedUser = SecurityDAO.save(user, callingUser);
			} catch (SQLException | DAOException | RuntimeException e) {
				log.error("Unable to save user, rolling back.", e);
				// A failed rollback is only logged, so the caller still receives the original save
				// exception rather than the SystemException.
				try {
					userTrans.rollback();
				} catch (SystemException se) {
					log.warn("Unable to rollback user save transaction", se);
				}
				// Rethrows the same exception object. The multi-catch keeps its precise type, so
				// the declared SQLException and DAOException still cover it.
				throw e;
			}
			// Commit runs only after the DAO has returned. Failures here, such as
			// RollbackException or the heuristic exceptions, propagate without the explicit
			// rollback above, and recordsFound stays 0.
			userTrans.commit();
			if (savedUser != null)
				recordsFound = 1;
			success = true;
		} finally {
			auditTransaction(func, callingUser, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return savedUser;
	}

	/**
	 * The stored preference of this type for the user, or null.
	 */
	public static Object getPreference(UserDTO user, UserDTO callingUser, String type) throws ClassNotFoundException,
			SQLException, IOException, DAOConnectionException, AuditTrailException {
		String func = "UserSecurityManager.getPreference";
		String trans_type = "USER_PREFERENCE_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		Object preference = null;

		try {
			// The result is a plain Object, so callers must cast it to what they expect for this
			// type string. As in get, exceptions propagate unchanged.
			preference = SecurityDAO.getPreference(user, callingUser, type);
			if (preference != null)
				recordsFound = 1;
			success = true;
		} finally {
			auditTransaction(func, callingUser, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return preference;
	}
}
