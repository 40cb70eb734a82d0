/*
 * Opens JDBC connections for a named site through PLUServiceLocator and runs a named remote
 * procedure through one stored-procedure call. The result is every row's first column joined into
 * one string. A connection is opened only when the "dataAccessType" resource equals "cache".
 * Locator and SQL exceptions are wrapped in PLDAOException.
 */
package gov.va.med.br.psl.patient.dao;

import gov.va.med.br.psl.common.PLUResources;
import gov.va.med.br.psl.common.PLUServiceLocator;
import gov.va.med.br.psl.patient.exception.PLDAOException;
import gov.va.med.br.psl.patient.exception.PLUServiceLocatorException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

public class CacheDAOFactory extends PLDAOFactory {

	public static final String GET_LOOKUPS = "PatientLookupTypeList";

	public static final String GET_PATIENTS = "PatientLookupSearch";

	public static final String GET_ALERTS = "PatientLookupBusinessData";

	public static final String SET_SENSITIVE_LOG = "SetSensitiveAccessLog";

	public static final String GET_LOOKUP_PREFERENCES = "GetPatientLookupPreferences";

	public static final String SET_LOOKUP_PREFERENCES = "SetPatientLookupPreferences";

	/**
	 * JDBC call escape with two inputs: executeRPC binds the procedure name to the first and its
	 * parameter string to the second.
	 */
	public static final String PATIENT_LOOKUP_SP = "{call VistA.CacheDGRR_patientLookup(?,?)}";

	@Override
	public Connection getConnection(String vistaSiteName) throws PLDAOException {
		Connection conn = null;
		try {
			// get JDBC Connection
			String dataAccessType = PLUResources.getString("dataAccessType");
			// For any other value no connection is opened, and null is returned.
			if (dataAccessType.equals("cache")) {
				DataSource ds = PLUServiceLocator.getInstance().getDataSource(vistaSiteName);
				conn = ds.getConnection();
			}
		} catch (PLUServiceLocatorException ule) {
			throw new PLDAOException(ule);
		} catch (SQLException se) {
			throw new PLDAOException(se);
		}
		return conn;

	}

	/**
	 * Resources are closed in the order connection, result set, statement. A SQLException from any
	 * close is wrapped and thrown at once, and the resources after it are not closed.
	 */
	public void closeAll(Connection conn, ResultSet rs, CallableStatement cstmt) throws PLDAOException {
		try {

			if (conn != null) {
				conn.close();
			}
			if (rs != null) {
				rs.close();
			}
			if (cstmt != null) {
				cstmt.close();
			}
		} catch (SQLException se) {

			throw new PLDAOException(se);
		}

	}

	String getVS() {
		return "=";
	}

	String getRS() {
		return "#";
	}

	/**
	 * Same as the three-argument form, without a result set.
	 */
	public void closeAll(Connection conn, CallableStatement cstmt) throws PLDAOException {
		try {

			if (conn != null) {
				conn.close();
			}
			if (cstmt != null) {
				cstmt.close();
			}
		} catch (SQLException se) {

			throw new PLDAOException(se);
		}

	}

	public String executeRPC(String vistaSiteName, String rpc, String params) throws PLDAOException {
		String result = null;

		// try-with-resources closes the result set, statement and connection in reverse order,
		// also when an exception is thrown.
		try (Connection conn = getConnection(vistaSiteName)) {
			try (CallableStatement cstmt = conn.prepareCall(PATIENT_LOOKUP_SP)) {
				cstmt.setString(1, rpc);
				cstmt.setString(2, params);
				try (ResultSet rs = cstmt.executeQuery()) {
					StringBuffer sb = new StringBuffer();
					// Rows are joined with no separator, so rows "A" and "B" give "AB", and no
					// rows give "".
					while (rs.next()) {
						sb.append(rs.getString(1));
					}
					result = sb.toString();
				}
			}
		} catch (SQLException ex) {
			throw new PLDAOException(ex);
		}
		return result;
	}
}
