/*
 * Serves ReferralDetail rows to a Jasper report; the list is fetched by criteria from
 * ReportManager once, at construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.ReferralDetail;
import gov.va.med.br.reporting.model.ReportCriteria;

public class ReferralDetailDataSource extends BaseDataSource<ReferralDetail> {

	public ReferralDetailDataSource(ReportCriteria criteria) {
		super(ReportManager.getReferralDetail(criteria));
	}
	
	/**
	 * Each field is read through the matching ReferralDetail getter.
	 */
	@Override
	protected Class<ReferralDetail> getDataClass() {
		return ReferralDetail.class;
	}

}
