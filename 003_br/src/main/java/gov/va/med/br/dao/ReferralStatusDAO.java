/*
 * Reads and writes a referral's status history and the lookup tables around it: status codes,
 * status change reasons, valid next statuses and initial statuses per service area. Methods that
 * take a Connection run on the caller's connection and close only their own statements and result
 * sets. The lookup methods open a connection through getConnection and release it before
 * returning. A new status is saved in two steps: the close date and user are stamped on the
 * referral's highest-keyed status, and then the new row is inserted. The two history reads share
 * one query text and one row mapper, populateResults, and differ only in the ORDER BY they append.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.ReferralStatusCodeDTO;
import gov.va.med.br.dto.ReferralStatusDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The manager for a collection of referral statuses.
 *
 */
public class ReferralStatusDAO extends BaseDatedDAO {
	private static final Logger log = LogManager.getLogger(ReferralStatusDAO.class);

	// SQL
	private static final String CLASS_NAME = "ReferralStatusDAO";
	
	/**
	 * Status history of one referral, bound by its referral key. Change reasons and staff are
	 * left-joined, so a status with no reason or an unknown opener still comes back. Codes and
	 * service areas are inner-joined, so a row whose code or area is absent is dropped. The two
	 * description columns are aliased so populateResults can tell the code text from the reason
	 * text. The text ends just after the WHERE clause, with a space, so callers can append their
	 * own ORDER BY.
	 */
	private final String selectReferralStatusHistory = "SELECT " +
    	"stat.referral_status_key, " +
    	"stat.referral_key, " +
    	"stat.referral_status_code_key, " +
    	"stat.status_change_reason_key, " +
    	"stat.accepted_yn, " +
    	"stat.OFFERED_ADMIT_DATE, " +
    	"stat.open_date, " +
    	"stat.open_by, " +
    	"staff.first_name," +
    	"staff.last_name," +
    	"stat.close_date, " +
    	"stat.close_by, " +
    	
    	"reas.referral_status_code_key, " +
    	"reas.description as reason_description, " +
    	
    	"code.service_area_key, " +
    	"code.description as code_description, "+
    	
    	"area.description as area_description " +
    	
    	"FROM referral_status stat " +
    	
    	"LEFT OUTER JOIN ref_status_change_reasons reas ON " +
    	"stat.status_change_reason_key = reas.status_change_reason_key " +
    	
    	"JOIN referral_status_codes code ON " +
    	"stat.referral_status_code_key = code.referral_status_code_key " +
    	
    	"LEFT OUTER JOIN staff staff ON " +
    	"stat.open_by = staff.staff_key " +
    	
    	"JOIN service_areas area ON " +
    	"code.service_area_key = area.service_area_key " +
    	
    	"WHERE referral_key = ? ";
    	
    /**
     * Fetches one status row by its own key. Every join here is inner, so a status without a
     * change reason, or whose code has no code type row, returns nothing and get yields null.
     * Because SELECT * brings in several DESCRIPTION columns, get reads them by table-qualified
     * labels.
     */
    private final String selectStatus =
    	"SELECT * FROM referral_status rs " +
		"JOIN ref_status_change_reasons scr ON " +
			"rs.status_change_reason_key = scr.status_change_reason_key " +
		"JOIN referral_status_codes rsc ON " +
			"rs.referral_status_code_key = rsc.referral_status_code_key " +
		"JOIN referral_status_code_types rsct ON " +
			"rsc.referral_status_code_type_key = rsct.referral_status_code_type_key " +
		"WHERE rs.referral_status_key = ?";
    
    /**
     * The column order matches parameters 1 to 8 as bound in save. close_date and close_by are not
     * part of the insert, so a newly saved status is written without them.
     */
    private final String insertReferralStatus =
    	"INSERT INTO referral_status (" +
    		" referral_status_key, referral_key, referral_status_code_key, " +
    		"status_change_reason_key, accepted_yn, OFFERED_ADMIT_DATE, open_date, open_by" +
    		" ) VALUES ( " +
    		"?,?,?,?,?,?,?,? )";
    
