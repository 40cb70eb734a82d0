/*
 * Reads and writes staff users, their role links, their institution links and their serialized
 * preferences in a relational database through JDBC. The lookups (get, search, getAllUsers,
 * getUsersByRoles) build SQL with bind parameters and hand it to populateResultDTOS. That method
 * folds the one-row-per-role join result into one UserDTO per staff key, then fills roles through
 * RoleDAO and institutions through BRInstitutionDAO in single batch calls. save writes the staff
 * row, replaces its role and institution links, and then re-reads the user through get.
 * Preferences are stored per staff key and type code as Java-serialized bytes and are read back
 * through a class-restricted object stream; each operation gets its own connection from DBFactory.
 */
package gov.va.med.br.dao;

import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.security.SafeClasses;
import gov.va.med.br.security.SafeObjectInputStream;
import gov.va.med.br.util.DBFactory;
import gov.va.med.br.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class retrieves the users from the BR database.
 */
public class SecurityDAO {

  private static final Logger log = LogManager.getLogger( SecurityDAO.class );

  /**
   * Message for the final DAOException in get; that throw is reached only when the result array is
   * null.
   */
  private static final String USERS_NOT_FOUND = "Staff could not be found";

  /**
   * Thrown by get when more than one distinct staff key matches the search; several role rows for
   * one key still count as one user.
   */
  private static final String MORE_THAN_ONE_USER_FOUND = "More than one staff user found";

  // STAFF fields
  private static final String DB_USER_KEY = "STAFF_KEY";
  /**
   * Column labels read by name in populateResultDTOS; each must match a column selected by
   * userQuery, allUsers or usersByRoles.
   */
  private static final String DB_VPID = "STAFF_VPID";
  private static final String DB_DUZ_CODE = "DUZ_CODE";
  private static final String DB_LAST_NAME = "LAST_NAME";
  private static final String DB_FIRST_NAME = "FIRST_NAME";
  private static final String DB_MIDDLE_NAME = "MIDDLE_NAME";
  private static final String DB_STATUS_CODE = "STATUS_CODE";
  private static final String DB_FTE_PERCENTAGE = "FTE_PERCENTAGE";
  private static final String DB_TITLE = "TITLE";
  private static final String DB_VA_TITLE = "VA_TITLE";
  private static final String DB_ACTIVATION = "ACTIVATION_DATE";
  private static final String DB_DEACTIVATION = "DEACTIVATION_DATE";
  private static final String DB_ADDRESS1 = "ADDRESS1";
  private static final String DB_ADDRESS2 = "ADDRESS2";
  private static final String DB_CITY = "CITY";
  private static final String DB_STATE = "STATE";
  private static final String DB_ZIP = "ZIP";
  private static final String DB_PHONE1 = "PHONE1";
  private static final String DB_CREATED_BY = "CREATED_BY";
  private static final String DB_CREATED_DATE = "CREATED_DATE";
  private static final String DB_MODIFIED_BY = "MODIFIED_BY";
  private static final String DB_MODIFIED_DATE = "MODIFIED_DATE";

  // ROLE fields
  private static final String DB_ROLE_CODE = "ROLE_CODE";
  /**
   * Role columns come from the joined role subquery. They are null for staff without roles under
   * the outer joins, and such users end up with an empty role list.
   */
  private static final String DB_ROLE_DESC = "ROLE_DESC";

  /**
   * Oracle sequence read from the dual table; save uses it to obtain the key for a new staff row
   * before inserting.
   */
  private static final String nextUserKeyQuery = "SELECT STAFF_SEQ.nextval FROM dual";

  /**
   * Query for staff holding any of the given roles; the role code list is appended.
   */
  private static final String usersByRoles = "SELECT s.staff_key, s.staff_vpid, s.duz_code, s.first_name, s.middle_name, s.last_name, s.status_code, s.fte_percentage, s.title, s.va_title, s.activation_date, s.deactivation_date, s.address1, s.address2, s.city, s.state, s.zip, s.phone1, s.phone2, s.created_by, s.created_date, s.modified_by, s.modified_date, r.role_code, r.role_desc FROM STAFF S JOIN staff_roles sr ON s.staff_key = sr.staff_key JOIN roles r ON sr.role_code = r.role_code WHERE r.role_code in ";

  /**
   * Ends in "WHERE  ", so every caller must append at least one condition before the ORDER BY. The
   * LEFT OUTER JOIN yields one row per role, or a single row with null role columns for staff
   * without roles.
   */
  private static final String userQuery = "SELECT S.STAFF_KEY, S.STAFF_VPID, S.DUZ_CODE, S.FIRST_NAME, S.MIDDLE_NAME, S.LAST_NAME, S.STATUS_CODE, S.FTE_PERCENTAGE, S.TITLE, S.VA_TITLE, S.ACTIVATION_DATE, S.DEACTIVATION_DATE, S.ADDRESS1, S.ADDRESS2, S.CITY, S.STATE, S.ZIP, S.PHONE1, S.PHONE2, S.CREATED_BY, S.CREATED_DATE, S.MODIFIED_BY, S.MODIFIED_DATE, SR.ROLE_CODE, SR.ROLE_DESC FROM STAFF S LEFT OUTER JOIN (SELECT STR.STAFF_KEY, R.ROLE_CODE, R.STATUS_CODE, R.ROLE_DESC FROM ROLES R, STAFF_ROLES STR WHERE R.ROLE_CODE = STR.ROLE_CODE) SR ON S.STAFF_KEY = SR.STAFF_KEY WHERE  ";

