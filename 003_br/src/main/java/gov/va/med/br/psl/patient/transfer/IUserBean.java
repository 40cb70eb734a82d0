/*
 * Interface for the signed-in user's context, as getter and setter pairs.
 * PSLManager.getPatientList reads the security type, user credential, division identifier and site
 * of interest from it. It does not read the generic id or M screen from the bean and passes empty
 * strings in their place.
 */
package gov.va.med.br.psl.patient.transfer;

public interface IUserBean  {

	
	public String getSecurityType();
	public void setSecurityType(String securityType);

	
	public String getSiteIdentifier();
	public void setSiteIdentifier(String siteIdentifier);

	
	public String getUserCredential();
	public void setUserCredential(String userCredential);

	
	public String getGenericId();
	public void setGenericId(String genericId);

	
	public String getDivisionIdentifier();
	public void setDivisionIdentifier(String divisionIdentifier);

	
	public String getForwardToPage();
	public void setForwardToPage(String forwardToPage);
	
	
	public String getMScreen();
	public void setMScreen(String mScreen);

	
	public String getSiteOfInterest();
	public void setSiteOfInterest(String siteOfInterest);
	
	
} //end interface
