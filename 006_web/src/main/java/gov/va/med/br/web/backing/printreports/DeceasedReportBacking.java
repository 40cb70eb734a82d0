/*
 * Builds the view-scoped deceased-patients report. The constructor pulls the ReportCriteria left
 * in the flash under "criteria", clears the flash, and wraps the criteria in a
 * DeceasedPatientsReport that getReport returns to ReportBaseBacking.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.DeceasedPatientsReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "deceasedReportBacking", eager = true)
@ViewScoped
public class DeceasedReportBacking 
     extends ReportBaseBacking<DeceasedPatientsReport>
{

    private static final long serialVersionUID = 7727164272599751590L;

    DeceasedPatientsReport report = null;
    
    ReportCriteria criteria = null;

    public DeceasedReportBacking() 
    {
        super();
        criteria = (ReportCriteria)getFlash().get("criteria");
        getFlash().clear();
        // If the flash had no "criteria" entry, the report is built with null.
        report = new DeceasedPatientsReport(criteria);
    }

    /* (non-Javadoc)
     * @see gov.va.med.br.web.backing.ReportBaseBacking#getReport()
     */
    @Override
    protected DeceasedPatientsReport getReport()
    {
        return this.report;
    }

}