  /**
   * populateResultDTOS keeps the order given by this ORDER BY. getAllUsers also sorts the array
   * itself.
   */
  private static final String allUsers = "SELECT S.STAFF_KEY, S.STAFF_VPID, S.DUZ_CODE, S.FIRST_NAME, S.MIDDLE_NAME, S.LAST_NAME, S.STATUS_CODE, S.FTE_PERCENTAGE, S.TITLE, S.VA_TITLE, S.ACTIVATION_DATE, S.DEACTIVATION_DATE, S.ADDRESS1, S.ADDRESS2, S.CITY, S.STATE, S.ZIP, S.PHONE1, S.PHONE2, S.CREATED_BY, S.CREATED_DATE, S.MODIFIED_BY, S.MODIFIED_DATE, SR.ROLE_CODE, SR.ROLE_DESC FROM staff s LEFT OUTER JOIN (SELECT STR.STAFF_KEY, R.ROLE_CODE, R.STATUS_CODE, R.ROLE_DESC FROM ROLES R, STAFF_ROLES STR WHERE R.ROLE_CODE = STR.ROLE_CODE) SR ON S.STAFF_KEY = SR.STAFF_KEY ORDER BY S.LAST_NAME, S.FIRST_NAME";

  /**
   * Twenty-two placeholders, in column order: key, seventeen profile fields from VPID through
   * PHONE1, then created-by, created-date, modified-by and modified-date; save binds them in
   * exactly this sequence.
   */
  private static final String userTableInsert = "INSERT INTO STAFF ( STAFF_KEY, STAFF_VPID, DUZ_CODE, FIRST_NAME, MIDDLE_NAME, LAST_NAME, STATUS_CODE, FTE_PERCENTAGE, TITLE, VA_TITLE, ACTIVATION_DATE, DEACTIVATION_DATE, ADDRESS1, ADDRESS2, CITY, STATE, ZIP, PHONE1, CREATED_BY, CREATED_DATE, MODIFIED_BY, MODIFIED_DATE ) VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? )";

  /**
   * Nineteen SET placeholders followed by STAFF_KEY as the twentieth, so save binds the key last
   * on updates rather than first as on inserts.
   */
  private static final String userTableUpdate = "UPDATE STAFF SET STAFF_VPID         = ?, DUZ_CODE           = ?, FIRST_NAME         = ?, MIDDLE_NAME        = ?, LAST_NAME          = ?, STATUS_CODE        = ?, FTE_PERCENTAGE     = ?, TITLE              = ?, VA_TITLE           = ?, ACTIVATION_DATE    = ?, DEACTIVATION_DATE  = ?, ADDRESS1           = ?, ADDRESS2           = ?, CITY               = ?, STATE              = ?, ZIP                = ?, PHONE1             = ?, MODIFIED_BY        = ?, MODIFIED_DATE      = ? WHERE STAFF_KEY = ?";

  /**
   * The delete and insert statements for roles and institutions work as pairs: save clears all
   * existing links for the key and then inserts the DTO's full lists.
   */
  private static final String userRolesDelete = "DELETE FROM STAFF_ROLES WHERE STAFF_KEY = ?";

  private static final String userRolesInsert = "INSERT INTO STAFF_ROLES ( STAFF_KEY, ROLE_CODE ) VALUES ( ?,?)";

  private static final String userInstitutionsDelete = "DELETE FROM STAFF_INSTITUTION WHERE STAFF_KEY = ? ";

  private static final String userInstitutionsInsert = "INSERT INTO STAFF_INSTITUTION ( STAFF_KEY, BR_INSTITUTION_KEY ) VALUES ( ?,?)";

  private static final String userInstitutionQuery = "SELECT * FROM STAFF_INSTITUTION_VIEW WHERE STAFF_KEY = ? ORDER BY NAME";

  /**
   * A preference is addressed by staff key plus type code; savePreference keeps at most one row
   * per pair by deleting before inserting.
   */
  private static final String selectPreference = "SELECT STAFF_KEY, TYPE_CODE, PREF_VALUE FROM STAFF_PREFERENCES WHERE STAFF_KEY = ? AND TYPE_CODE = ?";
  private static final String insertPreferences = "INSERT INTO STAFF_PREFERENCES ( STAFF_KEY, TYPE_CODE, PREF_VALUE ) VALUES( ?, ?, ?) ";
  private static final String deletePreferences = "DELETE FROM STAFF_PREFERENCES WHERE STAFF_KEY = ? AND TYPE_CODE = ?";

