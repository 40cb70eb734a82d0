/*
 * Backs the low-vision patient edit view. The constructor makes a serialized deep copy of the
 * session patient into tar, so form edits stay off the session object until a save succeeds, and
 * then loads the lookup lists the form needs. btnSaveClick refuses to save a patient who has a
 * date of death. Otherwise it stamps the low-vision patient type on tar, saves it through
 * PatientManager and puts the result back into the session. Death status is read from the
 * session's patient info, not from tar, and the application bean is fetched from the application
 * map when injection has not supplied it.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.CodeDAOException;
import gov.va.med.br.exception.PatientDAOException;
import gov.va.med.br.exception.SecurityDAOException;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.security.SafeClasses;
import gov.va.med.br.security.SafeObjectInputStream;
import gov.va.med.br.util.ApplicationConstants;
import gov.va.med.br.util.Util;
import gov.va.med.br.web.backing.enteredit.security.LowVisionPatientSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;
import gov.va.med.br.web.util.PatientUtil;
import gov.va.med.br.web.util.UserUtil;
import gov.va.med.br.web.util.ValidCodesUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.PrimeFaces;

@ManagedBean(name = "modifyLowVisionPatientBacking", eager = true)
@ViewScoped
public final class ModifyLowVisionPatientBacking extends LowVisionPatientSecureBaseBacking {
    private static final long serialVersionUID = 2301366385055187128L;
    private static final Logger log = LogManager.getLogger(ModifyLowVisionPatientBacking.class);

    @ManagedProperty(value = "#{applicationBean}")
    private transient ApplicationManagedBean appBean;
    /**
     * This stays null when the lookup in init fails on first load.
     */
    private List<UserDTO> patientTrackingUsers;
    private CodeDTO[] primaryEyeDiagnoses;
    /**
     * Working copy bound to the form; it starts as a deep copy of the session patient and is
     * replaced after each successful save.
     */
    private PatientDTO tar;

    public ModifyLowVisionPatientBacking() {

        try {
            // get patient object from session and clone it
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Round-trips the session patient through Java serialization so that tar shares no
            // mutable objects with the session's patient.
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(getPatientState().getPatient());
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream in = new SafeObjectInputStream(bis, SafeClasses.getList());
            tar = (PatientDTO) in.readObject();
            // init runs only after tar is set; if copying throws, the error is logged, init is
            // skipped and tar stays null.
            init();
        }
        catch (ClassNotFoundException | IOException e) {
            log.error("Issue copying patient from session into serialized copy -tar", e);
        }

    }

    @Override
    public void init() {

        try {
            // On any of the caught exceptions the error is logged and patientTrackingUsers keeps
            // its previous value, which is null on first load.
            patientTrackingUsers = UserUtil.getPatientTrackingUsers(this.getCurrentUser());
        }
        catch (AuditTrailException | SecurityDAOException | CodeDAOException e) {
            log.error("Problem pulling users that can track patients", e);
        }

        primaryEyeDiagnoses = ValidCodesUtil.getEyeDiseases(true);

        // This class's lists are loaded before the parent's init runs.
        super.init();
    }

    public boolean isEdit() {
        // A key of 0 or less means the patient has not been stored yet, so key 0 gives false and
        // key 17 gives true.
        return tar.getPatientKey() > 0;
    }

    public boolean isDisabledDueToDeath() {
        boolean isDisabledDueToDeath = false;
        // Reads the session's patient info rather than tar, so editing tar on the form does not
        // change the result.
        if (getPatientState().getPatientInfo().getDateOfDeath() != null) {
            isDisabledDueToDeath = true;
        }
        return isDisabledDueToDeath;
    }

    public String getFormattedDateOfDeath() {
        String formatDated = null;
        if (isDisabledDueToDeath()) {
            // Formatted as two-digit month, two-digit day and four-digit year separated by
            // slashes; the method returns null when there is no date of death.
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

    public CodeDTO[] getPrimaryEyeDiagnoses() {
        return primaryEyeDiagnoses;
    }

    public void setPrimaryEyeDiagnoses(CodeDTO[] primaryEyeDiagnoses) {
        this.primaryEyeDiagnoses = primaryEyeDiagnoses;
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

    public PatientDTO getTar() {
        return this.tar;
    }

    public void setTar(PatientDTO tar) {
        this.tar = tar;
    }

    public void btnSaveClick(ActionEvent event) {

        // A deceased patient is not saved: the client-side deceased dialog is shown instead and no
        // FacesMessage is added.
        if (isDisabledDueToDeath()) {
            PrimeFaces.current().executeScript("PF('deceasedDialogVar').show();");

        }
        else {
            // The status dialog opened here is hidden at the end of this branch on both success
            // and failure.
            PrimeFaces.current().executeScript("PF('statusDialog').show();");
            {
                log.debug("btnSaveClick triggered");
                boolean saved = false;

                String summaryMessage = "";
                String detailedMessage = "";
                UserDTO userDTO = getUserState().getUserInfo();
                // Without a session user no save is attempted, and only the summary is set, so the
                // error message has an empty detail.
                if (userDTO != null) {
                    try {
                        // The patient type is forced to low vision on every save, whatever tar
                        // held before.
                        tar.setPatientType(ApplicationConstants.PATIENT_TYPE_LOW_VISION);

                        log.debug("Calling patientManager.save");
                        PatientDTO updatedPatientDTO = PatientManager.save(tar, userDTO);
                        // The saved DTO replaces the session patient and a copy of it replaces tar,
                        // so a later save starts from the stored state. On failure tar keeps the
                        // user's edits.
                        getPatientState().setPatient(updatedPatientDTO);
                        tar = PatientUtil.serializedCopyPatientDTO(updatedPatientDTO);
                        log.debug("Done Calling patientManager.save");
                        saved = true;

                    }
                    catch (PatientDAOException | AuditTrailException e) {
                        log.error("Error saving patient data to the database", e);
                        summaryMessage = "Error saving patient data to the database";
                        detailedMessage = e.getMessage();
                    }
                    catch (ClassNotFoundException | IOException e) {
                        log.error("Issue copying saved patient into serialized copy -tar", e);
                        summaryMessage = "Error copying saved patient data";
                        detailedMessage = e.getMessage();
                    }
                }
                else {
                    summaryMessage = "User info is not defined in current session";
                }
                FacesContext facesContext = getFacesContext();
                // With no FacesContext, no message is queued for either outcome.
                if (facesContext != null) {
                    if (saved) {
                        facesContext
                            .addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "The patient was saved.", ""));
                    }
                    else {
                        facesContext.addMessage(null,
                            new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMessage, detailedMessage));
                    }
                }

            }
		    PrimeFaces.current().executeScript("PF('statusDialog').hide();");
        }

    }

}
