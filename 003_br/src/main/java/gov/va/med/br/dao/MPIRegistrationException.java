package gov.va.med.br.dao;

import gov.va.med.br.exception.DAOException;

/**
 * Exception for when patients cannot be registered with the master patient index
 *
 */
public class MPIRegistrationException extends DAOException {

	/**
	 * @param message
	 */
	public MPIRegistrationException(String message) {
		// Each constructor only forwards its arguments to the matching DAOException constructor.
		super(message);
	}

	/**
	 * @param e
	 */
	public MPIRegistrationException(Exception e) {
		super(e);
	}

	/**
	 * @param message
	 * @param e
	 */
	public MPIRegistrationException(String message, Exception e) {
		super(message, e);
	}

}
