package gov.va.med.br.web.backing.enteredit.security;

import gov.va.med.br.web.backing.SecureBaseBacking;
import gov.va.med.br.web.util.WebApplicationConstants;

/**
 * Secure base of the patient status pages: the enter/edit menu and the patient status change option.
 */
public class PatientStatusSecureBaseBacking extends SecureBaseBacking {

	private static final long serialVersionUID = -6410396771245083815L;

	public PatientStatusSecureBaseBacking() {
		super();
		addMenuSecurityString(WebApplicationConstants.SECURITY_MENU_ENTER_EDIT);
		addMenuSecurityString(WebApplicationConstants.SECURITY_MENU_PATIENT_STATUS_CHANGE);
	}
}
