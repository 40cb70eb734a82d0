package gov.va.med.br.web.backing.enteredit.security;

import gov.va.med.br.web.backing.SecureBaseBacking;
import gov.va.med.br.web.util.WebApplicationConstants;

/**
 * Secure base of the blind (VIST) patient pages: the enter/edit menu and the enter/edit patient option.
 */
public class BlindPatientSecureBaseBacking extends SecureBaseBacking {

	private static final long serialVersionUID = -2590177357081942416L;

	public BlindPatientSecureBaseBacking() {
		super();
		addMenuSecurityString(WebApplicationConstants.SECURITY_MENU_ENTER_EDIT);
		addMenuSecurityString(WebApplicationConstants.SECURITY_MENU_ENTER_EDIT_PATIENT);
	}
}
