/*
 * Reads and writes patient reviews: a tree of sections, tasks and questions, each question holding
 * one answer, for the single review type that a subclass supplies through getReviewType. Reads
 * come in two shapes. Header lists build one ReviewHeaderDTO per row of patient_reviews joined to
 * the division view. Full trees are built by populateReviewDTO, which folds flat joined rows into
 * sections, tasks and questions, either from the template tables or, with answers, from the
 * patient tables. Saving walks the tree top down: a node whose key is 0 is inserted under a new
 * sequence key, any other node is updated, and each parent's key is passed to its children, so
 * every parent row is written before its children. Methods that take a Connection use it without
 * committing or closing it, while getInDateRange opens and closes its own.
 */
package gov.va.med.br.dao;

import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.PatientDivisionDTO;
import gov.va.med.br.dto.ReviewAnswerDTO;
import gov.va.med.br.dto.ReviewCodeAnswerDTO;
import gov.va.med.br.dto.ReviewDTO;
import gov.va.med.br.dto.ReviewDateAnswerDTO;
import gov.va.med.br.dto.ReviewHeaderDTO;
import gov.va.med.br.dto.ReviewQuestionDTO;
import gov.va.med.br.dto.ReviewSectionDTO;
import gov.va.med.br.dto.ReviewTaskDTO;
import gov.va.med.br.dto.ReviewTextAnswerDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.UserException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ReviewDAO extends BaseTemplatedDAO
{

	private static final Logger log = LogManager.getLogger(ReviewDAO.class);

	/**
	 * One row per template question, joined from review down to question. Questions are later
	 * appended in row order, so sections and tasks appear in ascending key order and questions in
	 * order_in_task. getReviewType is called from this field initializer, which runs before any
	 * subclass field is initialized, so the subclass must return its value without relying on its
	 * own instance fields.
	 */
	private final String getAllSectionsAndQuestionsForReviewTemplate = "select r.review_key, " +
																						"r.review_type_key, " +
																						"rs.review_section_key, " +
																						"rs.section_title, " +
																						"rs.order_in_review, " +
																						"rt.review_task_key, " +
																						"rt.task_title, " +
																						"rt.order_in_section, " +
																						"rq.review_question_key, " +
																						"rq.question_text, " +
																						"rq.possible_answer_type, " +
																						"rq.order_in_task " +
																						"from review_templates r " +
																						"JOIN review_section_templates rs " +
																						"ON r.review_key = rs.review_key " +
																						"JOIN review_task_templates rt " +
																						"ON rs.review_section_key = rt.review_section_key " +
																						"JOIN review_question_templates rq " +
																						"ON rt.review_task_key = rq.review_task_key " +
																						"where r.review_type_key = " +
																						getReviewType() +
																						" " +
																						"order by rs.review_section_key, rt.review_task_key, rq.order_in_task";
	
	/**
	 * One row per patient question, left-joined to all three answer tables and to valid_codes, so
	 * answer columns come back NULL where no answer of that kind exists. The section's creator
	 * columns are aliased rs_created_by and rs_created_date because the review table has columns
	 * with the same names, and populateReviewDTO reads them by those aliases.
	 */
	private final String getAllSectionsAndQuestionsForPatientReview = "select r.review_key, " +
																						"r.review_type_key, " +
																						"r.patient_division_key, " +
																						"r.completed_yn, " +
																						"r.created_by, " +
																						"r.created_date, " +
																						"r.modified_by, " +
																						"r.modified_date, " + 
																						"rs.review_section_key, " +
																						"rs.section_title, " +
																						"rs.completed_yn, " +
																						"rs.order_in_review, " +
																						"rs.created_by as rs_created_by, " +
																						"rs.created_date as rs_created_date, " +   																							
																						"rt.review_task_key, " +
																						"rt.task_title, " +
																						"rt.completed_yn, " +
																						"rt.order_in_section, " +
																						"rq.review_question_key, " +
																						"rq.question_text, " +
																						"rq.order_in_task, " +
																						"rq.possible_answer_type, " +
																						"rq.completed_yn, " +
																						"rda.patient_rev_date_answer_key, " +
																						"rda.answer_date, " +
																						"rta.patient_rev_text_answer_key, " +
																						"rta.answer_text, " +
																						"rca.patient_rev_code_answer_key, " +
																						"rca.valid_code_key, " +
																						"vc.description " +
																						"from patient_reviews r " +
																						"JOIN patient_review_sections rs " +
																						"ON r.review_key = rs.review_key " +
																						"JOIN patient_review_tasks rt " +
																						"ON rs.review_section_key = rt.review_section_key " +
																						"JOIN patient_review_questions rq " +
																						"ON rt.review_task_key = rq.review_task_key " +
																						"LEFT OUTER JOIN patient_review_date_answers rda " +
																						"ON rq.review_question_key = rda.review_question_key " +
																						"LEFT OUTER JOIN patient_review_text_answers rta " +
																						"ON rq.review_question_key = rta.review_question_key " +
																						"LEFT OUTER JOIN patient_review_code_answers rca " +
																						"ON rq.review_question_key = rca.review_question_key " +
																						"LEFT OUTER JOIN valid_codes vc " +
																						"ON rca.valid_code_key = vc.valid_code_key " +
																						"where r.review_type_key = " +
																						getReviewType() +
																						" " +
																						"AND r.review_key = ? " +
																						"order by rs.review_section_key, rt.review_task_key, rq.order_in_task";
	
	

	/**
	 * Matches every review of this type for the patient across all of the patient's divisions, and
	 * each row also carries the division view's patient and institution columns.
	 */
	private final String getAllPatientReviewsForPatient = "SELECT * FROM patient_reviews r JOIN patient_division_view pd ON " +
																				 						"r.patient_division_key = pd.patient_division_key " +
																					 					"WHERE r.review_type_key = " + getReviewType() + " AND pd.patient_key = ?";
	
	/**
	 * Half-open range on created_date: at or after the start and strictly before the upper bound,
	 * which getInDateRange sets to midnight after the end day.
	 */
	private final String getAllPatientReviewsForPatientInDateRange = "SELECT * FROM patient_reviews r JOIN patient_division_view pd ON " +
			 																				"r.patient_division_key = pd.patient_division_key " +
			 																				"WHERE r.review_type_key = " + getReviewType() + " AND pd.patient_key = ? AND " + 
			 																				"r.created_date >= ? AND r.created_date < ?";


	
	/**
	 * Eight placeholders, bound in this column order by internalSaveReview; the creator and the
	 * modifier are both set on insert.
	 */
	private final static String insertPatientReview = "INSERT INTO patient_reviews ( review_key, review_type_key, patient_division_key, completed_yn, "+
																										"created_by, created_date, modified_by, modified_date ) VALUES (?,?,?,?,?,?,?,?)";
	/**
	 * The update leaves created_by and created_date alone, so a review keeps its original creation
	 * stamp across saves.
	 */
	private final static String updatePatientReview = "UPDATE patient_reviews SET review_type_key = ?, patient_division_key = ?, completed_yn = ?, " +
																										"modified_by = ?, modified_date = ? WHERE review_key = ?";
	
	private final static String insertPatientSection = "INSERT INTO patient_review_sections ( review_section_key, review_key, section_title, completed_yn, " +
	                                                    "order_in_review, created_by, created_date ) VALUES (?,?,?,?,?,?,?)";
	/**
	 * As with reviews, updating a section never touches its creation columns, which only the
	 * insert sets.
	 */
	private final static String updatePatientSection = "UPDATE patient_review_sections SET review_key = ?, section_title = ?, completed_yn = ?, "+
																										"order_in_review = ? WHERE review_section_key = ?";
		
	/**
	 * Task and question rows carry no creator or modification columns, only titles, completion
	 * flags and ordering.
	 */
	private final static String insertPatientTask = "INSERT INTO patient_review_tasks ( review_task_key, review_section_key, task_title, completed_yn, " +
																									 "order_in_section ) VALUES (?,?,?,?,?)";
	private final static String updatePatientTask = "UPDATE patient_review_tasks SET review_section_key = ?, task_title = ?, completed_yn = ?, "+
																									"order_in_section = ? WHERE review_task_key = ?";
	
	private final static String insertPatientQuestion = "INSERT INTO patient_review_questions ( review_question_key, review_task_key, question_text, " + 
																											"possible_answer_type, order_in_task, completed_yn ) VALUES (?,?,?,?,?,?)";
	private final static String updatePatientQuestion = "UPDATE patient_review_questions SET review_task_key = ?, question_text = ?, " +
																											"possible_answer_type = ?, order_in_task = ?, completed_yn = ? WHERE review_question_key = ?";
	
	/**
	 * Each answer table has its own sequence key and links back to its question through
	 * review_question_key; code answers store only the valid code's key.
	 */
	private final static String insertPatientCodeAnswer = "INSERT INTO patient_review_code_answers ( patient_rev_code_answer_key, review_question_key, valid_code_key ) " + 
																												"VALUES (?,?,?)";
	private final static String updatePatientCodeAnswer = "UPDATE patient_review_code_answers SET review_question_key = ?, valid_code_key = ? " +  
																												"WHERE patient_rev_code_answer_key = ?";
	
	private final static String insertPatientDateAnswer = "INSERT INTO patient_review_date_answers ( patient_rev_date_answer_key, review_question_key, answer_date ) " + 
																												"VALUES (?,?,?)";
	private final static String updatePatientDateAnswer = "UPDATE patient_review_date_answers SET review_question_key = ?, answer_date = ? " +  
																												"WHERE patient_rev_date_answer_key = ?";
	
	private final static String insertPatientTextAnswer = "INSERT INTO patient_review_text_answers ( patient_rev_text_answer_key, review_question_key, answer_text ) " + 
																												"VALUES (?,?,?)";
	private final static String updatePatientTextAnswer = "UPDATE patient_review_text_answers SET review_question_key = ?, answer_text = ? " +  
																												"WHERE patient_rev_text_answer_key = ?";
	

	
	/**
	 * Each call hands out a new connection from DAOUtil that the caller must close, as
	 * getInDateRange does in its finally block.
	 */
	@Override
	public Connection getConnection() throws DAOConnectionException
	{
		return DAOUtil.getConnection();
	}

	
	/**
	 * Uses the caller's connection and closes only its own statement and result set. On any
	 * exception it logs, wraps the error in a DAORetrievalException and discards the rows already
	 * built.
	 */
	@Override
	public BaseDTO[] getAll(final long patientKey, final UserDTO user, final Connection conn) throws DAORetrievalException
	{
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		
		ArrayList reviewHeaderDTOs = new ArrayList();
		
		try
		{
			pstmt = conn.prepareStatement(getAllPatientReviewsForPatient);
			pstmt.setLong(1, patientKey);
			
			rset = pstmt.executeQuery();
			
			while (rset.next())
			{
				boolean complete = false;
				// Only the exact string "Y" marks a review complete; NULL, "N" or any other value
				// leaves it incomplete.
				String completeYN = rset.getString("COMPLETED_YN");
				if ("Y".equals(completeYN))
					complete = true;
				
				// Each row triggers its own institution lookup through InstitutionDAO, so the cost
				// grows with the number of reviews returned.
				InstitutionDTO institutionDTO = InstitutionDAO.getInstitutionByKey(rset.getString("INSTITUTION_KEY")); 
				
				ReviewHeaderDTO currentReview = new ReviewHeaderDTO(rset.getLong("REVIEW_KEY"),
																						  rset.getLong("REVIEW_TYPE_KEY"),
																						  new CreateModifyBO(rset.getString("CREATED_BY"),
																						  									      rset.getDate("CREATED_DATE"),
																						  									      rset.getString("MODIFIED_BY"),
																						  									      rset.getDate("MODIFIED_DATE")),
																						  new PatientDivisionDTO(rset.getLong("PATIENT_DIVISION_KEY"),
																						  										   rset.getLong("PATIENT_KEY"),
																						  										   institutionDTO),
																						  complete);
				reviewHeaderDTOs.add(currentReview);
			}
		}		
		catch (Exception e)
		{
			log.error(": Error searching for Reviews in database: {}", e.getMessage());
			
			throw new DAORetrievalException("Error searching for Reviews in database.", e);
		}
		finally
		{
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}
		// With no matching rows this returns a zero-length array rather than null.
		return (BaseDTO[]) reviewHeaderDTOs.toArray(new ReviewHeaderDTO[reviewHeaderDTOs.size()]);
	}
	
	/**
	 * Same row mapping as getAll, restricted to a creation-date window, but run on a connection it
	 * opens and closes itself.
	 */
	public BaseDTO[] getInDateRange(final long patientKey, final Date startDate, final Date endDate, final UserDTO user) throws DAORetrievalException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		
		ArrayList reviewHeaderDTOs = new ArrayList();
		
		// Both bounds are checked before any connection is opened, so a null date never reaches
		// the database.
		if (startDate == null)
			throw new DAORetrievalException("Invalid start date");
		
		if (endDate == null)
			throw new DAORetrievalException("Invalid end date");
		
		try
		{
			conn = getConnection();
			
			pstmt = conn.prepareStatement(getAllPatientReviewsForPatientInDateRange);
			pstmt.setLong(1, patientKey);
			pstmt.setDate(2, new java.sql.Date(startDate.getTime()));
			// The end day is inclusive, so the upper bound is the start of the following day.
			Calendar endCal = Calendar.getInstance();
			endCal.setTime(endDate);
			// For example, an end date of 14:30 on some day is cut to 00:00:00.000 of that day and
			// then moved one day on, so a review created at 23:59 that day still falls under the
			// strict < bound. Calendar uses the default time zone.
			endCal.set(Calendar.HOUR_OF_DAY, 0);
			endCal.set(Calendar.MINUTE, 0);
			endCal.set(Calendar.SECOND, 0);
			endCal.set(Calendar.MILLISECOND, 0);
			endCal.add(Calendar.DAY_OF_MONTH, 1);
			pstmt.setTimestamp(3, new Timestamp(endCal.getTimeInMillis()));
			
			rset = pstmt.executeQuery();
			
			while (rset.next())
			{
				boolean complete = false;
				String completeYN = rset.getString("COMPLETED_YN");
				if ("Y".equals(completeYN))
					complete = true;
				
				InstitutionDTO institutionDTO = InstitutionDAO.getInstitutionByKey(rset.getString("INSTITUTION_KEY")); 
				
				ReviewHeaderDTO currentReview = new ReviewHeaderDTO(rset.getLong("REVIEW_KEY"),
																						  rset.getLong("REVIEW_TYPE_KEY"),
																						  new CreateModifyBO(rset.getString("CREATED_BY"),
																						  									      rset.getDate("CREATED_DATE"),
																						  									      rset.getString("MODIFIED_BY"),
																						  									      rset.getDate("MODIFIED_DATE")),
																						  new PatientDivisionDTO(rset.getLong("PATIENT_DIVISION_KEY"),
																						  										   rset.getLong("PATIENT_KEY"),
																						  										   institutionDTO),
																						  complete);
				reviewHeaderDTOs.add(currentReview);
			}
		}		
		catch (Exception e)
		{
			log.error(": Error searching for Reviews in database: {}", e.getMessage(), e);
			
			throw new DAORetrievalException("Error searching for Reviews in database.", e);
		}
		finally
		{
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return (BaseDTO[]) reviewHeaderDTOs.toArray(new ReviewHeaderDTO[reviewHeaderDTOs.size()]);
	}
	
	/**
	 * Gets the "blank" or "template" version of a Review (reviews in patientreview tables
	 * are different for each patient).
	 */
	@Override
	public BaseDTO getTemplate(final UserDTO user, final Connection conn) throws DAORetrievalException	
	{
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		
		ReviewDTO reviewDTO = null;

		try
		{
			// The template query takes no parameters because the review type is already part of
			// its SQL text.
			pstmt = conn.prepareStatement(getAllSectionsAndQuestionsForReviewTemplate);
			log.debug("running query: {}", getAllSectionsAndQuestionsForReviewTemplate);
			
			rset = pstmt.executeQuery();
			
			reviewDTO = new ReviewDTO();
			// Template rows have no patient division, creator or answer columns, so
			// populateReviewDTO must not try to read them here.
			boolean populateAnswersToo = false;
			populateReviewDTO(reviewDTO, rset, populateAnswersToo);	
		}
		catch (SQLException e)
		{
			SQLException curException = e;
			
			// A SQLException can chain further exceptions through getNextException, and this loop
			// logs the message and SQL state of each one.
			while (curException != null)
			{
				log.error(": Unable to get Review from database: {} SQL State: {}", curException.getMessage(), 
																									 		curException.getSQLState(), e);
				
				curException = curException.getNextException();
			}
			throw new DAORetrievalException("Unable to get Review from database.", e);
		}
		catch (Exception e)
		{
			log.error(": Unable to get Review from database: {}", e.getMessage(), e);
			
			throw new DAORetrievalException("Unable to get Review from database.", e);
		}
		finally
		{
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}
	
		// If the type has no template rows, the result is an empty ReviewDTO with no sections, not
		// null.
		return reviewDTO;
	}

	
	@Override
	public BaseDTO get(final long reviewKey, final UserDTO user, final Connection conn) throws DAORetrievalException
	{
		
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		
		ReviewDTO reviewDTO = null;
		
		log.debug("Getting review with key = {}", reviewKey);
		
		try
		{
			pstmt = conn.prepareStatement(getAllSectionsAndQuestionsForPatientReview);
			pstmt.setLong(1, reviewKey);
			
			rset = pstmt.executeQuery();
			// The key is set up front, so if no rows match (an unknown key, or a review of another
			// type) the caller gets a ReviewDTO holding only this key and no sections.
			reviewDTO = new ReviewDTO(reviewKey);
			boolean populateAnswersToo = true;
			populateReviewDTO(reviewDTO, rset, populateAnswersToo);
		}
		catch (SQLException e)
		{
			log.error("Unable to get Review from database: {}", e.getMessage());
			
			throw new DAORetrievalException("Unable to get Review from database.", e);
		}
		catch (Exception e)
		{
			log.error(": Unable to get Review from database: {}", e.getMessage(),e);
			
			throw new DAORetrievalException("Unable to get Review from database.", e);
		}
		finally
		{
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
		}
			
		return reviewDTO;
	}
	
	
	@Override
	public BaseDTO[] search(BaseDTO searchCriteria, UserDTO user, Connection conn) throws DAORetrievalException
	{
		log.error("not yet implemented.");
		throw new DAORetrievalException("ReviewDAO.search not yet implemented.");
	}

	
	@Override
	public long save(final BaseDTO baseDto, final UserDTO user, final Connection conn) throws DAOUpdateException, UserException
	{
		log.debug("entered");
		
		// Only a ReviewDTO is accepted; any other BaseDTO fails this cast with a
		// ClassCastException that is not caught here. The returned key is either the existing one
		// or the newly generated one.
		ReviewDTO reviewDTO = (ReviewDTO)baseDto;
		long reviewKey = internalSaveReview(reviewDTO, user, conn);
		
		return reviewKey;
	}
	
	
	private long internalSaveReview(final ReviewDTO review, final UserDTO user, final Connection conn) throws DAOUpdateException, UserException
	{
		long reviewKey = 0;
		PreparedStatement pstmt = null;
		
		long patientKey = 0;
		Long institutionKey = new Long(0);
		
		
		
		try
		{
			reviewKey = review.getKey();
			
			// The review must carry a patient division with an institution; a null at either level
			// raises a NullPointerException, which none of the catch blocks below handles.
			patientKey = review.getPatientDivision().getPatientKey();
			institutionKey = review.getPatientDivision().getInstitution().getId();
			// The division key is resolved from the patient and the institution rather than read
			// from the DTO. A lookup failure is rethrown as a DAOUpdateException naming both
			// values.
			long patientDivisionKey = PatientDivisionDAO.getKey(patientKey, institutionKey);
			log.debug("patientDivisionKey: {}", patientDivisionKey);
			
			// A key of 0 marks a review not yet stored: it gets a new key from patient_reviews_seq
			// and is inserted; any other key updates the existing row.
			if (reviewKey == 0)
			{
				reviewKey = DAOUtil.getNextKey(conn, "patient_reviews_seq");
				
				pstmt = conn.prepareStatement(insertPatientReview);
				pstmt.setLong(1, reviewKey);
				pstmt.setLong(2, review.getReviewTypeKey());
				pstmt.setLong(3, patientDivisionKey);
				
				if (review.isComplete())
					pstmt.setString(4, "Y");
				else
					pstmt.setString(4, "N");
				
				pstmt.setLong(5, user.getUserKey());
				// Creation and modification stamps come from two separate clock reads, so they can
				// differ by a millisecond.
				pstmt.setTimestamp(6, new java.sql.Timestamp(System.currentTimeMillis()));
				pstmt.setLong(7, user.getUserKey());
				pstmt.setTimestamp(8, new java.sql.Timestamp(System.currentTimeMillis()));
			}
			else
			{
				log.debug("Updating Review in database with key: {}", reviewKey);
				pstmt = conn.prepareStatement(updatePatientReview);
				
				pstmt.setLong(1, review.getReviewTypeKey());
				pstmt.setLong(2, patientDivisionKey);
				if (review.isComplete())
					pstmt.setString(3, "Y");
				else
					pstmt.setString(3, "N");
				pstmt.setLong(4, user.getUserKey());
				pstmt.setTimestamp(5, new java.sql.Timestamp(System.currentTimeMillis()));
				
				pstmt.setLong(6, reviewKey);
			}
			
			pstmt.executeUpdate();
	
		}
		catch (DAOPatientDivisionKeyRetrievalException e)
		{
			log.error("Unable to get patient division key for patient= {}, institutionKey= {}", patientKey, institutionKey, e);
			
			throw new DAOUpdateException("Unable to get patient division key for Review being saved to database.  patient=\"" + patientKey + "\", institutionKey=\"" + institutionKey, e);
		}
		catch (SQLException e)
		{
			log.error("Unable to save Review to database", e);
			
			throw new DAOUpdateException("Unable to save Review to database.", e);
		}
		catch (KeyGenException e)
		{
			log.error("Unable to generate database key for new review");
			throw new DAOUpdateException("Unable to generate database key for new review");
		}
		finally
		{
			// The header statement is closed before any child is saved, so at most one statement
			// per tree level stays open during recursion.
			DAOUtil.closeStatement(pstmt);
		}
		
		// Sections are saved only after the header row, because each needs reviewKey as its
		// parent. A child failure throws after earlier rows were already written, and rolling back
		// is left to the caller. Null sections are logged and skipped.
		Iterator sections = review.getSections().iterator();
		
		while (sections.hasNext())
		{
			ReviewSectionDTO currentSection = (ReviewSectionDTO)sections.next();
			if (currentSection == null)
				log.warn("Found a null section");
			else
				internalSaveSection(reviewKey, currentSection, user, conn);
		}
		
		return reviewKey;
	}

	
	private void internalSaveSection(long reviewKey, ReviewSectionDTO section, UserDTO user, Connection conn) throws DAOUpdateException
	{
		long sectionKey = 0;
		PreparedStatement pstmt = null;
		
		try
		{
			sectionKey = section.getKey();
			// Same zero-key rule as reviews: a new key from patient_review_sections_seq and an
			// insert, otherwise an update by section key.
			if (sectionKey == 0)
			{
				sectionKey = DAOUtil.getNextKey(conn, "patient_review_sections_seq");
				pstmt = conn.prepareStatement(insertPatientSection);
				
				pstmt.setLong(1, sectionKey);
				pstmt.setLong(2, reviewKey);
				pstmt.setString(3, section.getTitle());
				
				if (section.isComplete())
					pstmt.setString(4, "Y");
				else
					pstmt.setString(4, "N");
				
				pstmt.setInt(5, section.getOrderInReview());
				pstmt.setLong(6, user.getUserKey());
				pstmt.setTimestamp(7, new java.sql.Timestamp(System.currentTimeMillis()));
			}
			else
			{
				pstmt = conn.prepareStatement(updatePatientSection);
				
				pstmt.setLong(1, reviewKey);
				pstmt.setString(2, section.getTitle());
				if (section.isComplete())
					pstmt.setString(3, "Y");
				else
					pstmt.setString(3, "N");
				
				pstmt.setLong(4, section.getOrderInReview());
				pstmt.setLong(5, sectionKey);
			}
			
			pstmt.executeUpdate();
		}
		catch (SQLException e)
		{
			log.error("Unable to save Review Section to database", e);
			
			throw new DAOUpdateException("Unable to save Review Section to database.", e);
		}
		catch (KeyGenException e)
		{
			log.error("Unable to generate database key for new review section");
			throw new DAOUpdateException("Unable to generate database key for new review section");
		}
		finally
		{
			DAOUtil.closeStatement(pstmt);
		}
		
		// Tasks are written under sectionKey, which is the freshly generated key when the section
		// was just inserted.
		Iterator tasks = section.getTasks().iterator();
		
		while (tasks.hasNext())
		{
			ReviewTaskDTO currentTask = (ReviewTaskDTO)tasks.next();
			
			if (currentTask == null)
			{
				log.warn("Found a null task");
			}
			else
			{
				internalSaveTask(sectionKey, currentTask, user, conn);
			}
		}
	}

	
	private void internalSaveTask(long sectionKey, ReviewTaskDTO task, UserDTO user, Connection conn) throws DAOUpdateException
	{
		long taskKey = 0;
		PreparedStatement pstmt = null;
		
		try
		{
			taskKey = task.getKey();
			// A key of 0 means a new task, keyed from patient_review_tasks_seq; otherwise the row
			// is updated in place.
			if (taskKey == 0)
			{
				taskKey = DAOUtil.getNextKey(conn, "patient_review_tasks_seq");
				pstmt = conn.prepareStatement(insertPatientTask);
				
				pstmt.setLong(1, taskKey);
				pstmt.setLong(2, sectionKey);
				pstmt.setString(3, task.getTitle());
				
				if (task.isComplete())
					pstmt.setString(4, "Y");
				else
					pstmt.setString(4, "N");
				
				pstmt.setInt(5, task.getOrderInSection());
	
			}
			else
			{
				pstmt = conn.prepareStatement(updatePatientTask);
				
				pstmt.setLong(1, sectionKey);
				pstmt.setString(2, task.getTitle());
				if (task.isComplete())
					pstmt.setString(3, "Y");
				else
					pstmt.setString(3, "N");
				
				pstmt.setLong(4, task.getOrderInSection());
				pstmt.setLong(5, taskKey);
			}
			pstmt.executeUpdate();
		}
		catch (SQLException e)
		{
			log.error("Unable to save Review Task to database", e);
			
			throw new DAOUpdateException("Unable to save Review Task to database.", e);
		}
		catch (KeyGenException e)
		{
			log.error("Unable to generate database key for new review task");
			
			throw new DAOUpdateException("Unable to generate database key for new review task");
		}
		finally
		{
			DAOUtil.closeStatement(pstmt);
		}
		
		// Questions follow the same pattern, saved after their task row so that taskKey exists;
		// null entries are logged and skipped.
		Iterator questions = task.getQuestions().iterator();
		
		while (questions.hasNext())
		{
			ReviewQuestionDTO currentQuestion = (ReviewQuestionDTO)questions.next();
			if (currentQuestion == null)
			{
				log.warn("Found a null quesiton/answer");
			}
			else
			{
				internalSaveQuestion(taskKey, currentQuestion, user, conn);
			}
		}
		
	}

	
	private void internalSaveQuestion(long taskKey, ReviewQuestionDTO question, UserDTO user, Connection conn) throws DAOUpdateException
	{
		long questionKey = 0;
		PreparedStatement pstmt = null;
			
		try
		{
			questionKey = question.getKey();
			// A key of 0 means a new question, keyed from patient_review_questions_seq; otherwise
			// it is updated by questionKey.
			if (questionKey == 0)
			{
				questionKey = DAOUtil.getNextKey(conn, "patient_review_questions_seq");
				pstmt = conn.prepareStatement(insertPatientQuestion);
				
				pstmt.setLong(1, questionKey);
				pstmt.setLong(2, taskKey);
				pstmt.setString(3, question.getQuestionText());
				pstmt.setString(4, question.getPossibleAnswerType());
				pstmt.setLong(5, question.getOrderInTask());
				
				if (question.isComplete())
					pstmt.setString(6, "Y");
				else
					pstmt.setString(6, "N");
	
			}
			else
			{
				pstmt = conn.prepareStatement(updatePatientQuestion);
				
				pstmt.setLong(1, taskKey);
				pstmt.setString(2, question.getQuestionText());
				pstmt.setString(3, question.getPossibleAnswerType());
				pstmt.setLong(4, question.getOrderInTask());
				
				if (question.isComplete())
					pstmt.setString(5, "Y");
				else
					pstmt.setString(5, "N");
	
				pstmt.setLong(6, questionKey);
			}
			
			pstmt.executeUpdate();
	
			// The answer is saved inside this try, so the question's statement stays open until
			// the answer is written. Every question must have an answer, because a null one makes
			// internalSaveAnswer throw a DAOUpdateException that passes through these catch blocks
			// and stops the remaining questions.
			internalSaveAnswer(questionKey, question.getAnswer(), user, conn);
		}
		catch (SQLException e)
		{
			log.error("Unable to save Review Question to database", e);
			
			throw new DAOUpdateException("Unable to save Review Question to database.", e);
		}
		catch (KeyGenException e)
		{
			log.error("Unable to generate database key for new review question", e);
			
			throw new DAOUpdateException("Unable to generate database key for new review question");
		}
		finally
		{
			DAOUtil.closeStatement(pstmt);
		}
	}

	
	private void internalSaveAnswer(long questionKey, ReviewAnswerDTO answer, UserDTO user, Connection conn) throws DAOUpdateException
	{
		long answerKey = 0;
		PreparedStatement pstmt = null;

		try
		{
			if (answer == null)
				throw new DAOUpdateException("Invalid argument: ReviewAnswerDTO answer");
			
			answerKey = answer.getKey();
			java.sql.Date dbDate;
			
			// The target table is chosen from the answer's runtime class; each branch applies the
			// same zero-key insert-or-update rule with its own sequence.
			if (answer instanceof ReviewCodeAnswerDTO)
			{
				ReviewCodeAnswerDTO codeAnswer = (ReviewCodeAnswerDTO)answer;
				
				if (answerKey == 0)
				{
					answerKey = DAOUtil.getNextKey(conn, "patient_rev_code_answers_seq");
					pstmt = conn.prepareStatement(insertPatientCodeAnswer);
					
					pstmt.setLong(1, answerKey);
					pstmt.setLong(2, questionKey);
					// Only the valid code's key is stored, so getValidCode must return a non-null
					// code.
					pstmt.setLong(3, codeAnswer.getValidCode().getKey());
				}
				else
				{
					pstmt = conn.prepareStatement(updatePatientCodeAnswer);
					
					pstmt.setLong(1, questionKey);
					pstmt.setLong(2, codeAnswer.getValidCode().getKey());
					pstmt.setLong(3, answerKey);
				}			
			}
			else if (answer instanceof ReviewDateAnswerDTO)
			{
				ReviewDateAnswerDTO dateAnswer = (ReviewDateAnswerDTO)answer;
				
				if (answerKey == 0)
				{
					answerKey = DAOUtil.getNextKey(conn, "patient_rev_date_answers_seq");
					pstmt = conn.prepareStatement(insertPatientDateAnswer);
					
					pstmt.setLong(1, answerKey);
					pstmt.setLong(2, questionKey);
					// A missing answer date is bound as SQL NULL instead of failing.
					dbDate = null;
					if (dateAnswer.getAnswerDate() != null)
						dbDate = new java.sql.Date(dateAnswer.getAnswerDate().getTime());
					
					pstmt.setDate(3, dbDate);	
				}
				else
				{
					pstmt = conn.prepareStatement(updatePatientDateAnswer);
					
					pstmt.setLong(1, questionKey);
					dbDate = null;
					if (dateAnswer.getAnswerDate() != null)
						dbDate = new java.sql.Date(dateAnswer.getAnswerDate().getTime());
					
					pstmt.setDate(2, dbDate);
					pstmt.setLong(3, answerKey);
				}	
			}
			else if (answer instanceof ReviewTextAnswerDTO)
			{
				ReviewTextAnswerDTO textAnswer = (ReviewTextAnswerDTO)answer;
				
				if (answerKey == 0)
				{
					answerKey = DAOUtil.getNextKey(conn, "patient_rev_text_answers_seq");
					pstmt = conn.prepareStatement(insertPatientTextAnswer);
					
					pstmt.setLong(1, answerKey);
					pstmt.setLong(2, questionKey);
					pstmt.setString(3, textAnswer.getAnswerText());
				}
				else
				{
					pstmt = conn.prepareStatement(updatePatientTextAnswer);
					
					pstmt.setLong(1, questionKey);
					pstmt.setString(2, textAnswer.getAnswerText());
					pstmt.setLong(3, answerKey);
				}				
			}
			
			// An answer of any other subclass leaves pstmt null, so nothing is written for it and
			// no error is raised.
			if (pstmt != null)
				pstmt.executeUpdate();
		}
		catch (SQLException e)
		{
			log.error("Unable to save Review Answer to database", e);
			
			throw new DAOUpdateException("Unable to save Review Answer to database.", e);
		}
		catch (KeyGenException e)
		{
			log.error("Unable to generate database key for new review answer", e);
			
			throw new DAOUpdateException("Unable to generate database key for new review answer");
		}
		finally
		{
			DAOUtil.closeStatement(pstmt);
		}
		
	}

	
	/**
	 * The returned text is spliced directly into the SQL of all four read queries as the
	 * review_type_key value, so it must form a valid literal for that column. It is read once,
	 * when an instance's fields are initialized.
	 */
	protected abstract String getReviewType();

	
	@Override
	public int remove(final long key, final UserDTO user, final Connection conn) throws DAORemovalException
	{
		log.error("ReviewDAO.remove not yet implemented.");
		
		throw new DAORemovalException("ReviewDAO.remove not yet implemented.");
	}

	
	/**
	 * Folds the flat joined rows into the DTO tree. Review-level fields come from the first row
	 * only, sections and tasks are found by key or created the first time they appear, and every
	 * row adds one question. An empty result set leaves the DTO untouched.
	 */
	private void populateReviewDTO(ReviewDTO reviewDTO, ResultSet rset, boolean answersToo) throws SQLException, DAOConnectionException
	{
		int counter = 0;
		
		while (rset.next())
		{
			if (counter == 0)
			{
				reviewDTO.setReviewTypeKey(rset.getLong("REVIEW_TYPE_KEY"));
				
				// The review key, patient division and create/modify data exist only in
				// patient-review rows, so they are read only when answers are requested.
				if (answersToo)
				{
					reviewDTO.setKey(rset.getLong("REVIEW_KEY"));
				
					// Fetches the full division through PatientDivisionDAO, an extra lookup beyond
					// this query.
					PatientDivisionDTO patientDTO = PatientDivisionDAO.getPatientDivision(rset.getLong("PATIENT_DIVISION_KEY")); 
					reviewDTO.setPatientDivision(patientDTO);
					
					reviewDTO.setCreateModify(new CreateModifyBO(rset.getString("CREATED_BY"),
																		  rset.getDate("CREATED_DATE"),
							 										  rset.getString("MODIFIED_BY"),
							 										  rset.getDate("MODIFIED_DATE")));
				}	
			}
			
			long currentSectionKey = rset.getLong("REVIEW_SECTION_KEY");
			// Sections are matched by key, so repeated rows for the same section reuse one
			// ReviewSectionDTO. New sections are added in first-seen order, which both queries
			// sort by section key.
			ReviewSectionDTO currentSection = reviewDTO.getSectionByKey(currentSectionKey);
			if (currentSection == null)
			{
				currentSection = new ReviewSectionDTO(currentSectionKey, 
							 									      rset.getString("SECTION_TITLE"),
							 									      rset.getInt("ORDER_IN_REVIEW"));
				
				if (answersToo)
				{
					// The creator of a section is read from the aliased columns that only the
					// patient query provides.
					currentSection.setCreatedBy(rset.getLong("RS_CREATED_BY"));
					currentSection.setCreatedDate(rset.getDate("RS_CREATED_DATE"));
				}
				
				reviewDTO.addSection(currentSection);
			}
			
			long currentTaskKey = rset.getLong("REVIEW_TASK_KEY");
			// Tasks are looked up only within the current section, so equal task keys under
			// different sections would produce separate task objects.
			ReviewTaskDTO currentTask = currentSection.getTaskByKey(currentTaskKey);
			if (currentTask == null)
			{
				currentTask = new ReviewTaskDTO(currentTaskKey,
							 								  rset.getString("TASK_TITLE"),
							 								  rset.getInt("ORDER_IN_SECTION"));
				
				currentSection.addTask(currentTask);
			}
			
			ReviewQuestionDTO currentQuestionDTO = new ReviewQuestionDTO(rset.getLong("REVIEW_QUESTION_KEY"),
							 																 rset.getInt("ORDER_IN_TASK"),
							 															     rset.getString("POSSIBLE_ANSWER_TYPE"),
							 															     rset.getString("QUESTION_TEXT"));
										  
			if (answersToo) 
			{
				// getLong returns 0 for SQL NULL, so a key above 0 shows that the outer join
				// matched. The checks run in the order code, text, date: a row with a NULL code
				// key and text key 12 becomes a text answer. If none matched, the question is left
				// without an answer.
				if (rset.getLong("PATIENT_REV_CODE_ANSWER_KEY") > 0)
				{
					currentQuestionDTO.setAnswer(new ReviewCodeAnswerDTO(rset.getLong("PATIENT_REV_CODE_ANSWER_KEY"),
																									 rset.getLong("VALID_CODE_KEY"),
																									 rset.getString("DESCRIPTION")));
				}
				else if (rset.getLong("PATIENT_REV_TEXT_ANSWER_KEY") > 0)
				{
					currentQuestionDTO.setAnswer(new ReviewTextAnswerDTO(rset.getLong("PATIENT_REV_TEXT_ANSWER_KEY"),
																									 rset.getString("ANSWER_TEXT")));
				}
				else if (rset.getLong("PATIENT_REV_DATE_ANSWER_KEY") > 0)
				{
					currentQuestionDTO.setAnswer(new ReviewDateAnswerDTO(rset.getLong("PATIENT_REV_DATE_ANSWER_KEY"),
																									 rset.getDate("ANSWER_DATE")));
				}
			}
						
			// Questions are appended in row order, which both queries sort by order_in_task within
			// each task.
			currentTask.addQuestion(currentQuestionDTO);
											 
			counter++;
		}
		
	}
}
