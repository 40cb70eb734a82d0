/*
 * Backs the VIST patient create and edit wizard step. The constructor takes a serialized copy of
 * the session patient into tar, defaults its enrollment date to now, and loads the tracking users
 * and code lists the form offers. init also queues a warning when the session patient's status
 * text is INACTIVE. btnSaveContinue blocks saving a deceased patient; otherwise it stamps the VIST
 * patient type, saves through PatientManager, stores the result in the session and moves to the
 * next wizard step. On failure it stays on the page with an error message.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.util.ApplicationConstants;
import gov.va.med.br.util.Util;
import gov.va.med.br.web.backing.enteredit.security.BlindPatientSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;
import gov.va.med.br.web.util.PatientUtil;
import gov.va.med.br.web.util.ValidCodesUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.PrimeFaces;

/**
 * Manages data exchange to and from the VIST Patient Wizard View. Supports
 * create and edit scenarios.
 * 
 */
@ManagedBean(name = "modifyVISTPatientBacking", eager = true)
@ViewScoped
public final class ModifyVISTPatientBacking extends BlindPatientSecureBaseBacking {
    private static final long serialVersionUID = -2414033778421695989L;
    private static final Logger log = LogManager.getLogger(ModifyVISTPatientBacking.class);

    /**
     * Not injected; getAppBean fetches it from the application map on first use, and again after
     * the view is restored, since the field is transient.
     */
    private transient ApplicationManagedBean appBean;
    private List<UserDTO> patientTrackingUsers;
    private CodeDTO[] eyeDiagnoses;
    private CodeDTO[] vistEligibleValues;
    private CodeDTO[] referralSources;
    private CodeDTO[] majorActivities;
    private CodeDTO[] livingArrangements;
    private CodeDTO[] residenceTypes;
    /**
     * Working copy bound to the form; after a successful save it is the same object that is stored
     * in the session.
     */
    private PatientDTO tar;

    public ModifyVISTPatientBacking() {

        try {
            // get patient object from session and clone it
            this.tar = PatientUtil.serializedCopyPatientDTO(getPatientState().getPatient());

            // default enrollment date to today if none is set
            if (tar.getEnrollmentDate() == null) {
                // Only a missing enrollment date is replaced; an existing one is kept.
                tar.setEnrollmentDate(new Date());
            }

            // Runs only when the copy succeeded; on failure the error is logged and tar stays
            // null.
            init();
        }
        catch (ClassNotFoundException | IOException e) {
            log.error("Issue copying patient from session into serialized copy - tar", e);
        }

    }

