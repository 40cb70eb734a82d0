/*
 * View-scoped backing bean for the eye-exam notes report. The constructor reads the criteria
 * object stored in the flash scope under "criteria", clears the flash and builds the report from
 * those criteria once. getReport hands that single report to the base class.
 */
package gov.va.med.br.web.backing.printvistrostersorts;

import gov.va.med.br.dto.VISTRosterSortsReportCriteriaDTO;
import gov.va.med.br.reporting.reports.VISTRosterSortsEyeExamReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name="vistRosterSortsEyeExamNotesReportBacking", eager=true)
@ViewScoped
public class VISTRosterSortsEyeExamNotesReportBacking extends ReportBaseBacking<VISTRosterSortsEyeExamReport> {
	
	private static final long serialVersionUID = -7182179896720423069L;

	VISTRosterSortsReportCriteriaDTO criteria = null;
	
	VISTRosterSortsEyeExamReport report = null;
		
	public VISTRosterSortsEyeExamNotesReportBacking() {
		super();
		
		criteria = (VISTRosterSortsReportCriteriaDTO)this.getFlash().get("criteria");
		// Clearing the flash right after the read leaves no entries behind for later views.
		getFlash().clear();
		report = new VISTRosterSortsEyeExamReport(criteria);	
	}
	
	@Override
	protected VISTRosterSortsEyeExamReport getReport() {
		return report;
	}

	public VISTRosterSortsReportCriteriaDTO getCriteria() {
		return criteria;
	}
	
}