    /**
     * Treats the referral's latest status as the one with the highest referral_status_key for that
     * referral. The referral key is bound twice: once for the outer row and once for the subquery.
     * If the referral has no statuses, no row matches and nothing changes.
     */
    private final String updateLastReferralStatusCloseByAndDate =
    	"UPDATE referral_status " +
    		"SET close_date = ?, " +
    			"close_by   = ? " +
    	"WHERE referral_key = ? and " +
    			"referral_status_key = ( SELECT max(referral_status_key) " +
    									"FROM referral_status " +
    									"WHERE referral_key = ? )";
    
    private final String selectAllStatusCodes = "select * from referral_status_codes order by description asc";
    
    private final String selectAllStatusChangeReasons = "select * from ref_status_change_reasons ";
    
    private final String selectStatusChangeReasons = "select * from ref_status_change_reasons where referral_status_code_key = ?";
    
    /**
     * Lists the codes allowed to follow a given current code, each with its service area and
     * description, sorted alphabetically.
     */
    private final String selectValidNextStatuses = "select next_status.valid_next_status_key, status_codes.service_area_key, status_codes.description from referral_valid_next_status next_status "+
    		"join referral_status_codes status_codes on next_status.valid_next_status_key = status_codes.referral_status_code_key "+
    		"where next_status.current_status_key = ? "+
    		"order by status_codes.description asc";
    
    /**
     * Holds the initial status code per service area; only the code key and area key are read from
     * it.
     */
    private final String selectInitialReferralStatuses = "SELECT * FROM ref_initial_status_by_area";
    
	@Override
    public Connection getConnection()
	throws DAOConnectionException {
		// Every method here that opens its own connection gets it through this override, so
		// changing the source here changes all of them.
		return DAOUtil.getConnection();
	}

  /**
   * Gets all the statusCodes.
   *
   * @return the statusCodes
   */
    public BaseDTO[] getAllStatusCodes (UserDTO user) throws DAORetrievalException {
    
	  Connection conn = null;
	  PreparedStatement pstmt = null;
	  ResultSet rset = null;
	  ArrayList <ReferralStatusCodeDTO> referralStatusCodes = new ArrayList <ReferralStatusCodeDTO>();

	  try {
		  conn = getConnection();
		  pstmt = conn.prepareStatement(selectAllStatusCodes);
		  rset = pstmt.executeQuery();

		  // Builds one DTO per code row, in the description order set by the query; the user
		  // argument plays no part in the query.
		  while (rset.next()) {
			  ReferralStatusCodeDTO referralStatusCode = new ReferralStatusCodeDTO(rset.getLong("REFERRAL_STATUS_CODE_KEY"),
					   rset.getLong("SERVICE_AREA_KEY"), rset.getString("DESCRIPTION"));
			  referralStatusCodes.add(referralStatusCode);
		  }
	  } catch (DAOConnectionException e) {
			log.error("Unable to retrieve the referral statuses from the database.", e);
			throw new DAORetrievalException ("Unable to get a connection to retrieve the referral statuses from the database",
					e);
	  } catch (SQLException e) {
			log.error("Unable to retrieve the referral statuses from the database.", e);
			throw new DAORetrievalException ("Unable to retrieve the referral statuses from the database.",
					e);
	  } finally {
		  // These closes sit in finally, so the result set, statement and connection are released
		  // in reverse order of opening on success and on either exception.
		  DAOUtil.closeResultSet(rset);
		  DAOUtil.closeStatement(pstmt);
		  DAOUtil.closeConnection(conn);
	  }
	
	  // An empty table gives an empty array, never null.
	  return referralStatusCodes.toArray(new ReferralStatusCodeDTO[referralStatusCodes.size()]);
    }