    /**
     * Overrides the parent init method to include its own initialization
     * logic in addition to the logic that takes place in the parent method.
     */
    @Override
    public void init() {
        UserDTO[] users = getAppBean().getPatientTrackingUsers();
        // Arrays.asList gives a fixed-size list backed by the bean's array, so adding or removing
        // users through this list throws UnsupportedOperationException.
        this.patientTrackingUsers = Arrays.asList(users);

        // All six code lists are reloaded on every init call.
        eyeDiagnoses = ValidCodesUtil.getEyeDiseases(true);
        vistEligibleValues = ValidCodesUtil.getVISTEligibleValues(true);
        referralSources = ValidCodesUtil.getReferralSourceValues(true);
        majorActivities = ValidCodesUtil.getMajorActivityValues(true);
        livingArrangements = ValidCodesUtil.getLivingArrangements(true);
        residenceTypes = ValidCodesUtil.getResidenceTypes(true);

        // Compares the session patient's status text, not tar's, ignoring case, so both Inactive
        // and INACTIVE trigger the warning.
        if (getPatientState().getPatient().getCurrentStatusText().equalsIgnoreCase("INACTIVE")) {
            getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_WARN,
                "WARNING: The patient you have selected is not active.", ""));
        }

        // This class's data is loaded before the parent's init runs.
        super.init();
    }

    public PatientDTO getTar() {
        return this.tar;
    }

    public void setTar(PatientDTO tar) {
        this.tar = tar;
    }

    public boolean isEdit() {
        // A key above 0 marks a stored patient; because tar is copied from the session patient, it
        // carries that patient's key.
        return tar.getPatientKey() > 0;
    }

    public boolean isDisabledDueToDeath() {
        boolean isDisabledDueToDeath = false;
        // Reads the session's patient info, so changes made in tar do not affect the result.
        if (getPatientState().getPatientInfo().getDateOfDeath() != null) {
            isDisabledDueToDeath = true;
        }
        return isDisabledDueToDeath;
    }

    public String getFormattedDateOfDeath() {
        String formatDated = null;
        if (isDisabledDueToDeath()) {
            // Formatted as two-digit month, two-digit day and four-digit year separated by
            // slashes.
            formatDated = Util.formatDate(getPatientState().getPatientInfo().getDateOfDeath(),
                "MM/dd/yyyy");
        }

        return formatDated;
    }

    public List<UserDTO> getPatientTrackingUsers() {
        return this.patientTrackingUsers;
    }

    public void setPatientTrackingUsers(List<UserDTO> patientTrackingUsers) {
        this.patientTrackingUsers = patientTrackingUsers;
    }

    public CodeDTO[] getEyeDiagnoses() {
        return eyeDiagnoses;
    }

    public void setEyeDiagnoses(CodeDTO[] eyeDiagnoses) {
        this.eyeDiagnoses = eyeDiagnoses;
    }

    public CodeDTO[] getVistEligibleValues() {
        return vistEligibleValues;
    }

    public void setVistEligibleValues(CodeDTO[] vistEligibleValues) {
        this.vistEligibleValues = vistEligibleValues;
    }

    public CodeDTO[] getReferralSources() {
        return referralSources;
    }

    public void setReferralSources(CodeDTO[] referralSources) {
        this.referralSources = referralSources;
    }

    public CodeDTO[] getMajorActivities() {
        return majorActivities;
    }

    public void setMajorActivities(CodeDTO[] majorActivities) {
        this.majorActivities = majorActivities;
    }

    public CodeDTO[] getLivingArrangements() {
        return livingArrangements;
    }

    public void setLivingArrangements(CodeDTO[] livingArrangements) {
        this.livingArrangements = livingArrangements;
    }

    public CodeDTO[] getResidenceTypes() {
        return residenceTypes;
    }

    public void setResidenceTypes(CodeDTO[] residenceTypes) {
        this.residenceTypes = residenceTypes;
    }

    public ApplicationManagedBean getAppBean() {
        if (this.appBean == null) {
            this.appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get("applicationBean");
        }
        return this.appBean;
    }

    public void setAppBean(ApplicationManagedBean bean) {
        this.appBean = bean;
    }

    public String btnSaveContinue() {
        if (isDisabledDueToDeath()) {
            PrimeFaces.current().executeScript("PF('deceasedDialogVar').show();");
            // A null outcome keeps the wizard on this step with the deceased dialog shown and
            // nothing saved.
            return null;
        }
        else {
            PrimeFaces.current().executeScript("PF('statusDialog').show();");
            log.debug("btnSaveContinue triggered");
            boolean saved = false;

            String summaryMessage = "";
            String detailedMessage = "";
            UserDTO userDTO = getUserState().getUserInfo();
            if (userDTO != null) {
                try {
                    // The patient type is set to VIST on every save.
                    tar.setPatientType(ApplicationConstants.PATIENT_TYPE_VIST);

                    log.debug("Calling patientManager.save");
                    PatientDTO updatedPatientDTO = PatientManager.save(tar, userDTO);
                    getPatientState().setPatient(updatedPatientDTO);
                    // tar now refers to the object stored in the session, so later form edits
                    // reach the session patient before the next save.
                    tar = updatedPatientDTO;
                    log.debug("Done Calling patientManager.save");
                    saved = true;

                }
                catch (Exception e) {
                    log.error("Error saving patient data to the database", e);
                    summaryMessage = "Error saving patient data to the database";
                    detailedMessage = e.getMessage();
                }
            }
            else {
                // Without a session user nothing is saved, and the error message has an empty
                // detail.
                summaryMessage = "User info is not defined in current session";
            }
            FacesContext facesContext = getFacesContext();
            if (facesContext != null) {
                if (saved) {
                    facesContext
                        .addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "The patient was saved.", ""));
                }
                else {
                    facesContext.addMessage(null,
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMessage, detailedMessage));
                    // On failure the status dialog is hidden and the method returns here.
                    PrimeFaces.current().executeScript("PF('statusDialog').hide();");
                    return null;
                }
            }
            PrimeFaces.current().executeScript("PF('statusDialog').hide();");
            // A successful save moves on to the next create/edit step of the wizard.
            return "Continue_Create_Edit_Blind_Patient";
        }
    }

}
