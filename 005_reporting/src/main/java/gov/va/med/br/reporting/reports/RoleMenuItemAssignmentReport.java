package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.RoleMenuItemAssignmentDataSource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The menu items of each role, by role description. Takes no criteria and no report parameters.
 */
public class RoleMenuItemAssignmentReport extends BaseReport {

	public RoleMenuItemAssignmentReport() {
		super();
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new RoleMenuItemAssignmentDataSource();
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/RoleMenuItemAssignment.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "BRRoleMenuItemAssignment";
	}

}