  /**
   * Retrieve user for the given search parameters.
   *
   * @param queryUser
   * @param callingUserDTO
   *
   * @return {@link UserDTO}
   *
   * @throws java.sql.SQLException
   * @throws gov.va.med.br.exception.DAOException
   */
  public static UserDTO get(UserDTO queryUser, UserDTO callingUserDTO) throws SQLException, DAOException {

    // Placeholder only; it is replaced by the result of populateResultDTOS below.
    UserDTO[] users = new UserDTO[0];

    // The WHERE clause is appended onto userQuery, and bindParams collects values in the same
    // order as the "?" markers.
    StringBuffer queryStr = new StringBuffer(userQuery);
    List<Object> bindParams = new ArrayList<Object>();

    // A positive key wins outright: the DUZ code, VPID and name are then ignored.
    final long userKey = queryUser.getUserKey();
    if ( userKey > 0 ) {
      queryStr.append( "S.STAFF_KEY = ? " );
      bindParams.add( Long.valueOf( userKey ) );
    }
    else {
      // Each optional condition ends in "AND" because the LAST_NAME clause is always appended last
      // to close the expression. Example: DUZ "123" with no name gives "S.DUZ_CODE = ? AND
      // LAST_NAME LIKE ?" bound to "123" and "%".
      if ( !Util.isEmpty( queryUser.getDuzCode() ) ) {
        queryStr.append( "S.DUZ_CODE = ? AND ");
        bindParams.add( queryUser.getDuzCode() );
      }

      if ( !Util.isEmpty( queryUser.getUserVPID() ) ) {
        queryStr.append( "S.STAFF_VPID = ? AND ");
        bindParams.add( queryUser.getUserVPID() );
      }

      String lastName = queryUser.getUserInfo().getLastName();
      // A missing last name becomes the bare "%" prefix, which matches every row whose LAST_NAME
      // is not null.
      if (Util.isEmpty(lastName)) {
        lastName = "";
      }
      queryStr.append( "LAST_NAME LIKE ? ");
      // Prefix match: "Smi" is bound as "Smi%" and matches both "Smith" and "Smiley", which would
      // make get throw because two users were found.
      bindParams.add( lastName + "%" );
    }
    // ROLE_DESC as the last sort key puts a user's roles in description order; populateResultDTOS
    // keeps first-seen user order.
    queryStr.append( "ORDER BY LAST_NAME, FIRST_NAME, ROLE_DESC" );

    users = populateResultDTOS( queryStr.toString(), bindParams );

    if( users == null ) {
      throw new DAOException( "User query results were null" );
    } else if (users.length < 1) {
      log.debug("Staff could not be found while searching.");
    }

    log.debug("staff count is  = {}", users.length);

    // get demands uniqueness. One user is returned, zero gives null, and several throw
    // MORE_THAN_ONE_USER_FOUND, so callers must handle both null and the exception.
    if( users != null && users.length == 1 ) {
      return users[ 0 ];
    } else if( users != null && users.length > 1 ) {
      throw new DAOException( MORE_THAN_ONE_USER_FOUND );
    } else if( users != null && users.length == 0 ) {
      // No user was found
      return null;
    }
    throw new DAOException( USERS_NOT_FOUND );

  }

  /**
   * This is used to get all users.
   */
  public static UserDTO[] getAllUsers(UserDTO calllingUser) throws
      SQLException, DAOException {
    // Runs allUsers with no bind parameters and no WHERE clause, so staff without any role are
    // included.
    log.debug("Starting query for all users");

    UserDTO[] users = null;

    // The array comes back in query order.
    users = populateResultDTOS(allUsers);

    if (users != null) {
      // Arrays.sort needs UserDTO to be Comparable and reorders by its natural ordering, replacing
      // the SQL order where the two differ.
      Arrays.sort(users);
      return users;
    } else {
      throw new DAOException("SecurityDAO.getAllUsers -> User query results were null");
    }
  }

  /**
   * Only staff holding at least one of the given codes are returned. Because the WHERE filters
   * role rows, each user's role list holds only the matching roles, not all of their roles.
   */
  public static UserDTO[] getUsersByRoles(int[] roleCodes, UserDTO calllingUser) throws DAOConnectionException, SQLException {

    UserDTO[] users = null;
    
    List<Object> bindParams = new ArrayList<>();

    StringBuffer query = new StringBuffer( usersByRoles );
    // One "?" per code is written inside the parentheses. Example: codes {3, 5} give " ( ?, ? )"
    // bound to 3 and 5.
    query.append(" ( ");
    for ( int i = 0; i < roleCodes.length; i++) {
      if ( i != 0 ) {
        query.append( ", ");
      }
      query.append( "?");
      bindParams.add( Integer.valueOf( roleCodes[i] ) );
    }
    query.append( " )" );

    users = populateResultDTOS( query.toString(), bindParams );

    // Unlike get and search, a null result is turned into an empty array instead of an exception.
    if( users == null ) {
      return new UserDTO[0];
    } else {
      return users;
    }
  }

