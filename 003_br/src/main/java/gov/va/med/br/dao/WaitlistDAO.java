package gov.va.med.br.dao;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.dto.WaitListSummaryDTO;
import gov.va.med.br.dto.WaitlistSearchCriteriaDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class performs persistent operations for the WaitListSummary DTO.
 *
 * @see BaseDAO
 *
 */
public class WaitlistDAO extends BaseDAO
{
   private static final Logger log = LogManager.getLogger(WaitlistDAO.class);

   /**
    * The trailing space lets search() append " WHERE ..." straight after the view name.
    */
   private final String selectWaitlistSummary = "select * from WAITLIST_SUMMARY_VIEW ";
   private final String selectWaitlistIndividual = "select * from WAITLIST_SUMMARY_VIEW where ID = ? ";
   private final String selectWaitlistByReferralKey = "select * from WAITLIST_SUMMARY_VIEW where REFERRAL_KEY = ? ";
   private final String selectWaitlistByPatient = "select * from WAITLIST_SUMMARY_VIEW where PATIENT_KEY = ? ";
   /**
    * Only finished stays count as a previous admission: program type, admit date and discharge
    * date must all be set. Rows are newest first by CREATED_DATE, so the first row is the latest
    * one.
    */
   private final String selectPreviousWaitlistRecord = "select * from WAITLIST_SUMMARY_VIEW where SSN = ? " +
                                                       "and PROGRAM_TYPE is not null " +
                                                       "and DATE_ADMIT is not null " +
                                                       "and DATE_DISCHARGE is not null " +
                                                       "order by CREATED_DATE desc";

   /**
    * The column order here fixes the parameter indexes in save(). There are 32 columns and 32
    * placeholders, and both lists must stay in step.
    */
   private final String insertWaitlist = "INSERT INTO WAITLIST_SUMMARY ( " +
      "ID, REFERRAL_KEY, PATIENT_NAME, SSN, APP_STATUS, PROGRAM_TYPE, REASON_NOT_ADM, "+
      "REGION_ID, SERVICING_INSTITUTION_KEY, REQUESTING_INSTITUTION_KEY, DATE_APP_RECEIVED, DATE_APP_START, " +
      "DATE_APP_REVIEW_COMPLETE, DATE_FIRST_OFFER_ADMIT, DATE_ADMIT, DATE_DISCHARGE, DAYS_APP_RCVD_TO_REV, "+
      "DAYS_APP_RCVD_TO_OFFER, DAYS_APP_START_TO_OFFER, DAYS_REV_TO_OFFER, DAYS_OFFER_TO_ADMIT, DAYS_APP_RCVD_TO_ADMIT, "+
      "DAYS_APP_START_TO_DISCHARGE, BED_DAYS_CARE, REG_ADM, CAT_ADM, DUAL_ADM, OTHER_ADM, CREATED_BY, CREATED_DATE, " +
      "MODIFIED_BY, MODIFIED_DATE "+
      ") VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?," +
                "           ?,?,?,?,?,?,?,?,?,?,?,?," +
                "           ?,?,?,?,?,?,?,?"+
      ")";
   /**
    * There are 18 placeholders with ID last. Only status, dates, day counts and modified fields
    * change. Referral, patient, SSN, program type, institutions and created fields keep their
    * inserted values. DATE_SCHEDULED is set here but not on insert.
    */
   private final String updateWaitlist = "UPDATE WAITLIST_SUMMARY SET " +
      "APP_STATUS = ?, REASON_NOT_ADM = ?, DATE_APP_REVIEW_COMPLETE = ?, DATE_FIRST_OFFER_ADMIT = ?, " +
      "DATE_SCHEDULED = ?, DATE_ADMIT = ?, DATE_DISCHARGE = ?, DAYS_APP_RCVD_TO_REV = ?, " +
      "DAYS_APP_RCVD_TO_OFFER = ?, DAYS_APP_START_TO_OFFER = ?, DAYS_REV_TO_OFFER = ?, " +
      "DAYS_OFFER_TO_ADMIT = ?, DAYS_APP_RCVD_TO_ADMIT = ?, DAYS_APP_START_TO_DISCHARGE = ?, " +
      "BED_DAYS_CARE = ?, MODIFIED_BY = ?, MODIFIED_DATE = ? " +
      "WHERE ID = ?";


   /**
    * This method gets a database connection.
    *
    *
    * @return Connection Database connection.
    * @exception DAOConnectionException
    */
   @Override
   public Connection getConnection() throws DAOConnectionException
   {
      return DAOUtil.getConnection();
   }


