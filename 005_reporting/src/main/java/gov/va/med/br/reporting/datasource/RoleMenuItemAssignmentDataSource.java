/*
 * Serves MenuItem rows from ReportManager.getRoleMenuItemAssignment to a Jasper report, loaded
 * without criteria at construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.MenuItem;

public class RoleMenuItemAssignmentDataSource extends BaseDataSource<MenuItem> {

	public RoleMenuItemAssignmentDataSource() {
		super(ReportManager.getRoleMenuItemAssignment());
	}

	/**
	 * Reuses the MenuItem model and its getters.
	 */
	@Override
	protected Class<MenuItem> getDataClass() {
		return MenuItem.class;
	}

}
