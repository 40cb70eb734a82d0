/*
 * Serves MenuItem rows from ReportManager.getMenuItems to a Jasper report, taking no criteria and
 * loading at construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.MenuItem;

public class MenuItemListDataSource extends BaseDataSource<MenuItem> {

	public MenuItemListDataSource() {
		super(ReportManager.getMenuItems());
	}
	
	/**
	 * Fields map to MenuItem getters.
	 */
	@Override
	protected Class<MenuItem> getDataClass() {
		return MenuItem.class;
	}

}
