/*
 * Serves Patient rows from ReportManager.getVistRosterPatients to a Jasper report, fetched by
 * criteria in the constructor.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.Patient;
import gov.va.med.br.reporting.model.ReportCriteria;

public class VISTRosterListDataSource extends BaseDataSource<Patient> {

	public VISTRosterListDataSource(ReportCriteria criteria) {
		super(ReportManager.getVistRosterPatients(criteria));
	}
	
	
	/**
	 * Fields resolve to Patient getters by name.
	 */
	@Override
	protected Class<Patient> getDataClass() {
		return Patient.class;
	}

}
