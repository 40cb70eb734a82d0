/*
 * Wraps PatientDAO's patient lookups, saves, status changes and demographic updates with timing,
 * error logging and an audit step. Each public method follows one pattern: take a start time, call
 * the DAO, set the success flag and record count, turn any failure into PatientDAOException, and
 * audit in a finally block so it runs on success and failure alike. Only save runs inside a JTA
 * user transaction, and it then re-reads the stored patient through getByKeyOrICN, which does its
 * own audit step. updatePatients simply repeats save for each element.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrail;
import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.PatientDAO;
import gov.va.med.br.dto.PatientAndHomeInstitutionDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.PatientSearchDTO;
import gov.va.med.br.dto.PatientSearchResultDTO;
import gov.va.med.br.dto.RatedDisabilityDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.PatientDAOException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.psd.psdInterface.transfer.PatientDemographicUpdateDTO;
import gov.va.med.br.util.JTAFactory;
import gov.va.med.br.util.Util;

import java.util.Date;

import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This PatientManager class provides access to update and search patient information.
 */
public class PatientManager extends BaseManager {

	private static final Logger log = LogManager.getLogger(PatientManager.class);

	/**
	 * Saves one patient in its own JTA transaction and returns the reloaded record, or null when
	 * no transaction could be obtained or the reload finds nothing. The audit text uses the key
	 * and name from the input DTO, not from the reloaded record.
	 */
	public static PatientDTO save(PatientDTO patientDTO, UserDTO userDTO) throws PatientDAOException, AuditTrailException {
		String func = "PatientManager.save";
		String trans_type = "PATIENT_SAVE";
		int recordCount = 0;
		String success = "N";
		long patientKey = 0;
		long startTime = System.currentTimeMillis();
		PatientDTO[] dtos;
		PatientDTO savedPatient = null;
		// Captured before the save so the caller's rated disabilities can be put back on the
		// reloaded record.
		RatedDisabilityDTO[] disabilities = patientDTO.getRatedDisabilities();
		UserTransaction userTrans = null;
		// Set right after commit so neither catch block tries to roll back a finished transaction;
		// a failure during the reload still surfaces as an exception even though the data is
		// already stored.
		boolean committed = false;
		try
		{
			userTrans = JTAFactory.getUserTransaction();
			if (userTrans != null)
			{
				userTrans.begin();

				//	set 'originalVistaInsitutionKey' if a new patient
				if ( Util.isEmpty(patientDTO.getOriginalVistaInsitutionKey( )) || patientDTO.getOriginalVistaInsitutionKey( ).equals("") )
				{// if new patient, all patients home institution is the current institution context
					patientDTO.setOriginalVistaInsitutionKey( userDTO.getInstitutionCurrent( ).getKeyString( ) );
				}

				// The returned key drives the re-read below.
				patientKey = PatientDAO.save(patientDTO, userDTO);
				userTrans.commit();
				committed = true;
				// The re-read goes through the audited getByKeyOrICN with an empty ICN, so a
				// successful save also runs that method's audit step in addition to this one's.
				dtos = getByKeyOrICN(patientKey, "", userDTO);
				if (dtos != null && dtos.length > 0)
				{
					savedPatient = dtos[0];
					// The input's disabilities, service-connected percent and flag overwrite
					// whatever the reloaded copy holds, so the returned record carries what the
					// caller sent for these fields.
					savedPatient.setRatedDisabilities(disabilities);
					savedPatient.setServiceConnectedPercent(patientDTO.getServiceConnectedPercent());
					savedPatient.setServiceConnectedYN(patientDTO.getServiceConnectedYN());
					success = "Y";
					recordCount = 1;
				}
			}
			else
			{
				// Without a transaction nothing is written; the method falls through, audits a
				// failure and returns null.
				success = "N";
				log.error("Unable to create transaction");
			}
		}
		catch (UserException e)
		{
			log.error(e.getMessage(), e);
			try
			{
				if (!committed)
				{
					userTrans.rollback();
				}
			}
			catch (SystemException se)
			{
				log.warn("Unable to rollback patient save transaction");
			}
			// Keeps the UserException message, unlike the generic branch below, which uses a fixed
			// message.
			throw(new PatientDAOException(e.getMessage(), e));
		}
		catch (Exception e)
		{
			log.error("save patient failed, rolling back transaction: " + e.getMessage(), e);
			try
			{
				// IllegalStateException is caught as well because JTA rollback throws it when no
				// transaction is associated, for example when begin itself failed.
				if (userTrans != null && !committed)
				{
					userTrans.rollback();
				}
			}
			catch (SystemException | IllegalStateException se)
			{
				log.debug("Unable to rollback transaction in PatientManager.save");
			}
			throw(new PatientDAOException("Unable to save patient", e));
		}
		finally
		{
			// Runs on every exit, including while an exception propagates; recordCount stays 0 and
			// success stays N unless the reload returned a row.
			auditTransaction(func, userDTO, "", "", "", trans_type, recordCount, (System.currentTimeMillis() - startTime), success,
					"Patient key: " + patientDTO.getPatientKey(), "Patient Name: " + patientDTO.getPatientInfo().getPersonNameDefaultFormat());
		}

		return savedPatient;
	}//save()


