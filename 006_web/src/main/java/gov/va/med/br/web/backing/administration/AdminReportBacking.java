/*
 * Declares no behaviour of its own; everything it does comes from the secured administrative base
 * backing class.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.web.backing.administration.security.AdminSecureBaseBacking;

public class AdminReportBacking extends AdminSecureBaseBacking {

	private static final long serialVersionUID = 7146495616159773899L;

	

}
