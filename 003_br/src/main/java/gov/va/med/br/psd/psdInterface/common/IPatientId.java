package gov.va.med.br.psd.psdInterface.common;

/**
 * Identifies the patient a request is about: by ICN, or by DFN when the ICN is empty. Neither
 * value is null.
 */
public interface IPatientId {
	public String getICN();

	public String getDFN();
}
