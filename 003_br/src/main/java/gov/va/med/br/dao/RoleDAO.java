/*
 * Reads and writes roles and their menu items through JDBC, with each method getting its own
 * connection from DBFactory and closing results, statements and connection through DAOUtil in
 * finally blocks. getRoles and getRoleByCode go through populateResults, which runs one extra menu
 * query per role via getMenuItemsForRole. getRolesByCodes instead loads all menus in one IN-list
 * query through getMenuItemsByRoles and attaches them by role code. save inserts a role with a
 * sequence-generated key, or updates an existing one, then replaces its menu rows and returns a
 * fresh read through getRoleByCode. SQL failures are logged with their cause and rethrown as new
 * SQLExceptions with generic messages.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class used for database interaction for roles.
 */
public class RoleDAO {
	private static final Logger log = LogManager.getLogger(RoleDAO.class);
	//ROLES
	private static final String DB_ROLE_CODE = "ROLE_CODE";
	/**
	 * Column names used by both populateResults and getRolesByCodes when building RoleDTOs,
	 * together with DB_ROLE_CODE.
	 */
	private static final String DB_ROLE_DESC = "ROLE_DESC";
	private static final String rolesQuery = "SELECT * FROM ROLES ORDER BY ROLE_DESC";
	/**
	 * getRoleByCode appends the int code directly to this text rather than binding a parameter.
	 */
	private static final String roleByCodeQuery = "SELECT * FROM ROLES where ROLE_CODE = ";
	/**
	 * Prefix completed by Util.createMultiItemQuery. Callers then bind roleCodes.size() int
	 * parameters at positions 1..n, so the generated list must hold that many placeholders.
	 */
	private static final String rolesByCodesQuery = "SELECT * FROM ROLES where ROLE_CODE in ";
	
	//get menues and menu descriptions for a role
	private static final String menusByRoleQuery = "SELECT * FROM ROLE_MENU_VIEW WHERE ROLE_CODE = ? ";
	/**
	 * Same completion and binding pattern as rolesByCodesQuery. It has no ORDER BY, so menu order
	 * within a role follows whatever order the view returns.
	 */
	private static final String menusByRolesQuery = "SELECT * FROM ROLE_MENU_VIEW WHERE ROLE_CODE IN ";
	private static final String allMenuItemQuery = "SELECT * FROM MENU_ITEMS ORDER BY MENU_DESC";
	private static final String menuItemQuery = "SELECT * FROM MENU_ITEMS WHERE MENU_CODE = ? ORDER BY MENU_DESC";

	//update and insert
	private static final String roleTableInsert = "INSERT INTO ROLES ( ROLE_CODE, ROLE_DESC, STATUS_CODE ) VALUES ( ?,?,?)";
	/**
	 * Parameter order is description, status, then code. save's shared index i depends on this
	 * order.
	 */
	private static final String roleTableUpdate = "UPDATE ROLES SET ROLE_DESC   = ?, STATUS_CODE  = ? WHERE ROLE_CODE = ? ";

	/**
	 * save runs this delete and then the insert below, so a role's menu set is fully replaced
	 * rather than merged.
	 */
	private static final String roleMenusDelete = "DELETE FROM ROLE_MENUS WHERE ROLE_CODE = ? ";
	private static final String roleMenusInsert = "INSERT INTO ROLE_MENUS ( ROLE_CODE, MENU_CODE ) VALUES ( ?,?) ";

	// key generation
	private static final String nextRoleKeyQuery = "SELECT ROLE_CODE_SEQ.nextval FROM dual";

	
	/**
	 * Return all of the Roles
	 * @return all roles, ordered by description
	 * @throws DAOConnectionException
	 * @throws SQLException
	 */
	public static RoleDTO[] getRoles() throws DAOConnectionException, SQLException {
		// Each returned role also has its menu items filled in, at the cost of one additional
		// query per role.
		return populateResults(rolesQuery);
	}
	
