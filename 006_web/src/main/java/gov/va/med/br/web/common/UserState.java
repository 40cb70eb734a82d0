package gov.va.med.br.web.common;

import gov.va.med.br.dto.PatientDivisionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.manager.UserSecurityManager;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.web.backing.PatientBaseBacking;

import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The application state information pertaining to a currently logged in user within a user session.
 */

public final class UserState implements Serializable
{
	/**
	 * required for Serialization & De-serialization
	 */
	private static final long serialVersionUID = -1798088235298965807L;
	private static final Logger log = LogManager.getLogger(UserState.class);
	
	/**
	 * Information about the user.
	 */
	private UserDTO userInfo = null; 

	/**
	 * The currently displayed menu screen.
	 */
	private String currentMenu = "";

	/**
	 * The ID of the current session.
	 */
	private String sessionID = "";
	
	/**
	 * The divisions the current user can have patients added from. 
	 */
	ArrayList<PatientDivisionDTO> availableDivisions = new ArrayList<PatientDivisionDTO>();
	
	/**
	 * constructor for userState
	 * @param userDTO
	 * @param sessionID
	 */
	public UserState(UserDTO userDTO, String sessionID)
	{
		// Goes through the setters, so a null userDTO is stored as null and replaced lazily by
		// getUserInfo.
		setUserInfo(userDTO);
		setSessionID(sessionID);
	}
		
	/**
	 * get the user key
	 * @return userKey - the key of the user that is currently logged in
	 */
	public long getUserKey()
	{ 
		// An empty UserDTO is created when none is set, so the key returned is whatever an empty
		// UserDTO holds.
		if (this.userInfo == null)
		{
			this.userInfo = new UserDTO();
		}
		return(this.userInfo.getUserKey());
	}
	
	/** 
	 * get the user info
	 * @return userInfo - the info on the user that is currently logged in
	 */
	public UserDTO getUserInfo()
	{
		if (this.userInfo == null)
		{
			this.userInfo = new UserDTO();
			log.debug("UserDTO from UserState in session is null, creating an empty UserDTO.");
		}
		return(this.userInfo);
	}

	/**
	 * set the user info
	 * @param userInfo the userInfo to set
	 */
	public void setUserInfo(UserDTO userInfo)
	{
		this.userInfo = userInfo;
	}
	
	/**
	 * get the most recently refreshed menu item
	 * @return currentMenu - the current menu selected
	 */
	public String getCurrentMenu()
	{
		// A null set through setCurrentMenu is turned back into "" on read, so callers never get
		// null.
		if (this.currentMenu==null)
		{
			this.currentMenu="";
		}
		return currentMenu;
	}

	/**
	 * set the current menu to that with most recently selected or updated menu item
	 * @param currentMenu the currentMenu to set
	 */
	public void setCurrentMenu(String currentMenu)
	{
		this.currentMenu = currentMenu;
	}

	/**
	 * get the current session ID
	 * @return sessionID
	 */
	public String getSessionID()
	{
		return(this.sessionID);
	}

	/**
	 * set the current session ID
	 * @param sessionID the sessionID to set
	 */
	public void setSessionID(String sessionID)
	{
		this.sessionID = sessionID;
	}
	
	/**
	 * get the available divisions for the current user to add patients from.
	 * @return availableDivisions
	 */
	public ArrayList<PatientDivisionDTO> getAvailableDivisions()
	{
		return availableDivisions;
	}

	/**
	 * set the available divisions for the current user to add patients from.
	 * @param availableDivisions the availableDivisions to set
	 */
	public void setAvailableDivisions(ArrayList<PatientDivisionDTO> availableDivisions)
	{
		// Stores the caller's list itself. Later changes to that list show up here.
		this.availableDivisions = availableDivisions;
	}
	
	// =========================================================================
	// ======================													=======
	// ====================== STATIC UTILITY METHODS							=======
	// ======================													=======
	// =========================================================================

	
	/**
	 * Load the previously selected patient state from the user's preferences.
	 *
	 * @param uDTO
	 * @param httpServletRequest
	 * @throws Exception
	 */
	public static void loadUsersSelectedPatientState(UserDTO uDTO, HttpServletRequest httpServletRequest) throws Exception
	{
		// The preference is expected to hold a Long[] of patient keys. A null result means nothing
		// was saved, and the method then does nothing.
		String prefID = ApplicationProperties.getProperty("Current_Patient_List");
		Long[] patientKeys = (Long[])UserSecurityManager.getPreference(uDTO, uDTO, prefID);

		if(patientKeys != null)
		{  // have them be reprocessed and returned as DTOs
			// Any patients already selected in the session stay. The reloaded ones are appended
			// after them, so the same patient can end up listed twice.
			SelectedPatientsState selectedPatientsState = PatientBaseBacking.getSelectedPatientState(httpServletRequest.getSession());
			if (selectedPatientsState == null)
			{
				selectedPatientsState = new SelectedPatientsState();
			}
			// Keys are turned back into full search results rather than being stored as keys.
			selectedPatientsState.addPatients( PatientManager.search(patientKeys, uDTO) );

			// Make certain that to update the session scope so this value can be accessed by other pages.
			PatientBaseBacking.setSelectedsPatientsState(selectedPatientsState, httpServletRequest);
		}
	}
	/**
	 * a toString method that returns the current object in a string format
	 * returns the userInfo, currentMenu, sessionID and availableDivisions.
	 */
	@Override
	public String toString()
	{
		// Includes userInfo and the session ID in the output.
		return "UserState [userInfo=" + userInfo + ", currentMenu=" + currentMenu + ", sessionID=" + sessionID + ", availableDivisions=" + availableDivisions + "]";
	} 	
}
