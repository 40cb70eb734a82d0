/*
 * Serves BenefitsAndServicesChecklist objects to a Jasper report. The constructor loads the whole
 * list from ReportManager for the given criteria before the engine first calls next.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.BenefitsAndServicesChecklist;
import gov.va.med.br.reporting.model.ReportCriteria;

public class BenefitsAndServicesChecklistDataSource extends BaseDataSource<BenefitsAndServicesChecklist> {

	public BenefitsAndServicesChecklistDataSource(ReportCriteria criteria) {
		super(ReportManager.getBenefitsAndServicesChecklist(criteria));
	}
	
	/**
	 * Report fields are read through getters on this class, so field names must match them.
	 */
	@Override
	protected Class<BenefitsAndServicesChecklist> getDataClass() {
		return BenefitsAndServicesChecklist.class;
	}

	
}
