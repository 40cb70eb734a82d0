/*
 * Builds the list of users holding at least one role whose code appears among the valid codes of
 * type "tracked_by". The tracked codes go into a HashMap used only as a set, then each user from
 * UserSecurityManager.getAllUsers is checked and kept in the order returned.
 */
package gov.va.med.br.web.util;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.CodeDAOException;
import gov.va.med.br.exception.SecurityDAOException;
import gov.va.med.br.manager.CodeManager;
import gov.va.med.br.manager.UserSecurityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Utility class for working with the User List.
 *
 */
public class UserUtil {
	
	/**
	 * Retrieve the list of users that are given tracking roles.
	 * 
	 * @param callingUser
	 * @return
	 */
	public static List<UserDTO> getPatientTrackingUsers(UserDTO callingUser) throws AuditTrailException, SecurityDAOException, CodeDAOException {	
		ArrayList<UserDTO> trackingUsers = new ArrayList<>();
		CodeDTO[] trackedByDTO = CodeManager.getValidCodesByType("tracked_by", callingUser).getAllCodes();
		HashMap<Long, String> rolesTotrack = new HashMap<>();
		for (int m=0; m < trackedByDTO.length; m++) {
			// Keys are boxed Longs, so role codes are wrapped the same way at the lookup below;
			// the empty-string values are placeholders.
			rolesTotrack.put(new Long(trackedByDTO[m].getCode()), "");
		}		
		UserDTO[] allUsers = UserSecurityManager.getAllUsers(callingUser);
		for (int i=0; i < allUsers.length; i++) {
			ArrayList<?> currentRoleSet = allUsers[i].getRoles();
			for (int k=0; k < currentRoleSet.size(); k++) {
				RoleDTO currentRole = (RoleDTO)currentRoleSet.get(k);
				if (rolesTotrack.containsKey(new Long(currentRole.getCode()))) {
					trackingUsers.add(allUsers[i]);
					// Stopping at the first matching role adds each user at most once.
					break;
				}
			}
		}
		return trackingUsers;
	}
	
	
}
