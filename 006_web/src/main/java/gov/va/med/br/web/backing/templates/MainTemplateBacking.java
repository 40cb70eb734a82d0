/*
 * Request-scoped bean for the main page template that adds nothing to BaseBacking, so the template
 * can refer to it by its managed-bean name.
 */
package gov.va.med.br.web.backing.templates;

import gov.va.med.br.web.backing.BaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Backing for MainTemplate.xhtml
 *
 */
@ManagedBean(name = "mainTemplateBacking",eager=true)
@RequestScoped
public class MainTemplateBacking extends BaseBacking
{
	private static final long serialVersionUID = 124917325759149280L;

	public MainTemplateBacking()
	{
		super();
	}
}
