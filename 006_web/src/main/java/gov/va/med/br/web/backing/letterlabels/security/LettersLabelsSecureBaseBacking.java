/*
 * Base backing bean for letters and labels pages; its constructor registers the menu security
 * string that subclasses pick up through super().
 */
package gov.va.med.br.web.backing.letterlabels.security;

import gov.va.med.br.web.backing.SecureBaseBacking;

public class LettersLabelsSecureBaseBacking extends SecureBaseBacking {

	private static final long serialVersionUID = 6091301964061889982L;

	public LettersLabelsSecureBaseBacking() {
		addMenuSecurityString("LETTERS AND LABELS MENU");
	}

}
