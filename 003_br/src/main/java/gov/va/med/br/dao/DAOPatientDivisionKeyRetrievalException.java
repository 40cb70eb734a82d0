package gov.va.med.br.dao;

/**
 * Thrown when the patient_division key of a patient and institution could not be read or created.
 */
public class DAOPatientDivisionKeyRetrievalException extends DAORetrievalException {

	private static final long serialVersionUID = 1L;

	public DAOPatientDivisionKeyRetrievalException(String message, Exception cause) {
		super(message, cause);
	}

}
