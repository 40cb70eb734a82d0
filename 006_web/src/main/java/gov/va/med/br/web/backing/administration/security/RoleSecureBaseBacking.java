package gov.va.med.br.web.backing.administration.security;

public class RoleSecureBaseBacking extends AdminSecureBaseBacking {
	private static final long serialVersionUID = 371189969660632648L;

	/**
	 * The parent constructor added the supervisor string first; this appends the page string.
	 */
	public RoleSecureBaseBacking(){
		this.addMenuSecurityString("ENTER/EDIT ROLE ACCESS");  //user must possess this in order to see the page o.w. they are redirected
	}

}
