package gov.va.med.br.web.backing.administration;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.exception.RoleDAOException;
import gov.va.med.br.manager.RoleManager;
import gov.va.med.br.web.backing.administration.security.RoleSecureBaseBacking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Backing bean for Roles  (Roles.xhtml) page.
 * 
 * Creates the list of roles in the system.
 *
 */
@ManagedBean(name = "rolesBacking", eager = true)
@ViewScoped
public class RolesBacking extends RoleSecureBaseBacking {

	/** serialVersionUID of type long */
	private static final long serialVersionUID = 1777904781550424061L;

	/** Define log for logging for debug/error purposes */
	private static final Logger log = LogManager.getLogger(RolesBacking.class);

	
	private List<RoleDTO> roles;
	
	public RolesBacking() {
		try {
			// Copied into an ArrayList so the list can be changed. If loading fails, roles stays
			// null.
			roles = new ArrayList<>(Arrays.asList(RoleManager.getRoles(getCurrentUser())));
		} catch (RoleDAOException|AuditTrailException e) {
			log.error(e);
		}
	}

	public List<RoleDTO> getRoles() {
		return roles;
	}
	public void setRoles(List<RoleDTO> roles) {
		this.roles = roles;
	}
	
	/**
	 * Return a new empty RoleDTO object to allow adding a new role
	 * @return a new empty role
	 */
	public RoleDTO getNewRole() {
		// Returns a new object on every call, so callers never share one instance.
		return new RoleDTO();
	}
	
	
}
