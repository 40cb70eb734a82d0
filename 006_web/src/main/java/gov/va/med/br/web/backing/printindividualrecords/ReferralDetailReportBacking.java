/*
 * View-scoped bean that builds the referral detail report for the patient in patient state and for
 * the referral number given in the request.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.ReferralDetailReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "referralDetailReportBacking", eager = true)
@ViewScoped
public class ReferralDetailReportBacking extends
		ReportBaseBacking<ReferralDetailReport> {

	private static final long serialVersionUID = 2699470902989893276L;

	ReferralDetailReport report = null;

	ReportCriteria criteria = null;

	public ReferralDetailReportBacking() {
		super();
		PatientDTO p = this.getPatientState().getPatient();
		// Copies the primary eye diagnosis description from patient state onto the patient, as the
		// criteria form bean does, so the report shows it.
		p.getDiagnoses().getPrimaryEyeDiagnosis()
				.setDescription(
						this.getPatientState().getPrimaryEyeDiagnosisDesc());
		String srn = getRequest().getParameter("refNum");
		// The refNum request parameter must hold a decimal long; for example, refNum=42 gives
		// referral number 42. If it is missing or not numeric, Long.parseLong throws
		// NumberFormatException and the bean is not built.
		long lrn = Long.parseLong(srn);
		criteria = new ReportCriteria();
		criteria.setPatient(p);
		criteria.setReferralNumber(lrn);
		report = new ReferralDetailReport(criteria);
	}

	@Override
	protected ReferralDetailReport getReport() {
		return report;
	}

}
