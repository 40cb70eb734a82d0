package gov.va.med.br.reporting.dao;

import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BaseDAO {

	private static final Logger log = LogManager.getLogger(ReportDAO.class);
	
	/**
	 * Returns a JDBC connection obtained from the DBFactory.
	 * @return a non-null database connection
	 * @throws DAOConnectionException if no connection could be obtained
	 */
	public static Connection getConnection() throws DAOConnectionException {
		
		try {
			Connection conn = DBFactory.getDBConnection();
			// A null connection is thrown here, but the catch below wraps it again, so callers get
			// the generic message with this one as the cause.
			if (conn == null) {
				throw new DAOConnectionException("Connection was null.");
			}
			return conn;
		} catch (Exception e) {
			log.error("Unable to get a database connection.", e);
			throw new DAOConnectionException("Unable to get a connection to the database.", e);
		}
	}
	
}
