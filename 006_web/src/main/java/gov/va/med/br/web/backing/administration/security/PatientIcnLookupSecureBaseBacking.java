package gov.va.med.br.web.backing.administration.security;

public class PatientIcnLookupSecureBaseBacking extends AdminSecureBaseBacking  {

	private static final long serialVersionUID = 319369909232060092L;
	
	/**
	 * The parent constructor has already added the supervisor menu string, so both are held.
	 */
	public PatientIcnLookupSecureBaseBacking(){
		this.addMenuSecurityString("PATIENT ICN LOOKUP");  //user must possess this in order to see the page o.w. they are redirected
	}

}
