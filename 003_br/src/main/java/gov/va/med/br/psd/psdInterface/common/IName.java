package gov.va.med.br.psd.psdInterface.common;

/**
 * Read-only view of the components of a patient's name.
 */
public interface IName {
	public String getFirstName();

	public String getMiddleName();

	public String getLastName();
}