    /**
     * Gets referral status codes from the database corresponding to the supplied type.
     *
     * @param type - the type of status codes to retrieve.
     * @return the statusCodes corresponding to the supplied type.
     */
	public List <ReferralStatusCodeDTO> getStatusCodes(String type) throws DAORetrievalException {
		// Matches the type argument exactly against the code's description column. The result is
		// every code whose description equals type, so the ORDER BY only sorts rows that already
		// share that one description.
		String sql = "SELECT * FROM referral_status_codes WHERE description = ? " +
				"ORDER BY description ASC";
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		List <ReferralStatusCodeDTO> retVal = new ArrayList<ReferralStatusCodeDTO>();
		
		try {
			  conn = getConnection();
			  pstmt = conn.prepareStatement(sql);
			  pstmt.setString(1, type);
			  rset = pstmt.executeQuery();

			  while (rset.next()) {
				  ReferralStatusCodeDTO referralStatusCode = new ReferralStatusCodeDTO(rset.getLong("REFERRAL_STATUS_CODE_KEY"),
						   rset.getLong("SERVICE_AREA_KEY"), rset.getString("DESCRIPTION"));
				  retVal.add(referralStatusCode);
			  }	
		} catch (DAOConnectionException e) {
			log.error("Unable to retrieve the referral statuses from the database.", e);
			throw new DAORetrievalException ("Unable to get a connection to retrieve the referral statuses from the database",
					e);
	  } catch (SQLException e) {
			log.error("Unable to retrieve the referral statuses from the database.", e);
			throw new DAORetrievalException ("Unable to retrieve the referral statuses from the database.",
					e);
	  } finally {
		  DAOUtil.closeResultSet(rset);
		  DAOUtil.closeStatement(pstmt);
		  DAOUtil.closeConnection(conn);
	  }
		// Returns an empty list, not null, when nothing matches.
		return retVal;
	}

    /**
     * Gets the valid initial statuses from the database for the given user.
     *
     * @param user - the user requesting the valid initial status values
     * @return An array of the valid initial status values.
     */
    public BaseDTO[] getInitialReferralStatuses (UserDTO user) throws DAORetrievalException {
    
	  Connection conn = null;
	  PreparedStatement pstmt = null;
	  ResultSet rset = null;
	  ArrayList <ReferralStatusCodeDTO> referralStatuses = new ArrayList <ReferralStatusCodeDTO>();

	  try {
		  conn = getConnection();
		  pstmt = conn.prepareStatement(selectInitialReferralStatuses);
		  rset = pstmt.executeQuery();

		  while (rset.next()) {
			  // Uses the two-argument constructor, so these DTOs carry the code key and area key
			  // but no description.
			  ReferralStatusCodeDTO referralStatus = new ReferralStatusCodeDTO(rset.getLong("REFERRAL_STATUS_CODE_KEY"),
					   rset.getLong("SERVICE_AREA_KEY"));
			  referralStatuses.add(referralStatus);
		  }
	  } catch (DAOConnectionException e) {
			log.error("Unable to retrieve the initial referral statuses from the database.", e);
			throw new DAORetrievalException ("Unable to get a connection to retrieve the initial referral statuses from the database",
					e);
	  } catch (SQLException e) {
			log.error("Unable to retrieve the initial referral statuses from the database.", e);
			throw new DAORetrievalException ("Unable to retrieve the initial referral statuses from the database.",
					e);
	  } finally {
		  DAOUtil.closeResultSet(rset);
		  DAOUtil.closeStatement(pstmt);
		  DAOUtil.closeConnection(conn);
	  }
	
	  return referralStatuses.toArray(new ReferralStatusCodeDTO[referralStatuses.size()]);
    }


  /**
   * Gets the status history of the given referral, oldest first.
   *
   * @throws DAORetrievalException if the status history cannot be retrieved.
   */
    @Override
    public BaseDTO[] getAll(long referralKey, UserDTO user, Connection conn) throws DAORetrievalException {
    	ReferralStatusDTO[] referralStatusDTO = new ReferralStatusDTO[0];

  	  	PreparedStatement pstmt = null;
  	  	ResultSet rset = null;
  	  
  	  	// Statement and result set are closed in this method. The connection belongs to
  	  	// the caller.
  	  	log.debug("Query template = {}", selectReferralStatusHistory);
  	  	log.debug("Referral key = {}", referralKey);

  	  	try {
  	  		// Sorts oldest first by open date; rows with the same open date come back in whatever
  	  		// order the database chooses.
  	  		pstmt = conn.prepareStatement(selectReferralStatusHistory + " ORDER BY open_date ASC ");
  	  		pstmt.setLong(1, referralKey);
  	  		rset = pstmt.executeQuery();

  	  		// populateResults moves the cursor on its own, starting from before the first row.
  	  		referralStatusDTO = populateResults(rset);
  	  	} catch (Exception e) {
  	  		log.error("Unable to get the referral status history from the database.", e);
  	  		throw new DAORetrievalException ("Unable to get the referral status history from the database",
                      e);
  	  	} finally {
  	  		DAOUtil.closeResultSet(rset);
  	  		DAOUtil.closeStatement(pstmt);
  	  	} 
  	  
  	  	return referralStatusDTO;
    }

