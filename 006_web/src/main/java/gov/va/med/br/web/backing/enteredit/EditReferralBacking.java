package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dao.DAOUpdateException;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.ReferralBaseDTO;
import gov.va.med.br.dto.ReferralDTO;
import gov.va.med.br.dto.ReferralStatusCodeDTO;
import gov.va.med.br.dto.ReferralStatusDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.manager.ReferralManager;
import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Page backing bean for the Edit Referral View: shows a referral with its status history and
 * notes, and changes its status to one of the valid next statuses of its current status.
 */
@ManagedBean(name = "editReferralBacking")
@ViewScoped
public class EditReferralBacking extends ReferralSecureBaseBacking {

    private static final long serialVersionUID = -6017404325512231375L;

    private static final Logger log = LogManager.getLogger(EditReferralBacking.class);

    /**
     * The statuses that carry the accepted flag and the offered admit date, as ReferralDTO reads
     * them.
     */
    private static final List<String> OFFER_STATUSES = Arrays.asList("OFFERED", "SCHEDULED");

    private ReferralDTO referral;
    private String referralNotes;
    private ReferralStatusCodeDTO[] nextStatuses = new ReferralStatusCodeDTO[0];
    private ReferralStatusCodeDTO selectedStatus;
    private CodeDTO[] statusReasons = new CodeDTO[0];
    private CodeDTO selectedReason;
    private boolean accepted;
    private Date offeredAdmitDate;

    /**
     * Reads the referral handed over in the flash under "editReferral", otherwise the one whose
     * key the session holds under "selectedEditReferralKey"; with neither, referral stays null.
     */
    public EditReferralBacking() {
        Object obj = getFlash().get("editReferral");
        Object key = obj != null ? Long.valueOf(((ReferralBaseDTO) obj).getKey())
                : getSession(false).getAttribute("selectedEditReferralKey");
        if (key != null) {
            load((Long) key);
        }
    }

    /**
     * Reads the referral, its notes and the valid next statuses of its current status, and
     * clears the status change.
     */
    private void load(long referralKey) {
        try {
            referral = ReferralManager.getReferral(referralKey, getCurrentUser());
            referralNotes = ReferralManager.getReferralNotes(referralKey, getCurrentUser());
            nextStatuses = ReferralManager.getValidNextStatuses(
                    referral.getCurrentStatus().getStatusCode().getKey(), getCurrentUser());
        } catch (DAOConnectionException | DAORetrievalException
                | DAOUpdateException | UserException e) {
            log.error(e);
            getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO,
                    "Error while reading the referral.", ""));
        }
        selectedStatus = null;
        statusChanged();
        accepted = false;
        offeredAdmitDate = null;
    }

    /**
     * Lists the change reasons of the chosen status.
     */
    public void statusChanged() {
        selectedReason = null;
        statusReasons = new CodeDTO[0];
        if (selectedStatus != null) {
            try {
                statusReasons = ReferralManager.getStatusChangeReasons(selectedStatus.getKey(), getCurrentUser());
            } catch (DAORetrievalException e) {
                log.error(e);
            }
        }
    }

    /**
     * Saves the chosen status as the referral's new status and shows the referral again.
     */
    public void btnSaveClick() {
        FacesContext fc = getFacesContext();

        if (referral == null) {
            fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO,
                    "Error while reading the referral.", ""));
            return;
        }

        if (selectedStatus == null) {
            fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO,
                    "Status is required.", ""));
            return;
        }

        ReferralStatusDTO status = new ReferralStatusDTO();
        status.setReferralKey(referral.getKey());
        status.setStatusCode(selectedStatus);
        status.setStatusChangeReason(selectedReason == null ? new CodeDTO() : selectedReason);
        if (isOfferStatus()) {
            status.setAcceptedYN(accepted ? 'Y' : 'N');
            status.setOfferedAdmitDate(offeredAdmitDate);
        }

        try {
            ReferralManager.saveReferralStatus(status, getCurrentUser());
        } catch (DAOUpdateException e) {
            log.error(e);
            fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO,
                    "Error while saving the referral status.", ""));
            return;
        }

        load(referral.getKey());
        fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO,
                "Referral status saved successfully.", ""));
    }

    /**
     * @return true when the chosen status carries the accepted flag and the offered admit date
     */
    public boolean isOfferStatus() {
        return selectedStatus != null && OFFER_STATUSES.contains(selectedStatus.getDescription());
    }

    public ReferralDTO getReferral() {
        return referral;
    }

    public String getReferralNotes() {
        return referralNotes;
    }

    public ReferralStatusCodeDTO[] getNextStatuses() {
        return nextStatuses;
    }

    public ReferralStatusCodeDTO getSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(final ReferralStatusCodeDTO selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public CodeDTO[] getStatusReasons() {
        return statusReasons;
    }

    public CodeDTO getSelectedReason() {
        return selectedReason;
    }

    public void setSelectedReason(final CodeDTO selectedReason) {
        this.selectedReason = selectedReason;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(final boolean accepted) {
        this.accepted = accepted;
    }

    public Date getOfferedAdmitDate() {
        return offeredAdmitDate;
    }

    public void setOfferedAdmitDate(final Date offeredAdmitDate) {
        this.offeredAdmitDate = offeredAdmitDate;
    }
}
