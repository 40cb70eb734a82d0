/*
 * Holds one user's identity, login codes, person and address data, roles, institution assignments
 * and session details. Roles feed authorization: addRole and setRoles copy each role's menu item
 * descriptions into a map, which getMenuItemIsAuthorized looks up by name. No method in the class
 * removes entries from that map, so removeRole and later setRoles calls leave earlier menu items
 * authorized. The institution and service-area getters build de-duplicated arrays from
 * brInstitutions on every call. Several getters create an empty object on first read instead of
 * returning null.
 */
package gov.va.med.br.dto;

import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * All access to User information in the system will be through this DTO.
 */
public class UserDTO extends BaseDTO implements Comparable<Object>, Serializable
{
	/**
	 * Set only through a constructor, since there is no setter; the no-argument constructor uses
	 * 0.
	 */
	private long userKey;
	private String userVPID; // VA unique person ID
	private String accessCode; // Entity VISTA access code
	private String verifyCode; // Entity VISTA verify code
	private InstitutionDTO institutionCurrent; // Entity VISTA institution currently logged into
	private String duzCode; // Entity VISTA duz code at current institution after lookup
	private String title; // User title
	
	// VA Data
	private String vaTitle; // VA Title from Directory
	private String statusCode; // Account status code
	private String ftePercentage; // Percent of full time employment
	private PersonBO userInfo; // Person information
	private AddressDTO addressInfo; // Mailing address
	private CreateModifyBO createModify; // Created and last modified history
	private ArrayList<RoleDTO> roles = new ArrayList<RoleDTO>(); // Roles defined for the user
	private ArrayList<BRInstitutionDTO> brInstitutions = new ArrayList<BRInstitutionDTO>();  // User's BlindRehab Institutions
	private Date activationDate = null;
	private Date deactivationDate = null;
		
	// Session Information
	private String loggedInIPAddress = "";
	private Date loggedInDateTime;
	/**
	 * Used as a set: each name is stored as both key and value, so adding a duplicate just
	 * overwrites the same entry.
	 */
	private HashMap authorizedMenuItems = new HashMap();  // Menu Items authorized by the user's roles

	private static final Logger log = LogManager.getLogger(UserDTO.class);

	public UserDTO()
	{
		this(0);
	}

	public UserDTO(long userKey)
	{
		this.userKey = userKey;
	}

	/**
	 * Orders users by their default-format person name. The argument is cast to UserDTO, so any
	 * other type throws ClassCastException. This side reads the userInfo field directly, so it
	 * must already be set, while the other side goes through the lazily creating getter.
	 */
	@Override
	public int compareTo(Object o)
	{
		UserDTO userToCompare = (UserDTO) o;
		return userInfo.getPersonNameDefaultFormat().compareTo(
				userToCompare.getUserInfo().getPersonNameDefaultFormat());
	}

	public ArrayList<RoleDTO> getRoles()
	{
		if (roles == null)
			roles = new ArrayList<RoleDTO>();
		return roles;
	}
	
	public int getRoleCount()
	{
		if (roles == null)
			return 0;
		return roles.size();
	}
	
	/**
	 * Returns null when the index is past the end. Example: with 2 roles, index 2 gives 2 < 3, so
	 * null. A negative index passes this check and reaches roles.get.
	 */
	public RoleDTO getRole(int index)
	{
		if (roles == null)
			roles = new ArrayList<RoleDTO>();
		
		// If trying to access an index beyond the length return null
		if (roles.size() < (index + 1))
		{
			return null;
		}
		
		return roles.get(index);
	}
	
	/**
	 * Add Role to the User's Roles
	 * @param role
	 */
	public void addRole(RoleDTO role)
	{
		// Appends even if the role is already in the list, and its menu items become authorized at
		// once.
		roles.add(role);
		addAuthorizedMenuItems(role.getMenuItems());
	}
	
	/**
	 * Set the current roles to the role list
	 * @param roles
	 */
	public void setRoles(ArrayList<RoleDTO> roles)
	{
		// Keeps the caller's list object itself. Menu items granted by earlier roles stay in the
		// map alongside the new ones.
		this.roles = roles;
		for (int i = 0; i < roles.size(); i++)
		{
			RoleDTO currentRole = roles.get(i);
			addAuthorizedMenuItems(currentRole.getMenuItems());
		}
	}
	
