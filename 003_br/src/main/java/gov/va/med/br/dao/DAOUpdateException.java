package gov.va.med.br.dao;

import gov.va.med.br.exception.DAOException;

/**
 * Thrown when data could not be inserted or updated in the database.
 */
public class DAOUpdateException extends DAOException {

	private static final long serialVersionUID = 1L;

	public DAOUpdateException(String message) {
		super(message);
	}

	public DAOUpdateException(Exception cause) {
		super(cause);
	}

	public DAOUpdateException(String message, Exception cause) {
		super(message, cause);
	}

}
