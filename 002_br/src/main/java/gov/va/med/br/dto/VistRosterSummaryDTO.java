package gov.va.med.br.dto;

/**
 * A <code>VistRosterSummaryDTO</code> object is used to hold data about a single VistRosterSummary summary
 * items. 
 * 
 */
public class VistRosterSummaryDTO extends BaseDTO {
	


	//--------------------------------------------------------------------------------
	//	Private Data Members
	//--------------------------------------------------------------------------------
    private long institutionKey = 0;
    /**
     * Keys start at 0 and names at null until set. Nothing here checks that a key and its name
     * belong together.
     */
    private long serviceAreaKey = 0;
    private String serviceAreaName = null;
    private long referralTypeKey = 0;
    /**
     * The field name, the accessor names and the derived bean property name "referralProgarmName"
     * must all stay spelled the same. Anything that binds by property name depends on this
     * spelling.
     */
    private String referralProgarmName = null;
    private long agencyKey = 0;
    private String agencyName = null;

    
    /**
     * @return Returns the institutionKey.
     */
    public long getInstitutionKey() {
        return institutionKey;
    }
    /**
     * @param institutionKey The institutionKey to set.
     */
    public void setInstitutionKey(long institutionKey) {
        this.institutionKey = institutionKey;
    }
    /**
     * @return Returns the serviceAreaKey.
     */
    public long getServiceAreaKey() {
        return serviceAreaKey;
    }
    /**
     * @param serviceAreaKey The serviceAreaKey to set.
     */
    public void setServiceAreaKey(long serviceAreaKey) {
        this.serviceAreaKey = serviceAreaKey;
    }
    /**
     * @return Returns the serviceAreaName.
     */
    public String getServiceAreaName() {
        return serviceAreaName;
    }
    /**
     * @param serviceAreaName The serviceAreaName to set.
     */
    public void setServiceAreaName(String serviceAreaName) {
        this.serviceAreaName = serviceAreaName;
    }
    /**
     * @return Returns the referralProgarmName.
     */
    public String getReferralProgarmName() {
        // The bean property name comes from this accessor, spelled as it is.
        return referralProgarmName;
    }
    /**
     * @param referralProgarmName The referralProgarmName to set.
     */
    public void setReferralProgarmName(String referralProgarmName) {
        this.referralProgarmName = referralProgarmName;
    }
    /**
     * @return Returns the referralTypeKey.
     */
    public long getReferralTypeKey() {
        return referralTypeKey;
    }
    /**
     * @param referralTypeKey The referralTypeKey to set.
     */
    public void setReferralTypeKey(long referralTypeKey) {
        this.referralTypeKey = referralTypeKey;
    }
    /**
     * @return Returns the agencyKey.
     */
    public long getAgencyKey() {
        return agencyKey;
    }
    /**
     * @param agencyKey The agencyKey to set.
     */
    public void setAgencyKey(long agencyKey) {
        this.agencyKey = agencyKey;
    }
    /**
     * @return Returns the agencyName.
     */
    public String getAgencyName() {
        return agencyName;
    }
    /**
     * @param agencyName The agencyName to set.
     */
    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

}
