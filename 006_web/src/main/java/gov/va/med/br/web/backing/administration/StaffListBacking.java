/*
 * Shows the staff search results that the flash holds under STAFF_RESULTS, together with the
 * institution key from the flash. When no results are present, init redirects to the staff search
 * page and returns before the base init runs.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.web.backing.administration.security.StaffSecureBaseBacking;

import java.io.IOException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Backing bean for StaffList.xhtml page. The list of Users is taken from the
 * flash.
 *
 */
@ManagedBean(name = "staffListBacking", eager = true)
@ViewScoped
public class StaffListBacking extends StaffSecureBaseBacking {

    private static Logger log = LogManager.getLogger(StaffListBacking.class);
    /**
     * serialVersionUID of type long
     */
    private static final long serialVersionUID = -1064318257309299909L;

    private UserDTO[] results;
    private String institutionKey;

    @Override
    public void init() {
        results = (UserDTO[]) getFlash().get("STAFF_RESULTS");
        institutionKey = (String) getFlash().get("INSTITUTION_KEY");
        // For example, opening this page directly leaves no STAFF_RESULTS entry in the flash, so
        // results is null and the browser is sent back to the search page.
        if (results == null) {
            // send back to search page
            try {
                this.getResponse().sendRedirect(getExternalContext().getRequestContextPath() + "/Administration/staffSearch.jsf");
                return;
            } catch (IOException e) {
                // If the redirect fails, only the error is logged, and base initialization then
                // goes ahead with null results.
                log.error(e.getLocalizedMessage());
            }
        }

        super.init();
    }

    public UserDTO[] getResults() {
        return results;
    }

    public String getInstitutionKey() {
        return institutionKey;
    }

    public void setInstitutionKey(String institutionKey) {
        this.institutionKey = institutionKey;
    }
}
