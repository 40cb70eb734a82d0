/*
 * Interface for a provider record: an id, a display name and a value held under the name VPID.
 */
package gov.va.med.br.psl.patient.transfer;

public interface IProviderVO {
	
	public String getProviderId();
	
	public void setProviderId(String id);

	public String getProviderName();
	
	public void setProviderName(String name);

	public String getProviderVPID();
	
	public void setProviderVPID(String providerVPID);

} //end interface
