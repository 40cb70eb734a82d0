/*
 * Request-scoped backing bean that loads one patient's benefits checklist for editing and saves it
 * back. On construction it stores the object PatientUtil returns for the session patient in tar.
 * It then loads the checklist answer lookup values and fetches the checklist for that patient's
 * key and the session user through BenefitsChecklistManager. The page binds to the DTO through
 * getDto and setDto, which never leave it null. btnSaveClick writes the DTO through the same
 * manager and reports the outcome as a faces message, but a deceased patient gets a client-side
 * dialog instead of a save.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.dto.BenefitsChecklistDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.BenefitsCheckListDAOException;
import gov.va.med.br.manager.BenefitsChecklistManager;
import gov.va.med.br.util.Util;
import gov.va.med.br.web.backing.enteredit.security.BenefitServicesSecureBaseBacking;
import gov.va.med.br.web.util.PatientUtil;
import gov.va.med.br.web.util.ValidCodesUtil;

import java.io.IOException;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.context.FacesContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.PrimeFaces;

/**
 * Page backing bean for the benefits checklist view.
 */

@ManagedBean(name = "benefitsServicesBacking", eager = true)
@RequestScoped
public final class BenefitsServicesBacking extends
		BenefitServicesSecureBaseBacking {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -4847759927039996089L;

    /**
     * Logger.
     */
    private static final Logger log =
            LogManager.getLogger(BenefitsServicesBacking.class);
    
    /**
     * "Benefits Checklist" results.
     */
    private CodeDTO[] benefitsChecklistValues;
    
    /**
     * Selected value.
     */
    private long value;
    
    /**
     * Serialized copy of the session patient.
     */
    private PatientDTO tar;
    
    /**
     * Benefits Checklist DTO.
     */
    private BenefitsChecklistDTO dto = null;
    
    /**
     * @return dto
     */
    public BenefitsChecklistDTO getDto() {
        // Lazily creates an empty DTO so page bindings still work when the constructor loaded
        // nothing, such as when no patient or user was in session or the database read failed.
        if (dto == null) {
            dto = new BenefitsChecklistDTO();
        }
        return dto;
    }
    
    /**
     * @param benefitsChecklistDto the benefits checklist dto
     */
    public void setDto(final BenefitsChecklistDTO benefitsChecklistDto) {
        BenefitsChecklistDTO newBenefitsChecklistDto = benefitsChecklistDto;
        // A null argument, such as a null manager result, is replaced with an empty DTO, so dto is
        // non-null after every call to this setter.
        if (newBenefitsChecklistDto == null) {
            newBenefitsChecklistDto = new BenefitsChecklistDTO();
        }
        this.dto = newBenefitsChecklistDto;
    }
    

    /**
     * @return True if patient is deceased, false otherwise.
     */
    public boolean isDisabledDueToDeath() {
        // A patient counts as deceased exactly when a date of death is recorded; the chain needs
        // both the patient state and its patient info to be present.
        return getPatientState().getPatientInfo().getDateOfDeath() != null;
    }

    /**
     * @return The date of death when the patient is deceased.
     */
    public String getFormattedDateOfDeath() {
        // Gives null for a living patient, otherwise the date of death as two-digit month and day
        // and four-digit year separated by slashes.
        if (isDisabledDueToDeath()) {
            return Util.formatDate(getPatientState().getPatientInfo()
                    .getDateOfDeath(), "MM/dd/yyyy");
        }
        return null;
    }

    /**
     * Constructor.
     */
    public BenefitsServicesBacking() {
        // All loading happens only when the session has a patient state with a patient; otherwise
        // every field keeps its default and super.init() is not called.
        if (getPatientState() != null && getPatientState().getPatient() != null) {
            try {
                // tar is what PatientUtil returns for the session patient, and its patient key is
                // what the checklist lookup uses.
                tar = PatientUtil.serializedCopyPatientDTO(getPatientState()
                        .getPatient());
            } catch (ClassNotFoundException | IOException e1) {
                log.error(
                        "Issue copying patient from session into serialized"
                        + " copy - tar", e1);
                // An early return on a copy failure leaves the lookup values null, loads no
                // checklist and skips super.init().
                return;
            }
            // Load lookup values.
            benefitsChecklistValues =
                    ValidCodesUtil.getBenefitsCheckListAnswerValues(true);

            // Without a session user the checklist cannot be read, so dto stays null until getDto
            // creates an empty one.
            UserDTO userDTO = getUserState().getUserInfo();
            if (userDTO != null) {
                try {
                    // Routed through setDto so a null result becomes an empty DTO; a DAO failure
                    // is only logged and leaves dto null.
                    setDto(BenefitsChecklistManager.get(
                            tar.getPatientKey(), userDTO));
                } catch (BenefitsCheckListDAOException e) {
                    log.error("Error retrieving Benefits checklist from "
                            + "database.", e);
                }
            } else {
                log.error("User DTO  is null, can't load benefits checklist "
                        + "data.");
            }
            // super.init() runs after the load attempt, whether or not a user was present or the
            // read succeeded, but only when a patient was present.
            super.init(); 
        }
    }

    /**
     * Navigation value when OK button is clicked on confirmation page.
     *
     * @return The Show_Benefits_Services_View navigation value.
     */
    public String btnOkClick() {
        // Navigation outcome string that has to match a navigation case in the JSF configuration.
        return "Show_Benefits_Services_View";
    }

    /**
     * Navigation value when Search button is clicked confirmation page.
     *
     * @return The Home_Index navigation value.
     */
    public String btnSearchClick() {
        return "Home_Index";
    }

    /**
     * @return the benefitsChecklistValues
     */
    public CodeDTO[] getBenefitsChecklistValues() {
        return benefitsChecklistValues;
    }

    /**
     * @param theBenefitsChecklistValues the benefitsChecklistValues to set
     */
    public void setBenefitsChecklistValues(
            final CodeDTO[] theBenefitsChecklistValues) {
        this.benefitsChecklistValues = theBenefitsChecklistValues;
    }

    /**
     * @return the value
     */
    public long getValue() {
        return value;
    }

    /**
     * @param theValue the value to set
     */
    public void setValue(final long theValue) {
        this.value = theValue;
    }

    /**
     * @return the tar
     */
    public PatientDTO getTar() {
        return tar;
    }

    /**
     * @param theTar the tar to set
     */
    public void setTar(final PatientDTO theTar) {
        this.tar = theTar;
    }

    /**
     * Save the the Benefits Checklist to the DB via the benefits checklist
     * manager.
     *
     */
    public void btnSaveClick() {
        // For a deceased patient nothing is saved and no faces message is added; the PrimeFaces
        // widget deceasedDialogVar is shown on the client instead.
        if (isDisabledDueToDeath()) {
            PrimeFaces.current().executeScript("PF('deceasedDialogVar').show();");
        } else {

            log.debug("btnSaveClick triggered");
            // saved becomes true only when save returns without an exception; a missing user gives
            // an error summary with an empty detail.
            boolean saved = false;
            String summaryMessage = "";
            String detailedMessage = "";
            
            UserDTO userDTO = getUserState().getUserInfo();
            if (userDTO != null) {
                try {
                    // getDto is used rather than the field so the manager always receives a
                    // non-null DTO.
                    BenefitsChecklistDTO theDto = getDto();
                    // Save the data.
                    BenefitsChecklistManager.save(theDto, userDTO);
                    saved = true;
                } catch (BenefitsCheckListDAOException e) {
                    log.error("Error saving benefits checklist data to the"
                            + " database", e);
                    summaryMessage = "Error saving benefits checklist data to"
                            + " the database";
                    detailedMessage = e.getMessage();
                }
            } else {
                summaryMessage = "User info is not defined in current session";
            }
            
            FacesContext facesContext = getFacesContext();
            // With no FacesContext the outcome is not reported, though any save has already
            // happened.
            if (facesContext != null) {
                if (saved) {
                    facesContext.addMessage(null, new FacesMessage(
                            FacesMessage.SEVERITY_INFO,
                            "The benefits checklist data was saved.", ""
                            ));
                } else {
                    facesContext.addMessage(null, new FacesMessage(
                            FacesMessage.SEVERITY_ERROR, summaryMessage,
                            detailedMessage));
                }
            }

        }
    }

}
