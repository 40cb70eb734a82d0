/*
 * Serves ReferralRosterByFromInstitution rows to a Jasper report. They are fetched from
 * ReportManager with a ReferralSearchCriteriaDTO when the source is constructed, and the engine
 * then iterates them in list order.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.ReferralRosterByFromInstitution;

public class ReferralRosterListByFromInstitutionDataSource extends BaseDataSource<ReferralRosterByFromInstitution> {

  public ReferralRosterListByFromInstitutionDataSource(ReferralSearchCriteriaDTO criteria) {
    super(ReportManager.getReferralRosterListByFromInstitution(criteria));
  }

  /**
   * Report field names resolve to getters on this model.
   */
  @Override
  protected Class<ReferralRosterByFromInstitution> getDataClass() {
    return ReferralRosterByFromInstitution.class;
  }
  
}
