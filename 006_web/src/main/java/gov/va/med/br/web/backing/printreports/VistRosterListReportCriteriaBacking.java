package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.web.backing.printreports.security.PrintReportsSecureBaseBacking;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.event.ActionEvent;

/**
 * A backing bean for the criteria page
 */
@ManagedBean( name = "vistRosterListReportCriteriaBacking" , eager = true)
@RequestScoped
public class VistRosterListReportCriteriaBacking extends PrintReportsSecureBaseBacking {
	private static final long serialVersionUID = -2457938298902093038L;

	/**
	 * The bean is request scoped, so each request starts with a fresh criteria object.
	 */
	private ReportCriteria criteria = new ReportCriteria(); // defaults to empty
	private InstitutionDTO[] institutions;

    /**
     * Loads the user's institutions and selects the current one, ending today.
     */
    public VistRosterListReportCriteriaBacking() {
    	super();

		institutions = getUserState().getUserInfo().getInstitutions();
		criteria.setInstitutionsSelections(new long[] { getUserState().getUserInfo().getInstitutionCurrent().getId() });
		// Only the end is set here. The start stays at whatever ReportCriteria holds by default.
		criteria.setEnd(new Date());
    }
 
	/**
	 * @return the criteria
	 */
	public ReportCriteria getCriteria() {
		return criteria;
	}

	/**
	 * @param criteria the criteria to set
	 */
	public void setCriteria(ReportCriteria criteria) {
		this.criteria = criteria;
	}

	/**
	 * @return the institutions
	 */
	public InstitutionDTO[] getInstitutions() {
		return institutions;
	}

	/**
	 * @param institutions the institutions to set
	 */
	public void setInstitutions(InstitutionDTO[] institutions) {
		this.institutions = institutions;
	}

	/**
	 * Reset restores the selection and both flags but leaves the dates as they are.
	 */
	public void btnResetClick(ActionEvent evt) {
		criteria.setInstitutionsSelections(new long[] { getUserState().getUserInfo().getInstitutionCurrent().getId() });
		criteria.setIncludeDeceasedPatients(false);
		criteria.setAccessible(false);
	}


}
