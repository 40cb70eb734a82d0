/*
 * View-scoped backing bean for adding a note to an existing referral. The constructor takes the
 * referral from the flash under editReferral and loads its existing notes through ReferralManager.
 * btnSaveClick requires a non-empty new note, saves it against that referral's key, and picks the
 * next view from the boolean the manager returns. The patient state is read directly from the HTTP
 * session attribute SessionPatientState rather than through the base class.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dao.DAOUpdateException;
import gov.va.med.br.dto.ReferralBaseDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.manager.ReferralManager;
import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;
import gov.va.med.br.web.common.PatientState;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Page backing bean for Referral Add Note View
 * 
 */
@ManagedBean(name = "createReferralAddNoteBacking", eager = true)
@ViewScoped
public class CreateReferralAddNoteBacking extends ReferralSecureBaseBacking {
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -2770941553739765274L;
    
    /**
     * Logger.
     */
    private static final Logger log =
            LogManager.getLogger(CreateReferralAddNoteBacking.class);
    
    
    
    /**
     * ReferralBaseDTO.
     */
    private ReferralBaseDTO referral;
    
    /**
     * String referralNotes.
     */
    private String referralNotes;
    
    /**
     * referralNewNote.
     */
    private String referralNewNote;

    /**
     * constructor.
     */
    public CreateReferralAddNoteBacking() {
                
        // The previous view must place the referral in the flash under editReferral; when it is
        // absent, referral stays null and no notes are loaded.
        Object obj = getFlash().get("editReferral");                
        if (obj != null) {
            this.referral = (ReferralBaseDTO) obj;
        }
        
        try {
            
            // getKey is called only when a flash referral is present. Load failures are logged,
            // reported on the page, and the notes stay null.
            if (referral != null) {
                this.referralNotes = ReferralManager.
                        getReferralNotes(referral.getKey(), getCurrentUser());
            }
            
        } catch (DAOConnectionException | DAORetrievalException
                | DAOUpdateException | UserException e) {
            // Any one of the four DAO or user exceptions lands here, and the page still renders
            // with referralNotes left null.
            log.error(e);
            getFacesContext().addMessage(null, new FacesMessage(
                    FacesMessage.SEVERITY_ERROR,
                    "Unable to load existing referral notes.", ""));
        }
        
    }
        
    /**
     * Actions on clicking Save Button.
     * @return String.
     */
    public String btnSaveClick() {
        FacesContext fc = getFacesContext();
        
        // A null or empty note adds an info message and returns a null outcome, which keeps the
        // user on the same view; a note of only spaces is not empty and passes.
        if (referralNewNote == null || referralNewNote.isEmpty()) {
            fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO,
                    "Note is required.", ""));
            return null;
        }
        
        // Uses referral.getKey(), so saving depends on the constructor having found a referral in
        // the flash.
        boolean isSaved = ReferralManager.saveReferralNotes(referral.getKey(), 
                referralNewNote, getCurrentUser());
        
        // A successful save returns to the referral edit view; a failed one goes to the add-note
        // view again.
        if (isSaved) {
            return "Edit_Create_Referral";
        } else {
            return "Add_Note_Referral";
        }
        
    }

    /**
     * Getter for ReferralBaseDTO.
     * @return ReferralBaseDTO
     */
    public ReferralBaseDTO getReferral() {
        return referral;
    }

    /**
     * Setter for ReferralBaseDTO.
     * @param referralBaseDTO
     */
    public void setReferral(final ReferralBaseDTO referralBaseDTO) {
        this.referral = referralBaseDTO;
    }

    /**
     * Getter for referralNotes.
     * @return referralNotes
     */
    public String getReferralNotes() {
        return referralNotes;
    }

    /**
     * Setter for referralNotes.
     * @param referralNotesString
     */
    public void setReferralNotes(final String referralNotesString) {
        this.referralNotes = referralNotesString;
    }

    /**
     * getter for referralNewNote.
     * @return referralNewNote
     */
    public String getReferralNewNote() {
        return referralNewNote;
    }

    /**
     * Setter for referralNewNote.
     * @param referralNewNotes
     */
    public void setReferralNewNote(final String referralNewNotes) {
        this.referralNewNote = referralNewNotes;
    }
    
    /**
     * return patient state from current session.
     * @return getPatientState
     */
    @Override
    public PatientState getPatientState() {
        // getSession(false) returns the existing session without creating one, so a session
        // holding the SessionPatientState attribute has to exist already.
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance()
                .getExternalContext().getSession(false);
        return (PatientState) ses.getAttribute("SessionPatientState");
    }
}
