package gov.va.med.web.ssoi.core.manager;

import gov.va.med.web.ssoi.core.dao.InstitutionDAO;
import gov.va.med.web.ssoi.core.exception.SdsInstitutionDAOException;
import gov.va.med.web.ssoi.core.model.SdsInstitutionTO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Manages the retrieval of institution data
 *
 */
public class SdsInstitutionManager {

	private final static Logger log = LogManager.getLogger(SdsInstitutionManager.class);
	
	/**
	 * Returns the institution that has the provided key
	 * 
	 * @param key
	 * @return the institution found by the DAO
	 * @throws SdsInstitutionDAOException
	 */
	public static SdsInstitutionTO getInstitutionByKey(String key) throws SdsInstitutionDAOException {
		
		SdsInstitutionTO institution = null;
		
		try {
			
			institution = InstitutionDAO.getInstitutionByKey(key);
			
		} catch (Exception e) {
			
			log.error("Unable to find institution by key.", e);
			throw new SdsInstitutionDAOException("Unable to find institution by key.", e);
		}
		return institution;
	}
	
	
}
