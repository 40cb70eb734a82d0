package gov.va.med.br.dao;

import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.mpi.sender.PatientRegistrar;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Gateway for patient registration requests
 *
 */
@ManagedBean(name="MPIRegistrationDAO",eager=true)
@ViewScoped
public class MPIRegistrationDAO {

	// log4j Logger
	private static final Logger log = LogManager.getLogger(MPIRegistrationDAO.class);
	

	private static final String CLASS_NAME = "MPIRegistrationDAO";
	/**
	 * Written by setPatientRegistered; 'Y' is one of the two values the queries treat as already
	 * registered.
	 */
	private static final String MPI_REGISTERED_VALUE = "Y";
	/**
	 * The patient is matched by DFN plus the institution resolved from the station number, because
	 * the same DFN can occur under different institutions.
	 */
	private static final String UPDATE_PATIENT_MPI_REGISTERED_DFN =
		"UPDATE patient SET mpi_registered = ? WHERE vista_patient_id = ? AND original_vista_institution = " +
	    "(SELECT id FROM institution_view WHERE stationnumber = ?)";
	/**
	 * A patient counts as unregistered when mpi_registered is NULL or holds anything other than
	 * 'T' or 'Y'. The two queries below must keep the same condition.
	 */
	private static final String GET_ALL_MPI_UNREGISTERED_PATIENT_COUNT =
		"SELECT count(*) FROM patient WHERE mpi_registered is null OR ( mpi_registered != 'T' AND mpi_registered != 'Y' )";
	private static final String GET_ALL_MPI_UNREGISTERED_PATIENTS =
		"SELECT p.vista_patient_id AS dfn, p.original_vista_institution AS institution_number, " +
	    "i.stationnumber AS station_number FROM patient p JOIN institution_view i ON p.original_vista_institution = i.id " +
		"WHERE p.mpi_registered is null OR ( p.mpi_registered != 'T' AND p.mpi_registered != 'Y' )";
	
	/**
	 * Starts registering the given patient (dfn) with MPI in a background thread
	 * 
	 * @param dfn The DFN associated with the patient
	 * @param stationNumber The station number where the patient is/was treated
	 */
	public void registerPatient(String dfn, String stationNumber) throws MPIRegistrationException, DAOUpdateException {
		final String func = CLASS_NAME + "registerPatient";
		log.debug("entered");

		// Registration runs on a new thread, so this returns before it finishes, and its failures
		// never reach the caller.
		final PatientRegistrar registrar = new PatientRegistrar(dfn, stationNumber);
		Thread registrarThread = new Thread(registrar);
		registrarThread.start();
	}

	/**
	 * Retrieves a count of all unregistered patients
	 * @return The number of patients that are not registered with MPI 
	 * @throws DAORetrievalException If there was any issue retrieving the information from the database
	 * @throws DAOConnectionException If we were unable to connect to the database
	 */
	public int getUnregisteredPatientCount() throws DAORetrievalException, DAOConnectionException {
		Connection conn = null;
		PreparedStatement pstmt = null; 
		ResultSet rset = null;
		final String func = CLASS_NAME + ".getUnregisteredPatientCount";
		int results = 0;
		try {
		    conn = getConnection();		
			pstmt = conn.prepareStatement(GET_ALL_MPI_UNREGISTERED_PATIENT_COUNT);
			rset = pstmt.executeQuery();
			if (rset == null) {
				throw new DAORetrievalException("Unable to get count of all patients not registered with MPI, query results were null");
			}
			// An empty result leaves the count at 0.
			if (rset.next()) { results = rset.getInt(1); }
		} catch (SQLException e) {
			log.error("Unable to get count of patients that are not registered with MPI", e);
			throw new DAORetrievalException("Unable to get count of patients that are not registered with MPI", e);
		} finally {
		    DAOUtil.close(rset);
		    DAOUtil.close(pstmt);
		    DAOUtil.close(conn);
		}
		return results;
	}
	