  /**
   * Retrieve users based on the criteria.
   *
   * @param userDTO
   * @param callingUserDTO
   *
   * @return {@link UserDTO}
   *
   * @throws java.sql.SQLException
   * @throws gov.va.med.br.exception.DAOException
   */
  public static UserDTO[] search(UserDTO userDTO, UserDTO callingUserDTO) throws SQLException, DAOException  {

    // Starts empty and is overwritten by populateResultDTOS below.
    UserDTO[] users = new UserDTO[0];
    StringBuffer queryStr = new StringBuffer(userQuery);

    final long userKey = userDTO.getUserKey();
    List<Object> bindParams = new ArrayList<Object>();
    // Same key-first rule as get: a positive key ignores every other criterion.
    if ( userKey > 0 ) {
      queryStr.append( "S.STAFF_KEY = ? " );
      bindParams.add( Long.valueOf( userKey ) );
    }
    else {
      // Optional conditions end in "AND"; the name clauses that follow always close the
      // expression.
      if ( !Util.isEmpty( userDTO.getDuzCode() ) ) {
        queryStr.append( "S.DUZ_CODE = ? AND ");
        bindParams.add( userDTO.getDuzCode() );
      }

      if ( !Util.isEmpty( userDTO.getUserVPID() ) ) {
        queryStr.append( "S.STAFF_VPID = ? AND ");
        bindParams.add( userDTO.getUserVPID() );
      }

      // Unlike get, both the last-name and first-name prefixes are always bound. A null name is
      // bound as the bare "%".
      queryStr.append( "LAST_NAME LIKE ? AND ");
      bindParams.add( ( userDTO.getUserInfo().getLastName() == null ? "" : userDTO.getUserInfo().getLastName() ) + "%" );

      queryStr.append( "FIRST_NAME LIKE ? ");
      bindParams.add( ( userDTO.getUserInfo().getFirstName() == null ? "" : userDTO.getUserInfo().getFirstName() ) + "%" );
    }
    // Any number of matches is returned, with no uniqueness check as there is in get.
    queryStr.append( "ORDER BY LAST_NAME, FIRST_NAME, ROLE_DESC" );

    users = populateResultDTOS( queryStr.toString(), bindParams );

    if( users == null ) {
      throw new DAOException( "User query results were null" );
    } else if (users.length < 1) {
      log.debug("Staff could not be found while searching.");
    }

    log.debug("staff count is  = {}", users.length);

    return users;
  }

