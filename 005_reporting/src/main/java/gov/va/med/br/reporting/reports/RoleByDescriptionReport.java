/*
 * Supplies the role list report: a new RoleByDescriptionDataSource on each call, the classpath
 * path of the compiled template and the base name of the exported file, which is BRRoleList rather
 * than the class name.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.RoleByDescriptionDataSource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The roles sorted by description. Takes no criteria and no report parameters.
 */
public class RoleByDescriptionReport extends BaseReport {

	public RoleByDescriptionReport() {
		super();
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new RoleByDescriptionDataSource();
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/RoleByDescription.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "BRRoleList";
	}

}
