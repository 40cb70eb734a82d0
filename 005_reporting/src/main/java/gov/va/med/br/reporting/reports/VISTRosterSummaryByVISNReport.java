/*
 * Builds the VIST roster summary-by-VISN report on BaseReport from a VISTRosterSummaryCriteriaDTO:
 * the criteria go to a new VISTRosterSummaryByVISNDataSource, while the template path and output
 * file name are fixed strings.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.reporting.datasource.VISTRosterSummaryByVISNDataSource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * This class models a VIST Patient Summary by VISN Report
 */
public class VISTRosterSummaryByVISNReport extends BaseReport {
	
	VISTRosterSummaryCriteriaDTO criteria = null; 
	
	public VISTRosterSummaryByVISNReport(VISTRosterSummaryCriteriaDTO criteria) {
		super();
		this.criteria = criteria;
	}
	
	protected JRDataSource getInternalDataSource() {
		// Nothing is cached; each call wraps the same criteria object in a new data source.
		return new VISTRosterSummaryByVISNDataSource(criteria);
	}

	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/VISTRosterSummaryByVISN.jasper";
	}

	public String getOutputFileName() {
		return "VISTRosterSummaryByVISNReport";
	}
	
}
