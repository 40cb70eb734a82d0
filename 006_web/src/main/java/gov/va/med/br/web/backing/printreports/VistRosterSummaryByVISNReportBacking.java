/*
 * Builds the roster summary by VISN report from the criteria DTO that the VISN criteria page's
 * submit action puts in the flash. It hands that report to the base class through getReport.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.reporting.reports.VISTRosterSummaryByVISNReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/**
 * A backing bean for the report page
 */
@ManagedBean(name="vistRosterSummaryByVISNReportBacking", eager = true)
@ViewScoped
public class VistRosterSummaryByVISNReportBacking extends ReportBaseBacking<VISTRosterSummaryByVISNReport> {

	private static final long serialVersionUID = 4194121341496896871L;

	VISTRosterSummaryByVISNReport report = null;
	VISTRosterSummaryCriteriaDTO criteria = null;

	public VistRosterSummaryByVISNReportBacking() {
		super();

        // This key must match the one btnSubmitClick in
        // VistRosterSummaryByVISNReportCriteriaBacking puts into the flash. Clearing the flash
        // right after drops the criteria once it has been read.
        criteria = (VISTRosterSummaryCriteriaDTO) this.getFlash().get("vistRosterSummaryByVISNCriteria");
        this.getFlash().clear();

    	report = new VISTRosterSummaryByVISNReport(criteria);
    }
    
    @Override
    protected VISTRosterSummaryByVISNReport getReport() {
        return report;
    }

}
