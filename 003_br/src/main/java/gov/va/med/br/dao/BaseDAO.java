package gov.va.med.br.dao;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.UserException;

import java.sql.Connection;

/**
 * Base of the DAOs that read and write one kind of BaseDTO. The abstract methods work on a
 * connection owned by the caller. The methods without a connection parameter open their own
 * connection through getConnection(), call the matching abstract method and always release it.
 */
public abstract class BaseDAO {

	/**
	 * Obtains a connection to the database.
	 */
	public abstract Connection getConnection() throws DAOConnectionException;

	/**
	 * All records that belong to the given key (e.g. a patient key).
	 */
	public abstract BaseDTO[] getAll(long key, UserDTO user, Connection conn) throws DAORetrievalException;

	/**
	 * The record with the given key.
	 */
	public abstract BaseDTO get(long key, UserDTO user, Connection conn) throws DAORetrievalException;

	/**
	 * The records that match the criteria.
	 */
	public abstract BaseDTO[] search(BaseDTO searchCriteria, UserDTO user, Connection conn) throws DAORetrievalException, UserException;

	/**
	 * Inserts or updates the record and returns its key.
	 */
	public abstract long save(BaseDTO dto, UserDTO user, Connection conn) throws DAOUpdateException, UserException;

	/**
	 * Removes the record with the given key.
	 */
	public abstract int remove(long key, UserDTO user, Connection conn) throws DAORemovalException;

	public BaseDTO[] getAll(long key, UserDTO user) throws DAOConnectionException, DAORetrievalException {
		Connection conn = getConnection();
		try {
			return getAll(key, user, conn);
		} finally {
			DAOUtil.closeConnection(conn);
		}
	}

	public BaseDTO get(long key, UserDTO user) throws DAOConnectionException, DAORetrievalException {
		Connection conn = getConnection();
		try {
			return get(key, user, conn);
		} finally {
			DAOUtil.closeConnection(conn);
		}
	}

	public long save(BaseDTO dto, UserDTO user) throws DAOConnectionException, DAOUpdateException, UserException {
		Connection conn = getConnection();
		try {
			return save(dto, user, conn);
		} finally {
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * Saves each record in array order on one connection. The first failure stops the loop.
	 */
	public void save(BaseDTO[] dtos, UserDTO user) throws DAOConnectionException, DAOUpdateException, UserException {
		Connection conn = getConnection();
		try {
			for (BaseDTO dto : dtos) {
				save(dto, user, conn);
			}
		} finally {
			DAOUtil.closeConnection(conn);
		}
	}
}
