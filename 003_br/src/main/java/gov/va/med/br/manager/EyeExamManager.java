package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrail;
import gov.va.med.br.auditing.AuditTransaction;
import gov.va.med.br.dao.EyeExamDAO;
import gov.va.med.br.dto.EyeExamDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.EyeExamDAOException;
import gov.va.med.br.util.JTAFactory;

import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * EyeExam Manager methods to save or retrieve an EyeExamDTO object to/from the database.
 * 
 */
public class EyeExamManager  {

	/** Logger */
	private static final Logger log = LogManager.getLogger(EyeExamManager.class);
	
	/**
	 * Get all eye exams associated with the given patient.
	 * 
	 * @param patientKey key of the patient to fetch eye exams for
	 * @return Array of EyeExamDTO
	 * @throws EyeExamDAOException
	 */
	public static EyeExamDTO[] getAll(long patientKey, final UserDTO userDTO)
			throws EyeExamDAOException {
		String trans_type = "EYE_EXAMS_GET_ALL";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		
		// Starts empty, but a null from the DAO replaces it and is returned as null.
		EyeExamDTO[] eyeExamDTO = new EyeExamDTO[0];
		EyeExamDAO eyeExamDAO = new EyeExamDAO();
		
		try {
			// The cast assumes the DAO returns an EyeExamDTO array; a ClassCastException is
			// wrapped below.
			eyeExamDTO = (EyeExamDTO[]) eyeExamDAO.getAll(patientKey, userDTO);
			if(eyeExamDTO != null)
				recordsFound = eyeExamDTO.length;
			success = true;
			
			log.debug("Eye Exam count =  " + recordsFound);
		} catch (Exception e) {
			log.error("Exception in EyeExamsReviewDelegate.get: " + e.getMessage(), e);
			throw new EyeExamDAOException("Error retrieving the Eye Exam records.", e);
		} finally {
			// Audited on success and failure alike; on failure success stays false.
			AuditTrail.tryLogTransaction(AuditTransaction.builder().withUserDTO(userDTO).withDivision("")
					.withStationNumber("").withClinicName("").withTransType(trans_type).withNumRecords(recordsFound)
					.withRuntime(System.currentTimeMillis() - startTime).withSuccessful(success).withPatient("")
					.withText("").build());
		}
		
		return eyeExamDTO;
	}

	/**
	 * Delegate for saving an EyeExam record and the related data.
	 * 
	 * @param eyeExamDTO A valid set of data for the eye exam.
	 * @return Array holding the primary key of the saved eye exam.
	 */
	public static long[] save(EyeExamDTO eyeExamDTO, UserDTO userDTO)
			throws EyeExamDAOException {
		String trans_type = "EYE_EXAM_SAVE";

		// Fixed at 1, so the audit reports one record even when the save fails.
		int recordsToUpdate = 1;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		// Set from the DAO once the save has run.
		long primaryKey = 0;
		
		UserTransaction userTrans = null;
		
		
		try {
			userTrans = JTAFactory.getUserTransaction();
			// A null transaction means nothing is saved, and an exception is thrown.
			if(userTrans!= null) {
		        	userTrans.begin();
				
				EyeExamDAO eyeExamDAO = new EyeExamDAO();
				primaryKey = eyeExamDAO.save(eyeExamDTO, userDTO);
				// success is set only after commit, so a failing commit is audited as
				// unsuccessful.
				userTrans.commit();
				success = true;
			} else {
				success = false;
				
				log.error("Unable to create transaction");
				throw new IllegalStateException("Unable to create transaction");
			}
		} catch (Exception e) {
			log.error("Exception in EyeExamDelegate.save: " + e.getMessage(), e);
			
			// Rollback failures are only logged, so the original exception is the one wrapped and
			// rethrown.
			try {
				if(userTrans !=null) {
					userTrans.rollback();
				}
			} catch(javax.transaction.SystemException | IllegalStateException se) {
				log.warn("Unable to rollback " + "Eye Exam Eligibility" + " save transaction");
			}
			
			throw new EyeExamDAOException("Error saving the Eye Exam record.", e);
		} finally {
			AuditTrail.tryLogTransaction(AuditTransaction.builder().withUserDTO(userDTO).withDivision("")
					.withStationNumber("").withClinicName("").withTransType(trans_type).withNumRecords(recordsToUpdate)
					.withRuntime(System.currentTimeMillis() - startTime).withSuccessful(success).withPatient("")
					.withText("").build());
		}
		
		// The key is returned as the single element of a one-element array.
		return new long[] { primaryKey };	
	}

}
