/*
 * Serves VistRosterModel rows to a Jasper report; the list comes from
 * ReportManager.getAdditionsToVistRoster and is fetched once, when the constructor runs.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.model.VistRosterModel;

public class AdditionToVistRosterDataSource extends BaseDataSource<VistRosterModel> {

	public AdditionToVistRosterDataSource(ReportCriteria criteria) {
		super(ReportManager.getAdditionsToVistRoster(criteria));
	}
	
	/**
	 * Each report field name must match a getter on VistRosterModel.
	 */
	@Override
	protected Class<VistRosterModel> getDataClass() {
		return VistRosterModel.class;
	}

}
