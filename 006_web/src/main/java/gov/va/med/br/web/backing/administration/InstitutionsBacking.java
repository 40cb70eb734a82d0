/*
 * View-scoped bean that loads all institutions from the application-wide bean when init runs and
 * exposes them to the page, together with a new empty institution for add actions. The application
 * bean is injected by JSF, or looked up in the application map when the field is null.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.web.backing.administration.security.InstitutionSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.Arrays;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Backing bean for the InstitutionList page.
 */
@ManagedBean(name = "institutionsBacking", eager = true)
@ViewScoped
public class InstitutionsBacking extends InstitutionSecureBaseBacking {
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1935648500730245326L;
  private static final Logger log = LogManager.getLogger(InstitutionsBacking.class);
  /**
   * The application managed bean.
   */
  @ManagedProperty("#{applicationBean}")
  private transient ApplicationManagedBean appBean;
  
  /**
   * The institutions.
   */
  private List<BRInstitutionDTO> brInstitutions;

  @Override
  public void init()
  {
	  // The list is filled before the base init runs; Arrays.asList wraps the array in a
	  // fixed-size list, so adding or removing entries throws UnsupportedOperationException.
	  this.brInstitutions = Arrays.asList(getAppBean().getAllBRInstitutions());
	  super.init();
  }
  
  /**
   * Gets the app bean.
   *
   * @return the app bean
   */
  public ApplicationManagedBean getAppBean() {
    // Falls back to the application map entry under the same name the ManagedProperty uses; this
    // matters because the field is transient and is null after the view-scoped bean is
    // deserialized.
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
   * @return the institutions
   */
  public List<BRInstitutionDTO> getBrInstitutions() {
    return brInstitutions;
  }
  
  /**
   * Each call builds a new empty DTO, so nothing set on one returned object is seen by the next
   * call.
   */
  public BRInstitutionDTO getNewBRInstitution() {
	  return new BRInstitutionDTO();
  }
}
