/*
 * Fetches patient demographic updates for a list of ICNs at one institution through PsdDAO, for a
 * caller known only by name, and audits the query. The name is wrapped in a bare UserDTO that goes
 * both to the DAO and to the audit trail. A failed query is rethrown as PatientDAOException after
 * the audit entry is written in finally.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrail;
import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dao.PsdDAO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.PatientDAOException;
import gov.va.med.br.psd.psdInterface.transfer.PatientDemographicUpdateDTO;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Manager class for PSD data.
 */
public class PSDManager extends BaseManager{
    private static final Logger log = LogManager.getLogger(PSDManager.class);

    private static final String CLASS_NAME = "PSDManager";

    /**
     * Returns an empty list if the DAO is never reached successfully; otherwise returns the DAO's
     * result as is, which may be null.
     */
    public static List<PatientDemographicUpdateDTO> getDemographicUpdates(List<String> patientIcnList, long institutionKey, String proxyUserName) throws PatientDAOException {
        String func = CLASS_NAME+".getDemographicUpdates";

        String trans_type = "PSD_DEMOGRAPHIC_UPDATES";
        // Set from the number of updates returned, so a failed query is audited with 0 records.
        int recordCount = 0; 
        String success = "N";
        long startTime = System.currentTimeMillis();
        
        List<PatientDemographicUpdateDTO> demographicUpdates = Collections.emptyList();

        log.debug("Calling "+func);

        // The proxy user only carries the caller's name for auditing
        UserDTO proxyUser = new UserDTO();
        proxyUser.getUserInfo().setLastName(proxyUserName);
        
        try {
            // The same proxy user is handed to the DAO and later to the audit log.
            demographicUpdates = PsdDAO.getDemographicUpdates(patientIcnList, institutionKey, proxyUser);
            // A null result counts as 0 records instead of throwing before success is set to Y.
            recordCount = demographicUpdates == null ? 0 : demographicUpdates.size();
            success = "Y";

            log.debug(func + " -> Got demographic updates, returning");

        }catch(DAORetrievalException e) {
            log.error(func + "Demographic update query failed: "+e.getMessage(), e);
            // Callers see one patient-level exception type, with the retrieval failure kept as its
            // cause.
            throw new PatientDAOException("Unable to get demographic updates", e);
        } finally {
            // Written whether or not the query succeeded, with recordCount still 0 and success N
            // on failure.
            AuditTrail.tryLogTransaction(
                    proxyUser, "", "", "", trans_type, recordCount,
                System.currentTimeMillis() - startTime, success, 
                "", "");
        }

        return demographicUpdates;
    }

}