    @Override
    public BaseDTO get(long key, UserDTO user, Connection conn) throws DAORetrievalException {
      	PreparedStatement pstmt = null;
      	ResultSet rset = null;
      	ReferralStatusDTO referralStatusDTO = null;
      	try {
      		pstmt = conn.prepareStatement(selectStatus);
      		pstmt.setLong(1, key);
      		rset = pstmt.executeQuery();
      		// Only the first row is read. When the query finds none, the method returns null
      		// instead of throwing.
      		if (rset.next()) {
      			referralStatusDTO = new ReferralStatusDTO();
      			ReferralStatusCodeDTO statusCode= new ReferralStatusCodeDTO(rset.getLong("REFERRAL_STATUS_CODE_KEY"), rset.getLong("SERVICE_AREA_KEY"), rset.getString("RSC.DESCRIPTION"));
      			CodeDTO statusChangeReason = new CodeDTO(rset.getLong("STATUS_CHANGE_REASON_KEY"));
      			statusChangeReason.setDescription( rset.getString("SCR.DESCRIPTION") );
      			referralStatusDTO.setStatusCode(statusCode);
      			referralStatusDTO.setStatusChangeReason(statusChangeReason);
      			String acceptedYn = rset.getString("ACCEPTED_YN");

      			// Only the first character of accepted_yn is kept. A null or empty value leaves
      			// whatever default the DTO has.
      			if ( !Util.isEmpty(acceptedYn) ) {
      				referralStatusDTO.setAcceptedYN(acceptedYn.charAt(0));
      			}

      			referralStatusDTO.setOfferedAdmitDate( rset.getDate("OFFERED_ADMIT_DATE") );
          
      			Timestamp openTimestamp = rset.getTimestamp("open_date");
      			referralStatusDTO.setOpenDate(new java.util.Date(openTimestamp.getTime()));
      			// JDBC getLong returns 0 for SQL NULL, so a missing opener reads as 0.
      			referralStatusDTO.setOpenBy( rset.getLong("open_by") );
      			Timestamp closeTimestamp = rset.getTimestamp("close_date");
      			// the current status has not been closed yet
      			if (closeTimestamp != null) {
      				referralStatusDTO.setCloseDate(new java.util.Date(closeTimestamp.getTime()));
      			}
      			// A NULL close_by is likewise mapped to 0 by getLong, while a NULL close_date just
      			// leaves the close date unset.
      			referralStatusDTO.setCloseBy( rset.getLong("close_by") );
      		}
      	} catch (SQLException e) {
  	    	log.error("Unable to get referral status from database: {}", e.getMessage());
  	    	throw new DAORetrievalException ("Unable to get referral status from database.", e);
  	    } finally {
  	    	DAOUtil.closeResultSet(rset);
  	    	DAOUtil.closeStatement(pstmt);
  	    }
      	return referralStatusDTO;
    }
    
    @Override
    public BaseDTO[] search(BaseDTO searchCriteria, UserDTO user, Connection conn) throws DAORetrievalException {
    	String func = "ReferralStatusDAO.search";
        
    	log.error("not yet implemented.");
        throw new DAORetrievalException("ReferralStatusDAO.search not yet implemented.");    
    }

