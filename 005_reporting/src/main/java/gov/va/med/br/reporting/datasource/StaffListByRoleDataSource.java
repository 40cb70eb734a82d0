/*
 * Serves StaffMember rows from ReportManager.getStaffMemberByRole to a Jasper report, loaded
 * without criteria at construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.StaffMember;

public class StaffListByRoleDataSource extends BaseDataSource<StaffMember> {

	public StaffListByRoleDataSource() {
		super(ReportManager.getStaffMemberByRole());
	}

	/**
	 * Fields map to StaffMember getters.
	 */
	@Override
	protected Class<StaffMember> getDataClass() {
		return StaffMember.class;
	}

}
