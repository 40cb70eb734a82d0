/*
 * Holds one address record for transfer: a numeric key, a type label and an AddressBO with the
 * address details. The no-argument constructor starts with key 0, an empty type and a new
 * AddressBO. getAddressType turns a stored null into an empty string, but getAddress returns
 * whatever was last set, including null.
 */
package gov.va.med.br.dto;

import gov.va.med.br.bo.AddressBO;
import gov.va.med.br.util.Util;

import java.io.Serializable;

public class AddressDTO extends BaseDTO implements Serializable
{

	private long addressKey;

	private String addressType;

	private AddressBO address;

	public AddressDTO()
	{
		this(0, "", new AddressBO());
	}

	public AddressDTO(String addressType, AddressBO address)
	{
		this(0, addressType, address);
	}

	public AddressDTO(long addressKey, String addressType, AddressBO address)
	{
		this.addressKey = addressKey;
		this.addressType = addressType;
		this.address = address;
	}

	public AddressBO getAddress()
	{
		return address;
	}

	public void setAddress(AddressBO address)
	{
		this.address = address;
	}

	public long getAddressKey()
	{
		return addressKey;
	}

	public void setAddressKey(long addressKey)
	{
		this.addressKey = addressKey;
	}

	public String getAddressType()
	{
		return Util.nullToEmpty(addressType);
	}

	public void setAddressType(String addressType)
	{
		this.addressType = addressType;
	}

}
