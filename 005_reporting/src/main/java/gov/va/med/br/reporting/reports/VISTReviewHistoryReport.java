/*
 * Supplies the three pieces a BaseReport subclass provides for the VIST review history report: a
 * VISTReviewHistoryDataSource built from the stored criteria, the classpath location of the
 * compiled VISTReviewHistory Jasper template, and a fixed output file name.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.VISTReviewHistoryDataSource;
import gov.va.med.br.reporting.model.ReportCriteria;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * This class models the report used to review the VIST roster history.
 */
public class VISTReviewHistoryReport extends BaseReport {

	ReportCriteria criteria = null; 
	
	public VISTReviewHistoryReport(ReportCriteria vistReportCriteria) {
		super();
		this.criteria = vistReportCriteria;
	}
	
	protected JRDataSource getInternalDataSource() {
		// A fresh data source is built from the stored criteria on every call, so nothing is
		// cached between runs.
		return new VISTReviewHistoryDataSource(criteria);
	}

	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/VISTReviewHistory.jasper";
	}

	public String getOutputFileName() {
		return "VIST_Review_History";
	}
	
}
