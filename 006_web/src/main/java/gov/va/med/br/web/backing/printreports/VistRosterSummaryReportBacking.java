/*
 * Builds the roster summary report from the criteria DTO that VISTRosterSummaryBacking's submit
 * action places in the flash under "vistRosterSummaryCriteria". The report is exposed to the base
 * class through getReport.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.reporting.reports.VISTRosterSummaryReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * A backing bean for the report page
 */
@ManagedBean(name="vistRosterSummaryReportBacking", eager = true)
@RequestScoped
public class VistRosterSummaryReportBacking extends ReportBaseBacking {

	private static final long serialVersionUID = -1375996293473333154L;

	VISTRosterSummaryReport report = null;
	VISTRosterSummaryCriteriaDTO criteria = null;

	/**
	 * The bean is request scoped, so this constructor runs, and the report is rebuilt from the
	 * flash, on every request.
	 */
	public VistRosterSummaryReportBacking() {
		super();

        // Unlike the other report beans, this one does not clear the flash after reading it.
        criteria = (VISTRosterSummaryCriteriaDTO) this.getFlash().get("vistRosterSummaryCriteria");

    	report = new VISTRosterSummaryReport(criteria);
    }
    
    @Override
    protected VISTRosterSummaryReport getReport() {
        return report;
    }
    
}
