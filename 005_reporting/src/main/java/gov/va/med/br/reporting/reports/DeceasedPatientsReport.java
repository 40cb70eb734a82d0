/*
 * Feeds the base export pipeline with a data source built from the stored criteria, plus the
 * compiled template path and the output file name. It also passes start, end and accessible
 * parameters taken from the same criteria when the template is filled.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.DeceasedPatientsDataSource;
import gov.va.med.br.reporting.model.ReportCriteria;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class DeceasedPatientsReport 
extends BaseReport
{
  private ReportCriteria criteria = null;
  
  public DeceasedPatientsReport(ReportCriteria crit)
  {
    criteria = crit;
  }
  
  @Override
  protected JRDataSource getInternalDataSource()
  {
    return new DeceasedPatientsDataSource(criteria);
  }

  @Override
  protected String getJasperReportPath()
  {
    return "/gov/va/med/br/reporting/reports/DeceasedPatientsReport.jasper";
  }

  @Override
  public String getOutputFileName()
  {
    return "Deceased_Patients_Report";
  }

  @Override
  public Map<String, Object> getReportParameters()
  {
    Map<String, Object> parameters = new HashMap<String, Object>();
    // The keys must match the parameter names declared in the template; with a null criteria this
    // line throws a NullPointerException, so a filled export needs a non-null criteria.
    parameters.put("start", criteria.getStart());
    parameters.put("end", criteria.getEnd());
    parameters.put("accessible", new Boolean(criteria.getAccessible()));
    return parameters;
  }
  
  
}
