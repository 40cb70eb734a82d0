package gov.va.med.br.web.backing;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "navigationBacking", eager = true)
@RequestScoped
public class NavigationBacking extends BaseBacking {
	
	private static final long serialVersionUID = -1610866972694005337L;

	// used for menu links to hide menus that people do not have access to. 
	public boolean canAccessMenu(String item) { 
        // Request scoped, so the current user's authorization is read fresh on each request.
        return getCurrentUser().getMenuItemIsAuthorized(item);
    }
}
