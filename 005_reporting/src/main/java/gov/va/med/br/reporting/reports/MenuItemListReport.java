package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.MenuItemListDataSource;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The menu items sorted by description. Takes no criteria and no report parameters.
 */
public class MenuItemListReport extends BaseReport {

	public MenuItemListReport() {
		super();
	}

	@Override
	protected JRDataSource getInternalDataSource() {
		return new MenuItemListDataSource();
	}

	@Override
	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/MenuItemList.jasper";
	}

	@Override
	public String getOutputFileName() {
		return "BRMenuItemList";
	}

}
