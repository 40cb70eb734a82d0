package gov.va.med.br.reporting.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The VIST roster summary for a date range: the selected institutions (or VISNs) by name, and one
 * roster per selected key. selectedInstitutions starts as an empty list that callers add to.
 */
public class VISTRosterSummary {

	private Date start;
	private Date end;
	private List<Institution> selectedInstitutions = new ArrayList<Institution>();
	private List<VISTRoster> vistRosters;

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public List<Institution> getSelectedInstitutions() {
		return selectedInstitutions;
	}

	public void setSelectedInstitutions(List<Institution> selectedInstitutions) {
		this.selectedInstitutions = selectedInstitutions;
	}

	public List<VISTRoster> getVistRosters() {
		return vistRosters;
	}

	public void setVistRosters(List<VISTRoster> vistRosters) {
		this.vistRosters = vistRosters;
	}

}
