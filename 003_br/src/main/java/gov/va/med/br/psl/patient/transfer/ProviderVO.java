package gov.va.med.br.psl.patient.transfer;

import java.io.Serializable;

/**
 * Value Object holding a provider's id, name and VPID.
 */
public class ProviderVO implements Serializable, IProviderVO {
	/**
	 * Changing this value makes ProviderVO instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Id and name start as null, unlike the VPID, which starts empty. The no-arg constructor
	 * leaves them null until they are set.
	 */
	private String _providerId;
    private String _providerName;
    private String _providerVPID = "";

    public ProviderVO() {
    }
    
    /**
     * 
     * @param providerId
     * @param providerName
     */
    public ProviderVO(String providerId, String providerName) {
        super();
        _providerId = providerId;
        _providerName = providerName;
    }

    /**
     * @return Returns the providerId.
     */
    public String getProviderId() {
        return _providerId;
    }
    /**
     * @param newProviderId The providerId to set.
     */
    public void setProviderId(String newProviderId) {
        _providerId = newProviderId;
    }
    /**
     * @return Returns the providerName.
     */
    public String getProviderName() {
        return _providerName;
    }

    /**
     * @param newProviderName The providerName to set.
     */
    public void setProviderName(String newProviderName) {
        _providerName = newProviderName;
    }

    /**
     * VPID
     * 
     * @return returns VPID
     */
    public String getProviderVPID() {
        return _providerVPID;
    }

    /**
     * 
     * @param vpid
     *            sets VPID
     */
    public void setProviderVPID(String vpid) {
        _providerVPID = vpid;
    }

    /**
     * Returns the provider name.
     * @return
     */
    public String toString() {
        // Returns null when no name has been set, for example after the no-arg constructor.
        return getProviderName();
    }
}
