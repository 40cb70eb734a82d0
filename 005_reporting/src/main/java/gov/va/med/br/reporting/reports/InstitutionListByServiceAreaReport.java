package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.InstitutionListByServiceAreaDataSource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The BR institutions sorted by service area, then by name. Takes no criteria and no report parameters.
 */
public class InstitutionListByServiceAreaReport extends BaseReport {

	public InstitutionListByServiceAreaReport() {
		super();
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new InstitutionListByServiceAreaDataSource();
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/InstitutionListByServiceArea.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "BRInstitutionListByServiceArea";
	}

}
