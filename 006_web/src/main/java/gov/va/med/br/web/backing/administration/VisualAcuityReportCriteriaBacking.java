package gov.va.med.br.web.backing.administration;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.web.backing.administration.security.RoleSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.Arrays;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Backing bean for the visual acuity report criteria page.
 */
@ManagedBean(name = "visualAcuityReportCriteriaBacking", eager = true)
@ViewScoped
public final class VisualAcuityReportCriteriaBacking extends RoleSecureBaseBacking
{
    private static final long serialVersionUID = 1777904781550424061L;
    private static final Logger log = LogManager.getLogger(VisualAcuityReportCriteriaBacking.class);

    /**
     * Instance of the #{applicationBean} managed property.
     */
    @ManagedProperty("#{applicationBean}")
    private transient ApplicationManagedBean appBean;

    /**
     * List of institutions available to user
     */
    private List<InstitutionDTO> institutions;

    /**
     * List of selected user list institutions
     */
    private List<InstitutionDTO> selectedInstitutions;

    /**
     * Constructs this VisualAcuityReportCriteriaBacking object.
     */
    public VisualAcuityReportCriteriaBacking()
    {
        log.debug("Constructing Backing");
        // The available institutions are the current user's own. Arrays.asList gives a fixed-size
        // view, so elements cannot be added to or removed from it.
        this.setInstitutions(Arrays.asList(this.getCurrentUser().getInstitutions()));
    }

    /**
     * Retrieves the #{applicationBean} managed property.
     * @return applicationBean managed bean
     */
    public ApplicationManagedBean getAppBean()
    {
        // appBean is transient and may be null after deserialization. In that case it is fetched
        // from the application map.
        if (appBean == null)
        {
            appBean = (ApplicationManagedBean) this.getExternalContext().getApplicationMap().get("applicationBean");
        }
        return appBean;

    }

    /**
     * Sets the #{applicationBean} managed property.
     * @param bean
     */
    public void setAppBean(final ApplicationManagedBean bean)
    {
        appBean = bean;
    }

    /**
     * @return the institutionList
     */
    public List<InstitutionDTO> getInstitutions()
    {
        return institutions;
    }

    /**
     * @param institutionList the institutionList to set
     */
    public void setInstitutions(final List<InstitutionDTO> institutionList)
    {
        this.institutions = institutionList;
    }

    /**
     * @return the selected institutions
     */
    public List<InstitutionDTO> getSelectedInstitutions()
    {
        return selectedInstitutions;
    }

    /**
     * @param selectedInstitutionList the selected institutions to set
     */
    public void setSelectedInstitutions(final List<InstitutionDTO> selectedInstitutionList)
    {
        selectedInstitutions = selectedInstitutionList;
    }

    /**
     * Event handler for reset button.
     * @param e action event
     */
    public void btnResetClick(final ActionEvent e)
    {
        // Clearing the selection means a later submit passes null, which the report page treats as
        // an empty list.
        selectedInstitutions = null;
    }

    /**
     * Logic for submit button
     */
    public String btnSubmitClick()
    {
        // The selection is handed over in the flash under "institutions", the key the report bean
        // reads. The returned outcome navigates to the report page.
        this.getFlash().put("institutions", selectedInstitutions);
        return "Visual_Acuity_Discrepancy_Report";
    }
}
