package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dao.DAOUpdateException;
import gov.va.med.br.dao.MPIRegistrationDAO;
import gov.va.med.br.dao.MPIRegistrationException;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.exception.MPIDAOException;
import gov.va.med.br.mpi.BRMPIDelegate;
import gov.va.med.br.mpi.listener.MPIListener;

import javax.faces.bean.ManagedBean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Manager class for MPI registration.
 * <p>
 * Data is available in the presentation tier by calling methods on this class.
 * </p>
 */
@ManagedBean(name = "MPIManager", eager = true)
public class MPIManager extends BaseManager {
    private static final Logger log = LogManager.getLogger(MPIManager.class);

    /**
     * Starts the listener for messages from the MPI (port MPI_LISTENER_PORT of
     * MPIListener.properties); does nothing if it runs already.
     * 
     * @param delegate - This application's side of the MPI connection
     */
    public static void startMPI(BRMPIDelegate delegate) {
        MPIListener.startListener();
    }

    /**
     * Stops the listener for messages from the MPI, if it runs.
     */
    public static void stopMPI() {
        MPIListener.stopListener();
    }

    /**
     * Register a patient with the MPI
     * 
     * @param dfn - The patient's DFN
     * @param stationNumber - The patient's station number
     * @param user - The user to be used
     * @throws MPIDAOException - Thrown if registration fails
     * @throws AuditTrailException 
     */
    public static void registerPatient(String dfn, String stationNumber, UserDTO user) 
            throws MPIDAOException, AuditTrailException {
        // func and trans_type identify this call in the audit record. recordsFound is never
        // changed here, so every audit entry from this method reports 0 records.
        String func = "MPIManager.registerPatient";
        String trans_type = "MPI_REGISTER_PATIENT";
        int recordsFound = 0;
        String success = "N";
        long startTime = System.currentTimeMillis();

        MPIRegistrationDAO dao = new MPIRegistrationDAO();
        
        // success becomes "Y" only after the DAO call returns. Any exception leaves it "N" for the
        // audit in the finally block.
        try {
            dao.registerPatient(dfn, stationNumber);
            
            success = "Y";
        }catch(MPIRegistrationException | DAOUpdateException e) {
            // Only these two checked exceptions are wrapped in MPIDAOException. Unchecked
            // exceptions pass through unwrapped but are still audited by the finally block.
            log.error("Unable to register patient", e);
            throw new MPIDAOException("Unable to register patient", e);
        }finally {
            // This runs on success and failure alike, so every attempt is audited with its elapsed
            // time in milliseconds.
            auditTransaction(
                    func, user, "", "", "", trans_type, recordsFound,
                    System.currentTimeMillis() - startTime, success, "", "");            
        }
    }

    /**
     * Register all unregistered patients with the MPI
     * 
     * @param user - The user to be used
     * @throws MPIDAOException - Thrown if registration fails
     * @throws AuditTrailException 
     */
    public static void registerAllUnregisteredPatients(UserDTO user) 
            throws MPIDAOException, AuditTrailException {
        String func = "MPIManager.registerAllUnregisteredPatients";
        String trans_type = "MPI_REGISTER_ALL_PATIENTS";
        int recordsFound = 0;
        String success = "N";
        long startTime = System.currentTimeMillis();

        MPIRegistrationDAO dao = new MPIRegistrationDAO();
        
        try {
            // The audit rules are the same as in registerPatient: one audit entry per call, always
            // with 0 records, however many patients get registered.
            dao.registerAllUnregisteredPatients();
            
            success = "Y";
        }catch(DAORetrievalException | DAOConnectionException e) {
            log.error("Unable to register all unregistered patients", e);
            throw new MPIDAOException("Unable to register all unregistered patients", e);
        }finally {
            auditTransaction(
                    func, user, "", "", "", trans_type, recordsFound,
                    System.currentTimeMillis() - startTime, success, "", "");            
        }
    }

    /**
     * @param user - The user making the request
     * @throws MPIDAOException - Thrown if count could not be retrieved
     * @throws AuditTrailException 
     * @return - The number of patients not yet registered with the MPI
     */
    public static int getUnregisteredPatientCount(UserDTO user) 
            throws MPIDAOException, AuditTrailException {
        String func = "MPIManager.getUnregisteredPatientCount";
        String trans_type = "MPI_GET_UNREGISTERED_PATIENTS";
        int recordsFound = 0;
        String success = "N";
        long startTime = System.currentTimeMillis();

        MPIRegistrationDAO dao = new MPIRegistrationDAO();
        
        // This value is returned only after the DAO call succeeds. On failure the method throws
        // instead of returning it.
        int unregisteredPatientCount = 0;
        try {
            unregisteredPatientCount = dao.getUnregisteredPatientCount();

            success = "Y";
        }catch(DAORetrievalException | DAOConnectionException e) {
            log.error(func + " RemoteException: "+((DAOException) e).getMessage(), e);
            throw new MPIDAOException("Unable to get number of unregistered patients.", e);
        }finally {
            auditTransaction(
                    func, user, "", "", "", trans_type, recordsFound,
                    System.currentTimeMillis() - startTime, success, "", "");
        }
        
        return unregisteredPatientCount;
    }

    /**
     * Sets the patient identified by the DFN and Station Number as MPI
     * Registered
     * 
     * @param dfn - The patient's DFN
     * @param stationNumber - The patient's station number
     * @param user - The user making the request
     * @throws MPIDAOException - Thrown if update fails
     * @throws AuditTrailException 
     * @throws DAOUpdateException 
     */
    public static void setPatientRegistered(String dfn, String stationNumber, UserDTO user) 
            throws MPIDAOException, AuditTrailException, DAOUpdateException {
        String func = "MPIManager.setPatientRegistered";
        String trans_type = "SET_PATIENT_MPI_REGISTERED";
        int recordsFound = 0;
        String success = "N";
        long startTime = System.currentTimeMillis();

        MPIRegistrationDAO dao = new MPIRegistrationDAO();

        try {
            // Retrieval, connection and update failures from the DAO all reach the caller as
            // MPIDAOException, after the failure has been audited with "N".
            dao.setPatientRegistered(dfn, stationNumber);
            
            success = "Y";
        }catch(DAORetrievalException | DAOConnectionException | DAOUpdateException e) {
            log.error(func + " RemoteException: "+((DAOException) e).getMessage(), e);
            throw new MPIDAOException("Unable to set patient as MPI registered.", e);
        }finally {
            auditTransaction(
                    func, user, "", "", "", trans_type, recordsFound,
                    System.currentTimeMillis() - startTime, success, "", "");
        }
    }
}
