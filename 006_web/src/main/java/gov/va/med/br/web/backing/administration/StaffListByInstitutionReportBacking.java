/*
 * Request-scoped bean that supplies a StaffListByInstitutionReport to the shared report base
 * class, which reaches it through getReport.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.reporting.reports.StaffListByInstitutionReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Backing bean for Staff List By Institution Report view
 */
@ManagedBean(name = "staffListByInstitutionReportBacking", eager = true)
@RequestScoped
public class StaffListByInstitutionReportBacking extends ReportBaseBacking<StaffListByInstitutionReport>  {

	private static final long serialVersionUID = -1375996293473333154L;

	/** Instance of the report */
	StaffListByInstitutionReport report = new StaffListByInstitutionReport();

	/**
	 * Each request builds a new bean and its own report object, so report state never carries over
	 * from an earlier request.
	 */
	@Override
	protected StaffListByInstitutionReport getReport() {
		return report;
	}

}
