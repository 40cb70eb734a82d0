/*
 * Carries one patient's demographic record: identifiers, SSN, birth and death dates, name, sex,
 * phones, marital status, religion and addresses. It is exposed through
 * MPIPatientDemographicResponse. The constructor calls the private init helpers one after another,
 * then sets marital status, religion and the address array itself; there are no setters, so values
 * are fixed after construction. Null identifier, SSN, name and home-phone strings become "",
 * single-letter codes outside their allowed sets fall back to 'U', and a null address array
 * becomes an empty array.
 */
package gov.va.med.br.dto;

import gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse;
import gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponseAddress;
import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Date;

public class PatientDemographicResponseDTO implements Serializable, MPIPatientDemographicResponse
{
	private String icn = "";
	private String dfn = "";
	private String stationNumber = "";
	private Date dateOfBirth = null;
	private Date dateOfDeath = null;
	private String ssn = "";
	private String firstName = "";
	private String middleName = "";
	private String lastName = "";
	private char sex = 'U';
	private String homePhone = "";
	private String workPhone = "";
	private char maritalStatus = 'U';
	private String religion = "";
	/**
	 * The array passed to the constructor is kept as is and later returned by getAddressList, so a
	 * caller that changes that array changes what this object reports.
	 */
	private PatientDemographicResponseAddressDTO[] addresses;
	
	public PatientDemographicResponseDTO(String icn, String dfn, String stationNumber, Date dateOfBirth, Date dateOfDeath, String ssn, String firstName, String middleName, String lastName, char sex, String homePhone,
			String workPhone, char maritalStatus, String religion, PatientDemographicResponseAddressDTO[] addresses) 
	{
		// Gives the field a non-null value while the init helpers run; the last line of the
		// constructor replaces it.
		this.addresses = new PatientDemographicResponseAddressDTO[0]; // Initialize the address list
		initPatientIds(icn, dfn, stationNumber);
		initSsnAndDateOfBirthAndDeath(dateOfBirth, dateOfDeath, ssn);
		initNameAndSex(firstName, middleName, lastName, sex);
		initPhoneNumbers(homePhone, workPhone);
		// Accepts only A, D, M, S, W and U. Any other value, for example 'X' or a lowercase 'm',
		// is stored as 'U', the same as the field default.
		if ((maritalStatus == 'A') || (maritalStatus == 'D') || (maritalStatus == 'M') || (maritalStatus == 'S') || (maritalStatus == 'W') || (maritalStatus == 'U'))
			this.maritalStatus = maritalStatus;
		else
			this.maritalStatus = 'U';
		this.religion = religion;
		// A null argument becomes a zero-length array, so getAddressList returns something a
		// caller can loop over without a null check.
		if (addresses == null) addresses = new PatientDemographicResponseAddressDTO[0];
		this.addresses = addresses;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getIcn()
	 */
	@Override
	public String getIcn() {
		return icn;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getDfn()
	 */
	@Override
	public String getDfn() {
		return Util.nullToEmpty(dfn);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getStationNumber()
	 */
	@Override
	public String getStationNumber() {
		return Util.nullToEmpty(stationNumber);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getDateOfBirth()
	 */
	@Override
	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getDateOfDeath()
	 */
	@Override
	public Date getDateOfDeath() {
		return dateOfDeath;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getSsn()
	 */
	@Override
	public String getSsn() {
		return Util.nullToEmpty(ssn);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getFirstName()
	 */
	@Override
	public String getFirstName() {
		return Util.nullToEmpty(firstName);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getMiddleName()
	 */
	@Override
	public String getMiddleName() {
		return Util.nullToEmpty(middleName);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getLastName()
	 */
	@Override
	public String getLastName() {
		return Util.nullToEmpty(lastName);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getSex()
	 */
	@Override
	public char getSex() {
		return sex;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getHomePhone()
	 */
	@Override
	public String getHomePhone() {
		return Util.nullToEmpty(homePhone);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getWorkPhone()
	 */
	@Override
	public String getWorkPhone() {
		return Util.nullToEmpty(workPhone);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getMaritalStatus()
	 */
	@Override
	public char getMaritalStatus() {
		return maritalStatus;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getReligion()
	 */
	@Override
	public String getReligion() {
		return Util.nullToEmpty(religion);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientDemographicResponse#getAddressList()
	 */
	@Override
	public MPIPatientDemographicResponseAddress[] getAddressList() {
		// Returns the stored array itself. Its declared type is the interface, but its elements
		// are PatientDemographicResponseAddressDTO instances.
		return this.addresses;
	}

	/**
	 * getIcn returns its field directly, so replacing a null ICN with "" here is what keeps that
	 * getter from returning null.
	 */
	private void initPatientIds(String icn, String dfn, String stationNumber)
	{
		if (icn == null) this.icn = ""; else this.icn = icn;
		if (dfn == null) this.dfn = ""; else this.dfn = dfn;
		if (stationNumber == null) this.stationNumber = ""; else this.stationNumber = stationNumber;
	}
	
	private void initSsnAndDateOfBirthAndDeath(Date dateOfBirth, Date dateOfDeath, String ssn)
	{
		// Dates are stored as given, so either may be null, and their getters return them without
		// substitution.
		this.dateOfBirth = dateOfBirth;
		this.dateOfDeath = dateOfDeath;
		if (ssn == null) this.ssn = ""; else this.ssn = ssn;
	}
	
	private void initNameAndSex(String firstName, String middleName, String lastName, char sex)
	{
		if (firstName == null) this.firstName = ""; else this.firstName = firstName;
		if (middleName == null) this.middleName = ""; else this.middleName = middleName;
		if (lastName == null) this.lastName = ""; else this.lastName = lastName;
		// Sex is kept only when it is 'M' or 'F'. Any other letter, lowercase included, becomes
		// 'U'.
		if ((sex == 'M') || (sex == 'F'))
			this.sex = sex;
		else
			this.sex = 'U';
	}
	
	private void initPhoneNumbers(String homePhone, String workPhone)
	{
		// Only the home phone is replaced when null. The work phone is stored as given, and its
		// getter passes it through Util.nullToEmpty.
		if (homePhone == null) homePhone = "";
		this.homePhone = homePhone;
		this.workPhone = workPhone;
	}
}