   /**
    * This method gets all WaitListSummary records for a given patient, or all records
    * if the patient key is 0.
    *
    * @param patientKey
    * @param user the user that is requesting the Waitlist.
    * @param conn a <code>Connection</code> value.
    * @return a WaitListSummaryDTO[] value containing all of the
    * WaitListSummary records.
    * @exception DAORetrievalException If the records could not be retrieved for some reason.
    */
   @Override
   public BaseDTO[] getAll(long patientKey, UserDTO user, Connection conn)
   throws DAORetrievalException
   {
      final String func = "WaitlistDAO.getAll";
      WaitListSummaryDTO[] waitListSummarys = new WaitListSummaryDTO[0];

      PreparedStatement pstmt = null;
      ResultSet rset = null;
      try
      {
         // A patient key of 0 means every row in the view, with no filter.
         if (patientKey == 0)
         {
            pstmt = conn.prepareStatement(selectWaitlistSummary);
            if (log.isDebugEnabled()) log.debug("query = {}", selectWaitlistSummary);
         }
         else
         {
            pstmt = conn.prepareStatement(selectWaitlistByPatient);
            pstmt.setLong(1, patientKey);
            if (log.isDebugEnabled()) log.debug("query = {}", selectWaitlistByPatient + " patientKey = " + patientKey);
         }
         rset = pstmt.executeQuery();

         waitListSummarys = populateResults(rset, user, conn);
      }
      catch (Exception ex)
      {
         log.error("Unable to get the waitlist records from the database.", ex);
         throw new DAORetrievalException("Unable to get the waitlist from the database", ex);
      }
      finally
      {
         // The statement and result set are closed here, but the connection is not. It belongs to
         // the caller.
         DAOUtil.closeResultSet(rset);
         DAOUtil.closeStatement(pstmt);
      }
      return waitListSummarys;
   }


   /**
    * This method gets a WaitListSummary record for a given waitlist id.
    *
    * @param waitlistId
    * @param user the user that is requesting the Waitlist.
    * @param conn a <code>Connection</code> value.
    * @return a WaitListSummaryDTO value containing the
    * WaitListSummary record, or null if none found.
    * @exception DAORetrievalException If the records could not be retrieved for some reason.
    */
   @Override
   public BaseDTO get(long waitlistId, UserDTO user, Connection conn)
   throws DAORetrievalException
   {
      final String func = "WaitlistDAO.get";

      PreparedStatement pstmt = null;
      ResultSet rset = null;
      WaitListSummaryDTO waitListSummary = null;
      try
      {
         pstmt = conn.prepareStatement(selectWaitlistIndividual);
         pstmt.setLong(1, waitlistId);
         if (log.isDebugEnabled()) log.debug("query = {}", selectWaitlistIndividual + " waitlistId = "+ waitlistId);

         rset = pstmt.executeQuery();
         WaitListSummaryDTO[] waitListSummarys = populateResults(rset, user, conn);

         if (waitListSummarys != null && log.isDebugEnabled()) log.debug("waitListSummarys length = {}", waitListSummarys.length);

         if (waitListSummarys != null)
         {
            // No match returns null. More than one match is only logged, and null is still
            // returned.
            if (waitListSummarys.length == 1)
            {
               waitListSummary = waitListSummarys[0];
            }
            else if (waitListSummarys.length > 1)
            {
               log.error("Found more than one waitlistsummary with key = {}", waitlistId);
            }
         }
      }
      catch (SQLException ex)
      {
         log.error("Unable to get waitlistsummary from database: {}", ex.getMessage());
         throw new DAORetrievalException("Unable to get waitlistsummary from database.", ex);
      }
      catch (Exception e)
      {
         log.error("Unable to get waitlistsummary from database: {}", e.getMessage());
         throw new DAORetrievalException("Unable to get waitlistsummary from database.", e);
      }
      finally
      {
         DAOUtil.closeResultSet(rset);
         DAOUtil.closeStatement(pstmt);
      }
      
      return waitListSummary;
   }

