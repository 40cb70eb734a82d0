/*
 * Holds the form state for the deceased-patients criteria page: a ReportCriteria whose end date is
 * now and whose only selected institution is the user's current one, plus the user's institution
 * list for choosing others.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.web.backing.printreports.security.PrintReportsSecureBaseBacking;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.event.ActionEvent;

@ManagedBean(name = "deceasedReportCriteriaBacking", eager = true)
@RequestScoped
public class DeceasedReportCriteriaBacking 
     extends PrintReportsSecureBaseBacking
{

    private static final long serialVersionUID = -4857820350735600102L;

    private ReportCriteria criteria = new ReportCriteria();
    
    /**
     * Read during field initialization, after the superclass constructor, so the list reflects the
     * user at the moment this request-scoped bean is created.
     */
    private InstitutionDTO[] institutions = getUserState().getUserInfo().getInstitutions();

    /**
     * Create the backing bean with default report criteria.
     */    
    public DeceasedReportCriteriaBacking() 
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
        // Reset restores only the dates and the institution selection; any other criteria values
        // the page has set stay as they are.
        criteria.setEnd(new Date());
        criteria.setStart(null);
        criteria.setInstitutionsSelections(new long[] { this.getUserState().getUserInfo().getInstitutionCurrent().getId() });
    }
}
