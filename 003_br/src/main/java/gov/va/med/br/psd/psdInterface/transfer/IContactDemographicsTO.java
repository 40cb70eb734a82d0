package gov.va.med.br.psd.psdInterface.transfer;

import java.util.List;

/**
 * Patient Contact Demographics
 */
public interface IContactDemographicsTO {
	/**
	 * 
	 * @return List of the contact addresses.
	 */
	public abstract List getAddresses();
	/**
	 * 
	 * @return String representation of the object.
	 */
	public String toString();
}
