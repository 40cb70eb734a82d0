package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;

import java.util.List;

/**
 * Interface definition for Secondary Demographics Results TO's.
 */
public interface ISecondaryDemographicsTO {
	/**
	 * Get the ethnicities.
	 * @return Returns the ethnicity.
	 */
	public List getEthnicities();
	
	/**
	 * Get the races.
	 * @return Returns the race.
	 */
	public List getRaces();

	/**
	 * Gets the securityAssignedBy.
	 * @return Returns the securityAssignedBy.
	 */
	public String getSecurityAssignedBy();
	
	/**
	 * Gets the securitySource.
	 * @return Returns the securitySource.
	 */
	public String getSecuritySource();

	/**
	 * Gets the dateTimeSecurityAssigned.
	 * @return Returns the dateTimeSecurityAssigned.
	 */
	public IVistaDate getDateTimeSecurityAssigned();

	/**
	 * Get the primaryCareProvider
	 * @return Returns the primaryCareProvider.
	 */
	public String getPrimaryCareProvider();

	/**
	 * 
	 * @return String representation of the object.
	 */
	public String toString();
}
