/*
 * Serves Role rows from ReportManager.getRoleByDescription to a Jasper report, with no criteria,
 * loaded at construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.Role;

public class RoleByDescriptionDataSource extends BaseDataSource<Role> {

	public RoleByDescriptionDataSource() {
		super(ReportManager.getRoleByDescription());
	}

	/**
	 * Fields map to Role getters.
	 */
	@Override
	protected Class<Role> getDataClass() {
		return Role.class;
	}

}
