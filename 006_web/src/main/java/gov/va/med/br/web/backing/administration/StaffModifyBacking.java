package gov.va.med.br.web.backing.administration;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.dto.StateDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.exception.RoleDAOException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.exception.VistALinkDAOException;
import gov.va.med.br.manager.RoleManager;
import gov.va.med.br.manager.UserSecurityManager;
import gov.va.med.br.manager.VistALinkManager;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.Util;
import gov.va.med.br.web.backing.administration.security.StaffSecureBaseBacking;
import gov.va.med.br.web.event.queue.EventManager;
import gov.va.med.br.web.event.queue.UserListUpdateEvent;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;

import javax.ejb.EJB;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;
import javax.naming.NamingException;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Backing bean that supports the staff modify page
 *
 */
@ManagedBean( name = "staffModifyBacking", eager = true )
@ViewScoped
public class StaffModifyBacking extends StaffSecureBaseBacking {
	private static final long serialVersionUID = 1606490773495012383L;
	private static final Logger log = LogManager.getLogger( StaffModifyBacking.class );

	/**
	 * The user to be modified
	 */
	UserDTO user;

	/**
	 * The user that originally created the UserDTO object user
	 */
	String createdBy = "";

	/**
	 * The last user that modified the UserDTO object user
	 */
	String modifiedBy = "";

	/**
	 * collection of all the roles available in the system
	 */
	RoleDTO[] allRoles;

	/**
	 * Instance of the #{applicationBean} managed property. Stored as a
	 * transient class member to avoid serialization of the managed bean.
	 */
	@ManagedProperty( "#{applicationBean}" )
	private transient ApplicationManagedBean appBean;

	/**
	 * The key string associated with the selected institution
	 */
	private String institutionKey;

	@EJB
	public EventManager em;

	/**
	 * Constructs a new StaffModifyBacking object.
	 */
	public StaffModifyBacking()
	{
		// Both values come from the flash, so they exist only on the request right after the page
		// that put them there; arriving any other way leaves both null.
		user = (UserDTO) getFlash().get( "user" );
		institutionKey = (String) getFlash().get( "institutionKey" );
	}

	/**
	 * Loads the selected user's details from VistALink and the database,
	 * along with the creating/modifying users and the available roles
	 */
	@Override
	public void init()
	{

		// If we don't have what we want from the flash redirect to the search
		// page. This is to deal with the case where someone gets here by
		// something other than clicking the 'Modify' button for a user
		if ( user == null )
		{
			try
			{
				// The return stops init here, so nothing below runs for a redirected request.
				getExternalContext().redirect( getExternalContext().getRequestContextPath() + "/Administration/staffSearch.jsf" );
				return;
			}
			catch ( IOException e )
			{
				log.error( e );
			}
		}
		// From here on, user is assumed to be non-null.
		log.debug( "User: {} {} {}", user.getDuzCode(), user.getUserInfo().getFirstName(), user.getUserInfo().getLastName() );
		String proxyUserName = ApplicationProperties.getProperty( "ProxyUserName" );
		UserDTO vistaUser = null;
		try
		{
			// The VistA record is fetched with the proxy user name from application properties.
			// Its last name is copied onto the flash user before the database lookup below.
			vistaUser = VistALinkManager.getUser( institutionKey, proxyUserName, user.getDuzCode(), getCurrentUser() );
			user.getUserInfo().setLastName( vistaUser.getUserInfo().getLastName() );
			try
			{
				// The stored database record replaces the flash user. A lookup failure is only
				// logged and leaves user unchanged.
				user = UserSecurityManager.get( user, getCurrentUser() );
			}
			catch ( SQLException | DAOException e )
			{
				log.error( e );
			}
			// If there is no stored record, the VistA record is used as is. Otherwise the VA title
			// and DUZ code are taken from VistA.
			if ( user == null )
			{
				user = vistaUser;
			}
			else
			{
				user.setVaTitle( vistaUser.getVaTitle() );
				user.setDuzCode( vistaUser.getDuzCode() );
			}
		}
		catch ( UserException | VistALinkDAOException | AuditTrailException e )
		{
			log.error( e );
		}

		// The created-by key must hold a decimal user id for parseLong. If it is null or empty,
		// createdBy keeps its default empty string.
		String key = user.getCreateModify().getCreatedBy();
		if ( key != null && !key.isEmpty() )
		{
			UserDTO u = new UserDTO( Long.parseLong( key ) );
			UserDTO userDTO;
			try
			{
				userDTO = UserSecurityManager.get( u, getCurrentUser() );
				// Every level is checked, so a missing record or name leaves createdBy as an empty
				// string.
				if ( userDTO != null && userDTO.getUserInfo() != null && userDTO.getUserInfo().getPersonNameDefaultFormat() != null )
				{
					createdBy = userDTO.getUserInfo().getPersonNameDefaultFormat();
				}
				else
				{
					// The logged name is the current user, not the record being modified.
					log.error( "Can not retrieve the Created By attribute from the database for: " + getCurrentUser().getUserInfo().getPersonNameDefaultFormat() );
				}
			}
			catch ( AuditTrailException | SQLException | DAOException e )
			{
				log.error( e );
			}
		}
		// The modified-by key follows the same decimal-id rule as created-by.
		key = user.getCreateModify().getModifiedBy();
		if ( key != null && !key.isEmpty() )
		{
			UserDTO u = new UserDTO( Long.parseLong( key ) );
			try
			{
				UserDTO modifier = UserSecurityManager.get( u, getCurrentUser() );
				if ( modifier != null && modifier.getUserInfo() != null && modifier.getUserInfo().getPersonNameDefaultFormat() != null )
				{
					modifiedBy = modifier.getUserInfo().getPersonNameDefaultFormat();
				}
				else
				{
					log.error( "Can not retrieve the Modified By attribute from the database for: " + getCurrentUser().getUserInfo().getPersonNameDefaultFormat() );
				}
			}
			catch ( AuditTrailException | SQLException | DAOException e )
			{
				log.error( e );
			}
		}

		try
		{
			// If the roles cannot be loaded, allRoles stays null.
			allRoles = RoleManager.getRoles( getCurrentUser() );
		}
		catch ( RoleDAOException e )
		{
			log.error( e );
		}
		catch ( AuditTrailException e )
		{
			log.error( e );
		}

		// A record with no activation date is shown with today's date.
		if ( user.getActivationDate() == null )
		{
			user.setActivationDate( this.getToday() );
		}
		// The base init runs last, after user and the lookups are in place.
		super.init();
	}

