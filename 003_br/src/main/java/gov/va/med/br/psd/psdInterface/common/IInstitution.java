package gov.va.med.br.psd.psdInterface.common;

/**
 * The institution section of a patient service response: the VistA system that answered.
 */
public interface IInstitution {
}
