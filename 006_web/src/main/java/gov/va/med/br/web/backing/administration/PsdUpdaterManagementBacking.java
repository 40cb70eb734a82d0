package gov.va.med.br.web.backing.administration;

import gov.va.med.br.psd.PSDUpdater;
import gov.va.med.br.web.backing.administration.security.PsdUpdaterManagementSecureBaseBacking;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * PsdUpdaterManagementBacking class provides backing bean functionality for PSDUpdaterManagement.xhtml page.
 * 
 * 
 */
@ManagedBean(name = "psdUpdaterManagementBacking", eager = true)
@ViewScoped
public class PsdUpdaterManagementBacking extends PsdUpdaterManagementSecureBaseBacking {

	/** serialVersionUID of type long */
	private static final long serialVersionUID = 5497455168988993562L;

	/** Define log for logging for debug/error purposes */
	private static final Logger log = LogManager.getLogger(PsdUpdaterManagementBacking.class);

	/** Define string variable for function */
	String func = "PsdUpdaterManagementBacking.runPSDUpdater";

	/** Define true/false flag for form being submitted */
	private boolean submitted =false;
	
	public PsdUpdaterManagementBacking() {
		// Clears the flash as the bean is built, keeping any pending "messages" entry for init.
		Object messages = getFlash().get("messages");
		getFlash().clear();
		if (messages != null) {
			getFlash().putNow("messages", messages);
		}
	}
	@Override
	public void init(){
		if (getFlash().get("messages") != null) {
			// Shows a message carried over from the previous request.
			getFacesContext().addMessage(null, (FacesMessage) getFlash().get("messages"));
		}

		// Keeps the entry for one more request so it survives a redirect.
		getFlash().keep("messages");
		super.init();
	}

	/**
	 * btnRunClick action listener runs the PSDUpdater through a thread.
	 * 
	 * @param event
	 */
	public void btnRunClick(ActionEvent event) {
		// Start PSD Updater in a thread

		Thread psdUpdaterThread = new Thread(new PSDUpdater());
		log.info(func + " starting");
		// start() returns at once and the updater runs on its own thread. The click does not wait
		// for it to finish.
		psdUpdaterThread.start();
		log.info(func + " started");
		// Set only after start() returns, so a failed start leaves no success message.
		submitted = true;
	}
	
	public FacesMessage getMessages() {
		if (submitted) {
			// Reports only that the run started, not how it ended.
			return new FacesMessage(FacesMessage.SEVERITY_INFO, "PSD Updater successfully started.  Check the Log file for output.","");
		} else {
			return null;
		}
	}

}
