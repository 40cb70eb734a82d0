/*
 * Builds the roster list report for its page from a ReportCriteria taken out of the JSF flash when
 * the bean is constructed. The report is then given to the base class through getReport.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.reports.VISTRosterListReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/**
 * A backing bean for the report page
 */
@ManagedBean(name="vistRosterListReportBacking", eager = true)
@ViewScoped
public class VistRosterListReportBacking extends ReportBaseBacking<VISTRosterListReport> {

	private static final long serialVersionUID = 6244798292834928863L;

	VISTRosterListReport report = null;
	ReportCriteria criteria = null;

	public VistRosterListReportBacking() {
		super();

        // The criteria is read under the key "criteria" before the flash is emptied. If that key
        // is absent, null is passed on to the report as is.
        criteria = (ReportCriteria) this.getFlash().get("criteria");
        this.getFlash().clear();

    	report = new VISTRosterListReport(criteria);
    }
    
    @Override
    protected VISTRosterListReport getReport() {
        return report;
    }

}