	/**
	 * Save the given referral status to the database.  The referral status
	 * should already have a valid referral key and status code.
	 */
  @Override
  public long save(BaseDTO dto, UserDTO user, Connection conn) throws DAOUpdateException {
	  	PreparedStatement pstmt = null;
	  	// The cast requires a ReferralStatusDTO; any other subtype fails with ClassCastException
	  	// before anything is written.
	  	ReferralStatusDTO referralStatus = (ReferralStatusDTO)dto;
	  	int updatedRecords = 0;
	  	log.debug("Referral status does not exist, inserting with referralKey = {}", referralStatus.getReferralKey());

	  	// Close out the last referral status before saving the new one.
	  	
	  	setCloseByAndDateOnLastStatus(referralStatus.getReferralKey(), user, conn);
	  
	  	// The close-out call above must run before this insert. The update targets the highest key
	  	// for the referral, and once the new row exists that row would be the one closed. If the
	  	// referral has no status yet, the update changes nothing and its false result is ignored.
	  	try {
	  		pstmt = conn.prepareStatement(insertReferralStatus);
	  	
	  		// new referral_status_key from the sequence
	  		pstmt.setLong(1, DAOUtil.getNextKey(conn, "REFERRAL_STATUS_SEQ"));
	  		// The referral key must already be set on the DTO; it is used both for the close-out
	  		// above and for this row.
	  		pstmt.setLong(2, referralStatus.getReferralKey());
	  		pstmt.setLong(3, referralStatus.getStatusCode().getKey());
	  		// The status code and the change reason must both be present, since their keys are
	  		// read without a null check.
	  		pstmt.setLong(4, referralStatus.getStatusChangeReason().getKey());
	  	
	  		// Concatenating with an empty string turns the accepted flag into the text that is
	  		// stored in accepted_yn.
	  		pstmt.setString(5, referralStatus.getAcceptedYN() + "");
	  		// A missing offered admit date is written as SQL NULL; otherwise the date is bound as
	  		// an SQL DATE.
	  		if (referralStatus.getOfferedAdmitDate() == null) {
	  			pstmt.setDate(6, null);
	  		} else {
	  			pstmt.setDate(6, new java.sql.Date(referralStatus.getOfferedAdmitDate().getTime()));
	  		}

	  		// The open date is the application server's clock, not the database's. It is read
	  		// separately from the close time stamped just before, so the two can differ by a few
	  		// milliseconds.
	  		java.util.Date oDate = new java.util.Date();
	  		java.sql.Timestamp sDate = new java.sql.Timestamp(oDate.getTime());
	  		pstmt.setTimestamp(7, sDate);
	  		// The saving user becomes open_by for the new status.
	  		pstmt.setLong(8, user.getUserKey());

	  		// executeUpdate returns the number of rows inserted, which is 1 on success, and save
	  		// returns that count.
	  		updatedRecords = pstmt.executeUpdate();
	  	} catch (SQLException e) {
	  		log.error("Unable to insert referral status into database: {}", e.getMessage());
	  		throw new DAOUpdateException ("Unable to insert referral status into database.", e);
	  	} catch (KeyGenException e) {
	  		log.error("Unable to generate a key for Referral Status.", e);
	  		throw new DAOUpdateException("Unable to generate a key for Referral Status.", e);
	  	} finally {
	  		DAOUtil.closeStatement(pstmt);
	  	}
	  	return updatedRecords;
  	}

  	/**
  	 * Sets the close date and closing user on the most recent status of the given referral.
  	 *
  	 * @return true if exactly one status was updated
  	 */
  	public boolean setCloseByAndDateOnLastStatus(long referralKey, UserDTO user, Connection conn) throws DAOUpdateException {
  		PreparedStatement pstmt = null;
  		boolean recordUpdated = false;
  		
  		try {
    		// close out the last referralStatus.
    		java.util.Date oDate = new java.util.Date();
    		pstmt = conn.prepareStatement(updateLastReferralStatusCloseByAndDate);

    		// Parameters 1 and 2 set the close time and closing user; parameters 3 and 4 both
    		// carry the referral key, one for the outer WHERE and one for the max subquery.
    		pstmt.setTimestamp(1, new java.sql.Timestamp(oDate.getTime()));
    		pstmt.setLong(2, user.getUserKey());
    		pstmt.setLong(3, referralKey);
    		pstmt.setLong(4, referralKey);
    	
    		// Returns true only when exactly one row changed. A referral with no prior status
    		// gives false.
    		recordUpdated = (pstmt.executeUpdate() == 1);
    	} catch (SQLException e) {
	    	log.error("Unable to set the close_by and close_date fields on the last referral status: {}", e.getMessage());
	    	throw new DAOUpdateException("Unable to set the close_by and close_date fields on the last referral status.", e);
    	} finally {
	    	DAOUtil.close(pstmt);
    	}
    
      	return recordUpdated;
  }

     
    @Override
    public int remove(long key, UserDTO user, Connection conn) throws DAORemovalException {
    	String func = "ReferralStatusDAO.remove";
        
    	log.error("not yet implemented.");
        throw new DAORemovalException("ReferralStatusDAO.remove not yet implemented.");	    
    }

