/*
 * Fetches a PCE problem list through PceDAO and writes one audit record per call, timed from
 * entry, whether the query succeeds or fails. The audit is attributed to a bare UserDTO carrying
 * only the proxy user name as its last name, while the DAO receives both the proxy name and the
 * current user.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrail;
import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.auditing.AuditTransaction;
import gov.va.med.br.dao.PceDAO;
import gov.va.med.br.dto.PCEProblemListDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.exception.UserException;
import gov.va.med.exception.FoundationsException;

import javax.resource.ResourceException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This PceManager class provides access to PCEProblemList information.
 */
public class PceManager extends BaseManager {

	private static final Logger log = LogManager.getLogger(PceManager.class);
	private static final String CLASS_NAME = "PceManager";

	/**
	 * Throws a DAOException when the query fails with one of the caught exception types, so
	 * callers can tell a failure from an empty list.
	 */
	public static PCEProblemListDTO[] getPCEProblemList(String icn, String status, String institutionNumber, String proxyUserName, UserDTO currentUser) throws AuditTrailException, DAOException {
		String func = "PceManager.getPCEProblemList";
		String trans_type = "PCE_PROBLEMS_LIST";
		int recordCount = 0;
		String success = "N";
		long startTime = System.currentTimeMillis();
		// Starts empty, but a null from the DAO replaces it and is then returned as null.
		PCEProblemListDTO[] problemList = new PCEProblemListDTO[0];
		log.debug("Calling " + func);
		// The audit record is attributed to this proxy user, not currentUser; only its last name
		// is set, from proxyUserName.
		UserDTO proxyUser = new UserDTO();
		proxyUser.getUserInfo().setLastName(proxyUserName);

		try
		{
			problemList = PceDAO.getPCEProblemList(icn, status, institutionNumber, proxyUserName, currentUser);
			// A null result counts as 0 records so the audit still gets a number.
			recordCount = (problemList == null) ? 0 : problemList.length;
			success = "Y";
			log.debug(func + " -> Got pce problemList, returning");
		}
		catch (UserException | FoundationsException | DAOException | ResourceException e)
		{
			// Only the four listed types are wrapped in DAOException; a runtime exception passes
			// through unwrapped and is still audited as a failure.
			log.error(func + "pce problemList query failed: " + e.getMessage(), e);
			throw new DAOException(func + " pce problemList query failed", e);
		}
		finally
		{
			try
			{
				// success and recordCount reflect the outcome of the query. A throw from here
				// replaces any exception from the query.
				AuditTrail.logTransaction(AuditTransaction.builder()
			                                        .withUserDTO(proxyUser)
			                                        .withDivision("")
			                                        .withStationNumber("")
			                                        .withClinicName("")
			                                        .withTransType(trans_type)
			                                        .withNumRecords(recordCount)
			                                        .withRuntime((System.currentTimeMillis() - startTime))
			                                        .withSuccessful(success)
			                                        .withPatient("")
			                                        .withText("")
			                                        .build());
			}
			catch (AuditTrailException e)
			{
				log.error(func + "Exception logging to audit trail: " + e);
				// The new AuditTrailException carries no cause, so the underlying audit error is
				// kept only in the log line above.
				throw new AuditTrailException(func + "Unable to log to audit trail.");
			}
		}

		return problemList;
	}//getPCEProblemList()

}// end PceManager.java
