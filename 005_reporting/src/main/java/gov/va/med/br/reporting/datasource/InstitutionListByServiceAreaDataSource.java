/*
 * Serves Institution rows from ReportManager.getInstitutionListByServiceArea to a Jasper report,
 * with no criteria, fetched when constructed.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.Institution;

public class InstitutionListByServiceAreaDataSource extends BaseDataSource<Institution> {

  public InstitutionListByServiceAreaDataSource() {
    super(ReportManager.getInstitutionListByServiceArea());
  }

  /**
   * Fields map to Institution getters by name.
   */
  @Override
  protected Class<Institution> getDataClass() {
    return Institution.class;
  }

}
