package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

/**
 * Unlike most DTOs here, it does not extend BaseDTO or implement Serializable. The patient key and
 * both institution keys are 0 when unset.
 */
public class PatientAndHomeInstitutionDTO 
{

	private long patientKey = 0;
	private String icn = "";
	private long originalVistaInstitutionKey = 0;
	private long rosterInstitutionKey = 0;
	
	

	public PatientAndHomeInstitutionDTO()
	{
		super();
	}
	
	
	/**
	 * The roster key precedes the original VistA key, the reverse of the field order. Both are
	 * long, so a swap still compiles.
	 */
	public PatientAndHomeInstitutionDTO(long patientKey, String icn, long rosterInstitutionKey, long originalVistaInstitutionKey)
	{
		this.patientKey = patientKey;
		this.icn = icn;
		this.rosterInstitutionKey = rosterInstitutionKey;
		this.originalVistaInstitutionKey = originalVistaInstitutionKey;
	}


	/**
	 * Get the local patient key.
	 * 
	 * @return long containing patient key or 0 if not set.
	 */
	public long getPatientKey() 
	{
		return patientKey;
	}


	/**
	 * @param patientKey the patientKey to set
	 */
	public void setPatientKey(long patientKey) 
	{
		this.patientKey = patientKey;
	}


	/**
	 * Get the patient ICN.
	 * 
	 * @return String containing patient ICN or "" if not set.
	 */
	public String getIcn() 
	{
		// Passes through Util.nullToEmpty, since the constructor and setter can store null over
		// the "" default.
		return Util.nullToEmpty(icn);
	}


	/**
	 * Set the patient ICN.
	 * 
	 * @param String - An ICN.
	 */
	public void setIcn(String icn) 
	{
		this.icn = icn;
	}


	/**
	 * Get the roster Institution key.
	 * 
	 * @return long the Institution key
	 */
	public long getRosterInstitutionKey() 
	{
		return rosterInstitutionKey;
	}


	/**
	 * Set the roster Institution.
	 * 
	 * @param long the Institution key.
	 */
	public void setRosterInstitutionKey(long rosterInstitutionKey) 
	{
		this.rosterInstitutionKey = rosterInstitutionKey;
	}


	/**
	 * Get the originalVistaInstitutionKey the key to the original (or first) insitution where the patient
	 * was bridged to VistA.
	 * 
	 * @return long containing Institution key.
	 */
	public long getOriginalVistaInstitutionKey() 
	{
		return originalVistaInstitutionKey;
	}


	/**
	 * Set the originalVistaInstitutionKey i.e. the Institution key of the original VistA where the patient
	 * was bridged.
	 * 
	 * @param long the Institution key.
	 */
	public void setOriginalVistaInstitutionKey(long originalVistaInstitutionKey) 
	{
		this.originalVistaInstitutionKey = originalVistaInstitutionKey;
	}


}