	public void removeRole(int index)
	{
		// Changes only the role list; menu items the removed role granted remain authorized.
		roles.remove(index);
	}
	
	/**
	 * Return whether a menu item is authorized for this user
	 * @param menuName
	 * @return boolean
	 */
	public boolean getMenuItemIsAuthorized(String menuName)
	{
		// An exact, case-sensitive lookup on the menu item description.
		return this.authorizedMenuItems.containsKey(menuName);
	}
	
	/**
	 * Add the Menu Items to the user's authorized menu items
	 */
	public void addAuthorizedMenuItems(CodeDTO[] menuNames)
	{
		// Each CodeDTO contributes its description as the menu name.
		for (int i = 0; i < menuNames.length; i++)
		{
			addAuthorizedMenuItem(menuNames[i].getDescription());
		}
	}
	
	/**
	 * Add the Menu Item to the user's authorized menu items
	 */
	public void addAuthorizedMenuItem(String menuName)
	{
		authorizedMenuItems.put(menuName,menuName);
	}
	
	public PersonBO getUserInfo()
	{
		if (userInfo == null)
		{
			userInfo = new PersonBO();
		}
		return userInfo;
	}
	
	public void setUserInfo(PersonBO userInfo)
	{
		this.userInfo = userInfo;
	}
	
	public long getUserKey()
	{
		return userKey;
	}
	
	public String getUserVPID()
	{
		return userVPID;
	}
	
	public void setUserVPID(String userVPID)
	{
		this.userVPID = userVPID;
	}
	
