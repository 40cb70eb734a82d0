/*
 * Builds a visual acuity report from the institution list that the criteria page puts in the flash
 * under "institutions", and hands it to the base class through getReport.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.reporting.reports.VisualAcuityReport;
import gov.va.med.br.web.backing.ReportBaseBacking;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Backing bean for the visual acuity report
 */
@ManagedBean(name="visualAcuityReportBacking", eager = true)
@ViewScoped
public class VisualAcuityReportBacking extends ReportBaseBacking<VisualAcuityReport> {
	private static final long serialVersionUID = -8654896497111448663L;
	private static final Logger log = LogManager.getLogger( VisualAcuityReportBacking.class );

	VisualAcuityReport report = null;
	List<InstitutionDTO> insts = null;

	/**
	 * Builds the report from the institutions passed in the flash.
	 */
	@SuppressWarnings( "unchecked" )
	@PostConstruct
	@Override
	public void init() {
		super.init();
		insts = (List<InstitutionDTO>) getFlash().get("institutions");
		// Clearing the flash after the read drops this entry and any other, so none carries into
		// later requests. A missing list becomes an empty one, so the report always gets a
		// non-null list.
		getFlash().clear();
		if (insts == null)
			insts = new ArrayList<InstitutionDTO>();
		report = new VisualAcuityReport(insts);
	}

	@Override
	protected VisualAcuityReport getReport() {
		return report;
	}

}
