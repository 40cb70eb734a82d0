/*
 * Wraps institution lookups and saves in the DAO layer with logging and auditing. Each public
 * method except getKaajeeHtmlOptions follows one shape: note the start time, make a single
 * BRInstitutionDAO or InstitutionDAO call, count the records found, and in a finally block pass
 * the function name, user, transaction type, count, elapsed milliseconds and a Y/N success flag to
 * the inherited audit call. Any exception from the DAO is logged and rethrown as an
 * InstitutionDAOException, while the audit still runs with success "N" and a count of zero.
 * getKaajeeHtmlOptions instead parses HTML option tags into value/text pairs with a regex.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.bo.HtmlOption;
import gov.va.med.br.dao.BRInstitutionDAO;
import gov.va.med.br.dao.InstitutionDAO;
import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.InstitutionDAOException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/*
 * Class for logic around Site(institution) manager
 * 
 */
public class InstitutionManager extends BaseManager {

    private static final Logger log = LogManager.getLogger(InstitutionManager.class);

    /**
     * Group 1 captures everything between "value=" and the first following ">", and group 2 the
     * text up to the next "</OPTION>". [\s\S] matches any character including line breaks, and the
     * lazy quantifiers stop each match at the nearest closing delimiter, so several options on one
     * line give separate matches. Matching is case-sensitive, so lowercase option tags are not
     * found.
     */
    private static final String OPTION_PATTERN = "<OPTION value=([\\s\\S]*?)>([\\s\\S]*?)</OPTION>";
    /*
     * Parse the value/text pairs out of the KAAJEE HTML options
     */
    public static List<HtmlOption> getKaajeeHtmlOptions(String optionString) {
        List<HtmlOption> institutions = new ArrayList<HtmlOption>();

        // The pattern is compiled anew on each call; nothing is cached on the class.
        Pattern tagPattern = Pattern.compile(OPTION_PATTERN);
        Matcher matcher = tagPattern.matcher(optionString);

        // Each find() resumes after the previous match, so options come back in document order.
        // For example, <OPTION value=500>Site A</OPTION><OPTION value=501>Site B</OPTION> gives
        // two entries, (500, Site A) and (501, Site B); any quotes around the value stay part of
        // group 1. Input with no matching tags returns an empty list, never null.
        while (matcher.find()) {
            HtmlOption option = new HtmlOption(matcher.group(1), matcher.group(2));
            institutions.add(option);
        }

        return institutions;
    }

    /**
     * 
     * Return the 'other' BR institutions.
     * 
     * @param userDTO
     * @param activeInstitutionsOnly
     * @return
     * @throws InstitutionDAOException
     */

    public static BRInstitutionDTO[] getOtherBRInstitutions(UserDTO userDTO, boolean activeInstitutionsOnly)
            throws InstitutionDAOException, AuditTrailException {
        String func = "InstitutionManager.getOtherBRInstitutions";
        String trans_type = "GET_OTHER_BR_INSTITUTIONS";
        // recordsFound and success start at failure values so the audit in finally reports 0 and
        // "N" if the DAO call throws.
        int recordsFound = 0;
        BRInstitutionDTO[] institutions = null;
        String success = "N";
        // Taken before the try so the elapsed time covers failed calls as well as successful ones.
        long startTime = System.currentTimeMillis();
        try {
            institutions = BRInstitutionDAO.getOtherBRInstitutions(activeInstitutionsOnly);
            // A null array from the DAO is returned as is and audited as zero records, with
            // success still "Y".
            if (institutions != null)
                recordsFound = institutions.length;
            success = "Y";
        } catch (Exception e) {
            log.error("Unable to find Other BR institutions", e);
            throw new InstitutionDAOException("Unable to find Other BR institutions.", e);
        } finally {
            // Runs on success and failure alike; on failure it runs before the wrapped exception
            // leaves the method.
            auditTransaction(func, userDTO, "ALL", "", "", trans_type, recordsFound, System
                    .currentTimeMillis()
                    - startTime, success, "", "");
        }

        return institutions;

    }

    /**
     * 
     * Return all BR institutions
     * 
     * @param userDTO
     * @param activeInstitutionsOnly
     * @return
     * @throws InstitutionDAOException
     */

