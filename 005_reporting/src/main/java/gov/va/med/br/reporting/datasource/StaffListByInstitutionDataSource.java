/*
 * Serves StaffMember rows from ReportManager.getStaffMemberByInstitution to a Jasper report,
 * loaded without criteria at construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.StaffMember;

public class StaffListByInstitutionDataSource extends BaseDataSource<StaffMember> {

	public StaffListByInstitutionDataSource() {
		super(ReportManager.getStaffMemberByInstitution());
	}

	/**
	 * Fields map to StaffMember getters.
	 */
	@Override
	protected Class<StaffMember> getDataClass() {
		return StaffMember.class;
	}

}