	public CreateModifyBO getCreateModify()
	{
		if (createModify == null)
		{
			createModify = new CreateModifyBO();
		}
		return createModify;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public String getStatusCode()
	{
		return statusCode;
	}
	
	public void setStatusCode(String statusCode)
	{
		this.statusCode = statusCode;
	}
	
	public Date getActivationDate()
	{
		return activationDate;
	}
	public void setActivationDate(Date activationDate)
	{
		this.activationDate = activationDate;
	}
	public String getActivationDateString()
	{
		return Util.formatDate(activationDate,"MM/dd/yyyy");
	}
	public void setActivationDateString(String strDate)
	{
		activationDate = Util.strToDate(strDate);
	}
	
	public Date getDeactivationDate()
	{
		return deactivationDate;
	}
	public void setDeactivationDate(Date deactivationDate)
	{
		this.deactivationDate = deactivationDate;
	}
	public String getDeactivationDateString()
	{
		return Util.formatDate(deactivationDate,"MM/dd/yyyy");
	}
	public void setDeactivationDateString(String strDate)
	{
		deactivationDate = Util.strToDate(strDate);
	}

	public void setCreateModify(CreateModifyBO createModify)
	{
		this.createModify = createModify;
	}
	
	public String getFtePercentage()
	{
		return ftePercentage;
	}
	
	public void setFtePercentage(String ftePercentage)
	{
		this.ftePercentage = ftePercentage;
	}
	
	public String getAccessCode()
	{
		return accessCode;
	}

	public void setAccessCode(String accessCode)
	{
		this.accessCode = accessCode;
	}

	public String getVerifyCode()
	{
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode)
	{
		this.verifyCode = verifyCode;
	}

	/**
	 * Shares the institutionCurrent field with getInstitutionCurrent, but this getter can return
	 * null, while that one creates an empty InstitutionDTO.
	 */
	public InstitutionDTO getDivisionCurrent()
	{
		return institutionCurrent;
	}

	public void setDivisionCurrent(InstitutionDTO institutionCurrent)
	{
		this.institutionCurrent = institutionCurrent;
	}
	public InstitutionDTO getInstitutionCurrent()
	{
		if (institutionCurrent == null)
		{
			institutionCurrent = new InstitutionDTO();
		}
		return institutionCurrent;
	}

	public void setInstitutionCurrent(InstitutionDTO institutionCurrent)
	{
		this.institutionCurrent = institutionCurrent;
	}

	public String getDuzCode()
	{
		return duzCode;
	}

	public void setDuzCode(String duzCode)
	{
		this.duzCode = duzCode;
	}

	public String getVaTitle()
	{
		return vaTitle;
	}

	public void setVaTitle(String vaTitle)
	{
		this.vaTitle = vaTitle;
	}
	
	public AddressDTO getAddressInfo()
	{
		if (addressInfo == null)
		{
			addressInfo = new AddressDTO();
		}
		return addressInfo;
	}

	/**
	 * Stores the value that getAddressInfo returns.
	 */
	public void setAddress(AddressDTO address)
	{
		this.addressInfo = address;
	}
	
	public Date getLoggedInDateTime()
	{
		return loggedInDateTime;
	}
	public String getLoggedInDateTimeDefaultFormat()
	{
		// The pattern includes seconds and the time zone, unlike the date-only formats used
		// elsewhere.
		return Util.formatDate(loggedInDateTime,"MM/dd/yyyy HH:mm:ss z");
	}
	public void setLoggedInDateTime(Date loggedInDateTime)
	{
		this.loggedInDateTime = loggedInDateTime;
	}
	
	public String getLoggedInIPAddress()
	{
		return loggedInIPAddress;
	}
	public void setLoggedInIPAddress(String loggedInIPAddress)
	{
		this.loggedInIPAddress = loggedInIPAddress;
	}
	public ArrayList<BRInstitutionDTO> getBrInstitutions()
	{
		return brInstitutions;
	}

	public void setBrInstitutions(ArrayList<BRInstitutionDTO> brInstitutions)
	{
		this.brInstitutions = brInstitutions;
	}
	
	/**
	 * Walks brInstitutions in order and keeps the first institution seen for each key string.
	 * Example: entries for A with two service areas plus B give [A, B]. A new array is built on
	 * every call.
	 */
	public InstitutionDTO[] getInstitutions()
	{
		HashMap<String,String> uniqueInstitutionKeys = new HashMap<>();
		ArrayList<InstitutionDTO> uniqueInstitutions = new ArrayList<>();
		
		for (int i = 0; i < brInstitutions.size(); i++)
		{
			BRInstitutionDTO currentBRInstitutionDTO = brInstitutions.get(i);
			InstitutionDTO currentInstitution = currentBRInstitutionDTO.getInstitution();
			
			if (uniqueInstitutionKeys.containsKey(currentInstitution.getKeyString()) == false)
			{
				uniqueInstitutionKeys.put(currentInstitution.getKeyString(), "");
				log.debug("adding institution: {}",currentInstitution.getName());
				uniqueInstitutions.add(currentInstitution);
			}
		}
		
		return uniqueInstitutions.toArray(new InstitutionDTO[0]);
	}
	
	/**
	 * Filters the de-duplicated result of getInstitutions down to active entries, keeping their
	 * order.
	 */
	public InstitutionDTO[] getInstitutionsActiveOnly()
	{
		InstitutionDTO[] allUserInstitutions = getInstitutions();
		ArrayList<InstitutionDTO> activeInstitutions = new ArrayList<>();
		for (int i = 0; i < allUserInstitutions.length; i++)
		{
			if (allUserInstitutions[i].isActive() == true)
			{
				log.debug("adding active institution: {}",allUserInstitutions[i].getDisplayText());
				activeInstitutions.add(allUserInstitutions[i]);
			}
		}
		return activeInstitutions.toArray(new InstitutionDTO[0]);
	}
	
	/**
	 * De-duplicates service areas by key string in the same first-seen order that getInstitutions
	 * uses for institutions.
	 */
	public CodeDTO[] getServiceAreas()
	{
		HashMap<String,String> uniqueServiceAreaKeys = new HashMap<>();
		ArrayList<CodeDTO> uniqueServiceAreas = new ArrayList<>();
		
		for (int i = 0; i < brInstitutions.size(); i++)
		{
			BRInstitutionDTO currentBRInstitutionDTO = brInstitutions.get(i);
			CodeDTO currentServiceArea = currentBRInstitutionDTO.getServiceArea();
			
			if (uniqueServiceAreaKeys.containsKey(currentServiceArea.getKeyString()) == false)
			{
				uniqueServiceAreaKeys.put(currentServiceArea.getKeyString(), "");
				log.debug("adding service area: {}",currentServiceArea.getKeyString());
				uniqueServiceAreas.add(currentServiceArea);
			}
		}
		
		return uniqueServiceAreas.toArray(new CodeDTO[0]);
	}
}
