/*
 * Lists institutions by name through the base export pipeline; it needs no criteria, and its data
 * source is built with no arguments.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.InstitutionListByNameDataSource;

import net.sf.jasperreports.engine.JRDataSource;

public class InstitutionListByNameReport
extends BaseReport
{
  
public InstitutionListByNameReport()
  {
  super();
  }
  
  /**
   * Static, so the same data source can be had without a report instance; a new one is returned on
   * each call, so each export starts at the first record.
   */
  static public JRDataSource getDataSource()
  {
    return new InstitutionListByNameDataSource();
  }
  
  @Override
  protected JRDataSource getInternalDataSource()
  {
    return InstitutionListByNameReport.getDataSource();
  }
  
  @Override
  protected String getJasperReportPath()
  { 
    return "/gov/va/med/br/reporting/reports/InstitutionListByName.jasper";
  }
  
  @Override
  public String getOutputFileName()
  {
    return "BRInstitutionList";
  }
 
}