	/**
	 * Instance method, unlike most here; any failure from the DAO, checked or not, is rethrown as
	 * UnsupportedOperationException with the original as cause.
	 */
	public void remove(int patientKey, UserDTO userDTO) throws UnsupportedOperationException {
		try
		{
			PatientDAO.remove(patientKey, userDTO);
		}
		catch (Exception e)
		{
			throw(new UnsupportedOperationException("Unable to remove patient.  Not yet implemented", e));
		}
	}//remove()


	/**
	 * Each element is saved in its own transaction, in array order; the first failure stops the
	 * loop and patients saved before it stay committed. A null array throws NullPointerException
	 * before any save.
	 */
	public static void updatePatients(PatientDTO[] patientDtos, UserDTO userDTO) throws PatientDAOException, AuditTrailException {
		for (int i = 0; i < patientDtos.length; i++)
		{
			save(patientDtos[i], userDTO);
		}

	}//updatePatients()

	/**
	 * Returns whatever the DAO returns, including null, in which case the audit counts 0 records
	 * but still marks success.
	 */
	public static PatientSearchResultDTO[] search(PatientSearchDTO patientSearchDto, UserDTO userDTO)
			throws AuditTrailException, PatientDAOException {
		String func = "PatientManager.search";
		String trans_type = "PATIENT_SEARCH";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		PatientSearchResultDTO[] patients = new PatientSearchResultDTO[0];

		try
		{
			patients = PatientDAO.search(patientSearchDto, userDTO);
			if (patients != null)
			{
				recordsFound = patients.length;
			}
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Unable to find patient.", e);
			throw(new PatientDAOException("Unable to find patient.", e));
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, (System.currentTimeMillis() - startTime), success, "", "");
		}

