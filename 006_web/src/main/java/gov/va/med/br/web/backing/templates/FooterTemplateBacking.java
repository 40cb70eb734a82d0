package gov.va.med.br.web.backing.templates;

import gov.va.med.br.web.backing.BaseBacking;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * Backing for the footer template.
 *
 */
@ManagedBean(name = "footerTemplateBacking",eager=true)
@RequestScoped
public class FooterTemplateBacking extends BaseBacking
{
	private static final long serialVersionUID = -7154746246696286804L;

	public FooterTemplateBacking()
	{
		super();
	}

	/**
	 * @return String for WAR file's version number.
	 */
	public String getBuildNumber()
	{   
		//IMPORTANT: The following string value should only be updated when the build number is changed.   
		return("5.1.0");
	}

	/**
	 * @return String for WAR file's date of creation.
	 */
	public String getBuildDate()
	{
		//IMPORTANT: The following string value should only be updated when the build date is changed.
		return("02/02/20018");
	}
}
