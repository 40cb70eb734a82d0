package gov.va.med.br.web.backing.administration;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.web.backing.administration.security.LoggedInUserSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.model.DataModel;
import javax.faces.model.ListDataModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The backing bean for the Logged In User List report.
 */
@ManagedBean(name = "loggedInUserBacking", eager = true)
@ViewScoped
public class LoggedInUserBacking extends LoggedInUserSecureBaseBacking {
  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -6882555732620514159L;
  /**
   * The logger.
   */
  private static final Logger log = LogManager.getLogger(LoggedInUserBacking.class);
  /**
   * The application managed bean.
   */
  @ManagedProperty("#{applicationBean}")
  private transient ApplicationManagedBean appBean;
  /**
   * The data model.
   */
  private DataModel<UserDTO> users;

  /*
   * (non-Javadoc)
   * 
   * @see gov.va.med.br.web.backing.administration.security.LoggedInUserSecureBaseBacking#init()
   */
  @Override
  public void init() {
    log.debug("Initializing Data.");
    // The user list is a snapshot taken when the view starts; it changes only when logoutUser
    // rebuilds it.
    setUsers(new ListDataModel<UserDTO>(getAppBean().getLoggedInUsers()));
		super.init();
  }

  /**
   * Acts on the row the table last selected; getRowData throws IllegalArgumentException when no
   * row is available. Logging out yourself invalidates your own session and goes to Home_Index;
   * anyone else is forced out through the app bean.
   */
  public String logoutUser() {
    UserDTO user = users.getRowData();
    String retVal = "Logged_in_Users";
    // Users are matched by DUZ code; a null code on the selected row throws NullPointerException.
    if (user.getDuzCode().equals(getCurrentUser().getDuzCode())) {
      getSession(false).invalidate();
      retVal = "Home_Index";
    } else {
      log.debug("Logging out User: " + user.getUserInfo().getPersonNameDefaultFormat());
      getAppBean().forceLogout(user);
      // Rebuilds the model after the forced logout so the table reflects the new list.
      setUsers(new ListDataModel<UserDTO>(getAppBean().getLoggedInUsers()));
    }
    return retVal;
  }

  /**
   * Gets the users.
   * 
   * @return the users
   */
  public DataModel<UserDTO> getUsers() {
    return this.users;
  }

  /**
   * Sets the users.
   * 
   * @param users the users to set
   */
  public void setUsers(DataModel<UserDTO> users) {
    this.users = users;
  }

  /**
   * Gets the app bean.
   * 
   * @return the app bean
   */
  public ApplicationManagedBean getAppBean() {
    // Falls back to the application map when the transient field was not injected or was lost on
    // deserialization.
    if (this.appBean == null) {
      this.appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get("applicationBean");
    }
    return this.appBean;
  }

  /**
   * Sets the app bean.
   * 
   * @param bean the new app bean
   */
  public void setAppBean(ApplicationManagedBean bean) {
    this.appBean = bean;
  }
}
