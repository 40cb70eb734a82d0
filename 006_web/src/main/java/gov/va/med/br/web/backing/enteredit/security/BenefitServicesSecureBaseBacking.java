package gov.va.med.br.web.backing.enteredit.security;

import gov.va.med.br.web.backing.SecureBaseBacking;
import gov.va.med.br.web.util.WebApplicationConstants;

/**
 * Secure base of the benefits and services checklist page: the enter/edit menu and the benefits checklist option.
 */
public class BenefitServicesSecureBaseBacking extends SecureBaseBacking {

	private static final long serialVersionUID = 1875531230914412866L;

	public BenefitServicesSecureBaseBacking() {
		super();
		addMenuSecurityString(WebApplicationConstants.SECURITY_MENU_ENTER_EDIT);
		addMenuSecurityString(WebApplicationConstants.SECURITY_MENU_BENEFITS_CHECKLIST);
	}
}