  /**
   * Saves the given user to the database
   * @param userDTO
   * @param callingUserDTO
   * @return {@link UserDTO}
   *
   * @throws java.sql.SQLException
   * @throws gov.va.med.br.exception.DAOException
   */
  public static UserDTO save(UserDTO userDTO, UserDTO callingUserDTO) throws SQLException, DAOException {

    // Date only, no time of day; it is bound as the activation date when the DTO has none.
    Date today = new Date(System.currentTimeMillis());

    // This single connection serves every statement in the save; the finally block closes it.
    Connection conn = DBFactory.getDBConnection();
    PreparedStatement userStatement = null;
    PreparedStatement roleInsertStatement = null;
    PreparedStatement roleDeleteStatement = null;
    PreparedStatement institutionInsertStatement = null;
    PreparedStatement institutionDeleteStatement = null;
    ResultSet rset = null;

    long keyValue = userDTO.getUserKey();

    // A positive key means the row exists and is updated; zero or less means a new row is inserted
    // under a key taken from STAFF_SEQ.
    boolean isUpdate = keyValue > 0;
    try {
      //
      // Prepare the user info statement
      //
      if ( isUpdate ) {
        try {
          userStatement = conn.prepareStatement( userTableUpdate );
        } catch ( SQLException sqle ) {
          log.error( "Unable to prepare statements for updating.", sqle );
          throw sqle;
        }
      } else {
        Statement nextKeyStmt = null;
        try {
          nextKeyStmt = conn.createStatement();
          // The sequence value becomes keyValue, which is used for the insert and for the role and
          // institution links, and is passed to the final get.
          rset = nextKeyStmt.executeQuery( nextUserKeyQuery );
          // rset is closed in the outer finally, together with the other resources.
          rset.next();
          keyValue = rset.getLong( 1 );
    
          log.debug("new user key: {}", keyValue);
    
          userStatement = conn.prepareStatement( userTableInsert );
        } catch ( SQLException sqle ) {
          log.error( "Unable to prepare statements for inserting.", sqle );
          throw sqle;
        } finally {
          if ( nextKeyStmt != null ) {
            DAOUtil.close(nextKeyStmt);
          }
        }
      }

      try {

        // The running index keeps bindings aligned with the two SQL strings; adding a column means
        // changing the SQL and this sequence together.
        int i = 1;

        if ( !isUpdate ) {
          // Only inserts bind the key as the first parameter; updates bind it last in the WHERE.
          userStatement.setLong( i++, keyValue );
        }
        userStatement.setString( i++, userDTO.getUserVPID() );
        userStatement.setString( i++, userDTO.getDuzCode() );
        userStatement.setString( i++, userDTO.getUserInfo().getFirstName() );
        userStatement.setString( i++, userDTO.getUserInfo().getMiddleName() );
        userStatement.setString( i++, userDTO.getUserInfo().getLastName() );
        userStatement.setString( i++, userDTO.getStatusCode() );
        userStatement.setString( i++, userDTO.getFtePercentage() );
        userStatement.setString( i++, userDTO.getTitle() );
        userStatement.setString( i++, userDTO.getVaTitle() );

        // The java.util date is converted to java.sql.Date through its millisecond value; a
        // missing activation date defaults to today.
        if (userDTO.getActivationDate() != null) {
          userStatement.setDate( i++, new Date(userDTO.getActivationDate().getTime()));
        } else {
          userStatement.setDate( i++, today);
        }

        if (userDTO.getDeactivationDate() != null) {
          userStatement.setDate( i++, new Date(userDTO.getDeactivationDate().getTime()));
        } else {
          // A missing deactivation date is stored as SQL NULL.
          userStatement.setDate( i++, null);
        }

        userStatement.setString( i++, userDTO.getAddressInfo().getAddress().getAddressLine1() );
        userStatement.setString( i++, userDTO.getAddressInfo().getAddress().getAddressLine2() );
        userStatement.setString( i++, userDTO.getAddressInfo().getAddress().getCity() );
        userStatement.setString( i++, userDTO.getAddressInfo().getAddress().getState() );
        userStatement.setString( i++, userDTO.getAddressInfo().getAddress().getZip() );
        userStatement.setString( i++, userDTO.getUserInfo().getPhoneOffice() );

        // Inserts also fill CREATED_BY and CREATED_DATE with the calling user's key and the
        // current time; updates leave them unchanged.
        if ( !isUpdate ) {
            userStatement.setLong(i++, callingUserDTO.getUserKey());
            userStatement.setTimestamp(i++, new Timestamp( System.currentTimeMillis() ));
        }
        // Both paths stamp MODIFIED_BY and MODIFIED_DATE with the calling user's key and the
        // current time.
        userStatement.setLong(i++, callingUserDTO.getUserKey());
        userStatement.setTimestamp(i++, new Timestamp( System.currentTimeMillis() ));

        // After the nineteen update bindings, i is 20, the STAFF_KEY placeholder in the WHERE.
        if(isUpdate) {

          //set staff key for where condition of update
          userStatement.setLong(i, keyValue);

          //delete existing user roles and institutions
          try {
            // Existing links are removed before the staff row is written and before the new links
            // are inserted, so the DTO's lists fully replace what was stored.
            institutionDeleteStatement = conn.prepareStatement( userInstitutionsDelete );
            institutionDeleteStatement.setLong( 1, keyValue );
            int rowsDeletedCount = institutionDeleteStatement.executeUpdate();
            log.debug( "institutions deleted count : {}", rowsDeletedCount );
          }
          catch (SQLException sqle) {
            log.error( "error deleting institutions for user key:.{}", keyValue, sqle );
            throw sqle;
          }

          try {
            roleDeleteStatement = conn.prepareStatement( userRolesDelete );
            roleDeleteStatement.setLong( 1, keyValue );
            int rowsDeletedCount = roleDeleteStatement.executeUpdate();
            log.debug( "roles deleted count : {}", rowsDeletedCount );
          }
          catch (SQLException sqle) {
            log.error( "error deleting roles for user key:. {}", keyValue, sqle );
            throw sqle;
          }
          
        }

        // update/insert user info
        userStatement.executeUpdate();

        // insert roles
        try {
          // Runs for both insert and update, after the staff row is written. Each role is inserted
          // by its code, one executeUpdate per role.
          roleInsertStatement = conn.prepareStatement( userRolesInsert );
          ArrayList<RoleDTO> newRoles = userDTO.getRoles();

          for ( int j = 0; j < newRoles.size(); j++ ) {
            RoleDTO currentRole = newRoles.get( j );

            roleInsertStatement.setLong( 1, keyValue );
            roleInsertStatement.setLong( 2, currentRole.getCode() );
            roleInsertStatement.executeUpdate();
          }
          log.debug( "total roles inserted count : {}", newRoles.size() );
        }
        catch (SQLException sqle) {
          log.error( "error inserting roles for user key:. {}", keyValue, sqle );
          throw sqle;
        }

        // insert institutions
        try {
          // Institutions are linked by their key in the same loop pattern; an empty list leaves
          // the user with no institution links.
          institutionInsertStatement = conn.prepareStatement( userInstitutionsInsert );
          ArrayList<BRInstitutionDTO> newInstitutions = userDTO.getBrInstitutions();

          for ( int j = 0; j < newInstitutions.size(); j++ ) {
            BRInstitutionDTO currentInstitution = newInstitutions.get( j );
            
            institutionInsertStatement.setLong( 1, keyValue );
            institutionInsertStatement.setLong( 2, currentInstitution.getKey() );
            institutionInsertStatement.executeUpdate();
          }
          log.debug( "total institutions inserted count : {}", newInstitutions.size() );
        }
        catch (SQLException sqle) {
          log.error( "error inserting institutions for user key:. {}", keyValue, sqle );
          throw sqle;
        }

      }
      catch( SQLException sqle) {
        // Step failures are logged at the step, logged again here, and then rethrown unchanged.
        log.error("Error " + ( isUpdate ? "updating" : "inserting" ) +  " the user information." , sqle);
        throw sqle;
      }

    } finally {
      // Closes all resources whether the save succeeded or failed; rset is non-null only on the
      // insert path.
      DAOUtil.closeResultSet(rset);
      DAOUtil.closeStatement(userStatement);
      DAOUtil.closeStatement(roleInsertStatement);
      DAOUtil.closeStatement(roleDeleteStatement);
      DAOUtil.closeStatement(institutionInsertStatement);
      DAOUtil.closeStatement(institutionDeleteStatement);
      DAOUtil.closeConnection(conn);
    }

    // Re-reads through get by the saved staff key, which on an insert is the new sequence key.
    return get(new UserDTO(keyValue), callingUserDTO);
  }