   /**
    * This method gets a WaitListSummary record for a patient's previous admission.  This uses
    * the patient SSN to look for the previous admission.
    *
    * @param ssnString
    * @param user
    * @return WaitListSummaryDTO the previous admission for this SSN
    * @exception DAORetrievalException
    */
   public BaseDTO getPreviousWaitlistBySSN(String ssnString, UserDTO user) throws DAORetrievalException
   {
      final String func = "WaitlistDAO.getPreviousWaitlistBySSN";

      Connection conn = null;
      
      PreparedStatement pstmt = null;
      ResultSet rset = null;
      WaitListSummaryDTO waitListSummary = null;
      try
      {
    	 // Unlike the other readers, this method opens its own connection and closes it in the
    	 // finally block.
    	 conn = getConnection();
         pstmt = conn.prepareStatement(selectPreviousWaitlistRecord);
         pstmt.setString(1, ssnString);
         if (log.isDebugEnabled()) log.debug("query = {}", selectPreviousWaitlistRecord);

         rset = pstmt.executeQuery();
         WaitListSummaryDTO[] waitListSummarys = populateResults(rset, user, conn);

         if (waitListSummarys != null && log.isDebugEnabled()) log.debug("waitListSummarys length = {}", waitListSummarys.length);

         if ((waitListSummarys != null) && (waitListSummarys.length >= 1))
         {
              waitListSummary = waitListSummarys[0]; // Grab the first one, the query is sorting by CREATED_DATE desc
         }
      }
      catch (SQLException ex)
      {
         log.error("Unable to get waitlistsummary from database: {}", ex.getMessage());
         throw new DAORetrievalException("Unable to get waitlistsummary from database.", ex);
      }
      catch (Exception e)
      {
         log.error("Unable to get waitlistsummary from database: {}", e.getMessage());
         throw new DAORetrievalException("Unable to get waitlistsummary from database.", e);
      }
      finally
      {
         DAOUtil.closeResultSet(rset);
         DAOUtil.closeStatement(pstmt);
         DAOUtil.closeConnection(conn);
      }

      return waitListSummary;
   }


   /**
    * This method gets a WaitListSummary record for a given referral key.
    *
    * @param referralKey
    * @param user the user that is requesting the Waitlist.
    * @param conn a <code>Connection</code> value.
    * @return a WaitListSummaryDTO value containing the
    * WaitListSummary record, or null if none found.
    * @exception DAORetrievalException If the records could not be retrieved for some reason.
    */
   public BaseDTO getByReferralKey(long referralKey, UserDTO user, Connection conn) throws DAORetrievalException
   {
      final String func = "WaitlistDAO.getByReferralKey";

      PreparedStatement pstmt = null;
      ResultSet rset = null;
      WaitListSummaryDTO waitListSummary = null;
      try
      {
         pstmt = conn.prepareStatement(selectWaitlistByReferralKey);
         pstmt.setLong(1, referralKey);
         if (log.isDebugEnabled()) log.debug("query = {}", selectWaitlistByReferralKey + " referralKey = " + referralKey);

         rset = pstmt.executeQuery();
         WaitListSummaryDTO[] waitListSummarys = populateResults(rset, user, conn);

         if (waitListSummarys != null && log.isDebugEnabled()) log.debug("waitListSummarys length = {}", waitListSummarys.length);

         if (waitListSummarys != null)
         {
            // Zero rows returns null, so save() goes on to insert.
            if (waitListSummarys.length == 1)
            {
               waitListSummary = waitListSummarys[0];
            }
            else if (waitListSummarys.length > 1)
            {
               log.error("Found more than one waitlistsummary with referralKey = {}", referralKey);
               // This plain Exception is caught by the generic catch below and surfaces as a
               // DAORetrievalException. save() relies on that to refuse saving when a referral has
               // duplicate summaries.
               throw new Exception("Duplicate waitlist summaries found for this referral");
            }
         }
      }
      catch (SQLException ex)
      {
         log.error("Unable to get waitlistsummary from database: {}", ex.getMessage(), ex);
         throw new DAORetrievalException("Unable to get waitlistsummary from database.", ex);
      }
      catch (Exception e)
      {
         log.error("Unable to get waitlistsummary from database: {}", e.getMessage(), e);
         throw new DAORetrievalException("Unable to get waitlistsummary from database.", e);
      }
      finally
      {
         DAOUtil.closeResultSet(rset);
         DAOUtil.closeStatement(pstmt);
      }

      return waitListSummary;
   }

