/*
 * Serves VISTRosterSorts objects to a Jasper report; ReportManager builds them from a
 * VISTRosterSortsReportCriteriaDTO when the source is created.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.dto.VISTRosterSortsReportCriteriaDTO;
import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.VISTRosterSorts;

public class VISTRosterSortsDataSource extends BaseDataSource<VISTRosterSorts> {
	public VISTRosterSortsDataSource(VISTRosterSortsReportCriteriaDTO criteria) {
		super(ReportManager.getVISTRosterSorts(criteria));
	}
	
	/**
	 * Each report field is read via the VISTRosterSorts getter with the same name.
	 */
	@Override
	protected Class<VISTRosterSorts> getDataClass() {
		return VISTRosterSorts.class;
	}
}
