/*
 * Supplies a roster list report built on BaseReport: a VISTRosterListDataSource over the stored
 * criteria, the VISTRosterList Jasper template path, a fixed output name, and a parameter map
 * carrying two flags copied from the criteria.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.reporting.datasource.VISTRosterListDataSource;
import gov.va.med.br.reporting.model.ReportCriteria;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * This class models a VIST Patient List Report
 */
public class VISTRosterListReport extends BaseReport {
	
	ReportCriteria criteria = null; 
	
	public VISTRosterListReport(ReportCriteria vistReportCriteria) {
		super();
		this.criteria = vistReportCriteria;
	}
	
	protected JRDataSource getInternalDataSource() {
		return new VISTRosterListDataSource(criteria);
	}

	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/VISTRosterList.jasper";
	}

	public String getOutputFileName() {
		return "VISTRosterListReport";
	}
	
	public Map<String, Object> getReportParameters() {
		// Each call returns a new map, and criteria must be set, because both entries read from it
		// and a null criteria throws NullPointerException here.
		Map<String, Object> params = new HashMap<String, Object>();  
        // Entries are found by key, so the names "deceased" and "accessible" must match wherever
        // this map is read.
        params.put("deceased", new Boolean(criteria.getIncludeDeceasedPatients()));
        params.put("accessible", new Boolean(criteria.getAccessible()));
        return params;
	}

}
