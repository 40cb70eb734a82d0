package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.StaffListByLastNameDataSource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * All staff, by last name, then first name. Takes no criteria and no report parameters.
 */
public class StaffListByLastNameReport extends BaseReport {

	public StaffListByLastNameReport() {
		super();
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new StaffListByLastNameDataSource();
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/StaffListByLastName.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "BRStaffListByLastName";
	}

}
