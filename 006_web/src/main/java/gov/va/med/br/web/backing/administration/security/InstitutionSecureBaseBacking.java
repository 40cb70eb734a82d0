package gov.va.med.br.web.backing.administration.security;

public class InstitutionSecureBaseBacking extends AdminSecureBaseBacking{

	private static final long serialVersionUID = 6817561843720093514L;

	/**
	 * The parent constructor has already added the supervisor menu string; this adds the page's
	 * own.
	 */
	public InstitutionSecureBaseBacking(){
		this.addMenuSecurityString("ENTER/EDIT BR INSTITUTIONS");  //user must possess this in order to see the page o.w. they are redirected
	}

}
