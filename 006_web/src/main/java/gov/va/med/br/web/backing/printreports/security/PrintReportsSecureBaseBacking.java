/*
 * Base for print-report backing beans; the constructor adds "PRINT REPORTS MENU" to the menu
 * security strings checked by the parent class.
 */
package gov.va.med.br.web.backing.printreports.security;

import gov.va.med.br.web.backing.SecureBaseBacking;

public class PrintReportsSecureBaseBacking extends SecureBaseBacking {
	private static final long serialVersionUID = -123767082518939282L;
	
	
	public PrintReportsSecureBaseBacking() {
		super();
		addMenuSecurityString("PRINT REPORTS MENU");
	}
}