		return patients;
	}//search()


	/**
	 * Same flow as the criteria search and passes the same function and transaction names to
	 * auditTransaction, so the two overloads look alike in the audit step.
	 */
	public static PatientSearchResultDTO[] search(Long[] patientKeys, UserDTO userDTO) throws PatientDAOException, AuditTrailException {
		String func = "PatientManager.search";
		String trans_type = "PATIENT_SEARCH";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		PatientSearchResultDTO[] patients = new PatientSearchResultDTO[0];

		try
		{
			patients = PatientDAO.search(patientKeys, userDTO);
			if (patients != null)
			{
				recordsFound = patients.length;
			}
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Error searching for patients in database", e);
			throw(new PatientDAOException("Error searching for patients in database", e));
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, (System.currentTimeMillis() - startTime), success, "", "");
		}

		return patients;
	}


	/**
	 * A missing patient is not an error: the DAO's null is returned with success Y and a count of
	 * 0, so callers must check for null.
	 */
	public static PatientAndHomeInstitutionDTO getPatientAndHomeInstitution(String patientIcn, UserDTO userDTO)
			throws AuditTrailException, PatientDAOException {
		String func = "PatientManager.getPatientAndHomeInstitution";
		String trans_type = "PATIENT_GET_PATIENT_AND_INST";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		PatientAndHomeInstitutionDTO patient = null;

		try
		{
			patient = PatientDAO.getPatientAndHomeInstitution(patientIcn, userDTO);
			if (patient != null)
			{
				recordsFound = 1;
			}
			else
			{
				recordsFound = 0;
			}
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Unable to get patient's basic info and institution.", e);
			throw(new PatientDAOException("Unable to get patient's basic info and institution.", e));
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, (System.currentTimeMillis() - startTime), success, "", "");
		}

		return patient;
	}//getPatientAndHomeInstitution()


	public static PatientAndHomeInstitutionDTO[] getAllPatientsAndHomeInstitutions(UserDTO userDTO) throws PatientDAOException,
			AuditTrailException {
		String func = "PatientManager.getAllPatientsAndHomeInstitutions";
		String trans_type = "PATIENT_GET_ALL_PATIENTS_AND_INST";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		PatientAndHomeInstitutionDTO[] patients = new PatientAndHomeInstitutionDTO[0];

		try
		{
			patients = PatientDAO.getAllPatientsAndHomeInstitutions(userDTO);

			// A null from the DAO becomes an empty array, so on success this method returns an
			// array, possibly empty.
			if (patients == null)
			{
				patients = new PatientAndHomeInstitutionDTO[0];
			}

			if (patients != null)
			{
				recordsFound = patients.length;
			}
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Unable to get all patients and their institutions.", e);
			throw(new PatientDAOException("Unable to get all patients and their institutions.", e));
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, (System.currentTimeMillis() - startTime), success, "", "");
		}

		return patients;
	}//getAllPatientsAndHomeInstitutions()


	/**
	 * Looks up by vistaId; the DAO's array is returned unchanged, so it may hold several patients
	 * or be null.
	 */
	public static PatientDTO[] get(String vistaId, UserDTO userDTO) throws PatientDAOException, AuditTrailException {
		String func = "PatientManager.get";
		String trans_type = "PATIENT_GET";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		PatientDTO[] patients = new PatientDTO[0];

		try
		{
			patients = PatientDAO.getByVistaId(vistaId, userDTO);
			if (patients != null)
			{
				recordsFound = patients.length;
			}
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Unable to get patient.", e);
			throw(new PatientDAOException("Unable to get patient.", e));
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, (System.currentTimeMillis() - startTime), success, "", "");
		}

		return patients;
	}//get()


	/**
	 * Passes key 0 with the ICN to the same DAO lookup getByKeyOrICN uses, but returns every row
	 * instead of just the first, and audits under the same names as get.
	 */
	public static PatientDTO[] getByICN(String icn, UserDTO userDTO) throws PatientDAOException, AuditTrailException {
		String func = "PatientManager.get";
		String trans_type = "PATIENT_GET";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		PatientDTO[] patients = new PatientDTO[0];

		try
		{
			patients = PatientDAO.getByKeyOrICN(0, icn, userDTO);
			if (patients != null)
			{
				recordsFound = patients.length;
			}
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Unable to get patient.", e);
			throw(new PatientDAOException("Unable to get patient.", e));
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, (System.currentTimeMillis() - startTime), success, "", "");
		}

		return patients;
	}//getByICN()


	/**
	 * Narrows the DAO result to its first element: if the DAO returns three patients, the caller
	 * gets a one-element array and the audit counts 1. An empty or null result is returned as is,
	 * audited with success N.
	 */
	public static PatientDTO[] getByKeyOrICN(long patientKey, String icn, UserDTO userDTO) throws PatientDAOException,
			AuditTrailException {
		String func = "PatientManager.getByKeyOrICN";
		String trans_type = "PATIENT_GET";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		PatientDTO[] patients = new PatientDTO[0];

		try
		{
			PatientDTO[] patientDTOList = PatientDAO.getByKeyOrICN(patientKey, icn, userDTO);

			if (patientDTOList != null && patientDTOList.length >= 1)
			{
				PatientDTO patientDTO = patientDTOList[0];
				patients = new PatientDTO[] { patientDTO };
				if (patients != null)
				{
					recordsFound = patients.length;
				}
			}
			else
			{
				// nothing found: audited as unsuccessful, the DAO result is returned as is
				return patientDTOList;
			}
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Unable to find patient by ICN.", e);
			throw(new PatientDAOException("Unable to find patient by ICN.", e));
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, (System.currentTimeMillis() - startTime), success, "", "");
		}
		return patients;
	}//getByKeyOrICN()


	/**
	 * Passes the division list straight to the DAO; a null result is returned as is, audited with
	 * a count of 0.
	 */
	public static PatientSearchResultDTO[] getVistRoster(String[] divisions, UserDTO userDTO) throws PatientDAOException,
			AuditTrailException {
		String func = "PatientManager.getByVistRoster";
		String trans_type = "PATIENT_GET_VIST_ROSTER";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		PatientSearchResultDTO[] patients = new PatientSearchResultDTO[0];

		try
		{
			patients = PatientDAO.getVistRoster(divisions, userDTO);
			if (patients != null)
			{
				recordsFound = patients.length;
			}
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Error searching for patients in database", e);
			throw(new PatientDAOException("Error searching for patients in database", e));
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, (System.currentTimeMillis() - startTime), success, "", "");
		}
		return patients;
	}//getVistRoster()


	/**
	 * Calls the shared DAO routine with false as its first argument, where reactivate passes true,
	 * and returns its boolean unchanged. The audit count stays 0 whatever the outcome, so only the
	 * success flag records what happened.
	 */
	public static boolean inactivate(long patientKey, Date inactivationDate, long inactivationReasonKey, UserDTO userDTO)
			throws PatientDAOException, AuditTrailException {
		String func = "PatientManager.inactivate";
		String trans_type = "PATIENT_INACTIVATE";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		boolean newlyInactivated = false;
		try
		{
			newlyInactivated = PatientDAO.inactivateOrReactivate(false, patientKey, inactivationDate, inactivationReasonKey, userDTO);
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Unable to inactivate patient.", e);
			throw new PatientDAOException("Unable to inactivate patient.", e);
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, System.currentTimeMillis() - startTime, success, "", "");
		}
		return newlyInactivated;
	}//inactivate()


	/**
	 * Mirror of inactivate with true as the DAO's first argument; same audit behaviour, with a
	 * record count of 0.
	 */
	public static boolean reactivate(long patientKey, Date reactivationDate, long reactivationReasonKey, UserDTO userDTO)
			throws PatientDAOException, AuditTrailException {
		String func = "PatientManager.reactivate";
		String trans_type = "PATIENT_REACTIVATE";
		int recordsFound = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		boolean newlyReactivated = false;
		try
		{
			newlyReactivated = PatientDAO.inactivateOrReactivate(true, patientKey, reactivationDate, reactivationReasonKey, userDTO);
			success = "Y";
		}
		catch (Exception e)
		{
			log.error("Unable to reactive patient.", e);
			throw new PatientDAOException("Unable to reactive patient.", e);
		}
		finally
		{
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, System.currentTimeMillis() - startTime, success, "", "");
		}
		return newlyReactivated;
	}


	/**
	 * Returns the DAO's failure count; partial failures are logged but still audited as a success
	 * with a record count of 1, however many updates the array held.
	 */
	public int updatePatientDemographics(PatientDemographicUpdateDTO[] demographicUpdates, UserDTO userDTO) throws PatientDAOException, AuditTrailException {
		String func = "PatientManager.updatePatientDemographics";
		String trans_type = "PATIENT_UPDATE_DEMOGRAPHICS";
		int recordCount = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		// Starts at -1 but is returned only after the DAO call has assigned it, since every
		// failure path throws.
		int failures = -1;

		log.debug("Calling " + func);

		try
		{
			failures = PatientDAO.updatePatientDemographics(demographicUpdates, userDTO);
			success = "Y";
			recordCount = 1;
			if (failures > 0)
			{
				log.error(func + " -> " + failures + " failures ocurred while updating patient demographics, please see error log for more information.");
			}
		}
		catch (Exception e)
		{
			log.error(func + " exception: " + e.getMessage(), e);
			throw new PatientDAOException("Exception updating patient demographics", e);
		}
		finally
		{
			// Audits through AuditTrail directly, not auditTransaction, and turns an audit failure
			// into PatientDAOException; thrown from finally, it replaces any exception already
			// propagating from the update.
			try
			{
				AuditTrail.logTransaction(userDTO, "", "", "", trans_type, recordCount, (System.currentTimeMillis() - startTime), success, "", "");
			}
			catch (AuditTrailException e1)
			{
				log.error(func + "Exception logging to audit trail: " + e1);
				throw new PatientDAOException(func + "Unable to log to audit trail.");
			}
		}
		return failures;
	}//updatePatientDemographics()

}// end PatientManager.java
