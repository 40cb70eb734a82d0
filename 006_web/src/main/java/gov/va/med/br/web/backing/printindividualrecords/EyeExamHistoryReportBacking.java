/*
 * View-scoped bean that builds the eye exam history report from a ReportCriteria handed over in
 * the flash under the key "criteria".
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.EyeExamHistoryReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "eyeExamHistoryReportBacking", eager = true)
@ViewScoped
public class EyeExamHistoryReportBacking extends ReportBaseBacking<EyeExamHistoryReport> {

	private static final long serialVersionUID = 2699470902989893276L;

	EyeExamHistoryReport report = null;

	ReportCriteria criteria = null;

	public EyeExamHistoryReportBacking() {
		super();
		// A previous request must put the criteria in the flash; if the key is absent, the cast
		// yields null and the report is built with null criteria.
		criteria = (ReportCriteria) getFlash().get("criteria");
		// Clearing drops every flash entry, not just the criteria.
		getFlash().clear();
		report = new EyeExamHistoryReport(criteria);
	}

	@Override
	protected EyeExamHistoryReport getReport() {
		return report;
	}

}