	/**
	 * Attempts to register all patients that are not already registered with MPI
	 * @throws DAORetrievalException
	 */
	public void registerAllUnregisteredPatients() throws DAORetrievalException, DAOConnectionException {
		Connection conn = null;
		PreparedStatement pstmt = null; 
		ResultSet rset = null;
		final String func = CLASS_NAME + ".registerAllUnregisteredPatients";

		ArrayList dfns = new ArrayList();
		ArrayList stationNumbers = new ArrayList();
		
		try {
		    conn = getConnection();		
			pstmt = conn.prepareStatement(GET_ALL_MPI_UNREGISTERED_PATIENTS);
			rset = pstmt.executeQuery();
			if (rset == null) {
				throw new DAORetrievalException("Unable to register all patients not registered with MPI");
			} else {
				// A read failure stops the loop but keeps the rows already read; registration then
				// goes ahead for that partial list.
				try {
				while (rset.next()) {
					dfns.add(rset.getString("DFN"));
					stationNumbers.add(rset.getString("STATION_NUMBER"));
				}
				} catch (SQLException e) {
					log.error("Unable to read a patient from the BR database, skipping patient.", e);
				}
			}
		} catch (SQLException sqle) {
			log.error("Unable to register patients with MPI", sqle);
			throw new DAORetrievalException("Unable to register patients with MPI", sqle);
		} finally {
            DAOUtil.close(rset);
            DAOUtil.close(pstmt);
            DAOUtil.close(conn);			
		}

		// Both lists are filled in the same loop pass, so they stay the same length. An empty
		// result returns without starting a thread.
		if (dfns.size() != stationNumbers.size()) {
			throw new DAORetrievalException("Internal Error: dfn and station number list were different sizes");
		} else if (dfns.size() < 1) {
			log.debug("No attempt to register patients with MPI will be made.  All patients are registered.");
			return;
		}
		
		// Parallel arrays: index i of the DFN array pairs with index i of the station array.
		final PatientRegistrar registrar = new PatientRegistrar((String[])dfns.toArray(new String[dfns.size()]), 
		                                                  (String[])stationNumbers.toArray(new String[stationNumbers.size()]));
		
		Thread registrarThread = new Thread(registrar);
		registrarThread.start();
	}
	
	/**
	 * Marks a patient as being registered with MPI
	 *  
	 * @param dfn The DFN associated with the patient
	 * @param stationNumber The station number for the patient
	 * 
	 * @throws DAOUpdateException If no patient was updated or there is an error while making the database update
	 * @throws DAOConnectionException If we cannot connect to the database
	 */
	public void setPatientRegistered(String dfn, String stationNumber) throws DAORetrievalException, DAOUpdateException, DAOConnectionException {
		final String func = CLASS_NAME + ".setPatientRegistered";
		log.debug("entered");
		
		Connection conn = null;
		PreparedStatement pstmtUpdate = null; 
		ResultSet rset = null;

		try {
		    conn = DAOUtil.getConnection();		
			pstmtUpdate = conn.prepareStatement(UPDATE_PATIENT_MPI_REGISTERED_DFN);
			pstmtUpdate.setString(1,MPI_REGISTERED_VALUE);
			pstmtUpdate.setString(2,dfn);
			pstmtUpdate.setString(3, stationNumber);
			int rowsUpdated = pstmtUpdate.executeUpdate();
			// Zero rows updated is an error. More than one row is only logged, and the call still
			// succeeds.
			if (rowsUpdated < 1) {
				log.error("Unable to mark the patient {} at station number {} as registered with MPI", dfn, stationNumber);
				throw new DAOUpdateException("Unable to mark the patient \"" + dfn + "\" at station number \"" + stationNumber +
						                     "\" as registered with MPI");
			} else if (rowsUpdated > 1) {
				log.warn("Updated multiple patients with the DFN {} at station number {} as registered with MPI",
						 dfn, stationNumber);
			}
			log.debug("Patient marked as MPI registered");
									    
		} catch (SQLException sqle) {
			log.error("Unable to mark patient {} at station number {} as registered with MPI", dfn, stationNumber, sqle);
			throw new DAOUpdateException("Unable to mark the patient \"" + dfn + "\" at station number \"" + stationNumber +
		                                 "\" as registered with MPI", sqle);
		} finally {
            DAOUtil.close(rset);
            DAOUtil.close(pstmtUpdate);
            DAOUtil.close(conn);
		}
	}

	/**
	 * Private method for returning database connections
	 * @return Database Connection
	 * @throws DAOConnectionException
	 */
	private static Connection getConnection() throws DAOConnectionException {
		Connection conn = null;
		try {
			conn = DBFactory.getDBConnection();
			// Thrown inside the try, so the catch wraps it; callers always get the generic
			// connection message with this as the cause.
			if (conn == null) { throw new DAOConnectionException("Connection was null."); }
		} catch (Exception e) {
			log.error("Unable to get a database connection.", e);
			throw new DAOConnectionException("Unable to get a connection to the database.", e);
		}
		return conn;
	}
	
}
