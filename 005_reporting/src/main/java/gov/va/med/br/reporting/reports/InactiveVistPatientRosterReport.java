/*
 * Feeds the base export pipeline with a new InactiveVistRosterDataSource over the stored criteria,
 * the compiled template path and the output file name. It also passes fill parameters from the
 * same criteria: the start and end range, whether deceased patients are included, and the
 * accessible flag.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.InactiveVistRosterDataSource;
import gov.va.med.br.reporting.model.ReportCriteria;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class InactiveVistPatientRosterReport 
extends BaseReport
{
  private ReportCriteria criteria = null;
  
  public InactiveVistPatientRosterReport(ReportCriteria crit)
  {
    criteria = crit;
  }
  
  @Override
  protected JRDataSource getInternalDataSource()
  {
    return new InactiveVistRosterDataSource(criteria);
  }

  @Override
  protected String getJasperReportPath()
  { 
    return "/gov/va/med/br/reporting/reports/InactiveVistPatientRosterReport.jasper";
  }

  @Override
  public String getOutputFileName()
  { 
    return "Inactive_VIST_Patient_Roster_Report";
  }

  @Override
  public Map<String, Object> getReportParameters()
  {
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("start", criteria.getStart());
    parameters.put("end", criteria.getEnd());
    // The deceased and accessible flags are passed as Boolean objects under keys that must match
    // the template's parameter names; a null criteria makes this method throw a
    // NullPointerException.
    parameters.put("deceased", new Boolean(criteria.getIncludeDeceasedPatients()));
    parameters.put("accessible", new Boolean(criteria.getAccessible()));
    return parameters;
  }
}
