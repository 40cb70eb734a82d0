/*
 * Serves StaffMember rows from ReportManager.getStaffMemberByLastName to a Jasper report, loaded
 * without criteria at construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.StaffMember;

public class StaffListByLastNameDataSource extends BaseDataSource<StaffMember> {

	public StaffListByLastNameDataSource() {
		super(ReportManager.getStaffMemberByLastName());
	}

	/**
	 * Fields map to StaffMember getters.
	 */
	@Override
	protected Class<StaffMember> getDataClass() {
		return StaffMember.class;
	}

}
