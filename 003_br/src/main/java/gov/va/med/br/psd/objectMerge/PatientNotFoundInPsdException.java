package gov.va.med.br.psd.objectMerge;

/**
 * Thrown when the patient service returns no data for a patient.
 */
public class PatientNotFoundInPsdException extends Exception {
	private static final long serialVersionUID = 1L;

	public PatientNotFoundInPsdException(String message) {
		super(message);
	}

	public PatientNotFoundInPsdException(String message, Throwable cause) {
		super(message, cause);
	}
}
