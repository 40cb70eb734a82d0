/*
 * Holds a postal address whose getters turn null fields into empty strings through
 * Util.nullToEmpty, while the setters store whatever they receive, null included. Rendering
 * methods join the non-empty street lines with newlines or <br> tags and add a city, state and zip
 * line, with the zip hyphenated when it has more than five characters and no dash. clear() resets
 * every field to "".
 */
package gov.va.med.br.bo;

import gov.va.med.br.util.Util;

public final class AddressBO implements BO
{
	private String addressLine1 = "";
	private String addressLine2 = "";
	private String addressLine3 = "";
	private String city = "";
	private String state = "";
	private String zip = "";
	private String county = "";
	private String country = "";

	public AddressBO()
	{
	}

	/**
	 * Goes through the setters, so null arguments are stored as null and covered later by the
	 * getters.
	 */
	public AddressBO(String addressLine1, String addressLine2, String addressLine3, String city, String state, String zip, String county, String country)
	{
		setAddressLine1(addressLine1);
		setAddressLine2(addressLine2);
		setAddressLine3(addressLine3);
		setCity(city);
		setState(state);
		setZip(zip);
		setCounty(county);
		setCountry(country);
	}

	public String getAddressLine1()
	{
		return Util.nullToEmpty(addressLine1);
	}

	public void setAddressLine1(String addressLine1)
	{
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2()
	{
		return Util.nullToEmpty(addressLine2);
	}

	public void setAddressLine2(String addressLine2)
	{
		this.addressLine2 = addressLine2;
	}

	public String getAddressLine3()
	{
		return Util.nullToEmpty(addressLine3);
	}

	public void setAddressLine3(String addressLine3)
	{
		this.addressLine3 = addressLine3;
	}

	public String getCity()
	{
		return Util.nullToEmpty(city);
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getState()
	{
		return Util.nullToEmpty(state);
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public String getZip()
	{
		return Util.nullToEmpty(zip);
	}

	/**
	 * For example, "123456789" becomes "12345-6789". Both "12345-6789" and "12345" are returned as
	 * they are. Unlike the other getters, a null zip is replaced in the field itself by "".
	 */
	public String getFormattedZip()
	{
		String formattedZipString = new String("");

		if (zip == null)
			zip = new String("");

		if (zip.length() > 5 && zip.indexOf("-") == -1) 
			formattedZipString = zip.substring(0,5) + "-" + zip.substring(5,zip.length());
		else
			formattedZipString = zip;
		
		return formattedZipString;
	}
	
	public void setZip(String zip)
	{
		this.zip = zip;
	}

	public String getCountry()
	{
		return Util.nullToEmpty(country);
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public String getCounty()
	{
		return Util.nullToEmpty(county);
	}

	public void setCounty(String county)
	{
		this.county = county;
	}

	public String getAddressLines()
	{
		boolean foundAnAddressLine = false;
		StringBuffer addressString = new StringBuffer();
		if (!Util.isEmpty(addressLine1))
		{
			foundAnAddressLine = true;
			addressString.append(addressLine1);
		}
		if (!Util.isEmpty(addressLine2))
		{
			if (foundAnAddressLine)
				addressString.append("\n");

			foundAnAddressLine = true;
			addressString.append(addressLine2);
		}
		if (!Util.isEmpty(addressLine3))
		{
			if (foundAnAddressLine)
				addressString.append("\n");
			
			addressString.append(addressLine3);
		}
		return addressString.toString();
	}
	
	/**
	 * The result always starts with getAddressLines() and a newline, so an address with no street
	 * lines begins with "\n". Two spaces separate the state from the zip.
	 */
	public String getAddressFormattedText()
	{
		return getAddressLines() + "\n" +
		       getCity() + ", " + getState() + "  " + getFormattedZip();
	}
	
	/**
	 * Same selection and ordering as getAddressLines, with "<br>" as the separator so the result
	 * can sit inside HTML markup.
	 */
	public String getAddressLinesHTML()
	{
		boolean foundAnAddressLine = false;
		StringBuffer addressString = new StringBuffer();
		if (!Util.isEmpty(addressLine1))
		{
			foundAnAddressLine = true;
			addressString.append(addressLine1);
		}
		if (!Util.isEmpty(addressLine2))
		{
			if (foundAnAddressLine)
				addressString.append("<br>");

			foundAnAddressLine = true;
			addressString.append(addressLine2);
		}
		if (!Util.isEmpty(addressLine3))
		{
			if (foundAnAddressLine)
				addressString.append("<br>");
			
			addressString.append(addressLine3);
		}
		return addressString.toString();
	}

	
	@Override
	public void clear()
	{
		addressLine1 = "";
		addressLine2 = "";
		addressLine3 = "";
		city = "";
		state = "";
		zip = "";
		county = "";
		country = "";
	}
}
