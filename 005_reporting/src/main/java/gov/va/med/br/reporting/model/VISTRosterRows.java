/*
 * Holds a report's list of roster rows and a total that is stored separately from the list.
 */
package gov.va.med.br.reporting.model;

import java.util.ArrayList;
import java.util.List;

public class VISTRosterRows {

	private List<VISTRosterRow> rows;
	private Integer total;
	
	/**
	 * Creates the list on the first call and returns the same list afterward, so callers add rows
	 * through it, as there is no setter.
	 */
	public List<VISTRosterRow> getRows() {
		
		if(this.rows == null) {
			
			this.rows = new ArrayList<VISTRosterRow>();
			
		}
		
		return this.rows;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

}
