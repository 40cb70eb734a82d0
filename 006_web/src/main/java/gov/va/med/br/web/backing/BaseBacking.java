package gov.va.med.br.web.backing;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.web.common.PatientState;
import gov.va.med.br.web.common.UserState;

import java.io.Serializable;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.Flash;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Base class for all backing beans 
 */
public abstract class BaseBacking implements Serializable { 
    
	private static final long serialVersionUID = -5824789059724218036L;

	/**  Output string used to force navigation to home page */
	protected static final String HOME = "Home_Index";    
	
    /** This object is a small object prevent null reference exceptions if a user is not available */
    UserDTO noUser = new UserDTO();
    
    /*  Define context string to be used for dynamic help */
    private String helpContext;

    /**
     * Context key for dynamic help; a page or backing bean sets it, and getHelp() reads it.
     */
    public String getHelpContext() {
        return helpContext;
    }

    public void setHelpContext(String helpContext) {
        this.helpContext = helpContext;
    }
    
    /** Get current HttpSession object
     * 
     * @param create should a new session be created if none exists
     * @return The current HttpSession object
     */
    public static HttpSession getSession(boolean create) {
        // FacesContext is bound to the current request thread, so these helpers work only while a
        // JSF request is being processed.
        FacesContext fc = FacesContext.getCurrentInstance();
        HttpSession ses = (HttpSession) fc.getExternalContext().getSession(create);
        
        return ses;
    }
    
    public Map<String, Object> getSessionMap() {
    	FacesContext fc = FacesContext.getCurrentInstance();
    	Map<String, Object> sm = fc.getExternalContext().getSessionMap();
    	
    	return sm;
    }
    
    /** Used to get reference the the servlet request object
     * 
     * @return returns the current HttpServletRequest object
     */
    public HttpServletRequest getRequest() {
        FacesContext fc = FacesContext.getCurrentInstance();
        HttpServletRequest req = (HttpServletRequest) fc.getExternalContext().getRequest();
        
        return req;
    }
    
    /**
     * @return The current response object.
     */
    public HttpServletResponse getResponse() {
    	FacesContext fc = FacesContext.getCurrentInstance();
    	HttpServletResponse resp = (HttpServletResponse)fc.getExternalContext().getResponse();
    	
    	return resp;
    }

    /** Get current users userstate object
     * 
     * @return The users userstate for this server
     */
    public UserState getUserState() {
        // Passing true means reading the user state creates a session if none exists. Returns null
        // when no "Security_Userstate" attribute is set.
        HttpSession ses = getSession(true);
        UserState suser = (UserState) ses.getAttribute("Security_Userstate");
        
        return suser;
    }
    
    
    /**
     * Convenience method that returns the current logged in user on the session
     * @return - Current Logged in user object
     */
    public UserDTO getCurrentUser() {
        // Falls back to noUser when no UserState is stored under "Security_Userstate".
        UserState us = getUserState();
        return us == null ? noUser : us.getUserInfo();
    }

    /** Returns the external context of the current facesContext. This class can be used to issue external redirects. 
     *  This is an efficiency method for getFacesContext().getExternalContext();
     * 
     * @return The current ExternalContext object
     */
    public ExternalContext getExternalContext() {
        FacesContext fc = FacesContext.getCurrentInstance();
        
        return fc.getExternalContext();
    }
    
    /** Returns the current JSF faceContext object 
     * 
     * @return FacesContext object for the current thread of execution 
     */
    public FacesContext getFacesContext() {
        FacesContext fc = FacesContext.getCurrentInstance();
        // Turns a missing context into a clear IllegalStateException, where the other helpers
        // dereference it directly.
        if (fc == null) {
            throw new IllegalStateException("Could not get current FacesContext instance");
        }
        return fc;
    }

    public Flash getFlash() {
        FacesContext fc = FacesContext.getCurrentInstance();
        Flash f = fc.getExternalContext().getFlash();
        
        return f;
    }

    
    /**
     * The key looked up is "help_" + helpContext, and falls back to "help_main" when that key is
     * absent or empty.
     */
    public String getHelp() { 
    	// if no help is found for the requested context then use the main context as a fallback.
    	return getHelp(helpContext);
    }
    
    /**
     * Returns the help file URL based on the help context provided. Help contexts are determined by a backing bean or set on the page and are configured in the appProps.properties resource file.
     */
    public String getHelp(String context) { 
    	String helpUrl = "";
    	ResourceBundle bundle = getFacesAppProperties();
    	try { 
    		// Example: context "search" mapped to "#search" gives "/help/index.htm#search", and
    		// "other.htm" gives "/help/other.htm". An empty or missing value falls back to
    		// "help_main". If "help_main" is missing too, the MissingResourceException is thrown
    		// to the caller.
    		helpUrl = bundle.getString("help_" + context);
    		if (helpUrl.isEmpty()) { 
    			helpUrl = bundle.getString("help_main");
    		}
    	} catch (MissingResourceException e) {    		
    		helpUrl = bundle.getString("help_main");
    	}
    	
    	// if the context does not override the home page, append "index.htm"
    	if (helpUrl.startsWith("#")) { 
    		helpUrl = "index.htm" + helpUrl;
    	}
    	
    	// prepend the /help/ virtual folder
    	helpUrl = "/help/" + helpUrl;
    	
    	return helpUrl; 
    	
    }

    /** Returns the patient state object from the session map.
     * 
     * @return The patient state object or null if it does not exist
     */
    public PatientState getPatientState() {
        // Creates a session if needed and returns null when no patient is stored.
        HttpSession ses = getSession(true);
        PatientState ps = (PatientState) ses.getAttribute("SessionPatientState");
        
        return ps;
    }

    /**
     * Creates a resource bundle instance from the facecntext with the name of appProps
     * @return ResourceBundle for appProps.
     */
	public ResourceBundle getFacesAppProperties() {
		// Looks the bundle up by its var name, "appProps", as declared in the faces configuration.
		return getFacesContext().getApplication().getResourceBundle(getFacesContext(), "appProps");  	
	}
}
