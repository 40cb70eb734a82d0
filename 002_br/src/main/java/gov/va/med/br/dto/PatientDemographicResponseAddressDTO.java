/*
 * Holds one postal address from a patient demographic response. The constructor sets all values,
 * and no setters follow. Null strings are stored as "" and the address type is limited to a small
 * set of codes. Getters expose the fields through MPIPatientDemographicResponseAddress, and each
 * string getter passes its field through Util.nullToEmpty.
 */
package gov.va.med.br.dto;

import gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponseAddress;
import gov.va.med.br.util.Util;

import java.io.Serializable;

public class PatientDemographicResponseAddressDTO implements Serializable, MPIPatientDemographicResponseAddress
{
	private String addressLine1 = "";
	private String addressLine2 = "";
	private String addressLine3 = "";
	private String city = "";
	private String state = "";
	private String zip = "";
	private char addressType = 0;
	
	public PatientDemographicResponseAddressDTO(String addressLine1, String addressLine2, String addressLine3, String city, String state, String zip, char addressType)
	{
		if (addressLine1 == null) addressLine1 = "";
		this.addressLine1 = addressLine1;
		if (addressLine2 == null) addressLine2 = "";
		this.addressLine2 = addressLine2;
		if (addressLine3 == null) addressLine3 = "";
		this.addressLine3 = addressLine3;
		if (city == null) city = "";
		this.city = city;
		if (state == null) state = "";
		this.state = state;
		if (zip == null) zip = "";
		this.zip = zip;
		// Only 'P' and 'N' are kept. Any other value, such as 'X' or a lowercase 'p', is stored as
		// char 0, which getAddressType returns unchanged, so callers must read 0 as no recognised
		// type.
		if ((addressType == 'P') || (addressType == 'N'))
			this.addressType = addressType;
		else
			this.addressType = 0;
	}
	
	@Override
	public String getAddressLine1() {
		return Util.nullToEmpty(this.addressLine1);
	}

	@Override
	public String getAddressLine2() {
		return Util.nullToEmpty(this.addressLine2);
	}

	@Override
	public String getAddressLine3() {
		return Util.nullToEmpty(this.addressLine3);
	}

	@Override
	public String getCity() {
		return Util.nullToEmpty(this.city);
	}

	@Override
	public String getState() {
		return Util.nullToEmpty(this.state);
	}

	@Override
	public String getZip() {
		return Util.nullToEmpty(this.zip);
	}

	@Override
	public char getAddressType() {
		return this.addressType;
	}

}
