/*
 * Serves VISTRosterSummary rows from ReportManager.getVISTRosterSummaryByVISN to a Jasper report,
 * fetched from the summary criteria at construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.VISTRosterSummary;

public class VISTRosterSummaryByVISNDataSource extends BaseDataSource<VISTRosterSummary> {

	public VISTRosterSummaryByVISNDataSource(VISTRosterSummaryCriteriaDTO criteria) {
		super(ReportManager.getVISTRosterSummaryByVISN(criteria));
	}
	
	/**
	 * Uses the same model as the by-institution summary source, so both reports share field names.
	 */
	@Override
	protected Class<VISTRosterSummary> getDataClass() {
		return VISTRosterSummary.class;
	}

}
