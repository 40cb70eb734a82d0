package gov.va.med.br.psl.transfer;

/**
 * Interface to encapsulate the VPID or DUZ-based credential transfer objects.
 * These objects are used to pass user security credentials.
 * 
 */
public interface ILookupCredential {
	/**
	 * <p>Retrieve value of system security type = VPID or DUZ.</p>
	 *
	 * @return String
	 */
	public String getSecurityType();
	
	/**
	 * <p>Sets system security type = VPID or DUZ</p>
	 *
	 * @param s String
	 */
	public void setSecurityType(String s);
	
	/**
	 * <p>Retrieve the user credential</p>
	 *
	 * @return String
	 */
	public String getUserCredential();
	
	/**
	 * <p>Sets the user credential</p>
	 *
	 * @param s String
	 */
	public void setUserCredential(String s);
	
	/**
	 * <p>Retrieve VISTA site identifier </p>
	 *
	 * @return String
	 */
	public String getSiteOfInterest();
	
	/**
	 * <p>Sets VISTA site identifier</p>
	 *
	 * @param s String
	 */
	public void setSiteOfInterest(String s);

}