    public static BRInstitutionDTO[] getAllBRInstitutions(UserDTO userDTO, boolean activeInstitutionsOnly)
            throws InstitutionDAOException, AuditTrailException {
        String func = "InstitutionManager.getBRInstitutions";
        String trans_type = "GET_BR_INSTITUTIONS";
        int recordsFound = 0;
        BRInstitutionDTO[] institutions = null;
        String success = "N";
        long startTime = System.currentTimeMillis();
        try {
            // Same flow as getOtherBRInstitutions; only the DAO call and the audit names differ.
            institutions = BRInstitutionDAO.getAllBRInstitutions(activeInstitutionsOnly);
            if (institutions != null)
                recordsFound = institutions.length;
            success = "Y";
        } catch (Exception e) {
            log.error("Unable to find BR institutions.", e);
            throw new InstitutionDAOException("Unable to find BR institutions.", e);
        } finally {
            auditTransaction(func, userDTO, "ALL", "", "", trans_type, recordsFound, System
                    .currentTimeMillis()
                    - startTime, success, "", "");
        }

        return institutions;

    }

    /**
     * 
     * Get all distinct BR institutions
     * 
     * @param userDTO
     * @param activeInstitutionsOnly
     * @return
     * @throws InstitutionDAOException
     */
    public static InstitutionDTO[] getAllBRDistinctInstitutions(UserDTO userDTO, boolean activeInstitutionsOnly)
            throws InstitutionDAOException, AuditTrailException {

        String func = "InstitutionManager.getAllBRDistinctInstitutions";
        String trans_type = "GET_BR_DISTINCT_INSTITUTIONS";
        int recordsFound = 0;
        InstitutionDTO[] institutions = null;
        String success = "N";
        long startTime = System.currentTimeMillis();

        try {
            // Returns InstitutionDTO elements rather than BRInstitutionDTO, matching what this DAO
            // method declares.
            institutions = BRInstitutionDAO.getAllBRDistinctInstitutions(activeInstitutionsOnly);
            if (institutions != null)
                recordsFound = institutions.length;

            success = "Y";
        } catch (Exception e) {
            log.error("Unable to find BR institutions.", e);
            throw new InstitutionDAOException("Unable to find BR institutions.", e);
        } finally {
            auditTransaction(func, userDTO, "ALL", "", "", trans_type, recordsFound, System
                    .currentTimeMillis()
                    - startTime, success, "", "");
        }
        return institutions;

    }
    
    /**
     * Looks up one BR institution by key; unlike the list methods, the user is also passed to the
     * DAO. recordsFound is 1 when a row comes back and 0 when the DAO returns null, which the
     * caller receives as null rather than as an exception. The audit uses the same func and
     * trans_type strings as getBRInstitutions.
     */
    public static BRInstitutionDTO getBRInstitution(UserDTO userDTO, Long key)
    throws InstitutionDAOException, AuditTrailException {
    	String func = "InstitutionManager.getBRInstitutions";
    	String trans_type = "GET_BR_INSTITUTIONS";
    	int recordsFound = 0;
    	BRInstitutionDTO institution = null;
    	String success = "N";
    	long startTime = System.currentTimeMillis();
    	try {
    		institution = BRInstitutionDAO.getBRInstitution(key, userDTO);
    		if (institution != null)
    			recordsFound = 1;
    		success = "Y";
    	} catch (Exception e) {
    		log.error("Unable to find BR institutions.", e);
    		throw new InstitutionDAOException("Unable to find BR institutions.", e);
    	} finally {
    		auditTransaction(func, userDTO, "ALL", "", "", trans_type, recordsFound, System
    				.currentTimeMillis()
    				- startTime, success, "", "");
    	}
    	return institution;
    }

