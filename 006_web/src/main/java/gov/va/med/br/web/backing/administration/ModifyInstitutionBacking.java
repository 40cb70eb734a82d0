/*
 * Backing bean for adding or editing an institution and service area pairing. The constructor
 * takes the institution from flash scope and, in edit mode, reloads it and disables saving while
 * active staff are assigned; init loads lookup lists only in add mode. btnSaveClick rejects
 * duplicate pairs for new entries, saves through InstitutionManager, then asks the application
 * bean to reload so cached institution data reflects the change.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.exception.InstitutionDAOException;
import gov.va.med.br.manager.InstitutionManager;
import gov.va.med.br.web.backing.administration.security.InstitutionSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Backing bean for the ModifyInstitution page.
 */
@ManagedBean(name = "modifyInstitutionBacking", eager = true)
@SuppressWarnings("squid:MaximumInheritanceDepth")
@ViewScoped
public final class ModifyInstitutionBacking extends InstitutionSecureBaseBacking {
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -7349205941744206490L;
  private static final Logger log = LogManager.getLogger(ModifyInstitutionBacking.class);
  /**
   * The application managed bean.
   */
  @ManagedProperty("#{applicationBean}")
  private transient ApplicationManagedBean appBean;
  /**
   * The institution.
   */
  private BRInstitutionDTO inst;
  /**
   * The available institutions.
   */
  private InstitutionDTO[] availableInstitutions;
  private BRInstitutionDTO[] allBRInstitutions;
  private Map<String, List<CodeDTO>> availableServiceAreaMap;

  private boolean saveDisabled = false;

