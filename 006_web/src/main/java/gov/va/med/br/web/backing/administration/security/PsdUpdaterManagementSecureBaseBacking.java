/*
 * Registers PSD UPDATER as a menu security string after the parent constructor adds SUPERVISOR
 * MENU.
 */
package gov.va.med.br.web.backing.administration.security;

public class PsdUpdaterManagementSecureBaseBacking extends AdminSecureBaseBacking{

	private static final long serialVersionUID = -6332408114922204717L;

	public PsdUpdaterManagementSecureBaseBacking() {
		this.addMenuSecurityString("PSD UPDATER");
	}
}
