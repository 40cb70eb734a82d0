/*
 * Serves PatientLetter objects to a Jasper report; ReportManager builds the list from a
 * PatientLetterDTO when the constructor runs.
 */
package gov.va.med.br.reporting.datasource;

import gov.va.med.br.dto.PatientLetterDTO;
import gov.va.med.br.reporting.ReportManager;
import gov.va.med.br.reporting.model.PatientLetter;

public class PatientLettersDataSource extends BaseDataSource<PatientLetter> {

  public PatientLettersDataSource(PatientLetterDTO criteria) {
    super(ReportManager.getPatientLetters(criteria));
  }

  /**
   * Report fields must match PatientLetter getter names.
   */
  @Override
  protected Class<PatientLetter> getDataClass() {
    return PatientLetter.class;
  }
}
