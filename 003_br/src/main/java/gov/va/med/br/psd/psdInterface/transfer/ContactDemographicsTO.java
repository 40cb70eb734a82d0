/*
 * Holds a list of contact Address objects as a serializable transfer object and formats them for
 * display. The setter keeps the caller's list and the getter returns it unchanged. toString prints
 * each contact's street lines, city, state, zip, phone numbers, name and relationship.
 */
package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.Address;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactDemographicsTO implements Serializable, IContactDemographicsTO {

	private static final long serialVersionUID = 1L;
	/**
	 * toString expects Address elements only; another type makes its typed toArray throw
	 * ArrayStoreException.
	 */
	private List _addresses = null;

	/* (non-Javadoc)
	 * @see gov.va.med.br.psd.psdInterface.transfer.IContactDemographicsTO#getAddresses()
	 */
	public List getAddresses() {
		return _addresses;
	}

	public void setAddresses( List list ) {
		_addresses = list;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		Address[] addressArr = null;

		sb.append("ContactDemographicsTO Object \n");

		List temp = null;
		if (getAddresses() != null) {
			temp = new ArrayList(getAddresses());
		}
		if (temp != null) {
			addressArr = (Address[]) temp.toArray(new Address[temp.size()]);
		}
		
		// A null list gives just the header line. No newline follows the relationship value, so
		// with two or more addresses the next address's first line continues on the same output
		// line.
		if (addressArr != null) {
			for (int i = 0; i < addressArr.length; i++) {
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
				sb.append("Phone Number: ");
				sb.append(addressArr[i].getPhoneNumber());
				sb.append("\n");
				sb.append("Work Phone Number: ");
				sb.append(addressArr[i].getWorkPhoneNumber());
				sb.append("\n");
				sb.append("Contact Name: ");
				sb.append(addressArr[i].getContactName());
				sb.append("\n");
				sb.append("Relationship to Patient: ");
				sb.append(addressArr[i].getRelationshipToPatient());
			}
		}
		return sb.toString();
	}

}