	@Override
	public BaseDTO getLatest(long referralKey, UserDTO user,
			Connection conn) throws DAORetrievalException {
		ReferralStatusDTO latestReferralStatus = null;
		Connection ownConn = null;
		ReferralStatusDTO[] referralStatusDTO = new ReferralStatusDTO[0];

	  	PreparedStatement pstmt = null;
	  	ResultSet rset = null;
	  
	  	log.debug("Query template = {}", selectReferralStatusHistory);
	  	log.debug("Referral key = {}", referralKey);

	  	try {
	  		// A closed caller connection is replaced by a fresh one from ReferralsDAO. ownConn
	  		// records it, so finally closes only a connection opened here and leaves an open
	  		// caller connection untouched.
	  		if (conn.isClosed()) {
	  			ReferralsDAO referralsDAO = new ReferralsDAO();
	  			conn = ownConn = referralsDAO.getConnection();
	  		}

	  		// Sorting by status key in descending order puts the newest status first. This matches
	  		// the close-out update, which also takes max(referral_status_key) as the latest.
	  		pstmt = conn.prepareStatement(selectReferralStatusHistory + " ORDER BY stat.REFERRAL_STATUS_KEY DESC");
	  		pstmt.setLong(1, referralKey);
	  		rset = pstmt.executeQuery();

	  		referralStatusDTO = populateResults(rset);
	  		// If no status rows exist, the result stays null.
	  		if (referralStatusDTO != null && referralStatusDTO.length > 0) {
	  			latestReferralStatus = referralStatusDTO[0];
	  		}
	  	} catch (Exception e) {
	  		log.error("Unable to get the referral status history from the database.", e);
	  		throw new DAORetrievalException ("Unable to get the referral status history from the database",
                  e);
	  	} finally {
	  		DAOUtil.closeResultSet(rset);
	  		DAOUtil.closeStatement(pstmt);
	  		DAOUtil.closeConnection(ownConn);
	  	} 
	  
	  	return latestReferralStatus;
	}

	@Override
	public BaseDTO[] getByDateRange(long referralKey, Date startDate,
			Date endDate, UserDTO user, Connection conn)
			throws DAORetrievalException {
    	String func = "ReferralStatusDAO.getByDateRange";
    	log.error("not yet implemented.");
    	throw new DAORetrievalException("ReferralStatusDAO.getByDateRange not yet implemented.");		
	}
	
	/**
	 * Returns the codes that may follow currentStatusKey, sorted by description, using a
	 * connection it opens and closes itself. An unknown key gives an empty array.
	 */
	public ReferralStatusCodeDTO[] getValidNextStatusList(long currentStatusKey, UserDTO user) throws DAORetrievalException {
	  	Connection conn = null;
	  	PreparedStatement pstmt = null;
	  	ResultSet rset = null;
	  	ArrayList <ReferralStatusCodeDTO> validNextStatuses = new ArrayList <ReferralStatusCodeDTO>();

	  	try {
	  		conn = getConnection();
	  		pstmt = conn.prepareStatement(selectValidNextStatuses);
	  		pstmt.setLong(1, currentStatusKey);
	  		rset = pstmt.executeQuery();

	  		while (rset.next()) {
		  		// Each row becomes a DTO for one allowed next code, keyed by valid_next_status_key
		  		// rather than by the current key.
		  		ReferralStatusCodeDTO currentStatus = new ReferralStatusCodeDTO(rset.getLong("valid_next_status_key"),
		  				   rset.getLong("service_area_key"), rset.getString("description"));
		  			validNextStatuses.add(currentStatus);
	  		}
	  	} catch (DAOConnectionException e) {
	  		log.error("Unable to get a connection");
	  		throw new DAORetrievalException ("Unable to get a connection with which to retrieve the valid next statuses from the database", e);
	  	} catch (SQLException e) {
			log.error("Unable to get the valid next statuses from the database.", e);
			throw new DAORetrievalException ("Unable to get the valid next statuses from the database", e);
	  	} finally {
	  		DAOUtil.closeResultSet(rset);
	  		DAOUtil.closeStatement(pstmt);
	  		DAOUtil.closeConnection(conn);
	  	}
	
	  	return validNextStatuses.toArray(new ReferralStatusCodeDTO[validNextStatuses.size()]);
	}

