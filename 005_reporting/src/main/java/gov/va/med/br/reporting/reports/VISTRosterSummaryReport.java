/*
 * Builds the VIST roster summary report on BaseReport: the constructor stores the criteria, each
 * data source request wraps them in a new VISTRosterSummaryDataSource, and the template path and
 * output file name are constant.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.reporting.datasource.VISTRosterSummaryDataSource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * This class models a VIST Patient Summary Report
 */
public class VISTRosterSummaryReport extends BaseReport {
	
	VISTRosterSummaryCriteriaDTO criteria = null; 
	
	public VISTRosterSummaryReport(VISTRosterSummaryCriteriaDTO criteria) {
		super();
		this.criteria = criteria;
	}
	
	protected JRDataSource getInternalDataSource() {
		return new VISTRosterSummaryDataSource(criteria);
	}

	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/VISTRosterSummary.jasper";
	}

	public String getOutputFileName() {
		return "VISTRosterSummaryReport";
	}
	
}
