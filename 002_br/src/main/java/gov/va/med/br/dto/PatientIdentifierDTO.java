/*
 * Holds the identifying details of one patient through MPIPatientIdentifier. The five-argument
 * constructor fills only the identifiers, SSN and birth date. The eleven-argument one also runs
 * the name/sex and city/state helpers. Null strings become "", sex outside 'M'/'F' becomes 'U',
 * and there are no setters, so values are fixed after construction.
 */
package gov.va.med.br.dto;

import gov.va.med.br.mpi.interfaces.MPIPatientIdentifier;
import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Date;

public class PatientIdentifierDTO implements Serializable, MPIPatientIdentifier
{
	/**
	 * These defaults are what the five-argument constructor leaves behind, since it never touches
	 * name, sex, city or state; those getters then return "" and 'U'.
	 */
	private String icn = "";
	private String dfn = "";
	private String stationNumber = "";
	private Date dateOfBirth = null;
	private String ssn = "";
	private String firstName = "";
	private String middleName = "";
	private String lastName = "";
	private char sex = 'U';
	private String city = "";
	private String state = "";

	/**
	 * Uses the same ID and SSN/birth-date helpers as the longer constructor, so both constructors
	 * handle nulls in those fields the same way.
	 */
	public PatientIdentifierDTO(String icn, String dfn, String stationNumber, Date dateOfBirth, String ssn)
	{
		initPatientIds(icn, dfn, stationNumber);
		initSsnAndDateOfBirth(dateOfBirth, ssn);
	}

	/**
	 * Each helper sets its own separate fields, so the order of these calls does not change the
	 * result.
	 */
	public PatientIdentifierDTO(String icn, String dfn, String stationNumber, Date dateOfBirth, String ssn, String firstName, String middleName, String lastName, char sex, String city, String state)
	{
		initPatientIds(icn, dfn, stationNumber);
		initSsnAndDateOfBirth(dateOfBirth, ssn);
		initNameAndSex(firstName, middleName, lastName, sex);
		initCityAndState(city, state);
	}
	
	@Override
	public String getIcn() {
		return Util.nullToEmpty(icn);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getDfn()
	 */
	@Override
	public String getDfn() {
		return Util.nullToEmpty(dfn);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getStationNumber()
	 */
	@Override
	public String getStationNumber() {
		return Util.nullToEmpty(stationNumber);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getDateOfBirth()
	 */
	@Override
	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getSsn()
	 */
	@Override
	public String getSsn() {
		return Util.nullToEmpty(ssn);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getFirstName()
	 */
	@Override
	public String getFirstName() {
		return Util.nullToEmpty(firstName);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getMiddleName()
	 */
	@Override
	public String getMiddleName() {
		return Util.nullToEmpty(middleName);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getLastName()
	 */
	@Override
	public String getLastName() {
		return Util.nullToEmpty(lastName);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getSex()
	 */
	@Override
	public char getSex() {
		return sex;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getCity()
	 */
	@Override
	public String getCity() {
		return Util.nullToEmpty(city);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.mpi.interfaces.MPIPatientIdentifier#getState()
	 */
	@Override
	public String getState() {
		return Util.nullToEmpty(state);
	}
	
	private void initPatientIds(String icn, String dfn, String stationNumber)
	{
		if (icn == null) this.icn = ""; else this.icn = icn;
		if (dfn == null) this.dfn = ""; else this.dfn = dfn;
		if (stationNumber == null) this.stationNumber = ""; else this.stationNumber = stationNumber;
	}
	
	private void initSsnAndDateOfBirth(Date dateOfBirth, String ssn)
	{
		// The birth date is stored as given and may be null; getDateOfBirth returns it unchanged.
		this.dateOfBirth = dateOfBirth;
		if (ssn == null) this.ssn = ""; else this.ssn = ssn;
	}
	
	private void initNameAndSex(String firstName, String middleName, String lastName, char sex)
	{
		if (firstName == null) this.firstName = ""; else this.firstName = firstName;
		if (middleName == null) this.middleName = ""; else this.middleName = middleName;
		if (lastName == null) this.lastName = ""; else this.lastName = lastName;
		// For example 'F' is kept, while 'f' or 'X' is stored as 'U'.
		if ((sex == 'M') || (sex == 'F'))
			this.sex = sex;
		else
			this.sex = 'U';
	}
	
	/**
	 * A null city or state is stored as "", matching the field defaults used by the short
	 * constructor.
	 */
	private void initCityAndState(String city, String state)
	{
		if (city == null) this.city = ""; else this.city = city;
		if (state == null) this.state = ""; else this.state = state;
	}
}
