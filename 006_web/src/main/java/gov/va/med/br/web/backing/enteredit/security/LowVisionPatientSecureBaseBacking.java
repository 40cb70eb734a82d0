package gov.va.med.br.web.backing.enteredit.security;

import gov.va.med.br.web.backing.SecureBaseBacking;
import gov.va.med.br.web.util.WebApplicationConstants;

/**
 * Secure base of the low vision patient pages: the enter/edit menu and the low vision patient option.
 */
public class LowVisionPatientSecureBaseBacking extends SecureBaseBacking {

	private static final long serialVersionUID = 7317602528458915072L;

	public LowVisionPatientSecureBaseBacking() {
		super();
		addMenuSecurityString(WebApplicationConstants.SECURITY_MENU_ENTER_EDIT);
		addMenuSecurityString(WebApplicationConstants.SECURITY_MENU_LOW_VISION_PATIENT);
	}
}
