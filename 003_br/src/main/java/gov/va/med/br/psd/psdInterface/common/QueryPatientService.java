package gov.va.med.br.psd.psdInterface.common;

import gov.va.med.br.psd.psdInterface.delegate.PatientServiceRequest;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;

/**
 * Queries a patient service for the data sets a request names.
 */
public interface QueryPatientService {
	/**
	 * @return the data of the request's patient
	 */
	public IPatientServiceTO retrievePatientData(PatientServiceRequest psReq) throws PatientServiceException;

	/**
	 * @return the data of each patient of icnArray, in the same order
	 */
	public IPatientServiceTO[] retrieveMultiplePatients(PatientServiceRequest psReq, String[] icnArray)
			throws PatientServiceException;
}
