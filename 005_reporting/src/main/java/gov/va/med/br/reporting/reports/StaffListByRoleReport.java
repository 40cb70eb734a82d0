package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.StaffListByRoleDataSource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The staff holding each role, by role description, then by name. Takes no criteria and no report parameters.
 */
public class StaffListByRoleReport extends BaseReport {

	public StaffListByRoleReport() {
		super();
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new StaffListByRoleDataSource();
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/StaffListByRole.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "BRStaffListByRole";
	}

}
