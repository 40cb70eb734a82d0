/*
 * Holds one address as a plain mutable bean: each getter and setter returns or stores the value
 * unchanged, with no null guard, so a setter given null makes the matching getter return null
 * despite the "" default. PSDMerge walks a list of these and copies only the one whose type is
 * MAIN onto the patient's mailing address and phones.
 */
package gov.va.med.br.psd.psdInterface.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One address returned by the patient service: a patient address (main, temporary, confidential)
 * or a contact's address. Text fields default to "" and the dates to null.
 */
public class Address implements IAddress, Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; since PSDMerge compares the type with ==, an address whose type was never
	 * set is skipped there.
	 */
	private AddressType _addressType = null;
	private String _addrLine1 = "";
	private String _addrLine2 = "";
	private String _addrLine3 = "";
	private String _city = "";
	private String _state = "";
	private String _zipCode = "";
	private String _county = "";
	/**
	 * The general phone is the only phone IAddress exposes; PSDMerge reads the residence and work
	 * phones through the concrete class instead.
	 */
	private String _phoneNumber = "";
	private String _residencePhoneNumber = "";
	private String _workPhoneNumber = "";
	private String _contactName = "";
	private String _relationshipToPatient = "";
	private String _badAddressIndicator = "";
	/**
	 * Kept as text, not a boolean, so it holds whatever string the caller set.
	 */
	private String _confidentialAddressActive = "";
	/**
	 * Start and end dates stay null until set, so callers must check them before reading them.
	 */
	private VistaDate _startDate = null;
	private VistaDate _endDate = null;
	/** Categories of a confidential address (ConfidentialAddressCategory), never null. */
	private List _confAddrCats = new ArrayList();

	public AddressType getAddressType() {
		return _addressType;
	}

	public void setAddressType(AddressType addressType) {
		_addressType = addressType;
	}

	/**
	 * Address lines, city, state, zip and county are the fields PSDMerge copies onto the patient's
	 * mailing address, each as returned here.
	 */
	public String getAddrLine1() {
		return _addrLine1;
	}

	public void setAddrLine1(String addrLine1) {
		_addrLine1 = addrLine1;
	}

	public String getAddrLine2() {
		return _addrLine2;
	}

	public void setAddrLine2(String addrLine2) {
		_addrLine2 = addrLine2;
	}

	public String getAddrLine3() {
		return _addrLine3;
	}

	public void setAddrLine3(String addrLine3) {
		_addrLine3 = addrLine3;
	}

	public String getCity() {
		return _city;
	}

	public void setCity(String city) {
		_city = city;
	}

	public String getState() {
		return _state;
	}

	public void setState(String state) {
		_state = state;
	}

	public String getZipCode() {
		return _zipCode;
	}

	public void setZipCode(String zipCode) {
		_zipCode = zipCode;
	}

	public String getCounty() {
		return _county;
	}

	public void setCounty(String county) {
		_county = county;
	}

	public String getPhoneNumber() {
		return _phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		_phoneNumber = phoneNumber;
	}

	public String getResidencePhoneNumber() {
		return _residencePhoneNumber;
	}

	public void setResidencePhoneNumber(String residencePhoneNumber) {
		_residencePhoneNumber = residencePhoneNumber;
	}

	public String getWorkPhoneNumber() {
		return _workPhoneNumber;
	}

	public void setWorkPhoneNumber(String workPhoneNumber) {
		_workPhoneNumber = workPhoneNumber;
	}

	public String getContactName() {
		return _contactName;
	}

	public void setContactName(String contactName) {
		_contactName = contactName;
	}

	public String getRelationshipToPatient() {
		return _relationshipToPatient;
	}

	public void setRelationshipToPatient(String relationshipToPatient) {
		_relationshipToPatient = relationshipToPatient;
	}

	public String getBadAddressIndicator() {
		return _badAddressIndicator;
	}

	public void setBadAddressIndicator(String badAddressIndicator) {
		_badAddressIndicator = badAddressIndicator;
	}

	public String getConfidentialAddressActive() {
		return _confidentialAddressActive;
	}

	public void setConfidentialAddressActive(String confidentialAddressActive) {
		_confidentialAddressActive = confidentialAddressActive;
	}

	public VistaDate getStartDate() {
		return _startDate;
	}

	public void setStartDate(VistaDate startDate) {
		_startDate = startDate;
	}

	public VistaDate getEndDate() {
		return _endDate;
	}

	public void setEndDate(VistaDate endDate) {
		_endDate = endDate;
	}

	/**
	 * Returns the held list itself, so changes a caller makes to it show up in this address.
	 */
	public Collection getConfAddrCats() {
		return _confAddrCats;
	}

	/**
	 * Stores the given list without copying it, replacing the default empty list; later changes to
	 * the caller's list show up here.
	 */
	public void setConfAddrCats(List confAddrCats) {
		_confAddrCats = confAddrCats;
	}
}
