/*
 * Backs the view-scoped inactive-patient roster report. The constructor takes the ReportCriteria a
 * criteria page stored in the flash under "criteria", empties the flash, and creates the
 * InactiveVistPatientRosterReport that getReport hands to ReportBaseBacking.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.InactiveVistPatientRosterReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "inactiveVistPatientRosterReportBacking", eager = true)
@ViewScoped
public class InactiveVistPatientRosterReportBacking 
     extends ReportBaseBacking<InactiveVistPatientRosterReport>
{

    private static final long serialVersionUID = 7524073403994040962L;

    InactiveVistPatientRosterReport report = null;
    
    ReportCriteria criteria = null;

    public InactiveVistPatientRosterReportBacking() 
    {
        super();
        // The cast yields null when the flash has no such key, and that null is passed on to the
        // report constructor.
        criteria = (ReportCriteria)getFlash().get("criteria");
        getFlash().clear();
        report = new InactiveVistPatientRosterReport(criteria);
    }

    /* (non-Javadoc)
     * @see gov.va.med.br.web.backing.ReportBaseBacking#getReport()
     */
    @Override
    protected InactiveVistPatientRosterReport getReport()
    {
        return this.report;
    }

}
