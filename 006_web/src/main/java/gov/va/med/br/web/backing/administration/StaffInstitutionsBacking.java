/*
 * Lets an administrator choose the BR institutions for one staff user who is passed in through the
 * flash, and then saves that choice. The constructor reads the user and the institution key from
 * the flash and fills the source side of the pick list with every active institution from the
 * application bean. init, which runs after the constructor and needs the user it set, moves the
 * user's current institutions to the target side. On save, the target list is written to the user
 * and saved through UserSecurityManager, and on success the Modify_Staff outcome is returned.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.manager.UserSecurityManager;
import gov.va.med.br.web.backing.administration.security.StaffSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.naming.NamingException;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.model.DualListModel;

/**
 * Lists BRInstitutions.
 */
@ManagedBean(name = "staffInstitutionsBacking", eager = true)
@ViewScoped
public class StaffInstitutionsBacking extends StaffSecureBaseBacking {

    private static final long serialVersionUID = -4566639706111689582L;

    private static final Logger log = LogManager.getLogger(StaffInstitutionsBacking.class);

    private UserDTO user;
    private DualListModel<BRInstitutionDTO> institutions = new DualListModel<>();
    private String institutionKey;

    /**
     * Being transient, this field is null again after the view-scoped bean is deserialized, and
     * getAppBean then looks the bean up again.
     */
    @ManagedProperty("#{applicationBean}")
	private transient ApplicationManagedBean appBean;
	
    public StaffInstitutionsBacking() {
        user = (UserDTO) getFlash().get("user");
        institutionKey = (String) getFlash().get("institutionKey");
        
        // The getter is used here instead of the field because JSF sets managed properties only
        // after the constructor has finished, so appBean is still null at this point.
        institutions.setSource(new ArrayList<>(Arrays.asList(getAppBean().getAllActiveBRInstitutions())));
    }

    @Override
    public void init() {
        List<BRInstitutionDTO> tar = null;
        if (user.getBrInstitutions() != null) {
            tar = new ArrayList<>(user.getBrInstitutions());
            // Institutions the user already has are taken out of the source list through
            // BRInstitutionDTO equality. For example, if the source holds A, B and C and the user
            // has B, the source becomes A and C and the target becomes B.
            institutions.getSource().removeAll(tar);
        } else {
            tar = new ArrayList<>();
        }
        institutions.setTarget(tar);
        super.init();

    }
    /**
	 * @return the appBean
	 */
	public final ApplicationManagedBean getAppBean() {
		// The instance is fetched from the application map the first time it is needed and is then
		// cached in the field.
		if(appBean == null){
			appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get("applicationBean");
		}
		return appBean;
	}
	/**
	 * @param appBean the appBean to set
	 */
	public void setAppBean(ApplicationManagedBean appBean) {
		this.appBean = appBean;
	}
    public String getInstitutionKey() {
        return institutionKey;
    }

    public void setInstitutionKey(String institutionKey) {
        this.institutionKey = institutionKey;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public DualListModel<BRInstitutionDTO> getInstitutions() {
        return institutions;
    }

    public void setInstitutions(DualListModel<BRInstitutionDTO> institutions) {
        this.institutions = institutions;
    }

    public String btnSaveClick() {
        boolean saved = false;
        String redirect = "";
        ArrayList<BRInstitutionDTO> tar = (ArrayList<BRInstitutionDTO>) institutions.getTarget();
        // When the target list is empty, the user's existing institution list is left as it was
        // before the save.
        if(!tar.isEmpty()){
            user.setBrInstitutions(tar);
        }
        try {
            // The user is replaced by the copy that the save returns.
            user = UserSecurityManager.save(user, getCurrentUser());
            saved = true;
        } catch (SecurityException | IllegalStateException | ClassCastException | SQLException | DAOException | RollbackException | HeuristicMixedException | HeuristicRollbackException | SystemException | NotSupportedException| AuditTrailException | NamingException e) {
            log.error("Issue saving staff details", e);
            getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "The BR institution(s) for the staff record could not be saved.", ""));
        }

        if (saved) {
            getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "The BR institution(s) for the staff record was saved.", ""));
            // Messages are kept so that the success message still shows after navigation to
            // Modify_Staff.
            getFlash().setKeepMessages(true);
            redirect = "Modify_Staff";
        }
        // On failure an error message is added and no Modify_Staff outcome is returned.
        return redirect;
    }

}