  /**
   * Get internal system user
   *
   * @param callingUser
   *
   * @return {@link UserDTO}
   *
   * @throws java.sql.SQLException
   * @throws gov.va.med.br.exception.DAOException
   */
  public static UserDTO getInternalSystemUser(UserDTO callingUser) throws SQLException, DAOException {
    // The lookup runs through get, so it follows get's rules: one match is returned, none gives
    // null and several throw.
    PersonBO person = new PersonBO("INTERNAL", "", "SYSTEM");
    UserDTO userQuery = new UserDTO();
    userQuery.setUserInfo(person);
    return get(userQuery, callingUser);
  }

  /**
   * Save application specific or user specific preferences to database.
   *
   * @param userDTO
   * @param callingUser
   * @param type
   * @param preference
   *
   * @return number of preferences saved
   *
   * @throws java.sql.SQLException
   * @throws gov.va.med.br.exception.DAOConnectionException
   * @throws java.io.IOException
   */
  public static int savePreference(UserDTO userDTO, UserDTO callingUser, String type, Object preference) throws SQLException, DAOConnectionException, IOException {
    // The preference is stored under this key together with the type code.
    long userKey = userDTO.getUserKey();

    Connection conn = null;

    PreparedStatement preferenceDeleteStatement = null;
    PreparedStatement preferenceInsertStatement = null;

    int rowsDeletedCount = 0;
    int rowsInsertedCount = 0;

    try {
      conn= DBFactory.getDBConnection();

      // Any existing row for this key and type is removed first, so repeated saves replace the
      // stored value instead of adding to it.
      preferenceDeleteStatement = conn.prepareStatement( deletePreferences );
      preferenceDeleteStatement.setLong( 1, userKey );
      preferenceDeleteStatement.setString(2, type);
      rowsDeletedCount = preferenceDeleteStatement.executeUpdate();
      log.debug( "preferences deleted count : {}", rowsDeletedCount );

      // if new preference = null ; delete only
      if (preference != null) {
        // The preference is written with Java serialization, so it must be Serializable or
        // writeObject throws. The resulting bytes go into the PREF_VALUE column.
        preferenceInsertStatement = conn.prepareStatement( insertPreferences );

        preferenceInsertStatement.setLong( 1, userKey );
        preferenceInsertStatement.setString(2, type);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream( b );
        out.writeObject( preference );
        byte[] dataAsByteArray = b.toByteArray();

        // The stream length passed is the exact byte count of the serialized value.
        preferenceInsertStatement.setBinaryStream( 3, new ByteArrayInputStream( dataAsByteArray ), dataAsByteArray.length );
        rowsInsertedCount = preferenceInsertStatement.executeUpdate();
        log.debug( "preferences inserted count : {}", rowsInsertedCount );
      }

    }
    catch ( SQLException sqle ) {
      log.error("exception saving preference: ", sqle);
      throw sqle;
    } 
    finally {
      DAOUtil.closeStatement( preferenceDeleteStatement );
      DAOUtil.closeStatement( preferenceInsertStatement );
      DAOUtil.closeConnection( conn );
    }

    // Returns the inserted row count: 0 when preference is null (delete only), otherwise the count
    // reported by executeUpdate.
    return rowsInsertedCount;
  }

