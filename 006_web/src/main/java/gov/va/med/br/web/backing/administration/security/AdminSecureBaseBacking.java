package gov.va.med.br.web.backing.administration.security;

import gov.va.med.br.web.backing.SecureBaseBacking;

/**
 * This class encapsulates a base Admin = Secure Base Backing used to secure/hide access to pages.
 * Classes can be created extending this class and the constructor populated with a menuSecurityString.
 * This will be set as the menuSecurityString of the super and will be used by the 
 * SecureMenuBacking to determine if the 
 * currently logged on user has permissions to access items 
 * on the page (ie Save button). <br>
 * To utilize, give the bean a name, put it in application scope 
 * and then the SecureMenuBacking will be able to see it to 
 * determine if a user has access to the page.
 */
public class AdminSecureBaseBacking extends SecureBaseBacking{
	private static final long serialVersionUID = 6091301964061889982L;

	/**
	 * This constructor runs before any subclass constructor, so every admin page bean carries
	 * "SUPERVISOR MENU" as well as whatever string the subclass adds.
	 */
	public AdminSecureBaseBacking(){
		this.addMenuSecurityString("SUPERVISOR MENU");  //user must possess this (or other option added to the Admin subMenu options) in order to see the menu
	}

}