	/**
	 * Returns the change reasons linked to one status code, each as a CodeDTO holding a key and a
	 * description. No matching rows gives an empty array.
	 */
	public CodeDTO[] getStatusChangeReasonsList(long statusCodeKey, UserDTO user) throws DAORetrievalException {
	  	Connection conn = null;
	  	PreparedStatement pstmt = null;
	  	ResultSet rset = null;
	  	ArrayList <CodeDTO> statusChangeReasons = new ArrayList <CodeDTO>();

	  	try {
	  		conn = getConnection();
	  		pstmt = conn.prepareStatement(selectStatusChangeReasons);
	  		pstmt.setLong(1, statusCodeKey);
	  		rset = pstmt.executeQuery();

	  		while (rset.next()) {
	  			CodeDTO currentReason = new CodeDTO(rset.getLong("status_change_reason_key"));
				currentReason.setDescription(rset.getString("description"));
				statusChangeReasons.add(currentReason);
	  		}
	  	} catch (DAOConnectionException e) {
	  		log.error("Unable to get a connection");
	  		throw new DAORetrievalException ("Unable to get a connection with which to retrieve status change reasons from the database", e);
	  	} catch (SQLException e) {
			log.error("Unable to get the status change reasons from the database.", e);
			throw new DAORetrievalException ("Unable to get the status change reasons from the database", e);
	  	} finally {
	  		DAOUtil.closeResultSet(rset);
	  		DAOUtil.closeStatement(pstmt);
	  		DAOUtil.closeConnection(conn);
	  	}
	  	
	  	return statusChangeReasons.toArray(new CodeDTO[statusChangeReasons.size()]);
	}
	
	/**
	 * Uses the same mapping as getStatusChangeReasonsList but reads every reason; the query sets
	 * no order.
	 */
	public CodeDTO[] getAllStatusChangeReasonsList(UserDTO user) throws DAORetrievalException {
	  	ArrayList <CodeDTO> statusChangeReasons = new ArrayList <CodeDTO>();

	  	// try-with-resources closes the result set, statement and connection in reverse order,
	  	// including when an exception leaves the loop early.
	  	try (	Connection conn = getConnection();
				PreparedStatement pstmt = conn.prepareStatement(selectAllStatusChangeReasons);
	  			ResultSet rset = pstmt.executeQuery()){
	  		while (rset.next()) {
	  			CodeDTO currentReason = new CodeDTO(rset.getLong("status_change_reason_key"));
				currentReason.setDescription(rset.getString("description"));
				statusChangeReasons.add(currentReason);
	  		}
	  	} 
	  	catch (DAOConnectionException e) {
	  		log.error("Unable to get a connection");
	  		throw new DAORetrievalException ("Unable to get a connection with which to retrieve status change reasons from the database", e);
	  	} 
	  	catch (SQLException e) {
			log.error("Unable to get the status change reasons from the database.", e);
			throw new DAORetrievalException ("Unable to get the status change reasons from the database", e);
	  	} 
	  	
	  	return statusChangeReasons.toArray(new CodeDTO[statusChangeReasons.size()]);
	}
	
	
	/**
	 * Maps each remaining row of a history result set into a ReferralStatusDTO in cursor order, so
	 * the caller's ORDER BY decides the array order. It reads the aliased CODE_DESCRIPTION and
	 * REASON_DESCRIPTION columns and the staff names, so it only fits result sets shaped like
	 * selectReferralStatusHistory.
	 */
	private ReferralStatusDTO[] populateResults(ResultSet rset)
			throws SQLException, DAORetrievalException {
		ArrayList<ReferralStatusDTO> referralStatuses = new ArrayList<ReferralStatusDTO>();
		try {
			while (rset.next()) {
				ReferralStatusDTO currentReferralStatus = new ReferralStatusDTO();
				currentReferralStatus.setKey(rset.getLong("REFERRAL_STATUS_KEY"));
				ReferralStatusCodeDTO statusCode = new ReferralStatusCodeDTO(
						rset.getLong("REFERRAL_STATUS_CODE_KEY"), rset
								.getLong("SERVICE_AREA_KEY"), rset
								.getString("CODE_DESCRIPTION"));
				// The reason key comes from the status row itself. When the left join finds no
				// reason, REASON_DESCRIPTION is NULL and the reason's description stays null.
				CodeDTO statusChangeReason = new CodeDTO(rset
						.getLong("STATUS_CHANGE_REASON_KEY"));
				statusChangeReason.setDescription(rset
						.getString("REASON_DESCRIPTION"));
				currentReferralStatus.setStatusCode(statusCode);
				currentReferralStatus.setStatusChangeReason(statusChangeReason);
				String acceptedYn = rset.getString("ACCEPTED_YN");
				if (!Util.isEmpty(acceptedYn)) {
					currentReferralStatus.setAcceptedYN(acceptedYn.charAt(0));
				}
				currentReferralStatus.setOfferedAdmitDate(rset
						.getDate("OFFERED_ADMIT_DATE"));

				Timestamp openTimestamp = rset.getTimestamp("open_date");
				// A NULL open_date leaves the open date unset instead of failing.
				if (openTimestamp != null) {
					currentReferralStatus.setOpenDate(new java.util.Date(
							openTimestamp.getTime()));
				}

				currentReferralStatus.setOpenBy(rset.getLong("open_by"));
				// Builds the name as last name, comma, first name; for example, last name L and
				// first name F give "L, F". When the left join finds no staff row, both parts are
				// null and Java string concatenation yields "null, null".
				currentReferralStatus.setOpenByName(rset.getString("last_name")
						+ ", " + rset.getString("first_name"));
				Timestamp closeTimestamp = rset.getTimestamp("close_date");
				if (closeTimestamp != null) {
					currentReferralStatus.setCloseDate(new java.util.Date(
							closeTimestamp.getTime()));
				}
				currentReferralStatus.setCloseBy(rset.getLong("close_by"));

				referralStatuses.add(currentReferralStatus);
			}// while
		} catch (SQLException e) {
			log
					.error("Unable to get the referral status history from the database.", e);
			throw new DAORetrievalException ("Unable to get the referral status history from the database",
                    e);
		}

		return referralStatuses.toArray(new ReferralStatusDTO[referralStatuses.size()]);
	}

