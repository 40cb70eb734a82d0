/*
 * Manages the role pick list for one staff member, who is passed in through the flash along with
 * an institution key. The constructor fills the list's source with every role in the system. init
 * then moves the user's current roles into the target and drops them from the source. The save
 * action writes the target back onto the user and persists it. init must run after the
 * constructor, because it edits the source list built there.
 */
package gov.va.med.br.web.backing.administration;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.exception.RoleDAOException;
import gov.va.med.br.manager.RoleManager;
import gov.va.med.br.manager.UserSecurityManager;
import gov.va.med.br.web.backing.administration.security.StaffSecureBaseBacking;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.naming.NamingException;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.model.DualListModel;

/**
 * Back-end for the staff PickList that we want to protect
 */
@ManagedBean( name = "staffRolesBacking", eager = true )
@ViewScoped
public class StaffRolesBacking extends StaffSecureBaseBacking
{
    private static final long serialVersionUID = -2463369865552767717L;
    private static final Logger log = LogManager.getLogger( StaffRolesBacking.class );
    private UserDTO user;
    private String institutionKey;
    /**
     * The source holds roles still open to assign; the target holds the roles the user has.
     */
    private DualListModel<RoleDTO> roles = new DualListModel<RoleDTO>();

    /**
     * Instances the PickList source data
     */
    public StaffRolesBacking()
    {
        user = (UserDTO) getFlash().get( "user" );
        institutionKey = (String) getFlash().get( "institutionKey" );

        // Populate list of roles to have available to assign
        try
        {
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to let init
            // call removeAll on it.
            ArrayList<RoleDTO> src = new ArrayList<RoleDTO>( Arrays.asList( RoleManager.getRoles( getCurrentUser() ) ) );
            log.debug( src );
            roles.setSource( src );
        }
        catch ( RoleDAOException | AuditTrailException e )
        {
            // A failed role lookup is only logged, and the source is then not set by this
            // constructor.
            log.error( e );
        }
    }

    @Override
    public void init()
    {
        List<RoleDTO> tar = null;
        // The user's roles are copied so pick list moves do not change the user's own list until
        // save. removeAll matches by RoleDTO equals: source {A,B,C} with user roles {B} leaves
        // source {A,C} and target {B}.
        if ( user.getRoles() != null )
        {
            tar = new ArrayList<RoleDTO>( user.getRoles() );
            roles.getSource().removeAll( tar );
        }
        else
        {
            tar = new ArrayList<RoleDTO>();
        }
        roles.setTarget( tar );
        super.init();
    }

    public String getInstitutionKey()
    {
        return institutionKey;
    }

    public void setInstitutionKey( String institutionKey )
    {
        this.institutionKey = institutionKey;
    }

    public UserDTO getUser()
    {
        return user;
    }

    public void setUser( UserDTO user )
    {
        this.user = user;
    }

    /**
     * The PickList instance
     *
     * @return the roles model
     */
    public DualListModel<RoleDTO> getRoles()
    {
        return roles;
    }

    public void setRoles( DualListModel<RoleDTO> roles )
    {
        this.roles = roles;
    }

    /**
     * Returns the "Modify_Staff" navigation outcome after a successful save; otherwise it returns
     * the empty string and the error is only logged.
     */
    public String btnSaveClick()
    {
        boolean saved = false;
        String redirect = "";
        // The cast holds while the target is still the ArrayList set in init. The chosen roles
        // replace the user's roles before saving.
        ArrayList<RoleDTO> tar = (ArrayList<RoleDTO>) roles.getTarget();
        user.setRoles( tar );
        try
        {
            // The saved result replaces the held user, so later reads see the stored state.
            user = UserSecurityManager.save( user, getCurrentUser() );
            saved = true;
        }
        catch ( SecurityException | IllegalStateException | ClassCastException | SQLException | DAOException | RollbackException | HeuristicMixedException | HeuristicRollbackException
                | SystemException | NotSupportedException | AuditTrailException | NamingException e )
        {
            log.error( "Issue saving staff details", e );
        }
        if ( saved )
        {
            getFacesContext().addMessage( null, new FacesMessage( FacesMessage.SEVERITY_INFO, "The role(s) for the staff record was saved.", "" ) );
            // Keeps the info message alive across the navigation to the modify page.
            getFlash().setKeepMessages( true );
            redirect = "Modify_Staff";
        }
        return redirect;
    }

}
