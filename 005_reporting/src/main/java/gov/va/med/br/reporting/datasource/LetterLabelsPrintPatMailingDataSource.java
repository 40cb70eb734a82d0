/*
 * Serves LabelContainer objects to a Jasper report. They are built by ReportManager from a
 * LetterLabelsPrintPatMailingDTO, not ReportCriteria, and are fetched in the constructor.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.dto.LetterLabelsPrintPatMailingDTO;
import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.LabelContainer;

public class LetterLabelsPrintPatMailingDataSource extends BaseDataSource<LabelContainer> {

	public LetterLabelsPrintPatMailingDataSource(LetterLabelsPrintPatMailingDTO criteria) {
		super(ReportManager.getLetterLabelsPrintPatientMailingData(criteria));
	}
	
	
	/**
	 * Field values come from LabelContainer getters.
	 */
	@Override
	protected Class<LabelContainer> getDataClass() {
		return LabelContainer.class;
	}

}
