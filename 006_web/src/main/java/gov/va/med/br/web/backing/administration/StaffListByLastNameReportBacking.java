package gov.va.med.br.web.backing.administration;

import gov.va.med.br.reporting.reports.StaffListByLastNameReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Staff List by Last Name report backing bean
 *
 */
@ManagedBean(name = "staffListByLastNameReportBacking", eager = true)
@RequestScoped
public class StaffListByLastNameReportBacking extends ReportBaseBacking<StaffListByLastNameReport> {

	/**
	 * serialVersionUID of type long
	 */
	private static final long serialVersionUID = -8021678689533922285L;

	/** Instance of the report */
	StaffListByLastNameReport report = new StaffListByLastNameReport();

	@Override
	protected StaffListByLastNameReport getReport() {
		// Request scoped, so a fresh report is created per request. The same instance is returned
		// within that request.
		return report;
	}

}
