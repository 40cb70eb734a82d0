/*
 * Serves ReferralScheduleMain objects to a Jasper report; ReportManager builds them from a
 * ReferralSearchCriteriaDTO during construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.ReferralScheduleMain;

public class ReferralScheduleDataSource extends BaseDataSource<ReferralScheduleMain> {

	public ReferralScheduleDataSource(ReferralSearchCriteriaDTO criteria) {
		super(ReportManager.getReferralSchedule(criteria));
	}
	
	/**
	 * Field values come from ReferralScheduleMain getters matched by field name.
	 */
	@Override
	protected Class<ReferralScheduleMain> getDataClass() {
		return ReferralScheduleMain.class;
	}

}
