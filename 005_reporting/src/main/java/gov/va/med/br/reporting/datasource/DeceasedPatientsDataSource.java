/*
 * Serves Patient rows from ReportManager.getDeceasedPatients to a Jasper report, with the query
 * run inside the constructor.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.Patient;
import gov.va.med.br.reporting.model.ReportCriteria;

public class DeceasedPatientsDataSource extends BaseDataSource<Patient> {

	public DeceasedPatientsDataSource(ReportCriteria criteria) {
		super(ReportManager.getDeceasedPatients(criteria));
	}
	
	
	/**
	 * Patient getters supply every report field value.
	 */
	@Override
	protected Class<Patient> getDataClass() {
		return Patient.class;
	}

}
