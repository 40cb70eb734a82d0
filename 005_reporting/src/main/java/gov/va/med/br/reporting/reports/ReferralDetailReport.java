package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.ReferralDetailDataSource;
import gov.va.med.br.reporting.model.ReportCriteria;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * One referral of the patient, with its status history. Only the data source uses the criteria. Report parameters stay the inherited empty map.
 */
public class ReferralDetailReport extends BaseReport {

	private ReportCriteria criteria = null;

	public ReferralDetailReport(ReportCriteria crit) {
		super();
		criteria = crit;
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new ReferralDetailDataSource(criteria);
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/ReferralDetail.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "Referral_Detail";
	}

}
