/*
 * Request-scoped bean that supplies a RoleMenuItemAssignmentReport to the shared report base
 * class, which reaches it only through getReport.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.reporting.reports.RoleMenuItemAssignmentReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Backing Bean for RoleMenuItemAssignmentReport.xhtml view
 *
 */
@ManagedBean(name = "roleMenuItemAssignmentReportBacking", eager = true)
@RequestScoped
public class RoleMenuItemAssignmentReportBacking extends ReportBaseBacking<RoleMenuItemAssignmentReport> {

	private static final long serialVersionUID = -7761045203644041291L;

	/** Report object for this report */
	RoleMenuItemAssignmentReport report = new RoleMenuItemAssignmentReport();

	/**
	 * The report field is created with the bean, so each request gets its own report object and no
	 * report state is shared across requests.
	 */
	@Override
	protected RoleMenuItemAssignmentReport getReport() {
		return report;
	}
}
