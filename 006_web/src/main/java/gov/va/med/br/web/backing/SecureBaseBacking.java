package gov.va.med.br.web.backing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class SecureBaseBacking extends BaseBacking {
	
	private static final long serialVersionUID = -764030484866110699L;

	private final static Logger log = LogManager.getLogger(SecureBaseBacking.class);
	private List<String> menuPath = new ArrayList<String>();
	
	public void init() {
		if (log.isDebugEnabled()) {
			log.debug(Arrays.toString(menuPath.toArray()));
		}
		
		// verify permissions allowed to user on the current page
		if (!this.getFacesContext().isPostback()) {
			// Subclasses must register entries through addMenuSecurityString before init runs. An
			// empty list performs no check.
			for (String path : menuPath) {
				if (!this.canAccessMenu(path)) {
					// redirect to the access denied page
					try {
						this.getResponse().sendRedirect(this.getRequest().getContextPath() + "/Errors/accessDenied.jsf");
					} catch (IOException e) {
						// The failure is only logged, and the page continues to render.
						log.error(e.getLocalizedMessage());
					}
					// Stops after the first denial so that sendRedirect is called only once per
					// response.
					break;
				}
			}
		}
	}
	
	// Used to verify a menu permissions for a menu item
	public boolean canAccessMenu(String item) { 
        return getCurrentUser().getMenuItemIsAuthorized(item);
    }

	// register a menu item the user must be authorized for on this page
	public final void addMenuSecurityString(String menuItemName) {
		menuPath.add(menuItemName);
	}

}
