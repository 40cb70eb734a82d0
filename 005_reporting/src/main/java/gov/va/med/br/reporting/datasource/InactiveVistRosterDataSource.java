/*
 * Serves Patient rows from ReportManager.getInactiveVistRosterPatients to a Jasper report, loaded
 * once by the constructor for the given criteria.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.Patient;
import gov.va.med.br.reporting.model.ReportCriteria;

public class InactiveVistRosterDataSource extends BaseDataSource<Patient> {

	public InactiveVistRosterDataSource(ReportCriteria criteria) {
		super(ReportManager.getInactiveVistRosterPatients(criteria));
	}
	
	
	/**
	 * Shares the Patient model with other roster sources.
	 */
	@Override
	protected Class<Patient> getDataClass() {
		return Patient.class;
	}

}