    /**
     * Get BR Institutions.
     * 
     * @param userDTO
     * @param activeInstitutionsOnly
     * @return
     * @throws InstitutionDAOException
     */
    public static BRInstitutionDTO[] getBRInstitutions(UserDTO userDTO, boolean activeInstitutionsOnly)
            throws InstitutionDAOException, AuditTrailException {

        String func = "InstitutionManager.getBRInstitutions";
        String trans_type = "GET_BR_INSTITUTIONS";
        int recordsFound = 0;
        BRInstitutionDTO[] institutions = null;
        String success = "N";
        long startTime = System.currentTimeMillis();

        try {

            // Differs from getAllBRInstitutions only in which DAO method is called; both take the
            // same active-only flag.
            institutions = BRInstitutionDAO.getBRInstitutions(activeInstitutionsOnly);
            if (institutions != null)
                recordsFound = institutions.length;
            success = "Y";
        } catch (Exception e) {
            log.error("Unable to find BR institutions.", e);
            throw new InstitutionDAOException("Unable to find BR institutions.", e);
        } finally {
            auditTransaction(func, userDTO, "ALL", "", "", trans_type, recordsFound, System
                    .currentTimeMillis()
                    - startTime, success, "", "");
        }
        return institutions;

    }

    /**
     * Unlike the other methods here, this one does not declare AuditTrailException and audits
     * through tryAuditTransaction instead of auditTransaction.
     */
    public static InstitutionDTO[] getAllInstitutions(UserDTO userDTO)
            throws InstitutionDAOException {

        String func = "InstitutionManager.getAllInstitutions";
        String trans_type = "GET_INSTITUTIONS";
        int recordsFound = 0;
        InstitutionDTO[] institutions = null;
        String success = "N";
        long startTime = System.currentTimeMillis();
        try {
            institutions = InstitutionDAO.getAllInstitutions();
            if (institutions != null)
                recordsFound = institutions.length;
            success = "Y";
        } catch (Exception e) {
            log.error("Unable to find institutions.", e);
            throw new InstitutionDAOException("Unable to find institutions.", e);
        } finally {
            tryAuditTransaction(func, userDTO, "ALL", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return institutions;
    }

    public static InstitutionDTO getInstitutionByKey(UserDTO userDTO, String key)
            throws InstitutionDAOException, AuditTrailException {
        String func = "InstitutionManager.getInstitutionByKey";
        String trans_type = "GET_INSTITUTION_BY_KEY";
        int recordsFound = 0;
        InstitutionDTO institution = null;
        String success = "N";
        long startTime = System.currentTimeMillis();
        try {
            // The key is passed through as a String; a missing row gives null and an audited count
            // of 0.
            institution = InstitutionDAO.getInstitutionByKey(key);
            if (institution != null)
                recordsFound = 1;
            success = "Y";
        } catch (Exception e) {
            log.error("Unable to find institution by key.", e);
            throw new InstitutionDAOException(
                    "Unable to find institution by key.", e);
        } finally {
            auditTransaction(func, userDTO, "ALL", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return institution;
    }

    public static InstitutionDTO getInstitutionByStationNumber(
            UserDTO userDTO, String stationNumber)
            throws InstitutionDAOException, AuditTrailException {
        String func = "InstitutionManager.getInstitutionByStationNumber";
        String trans_type = "GET_INSTITUTION_BY_STATION_NUMBER";
        int recordsFound = 0;
        InstitutionDTO institution = null;
        String success = "N";
        long startTime = System.currentTimeMillis();
        try {
            institution = InstitutionDAO
                    .getInstitutionByStationNumber(stationNumber);
            if (institution != null)
                recordsFound = 1;
            success = "Y";
        } catch (Exception e) {
            // The station number is logged as a parameter so a failure can be traced to its input;
            // the thrown message does not include it.
            log.error("Unable to find institution by station number: {}.", stationNumber, e);
            throw new InstitutionDAOException(
                    "Unable to find institution by station number.", e);
        } finally {
            auditTransaction(func, userDTO, "ALL", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return institution;
    }

    public static InstitutionDTO[] getAllVARegionalOffices(UserDTO userDTO)
            throws InstitutionDAOException, AuditTrailException {
        String func = "InstitutionManager.getAllVARegionalOffices";
        String trans_type = "GET_REGIONAL_OFFICES";
        int recordsFound = 0;
        InstitutionDTO[] institutions = null;
        String success = "N";
        long startTime = System.currentTimeMillis();
        try {
        	institutions = InstitutionDAO.getAllVARegionalOffices();
            if (institutions != null)
                recordsFound = institutions.length;
            success = "Y";
        } catch (Exception e) {
        	log.error("Unable to get regional offices", e);
            throw new InstitutionDAOException("Unable to get regional ofices",
                    e);
        } finally {
            auditTransaction(func, userDTO, "ALL", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return institutions;
    }

    public static InstitutionDTO[] getAllVISNS(UserDTO userDTO)
            throws InstitutionDAOException, AuditTrailException {
        String func = "InstitutionManager.getAllVISNS";
        String trans_type = "GET_VISNS";
        int recordsFound = 0;
        InstitutionDTO[] institutions = null;
        String success = "N";
        long startTime = System.currentTimeMillis();
        try {
        	// No filter is applied here; the full DAO result is returned and counted.
        	institutions = InstitutionDAO.getAllVISNS();
            if (institutions != null)
                recordsFound = institutions.length;
            success = "Y";
        } catch (Exception e) {
        	log.error("Unable to get all VISNs", e);
            throw new InstitutionDAOException("Unable to get all VISNs", e);
        } finally {
            auditTransaction(func, userDTO, "ALL", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return institutions;
    }

    public static InstitutionDTO[] getInstitutionsForVISNS(UserDTO userDTO,
            String[] visnKeys) throws InstitutionDAOException, AuditTrailException {
        String func = "InstitutionManager.getInstitutionsForVISNS";
        String trans_type = "GET_INSTITUTIONS_FOR_VISNS";
        int recordsFound = 0;
        InstitutionDTO[] institutions = null;
        String success = "N";
        long startTime = System.currentTimeMillis();
        try {
            // The visnKeys array goes to the DAO unchanged; null or empty input is not checked in
            // this method.
            institutions = InstitutionDAO.getInstitutionsForVISNS(visnKeys);
            if (institutions != null)
                recordsFound = institutions.length;
            success = "Y";
        } catch (Exception e) {
            log.error("Unable to get institutions for VISNs", e);
            throw new InstitutionDAOException(
                    "Unable to get institutions for VISNs", e);
        } finally {
            auditTransaction(func, userDTO, "ALL", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return institutions;
    }

    /**
     * Returns the key produced by BRInstitutionDAO.save. A key of 0 is counted as no record saved,
     * so if the DAO returns 0 without throwing, the audit shows 0 records yet success "Y".
     */
    public static long saveBrInstitution(BRInstitutionDTO brInstitution,
            UserDTO userDTO) throws InstitutionDAOException,
            AuditTrailException {

        String func = "InstitutionManager.getBRInstitution";
        String trans_type = "SAVE_BR_INSTITUTION";
        int recordsFound = 0;
        String success = "N";
        long startTime = System.currentTimeMillis();
        long brInstitutionKey = 0L;
        try {
            brInstitutionKey = BRInstitutionDAO
                    .save(brInstitution, userDTO);
            if (brInstitutionKey != 0)
                recordsFound = 1;
            success = "Y";
        } catch (Exception e) {
            log.error("Unable to save BRInstitution", e);
            throw new InstitutionDAOException("Unable to save BRInstitution", e);
        } finally {
            auditTransaction(func, userDTO, "ALL", "", "", trans_type,
                    recordsFound, System.currentTimeMillis() - startTime,
                    success, "", "");
        }
        return brInstitutionKey;
    }

	/**
	 * Returns the DAO's map directly from inside the try; the finally audit still runs before the
	 * value reaches the caller.
	 */
	public static Map<String, Collection> getApplicationData(UserDTO userDTO) throws AuditTrailException, InstitutionDAOException {
		
		String func = "InstitutionManager.getApplicationData";
		String trans_type = "GET_ALLMAP_BR_INSTITUTION";
		String success = "N";
		int recordsFound = 0;
		long startTime = System.currentTimeMillis();
		try {
			Map<String, Collection> m = BRInstitutionDAO.getBRInstitutionMap();
			// The count is the size of the collection under the "ALL" key. If the map has no such
			// key, get returns null and size() throws a NullPointerException, which is caught
			// below and rethrown as an InstitutionDAOException, so callers rely on "ALL" being
			// present.
			recordsFound = m.get("ALL").size();
			success = "Y";
			return m;
		} catch (Exception e) {
			log.error("Unable to save BRInstitution", e);
			throw new InstitutionDAOException("Unable to save BRInstitution", e);
		} finally {
			auditTransaction(func, userDTO, "ALL", "", "", trans_type, recordsFound, System.currentTimeMillis() - startTime,
			    success, "", "");
		}
	}

}
