package gov.va.med.br.web.backing.enteredit.security;

import gov.va.med.br.web.backing.SecureBaseBacking;
import gov.va.med.br.web.util.WebApplicationConstants;

/**
 * Secure base of the referral pages: the user must hold the enter/edit menu; each page adds its own referral option.
 */
public class ReferralSecureBaseBacking extends SecureBaseBacking {

	private static final long serialVersionUID = 4021772416939871153L;

	public ReferralSecureBaseBacking() {
		super();
		addMenuSecurityString(WebApplicationConstants.SECURITY_MENU_ENTER_EDIT);
	}
}
