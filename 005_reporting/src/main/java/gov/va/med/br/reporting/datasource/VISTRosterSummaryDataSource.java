/*
 * Serves VISTRosterSummary rows to a Jasper report; this source calls
 * ReportManager.getVISTRosterSummaryByInstitution, although its name carries no qualifier.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.VISTRosterSummary;

public class VISTRosterSummaryDataSource extends BaseDataSource<VISTRosterSummary> {

	public VISTRosterSummaryDataSource(VISTRosterSummaryCriteriaDTO criteria) {
		super(ReportManager.getVISTRosterSummaryByInstitution(criteria));
	}
	
	/**
	 * Fields resolve to VISTRosterSummary getters.
	 */
	@Override
	protected Class<VISTRosterSummary> getDataClass() {
		return VISTRosterSummary.class;
	}

}
