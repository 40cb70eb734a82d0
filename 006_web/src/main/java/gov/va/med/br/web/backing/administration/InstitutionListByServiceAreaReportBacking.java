/*
 * Request-scoped bean that supplies the report base class with one
 * InstitutionListByServiceAreaReport instance, created with the bean and returned by getReport.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.reporting.reports.InstitutionListByServiceAreaReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * The backing bean for the institution list by service area report.
 */
@ManagedBean(name="institutionListByServiceAreaReportBacking", eager=true)
@RequestScoped
public class InstitutionListByServiceAreaReportBacking extends ReportBaseBacking<InstitutionListByServiceAreaReport> {

	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 893268548748483243L;

	/**
	 * Built once per bean instance; with request scope, every request works on a new report object
	 * and nothing carries over.
	 */
	InstitutionListByServiceAreaReport report = new InstitutionListByServiceAreaReport();
	
	/**
	 * Returns the same instance each time, so report state set during one request is seen by later
	 * calls in that request.
	 */
	@Override
	protected InstitutionListByServiceAreaReport getReport() {
		return this.report;
	}
	
	

}
