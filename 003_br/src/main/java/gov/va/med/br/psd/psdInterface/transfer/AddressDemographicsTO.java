/*
 * Holds a patient's list of Address objects as a serializable transfer object and renders them as
 * a multi-line report. setAddresses stores the caller's list and getAddresses returns that same
 * reference. toString prints the shared street, city, state, zip and county lines for each
 * address, then picks a block of extra lines by the address type.
 */
package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.Address;
import gov.va.med.br.psd.psdInterface.common.AddressType;
import gov.va.med.br.psd.psdInterface.common.ConfidentialAddressCategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AddressDemographicsTO implements Serializable, IAddressDemographicsTO
{
	private static final long serialVersionUID = 1L;
	/**
	 * Expected to hold only Address objects; toString's typed toArray throws ArrayStoreException
	 * on any other element type.
	 */
	private List _addresses = null;
	
	/* (non-Javadoc)
	 * @see gov.va.med.br.psd.psdInterface.transfer.IAddressDemographicsTO#getAddresses()
	 */
	public List getAddresses() {
	return _addresses;
	}
	
	public void setAddresses(List list) {
		_addresses = list;
	}
	
	/**
	 * The list is copied before being turned into an array, so formatting never changes the stored
	 * list; a null list yields just the header line.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		Address[] addressArr = null;
		ConfidentialAddressCategory[] confCatArr = null;

		sb.append("AddressDemographicsTO Object \n");

		List temp = null;
		if (getAddresses() != null) {
			temp = new ArrayList(getAddresses());
		}
		if (temp != null) {
			addressArr = (Address[]) temp.toArray(new Address[temp.size()]);
		}

		if (addressArr != null) {
			for (int i = 0; i < addressArr.length; i++) {
				sb.append("Use Confidential Address: ");
				sb.append(addressArr[i].getConfidentialAddressActive());
				sb.append("\n");
				sb.append(addressArr[i].getAddrLine1());
				sb.append("\n");
				sb.append(addressArr[i].getAddrLine2());
				sb.append("\n");
				sb.append(addressArr[i].getAddrLine3());
				sb.append("\n");
				sb.append(addressArr[i].getCity());
				sb.append("\n");
				sb.append(addressArr[i].getState());
				sb.append("\n");
				sb.append(addressArr[i].getZipCode());
				sb.append("\n");
				sb.append(addressArr[i].getCounty());
				sb.append("\n");
				
				// Types are compared by reference with ==, so only the MAIN and TEMPORARY
				// constants themselves pick these branches; any other value, including null, falls
				// through to the confidential block.
				if (addressArr[i].getAddressType() == AddressType.MAIN) {
					sb.append(addressArr[i].getAddressType());
					sb.append("\n");
					sb.append("Bad Address Indicator: ");
					sb.append(addressArr[i].getBadAddressIndicator());
					sb.append("\n");
					sb.append("Home Phone Number: ");
					sb.append(addressArr[i].getResidencePhoneNumber());
					sb.append("\n");
					sb.append("Work Phone Number: ");
					sb.append(addressArr[i].getWorkPhoneNumber());
					sb.append("\n");
				} else if (addressArr[i].getAddressType() == AddressType.TEMPORARY) {
					sb.append("Phone Number: ");
					sb.append(addressArr[i].getPhoneNumber());
					sb.append("\n");
					if (addressArr[i].getStartDate() != null) {
						sb.append("Start Date: ");
						sb.append(addressArr[i].getStartDate().toString());
						sb.append("\n");
					}
					if (addressArr[i].getEndDate() != null) {
						sb.append("End Date: ");
						sb.append(addressArr[i].getEndDate().toString());
						sb.append("\n");
					}
				} else { //confidential address
					// The category collection is handed straight to the ArrayList constructor, so
					// a confidential address must return a non-null collection here or a
					// NullPointerException is thrown.
					List temp2 = new ArrayList(addressArr[i].getConfAddrCats());
					if (temp2 != null) {
						confCatArr = (ConfidentialAddressCategory[]) temp2.toArray(new ConfidentialAddressCategory[temp2.size()]);
					}
					sb.append("Confidential Address Category: ");
					sb.append("\n");
					if (confCatArr!=null) {
						// Each category prints its name and then its active flag, each on its own
						// line.
						for(int j=0;j<confCatArr.length;j++) {
							sb.append(confCatArr[j].getCategory());
							sb.append("\n");
							sb.append(confCatArr[j].isActive());
							sb.append("\n");
						}
					}
					if (addressArr[i].getStartDate() != null) {
						sb.append("Start Date: ");
						sb.append(addressArr[i].getStartDate().toString());
						sb.append("\n");
					}
					if (addressArr[i].getEndDate() != null) {
						sb.append("End Date: ");
						sb.append(addressArr[i].getEndDate().toString());
						sb.append("\n");
					}
				}
			}
		}
		return sb.toString();
	}

	private static Logger _logger = LogManager.getLogger(AddressDemographicsTO.class);
}
