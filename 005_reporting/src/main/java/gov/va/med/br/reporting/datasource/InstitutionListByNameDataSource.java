/*
 * Serves Institution rows from ReportManager.getInstitutionListByName to a Jasper report; it takes
 * no criteria and loads at construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.Institution;

public class InstitutionListByNameDataSource extends BaseDataSource<Institution> {

  public InstitutionListByNameDataSource() {
    super(ReportManager.getInstitutionListByName());
  }

  /**
   * Fields map to Institution getters.
   */
  @Override
  protected Class<Institution> getDataClass() {
    return Institution.class;
  }

}
