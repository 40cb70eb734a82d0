package gov.va.med.br.web.backing.administration;

import gov.va.med.br.reporting.reports.StaffListByRoleReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/** Backing bean for staff list by role report view */
@ManagedBean(name = "staffListByRoleReportBacking", eager = true)
@RequestScoped
public class StaffListByRoleReportBacking extends ReportBaseBacking<StaffListByRoleReport> {

	private static final long serialVersionUID = 8951909588680823267L;

	/** Instance of the report */
	StaffListByRoleReport report = new StaffListByRoleReport();

	@Override
	protected StaffListByRoleReport getReport() {
		// Request scope gives each request its own report. This returns that request's instance.
		return report;
	}

}
