/*
 * Registers SET LOGGING LEVEL as a menu security string after the inherited SUPERVISOR MENU
 * string.
 */
package gov.va.med.br.web.backing.administration.security;

public class LoggingSecureBaseBacking extends AdminSecureBaseBacking {


	private static final long serialVersionUID = -8143769223125784871L;

	public LoggingSecureBaseBacking() {
		this.addMenuSecurityString("SET LOGGING LEVEL"); 
	}
}
