package gov.va.med.br.web.backing.administration;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.exception.VistALinkDAOException;
import gov.va.med.br.manager.VistALinkManager;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.web.backing.administration.security.StaffSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.io.IOException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Backing bean that supports the staff search page
 *
 */
@ManagedBean( name = "staffSearchBacking", eager = true )
@ViewScoped
public class StaffSearchBacking extends StaffSecureBaseBacking {
	private static final long serialVersionUID = 4962472778089391780L;
	private static final Logger log = LogManager.getLogger( StaffSearchBacking.class );

	/**
	 * Instance of the #{applicationBean} managed property. Stored as a
	 * transient class member to avoid serialization of the managed bean.
	 */
	@ManagedProperty( "#{applicationBean}" )
	private transient ApplicationManagedBean appBean;

	/**
	 * The selected institution from the dropdown list.
	 */
	private InstitutionDTO selectedInstitution;

	/**
	 * The name that the user would like to search on.
	 */
	private String name = null;

	/**
	 * Gets all the currently available BR enabled institutions
	 */
	public InstitutionDTO[] getAvailableInstitutions()
	{
		return getAppBean().getDistinctActiveBRInstitutions();
	}

	/**
	 * Retrieves the #{applicationBean} managed property.
	 *
	 * @return the applicationBean managed bean
	 */
	public ApplicationManagedBean getAppBean()
	{
		// appBean is transient and may be null after deserialization. In that case it is looked up
		// in the application map.
		if ( appBean == null )
		{
			appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get( "applicationBean" );
		}
		return appBean;
	}

	/**
	 * Sets the #{applicationBean} managed property.
	 *
	 * @param bean
	 */
	public void setAppBean( ApplicationManagedBean bean )
	{
		appBean = bean;
	}

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public InstitutionDTO getSelectedInstitution()
	{
		return selectedInstitution;
	}

	public void setSelectedInstitution( InstitutionDTO selectedInstitution )
	{
		this.selectedInstitution = selectedInstitution;
	}

	/**
	 * Searches VistALink for matching staff and redirects to the result list.
	 *
	 * @param event
	 */
	public void btnSearchClick( ActionEvent event )
	{
		// The search runs under the proxy user name from application properties.
		String proxyUserName = ApplicationProperties.getProperty( "ProxyUserName" );
		UserDTO[] users = null;
		try
		{
			// A selected institution is required here.
			users = VistALinkManager.searchUser( selectedInstitution.getKeyString(), proxyUserName, name, getCurrentUser() );
		}
		catch ( UserException | VistALinkDAOException | AuditTrailException e )
		{
			log.error( e );
		}
		// The results are put in the flash even when the search failed, so the list page can
		// receive null. The keys must match the ones the list page reads.
		getExternalContext().getFlash().put( "STAFF_RESULTS", users );
		getExternalContext().getFlash().put( "INSTITUTION_KEY", selectedInstitution.getKeyString() );
		try
		{
			// The flash carries the results across this redirect.
			getExternalContext().redirect( getExternalContext().getRequestContextPath() + "/Administration/staffList.jsf" );
		}
		catch ( IOException e )
		{
			log.error( e );
		}
	}

	/**
	 * Clears the search criteria.
	 *
	 * @param event
	 */
	public void btnResetClick( ActionEvent event )
	{
		// Both search criteria return to their initial null state.
		name = null;
		selectedInstitution = null;
	}
}
