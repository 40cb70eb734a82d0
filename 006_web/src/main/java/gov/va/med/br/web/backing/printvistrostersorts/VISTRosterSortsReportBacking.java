/*
 * View-scoped backing bean for the roster-sorts report. The constructor reads the criteria from
 * the flash scope under "criteria", clears the flash and builds the report. getReport returns that
 * report, or rebuilds it from the current criteria if it has become null.
 */
package gov.va.med.br.web.backing.printvistrostersorts;

import gov.va.med.br.dto.VISTRosterSortsReportCriteriaDTO;
import gov.va.med.br.reporting.reports.VISTRosterSortsReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name="vistRosterSortsReportBacking", eager=true)
@ViewScoped
public class VISTRosterSortsReportBacking extends ReportBaseBacking<VISTRosterSortsReport> {

	private static final long serialVersionUID = 1L;
	
	VISTRosterSortsReportCriteriaDTO criteria = null;
	VISTRosterSortsReport report = null;
	
	public VISTRosterSortsReportBacking() {
		super();
		
		criteria = (VISTRosterSortsReportCriteriaDTO)this.getFlash().get("criteria");
		getFlash().clear();
		report = new VISTRosterSortsReport(criteria);
	}
	
	/**
	 * setCriteria does not replace a report that already exists, so that report keeps the criteria
	 * it was built with.
	 */
	@Override
	protected VISTRosterSortsReport getReport() {
		// Build the report on demand if it is missing but criteria are available.
		if (report == null && criteria != null) {
			report = new VISTRosterSortsReport(criteria);
		}
			
		return report;
	}

	public VISTRosterSortsReportCriteriaDTO getCriteria() {
		return criteria;
	}

	public void setCriteria(VISTRosterSortsReportCriteriaDTO criteria) {
		this.criteria = criteria;
	}

	
}
