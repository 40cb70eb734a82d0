/*
 * View-scoped bean that builds the patient record report at construction from the patient in
 * patient state and the current user.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.PatientRecordReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "patientRecordReportBacking", eager = true)
@ViewScoped
public class PatientRecordReportBacking extends
		ReportBaseBacking<PatientRecordReport> {

	private static final long serialVersionUID = 4858447165220025195L;

	PatientRecordReport report = null;

	ReportCriteria criteria = null;

	public PatientRecordReportBacking() {
		super();
		criteria = new ReportCriteria();
		criteria.setPatient(getPatientState().getPatient());
		// Unlike the other report beans in this package, these criteria also name the current
		// user.
		criteria.setUser(this.getCurrentUser());
		report = new PatientRecordReport(criteria);
	}

	@Override
	public PatientRecordReport getReport() {
		return report;
	}

	/**
	 * Replaces the constructor-built report.
	 */
	public void setReport(PatientRecordReport  report) {
		this.report = report;
	}
}