	/**
	 * Return a specific role
	 * @param roleCode the code of the role
	 * @return the role, or null if not exactly one role matches
	 * @throws DAOConnectionException
	 * @throws SQLException
	 */
	public static RoleDTO getRoleByCode(int roleCode) throws DAOConnectionException, SQLException {
		// Zero matches and more than one match both give null, so callers cannot tell "missing"
		// apart from "ambiguous".
		String query = roleByCodeQuery + roleCode;

		RoleDTO role = null;
		RoleDTO[] roles = populateResults(query);
		if(roles.length == 1)
			role = roles[0];
		return role;
	}

    /**
     * Gets all the roles found in the list
     * parameter. 
     * @param roleCodes A list of role codes that we want returned
     * @return        The map of role code to role for the Roles identified in the function parameter
     * @throws        DAOConnectionException A database access exception has occurred.
     * @throws        SQLException An SQL exception has occurred
     */
    public static Map<Integer, RoleDTO> getRolesByCodes( List<Integer> roleCodes) 
    																throws DAOConnectionException, SQLException {

    	// A null or empty list returns an empty map without opening a connection.
    	HashMap<Integer, RoleDTO> rtn = new HashMap<Integer, RoleDTO>();

    	log.debug("Loading roles: {}", roleCodes);
        if (roleCodes == null || roleCodes.isEmpty()) {
        	return rtn;
        }
        
        String queryStr = Util.createMultiItemQuery(rolesByCodesQuery, roleCodes);
        
        log.debug("query = {}",queryStr);

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;

        try {
        	conn = DBFactory.getDBConnection();
        	stmt = conn.prepareStatement(queryStr);
            // Codes are bound in list order to positions 1..n. Duplicate codes in the list
            // collapse to one map entry because the map is keyed by role code.
            for (int i = 0 ; i < roleCodes.size(); i++) {
           		stmt.setInt(i+1,roleCodes.get(i).intValue());
        	}
            rset = stmt.executeQuery();
            if (rset != null) {
                while (rset.next()) {
                	RoleDTO currentRole =  new RoleDTO(rset.getInt(DB_ROLE_CODE),rset.getString(DB_ROLE_DESC));
                	rtn.put(currentRole.getCode(), currentRole);
                }
            }
        } catch (SQLException se) {
            log.error("SQLException running query: {}",queryStr,se);
            // The original SQLException is logged, then replaced by one with a generic message.
            // The finally block still releases all three resources.
            throw new SQLException("Error searching database");
        } catch (Exception e) {
            throw e;
        } finally {
        	DAOUtil.closeResultSet(rset);
        	DAOUtil.closeStatement(stmt);
        	DAOUtil.closeConnection(conn);
        }
        
        //assign menu items
        Map<Integer, ArrayList<CodeDTO>> rolesToMenuItems = getMenuItemsByRoles(new ArrayList<Integer>(rtn.keySet()));
        
        // Roles that have no menu rows keep whatever menuItems RoleDTO defaults to, and a warning
        // is logged.
        for(Integer roleCode : rtn.keySet()){
        	if(rolesToMenuItems.containsKey(roleCode)) {
        		// The zero-length array only serves as the type template for toArray, which
        		// allocates a correctly sized array.
        		CodeDTO[] menuItems = new CodeDTO[0];;
        		rtn.get(roleCode).setMenuItems(rolesToMenuItems.get(roleCode).toArray(menuItems));
        	}
        	else {
        		log.warn("Unable to find menu item mapping for role {}",roleCode);
        	}
        }

        return rtn;
    }
    
