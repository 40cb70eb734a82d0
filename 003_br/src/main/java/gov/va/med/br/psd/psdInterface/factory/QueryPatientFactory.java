package gov.va.med.br.psd.psdInterface.factory;

import gov.va.med.br.psd.psdInterface.common.QueryPatientService;
import gov.va.med.br.psd.psdInterface.impl.QueryPatientVistaImpl;

/**
 * Eager singleton; the private constructor forces callers to go through getInstance.
 */
public class QueryPatientFactory {
	private static final QueryPatientFactory instance = new QueryPatientFactory();

	private QueryPatientFactory() {
		// no instantiation
	}

	public static QueryPatientFactory getInstance() {
		return instance;
	}

	/**
	 * Creates a QueryPatientService instance for a station.
	 * 
	 * @param stationNumber -
	 *            the station number; currently not used
	 * @return QueryPatientService
	 */
	public QueryPatientService getQueryPatienForStation(Long stationNumber) {
		// Every call returns a new QueryPatientVistaImpl, whatever station number is passed,
		// including null.
		QueryPatientService qPat = null;

		// regardless of station number passed, there is only one query
		// patient strategy
		qPat = new QueryPatientVistaImpl();
		return qPat;
	}
}
