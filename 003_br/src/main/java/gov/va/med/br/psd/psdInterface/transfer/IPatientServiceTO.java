package gov.va.med.br.psd.psdInterface.transfer;

import gov.va.med.br.psd.psdInterface.common.IIdentifier;
import gov.va.med.br.psd.psdInterface.common.IInstitution;

/**
 * Object contract/interface for PatientServiceTO access.
 */
public interface IPatientServiceTO {
    /**
     * Gets whether or not the errorCheck is true.
     * @return The current value for errorCheck - true for an error
     * ocurring, or false for success.
     */
    public boolean hasErrorCheck();

    /**
	 * Setter for errorCheck.
	 * @param errorCheck  Value for errorCheck - true for an error
	 * ocurring, or false for success.
	 */
	public void setErrorCheck(boolean errorCheck);

    /**
	 * Gets whether or not the commonFound is true.
     * @return true if the common data was found.
     */
    public boolean isCommonFound();
    
    /**
	 * Setter for commonFound.
     * @param commonFound true if the common data was found.
     */
    public void setCommonFound(boolean commonFound);

    /**
     * Gets the errorMessage.
     * @return The current value of errorMessage.
     */
    public String getErrorMessage();

    /**
	 * Setter for errorMessage
     * @param errorMessage the message to store as a value errorMessage
     */
    public void setErrorMessage(String errorMessage);

    /**
     * Provides access to the Identifier portion of the patient data.
     * @return The IIdentifier member.
     */
    public IIdentifier getIdentifier();
    
    /**
	 * Setter for the Identifier Object instance
     * @param identifier an Identifier object instance to assign to the
     * underlying object reference
     */
    public void setIdentifier(IIdentifier identifier);
    
    /**
     * Provides access to the Institution portion of the patient data.
     * @return The IInstitution member.
     */
    public IInstitution getInstitution();
    
    /**
	 * Setter for the Institution Object instance
	 * @param institution an Institution instance to assign to the
     * underlying object reference
     */
    public void setInstitution(IInstitution institution);
    
    /**
     * Provides access to the PrimaryDemographicsTO portion of the
     * patient data.
     * @return The PrimaryDemographicsTO member.
     */
    public IPrimaryDemographicsTO getPrimaryDemographicsTO();

    /**
     * Setter for the PrimaryDemographicsTO instance.
     * @param primaryDemographicsTO a primaryDemographicsTO instance to
     * assign to the underlying object reference.
     */
    public void setPrimaryDemographicsTO(IPrimaryDemographicsTO primaryDemographicsTO);
    
    /**
     * Provides access to the SecondaryDemographicsTO portion of the
     * patient data.
     * @return The SecondaryDemographicsTO member.
     */
    public ISecondaryDemographicsTO getSecondaryDemographicsTO();
    /**
     * Setter for the SecondaryDemographicsTO
     * @param secondaryDemographicsTO The secondaryDemographicsTO to set.
     */
    public void setSecondaryDemographicsTO(ISecondaryDemographicsTO secondaryDemographicsTO);
    /**
     * Provides access to the TertiaryDemographicsTO portion of the
     * patient data.
     * @return The tertiaryDemographicsTO member.
     */
    public ITertiaryDemographicsTO getTertiaryDemographicsTO();
    
    /**
     * Setter for the TertiaryDemographicsTO
     * @param tertiaryDemographicsTO The tertiaryDemographicsTO to set.
     */
    public void setTertiaryDemographicsTO(ITertiaryDemographicsTO tertiaryDemographicsTO);
    
    /**
     * Provides access to the AddressDemographics portion of the
     * patient data.
     * @return The AddressDemographics member.
     */
    public IAddressDemographicsTO getAddressDemographicsTO();
    /**
     * Setter for the AddressDemographics
     * @param addressDemographics The AddressDemographics to set.
     */
    public void setAddressDemographicsTO(IAddressDemographicsTO addressDemographics);
    
    /**
     * Provides access to the ContactDemographics portion of the
     * patient data.
     * @return The ContactDemographics member.
     */
    public IContactDemographicsTO getContactDemographicsTO();
    /**
     * Setter for the ContactDemographics
     * @param ContactDemographics The ContactDemographics to set.
     */
    public void setContactDemographicsTO(IContactDemographicsTO ContactDemographics);
    
    /**
     * Provides access to the ADTTO portion of the patient data.
     * @return The ADTTO member.
     */
    public IADTTO getADTTO();
    /**
     * Setter for the ADTTO
     * @param adtto The ADTTO to set.
     */
    public void setADTTO(IADTTO adtto);
    
    /**
     * Provides access to the EnrollmentEligibiltyTO portion of the
     * patient data.
     * @return The EnrollmentEligibiltyTO member.
     */
    public IEnrollmentEligibilityTO getEnrollmentEligibilityTO();
    /**
     * Setter for the EnrollmentEligibiltyTO
     * @param eet The EnrollmentEligibiltyTO to set.
     */
    public void setEnrollmentEligibilityTO(IEnrollmentEligibilityTO eet);
    /**
     * Provides access to the IncompetenceInformationTO portion of the
     * patient data.
     * @return The IIncompetenceInformationTO member.
     */
    public IIncompetenceInformationTO getIncompetenceInformationTO();
    /**
     * Setter for the IncompetenceInformationTO
     * @param iii The IncompetenceInformationTO to set.
     */
    public void setIncompetenceInformationTO(IIncompetenceInformationTO iii);

	/**
	 * 
	 * @return String representation of the object.
	 */
	public String toString();
}
