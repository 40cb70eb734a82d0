package gov.va.med.br.reporting.reports;

import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.reporting.datasource.ReferralRosterListByFromInstitutionDataSource;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The referrals that match the roster criteria, grouped by the institution they come from. The same
 * criteria feed both the data source and the report parameters.
 */
public class ReferralRosterListByFromInstitutionReport extends BaseReport {

	private ReferralSearchCriteriaDTO criteria = null;

	public ReferralRosterListByFromInstitutionReport(ReferralSearchCriteriaDTO crit) {
		super();
		criteria = crit;
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new ReferralRosterListByFromInstitutionDataSource(criteria);
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/ReferralRosterListByFromInstitution.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "Referral_Roster_List_By_From_Institution";
	}

	/**
	 * Keys must match parameter names declared in the compiled report. The report bean may pass no
	 * criteria (neither the flash nor the session held any), and then no parameter is set.
	 */
	@Override
	public Map<String, Object> getReportParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		if (criteria != null) {
			parameters.put("start", criteria.getFromDate());
			parameters.put("end", criteria.getToDate());
			parameters.put("accessible", Boolean.valueOf(criteria.isAccessible()));
		}
		return parameters;
	}

}
