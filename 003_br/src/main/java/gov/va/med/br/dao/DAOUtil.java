package gov.va.med.br.dao;

import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static helpers shared by the DAOs: connections from the jdbc_brvs data source, keys from
 * sequences, null-aware statement setters and close helpers that never throw, so they can be
 * called from finally blocks.
 */
public class DAOUtil {

	private static final Logger log = LogManager.getLogger(DAOUtil.class);

	/**
	 * Returns a connection from the DBFactory data source. The caller owns it and must close it.
	 * @return a non-null database connection
	 * @throws DAOConnectionException if no connection could be obtained
	 */
	public static Connection getConnection() throws DAOConnectionException {
		Connection conn = DBFactory.getDBConnection();
		if (conn == null) {
			throw new DAOConnectionException("Unable to get a connection to the database: connection was null.");
		}
		return conn;
	}

	/**
	 * Reads the next value of a sequence on the given connection.
	 * @param conn open connection
	 * @param sequenceName name of the sequence, e.g. adt_seq
	 * @return the next key
	 * @throws KeyGenException if the sequence could not be read
	 */
	public static long getNextKey(Connection conn, String sequenceName) throws KeyGenException {
		Statement stmt = null;
		ResultSet rset = null;
		try {
			stmt = conn.createStatement();
			rset = stmt.executeQuery("SELECT " + sequenceName + ".NEXTVAL FROM DUAL");
			if (rset.next()) {
				return rset.getLong(1);
			}
			throw new KeyGenException("No value returned by sequence " + sequenceName);
		} catch (SQLException e) {
			log.error("Unable to get the next value of sequence {}", sequenceName, e);
			throw new KeyGenException("Unable to get the next value of sequence " + sequenceName + ": " + e.getMessage());
		} finally {
			close(rset);
			close(stmt);
		}
	}

	/**
	 * Binds a date (day only), or SQL NULL when the date is null.
	 */
	public static void setPreparedStatementDateParameter(PreparedStatement pstmt, int index, Date date) throws SQLException {
		if (date == null) {
			pstmt.setNull(index, Types.DATE);
		} else {
			pstmt.setDate(index, new java.sql.Date(date.getTime()));
		}
	}

	/**
	 * Binds a Long, or SQL NULL when it is null.
	 */
	public static void setPreparedStatementLongValue(PreparedStatement pstmt, int index, Long value) throws SQLException {
		if (value == null) {
			pstmt.setNull(index, Types.NUMERIC);
		} else {
			pstmt.setLong(index, value.longValue());
		}
	}

	public static void close(ResultSet rset) {
		closeResultSet(rset);
	}

	public static void close(Statement stmt) {
		closeStatement(stmt);
	}

	public static void close(Connection conn) {
		closeConnection(conn);
	}

	/**
	 * Closes the result set if it is not null; a failure is only logged.
	 */
	public static void closeResultSet(ResultSet rset) {
		if (rset != null) {
			try {
				rset.close();
			} catch (SQLException e) {
				log.warn("Unable to close result set.", e);
			}
		}
	}

	/**
	 * Closes the statement if it is not null; a failure is only logged.
	 */
	public static void closeStatement(Statement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				log.warn("Unable to close statement.", e);
			}
		}
	}

	/**
	 * Closes the connection if it is not null; a failure is only logged.
	 */
	public static void closeConnection(Connection conn) {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				log.warn("Unable to close connection.", e);
			}
		}
	}
}
