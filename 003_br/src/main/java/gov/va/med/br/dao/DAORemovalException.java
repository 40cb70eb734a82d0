package gov.va.med.br.dao;

import gov.va.med.br.exception.DAOException;

/**
 * Thrown when data could not be deleted from the database.
 */
public class DAORemovalException extends DAOException {

	private static final long serialVersionUID = 1L;

	public DAORemovalException(String message) {
		super(message);
	}

	public DAORemovalException(String message, Exception cause) {
		super(message, cause);
	}

}