	/**
	 * User object to be modified
	 *
	 * @return the user
	 */
	public UserDTO getUser()
	{
		return user;
	}

	/**
	 * Sets the User object to be modified
	 *
	 * @param user
	 *            the user to set
	 */
	public void setUser( UserDTO user )
	{
		this.user = user;
	}

	/**
	 * The user that originally created the User object to be modified
	 *
	 * @return the createdBy
	 */
	public String getCreatedBy()
	{
		return createdBy;
	}

	/**
	 * The user that last modified the User object to be modified
	 *
	 * @return the modifiedBy
	 */
	public String getModifiedBy()
	{
		return modifiedBy;
	}

	/**
	 * Collection of all the roles available in the system
	 *
	 * @return the allRoles
	 */
	public RoleDTO[] getAllRoles()
	{
		return allRoles;
	}

	/**
	 * Gets a list of states for the USA
	 *
	 * @return the states
	 */
	public StateDTO[] getStates()
	{
		return getAppBean().getStatesByCountryCode( "USA" );
	}

	public ApplicationManagedBean getAppBean()
	{
		// appBean is transient, so it can be null after deserialization or when it was not
		// injected. It is then fetched from the application map.
		if ( appBean == null )
		{
			appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get( "applicationBean" );
		}
		return appBean;
	}

	public void setAppBean( ApplicationManagedBean bean )
	{
		appBean = bean;
	}

	public Date getToday()
	{
		return new Date();
	}

	public String getTodayString()
	{
		// The date is formatted as two-digit month, two-digit day and four-digit year, separated
		// by slashes.
		return Util.formatDate( getToday(), "MM/dd/yyyy" );
	}

	public String getInstitutionKey()
	{
		return institutionKey;
	}

	public void setInstitutionKey(String institutionKey)
	{
		this.institutionKey = institutionKey;
	}

	public void btnSaveClick(ActionEvent event)
	{
		boolean saved = false;
		try
		{
			// The saved record replaces user. The update event is queued only after the save
			// returns.
			user = UserSecurityManager.save( user, getCurrentUser() );
			saved = true;
			em.queue( new UserListUpdateEvent(), false );
		}
		catch ( SecurityException | IllegalStateException | ClassCastException | SQLException | DAOException | RollbackException | HeuristicMixedException | HeuristicRollbackException
				| SystemException
				| NotSupportedException | AuditTrailException | NamingException e )
		{
			log.error( "Issue saving staff details", e );
			getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "The update to the staff record could not be saved.", ""));
		}
		// The confirmation is added only when the save returned without a caught exception.
		if (saved){
			getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "The update to the staff record was saved.", ""));
		}
	}

}
