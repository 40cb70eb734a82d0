package gov.va.med.br.psl.transfer;

import java.io.Serializable;

/**
 *  The LookupCredential class implements the transfer object interface 
 *  to pass user credentials for a VistALink RPC call.
 */
public final class LookupCredential implements Serializable, ILookupCredential {
    /** Version ID required for Serializable interface */
    private static final long serialVersionUID = 1L;

	/**
	 * All three fields start as empty strings, so a new instance returns no nulls until a setter
	 * is given null.
	 */
	private String _securityType = "";
	private String _userCredential = "";
	private String _siteOfInterest = "";

	/**
	 * Class constructor
	 */
	public LookupCredential() {
		super();
	}

	/**
	 * Class constructor for loading an existing concrete data object
	 * @param l ILookupCredential
	 */
	public LookupCredential(ILookupCredential l) {
		// Copies the three values from another credential; a null argument throws
		// NullPointerException.
		this();
		
		this.setSecurityType(l.getSecurityType());
		this.setSiteOfInterest(l.getSiteOfInterest());
		this.setUserCredential(l.getUserCredential());		
	}

	// getters & setters
	
	/**
	 * <p>Retrieve value of system security type = VPID or DUZ.</p>
	 *
	 * @return String
	 */
	public String getSecurityType() {
		return _securityType;
	}
	
	/**
	 * <p>Sets system security type = VPID or DUZ</p>
	 *
	 * @param s String
	 */
	public void setSecurityType(String s) {
		_securityType = s;
	}
	
	/**
	 * <p>Retrieve the user credential</p>
	 *
	 * @return String
	 */
	public String getUserCredential() {
		return _userCredential;
	}
	
	/**
	 * <p>Sets the user credential</p>
	 *
	 * @param s String
	 */
	public void setUserCredential(String s) {
		_userCredential = s;
	}
	
	/**
	 * <p>Retrieve VISTA site identifier </p>
	 *
	 * @return String
	 */
	public String getSiteOfInterest() {
		return _siteOfInterest;
	}
	
	/**
	 * <p>Sets VISTA site identifier</p>
	 *
	 * @param s String
	 */
	public void setSiteOfInterest(String s) {
		_siteOfInterest = s;
	}
	
}
