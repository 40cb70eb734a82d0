package gov.va.med.br.psd.psdInterface.common;

/**
 * Read-only view of the identifier section of a patient service response.
 */
public interface IIdentifier {
	public String getICN();

	public String getSSN();

	/**
	 * @return the date of birth, or null when VistA sent none
	 */
	public IVistaDate getDateOfBirth();
}
