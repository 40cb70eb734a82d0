package gov.va.med.br.web.converters;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.web.common.UserState;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.servlet.http.HttpSession;

/**
 * Shared helpers for the converters. All of them go through FacesContext.getCurrentInstance(), so
 * they only work during a JSF request.
 */
public abstract class BaseConverter implements Converter
{
	/**
	 * Get current session; a new session is created when none exists
	 * and the create flag is true.
	 * @param create
	 * @return HttpSession
	 */
	public HttpSession getSession(boolean create)
	{
	     FacesContext fc = FacesContext.getCurrentInstance();
	     HttpSession ses = (HttpSession)fc.getExternalContext().getSession(create);
	     return ses;
	}
	
	/*
	 * Convenience method to return current user state of session
	 */
	public UserState getUserState()
	{
	     HttpSession ses = getSession(true);

	     // Returns null when no "Security_Userstate" attribute has been stored in this session.
	     UserState userState = (UserState)ses.getAttribute("Security_Userstate");
	     
	     return userState;  
	}

	/*
	 * Convenience method to return currently logged in user.
	 */
	public UserDTO getCurrentUser()
	{
		// The converters pass this user to their manager lookups.
		return getUserState().getUserInfo();
	}
	
	/**
	 * Convenience method to return the ExternalContext
	 * from the current JSF context.
	 * @return
	 */
	public ExternalContext getExternalContext() 
	{
		return FacesContext.getCurrentInstance().getExternalContext();
	}
}
