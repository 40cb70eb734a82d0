package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;

/**
 * Read-only view of the primary demographic fields. It declares getters only, so values are set
 * through the implementing class.
 */
public interface IPrimaryDemographicsTO {
	/**
	 * @return Returns the securityLevel.
	 */
	public String getSecurityLevel();
	/**
	 * @return Returns the gender.
	 */
	public String getGender();
	/**
	 * @return Returns the age.
	 */
	public int getAge();
	/**
	 * @return Returns the remarks.
	 */
	public String getRemarks();
	/**
	 * @return Returns the dateOfDeath.
	 */
	public IVistaDate getDateOfDeath();
	/**
	 * @return Returns the deathEnteredByVPID.
	 */
	public String getDeathEnteredByVPID();
	/**
	 * @return Returns the deathEnteredBy.
	 */
	public String getDeathEnteredBy();
	/**
	 * @return Returns the maritalStatus.
	 */
	public String getMaritalStatus();
	/**
	 * @return Returns the religiousPref.
	 */
	public String getReligiousPref();
	/**
	 * 
	 * @return String representation of the object.
	 */
	public String toString();
}
