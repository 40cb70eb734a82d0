package gov.va.med.br.web.backing.administration;

import gov.va.med.br.web.backing.administration.security.AdminSecureBaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * The Backing bean for the Index page.
 */
@ManagedBean(name="adminIndexBacking", eager=true)
@RequestScoped
public class AdminIndexBacking extends AdminSecureBaseBacking {
	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 6232224936102753661L;
}
