/*
 * Gives callers one shared entry point for reading, deleting and adding user notifications,
 * passing each request to the NotificationDAO singleton and recording an audit entry for it. Each
 * public method follows the same shape. It notes the start time and calls the DAO inside try. It
 * sets the success flag and record count only once the DAO returns. It then logs the transaction
 * in finally, so a failed call is still audited as unsuccessful before its exception reaches the
 * caller.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrail;
import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.auditing.AuditTransaction;
import gov.va.med.br.dao.KeyGenException;
import gov.va.med.br.dao.NotificationDAO;
import gov.va.med.br.dto.NotificationDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NotificationManager {
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final NotificationManager instance = new NotificationManager();
    /**
     * Fetched once and reused by every call on the shared instance.
     */
    private final NotificationDAO notificationDAO = NotificationDAO.getInstance();
    
    /**
     * Private so the static field above stays the only instance.
     */
    private NotificationManager() {}
    public static NotificationManager getInstance() {
        return instance;
    }

    /**
     * The audit entry is charged to caller, not forUser, so the record names who asked rather than
     * whose notifications were read.
     */
    public List<NotificationDTO> getUserNotifications(UserDTO forUser, UserDTO caller) 
            throws DAOConnectionException, SQLException {
        List<NotificationDTO> retVal = new ArrayList<>();
        String trans_type = "USER_NOTIFICATION_GET";
        int recordsFound = 0;
        boolean success = false;
        long startTime = System.currentTimeMillis();

        try {
            retVal = notificationDAO.getUserNotifications(forUser);
            // Counted only after the DAO returns; if the DAO throws, the audit records zero
            // records and an unsuccessful call.
            recordsFound = retVal.size();
            
            success = true;
        } finally {
            // Runs on success and failure alike; division is fixed to ALL, and station, clinic,
            // patient and text are left empty.
            AuditTrail.tryLogTransaction(AuditTransaction.builder()
                    .withUserDTO(caller)
                    .withDivision("ALL")
                    .withStationNumber("")
                    .withClinicName("")
                    .withTransType(trans_type)
                    .withNumRecords(recordsFound)
                    .withRuntime(System.currentTimeMillis() - startTime)
                    .withSuccessful(success)
                    .withPatient("")
                    .withText("")
                    .build());
        }
        
        return retVal;
    }

    /**
     * Returns the DAO's count unchanged; the same callingUser is passed to the DAO and named in
     * the audit entry.
     */
    public int deleteUserNotification(long notificationKey, UserDTO callingUser) throws AuditTrailException, DAOConnectionException, SQLException {
        String trans_type = "USER_NOTIFICATION_DELETE";
        int deletedCount = 0;
        String success = "N";
        long startTime = System.currentTimeMillis();

        try {
            deletedCount = notificationDAO.deleteUserNotification(notificationKey, callingUser);
            success = "Y";
        } finally {
            AuditTrail.tryLogTransaction(AuditTransaction.builder()
                    .withUserDTO(callingUser)
                    .withDivision("ALL")
                    .withStationNumber("")
                    .withClinicName("")
                    .withTransType(trans_type)
                    .withNumRecords(deletedCount)
                    .withRuntime(System.currentTimeMillis() - startTime)
                    .withSuccessful(success)
                    .withPatient("")
                    .withText("")
                    .build());
        }
        
        return deletedCount;
    }

    /**
     * The audit entry names fromUser, the sender, and records addedCount as its number of records;
     * a DAO exception leaves that at 0 and success at N.
     */
    public int addUserNotification(UserDTO toUser, UserDTO fromUser, NotificationDTO notification) throws DAOConnectionException, KeyGenException, SQLException {
        String trans_type = "USER_NOTIFICATION_ADD";
        int addedCount = 0;
        String success = "N";
        long startTime = System.currentTimeMillis();

        try {
            addedCount = notificationDAO.addUserNotification(toUser, fromUser, notification);
            success = "Y";
        } finally {
            AuditTrail.tryLogTransaction(AuditTransaction.builder()
                    .withUserDTO(fromUser)
                    .withDivision("ALL")
                    .withStationNumber("")
                    .withClinicName("")
                    .withTransType(trans_type)
                    .withNumRecords(addedCount)
                    .withRuntime(System.currentTimeMillis() - startTime)
                    .withSuccessful(success)
                    .withPatient("")
                    .withText("")
                    .build());
        }
        
        return addedCount;
    }
   
}
