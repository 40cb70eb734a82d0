/*
 * Registers the letter entry menu security string after the parent constructor has registered the
 * letters and labels menu string.
 */
package gov.va.med.br.web.backing.letterlabels.security;

public class LetterSecureBaseBacking extends LettersLabelsSecureBaseBacking {
	private static final long serialVersionUID = -675661826868190854L;

	public LetterSecureBaseBacking() {
		super();
		addMenuSecurityString("ENTER/EDIT LETTERS");
	}

}
