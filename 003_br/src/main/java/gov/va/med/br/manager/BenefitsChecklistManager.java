/*
 * Reads and saves a patient's benefits checklist through BenefitsChecklistDAO and wraps DAO and
 * transaction failures in BenefitsCheckListDAOException. get reads without a transaction, while
 * save runs the DAO write inside a JTA UserTransaction from JTAFactory and rolls it back on
 * failure. Both methods audit from a finally block, so an audit record is written for success and
 * failure alike. The runtime is measured from the method's start, and success stays false when an
 * exception escapes.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrail;
import gov.va.med.br.auditing.AuditTransaction;
import gov.va.med.br.dao.BenefitsChecklistDAO;
import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dao.DAOUpdateException;
import gov.va.med.br.dto.BenefitsChecklistDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.BenefitsCheckListDAOException;
import gov.va.med.br.util.JTAFactory;

import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Manager methods for retrieving/saving a BenefitsChecklistDTO object to the database.
 * 
 */
public class BenefitsChecklistManager extends BaseManager {

	/** Logger */
	private static final Logger log = LogManager.getLogger(BenefitsChecklistManager.class);
	
	/**
	 * Retrieve a benefit checklist by patient key.
	 * 
	 * @param patientKey
	 * @return BenefitsChecklistDTO object
	 */
	public static BenefitsChecklistDTO get(long patientKey, final UserDTO userDTO) 
			throws BenefitsCheckListDAOException {
		String func = "BenefitsChecklistDelegate.get";
		String trans_type = "BENEFITS_CHECKLIST_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		
		
		log.debug("Calling " + func);
		
		BenefitsChecklistDTO benefitsChecklist = null;
		
		try {
			// recordsFound becomes 1 only for a non-null checklist, so a patient with no checklist
			// is audited as a successful lookup of 0 records.
			benefitsChecklist = BenefitsChecklistDAO.getBenefitsForPatientKey(patientKey, userDTO);
			if(benefitsChecklist != null)
				recordsFound = 1;
			success = true;
		} catch (DAORetrievalException e) {
			log.error("Exception in " + func + ": " + e.getMessage(), e);
			throw new BenefitsCheckListDAOException("Error retrievin the benefits checklist data", e);
		} finally {
			// Runs after the return value is set or just before the wrapped exception propagates;
			// in the second case success is still false.
			AuditTrail.tryLogTransaction(AuditTransaction.builder().withUserDTO(userDTO).withDivision("")
					.withStationNumber("").withClinicName("").withTransType(trans_type).withNumRecords(recordsFound)
					.withRuntime(System.currentTimeMillis() - startTime).withSuccessful(success).withPatient("")
					.withText("").build());
		}
		
		
		return benefitsChecklist;
	}
	
	/**
	 * Delegate for saving a benefits checklist record.
	 * 
	 * @param newExam A valid set of data for the benefits checklist. 
	 **/
	public static void save(BenefitsChecklistDTO newExam, final UserDTO userDTO) 
			throws BenefitsCheckListDAOException {
		String func = "BenefitsChecklistDelegate.save";
		String trans_type = "BENEFITS_CHECKLIST_SAVE";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		
		UserTransaction userTrans = null;
		
		try {
			// A null transaction means nothing is saved; it is reported to the caller as a
			// BenefitsCheckListDAOException and audited as a failure.
			userTrans = JTAFactory.getUserTransaction();
			if(userTrans!= null) {
		    	// begin must come before the DAO call so its write joins this transaction and can
		    	// be undone by the rollback below if commit does not happen.
		    	userTrans.begin();				
				BenefitsChecklistDAO.save(newExam, userDTO);
				userTrans.commit();
				success = true;
			} else {
				log.error("Unable to create transaction");
				throw new SystemException("Unable to create transaction");
			}
		} catch (DAOUpdateException e) {
			log.error("Exception in BenefitsChecklistDelegate.save: " + e.getMessage(),e);
			try {
				userTrans.rollback();
			} catch (javax.transaction.SystemException se) {
				log.warn("Unable to rollback " + "Eye Exam" + " save transaction");
			}
			throw new BenefitsCheckListDAOException("Error saving benefits checklist to database.", e);
		} catch (Exception e) {
			log.error("save patient failed, rolling back transaction: "+ e.getMessage(), e);
			try	{
				if(userTrans !=null){
					userTrans.rollback();
				}
			} catch(javax.transaction.SystemException | IllegalStateException se) {
				log.debug("Unable to rollback transaction in PatientManager.save");
			}

			throw new BenefitsCheckListDAOException("Unable to save patient", e);
		} finally {

			AuditTrail.tryLogTransaction(AuditTransaction.builder().withUserDTO(userDTO).withDivision("")
					.withStationNumber("").withClinicName("").withTransType("BENEFITS_CHECKLIST_SAVE")
					.withNumRecords(recordsFound).withRuntime(System.currentTimeMillis() - startTime)
					.withSuccessful(success).withPatient("").withText("").build());
		}
	}
}