    /**
     * Groups ROLE_MENU_VIEW rows by ROLE_CODE. Roles with no rows are absent from the map, not
     * mapped to empty lists, which is why getRolesByCodes checks containsKey.
     */
    public static Map<Integer, ArrayList<CodeDTO>> getMenuItemsByRoles(List<Integer> roleCodes) 
    		throws SQLException {

    	HashMap<Integer, ArrayList<CodeDTO>> rtn = new HashMap<Integer, ArrayList<CodeDTO>>();
    	
    	log.debug("Loading menu items: {}", roleCodes);
        if (roleCodes == null || roleCodes.isEmpty()) {
            return rtn;

        }
    	String query = Util.createMultiItemQuery(menusByRolesQuery, roleCodes);
    	
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;

        log.debug("query = {}",query);

        try {
            conn = DBFactory.getDBConnection();
            stmt = conn.prepareStatement(query);
            for (int i = 0 ; i < roleCodes.size(); i++) {
           		stmt.setInt(i+1,roleCodes.get(i).intValue());
        	}
            rset = stmt.executeQuery();
            if (rset != null) {
                while (rset.next()) {
                	// MENU_CODE is read twice, once as the numeric key and once as the string
                	// code. The description comes from MENU_DESC.
                	CodeDTO menuDTO = new CodeDTO
                		(
                				rset.getLong("MENU_CODE"),
                				rset.getString("MENU_CODE"),
                				rset.getString("MENU_DESC")
	                	);
                	Integer roleCode = rset.getInt("ROLE_CODE");
                	// A list is created on the first row seen for a role. For example, rows (role
                	// 1, menu 10), (role 1, menu 11) and (role 2, menu 10) give {1=[10,11],
                	// 2=[10]}.
                	if(!rtn.containsKey(roleCode)){
                		rtn.put(roleCode, new ArrayList<CodeDTO>());
                	}
                	rtn.get(roleCode).add(menuDTO);
                }
            }
        } catch (SQLException | DAOConnectionException e) {
        	log.error("exception getting menu names for roleCodes: {}",roleCodes,e);
            // Connection failures from DBFactory are converted here too, so callers see only
            // SQLException.
            throw new SQLException("Error getting getting menu names for roles {}: " + roleCodes.toString());
        } finally {
        	DAOUtil.closeResultSet(rset);
        	DAOUtil.closeStatement(stmt);
        	DAOUtil.closeConnection(conn);
        }

      return rtn;
    }
	
	
	/**
	 * Return the array of menu items for a role code
	 * @param roleCodeDTO the role (from DB search) with the id to look for
	 * @return menu items (from DB search)
	 * @throws SQLException
	 *  */
   public static CodeDTO[] getMenuItemsForRole(RoleDTO roleCodeDTO) throws SQLException {
	   // Returns an empty array, not null, when the role has no menu rows. populateResults calls
	   // this once for every role row it reads.
	   CodeDTO[] menuArray = new CodeDTO[0];
	   ArrayList menuItems = new ArrayList();
	   Connection conn = null;
	   PreparedStatement stmt = null;
	   ResultSet rset = null;
	   
	   try {
	   conn = DBFactory.getDBConnection();
	   stmt = conn.prepareStatement(menusByRoleQuery);
	   stmt.setInt(1, roleCodeDTO.getCode());
	   
	   rset = stmt.executeQuery();
	   if (rset != null) {
	       while (rset.next()) {
	       	CodeDTO menuDTO = new CodeDTO
	           		(
	       				rset.getLong("MENU_CODE"),
	       				rset.getString("MENU_CODE"),
						rset.getString("MENU_DESC")
	           	);
	    
	       	menuItems.add(menuDTO);
	       }
	   }
	   } catch (SQLException | DAOConnectionException e) {
	   	log.error("exception getting menu names for roleCode: {}",roleCodeDTO.getCode(),e);
	       // The log entry records the role code, while the thrown message uses the role
	       // description.
	       throw new SQLException("Error getting getting menu names for role: " + roleCodeDTO.getDescription());
	   } finally {
	   	DAOUtil.closeResultSet(rset);
	   	DAOUtil.closeStatement(stmt);
	   	DAOUtil.closeConnection(conn);
	   }
	   
	   menuArray = (CodeDTO[]) menuItems.toArray(menuArray);
	   return menuArray;
   }