  /**
   * Instantiates a new bacing bean for modify institution.
   */
  public ModifyInstitutionBacking() {
    // The previous page passes the institution in flash; clearing it straight away means it is
    // consumed only once.
    this.inst = (BRInstitutionDTO) getFlash().get("inst");
    getFlash().clear();
    try
    {
      // A null flash value leaves inst null and the page in add mode; for an existing record the
      // institution is reloaded so the active staff count is current.
      if(this.isEdit()) {
        this.inst = InstitutionManager.getBRInstitution(getCurrentUser(), this.inst.getKey());
        if( this.getContainsActiveUsers()) {
          // Saving stays blocked as long as active staff are assigned, because such an institution
          // may not be inactivated.
          this.saveDisabled = true;
          this.getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_WARN, "Note: Users are assigned to this institution, all users must be moved to another institution in order to inactivate this institution.", ""));
        }
      }
    } catch (InstitutionDAOException | AuditTrailException e) {
      // If the reload fails, inst keeps the flash copy and the error is only logged.
      log.error(e);
    }
  }

  @Override
  public void init()
  {
    // Lookup lists are loaded only for a new institution; in edit mode availableInstitutions,
    // allBRInstitutions and availableServiceAreaMap stay null.
    if( !this.isEdit()) {
      try
      {
      this.availableInstitutions = getAppBean().getAllSDSInstitutions(false);
      this.allBRInstitutions = getAppBean().getAllBRInstitutions();
      this.availableServiceAreaMap = getAppBean().getAvailableServiceAreas();
      } catch (InstitutionDAOException e) {
        // On failure allBRInstitutions may remain null, which btnSaveClick checks before its
        // duplicate test.
        log.error(e);
      }
    }
    super.init();
  }
  
  public boolean isEdit() {
    // Add versus edit: a null inst or a key of zero or below counts as new.
    return (this.inst != null && this.inst.getKey() > 0);
  }
  
  public boolean isSaveDisabled() {
    return saveDisabled;
  }


  public void setSaveDisabled(boolean saveDisabled) {
    this.saveDisabled = saveDisabled;
  }

  public ApplicationManagedBean getAppBean() {
    if (this.appBean == null) {
      this.appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get("applicationBean");
    }
    return this.appBean;
  }

  /**
   * Sets the app bean.
   * 
   * @param bean
   */
  public void setAppBean(ApplicationManagedBean bean) {
    this.appBean = bean;
  }

  /**
   * Used to get the institution to edit.
   * 
   * @return
   */
  public BRInstitutionDTO getInst() {
    return inst;
  }

  /**
   * Editor for the Institution to modify, not used really, we just take a flash value instead.
   * 
   * @param inst
   */
  public void setInst(BRInstitutionDTO inst) {
    this.inst = inst;
  }

  /***
   * Gets an array of available institutions to select.
   * 
   * @return
   */
  public InstitutionDTO[] getAvailableInstitutions() {
    return availableInstitutions;
  }

  /**
   * @param availableInstitutions
   */
  public void setAvailableInstitutions(InstitutionDTO[] availableInstitutions) {
    this.availableInstitutions = availableInstitutions;
  }

  public BRInstitutionDTO[] getAllBRInstitutions() {
    return allBRInstitutions;
  }

  public void setAllBRInstitutions(BRInstitutionDTO[] allBRInstitutions) {
    this.allBRInstitutions = allBRInstitutions;
  }

  public List<CodeDTO> getAvailableServiceAreas(InstitutionDTO inst) {
    if (inst != null) {
      // Looks up by the institution's key string and returns null when the map has no entry for
      // it.
      return availableServiceAreaMap.get(inst.getKeyString());
    }
    // With no institution chosen, the page gets an empty list instead of null.
    return new ArrayList<CodeDTO>();
  }

  public boolean getContainsActiveUsers() {
    // Requires inst to be set.
    return (this.inst.getNumberOfActiveStaff() > 0);
  }

  public boolean getRequiredActiveUsers() {
    // Inverse of getContainsActiveUsers.
    return !this.getContainsActiveUsers();
  }

  /**
   * Manually handles instituion value change because the page checks update attributes.
   */
  public void handleValueChange() {
    getAvailableServiceAreas(this.inst.getInstitution());
  }

  public void onComplete() {
    this.getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Save Complete - Institution data updated", ""));
  }

  /**
   * The event handler for the save button click event.
   * 
   * @param event the associated event arguments.
   */
  public void btnSaveClick(ActionEvent event) {
    boolean saved = false;
    // do some sanity checking, you can't save an existing institution
    // and service area combination.
    if (this.inst.getKey() <= 0) {
      // Null here means init could not load the institution list, so the duplicate check cannot
      // run and nothing is saved.
      if (allBRInstitutions == null) {
        this.getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Institution data could not be loaded. Please try again later.", ""));
        return;
      }
      boolean institutionExists = false;
      // Linear scan: a duplicate has the same institution id and the same service area key, e.g.
      // an existing entry with service area key 3 blocks a new one with the same id and key 3 but
      // not one with key 4.
      for (int i = 0; i < allBRInstitutions.length; i++) {
        if ((allBRInstitutions[i].getInstitution().getId().equals(this.inst.getInstitution().getId())) && (allBRInstitutions[i].getServiceArea().getKey() == this.inst.getServiceArea().getKey())) {
          institutionExists = true;
          break;
        }
      }
      if (institutionExists) {
        this.getFacesContext()
            .addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "This Institution and Service Area combination already exists. You may not add duplicates. You may edit the existing Institution.", ""));
      } else {
        try {
          // Storing the returned key makes isEdit true, so a second click takes the update branch
          // instead of adding the pair again.
          this.inst.setKey(InstitutionManager.saveBrInstitution(this.inst, getCurrentUser()));
          saved = true;
        } catch (InstitutionDAOException | AuditTrailException e) {
          // Errors are only logged; saved stays false, so no success message appears.
          log.error(e);
        }
      }

    } else {
      try {
        // For an update the returned key is ignored, since inst already holds its key.
        InstitutionManager.saveBrInstitution(this.inst, getCurrentUser());
        saved = true;
      } catch (InstitutionDAOException | AuditTrailException e) {
        log.error(e);
      }
    }

    if (saved) {
      try {
        // After a successful save the application bean is told to reload and its institution data
        // is rebuilt; a failure here is logged, but the success message is still shown.
        getAppBean().sendReloadMessage();
        getAppBean().populateInstitutionData();
      } catch (InstitutionDAOException e) {
        log.error(e);
      }
      this.getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "The institution was saved.", ""));
    }

  }
}
