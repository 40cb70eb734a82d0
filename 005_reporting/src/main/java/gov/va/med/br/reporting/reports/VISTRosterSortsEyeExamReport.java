package gov.va.med.br.reporting.reports;

import gov.va.med.br.dto.VISTRosterSortsReportCriteriaDTO;
import gov.va.med.br.reporting.datasource.VISTRosterSortsDataSource;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * This class models a VIST Roster Sorts Report
 */

public class VISTRosterSortsEyeExamReport extends BaseReport {


	// Members...
	VISTRosterSortsReportCriteriaDTO criteria;

	String baseReportName = "BR_VIST_Roster_Sorts_";

	// Constructor...
	public VISTRosterSortsEyeExamReport(
			VISTRosterSortsReportCriteriaDTO sortsReportCriteria) {
		super();
		this.criteria = sortsReportCriteria;
	}

	// Public Protected and Private methods...
	protected JRDataSource getInternalDataSource() {
		return new VISTRosterSortsDataSource(criteria);
	}

	/**
	 * The report type picks the compiled layout. For example, type EyeExam gives
	 * .../VISTRosterSortsEyeExamReport.jasper, so every type needs a matching file.
	 */
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/VISTRosterSorts"
				+ criteria.getReportType() + "Report.jasper";
	}

	/**
	 * The same type is the suffix of the output name, e.g. BR_VIST_Roster_Sorts_EyeExam.
	 */
	public String getOutputFileName() {
		return baseReportName + criteria.getReportType();
	}

	public Map<String, Object> getReportParameters() {

		// These keys must match parameter names declared in the layout of every report type.
		Map<String, Object> params = new HashMap<String, Object>();

		// The following params are used to help build the report and header
		params.put("deceased", new Boolean(criteria.isIncludeDeceased()));
		params.put("accessible", new Boolean(criteria.isAccessible()));

		return params;
	}

}
