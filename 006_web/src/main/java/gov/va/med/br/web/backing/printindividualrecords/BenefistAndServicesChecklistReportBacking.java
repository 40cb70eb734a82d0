/*
 * View-scoped backing bean that builds the benefits and services checklist report once, at
 * construction, for the patient held in patient state.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.BenefitsAndServicesChecklistReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "benefitsAndServicesChecklistReportBacking", eager = true)
@ViewScoped
public class BenefistAndServicesChecklistReportBacking extends
		ReportBaseBacking<BenefitsAndServicesChecklistReport> {

	private static final long serialVersionUID = 2699470902989893276L;

	BenefitsAndServicesChecklistReport report = null;

	ReportCriteria criteria = null;

	public BenefistAndServicesChecklistReportBacking() {
		super();
		// The criteria carry only the patient: no start date, end date or user is set here.
		criteria = new ReportCriteria();
		criteria.setPatient(this.getPatientState().getPatient());
		report = new BenefitsAndServicesChecklistReport(criteria);
	}

	@Override
	protected BenefitsAndServicesChecklistReport getReport() {
		return report;
	}

}
