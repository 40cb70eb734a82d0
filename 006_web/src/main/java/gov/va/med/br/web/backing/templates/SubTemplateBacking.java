/*
 * Request-scoped bean for the sub-page template; it holds no state or actions beyond BaseBacking
 * and is reached through its managed-bean name.
 */
package gov.va.med.br.web.backing.templates;

import gov.va.med.br.web.backing.BaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Backing for SubTemplate.xhtml.
 *
 */
@ManagedBean(name = "subTemplateBacking",eager=true)
@RequestScoped
public class SubTemplateBacking extends BaseBacking
{
	private static final long serialVersionUID = -3732906773550103893L;
	
	public SubTemplateBacking() {
		super();
	}

}
