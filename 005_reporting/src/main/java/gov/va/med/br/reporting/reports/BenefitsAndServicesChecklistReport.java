/*
 * Builds the checklist report by giving the base export pipeline a new
 * BenefitsAndServicesChecklistDataSource created from the stored criteria, together with its
 * compiled template path and output file name. It passes no parameters, so the base class's empty
 * map is used.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.BenefitsAndServicesChecklistDataSource;
import gov.va.med.br.reporting.model.ReportCriteria;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * The Benefits and Services Checklist Report.
 */
public class BenefitsAndServicesChecklistReport
        extends BaseReport
{

  ReportCriteria criteria = null;

  public BenefitsAndServicesChecklistReport(ReportCriteria criteria)
  {
    super();
    this.criteria = criteria;
  }

  @Override
  protected JRDataSource getInternalDataSource()
  {
    return new BenefitsAndServicesChecklistDataSource(criteria);
  }

  @Override
  protected String getJasperReportPath()
  {
    return "/gov/va/med/br/reporting/reports/BenefitsAndServicesChecklist.jasper";
  }

  @Override
  public String getOutputFileName()
  {
    return "Benefits_and_Services_Checklist";
  }

}
