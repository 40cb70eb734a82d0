/*
 * Serves ReferralHistory rows to a Jasper report; ReportManager is queried with the criteria
 * inside the constructor, so building the source runs the fetch.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.ReferralHistory;
import gov.va.med.br.reporting.model.ReportCriteria;

public class ReferralHistoryDataSource extends BaseDataSource<ReferralHistory> {

	public ReferralHistoryDataSource(ReportCriteria criteria) {
		super(ReportManager.getReferralHistory(criteria));
	}
	
	/**
	 * Fields map to ReferralHistory getters.
	 */
	@Override
	protected Class<ReferralHistory> getDataClass() {
		return ReferralHistory.class;
	}

}
