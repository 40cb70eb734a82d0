/*
 * Each method follows one pattern: it records the start time, makes one RoleDAO call, counts what
 * came back, and passes that count to BaseManager.auditTransaction along with the elapsed
 * milliseconds and a success flag. The audit call sits in a finally block, so it runs whether the
 * DAO call returns or throws. Success becomes true only once the DAO call has returned, even if it
 * returned null. The methods are static and keep no state between calls beyond the shared logger.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.RoleDAO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.RoleDAOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads and saves roles and menu items through RoleDAO. Every call is audited; any DAO failure
 * reaches the caller as RoleDAOException.
 */
public class RoleManager extends BaseManager {

	private static final Logger log = LogManager.getLogger(RoleManager.class);

	/**
	 * All roles, ordered by description.
	 */
	public static RoleDTO[] getRoles(UserDTO userDTO) throws RoleDAOException, AuditTrailException {
		String func = "RoleManager.getRoles";
		String trans_type = "ROLE_GET_ALL";
		// Stays 0 when the DAO returns null, so a null result is audited as a successful call that
		// found nothing. For example, 12 roles returned are audited as 12.
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		RoleDTO[] roles = null;

		try {
			roles = RoleDAO.getRoles();
			if (roles != null)
				recordsFound = roles.length;
			success = true;
		} catch (Exception e) {
			log.error("Unable to get the roles.", e);
			throw new RoleDAOException("Unable to get the roles.", e);
		} finally {
			// The empty-string arguments are the same in every call of this class. Only the
			// function name, transaction type, count, elapsed time and outcome differ between
			// methods, plus the note that save adds at the end.
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return roles;
	}

	/**
	 * The role with this code, or null.
	 */
	public static RoleDTO getRoleByCode(int roleCode, UserDTO userDTO) throws RoleDAOException, AuditTrailException {
		String func = "RoleManager.getRoleByCode";
		String trans_type = "ROLE_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		RoleDTO role = null;

		try {
			role = RoleDAO.getRoleByCode(roleCode);
			if (role != null)
				recordsFound = 1;
			success = true;
		} catch (Exception e) {
			// Log4j fills the one placeholder with roleCode and treats the trailing exception as
			// the throwable to log, so its stack trace is kept.
			log.error("Unable to get the role with code {}", roleCode, e);
			throw new RoleDAOException("Unable to get the role with code " + roleCode, e);
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return role;
	}

	/**
	 * All menu items.
	 */
	public static CodeDTO[] getAllMenuItems(UserDTO userDTO) throws RoleDAOException, AuditTrailException {
		String func = "RoleManager.getAllMenuItems";
		String trans_type = "MENU_ITEM_GET_ALL";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		CodeDTO[] menuItems = null;

		try {
			menuItems = RoleDAO.getAllMenuItems();
			if (menuItems != null)
				recordsFound = menuItems.length;
			success = true;
		} catch (Exception e) {
			log.error("Unable to get the menu items.", e);
			throw new RoleDAOException("Unable to get the menu items.", e);
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return menuItems;
	}

	/**
	 * The menu item with this code, or null.
	 */
	public static CodeDTO getMenuItem(long menuCode, UserDTO userDTO) throws RoleDAOException, AuditTrailException {
		String func = "RoleManager.getMenuItem";
		String trans_type = "MENU_ITEM_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		CodeDTO menuItem = null;

		try {
			menuItem = RoleDAO.getMenuItem(menuCode);
			if (menuItem != null)
				recordsFound = 1;
			success = true;
		} catch (Exception e) {
			log.error("Unable to get the menu item with code {}", menuCode, e);
			throw new RoleDAOException("Unable to get the menu item with code " + menuCode, e);
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}
		return menuItem;
	}

	/**
	 * Saves the role and its menu items and returns it as read back from the database.
	 */
	public static RoleDTO save(RoleDTO role, UserDTO userDTO) throws RoleDAOException, AuditTrailException {
		String func = "RoleManager.save";
		String trans_type = "ROLE_SAVE";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		RoleDTO savedRole = null;

		try {
			// The calling user goes to the DAO as well as to the audit. Callers receive the object
			// the DAO returns, not the role they passed in.
			savedRole = RoleDAO.save(role, userDTO);
			if (savedRole != null)
				recordsFound = 1;
			success = true;
		} catch (Exception e) {
			log.error("Unable to save the role.", e);
			throw new RoleDAOException("Unable to save the role.", e);
		} finally {
			// Unlike the lookups, the last audit argument names the role by its description. A
			// role described as Clerk is recorded as "Role: Clerk".
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "Role: " + role.getDescription());
		}
		return savedRole;
	}
}