  /**
   *  Get application specific or user specific preferences from database.
   *
   * @param userDTO
   * @param callingUser
   * @param type
   *
   * @return preference
   *
   * @throws java.lang.ClassNotFoundException
   * @throws java.sql.SQLException
   * @throws java.io.IOException
   * @throws gov.va.med.br.exception.DAOConnectionException
   */
  public static Object getPreference(UserDTO userDTO, UserDTO callingUser, String type) throws ClassNotFoundException, SQLException, IOException, DAOConnectionException {
    // The key and type address the single row written by savePreference.
    long userKey = userDTO.getUserKey();

    log.debug("user key =  {}", userKey);

    Object preference = null;

    // try-with-resources closes the connection and statement even when deserialization throws.
    try ( Connection conn = DBFactory.getDBConnection();
        PreparedStatement preferenceSelectStatement = conn.prepareStatement( selectPreference ); ) {

      preferenceSelectStatement.setLong( 1, userKey );
      preferenceSelectStatement.setString(2, type);

      log.debug( "executing query: {} staff key= {} type code= {}", selectPreference, userKey, type );

      try (ResultSet resultSet = preferenceSelectStatement.executeQuery()) {

        if ( resultSet != null  ) {
          // Only the first row is read; a missing row leaves preference null, which is also what a
          // deleted preference looks like.
          if ( resultSet.next() ) {
            // get binary stream of PREF_VALUE, restricted to the safe class list
            try ( InputStream rss = resultSet.getBinaryStream( 3 );
                ObjectInputStream o = new SafeObjectInputStream( rss, SafeClasses.getList() ) ) {
              // Reads back the object written by savePreference's ObjectOutputStream, through a
              // stream given SafeClasses.getList().
              preference = o.readObject();
            }
          }
          else {
            log.debug("preference not found - cannot perform next() ");
          }
        }
        else {
          log.debug("preference not found - resultSet is null ");
        }
      }

      return preference;
    }
  }

  /**
   * Convenience overload for queries with no placeholders, such as allUsers.
   */
  private static UserDTO[] populateResultDTOS( String queryStr ) throws DAOConnectionException, SQLException {
    return populateResultDTOS( queryStr, new ArrayList<Object>() );
  }

