package gov.va.med.br.dao;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.UserDTO;

import java.sql.Connection;

/**
 * Base of the DAOs whose records are copied from a template (e.g. reviews).
 */
public abstract class BaseTemplatedDAO extends BaseDAO {

	/**
	 * A new, unsaved record built from the template.
	 */
	public abstract BaseDTO getTemplate(UserDTO user, Connection conn) throws DAORetrievalException;
}
