/*
 * Builds the landing-page notification list for the logged-in user: one summary notification made
 * from the referrals matching the user's notification criteria, followed by the user's own
 * notifications. The list loads when the view-scoped bean is created, and again only when the
 * session holds a "Reload_Notifications" flag, which NotificationDetailBacking sets after a
 * delete. Lookup failures are logged and shown as page error messages instead of being thrown, so
 * the page still renders with whatever was loaded.
 */
package gov.va.med.br.web.backing;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.NotificationDTO;
import gov.va.med.br.dto.ReferralBaseDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.manager.NotificationManager;
import gov.va.med.br.manager.ReferralManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Backing for the landing page of the application or when a user logs on.  Displays the notifications that are associated with the user.
 *
 */
@ManagedBean(name = "indexBacking", eager = true)
@ViewScoped
public class IndexBacking extends BaseBacking {
	private static final long serialVersionUID = 2491960998346774715L;
    
	private static final Logger log = LogManager.getLogger(IndexBacking.class);

    private final NotificationManager notificationManager = NotificationManager.getInstance();
    /**
     * Replaced by each successful referral lookup; if a lookup throws, the list from the previous
     * load stays and still drives the summary notification.
     */
    private List<ReferralBaseDTO> referrals = new ArrayList<ReferralBaseDTO>();
    private List<NotificationDTO> notifications = new ArrayList<NotificationDTO>();

    public IndexBacking() {
    	// retrieve the notifications when the bean is created
    	loadNotifications();
    }
    
    private void loadNotifications() { 
    	log.debug("Reloading notifications.");
    	// Cleared first because a reload refills this same list instance rather than creating a
    	// new one.
    	notifications.clear();

    	// get the referrals for the current users location 
    	try { 
    		ReferralSearchCriteriaDTO criteria = ReferralManager.getCriteriaRefNotifications(getCurrentUser());
			referrals = ReferralManager.getReferrals(criteria, this.getCurrentUser());
			// Keeps the criteria used for this query in the existing session under
			// "referral_list_criteria"; getSession(false) does not create a session.
			this.getSession(false).setAttribute("referral_list_criteria", criteria);
		} catch (UserException e) {
			// SHOULD NEVER GET THIS!
			log.error(e);
			this.getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Role has been saved.", ""));
		} catch (DAOConnectionException | DAORetrievalException e) {
			log.error(e);
			this.getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Unable to retrieve referrals at this time.", ""));
		}
    	
    	// put a referral notification first, then fill the rest of the notification list. 
		if (referrals != null && !referrals.isEmpty()) {
			// Index 0 keeps the summary ahead of the user notifications added below; with a null
			// or empty referral list no summary is added.
			notifications.add(0, ReferralManager.createReferralNotification(referrals));
		}            
		
		try { 
			notifications.addAll(this.notificationManager.getUserNotifications(this.getCurrentUser(), this.getCurrentUser()));
		} catch (DAOConnectionException | SQLException e) {
			log.error(e);
			this.getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Unable to retrieve your notifications at this time.", ""));
		}
    }
    
    public List<NotificationDTO> getNotifications() {
    	HttpSession ses = this.getSession(true);

    	if(ses.getAttribute("Reload_Notifications") != null) {
    		// The flag is removed before reloading, so later getter calls in the same render
    		// return the loaded list instead of querying again.
    		ses.removeAttribute("Reload_Notifications");
    		loadNotifications();
    	}    	
        return notifications;
    }

    public void setNotifications(List<NotificationDTO> notifications) {
        this.notifications = notifications;
    }   
}