  /**
   * Runs the given staff query and builds one user per staff key, with its roles and institutions.
   */
  private static UserDTO[] populateResultDTOS( String queryStr, List<Object> bindParams ) throws DAOConnectionException,  SQLException {

    // Stays empty if the result set is null; otherwise it is replaced with the assembled users.
    UserDTO[] users = new UserDTO[ 0 ];

    Connection conn = DBFactory.getDBConnection();

    PreparedStatement stmt = null;

    ResultSet rset = null;

    PreparedStatement stmtInstitutions = null;
    ResultSet rsetInstitutions = null;

    // A LinkedHashMap keeps users in the order their first row arrives, which preserves the
    // query's ORDER BY; the role map's order does not matter.
    Map<Long, UserDTO> userMap = new LinkedHashMap<Long, UserDTO>();
    Map<Long, ArrayList<Integer>> userRoleMap = new HashMap<Long, ArrayList<Integer>>();

    log.debug( "query = {}", queryStr );
    try {
      stmt = conn.prepareStatement( queryStr );
      log.debug( "BindParam[");
      for ( int i = 0; i < bindParams.size(); ++i ) {
        log.debug( "Param(" + (i+1) + "):" + bindParams.get(i) );
        // Parameters bind by position starting at 1, in list order, so callers must add values in
        // the same order as the "?" markers in queryStr.
        stmt.setObject( i+1, bindParams.get(i) );
      }
      log.debug( "]");


      rset = stmt.executeQuery();

      if( rset != null ) {

        while( rset.next() ) {
          // The join yields one row per role, so a staff key can repeat; only its first row builds
          // the user.
          Long userKey = Long.valueOf( rset.getLong( DB_USER_KEY ) );

          // if the key has already been added, this is for another role. Only add the next role to the list

          if( userMap.containsKey( userKey ) ) {
            // Later rows for a known key contribute only their role code. A null or empty code, as
            // produced for staff without roles, adds nothing.
            String roleCode = rset.getString( DB_ROLE_CODE );
            if( !Util.isEmpty( roleCode )) {
              Integer rc = Integer.parseInt( roleCode );
              if( !userRoleMap.containsKey( userKey )) {
                userRoleMap.put( userKey, new ArrayList<Integer>() );
              }
              userRoleMap.get( userKey ).add( rc );
            }
          }
          else {
            // The first row for a key fills every profile, address and audit field, and it seeds
            // the role list even when the role is empty.
            UserDTO currentUser;
            currentUser = new UserDTO( userKey.longValue() );

            currentUser.setUserVPID( rset.getString( DB_VPID ) );
            currentUser.setDuzCode( rset.getString( DB_DUZ_CODE ) );
            currentUser.getUserInfo().setLastName( rset.getString( DB_LAST_NAME ) );
            currentUser.getUserInfo().setFirstName( rset.getString( DB_FIRST_NAME ) );
            currentUser.getUserInfo().setMiddleName( rset.getString( DB_MIDDLE_NAME ) );

            currentUser.setStatusCode( rset.getString( DB_STATUS_CODE ) );
            currentUser.setFtePercentage( rset.getString( DB_FTE_PERCENTAGE ) );
            currentUser.setTitle( rset.getString( DB_TITLE ) );
            currentUser.setVaTitle( rset.getString( DB_VA_TITLE ) );
            currentUser.setActivationDate( rset.getDate( DB_ACTIVATION ) );
            currentUser.setDeactivationDate( rset.getDate( DB_DEACTIVATION ) );

            currentUser.getAddressInfo().getAddress().setAddressLine1( rset.getString( DB_ADDRESS1 ) );
            currentUser.getAddressInfo().getAddress().setAddressLine2( rset.getString( DB_ADDRESS2 ) );
            currentUser.getAddressInfo().getAddress().setCity( rset.getString( DB_CITY ) );
            currentUser.getAddressInfo().getAddress().setState( rset.getString( DB_STATE ) );
            currentUser.getAddressInfo().getAddress().setZip( rset.getString( DB_ZIP ) );
            
            currentUser.getUserInfo().setPhoneOffice(rset.getString( DB_PHONE1 ));
            
            CreateModifyBO userCreateModify = new CreateModifyBO( 
              rset.getString( DB_CREATED_BY ),
              rset.getDate( DB_CREATED_DATE ),
              rset.getString( DB_MODIFIED_BY ),
              rset.getDate( DB_MODIFIED_DATE )
            );
            
            currentUser.setCreateModify(userCreateModify);

            // A role code is read as a string and parsed; an empty list is stored either way, so
            // every user has an entry in userRoleMap.
            String roleCode = rset.getString( DB_ROLE_CODE );
            userRoleMap.put( userKey, new ArrayList<Integer>() );
            if( !Util.isEmpty( roleCode )) {
              userRoleMap.get( userKey ).add( Integer.parseInt( roleCode ) );
            }

            userMap.put( userKey, currentUser );
          }
        }

        // Distinct codes across all users feed one RoleDAO call. Example: rows (7, "2"), (7, "5"),
        // (9, null) give user roles {7: [2, 5], 9: []} and the codes {2, 5}.
        ArrayList<Integer> roleCodes = new ArrayList<Integer>( 
            userRoleMap.values()
                .stream()
                .flatMap( Collection::stream )
                .collect( Collectors.toSet() )
        );
        
        Map<Integer, RoleDTO> roles = RoleDAO.getRolesByCodes(roleCodes);
                
        for (Long userId : userRoleMap.keySet()) {
          for (Integer roleId : userRoleMap.get( userId )) {
            // A code that RoleDAO does not return is logged and skipped instead of failing the
            // whole lookup.
            if (roles.containsKey( roleId )) {
              userMap.get( userId ).addRole( roles.get( roleId ) );
            }
            else {
              log.warn( "Failed to map role {} for user {}", roleId, userId);
            }

          }
        }
        
        log.debug( "Getting the institution list" );
        
        // One batch call fetches institution links for every user key found.
        Map<Long, ArrayList<BRInstitutionDTO>> userToInstitutionsMap = BRInstitutionDAO.getInstitutionMappingsForUsers( new ArrayList<Long>( userMap.keySet() ) );

        for ( Long userId : userMap.keySet() ) {
          // Users with no mapping are logged and keep the institutions they were constructed with.
          if ( userToInstitutionsMap.containsKey( userId ) ) {
            userMap.get( userId ).setBrInstitutions( userToInstitutionsMap.get( userId ) );
          }
          else {
            log.warn( "Failed to find any institutions for user {}", userId);
          }
        }

        // Convert hash map to array
        log.debug( "Users in result set: {}", userMap.size() );
        // The order follows the query's ORDER BY.
        users = new UserDTO[ userMap.size() ];
        // toArray fills the presized array in LinkedHashMap order, so the array order matches the
        // order rows first arrived.
        users = userMap.values().toArray( users );

      }
    } catch( SQLException se ) {
      // The query text is logged together with the original exception; the rethrown SQLException
      // carries only a generic message.
      log.error( "SQLException running query: {}", queryStr, se );
      throw new SQLException("Error searching database" );
    } finally {
      // Closes everything in all cases; the institution handles are closed here as well, whether
      // or not they were opened.
      DAOUtil.closeResultSet( rset );
      DAOUtil.closeStatement( stmt );
      DAOUtil.closeResultSet( rsetInstitutions );
      DAOUtil.closeStatement( stmtInstitutions );
      DAOUtil.closeConnection( conn );
    }
    return users;
  }
}
