package gov.va.med.br.dto;

import gov.va.med.br.bo.CodeBO;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Data Transfer Object used to hold the results of a patient search.
 *  
 * If this object needs to be sorted (for example), add a new Comparator to the Comparators
 * inner class.  Then add a Comparators.MY_NEW_COMPARATOR to the compareTo method of this class
 * to do the comparison.
 * 
 * Note that the compareTo method uses the last name to sort objects
 */

public class PatientSearchResultDTO extends BaseDTO implements Comparator<PatientSearchResultDTO>, Serializable 
{
	
	private InstitutionDTO rosterInstitution; //home institution
	private long patientKey;
	private String icn;
	private String vistaPatientID;
	private PersonBO patient; //name, sex, ssn, dob
	private char sensitive; //is finding a sensitive record
	private char restricted; //is finding a restricted record
	private String defaultClaimNumber;
	private CodeBO patientType;  //Vet, NPV, DoD, CHS, etc
	private AddressDTO mailingAddress;
	private boolean active = false;
	/**
	 * Zero means no ICN change; icnHasChanged treats any other character as a change.
	 */
	private char icnChangeNotification;


	/**
	 * Only the key is set here. Other fields start null, zero or false, and getPatientInfo and
	 * getPatientType create empty objects on demand.
	 */
	public PatientSearchResultDTO(long patientKey)
	{
		super();
		this.patientKey = patientKey;
	}
	
	
	/**
	 * @return the patientKey
	 */
	public long getPatientKey() {
		return patientKey;
	}

	/**
	 * @return the icn
	 */
	public String getICN() {
		return Util.nullToEmpty(icn);
	}

	/**
	 * @param icn the icn to set
	 */
	public void setICN(String icn) {
		this.icn = icn;
	}

	/**
	 * @return the vistaPatientID
	 */
	public String getVistaPatientID() {
		return Util.nullToEmpty(vistaPatientID);
	}

	/**
	 * @param vistaPatientID the vistaPatientID to set
	 */
	public void setVistaPatientID(String vistaPatientID) {
		this.vistaPatientID = vistaPatientID;
	}
	/**
	 * @return the patient
	 */
	public PersonBO getPatientInfo() {
		// Creates an empty PersonBO on first use, so the lastName comparator always has an object
		// to call.
		if (this.patient == null) {
			this.patient = new PersonBO();
		}
		return this.patient;
	}

	/**
	 * @param patient the patient to set
	 */
	public void setPatientInfo(PersonBO patient) {
		this.patient = patient;
	}

	/**
	 * @return the sensitive flag of the record
	 */
	public char isSensitive() {
		// Returns the raw flag character, which is zero until set; it is not a boolean.
		return this.sensitive;
	}

	/**
	 * @param sensitive the sensitive to set
	 */
	public void setSensitive(char sensitive) {
		this.sensitive = sensitive;
	}

	/**
	 * @return the restricted flag of the record
	 */
	public char isRestricted() {
		return this.restricted;
	}

	/**
	 * @param restricted the restricted to set
	 */
	public void setRestricted(char restricted) {
		this.restricted = restricted;
	}
	
	/**
	 * @return the patientType
	 */
	public CodeBO getPatientType() {
		if (this.patientType == null) {
			this.patientType = new CodeBO();
		}
		return this.patientType;
	}

	/**
	 * @param patientType the patientType to set
	 */
	public void setPatientType(CodeBO patientType) {
		this.patientType = patientType;
	}
	
	/**
	 * @return the rosterInstitution
	 */
	public InstitutionDTO getRosterInstitution() {
		return this.rosterInstitution;
	}

	/**
	 * @param rosterInstitution the rosterInstitution to set
	 */
	public void setRosterInstitution(InstitutionDTO rosterInstitution) {
		this.rosterInstitution = rosterInstitution;
	}

	/**
	 * @return the mailingAddress
	 */
	public AddressDTO getMailingAddress() {
		return mailingAddress;
	}

	/**
	 * @param mailingAddress the mailingAddress to set
	 */
	public void setMailingAddress(AddressDTO mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	public String getDefaultClaimNumber() {
		return Util.nullToEmpty(defaultClaimNumber);
	}

	public void setDefaultClaimNumber(String defaultClaimNumber) {
		this.defaultClaimNumber = defaultClaimNumber;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
	
	
	public boolean icnHasChanged() {
		if (this.icnChangeNotification != 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * A result whose ICN has changed is reported as not selectable ("No"); otherwise "Yes".
	 */
	public String getSelectableString() {
		if (this.icnHasChanged()) {
			return "No";
		} else {
			return "Yes";
		}
	}

	public char getIcnChangeNotification() {
		return icnChangeNotification;
	}

	public void setIcnChangeNotification(char notification) {
		this.icnChangeNotification = notification;
	}

	/**
	 * Orders by last name only; equal last names compare as 0. The class does not implement
	 * Comparable, so sorting needs a comparator from Comparators passed in explicitly.
	 */
	public int compareTo(PatientSearchResultDTO o) {
		//Order of comparison is order in which sorts will happen
		return Comparators.lastName.compare(this, o);
	}
	
	public static class Comparators {
		  public static Comparator<PatientSearchResultDTO> lastName = new Comparator<PatientSearchResultDTO>() {
				@Override
				public int compare(PatientSearchResultDTO o1,
						PatientSearchResultDTO o2) {
					// Plain String ordering is case-sensitive, so uppercase letters sort before
					// lowercase, e.g. "Zed" before "adams".
					return o1.getPatientInfo().getLastName().compareTo(o2.getPatientInfo().getLastName());
				}
			  };
			  
			  /**
			   * Both results must have a mailing address set, because getMailingAddress does not
			   * create one; the same holds for state and county.
			   */
			  public static Comparator<PatientSearchResultDTO> city = new Comparator<PatientSearchResultDTO>(){
				  @Override
				  public int compare(PatientSearchResultDTO o1,
							PatientSearchResultDTO o2) {
						return o1.getMailingAddress().getAddress().getCity().compareTo(o2.getMailingAddress().getAddress().getCity());
					}				  
			  };
			  
			  public static Comparator<PatientSearchResultDTO> state = new Comparator<PatientSearchResultDTO>(){
				  @Override
				  public int compare(PatientSearchResultDTO o1,
							PatientSearchResultDTO o2) {
						return o1.getMailingAddress().getAddress().getState().compareTo(o2.getMailingAddress().getAddress().getState());
					}				  
			  };
			  
			  public static Comparator<PatientSearchResultDTO> county = new Comparator<PatientSearchResultDTO>(){
				  @Override
				  public int compare(PatientSearchResultDTO o1,
							PatientSearchResultDTO o2) {
						return o1.getMailingAddress().getAddress().getCounty().compareTo(o2.getMailingAddress().getAddress().getCounty());
					}				  
			  };
	}	

	@Override
	public int compare(PatientSearchResultDTO o1, PatientSearchResultDTO o2) {
		return 0;
	}
	
}//class
