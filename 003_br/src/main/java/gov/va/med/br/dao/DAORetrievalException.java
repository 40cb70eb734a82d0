package gov.va.med.br.dao;

import gov.va.med.br.exception.DAOException;

/**
 * Thrown when data could not be read from the database.
 */
public class DAORetrievalException extends DAOException {

	private static final long serialVersionUID = 1L;

	public DAORetrievalException(String message) {
		super(message);
	}

	public DAORetrievalException(Exception cause) {
		super(cause);
	}

	public DAORetrievalException(String message, Exception cause) {
		super(message, cause);
	}

}
