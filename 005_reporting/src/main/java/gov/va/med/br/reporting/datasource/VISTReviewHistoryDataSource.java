/*
 * Serves VISTReviewHistory rows to a Jasper report; the list is fetched from ReportManager for the
 * criteria once, when constructed.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.model.VISTReviewHistory;

public class VISTReviewHistoryDataSource extends BaseDataSource<VISTReviewHistory> {

	public VISTReviewHistoryDataSource(ReportCriteria criteria) {
		super(ReportManager.getVISTReviewHistory(criteria));
	}
	
	/**
	 * Report field names must match VISTReviewHistory getters.
	 */
	@Override
	protected Class<VISTReviewHistory> getDataClass() {
		return VISTReviewHistory.class;
	}

}
