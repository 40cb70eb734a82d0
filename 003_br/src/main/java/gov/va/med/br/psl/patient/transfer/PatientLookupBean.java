/*
 * Read-only view of one patient returned by a search, with getters only and no setters. It exposes
 * name parts and the full name, identifiers, demographics, eligibility and service-connection
 * flags, site and ward location, and nested alert and provider objects. The production database
 * value is a String here, whereas IInstitutionVO holds it as a boolean.
 */
package gov.va.med.br.psl.patient.transfer;

import java.util.ArrayList;

/**
 * <p>The patient information returned from the PSL search.
 * 
 */
public interface PatientLookupBean {

	/**
	 * Date of birth and SSN each have a plain getter and a separate true-value getter. The shown
	 * code does not define how the two differ.
	 */
	public String getDOB();
	
	public String getDOBTrueValue();
	
	public String getSCPercent();
	
	public String getSSN();
	
	public String getSSNTrueValue();
	
	public String getDomain();
	
	public String getFullName();
	
	public String getGender();
	
	public boolean isSensitiveRecord();
	
	public boolean isServiceConnected();
	
	public boolean isVeteran();
	
	public String getPrimaryEligibility();
	
	public String getProductionDatabase();
	
	public String getRoomBed();
	
	public String getSiteName();
	
	public String getSiteNumber();
	
	public String getTypeOfPatient();
	
	public String getWard();
	
	public String getDFN();
	
    public String  getICN();
    
    /**
     * Returns the nested alert list described by IAlertListVO.
     */
    public IAlertListVO getAlertList();
  	
	public String getFirstName();
	
	public String getLastName();
	
	public String getMiddleInitial();
	
	public String getNamePrefix();
	
	public String getNameSuffix();
	
	public String getNameDegree();
	
	/**
	 * Returns the nested provider described by IProviderVO.
	 */
	public IProviderVO getProvider();

	public ArrayList getAppointmentTime();

	
} //end interface
