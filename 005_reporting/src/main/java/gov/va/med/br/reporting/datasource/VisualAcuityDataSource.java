/*
 * Serves Institution rows to a Jasper report; ReportManager.getVisualAcuity builds them from the
 * given InstitutionDTO list during construction.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.Institution;

import java.util.List;

public class VisualAcuityDataSource extends BaseDataSource<Institution> {

  public VisualAcuityDataSource(List<InstitutionDTO> insts) {
    super(ReportManager.getVisualAcuity(insts));
  }

  /**
   * Field names resolve to getters on Institution, not on the DTO.
   */
  @Override
  protected Class<Institution> getDataClass() {
    return Institution.class;
  }
}
