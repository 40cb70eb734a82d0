/*
 * Holds the form state for the additions-to-roster criteria page: a ReportCriteria preset to end
 * now at the user's current institution, plus the user's institutions for the selection list. The
 * page binds to these through the getters and setters. btnResetClick returns every field it
 * touches to its default, including the deceased, inactive and accessible flags.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.web.backing.printreports.security.PrintReportsSecureBaseBacking;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.event.ActionEvent;

@ManagedBean(name = "additionsToVistRosterReportCriteriaBacking", eager = true)
@RequestScoped
public class AdditionsToVistRosterReportCriteriaBacking 
     extends PrintReportsSecureBaseBacking
{

    private static final long serialVersionUID = 5284861445599430134L;
    
    private ReportCriteria criteria = new ReportCriteria();
    
    /**
     * Field initializers run after the superclass constructor, so getUserState is already usable
     * here, before the constructor body runs.
     */
    private InstitutionDTO[] institutions = getUserState().getUserInfo().getInstitutions();

    /**
     * Create the backing bean with default report criteria.
     */    
	public AdditionsToVistRosterReportCriteriaBacking() 
    {
        criteria.setEnd(new Date());
        criteria.setInstitutionsSelections(new long[] { this.getUserState().getUserInfo().getInstitutionCurrent().getId() });
	}

	public ReportCriteria getCriteria() 
	{
	    return criteria;
	}
	
    public void setCriteria(ReportCriteria criteria)
    {
        this.criteria = criteria;
    }

    public InstitutionDTO[] getInstitutions()
    {
        return institutions;
    }

    public void setInstitutions(InstitutionDTO[] institutions)
    {
        this.institutions = institutions;
    }

    public void btnResetClick(ActionEvent evt)
    {
        criteria.setEnd(new Date());
        // Start is cleared rather than given a default, so after a reset only the end date and the
        // single current institution are set.
        criteria.setStart(null);
        criteria.setInstitutionsSelections(new long[] { this.getUserState().getUserInfo().getInstitutionCurrent().getId() });
        criteria.setIncludeDeceasedPatients(false);
        criteria.setIncludeInactivePatients(false);
        criteria.setAccessible(false);

    }

}
