/*
 * Builds a report on BaseReport from a list of InstitutionDTO: the list goes to a new
 * VisualAcuityDataSource on each request, and rendering uses the InstitutionListByName template
 * under the output name BRInstitutionList.
 */
package gov.va.med.br.reporting.reports;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.reporting.datasource.VisualAcuityDataSource;

import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * This class models an institution detail report, which is sorted by institution name.
 */
public class VisualAcuityReport extends BaseReport {
	
	/**
	 * Holds the caller's list reference exactly as passed; no copy is made here.
	 */
	private List<InstitutionDTO> insts = null;
	
	public VisualAcuityReport(List<InstitutionDTO> insts) {
		super();
		this.insts = insts;
	}
	
	protected JRDataSource getInternalDataSource() {
		
		return new VisualAcuityDataSource(insts);
		
	}

	protected String getJasperReportPath() {
		return "/gov/va/med/br/reporting/reports/InstitutionListByName.jasper";
	}

	public String getOutputFileName() {
		return "BRInstitutionList";
	}
}
