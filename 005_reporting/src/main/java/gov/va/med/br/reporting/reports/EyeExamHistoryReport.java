/*
 * Gives the base export pipeline a new EyeExamHistoryDataSource over the stored criteria, its
 * compiled template path and its output file name, with no extra parameters.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.EyeExamHistoryDataSource;
import gov.va.med.br.reporting.model.ReportCriteria;

import net.sf.jasperreports.engine.JRDataSource;

public class EyeExamHistoryReport
extends BaseReport
{
  ReportCriteria criteria = null;
  
  public EyeExamHistoryReport(ReportCriteria crit)
  {
    super();
    criteria = crit;
  }
  @Override
  protected JRDataSource getInternalDataSource()
  { 
    // A new source on each call lets each export read the records from the start.
    return new EyeExamHistoryDataSource(criteria);
  }

  @Override
  protected String getJasperReportPath()
  { 
    return "/gov/va/med/br/reporting/reports/EyeExamHistory.jasper";
  }

  @Override
  public String getOutputFileName()
  { 
    return "Eye_Exam(Elegibility)_History";
  }
  
  
}
