package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.ReferralHistoryDataSource;
import gov.va.med.br.reporting.model.ReportCriteria;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The referrals of one patient in the date range. Only the data source uses the criteria. Report parameters stay the inherited empty map.
 */
public class ReferralHistoryReport extends BaseReport {

	private ReportCriteria criteria = null;

	public ReferralHistoryReport(ReportCriteria crit) {
		super();
		criteria = crit;
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new ReferralHistoryDataSource(criteria);
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/ReferralHistory.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "Referral_History";
	}

}
