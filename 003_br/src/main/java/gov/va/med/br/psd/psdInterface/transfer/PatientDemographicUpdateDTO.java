/*
 * Flattens the nested patient service transfer object into one level of text and dates, reading it
 * once in the constructor. Each section (identifier, primary and tertiary demographics, addresses,
 * ADT) is copied only when the TO holds it; otherwise that section's fields keep their initial ""
 * or null. VistaDate values are unwrapped to java.util.Date through toDate. After construction the
 * object exposes only getters, so its values do not change.
 */
package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.Address;
import gov.va.med.br.psd.psdInterface.common.AddressType;
import gov.va.med.br.psd.psdInterface.common.IIdentifier;
import gov.va.med.br.psd.psdInterface.common.IName;
import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;

/**
 * The demographics and current ADT data of one patient, flattened from what the patient service
 * returned, for the overnight update of the registry. Values the service did not return stay ""
 * (text) or null (dates); getErrorMessage() is not empty when the service answered with an error.
 */
public class PatientDemographicUpdateDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Copied from the TO whether or not an error is present; the other sections are still read in
	 * either case.
	 */
	private String errorMessage = "";
	private String icn = "";
	private String ssn = "";
	private Date dateOfBirth = null;
	private String firstName = "";
	private String middleName = "";
	private String lastName = "";
	private String gender = "";
	private Date dateOfDeath = null;
	private String addressLine1 = "";
	private String addressLine2 = "";
	private String addressLine3 = "";
	private String city = "";
	private String state = "";
	private String zip = "";
	private String county = "";
	private String residencePhone = "";
	private String workPhone = "";
	private String service = "";
	private String roomBed = "";
	private String treatingSpecialty = "";
	private String provider = "";
	private String attendingPhysician = "";
	private String wardLocation = "";
	private String lodgerWardLocation = "";
	private Date currentMovement = null;
	private Date dischargeDate = null;
	private Date currentAdmission = null;

	public PatientDemographicUpdateDTO(IPatientServiceTO psto) {
		errorMessage = psto.getErrorMessage();

		// A missing identifier leaves icn and ssn at "" and dateOfBirth null.
		IIdentifier identifier = psto.getIdentifier();
		if (identifier != null) {
			icn = identifier.getICN();
			ssn = identifier.getSSN();
			dateOfBirth = toDate(identifier.getDateOfBirth());
		}

		IPrimaryDemographicsTO primary = psto.getPrimaryDemographicsTO();
		if (primary != null) {
			gender = primary.getGender();
			dateOfDeath = toDate(primary.getDateOfDeath());
		}

		ITertiaryDemographicsTO tertiary = psto.getTertiaryDemographicsTO();
		// Names are copied only when the tertiary TO exists and has name components; otherwise all
		// three names stay "".
		if (tertiary != null && tertiary.getNameComponents() != null) {
			IName name = tertiary.getNameComponents();
			firstName = name.getFirstName();
			middleName = name.getMiddleName();
			lastName = name.getLastName();
		}

		IAddressDemographicsTO addresses = psto.getAddressDemographicsTO();
		if (addresses != null && addresses.getAddresses() != null) {
			// Every element must be an Address or the cast throws; each MAIN address overwrites
			// the fields, so the last MAIN address in iteration order wins, and with none all
			// address fields stay "".
			Iterator iter = addresses.getAddresses().iterator();
			while (iter.hasNext()) {
				Address address = (Address) iter.next();
				// == compares identity, so only the AddressType.MAIN object itself matches.
				if (address.getAddressType() == AddressType.MAIN) {
					addressLine1 = address.getAddrLine1();
					addressLine2 = address.getAddrLine2();
					addressLine3 = address.getAddrLine3();
					city = address.getCity();
					state = address.getState();
					zip = address.getZipCode();
					county = address.getCounty();
					residencePhone = address.getResidencePhoneNumber();
					workPhone = address.getWorkPhoneNumber();
				}
			}
		}

		IADTTO adt = psto.getADTTO();
		if (adt != null) {
			service = adt.getService();
			roomBed = adt.getRoomBed();
			// Only the treating specialty goes through getNonNullString; the other ADT strings are
			// copied exactly as the ADT TO returns them.
			treatingSpecialty = StringAndListTools.getNonNullString(adt.getTreatingSpecialty());
			provider = adt.getProvider();
			attendingPhysician = adt.getAttendingPhysician();
			wardLocation = adt.getWardLocation();
			lodgerWardLocation = adt.getLodgerWardLocation();
			currentMovement = toDate(adt.getCurrentMovement());
			dischargeDate = toDate(adt.getDischargeDate());
			currentAdmission = toDate(adt.getCurrentAdmission());
		}
	}

	/**
	 * A null IVistaDate gives null, and a VistaDate built from text that was not a FileMan date
	 * also gives null through its getDate().
	 */
	private static Date toDate(IVistaDate vistaDate) {
		return (vistaDate == null) ? null : vistaDate.getDate();
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getICN() {
		return icn;
	}

	public String getSSN() {
		return ssn;
	}

	/**
	 * Null when the TO had no identifier or no readable birth date.
	 */
	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getGender() {
		return gender;
	}

	public Date getDateOfDeath() {
		return dateOfDeath;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getZip() {
		return zip;
	}

	public String getCounty() {
		return county;
	}

	public String getResidencePhone() {
		return residencePhone;
	}

	public String getWorkPhone() {
		return workPhone;
	}

	public String getService() {
		return service;
	}

	public String getRoomBed() {
		return roomBed;
	}

	public String getTreatingSpecialty() {
		return treatingSpecialty;
	}

	public String getProvider() {
		return provider;
	}

	public String getAttendingPhysician() {
		return attendingPhysician;
	}

	public String getWardLocation() {
		return wardLocation;
	}

	public String getLodgerWardLocation() {
		return lodgerWardLocation;
	}

	public Date getCurrentMovement() {
		return currentMovement;
	}

	public Date getDischargeDate() {
		return dischargeDate;
	}

	/**
	 * Null when the TO had no ADT section or no readable admission date.
	 */
	public Date getCurrentAdmission() {
		return currentAdmission;
	}
}
