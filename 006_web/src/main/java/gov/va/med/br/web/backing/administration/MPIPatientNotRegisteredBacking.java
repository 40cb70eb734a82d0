package gov.va.med.br.web.backing.administration;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.web.backing.BaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Backing bean for the MPIPatientNotRegister page.
 */
@ManagedBean(name = "mpiPatientNotRegisteredBacking", eager = true)
@ViewScoped
public class MPIPatientNotRegisteredBacking extends BaseBacking {
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1191100421347642133L;
  private static final Logger log = LogManager.getLogger(MPIPatientNotRegisteredBacking.class);
  /**
   * The selected institutions.
   */
  private InstitutionDTO[] selectedInstitutions;

  /**
   * Initializes a new instance of the <code>MPIPatientNotRegisteredBacking</code> class.
   */
  public MPIPatientNotRegisteredBacking() {
    // Null means nothing is selected. The reset button returns the bean to this state.
    selectedInstitutions = null;
  }

  /**
   * Gets the available institutions.
   * @return the availableInstitutions
   */
  public InstitutionDTO[] getAvailableInstitutions() {
    // Read from the current user's state on every call rather than cached, so only that user's
    // institutions are offered.
    return getUserState().getUserInfo().getInstitutions();
  }

  /**
   * Gets the selected institutions.
   * @return the selectedInstitutions
   */
  public InstitutionDTO[] getSelectedInstitutions() {
    return selectedInstitutions;
  }

  /**
   * Sets the selected institutions.
   * @param selectedInstitutions the selectedInstitutions to set
   */
  public void setSelectedInstitutions(InstitutionDTO[] selectedInstitutions) {
    // The page may pass null here, which again means no selection.
    this.selectedInstitutions = selectedInstitutions;
  }

  /**
   * The event handler for the reset button click event; clears the selected institutions.
   * @param event the event arguments
   */
  public void btnResetClick(ActionEvent event) {
    selectedInstitutions = null;
  }
}
