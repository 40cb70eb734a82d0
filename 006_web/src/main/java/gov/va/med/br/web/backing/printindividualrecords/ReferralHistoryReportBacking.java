/*
 * View-scoped bean that builds the referral history report from a ReportCriteria passed in the
 * flash under the key "criteria".
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.ReferralHistoryReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "referralHistoryReportBacking", eager = true)
@ViewScoped
public class ReferralHistoryReportBacking extends
		ReportBaseBacking<ReferralHistoryReport> {

	private static final long serialVersionUID = 2699470902989893276L;

	ReferralHistoryReport report = null;

	ReportCriteria criteria = null;

	public ReferralHistoryReportBacking() {
		super();
		// A previous request must put the criteria in the flash; when the key is absent, the
		// report is constructed with null criteria.
		criteria = (ReportCriteria) getFlash().get("criteria");
		// Clearing removes every flash entry, so nothing left in the flash carries over to a later
		// request.
		getFlash().clear();
		report = new ReferralHistoryReport(criteria);
	}

	@Override
	protected ReferralHistoryReport getReport() {
		return report;
	}

}
