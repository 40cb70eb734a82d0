/*
 * Serves EyeExamHistory rows to a Jasper report; the list is fetched by criteria from
 * ReportManager when the data source is built.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.EyeExamHistory;
import gov.va.med.br.reporting.model.ReportCriteria;

public class EyeExamHistoryDataSource extends BaseDataSource<EyeExamHistory> {

	public EyeExamHistoryDataSource(ReportCriteria criteria) {
		super(ReportManager.getEyeExamHistory(criteria));
	}
	
	/**
	 * Field names in the report resolve to EyeExamHistory getters.
	 */
	@Override
	protected Class<EyeExamHistory> getDataClass() {
		return EyeExamHistory.class;
	}

}
