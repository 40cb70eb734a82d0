package gov.va.med.br.dao;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * PrePostReviewDAO - For getting Pre-Post Tour Reviews
 * @see gov.va.med.br.dao.ReviewDAO
 */
public class PrePostReviewDAO
extends
    ReviewDAO
{
    private static final Logger log = LogManager.getLogger(PrePostReviewDAO.class);
    
    /**
     * Type of review for Pre Post reviews.
     */
    private static final String PRE_POST_REVIEW_TYPE_KEY = "2";
    
    
    /**
     * Desc: Query to retrieve the max review date for a patient.
     */
    private static final String maxReviewDateForPatient = "SELECT MAX(ppr.review_date) AS max_date " +
    		"FROM pre_post_review ppr JOIN patient_division pd ON ppr.patient_division_key = pd.patient_division_key " +
    		"WHERE pd.patient_key = ?";



    @Override
    protected String getReviewType()
    {
        // This is the review type key this subclass reports to ReviewDAO through the overridden
        // getReviewType.
        return PRE_POST_REVIEW_TYPE_KEY;
    }
    
    /**
     * Desc: Determines the maximum pre post review date that a patient has.
     * @param patientKey
     *   - Key of the patient.
     * @param userDTO
     *   - User making the request.
     * @return - Maximum date for a pre post review.
     * Notes:
     * @throws SQLException - A problem occurred getting the maximum review date.
     * @throws DAOConnectionException - Unable to get a database connection.
     */

    public static Date getMaxReviewDate (
        long patientKey, UserDTO userDTO)
        throws SQLException, DAOConnectionException  {

        // The connection is closed by try-with-resources. SQL errors are logged in the overload
        // and pass through this method.
        try (Connection conn = DBFactory.getDBConnection()){
            return getMaxReviewDate(conn, patientKey, userDTO);
        }catch (DAOConnectionException e) {
            log.error("Unable to get a database connection.",e);
            throw e;        
        }        
    }
    
    /**
     * Desc: Determines the maximum pre post review date that a patient has.
     * @param conn
     *   - Database connection used for accessing the datastore.
     * @param patientKey
     *   - Key of the patient.
     * @param userDTO
     *   - User making the request.
     * @return - Maximum date for a pre post review.
     * Notes:
     * @throws SQLException - A problem occurred getting the maximum review date.
     */

    public static Date getMaxReviewDate (
        Connection conn, long patientKey, UserDTO userDTO)
        throws SQLException {

        PreparedStatement pstmt = null;
        ResultSet rset = null;
        Date maxReviewDate = null;

         try {
            pstmt = conn.prepareStatement(maxReviewDateForPatient);
            pstmt.setLong(1, patientKey);
            rset = pstmt.executeQuery();
            if (rset == null) {
                return null;
            }

            // MAX always returns one row, even when the patient has no reviews, with max_date NULL
            // in that case. A null return therefore means no pre-post review exists under any of
            // the patient's divisions.
            if ( rset.next() ) {
                java.sql.Date maxSqlDate = rset.getDate("max_date");
                
                if ( maxSqlDate != null ) {              
                    // The epoch milliseconds are copied into a plain java.util.Date, so callers
                    // receive the base type rather than the SQL subclass.
                    maxReviewDate = new java.util.Date(maxSqlDate.getTime()); // convert from SQL date to java date.
                }
            }

        } catch ( SQLException e ) {
            log.error("Unable to get the maximum pre post review date.",e);
            throw e;
        } finally {
            // The caller owns the connection, so only the result set and statement are closed.
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
        }
        
        return maxReviewDate;
    }

}