   /**
    * Return the array of all menu item objects
	 * @return menu items (from DB search)
	 * @throws SQLException
	 *  */  
   public static CodeDTO[] getAllMenuItems() throws SQLException {
	   // Loads every MENU_ITEMS row, ordered by description, through a plain Statement because
	   // there is nothing to bind.
	   CodeDTO[] menuArray = new CodeDTO[0];
	   ArrayList menuItems = new ArrayList();
	   Connection conn = null;
	   Statement stmt = null;
	   ResultSet rset = null;
	   
	   try {
	   conn = DBFactory.getDBConnection();
	   stmt = conn.createStatement();
	   rset = stmt.executeQuery(allMenuItemQuery);
	   if (rset != null) {
	       while (rset.next()) {
	       	menuItems.add( new CodeDTO
	           		(
	       				rset.getLong("MENU_CODE"),
	       				rset.getString("MENU_CODE"),
						rset.getString("MENU_DESC")
	           	));
	       }
	   }
	   } catch (SQLException | DAOConnectionException e) {
	   	log.error("exception getting menu items. ", e);
	       throw new SQLException("Error getting getting menu items. ");
	   } finally {
	   	DAOUtil.closeResultSet(rset);
	   	DAOUtil.closeStatement(stmt);
	   	DAOUtil.closeConnection(conn);
	   }
	   
	   menuArray = (CodeDTO[]) menuItems.toArray(menuArray);
	   return menuArray;
   }
   
   /**
    * Returns null when no row matches. Only the first row is read, and a null code fails when
    * unboxed for setLong.
    */
   public static CodeDTO getMenuItem(Long code) throws SQLException {
	   CodeDTO menuDTO = null;
	   Connection conn = null;
	   PreparedStatement stmt = null;
	   ResultSet rset = null;
	   	   
	   try {
	   conn = DBFactory.getDBConnection();
	   stmt = conn.prepareStatement(menuItemQuery);
	   stmt.setLong(1, code);
	   rset = stmt.executeQuery();
	   if (rset.next()) {
	       	menuDTO = new CodeDTO
	           		(
	       				rset.getLong("MENU_CODE"),
	       				rset.getString("MENU_CODE"),
						rset.getString("MENU_DESC")
	           	);
	   }
	   } catch (SQLException | DAOConnectionException e) {
	   	log.error("exception getting menu items. ", e);
	       throw new SQLException("Error getting getting menu items. ");
	   } finally {
	   	DAOUtil.closeResultSet(rset);
	   	DAOUtil.closeStatement(stmt);
	   	DAOUtil.closeConnection(conn);
	   }
	   
	   return menuDTO;
   }
   
	/**
	 * Runs an unparameterized query and builds RoleDTOs. Each role's menus are loaded through
	 * getMenuItemsForRole, which opens a second connection while this result set is still open.
	 */
	private static RoleDTO[] populateResults(String queryStr) throws SQLException, DAOConnectionException {		
		RoleDTO[] roles = new RoleDTO[0];
		ArrayList rows = new ArrayList();
		
		Connection conn = DBFactory.getDBConnection();
		Statement stmt = null;
		ResultSet rset = null;
		
		log.debug("query = {}",queryStr);
		
		try {
			stmt = conn.createStatement();
			rset = stmt.executeQuery(queryStr);
			
			if (rset != null){
				while (rset.next()){
					RoleDTO currentRole =  new RoleDTO(rset.getInt(DB_ROLE_CODE),rset.getString(DB_ROLE_DESC));
					currentRole.setMenuItems(getMenuItemsForRole(currentRole));
					rows.add(currentRole);
				}
				
				log.debug("roles count in result set: {}", rows.size());
				// If the driver returned a null ResultSet, this step is skipped and the empty
				// starting array is returned.
				roles = (RoleDTO[]) rows.toArray(new RoleDTO[0]);
			}
		} catch (SQLException se) {			
			log.error("SQLException running query: {}",queryStr,se);
			throw new SQLException("Error searching database");
		} catch (Exception e) {
			throw e;
		} finally {			
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(stmt);
			DAOUtil.closeConnection(conn);
		}

		return roles;
	}
	