   /**
    * This method searches for waitlist records matching the given search criteria.
    *
    * @param searchCriteria
    * @param user the {@link UserDTO} representing the user making the request.
    * @param conn a {@link Connection} value.
    * @return BaseDTO[] all of the waitlist records matching the specified criteria.
    * @exception DAORetrievalException If the records could not be retrieved for some reason.
    * @exception UserException If the search returned too many records.
    */
   @Override
   public BaseDTO[] search(BaseDTO searchCriteria, UserDTO user, Connection conn) throws DAORetrievalException, UserException
   {
      final String func = "WaitlistDAO.search";

      final String sqlWhere = " WHERE ";
      final String sqlAnd = " AND ";

      final String afterFromDateCondition = " CREATED_DATE >= ";
      final String beforeToDateCondition = " CREATED_DATE < ";

      final String servicingInstitutionCondition = " SERVICING_INSTITUTION_KEY IN ";
      final String programTypeCondition = " PROGRAM_TYPE IN ";
      final String statusCondition = " APP_STATUS IN ";

      WaitListSummaryDTO[] waitlistSummarys = new WaitListSummaryDTO[0];

      WaitlistSearchCriteriaDTO wailtlistSearchCriteria = (WaitlistSearchCriteriaDTO)searchCriteria;

      Statement stmt = null;
      ResultSet rset = null;
      try
      {
         ArrayList<String> whereConditions = new ArrayList<String>();

         long id = wailtlistSearchCriteria.getId();
         long referralKey = wailtlistSearchCriteria.getReferralKey();
         // The patient name must not be null, or toUpperCase throws. That error is wrapped as a
         // DAORetrievalException. The trimmed, upper-cased name is matched as a prefix through the
         // trailing '%'.
         String patientName = wailtlistSearchCriteria.getPatientName().toUpperCase().trim();
         String[] servicingInstitutionKeys = wailtlistSearchCriteria.getServicingInstitutionKeys();
         String[] programTypes = wailtlistSearchCriteria.getProgramTypes();
         String[] status = wailtlistSearchCriteria.getStatus();
         Date startDate = wailtlistSearchCriteria.getStartDate();
         Date endDate = wailtlistSearchCriteria.getEndDate();
         
      
         // Zero or negative ids and referral keys add no condition.
         if (id > 0) whereConditions.add(" ID = " + id + " ");
         if (referralKey > 0) whereConditions.add(" REFERRAL_KEY = " + referralKey + " ");
         if (!Util.isEmpty(patientName)) whereConditions.add(" PATIENT_NAME like '" + Util.escapeStringForOracle(patientName) + "%' ");
         // This restricts results to rows with no referral key.
         if (wailtlistSearchCriteria.getMatchEditableRecordsOnly()) whereConditions.add(" REFERRAL_KEY is null ");

         if ((servicingInstitutionKeys != null) && (servicingInstitutionKeys.length > 0))
         {
            boolean allSpecified = false;
            StringBuffer institutionsStBuf = new StringBuffer();
            for (int i = 0; i < servicingInstitutionKeys.length; i++)
            {
               // A non-numeric key throws NumberFormatException, which is reported as a
               // DAORetrievalException.
               long institutionKey = Long.parseLong(servicingInstitutionKeys[i]);
               // A 0 anywhere in the list drops the institution filter entirely. Keys read before
               // it are discarded. Example: {"12","0","7"} gives no condition, and {"12","7"}
               // gives "SERVICING_INSTITUTION_KEY IN ( 12,7 )".
               if (institutionKey == 0) // all institutions specified
               {
                  allSpecified = true;
                  break;
               }

               if (i == 0) institutionsStBuf.append(institutionKey);
               else institutionsStBuf.append("," + institutionKey);
            }
            if (!allSpecified) whereConditions.add(servicingInstitutionCondition + "( " + institutionsStBuf + " ) ");
         }

         if ((programTypes != null) && (programTypes.length > 0))
         {
            boolean allSpecified = false;
            StringBuffer typesStBuf = new StringBuffer();
            for (int i = 0; i < programTypes.length; i++)
            {
               // "0" means every program type, as with institutions. Example: {"A","B"} gives
               // "PROGRAM_TYPE IN ( 'A', 'B' )".
               if (programTypes[i].equals("0")) // all types specified
               {
                  allSpecified = true;
                  break;
               }

               // Quotes are doubled so the value stays inside the SQL string literal
               if (i == 0) typesStBuf.append("'" + programTypes[i].replace("'", "''") + "'");
               else typesStBuf.append(", '" + programTypes[i].replace("'", "''") + "'");
            }
            if (!allSpecified) whereConditions.add(programTypeCondition + "( " + typesStBuf + " ) ");
         }

         if ((status != null) && (status.length > 0))
         {
            boolean allSpecified = false;
            StringBuffer statusesStBuf = new StringBuffer();
            for (int i = 0; i < status.length; i++)
            {
               // "0" means every status. Other values are quoted and have their quotes doubled,
               // the same way program types are.
               if (status[i].equals("0")) // all statuses specified
               {
                  allSpecified = true;
                  break;
               }

               if (i == 0) statusesStBuf.append("'" + status[i].replace("'", "''") + "'");
               else statusesStBuf.append(", '" + status[i].replace("'", "''") + "'");
            }
            if (!allSpecified) whereConditions.add(statusCondition + "( " + statusesStBuf + " ) ");
         }
         if (startDate != null)
         {
            // This is an inclusive lower bound. The format keeps only the day, so the comparison
            // starts at midnight of the start date.
            whereConditions.add(afterFromDateCondition + " to_date('" + Util.formatDate(startDate, "MM/dd/yyyy") +
                                "', '" + "MM/dd/yyyy" + "') ");
         }
         if (endDate != null)
         {
            // Need to create a new date representing the "toDate" plus one day because it is less than the "toDate" in the database...

            Calendar cal = Calendar.getInstance();
            cal.setTime(endDate);
            // The time of day is cleared before adding a day, so the bound is midnight after the
            // end date. Example: an end date of 03/15/2020 14:30 gives CREATED_DATE < 03/16/2020.
            // The strict comparison still includes every record created on 03/15.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            cal.add(Calendar.DATE, 1);
            Date toDatePlusOneDay = cal.getTime();
            log.debug("Calendar object that represents 'endDate': {}", cal);

            whereConditions.add(beforeToDateCondition + " to_date('" + Util.formatDate(toDatePlusOneDay, "MM/dd/yyyy") +
                                "', '" + "MM/dd/yyyy" + "') ");
         }

         StringBuffer sqlQuery = new StringBuffer(selectWaitlistSummary);
         // Conditions are joined in the order they were added. The first follows WHERE, and each
         // later one is prefixed with AND. With an empty list, the query returns the whole view.
         if (whereConditions.size() > 0)
         {
            // Append the where clause to the statement for each condition in the list...
            // Note that the first condition needs " WHERE " appended and subsequent conditions
            // need " AND " appended.
            sqlQuery.append(sqlWhere);
            Iterator whereCondIter = whereConditions.iterator();
            for (int i = 0; whereCondIter.hasNext(); i++)
            {
               String curWhereCondition = (String)whereCondIter.next();
               if (i == 0) sqlQuery.append(curWhereCondition);
               else sqlQuery.append(sqlAnd + curWhereCondition);
            }
         }

         sqlQuery.append(" ORDER BY PATIENT_NAME ");
         if (log.isDebugEnabled()) log.debug("Query: {}", sqlQuery);

         // A plain Statement is used because every value is already in the SQL text. There are no
         // bind parameters.
         stmt = conn.createStatement();
         rset = stmt.executeQuery(sqlQuery.toString());
         waitlistSummarys = populateResults(rset, user, conn);
      }
      catch (SQLException sqlX)
      {
         log.error("Error searching for waitlist summaries in database: {}", sqlX.getMessage());
         throw new DAORetrievalException("Error searching for waitlist summaries in database.", sqlX);
      }
      catch (UserException usrX)
      {
         log.error("Error searching for waitlist summaries in database", usrX);
         throw usrX;
      }
      catch (Exception eX)
      {
         log.error("Error searching for waitlist summaries in database: {}", eX.getMessage());
         throw new DAORetrievalException("Error searching for waitlist summaries in database.", eX);
      }
      finally
      {
         DAOUtil.closeResultSet(rset);
         DAOUtil.closeStatement(stmt);
      }

      return waitlistSummarys;
   }

