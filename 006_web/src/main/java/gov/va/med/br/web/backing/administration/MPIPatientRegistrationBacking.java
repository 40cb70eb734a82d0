/*
 * Backing bean for the page that shows how many patients are not yet registered with the MPI and
 * starts registration of all of them. Both actions are static MPIManager calls made on behalf of
 * the current user.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.MPIDAOException;
import gov.va.med.br.manager.MPIManager;
import gov.va.med.br.web.backing.administration.security.LoggingSecureBaseBacking;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/**
 * The Backing bean for the MPI patient registration page.
 */
@ManagedBean(name = "MPIPatientRegistrationBacking", eager = true)
@ViewScoped
public class MPIPatientRegistrationBacking extends LoggingSecureBaseBacking {

  private static final long serialVersionUID = 2229680005619341284L;

  public MPIPatientRegistrationBacking() {

  }

  /**
   * Queried afresh on each call, so every evaluation by the page hits the manager again; MPI and
   * audit exceptions propagate to the caller.
   */
  public int getMPIPatientCount() throws MPIDAOException, AuditTrailException {
    int unregisteredPatientCount = 0;
    UserDTO currentUser = getCurrentUser();
    unregisteredPatientCount = MPIManager.getUnregisteredPatientCount(currentUser);
    return unregisteredPatientCount;
  }

  /**
   * Runs though all unregistered patients and registers them with the MPI.
   * @return the navigation outcome
   */
  public String runMPIPatientRegistration() {
    UserDTO currentUser = getCurrentUser();
    try {
      // Registration runs synchronously within this request.
      MPIManager.registerAllUnregisteredPatients(currentUser);
    } catch (MPIDAOException | AuditTrailException e) {
      // Failure is shown as a warning rather than thrown.
      getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_WARN, "Unable to Register Patients.", ""));
    }
    // The completion outcome is returned even when registration failed.
    return "MPI_Patient_Registration_Complete";
  }
}