   /**
    * Inserts or updates one role, rewrites its ROLE_MENUS rows from roleDTO's menu items, and
    * returns the stored role as read back by getRoleByCode.
    */
   public static RoleDTO save
               (
            		RoleDTO roleDTO,
                	UserDTO callingUserDTO
               ) 
               		throws SQLException, DAOConnectionException {
	   
	    Connection conn = DBFactory.getDBConnection();
	    PreparedStatement roleStatement = null;
	    PreparedStatement menuInsertStatement = null;
	    PreparedStatement menuDeleteStatement = null;
	    ResultSet rset = null;
	    Statement nextKeyStmt = null;

	    int keyValue = roleDTO.getCode();
	    // A code of zero or less marks a new role, which takes its key from ROLE_CODE_SEQ instead
	    // of from the DTO.
	    boolean isUpdate = keyValue > 0;
	    try {
	    	if(isUpdate) {
	    		try {
	    			roleStatement = conn.prepareStatement(roleTableUpdate);
	    		}
	    		catch(SQLException e) {
	    			log.error("Unable to prepare statements for updating.",e);
	    			throw e;
	    		}
	    	}
	    	else {
	    		try {
	        		nextKeyStmt = conn.createStatement();
	        		rset = nextKeyStmt.executeQuery(nextRoleKeyQuery);
	    			// The sequence query yields exactly one row, so the key is read without
	    			// checking next()'s result.
	    			rset.next();
	        		keyValue = rset.getInt(1);
	        		log.debug("new role key: {}",keyValue);

	    			roleStatement = conn.prepareStatement(roleTableInsert);
	    		}
	    		catch(SQLException e) {
	    			log.error("Unable to prepare statements for inserting.",e);
	    			throw e;
	    		}
	    	}
	    	
	    	try {
	    		// The shared index matches each SQL's column order. Insert binds key, description,
	    		// status at 1, 2, 3. Update binds description and status at 1 and 2, then the key
	    		// at 3 for the WHERE clause.
	    		int i=1;
	    		
	        	if(!isUpdate) {
		        	roleStatement.setInt(i++, keyValue);
	        	}
	        	roleStatement.setString(i++, roleDTO.getDescription());
	        	// Concatenating with an empty string turns the active flag into its string form
	        	// for STATUS_CODE.
	        	roleStatement.setString(i++, ""+roleDTO.getActiveYN());
	        	if(isUpdate) {
	        		// On update, the old menu rows are deleted before the role row is updated and
	        		// the new menus are inserted. New roles have no rows to delete.
	        		roleStatement.setLong(i, keyValue);
	        		//delete existing menu items for role
	            	try {
	            		menuDeleteStatement = conn.prepareStatement(roleMenusDelete);
	            		menuDeleteStatement.setLong(1, keyValue);
	            		int rowsDeletedCount = menuDeleteStatement.executeUpdate();
	            		log.debug("menus deleted count : {}",rowsDeletedCount);
	            	}
	            	catch(SQLException e) {
		    			log.error("error deleting menu for role key:. {}",keyValue,e);
		    			throw e;
		    		}
	        	}
	        	
				roleStatement.executeUpdate();

				//add current menu items to role
	        	try {
	        		menuInsertStatement = conn.prepareStatement(roleMenusInsert);
	        		CodeDTO[] menuItems = roleDTO.getMenuItems();
	        		int totalMenusInserted = 0;
	        		// One INSERT runs per menu item, reusing the prepared statement. Each item's
	        		// getKey is stored as MENU_CODE.
	        		for (int j = 0; j < menuItems.length; j++){
	        			menuInsertStatement.setLong(1, keyValue);
	        			menuInsertStatement.setLong(2, menuItems[j].getKey());
	        			
	        			int rowsInsertedCount = menuInsertStatement.executeUpdate();
	                	totalMenusInserted+=rowsInsertedCount;

	        		}
	        		log.debug("total menus inserted count : {}",totalMenusInserted);
	    		}
	    		catch(SQLException e) {
	    			log.error("error inserting menus for role key:.{}",keyValue,e);
	    			throw e;
	    		}
			}
			catch(SQLException e) {
				log.error("Error " + (isUpdate ? "updating" : "inserting") + " the user information.",e);
				throw e;
			}
			
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(nextKeyStmt);
			DAOUtil.closeStatement(roleStatement);
			DAOUtil.closeStatement(menuInsertStatement);
			DAOUtil.closeStatement(menuDeleteStatement);
			
	       	DAOUtil.closeConnection(conn);
	    }
	    
	    // Re-reading through getRoleByCode opens a new connection after this one is closed. The
	    // result reflects what that query sees, including menus, and is null if the role cannot be
	    // read back uniquely.
	    return getRoleByCode(keyValue);
	}
}
