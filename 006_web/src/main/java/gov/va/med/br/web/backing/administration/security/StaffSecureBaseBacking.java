package gov.va.med.br.web.backing.administration.security;

public class StaffSecureBaseBacking extends AdminSecureBaseBacking{

	private static final long serialVersionUID = -3907919605961987407L;

	/**
	 * The parent constructor added the supervisor string first; this appends the page string.
	 */
	public StaffSecureBaseBacking(){
		this.addMenuSecurityString("ENTER/EDIT BR STAFF");  //user must possess this in order to see the page o.w. they are redirected
	}
	

}
