/*
 * Request-scoped bean that gives the report base class one InstitutionListByNameReport instance,
 * created with the bean and handed out through getReport.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.reporting.reports.InstitutionListByNameReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * The backing bean for the institution list by name report.
 */
@ManagedBean(name="institutionListByNameReportBacking", eager=true)
@RequestScoped
public class InstitutionListByNameReportBacking extends ReportBaseBacking<InstitutionListByNameReport> {

	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = -9194353852904877150L;

	/**
	 * Built once per bean; because the bean is request scoped, each request starts with a fresh
	 * report object.
	 */
	InstitutionListByNameReport report = new InstitutionListByNameReport();
	
	/**
	 * Returns the same instance on every call, so settings applied to the report during a request
	 * are kept.
	 */
	@Override
	protected InstitutionListByNameReport getReport() {
		return this.report;
	}

}