   /**
    * This method saves a waitlistsummary record to the database.
    *
    * @param baseDto
    * @param user the user making the request.
    * @param conn a <code>Connection</code> value.
    * @return The number of records inserted or updated.
    * @exception DAOUpdateException If the record could not be saved for some reason.
    * @exception UserException If the lookup of an existing record returned too many records.
    */
   @Override
   public long save(BaseDTO baseDto, UserDTO user, Connection conn) throws DAOUpdateException, UserException
   {
      final String func = "WaitlistDAO.save";

      PreparedStatement pstmt = null;
      ResultSet rset = null;
      WaitListSummaryDTO waitlistSummary = (WaitListSummaryDTO)baseDto;

      int recordsUpdated = 0;
      try
      {
         boolean insert = false;
         // A non-zero id always means an update, even if the referral key points at a different
         // row.
         if (waitlistSummary.getId() != 0)
         { // If an id was set then assume we know which record to update (maybe an old record)
            log.debug("Updating waitlist record with known id = {}", waitlistSummary.getId());
            insert = false;
         }
         else
         { // Id was not set.  Search for an existing waitlist record for the specified referralKey...
            WaitListSummaryDTO exitingWaitListSummaryDTO = null;
            // A referral key of 0 skips the lookup, so the record is always inserted.
            if (waitlistSummary.getReferralKey() != 0)
            {
               // A duplicate referral surfaces here as a DAORetrievalException. The catch below
               // turns it into a DAOUpdateException, and nothing is written.
               exitingWaitListSummaryDTO = (WaitListSummaryDTO)getByReferralKey(waitlistSummary.getReferralKey(), user, conn);
            }
            if (exitingWaitListSummaryDTO == null)
            { // Insert a new waitlist record
               insert = true;
            }
            else
            { // Update the existing record
               insert = false;
               // The found id is written back into the caller's DTO, which then refers to the
               // existing row.
               waitlistSummary.setId(exitingWaitListSummaryDTO.getId());
               log.debug("Updating waitlist record with found id = {}", waitlistSummary.getId());
            }
         }

         // If 'insert' set then create a new record, otherwise the appropriate waitlist record has been found
         // and data will be updated.
         if (insert)
         {
            // The new sequence key is stored on the DTO before the insert runs. If the insert
            // fails, the DTO keeps an id that has no row.
            waitlistSummary.setId(DAOUtil.getNextKey(conn, "WAITLIST_SUMMARY_SEQ"));
            pstmt = conn.prepareStatement(insertWaitlist);
            pstmt.setLong(1, waitlistSummary.getId());
            // A DTO with no referral key (0) is stored as NULL.
            if (waitlistSummary.getReferralKey() == 0) pstmt.setNull(2, Types.NUMERIC);
            else pstmt.setLong(2, waitlistSummary.getReferralKey());
            pstmt.setString(3, waitlistSummary.getPatientName());
            pstmt.setString(4, waitlistSummary.getSsn());
            pstmt.setString(5, waitlistSummary.getAppStatus());
            pstmt.setString(6, waitlistSummary.getProgramType());
            pstmt.setString(7, waitlistSummary.getReasonNotAdmitted());
            pstmt.setLong(8, waitlistSummary.getRegionId());
            // Both institutions must be set on the DTO, or this throws before any insert.
            pstmt.setLong(9, waitlistSummary.getServicingInstitution().getId());
            pstmt.setLong(10, waitlistSummary.getRequestingInstitution().getId());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 11, waitlistSummary.getDateAppReceived());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 12, waitlistSummary.getDateAppStarted());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 13, waitlistSummary.getDateAppReviewComplete());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 14, waitlistSummary.getDateFirstOfferedAdmit());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 15, waitlistSummary.getDateAdmit());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 16, waitlistSummary.getDateDischarge());
            DAOUtil.setPreparedStatementLongValue(pstmt, 17, waitlistSummary.getDaysAppReceivedToReview());
            DAOUtil.setPreparedStatementLongValue(pstmt, 18, waitlistSummary.getDaysAppReceivedToOffer());
            DAOUtil.setPreparedStatementLongValue(pstmt, 19, waitlistSummary.getDaysAppStartToOffer());
            DAOUtil.setPreparedStatementLongValue(pstmt, 20, waitlistSummary.getDaysReviewedToOffer());
            DAOUtil.setPreparedStatementLongValue(pstmt, 21, waitlistSummary.getDaysOfferedToAdmit());
            DAOUtil.setPreparedStatementLongValue(pstmt, 22, waitlistSummary.getDaysAppReceivedToAdmit());
            DAOUtil.setPreparedStatementLongValue(pstmt, 23, waitlistSummary.getDaysAppStartedToDischarge());
            DAOUtil.setPreparedStatementLongValue(pstmt, 24, waitlistSummary.getDaysBedDaysCare());
            // Parameters 25 to 32 follow the column list order in insertWaitlist.
            pstmt.setLong(25, waitlistSummary.getAdmitRegular());        //REG_ADM
            pstmt.setLong(26, waitlistSummary.getAdmitCAT());            //CAT_ADM
            pstmt.setLong(27, waitlistSummary.getAdmitDual());           //DUAL_ADM
            pstmt.setLong(28, waitlistSummary.getAdmitOther());          //OTHER_ADM
            pstmt.setLong(29, user.getUserKey());                        //CREATED_BY
            // Created and modified times come from two separate clock reads, so they can differ by
            // a few milliseconds.
            pstmt.setTimestamp(30, new Timestamp(System.currentTimeMillis()));     //CREATED_DATE
            pstmt.setLong(31, user.getUserKey());                        //MODIFIED_BY
            pstmt.setTimestamp(32, new Timestamp(System.currentTimeMillis()));     //MODIFIED_DATE

            // The insert throws when no row is written, so callers get either 1 or an exception.
            recordsUpdated = pstmt.executeUpdate();
            if (recordsUpdated > 0) log.debug("waitlistsummary inserted, ID = {}", waitlistSummary.getId());
            else
            {
               log.error("0 waitlistsummary inserted!");
               throw new DAOUpdateException("Could not insert waitlistsummary record.");
            }
         }
         else
         {
            pstmt = conn.prepareStatement(updateWaitlist);
            pstmt.setString(1, waitlistSummary.getAppStatus());  //APP_STATUS
            pstmt.setString(2, waitlistSummary.getReasonNotAdmitted());  //REASON_NOT_ADM
            DAOUtil.setPreparedStatementDateParameter(pstmt, 3, waitlistSummary.getDateAppReviewComplete());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 4, waitlistSummary.getDateFirstOfferedAdmit());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 5, waitlistSummary.getDateScheduled());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 6, waitlistSummary.getDateAdmit());
            DAOUtil.setPreparedStatementDateParameter(pstmt, 7, waitlistSummary.getDateDischarge());
            DAOUtil.setPreparedStatementLongValue(pstmt, 8, waitlistSummary.getDaysAppReceivedToReview());
            DAOUtil.setPreparedStatementLongValue(pstmt, 9, waitlistSummary.getDaysAppReceivedToOffer());
            DAOUtil.setPreparedStatementLongValue(pstmt, 10, waitlistSummary.getDaysAppStartToOffer());
            DAOUtil.setPreparedStatementLongValue(pstmt, 11, waitlistSummary.getDaysReviewedToOffer());
            DAOUtil.setPreparedStatementLongValue(pstmt, 12, waitlistSummary.getDaysOfferedToAdmit());
            DAOUtil.setPreparedStatementLongValue(pstmt, 13, waitlistSummary.getDaysAppReceivedToAdmit());
            DAOUtil.setPreparedStatementLongValue(pstmt, 14, waitlistSummary.getDaysAppStartedToDischarge());
            DAOUtil.setPreparedStatementLongValue(pstmt, 15, waitlistSummary.getDaysBedDaysCare());
            pstmt.setLong(16, user.getUserKey());  //MODIFIED_BY
            pstmt.setTimestamp(17, new Timestamp(System.currentTimeMillis()));  //MODIFIED_DATE
            pstmt.setLong(18, waitlistSummary.getId());  //ID

            // An update that matches no row is only logged. The method then returns 0 rather than
            // throwing.
            recordsUpdated = pstmt.executeUpdate();
            if (recordsUpdated > 0) log.debug("waitlistsummary updated, ID = {}", waitlistSummary.getId());
            else log.error("0 waitlistsummary updated!");
         }
      }
      catch (KeyGenException ex)
      {
         log.error("Unable to generate a key for a waitlistsummary.", ex);
         throw new DAOUpdateException("Unable to generate a key for a waitlistsummary", ex);
      }
      catch (SQLException ex)
      {
         log.error("Unable to insert/update the waitlistsummary in the database.", ex);
         throw new DAOUpdateException("Unable to insert/update the waitlistsummary in the database", ex);
      }
      catch (DAORetrievalException ex)
      {
         log.error("Unable to insert/update the waitlistsummary in the database.", ex);
         throw new DAOUpdateException("Unable to insert/update the waitlistsummary in the database", ex);
      }
      finally
      {
         DAOUtil.closeResultSet(rset);
         DAOUtil.closeStatement(pstmt);
      }

      return recordsUpdated;
   }

   /**
    * This method is not implemented; it always throws.
    *
    * @param key to be removed.
    * @param user the user making the request.
    * @param conn a <code>Connection</code> value.
    * @return never returns.
    * @exception DAORemovalException always.
    */
   @Override
   public int remove(long key, UserDTO user, Connection conn) throws DAORemovalException
   {
      final String func = "WaitlistDAO.remove";

      //Outputs error message.  Does nothing yet...
      log.error("not yet implemented.");
      // This always throws. Rows are never deleted through this DAO.
      throw new DAORemovalException("WaitlistDAO.remove not yet implemented.");
   }


   /**
    * This method populates the results from the queries into the WaitlistSummaryDTO objects.
    *
    * @param rset resultset from the query
    * @param user the user making the request
    * @param conn the database connection
    */
   private WaitListSummaryDTO[] populateResults(ResultSet rset, UserDTO user, Connection conn) throws SQLException, UserException
   {
      final String func = "WaitlistDAO.populateResults";

      ArrayList waitlistSummarysFound = new ArrayList();

      // Throw an error if more than some number of records were returned.
      long maxRecordLimit = ApplicationProperties.getPropertyLong("MaxRecordsReturnedLimit");

      int recordCount = 0;
      while (rset.next())
      {
         recordCount++;
         // The check runs before the row is kept, so going past the limit throws. With a limit of
         // 500, the 501st row throws, so at most 500 rows are ever returned.
         if (recordCount > maxRecordLimit)
         {
            throw new UserException("Your search has exceeded the maximum allowed records of " + maxRecordLimit + ".\n" +
                                    "Please go back and restrict your search criteria.");
         }

         if (log.isDebugEnabled()) {}
         
         WaitListSummaryDTO currentWaitList = new WaitListSummaryDTO(rset.getLong("ID"));
         // getLong returns 0 for a NULL column, so rows without a referral key get 0.
         long referralKey = rset.getLong("REFERRAL_KEY");
         currentWaitList.setReferralKey(referralKey);
         currentWaitList.setPatientName(rset.getString("PATIENT_NAME"));
         currentWaitList.setSsn(rset.getString("SSN"));
         currentWaitList.setAppStatus(rset.getString("APP_STATUS"));
         currentWaitList.setProgramType(rset.getString("PROGRAM_TYPE"));

         currentWaitList.setReasonNotAdmitted(rset.getString("REASON_NOT_ADM"));
         // This makes one extra lookup per row on the same connection, so the cost of a search
         // grows with its result count.
         String specialCircumstancesString = ReferralsDAO.getReferralSpecialCircumstancesString(referralKey, user, conn);
         currentWaitList.setSpecialCircumstanceList(specialCircumstancesString);
         currentWaitList.setRegionId(rset.getLong("REGION_ID"));
         // Institution keys are read as strings and resolved one row at a time.
         currentWaitList.setServicingInstitution(InstitutionDAO.getInstitutionByKey(rset.getString("SERVICING_INSTITUTION_KEY")));
         currentWaitList.setRequestingInstitution(InstitutionDAO.getInstitutionByKey(rset.getString("REQUESTING_INSTITUTION_KEY")));
         currentWaitList.setDateAppReceived(rset.getDate("DATE_APP_RECEIVED"));
         currentWaitList.setDateAppStarted(rset.getDate("DATE_APP_START"));
         currentWaitList.setDateAppReviewComplete(rset.getDate("DATE_APP_REVIEW_COMPLETE"));
         currentWaitList.setDateFirstOfferedAdmit(rset.getDate("DATE_FIRST_OFFER_ADMIT"));
         currentWaitList.setDateScheduled(rset.getDate("DATE_SCHEDULED"));
         currentWaitList.setDateAdmit(rset.getDate("DATE_ADMIT"));
         currentWaitList.setDateDischarge(rset.getDate("DATE_DISCHARGE"));
         currentWaitList.setAdmitRegular(rset.getLong("REG_ADM"));  //REG_ADM
         currentWaitList.setAdmitCAT(rset.getLong("CAT_ADM"));  //CAT_ADM
         currentWaitList.setAdmitDual(rset.getLong("DUAL_ADM"));  //DUAL_ADM
         currentWaitList.setAdmitOther(rset.getLong("OTHER_ADM"));  //OTHER_ADM
         currentWaitList.setCreatedBy(rset.getLong("CREATED_BY"));
         currentWaitList.setCreatedDate(rset.getDate("CREATED_DATE"));
         currentWaitList.setCreateByName(rset.getString("CREATED_BY_FULL_NAME"));
         currentWaitList.setModifiedBy(rset.getLong("MODIFIED_BY"));
         currentWaitList.setModifiedDate(rset.getDate("MODIFIED_DATE"));
         currentWaitList.setModifiedByName(rset.getString("MODIFIED_BY_FULL_NAME"));

         waitlistSummarysFound.add(currentWaitList);
      }

      // Sizing the array up front lets toArray fill it in place. An empty result gives a
      // zero-length array, never null.
      return (WaitListSummaryDTO[])waitlistSummarysFound.toArray(
         new WaitListSummaryDTO[waitlistSummarysFound.size()]);
   }
}
