/*
 * Reads, creates and deletes rows in STAFF_NOTIFICATIONS for staff users through one shared
 * instance obtained from getInstance. Each public method opens its own connection from DBFactory,
 * runs one prepared statement and closes the statement and connection in a finally block. Callers
 * therefore never pass or manage connections, and the methods can be called in any order. SQL
 * failures are logged and rethrown unchanged rather than wrapped.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.NotificationDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NotificationDAO {

	private final Logger log = LogManager.getLogger(this.getClass());

	/**
	 * Created eagerly when the class loads; the private constructor keeps this the only instance,
	 * and the instance holds no per-call state.
	 */
	private static  final NotificationDAO instance = new NotificationDAO();
	
	/**
	 * used for getting notifications for a user.
	 */
	private final static String selectNotification =
		"SELECT NOTIFICATION_KEY, STAFF_KEY, TYPE_CODE, PRIORITY_CODE, TITLE, LINK_URL, TEXT, CREATED_DATE " +
		"FROM STAFF_NOTIFICATIONS " +
		"WHERE STAFF_KEY = ? " +
		"ORDER BY TITLE";

	/**
	 * used for inserting (i.e. creating) a notification for a user.
	 */
	private final  String userNotificationInsert =
			"INSERT INTO STAFF_NOTIFICATIONS ( " +
			"NOTIFICATION_KEY, STAFF_KEY, TYPE_CODE, PRIORITY_CODE, TITLE, LINK_URL, TEXT, CREATED_DATE " +
			") VALUES( ?, ?, ?, ?, ?, ?, ?, ?) ";

	/**
	 * used for deleting a notification for a user.
	 */
	private final  String userNotificationDelete =
			"DELETE FROM STAFF_NOTIFICATIONS WHERE NOTIFICATION_KEY = ? ";
	
	private NotificationDAO () { }
	
	public static NotificationDAO getInstance() {
		return instance;
	}
	
	/**
	 * Builds one NotificationDTO per row for the user's staff key, ordered by title. A user with
	 * no notifications gets an empty list rather than null. Link, priority, type, text, staff key
	 * and creation timestamp are copied straight from their columns.
	 */
	public List<NotificationDTO> getUserNotifications(UserDTO forUser) throws SQLException, DAOConnectionException {
		List<NotificationDTO> retVal = new ArrayList<>();
		long userKey = forUser.getUserKey();
		
		log.debug("user key =  {}", userKey);
		Connection conn = null;
		PreparedStatement notificationSelectStatement = null;
		ResultSet resultSet = null;
		
		try {
			// The connection is obtained inside the try, so a connection failure is also logged
			// here before being rethrown.
			conn = DBFactory.getDBConnection();
			notificationSelectStatement = conn.prepareStatement(selectNotification);
			notificationSelectStatement.setLong(1, userKey);
			log.debug("executing query: {} staff key= {}", selectNotification, userKey);
			resultSet = notificationSelectStatement.executeQuery();
			NotificationDTO currentNotification = null;
			while (resultSet.next()) {
				currentNotification = new NotificationDTO(resultSet.getLong("NOTIFICATION_KEY"),resultSet.getString("TITLE"));
				currentNotification.setHyperLink(resultSet.getString("LINK_URL"));
				currentNotification.setPriorityCode(resultSet.getString("PRIORITY_CODE"));
				currentNotification.setTypeCode(resultSet.getString("TYPE_CODE"));
				currentNotification.setText(resultSet.getString("TEXT"));
				currentNotification.setUserKey(resultSet.getLong("STAFF_KEY"));
				currentNotification.setCreateDate(resultSet.getTimestamp("CREATED_DATE"));
				retVal.add(currentNotification);
			}
		} catch (SQLException | DAOConnectionException e) {
			log.error("exception getting notification: ", e);
			throw e;
		} finally {
			DAOUtil.closeResultSet(resultSet);
			DAOUtil.closeStatement(notificationSelectStatement);
			DAOUtil.closeConnection(conn);
		}
		return retVal;
	}
	
	/**
	 * Inserts one notification addressed to toUser and returns the row count reported by
	 * executeUpdate. The key is drawn from STAFF_NOTIFICATIONS_SEQ before the insert because the
	 * stored link embeds it.
	 */
	public int addUserNotification(UserDTO toUser, UserDTO fromUser, NotificationDTO notification) throws KeyGenException,
		SQLException, DAOConnectionException {
		int createdNotificationCount = 0;
		long notificationKey = 0;
		// Acquired before the try, so a connection failure propagates straight to the caller
		// without the error log, and there is nothing to close yet.
		Connection conn  = DBFactory.getDBConnection();
		PreparedStatement notificationInsertStatement = null;
		
		try {
			notificationKey = DAOUtil.getNextKey(conn, "STAFF_NOTIFICATIONS_SEQ" );
			notificationInsertStatement = conn.prepareStatement(userNotificationInsert);
			
			notificationInsertStatement.setLong(1, notificationKey);
			notificationInsertStatement.setLong(2, toUser.getUserKey());
			notificationInsertStatement.setString(3, notification.getTypeCode());
			notificationInsertStatement.setString(4, notification.getPriorityCode());
			notificationInsertStatement.setString(5, notification.getTitle());
			// The stored link is not taken from the DTO; it is built from two application
			// properties plus the new key. For example, a link property of page.jsp, a parameter
			// name of id and key 17 give page.jsp?id=17.
			notificationInsertStatement.setString(6, ApplicationProperties.getProperty("UserNotificationsLink")+ "?"
					+ApplicationProperties.getProperty("UserNotificationsKeyParameterName")+"="+notificationKey);
			notificationInsertStatement.setString(7, notification.getText());
			// getCreateDate must be set on the DTO; the java.util.Date is converted to a
			// Timestamp, keeping its milliseconds.
			notificationInsertStatement.setTimestamp(8, new Timestamp( notification.getCreateDate().getTime()));
			createdNotificationCount = notificationInsertStatement.executeUpdate();
			log.debug("notifications inserted count : {}", createdNotificationCount);
		} catch (KeyGenException | SQLException e) {
			log.error("error inserting notification with key:. {}", notificationKey, e);
			throw e;
		} finally {
			DAOUtil.closeStatement(notificationInsertStatement);
			DAOUtil.closeConnection(conn);
		}
		
		return createdNotificationCount;
	}
	
	/**
	 * Deletes the notification matching only the given key and returns the number of rows removed,
	 * which is 0 when no row has that key.
	 */
	public int deleteUserNotification( long notificationKey, UserDTO callingUser) throws SQLException,
				DAOConnectionException {
		int deletedNotificationCount = 0;
		Connection conn  = DBFactory.getDBConnection();
		PreparedStatement notificationDeleteStatement = null;
		
		try {
			notificationDeleteStatement = conn.prepareStatement(userNotificationDelete);

			notificationDeleteStatement.setLong(1, notificationKey);
			deletedNotificationCount = notificationDeleteStatement.executeUpdate();
			log.debug("notifications deleted count : {}", deletedNotificationCount);
		} catch (SQLException e) {
			log.error("error deleting notification with key:. {}", notificationKey, e);
			throw e;
		} finally {
			DAOUtil.closeStatement(notificationDeleteStatement);
			DAOUtil.closeConnection(conn);
		}
		
		return deletedNotificationCount;
	}

}
