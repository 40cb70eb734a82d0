/*
 * Keeps the inactive-patient roster criteria form. It holds a ReportCriteria that starts with now
 * as the end date and the user's current institution as the single selection, plus the user's
 * institutions to choose from. Its reset action puts those values back and clears the deceased and
 * accessible flags.
 */
package gov.va.med.br.web.backing.printreports;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.web.backing.printreports.security.PrintReportsSecureBaseBacking;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.event.ActionEvent;

@ManagedBean(name = "inactiveVistPatientRosterReportCriteriaBacking", eager = true)
@RequestScoped
public class InactiveVistPatientRosterReportCriteriaBacking 
     extends PrintReportsSecureBaseBacking
{

    private static final long serialVersionUID = 6244798292834928864L;

    private ReportCriteria criteria = new ReportCriteria();
    
    private InstitutionDTO[] institutions = getUserState().getUserInfo().getInstitutions();

    /**
     * Create the backing bean with default report criteria.
     */   
    public InactiveVistPatientRosterReportCriteriaBacking() 
    {
        criteria.setEnd(new Date());
        // The array has one element, so exactly one institution is preselected; for example {42}
        // when the current institution's id is 42.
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
        criteria.setStart(null);
        criteria.setInstitutionsSelections(new long[] { this.getUserState().getUserInfo().getInstitutionCurrent().getId() });
        // Unlike the additions criteria page, this reset leaves the include-inactive flag as it
        // is.
        criteria.setIncludeDeceasedPatients(false);
        criteria.setAccessible(false);
    }
}
