package gov.va.med.br.psl.transfer;

import java.io.Serializable;

/**
 * The PersonVO class implements the transfer object interface to pass
 * patient data.
 * 
 *
 */
public class PersonVO implements IPersonVO, Serializable {
	/** Version ID required for Serializable interface */
	private static final long serialVersionUID = 1L;
	
	/** vpid */
	private String vpid_ ;
	
	/** ien */
	private String ien_ ;
	
	/** first name */
	private String firstName_ ;
	
	/** middle name */
	private String middleName_ ;
	
	/** last name */
	private String lastName_ ;
	
	/** Social Security Number (SSN) */
	private String ssn_ ;
	
	/** date of birth */
	private String dob_ ;
	
	/** gender */
	private String gender_ ;
	
	/**
	 * Class constructor
	 */
	public PersonVO() {
		// Unlike LookupCredential, every field here starts as null, so each getter returns null
		// until its setter is called.
		super();
	}


	/**
	 * @return the vpid
	 */
	public String getVpid() {
		return vpid_;
	}


	/**
	 * @return the ien
	 */
	public String getIen() {
		return ien_;
	}


	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName_;
	}


	/**
	 * @return the middleName
	 */
	public String getMiddleName() {
		return middleName_;
	}


	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName_;
	}


	/**
	 * @return the ssn
	 */
	public String getSsn() {
		return ssn_;
	}


	/**
	 * @return the dob
	 */
	public String getDob() {
		return dob_;
	}


	/**
	 * @return the gender
	 */
	public String getGender() {
		return gender_;
	}
	
	/**
	 * @param dob the dob to set
	 */
	public void setDob(String dob) {
		// Setters store values exactly as given with no format checks; dob and ssn stay plain
		// strings in whatever form the caller supplies.
		dob_ = dob;
	}


	/**
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		firstName_ = firstName;
	}


	/**
	 * @param gender the gender to set
	 */
	public void setGender(String gender) {
		gender_ = gender;
	}



	/**
	 * @param ien the ien to set
	 */
	public void setIen(String ien) {
		ien_ = ien;
	}


	/**
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		lastName_ = lastName;
	}


	/**
	 * @param middleName the middleName to set
	 */
	public void setMiddleName(String middleName) {
		middleName_ = middleName;
	}

	/**
	 * @param ssn the ssn to set
	 */
	public void setSsn(String ssn) {
		ssn_ = ssn;
	}

	/**
	 * @param vpid the vpid to set
	 */
	public void setVpid(String vpid) {
		vpid_ = vpid;
	}
	
}
