package gov.va.med.br.psd.psdInterface.common;

/**
 * Read-only view of an address returned by the patient service.
 */
public interface IAddress {
	public String getContactName();

	public String getRelationshipToPatient();

	public String getAddrLine1();

	public String getAddrLine2();

	public String getCity();

	public String getState();

	public String getZipCode();

	public String getPhoneNumber();
}
