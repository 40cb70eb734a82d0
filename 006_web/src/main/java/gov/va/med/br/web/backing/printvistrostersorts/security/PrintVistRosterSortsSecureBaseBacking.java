package gov.va.med.br.web.backing.printvistrostersorts.security;

import gov.va.med.br.web.backing.SecureBaseBacking;

/**
 * BaseBacking helper class for PrintVistRosterSorts backing classes which include a security
 * option string in the constructor so the backing bean does not show anything if the user is not a member of the security key.
 *
 * @see SecureBaseBacking
 */
public class PrintVistRosterSortsSecureBaseBacking extends SecureBaseBacking
{

	private static final long serialVersionUID = -4853624877345016022L;

	public PrintVistRosterSortsSecureBaseBacking()
	{
		super();
		// Registered right after super() so every subclass bean is gated by this menu option from
		// construction on, with no per-class setup needed.
		addMenuSecurityString("PRINT VIST ROSTER SORTS MENU");
	}
}
