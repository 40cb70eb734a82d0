package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.StaffListByInstitutionDataSource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The staff of each BR institution, by institution, then by name. Takes no criteria and no report parameters.
 */
public class StaffListByInstitutionReport extends BaseReport {

	public StaffListByInstitutionReport() {
		super();
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new StaffListByInstitutionDataSource();
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/StaffListByInstitution.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "BRStaffListByInstitution";
	}

}