	/**
	 * Gets a list of all the possible referral status values.
	 * 
	 * @param user
	 * @param serviceAreas the service areas to limit the codes to; all codes if empty
	 * @return the matching referral status codes
	 */
	public ReferralStatusCodeDTO[] getReferralStatusCodes(UserDTO user, CodeDTO[] serviceAreas) throws DAORetrievalException {
	  	ArrayList <ReferralStatusCodeDTO> referralStatusCodes = new ArrayList <ReferralStatusCodeDTO>();
	  	StringBuilder sql = new StringBuilder("SELECT * FROM REFERRAL_STATUS_TYPE_VIEW");
	  	List<Long> params = new ArrayList<Long>();
	  	// serviceAreas must not be null, since its length is read first. An empty array adds no
	  	// WHERE clause, so every row of the view is returned. For two areas with keys 3 and 7, the
	  	// loop appends "?,?," and records 3 then 7; deleteCharAt drops the trailing comma, giving
	  	// IN (?,?).
	  	if (serviceAreas.length > 0) {
	  		sql.append(" WHERE SERVICE_AREA_KEY in (");
	  		for (CodeDTO sa : serviceAreas) {
	  			sql.append("?,");
	  			params.add(sa.getKey());
	  		}
	  		sql.deleteCharAt(sql.length()-1);
	  		sql.append(")");
	  	}
	  	
	  	try (	Connection conn = getConnection();
				PreparedStatement pstmt = conn.prepareStatement(sql.toString())){
	  		// JDBC placeholders are 1-based, so i starts at 1 and follows params in the order the
	  		// loop above added them.
	  		int i = 1;
	  		for (Long param : params) {
	  			pstmt.setLong(i++, param);
	  		}
	  		// This inner try closes the result set before the outer one closes the statement and
	  		// the connection.
	  		try (ResultSet rset = pstmt.executeQuery();){
		  		while (rset.next()) {
					referralStatusCodes.add(new ReferralStatusCodeDTO(rset.getLong("REFERRAL_STATUS_CODE_KEY"),
												   rset.getLong("SERVICE_AREA_KEY"), rset.getString("DESCRIPTION")));
				}
	  		}
	  	} catch (DAOConnectionException e) {
			log.error("Unable to retrieve the referral statuses from the database.", e);
			throw new DAORetrievalException ("Unable to get a connection to retrieve the referral statuses from the database",
					e);
	  	} catch (SQLException e) {
			log.error("Unable to retrieve the referral statuses from the database.", e);
			throw new DAORetrievalException ("Unable to retrieve the referral statuses from the database.",
					e);
	  	}
	  	return referralStatusCodes.toArray(new ReferralStatusCodeDTO[referralStatusCodes.size()]);
	}
}
