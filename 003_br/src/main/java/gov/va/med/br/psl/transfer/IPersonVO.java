package gov.va.med.br.psl.transfer;

import java.io.Serializable;

/**
 * Interface to encapsulate the Person transfer objects.
 * These objects are used to pass a patient's vital
 * data.
 * <P>
 */
public interface IPersonVO extends Serializable {
	/**
	 * @return the dob
	 */
	public String getDob() ;
	
	/**
	 * @return the firstName
	 */
	public String getFirstName() ;
	
	/**
	 * @return the gender
	 */
	public String getGender() ;
	
	/**
	 * @return the ien
	 */
	public String getIen() ;
	
	/**
	 * @return the lastName
	 */
	public String getLastName();
	
	/**
	 * @return the middleName
	 */
	public String getMiddleName() ;
	
	/**
	 * @return the ssn
	 */
	public String getSsn();
	
	/**
	 * @return the vpid
	 */
	public String getVpid();
}
