/*
 * Looks up reference codes (service areas, valid codes and agency types) through ServiceAreaDAO,
 * ValidCodesDAO and AgencyDAO, creating a new DAO on each call. Each method times the call, wraps
 * any exception in CodeDAOException, and audits from a finally block through
 * BaseManager.auditTransaction. Failures are therefore audited with a false or "N" success flag
 * before the exception reaches the caller. The service-area and agency methods pass success as
 * "Y"/"N" strings, while the valid-code methods pass booleans, which selects the matching
 * auditTransaction overload.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.AgencyDAO;
import gov.va.med.br.dao.ServiceAreaDAO;
import gov.va.med.br.dao.ValidCodesDAO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.dto.ValidCodesDTO;
import gov.va.med.br.exception.CodeDAOException;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CodeManager extends BaseManager {

	/** Logger */
	private static final Logger log = LogManager.getLogger(CodeManager.class);


	/**
	 * Delegate method for maintaining Code Manager Interface.
	 *
	 * @param userDTO Logged in userDTO
	 * @return serviceAreas An array containing all of the service areas
	 * @throws CodeDAOException Exception retrieving service areas
	 */
	public static CodeDTO[] getAllServiceAreas(final UserDTO userDTO)
	throws CodeDAOException, AuditTrailException {
		String func = "CodeManager.getAllServiceAreas";
		String trans_type = "SERVICE_AREA_GET_ALL";

		CodeDTO[] serviceAreas = null;
		String success = "N";

		long startTime = System.currentTimeMillis();
		int recordsFound = 0;

		ServiceAreaDAO serviceAreaDAO = new ServiceAreaDAO();
		// getAll takes a long key argument, and this lookup passes 0 for it.
		long emptyLongParam = 0;

		try {
			// The catch takes any Exception, including a ClassCastException if the DAO result is
			// not a CodeDTO array.
			serviceAreas = (CodeDTO[]) serviceAreaDAO.getAll(emptyLongParam, userDTO);
			// recordsFound is the array length, so 12 service areas audit as 12 records; a null
			// result audits as 0 records but still counts as a success.
			if(serviceAreas != null)
				recordsFound = serviceAreas.length;
			success = "Y";
		} catch (Exception e) {
			log.error("Unable to find Service Areas", e);
			throw new CodeDAOException("Unable to retieve Service Areas.", e);
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}


		return serviceAreas;
	}

	/**
	 *
	 * @param key Unique key of the service area
	 * @param userDTO Current logged in user.
	 * @return CodeDTO Service area code
	 * @throws CodeDAOException In the event of an error accessing data.
	 */
	public static CodeDTO getServiceArea(long key, final UserDTO userDTO)
	throws CodeDAOException {
		// BaseManager does not place func in the audit record, so only trans_type tells this
		// lookup apart from getAllServiceAreas.
		String func = "CodeManager.getAllServiceAreas";
		String trans_type = "SERVICE_AREA_GET_BY_KEY";

		CodeDTO serviceArea = null;
		String success = "N";

		long startTime = System.currentTimeMillis();
		int recordsFound = 0;

		ServiceAreaDAO serviceAreaDAO = new ServiceAreaDAO();

		try {
			// A null result for an unknown key is returned to the caller and audited as a success
			// with 0 records rather than raising an exception.
			serviceArea = (CodeDTO)serviceAreaDAO.get(key, userDTO);
			if(serviceArea != null)
				recordsFound = 1;
			success = "Y";
		} catch (Exception e) {
			log.error("Unable to find the service area with key: {}", key, e);
			throw new CodeDAOException("Unable to retieve Service Areas.", e);
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "");
		}


		return serviceArea;
	}


	public static ValidCodesDTO getAllValidCodes(UserDTO userDTO) throws CodeDAOException {

		String func = "CodeManager.getAllValidCodes";
		String trans_type = "VALID_CODES_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();

		ValidCodesDTO validCodes = null;
		ValidCodesDAO validCodesDAO = new ValidCodesDAO();

		try {
			validCodes = validCodesDAO.getAll();
			// Both the DTO and its code array are checked, so a result with no code array counts
			// as 0 records instead of failing with a NullPointerException inside the try.
			if(validCodes != null && validCodes.getAllCodes() != null) {
				recordsFound = validCodes.getAllCodes().length;
			}
			success = true;
		} catch (Exception e) {
			log.error("Unable to get valid codes.", e);
			throw new CodeDAOException("Unable to get valid codes", e);
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, System.currentTimeMillis() - startTime, success, "", "");
		}
		return validCodes;
	}

	public static ValidCodesDTO getValidCodesByType(String type, UserDTO userDTO) throws CodeDAOException, AuditTrailException {

		String func = "CodeManager.getValidCodesByType";
		String trans_type = "VALID_CODES_GET_BY_TYPE";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();


		ValidCodesDTO validCodes = null;
		ValidCodesDAO validCodesDAO = new ValidCodesDAO();

		try {
			// The type string goes to the DAO unchanged, and recordsFound counts the codes
			// returned for that type.
			validCodes = validCodesDAO.getByType(type);
			if(validCodes != null && validCodes.getAllCodes() != null) {
				recordsFound = validCodes.getAllCodes().length;
			}
			success = true;
		} catch (Exception e) {
			log.error("Unable to get valid codes", e);
			throw new CodeDAOException("Unable to get valid codes", e);
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, System.currentTimeMillis() - startTime, success, "", "");
		}
		return validCodes;
	}

	public static CodeDTO getValidCodeById(String id, UserDTO userDTO) throws CodeDAOException {

		String func = "CodeManager.getValidCodeBydId";
		String trans_type = "VALID_CODES_GET_BY_ID";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();

		CodeDTO validCode = null;
		ValidCodesDAO validCodesDAO = new ValidCodesDAO();

		try {
			// recordsFound is 1 when a code is returned, otherwise 0.
			validCode = validCodesDAO.getValidCodeInfoById(id);
			if(validCode != null)
				recordsFound = 1;
			success = true;
		} catch (Exception e) {
			log.error("Unable to get valid code", e);
			throw new CodeDAOException("Unable to get valid code", e);
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound, System.currentTimeMillis() - startTime, success, "", "");
		}
		return validCode;
	}

	public static CodeDTO[] getAllAgencyTypes(final UserDTO userDTO)
            throws CodeDAOException {
        String func = "CodeManager.getAllAgencyTypes";
        String trans_type = "AGENCY_TYPES_ALL";

        CodeDTO[] agencies = null;
        String success = "N";

        long startTime = System.currentTimeMillis();
        int recordsFound = 0;

        AgencyDAO agencyDAO = new AgencyDAO();

        try {
            // The key argument -1 is also written to the error log below.
            agencies = (CodeDTO[]) agencyDAO.getAll(-1L, userDTO);
            // Unlike the service-area count, a non-null result is audited as 1 record whatever its
            // length.
            if (agencies != null)
                recordsFound = 1;
            success = "Y";
        } catch (Exception e) {
            log.error("Unable to find the agency types: {}", -1, e);
            throw new CodeDAOException("Unable to retieve agency types.", e);
        } finally {
            auditTransaction(func, userDTO, "", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime, success, "", "");
        }

        // Sorting runs after the finally block, so the audited runtime excludes it, and a failed
        // lookup never reaches this point.
        if (agencies != null) {
            // Arrays.asList is backed by agencies, so sorting the list reorders the returned array
            // in place by CodeDTO.compareTo.
            Collections.sort(Arrays.asList(agencies), new Comparator<CodeDTO>() {
                public int compare(CodeDTO dto1, CodeDTO dto2) {
                    return dto1.compareTo(dto2);
                }
            });
        }

        return agencies;
    }
}
