package gov.va.med.br.psd.psdInterface.transfer;

import java.util.List;

/**
 * Patient Address Demographics
 */
public interface IAddressDemographicsTO {
	/**
	 * Get the addresses.
	 * @return Returns the addresses.
	 */
	public List getAddresses();
	/**
	 * 
	 * @return String representation of the object.
	 */
	public String toString();

}
