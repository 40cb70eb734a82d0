/*
 * View-scoped bean that builds the VIST annual review history report from a ReportCriteria passed
 * in the flash under the key "criteria".
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.VISTReviewHistoryReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "vistAnnualReviewHistoryReportBacking", eager = true)
@ViewScoped
public class VistAnnualReviewHistoryReportBacking extends
		ReportBaseBacking<VISTReviewHistoryReport> {

	private static final long serialVersionUID = 2699470902989893276L;

	VISTReviewHistoryReport report = null;

	ReportCriteria criteria = null;

	public VistAnnualReviewHistoryReportBacking() {
		super();
		// The criteria must be in the flash when this view is built; if the key is absent, the
		// report receives null criteria.
		criteria = (ReportCriteria) getFlash().get("criteria");
		// Clearing discards all flash entries, not only the criteria just read.
		getFlash().clear();
		report = new VISTReviewHistoryReport(criteria);
	}

	@Override
	protected VISTReviewHistoryReport getReport() {
		return report;
	}

}
