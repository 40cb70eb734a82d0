/*
 * Request-scoped bean that supplies a RoleByDescriptionReport to the shared report base class,
 * which gets it through getReport.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.reporting.reports.RoleByDescriptionReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Backing bean for Role List by Description Report view
 */
@ManagedBean(name = "roleListByDescriptionReportBacking", eager = true)
@RequestScoped
public class RoleListByDescriptionReportBacking extends ReportBaseBacking<RoleByDescriptionReport> {

	private static final long serialVersionUID = -7136310274167460746L;

	/** Instance of the report */
	RoleByDescriptionReport report = new RoleByDescriptionReport();

	/**
	 * A new bean, and so a new report object, is built for each request, so no report state
	 * carries over between requests.
	 */
	@Override
	protected RoleByDescriptionReport getReport() {
		return report;
	}
}
