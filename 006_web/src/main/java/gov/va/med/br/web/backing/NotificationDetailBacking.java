package gov.va.med.br.web.backing;

import gov.va.med.br.dto.NotificationDTO;
import gov.va.med.br.manager.NotificationManager;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.Flash;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** 
 * Controller for the notification screen.
 * 
 * 
 *
 */
@ManagedBean(name = "notificationDetailBacking", eager = true)
@ViewScoped
public final class NotificationDetailBacking extends BaseBacking {
	
	private static final long serialVersionUID = 4919047022616710220L;

	private final Logger log = LogManager.getLogger(NotificationDetailBacking.class);

	private final NotificationManager notificationManager = NotificationManager.getInstance();
	
	private NotificationDTO notification;
	
	public NotificationDetailBacking() {
		log.debug("Creating NotificationDetailBacking instance.");
		// Runs once when the view is created; flash values last only into the next request.
		init();
	}

	// Loads the current notification from the flash.
	public void init() {
		// Get the notification off of the flash and assign the object to the internal notification object. 
		Flash f = this.getFlash();
		NotificationDTO notification = (NotificationDTO)f.get("notification");
		// The flash is empty on postbacks within the same view, so the held notification is kept
		// rather than overwritten with null.
		if (notification != null) {
			this.notification = notification;
		}

		log.debug("Current notification loaded: " + this.notification);
	}
	
	public NotificationDTO getNotification() {
		return notification;
	}

	public void setNotification(NotificationDTO notification) {
		this.notification = notification;
	}

	/*
	 * Deletes the selected notification and routes the user to the Home_Index page.
	 */
	public String btnDelete_Click() {
		
		if (this.notification != null) {
			try {
				this.notificationManager.deleteUserNotification(this.notification.getNotificationKey(), this.getCurrentUser());
				// The flag makes IndexBacking reload its list the next time it is read. It is not
				// set when the delete fails.
				this.getSession(true).setAttribute("Reload_Notifications", true);					
			} catch (Exception e) {
				this.getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Unable to delete Notification at this time.", ""));
			}
			
			// clear out the current notification. 
			notification = null;
		} else { 
			// we should never get this but if we do, log an error. 
			log.error(this.toString() + ": Notification was null in the backing store, was unable to delete!");
		}
		
		return HOME;
	}

	/*
	 * Cancels the deletion of the currently selected notification and routes to the Home_Index page.
	 */
	public String btnCancel_Click() {
		notification = null;
		return HOME;
	}

}
