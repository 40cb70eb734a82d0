/*
 * Registers LOGGED IN USERS as a menu security string after the parent constructor registers
 * SUPERVISOR MENU.
 */
package gov.va.med.br.web.backing.administration.security;

public class LoggedInUserSecureBaseBacking extends AdminSecureBaseBacking {

	private static final long serialVersionUID = 4433019206645811131L;

	public LoggedInUserSecureBaseBacking() {
		this.addMenuSecurityString("LOGGED IN USERS"); 
	}
}
