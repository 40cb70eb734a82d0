/*
 * Supplies the view-scoped report page with its report. The constructor reads the ReportCriteria
 * that a criteria page placed in the JSF flash under "criteria", clears the flash, and builds an
 * AdditionsToVistRosterReport from it; getReport returns that report to ReportBaseBacking.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.AdditionsToVistRosterReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "additionsToVistRosterReportBacking", eager = true)
@ViewScoped
public class AdditionsToVistRosterReportBacking
    extends ReportBaseBacking<AdditionsToVistRosterReport>
{

    private static final long serialVersionUID = 8932284669836535390L;

    AdditionsToVistRosterReport report = null;
    
    ReportCriteria criteria = null;
    
    public AdditionsToVistRosterReportBacking() 
    {
        super();
        criteria = (ReportCriteria)getFlash().get("criteria");
        // Clearing right after the read keeps this criteria from reaching a later page. The report
        // still gets null if no entry existed.
        getFlash().clear();
        report = new AdditionsToVistRosterReport(criteria);
    }

    /* (non-Javadoc)
     * @see gov.va.med.br.web.backing.ReportBaseBacking#getReport()
     */
    @Override
    protected AdditionsToVistRosterReport getReport()
    {
    	return this.report;
    }

}
