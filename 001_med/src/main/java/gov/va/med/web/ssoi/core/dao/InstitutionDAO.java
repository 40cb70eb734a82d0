/*
 * Turns an institution key string into an SdsInstitutionTO. A static initializer asks the
 * institution factory for every institution once, at class load. Each lookup then asks the factory
 * again for just the one key and wraps the result.
 */
package gov.va.med.web.ssoi.core.dao;

import gov.va.med.term.access.Institution;
import gov.va.med.web.ssoi.core.exception.SdsInstitutionDAOException;
import gov.va.med.web.ssoi.core.model.SdsInstitutionTO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * InstitutionDAO handles retrieval of institutions from the 
 * TERM module's institution factory.
 *
 */
public class InstitutionDAO {
	
	/** Logger */
    private static final Logger log = LogManager.getLogger(InstitutionDAO.class);    
    
    // institutions obtained from the factory at class initialization
    private static Institution[] sdsInstitutions = null;

    static {
        // populate list of SDS institutions for future key lookup
        try {
            Institution.Factory f = Institution.factory;
            sdsInstitutions = f.obtain();
        } catch (Exception e) {
            // A factory failure is only logged, so class loading still succeeds and the array
            // stays null.
            log.error(e);
        }
    }

    public static SdsInstitutionTO getInstitutionByKey(String key) throws SdsInstitutionDAOException {
        Institution currentInstitution = null;
        if (log.isDebugEnabled()) {
	        // The null check keeps this from throwing when the load at class initialization
	        // failed; it reports zero instead.
	        log.debug("sdsInstitutions count = {}", sdsInstitutions == null ? 0 : sdsInstitutions.length);
	        log.debug("attempting to obtain intitution with key = {}", key);
        }
        // A null key never reaches the factory; the caller gets an empty transfer object instead
        // of an exception.
        if (key == null){
            log.warn("institution key was null, returning default institution.");
            return new SdsInstitutionTO();
        }
        try {
            currentInstitution = Institution.factory.obtainFromKeyString(key);
        } catch (Exception e) {
            log.error(e);
            // The factory's exception is kept as the cause so callers can still inspect it.
            throw new SdsInstitutionDAOException("attempt to obtain an institutions with provided key failed", e);
        }
        SdsInstitutionTO institution = new SdsInstitutionTO(currentInstitution);
        return institution;
    }
}
