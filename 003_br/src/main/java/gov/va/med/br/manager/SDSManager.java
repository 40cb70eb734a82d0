package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.StandardDataServiceDAO;
import gov.va.med.br.dto.StateDTO;
import gov.va.med.br.dto.UserDTO;

/**
 * Standard data (states of a country) through StandardDataServiceDAO. Every call is audited.
 */
public class SDSManager extends BaseManager {

	/**
	 * The states of the country with this alpha-3 code.
	 */
	public static StateDTO[] getStatesByCountryCode(UserDTO userDTO, String countryCode) throws AuditTrailException {
		String func = "SDSManager.getStatesByCountryCode";
		String trans_type = "SDS_STATES_GET";
		int recordsFound = 0;
		boolean success = false;
		long startTime = System.currentTimeMillis();
		StateDTO[] states = null;

		try {
			states = StandardDataServiceDAO.getStatesByCountryCode(countryCode);
			if (states != null)
				recordsFound = states.length;
			success = true;
		} finally {
			auditTransaction(func, userDTO, "", "", "", trans_type, recordsFound,
					System.currentTimeMillis() - startTime, success, "", "Country: " + countryCode);
		}
		return states;
	}
}
