/*
 * Each method makes one VistaLinkDAO call with the institution key, proxy user name and calling
 * user, times it, and audits it through BaseManager.auditTransaction in a finally block. Failures
 * are therefore audited too, with success false. The length of a returned array, or 1 for a found
 * user, becomes the audited record count, and null gives 0.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.VistaLinkDAO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.exception.VistALinkDAOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Looks up VistA users of an institution through VistaLinkDAO, connected as the proxy user.
 * Every call is audited; UserException passes through, any other failure becomes
 * VistALinkDAOException.
 */
public class VistALinkManager extends BaseManager {

	private static final Logger log = LogManager.getLogger(VistALinkManager.class);

	/**
	 * The VistA users whose name matches personName.
	 */
	public static UserDTO[] searchUser(String institutionKey, String proxyUserName, String personName, UserDTO callingUser)
			throws UserException, VistALinkDAOException, AuditTrailException {
		String func = "VistALinkManager.searchUser";
		String trans_type = "VISTA_USER_SEARCH";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		UserDTO[] users = null;

		try {
			users = VistaLinkDAO.vistaUserList(institutionKey, proxyUserName, personName, callingUser);
			if (users != null)
				recordsFound = users.length;
			success = true;
		} catch (UserException e) {
			throw e;
		} catch (Exception e) {
			// The institution key appears only in the log. The thrown VistALinkDAOException
			// carries a fixed message plus the cause.
			log.error("Unable to search VistA users at institution {}", institutionKey, e);
			throw new VistALinkDAOException("Unable to search VistA users.", e);
		} finally {
			auditTransaction(func, callingUser, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return users;
	}

	/**
	 * The details of the VistA user with this key (DUZ).
	 */
	public static UserDTO getUser(String institutionKey, String proxyUserName, String userKey, UserDTO callingUser)
			throws UserException, VistALinkDAOException, AuditTrailException {
		String func = "VistALinkManager.getUser";
		String trans_type = "VISTA_USER_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		UserDTO user = null;

		try {
			// The key goes straight to the DAO. A null result still counts as success, with 0
			// records.
			user = VistaLinkDAO.vistaUserDetail(institutionKey, proxyUserName, userKey, callingUser);
			if (user != null)
				recordsFound = 1;
			success = true;
		} catch (UserException e) {
			throw e;
		} catch (Exception e) {
			// The two placeholders take userKey and then institutionKey, and the trailing
			// exception is logged with its stack trace.
			log.error("Unable to get VistA user {} at institution {}", userKey, institutionKey, e);
			throw new VistALinkDAOException("Unable to get the VistA user.", e);
		} finally {
			auditTransaction(func, callingUser, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return user;
	}
}
