/*
 * Reads and writes patient eye exam rows over JDBC on a Connection the caller supplies. The read
 * methods each prepare one of the SELECT strings at the bottom of the class and bind a patient
 * key, exam key or date range. Each then hands the result set to populateEyeExamsFromResultset,
 * which builds one EyeExamDTO per row from the joined code lookups, an institution lookup and the
 * create/modify audit columns. save first looks up the patient division key, then issues an UPDATE
 * when the exam already has a positive key, or an INSERT under a newly generated key. Statements
 * and result sets are closed here, but the Connection is left open for the caller.
 */
package gov.va.med.br.dao;

import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.bo.EyeExamBO;
import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.EyeExamDTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.PatientDivisionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.util.DBFactory;
import gov.va.med.br.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EyeExamDAO 
  extends BaseDatedDAO
{
  private static final Logger log = LogManager.getLogger(EyeExamDAO.class);


  public EyeExamDAO()
  {
  }

  /**
   * Any failure inside the try is logged and rethrown as the generic connection message. This
   * includes the null-connection exception raised just below, which the catch clause picks up and
   * wraps as the cause.
   */
  public Connection getConnection()
    throws DAOConnectionException
  {
    try
    {
      Connection conn = DBFactory.getDBConnection();
      if (conn == null)
      {
        throw new DAOConnectionException(
          "Connection was null.");
      }

      return conn;
    }
    catch(Exception e)
    {
      log.error("Unable to get a database connection.", e);
      throw new DAOConnectionException(
        "Unable to get a connection to the database.", e);
    }
  }

  /**
   * Returns every exam for the patient across all of its divisions, newest exam date first, or an
   * empty array when none match. Any exception, including a failure while building a row, is
   * logged and rethrown as DAORetrievalException.
   */
  public BaseDTO[] getAll(long patientKey, UserDTO userDTO, Connection conn)
    throws DAORetrievalException
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    EyeExamDTO[] eyeExams = new EyeExamDTO[0];
    try
    {
      // The single placeholder is the patient key in the WHERE clause. The ORDER BY text is
      // appended after the WHERE clause, which is why that clause ends the string.
      pstmt = conn.prepareStatement(eyeDiagnosisTableSelectOnePatient +
        orderByExamDate);
      pstmt.setLong(1, patientKey);
      log.debug("Query = {} (patientKey = {})", eyeDiagnosisTableSelectOnePatient +
        orderByExamDate, patientKey);
      rset = pstmt.executeQuery();
      eyeExams = populateEyeExamsFromResultset(rset);
    }
    catch (Exception e) 
    { 
      log.error("EyeExamDAO.getAll: Error getting eye exams", e); 
      throw new DAORetrievalException("Unable to retrieve all eyeExams", e); 
    }
    finally 
    { 
      DAOUtil.closeResultSet(rset); 
      DAOUtil.closeStatement(pstmt); 
    }
  return eyeExams;
  }
  /**
   * Looks up one exam by its primary key. When no row matches, it returns the freshly constructed
   * EyeExamDTO made below rather than null, so callers cannot test for null to detect a miss.
   */
  public BaseDTO get(long examKey, UserDTO userDTO, Connection conn)
    throws DAORetrievalException
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    EyeExamDTO eyeExamDTO = new EyeExamDTO();
    try
    {
      pstmt = conn.prepareStatement(getEyeExamQuery);
      pstmt.setLong(1, examKey);
      log.debug("Query = {} (examKey = {})", getEyeExamQuery, examKey);
      rset = pstmt.executeQuery();
      EyeExamDTO[] eyeExams = populateEyeExamsFromResultset(rset);
      if (eyeExams != null && eyeExams.length == 1)
      {
        eyeExamDTO = eyeExams[0];
      }
      else if (eyeExams != null && eyeExams.length > 1)
      {
        // That shouldn't happen
        log.error("More than one eye exam found with key: {}", examKey);
        // This exception is thrown inside the try, so the catch below wraps it again under the
        // generic retrieval message, with this message kept as the cause.
        throw new DAORetrievalException("More than one eye exam found with key: " + examKey);
      } else {
        log.debug("No eye exams found for this key: = {}", examKey);
      }
    }
    catch (Exception e) 
    { 
      log.error("EyeExamDAO.get: Error getting eye exams", e); 
      throw new DAORetrievalException("Unable to retrieve all eyeExams", e); 
    }
    finally 
    { 
      DAOUtil.closeResultSet(rset); 
      DAOUtil.closeStatement(pstmt); 
    }
    return eyeExamDTO;
  }

  public BaseDTO[] search(BaseDTO crit, UserDTO userDTO, Connection conn)
    throws DAORetrievalException
  {
    log.error("EyeDiagnosisDAO.search is not yet implemented.");
    return new EyeExamDTO[0];
  }

  /**
   * Returns the exam whose date equals the patient's latest exam date, or null when there is none.
   * Exactly one row must match: if two exams share that latest date, the two-element array also
   * falls through to the null result.
   */
  public BaseDTO getLatest(long patientKey, UserDTO userDTO, Connection conn)
    throws DAORetrievalException
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    EyeExamDTO eyeExamDTO = null;
    try
    {
      pstmt = conn.prepareStatement(eyeDiagnosisTableSelectOnePatient
        + andMaxExamDate);
      // Two placeholders carry the same patient key. The first fills the outer WHERE clause and
      // the second fills the MAX subquery added by andMaxExamDate.
      pstmt.setLong(1, patientKey);
      pstmt.setLong(2, patientKey);
      log.debug("Query = {}" + "(patientKey = {})",
              eyeDiagnosisTableSelectOnePatient + andMaxExamDate,
              patientKey);
      rset = pstmt.executeQuery();
      EyeExamDTO[] eyeExams = populateEyeExamsFromResultset(rset);
      if (eyeExams != null && eyeExams.length == 1)
      {
        eyeExamDTO = eyeExams[0];
      } else {
        log.debug("No eye exams found ");
      }
    }
    catch (Exception e)
    {
      log.error("EyeExamDAO.getLatest: Error getting eye exams", e);
      throw new DAORetrievalException("Unable to get latest eye exam", e);
    }
    finally
    {
      DAOUtil.closeResultSet(rset);
      DAOUtil.closeStatement(pstmt);
    }
    return eyeExamDTO;
  }

  /**
   * Both bounds are inclusive, per the >= and <= in the query, and results are ordered newest
   * first. A null startDate or endDate throws inside the try and surfaces as
   * DAORetrievalException.
   */
  public BaseDTO[] getByDateRange(long patientKey, Date startDate, Date endDate, UserDTO userDTO, Connection conn)
    throws DAORetrievalException
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    EyeExamDTO[] eyeExams = new EyeExamDTO[0];
    try
    {
      pstmt = conn.prepareStatement(eyeDiagnosisTableSelectOnePatientAndDateRange + orderByExamDate);
      pstmt.setLong(1, patientKey);
      pstmt.setDate(2, new java.sql.Date(startDate.getTime()));
      pstmt.setDate(3, new java.sql.Date(endDate.getTime()));
      // The logged query text omits the ORDER BY suffix that was actually prepared.
      log.debug("Query being sent to the database  = {} (patientKey = {} (startDate = {} endDate = {})",
              eyeDiagnosisTableSelectOnePatientAndDateRange,
              patientKey,
              startDate,
              endDate);
      rset = pstmt.executeQuery();
      eyeExams = populateEyeExamsFromResultset(rset);
    }
    catch (Exception e)
    {
      log.error("EyeExamDAO.getByDateRange: Error getting eye exams", e);
      throw new DAORetrievalException("Unable to retrieve all eyeExams", e);
    }
    finally
    {
      DAOUtil.closeResultSet(rset);
      DAOUtil.closeStatement(pstmt);
    }
    return eyeExams;
  }

  /**
   * Reads columns by the aliases used in the SELECT strings, so renaming an alias there breaks
   * this method. Code columns come from LEFT OUTER JOINs and may be SQL NULL: by JDBC rules
   * getLong then yields 0, and the strings pass through Util.nullToEmpty. exam_date, created_date,
   * modified_date and performed_by_va_yn must be non-null and non-empty, or getTime or charAt(0)
   * throws. Such a runtime exception is not a SQLException, so it reaches the callers'
   * catch(Exception) blocks.
   */
  private EyeExamDTO[] populateEyeExamsFromResultset(ResultSet rset)
    throws SQLException
  {
    EyeExamBO eyeExamBO;
    EyeExamDTO[] eyeExamDTOs;
    ArrayList eyeExamDTOList = new ArrayList();
    while(rset.next())
    {
      long primaryKey = rset.getLong("eye_exam_key");
      // The CodeDTOs are passed in a fixed order: acuity right, acuity left, field right, field
      // left, visual activity (the vc join), then diagnosis. save writes them back in that same
      // order through the matching getters.
      eyeExamBO = new EyeExamBO(new Date(rset.getDate("exam_date").getTime()),
        new CodeDTO(rset.getLong("visual_acuity_right_key"),
        Util.nullToEmpty(rset.getString("vcar_code")),
        Util.nullToEmpty(rset.getString("vcar_description"))),
        new CodeDTO(rset.getLong("visual_acuity_left_key"),
        Util.nullToEmpty(rset.getString("vcal_code")),
        Util.nullToEmpty(rset.getString("vcal_description"))),
        new CodeDTO(rset.getLong("VISUAL_FIELD_RIGHT_KEY"),
        Util.nullToEmpty(rset.getString("vcfr_code")),
        Util.nullToEmpty(rset.getString("vcfr_description"))),
        new CodeDTO(rset.getLong("VISUAL_FIELD_LEFT_KEY"),
        Util.nullToEmpty(rset.getString("vcfl_code")),
        Util.nullToEmpty(rset.getString("vcfl_description"))),
        new CodeDTO(rset.getLong("valid_code_key"),
        Util.nullToEmpty(rset.getString("code")),
        Util.nullToEmpty(rset.getString("description"))),
        new CodeDTO(rset.getLong("EYE_DIAGNOSIS_KEY"),
        Util.nullToEmpty(rset.getString("vced_code")),
        Util.nullToEmpty(rset.getString("vced_description"))),
        rset.getString("performed_by_va_yn").charAt(0),
        Util.nullToEmpty(rset.getString("exam_notes")));

      // This makes one institution lookup per row, keyed by INSTITUTION_KEY read as a string.
      InstitutionDTO institutionDTO = InstitutionDAO.getInstitutionByKey(
              Util.nullToEmpty((rset.getString("INSTITUTION_KEY"))));


      PatientDivisionDTO patientDivisionDTO = new PatientDivisionDTO(
              rset.getLong("patient_division_key"), rset.getLong("patient_key"),institutionDTO);

      CreateModifyBO createModify = new CreateModifyBO(
        Util.nullToEmpty(rset.getString("created_by")),
        new Date(rset.getDate("created_date").getTime()),
        Util.nullToEmpty(rset.getString("modified_by")),
        new Date(rset.getDate("modified_date").getTime()));
      EyeExamDTO currentExam = new EyeExamDTO(primaryKey, eyeExamBO, patientDivisionDTO, createModify);
      eyeExamDTOList.add(currentExam);
    }
    // The raw ArrayList needs the cast. Sizing the target array exactly lets toArray fill it
    // directly, and an empty result set gives a zero-length array.
    eyeExamDTOs = (EyeExamDTO[])eyeExamDTOList.toArray(new EyeExamDTO[eyeExamDTOList.size()]);
    return eyeExamDTOs;
  }

  public int remove(long eyeExamKey, UserDTO userDTO, Connection conn)
    throws DAORemovalException
  {
    log.error("EyeDiagnosisDAO.remove is not yet implemented.");
    return -1;
  }

  /**
   * Returns the exam's key: the existing key for an update, or the generated key for an insert.
   * For example, an eyeExamKey of 42 updates row 42 and returns 42. A key of 0 draws the next
   * sequence value, say 1001, inserts under it and returns 1001. getPatientDivision() and its
   * institution must be non-null, or the resulting NullPointerException escapes uncaught by the
   * handlers below.
   */
  public long save(BaseDTO db, UserDTO userDTO, Connection conn)
    throws DAOUpdateException
  {
    String func = "EyeExamDAO.save";
    PreparedStatement pstmt = null;
    EyeExamDTO eyeExam = (EyeExamDTO)db;
    long primaryKey = 0;
    try
    {
      // Because we're only passed the PatientKey, we have to do one query
      // to find the patient division key.
      long patientDivisionKey = PatientDivisionDAO.getKey(
        eyeExam.getPatientDivision().getPatientKey(),
        eyeExam.getPatientDivision().getInstitution().getId());

      // Zero or a negative key means the exam has not been stored yet.
      boolean isUpdate = eyeExam.getEyeExamKey() > 0;
      if (isUpdate)
      {
        primaryKey = eyeExam.getEyeExamKey();
        pstmt = conn.prepareStatement(eyeDiagnosisTableUpdate);
        // The patient division key is bound as its decimal text rather than as a long.
        pstmt.setString(1, Util.nullToEmpty(String.valueOf(patientDivisionKey)));
        pstmt.setDate(2, new java.sql.Date(
          eyeExam.getEyeExam().getExamDate().getTime()));
        pstmt.setLong(3, eyeExam.getEyeExam().getVisualAcuityRight().getKey());
        pstmt.setLong(4, eyeExam.getEyeExam().getVisualAcuityLeft().getKey());
        pstmt.setLong(5, eyeExam.getEyeExam().getVisualFieldRight().getKey());
        pstmt.setLong(6, eyeExam.getEyeExam().getVisualFieldLeft().getKey());
        pstmt.setLong(7, eyeExam.getEyeExam().getVisualActivityCode().getKey());
        pstmt.setLong(8, eyeExam.getEyeExam().getEyeDiagnosisCode().getKey());
        // The single performed-by character is bound as a one-character string.
        pstmt.setString(9, Util.nullToEmpty(
          String.valueOf(eyeExam.getEyeExam().getExamPerformedByVA())));
        pstmt.setString(10, Util.nullToEmpty(
          eyeExam.getEyeExam().getExamNotes()));
        // Only MODIFIED_BY and MODIFIED_DATE are set on update, so the CREATED_BY and CREATED_DATE
        // columns keep their original values.
        pstmt.setLong(11, userDTO.getUserKey());
        pstmt.setTimestamp(12, new Timestamp(System.currentTimeMillis()));

        // The thirteenth placeholder is the WHERE key and must match the row being edited.
        pstmt.setLong(13, eyeExam.getEyeExamKey());
      }
      else
      {
        // The key is obtained before the INSERT so it can be bound as column 1 and returned to the
        // caller.
        long nextKey = DAOUtil.getNextKey(conn, "eye_exam_seq");
        primaryKey = nextKey;

        pstmt = conn.prepareStatement(eyeDiagnosisTableInsert);
        // Indices 1 to 15 follow the column order in eyeDiagnosisTableInsert. Adding a column
        // means shifting every later index.
        pstmt.setLong(1, nextKey);
        pstmt.setString(2, Util.nullToEmpty(String.valueOf(patientDivisionKey)));
        pstmt.setDate(3, new java.sql.Date(
          eyeExam.getEyeExam().getExamDate().getTime()));
        pstmt.setLong(4, eyeExam.getEyeExam().getVisualAcuityRight().getKey());
        pstmt.setLong(5, eyeExam.getEyeExam().getVisualAcuityLeft().getKey());
        pstmt.setLong(6, eyeExam.getEyeExam().getVisualFieldRight().getKey());
        pstmt.setLong(7, eyeExam.getEyeExam().getVisualFieldLeft().getKey());
        pstmt.setLong(8, eyeExam.getEyeExam().getVisualActivityCode().getKey());
        pstmt.setLong(9, eyeExam.getEyeExam().getEyeDiagnosisCode().getKey());
        pstmt.setString(10, Util.nullToEmpty(
          String.valueOf(eyeExam.getEyeExam().getExamPerformedByVA())));
        pstmt.setString(11, Util.nullToEmpty(
          eyeExam.getEyeExam().getExamNotes()));
        // On insert, creator and modifier are the same user. The two timestamps come from separate
        // clock reads and may differ by a few milliseconds.
        pstmt.setLong(12, userDTO.getUserKey());
        pstmt.setTimestamp(13, new Timestamp(System.currentTimeMillis()));
        pstmt.setLong(14, userDTO.getUserKey());
        pstmt.setTimestamp(15, new Timestamp(System.currentTimeMillis()));
      }
      pstmt.executeUpdate();

      log.debug("New Eye Exam record inserted with key: {}", primaryKey);
    }
    catch (SQLException e)
    {
      // Each checked failure is converted to DAOUpdateException with the original as cause. The
      // statement is still closed in finally.
      log.error("Unable to save eye exam: {}", primaryKey, e);
      throw new DAOUpdateException("Unable to save eye exam", e);
    }
    catch (DAOPatientDivisionKeyRetrievalException e)
    {
      log.error(
        "Unable to save eye exam because we could not retrieve the patient division key.");
      throw new DAOUpdateException(
        "Unable to get a patient division key with which to save eye exam", e);
    }
    catch(KeyGenException e)
    {
      log.error("Unable to save eye exam because we could not generate a key.");
      throw new DAOUpdateException(
        "Unable to generate a key with which to save eye exam", e);
    }
    finally
    {
      DAOUtil.closeStatement(pstmt);
    }
    return primaryKey;
  }

  /**
   * This is the shared column list and joins with no WHERE clause. Its aliases are the ones
   * populateEyeExamsFromResultset reads.
   */
  private static final String baseQuery =
    "SELECT ee.eye_exam_key, " + 
    "ee.exam_date, " +
    "ee.visual_acuity_right_key, " + 
    "vcar.code vcar_code, " +
    "vcar.description vcar_description, " +
    "ee.visual_acuity_left_key, " +
    "vcal.code vcal_code, " +
    "vcal.description vcal_description, " +
    "ee.VISUAL_FIELD_RIGHT_KEY, " + 
    "vcfr.code vcfr_code, " +
    "vcfr.description vcfr_description, " +
    "ee.VISUAL_FIELD_LEFT_KEY, " + 
    "vcfl.code vcfl_code, " + 
    "vcfl.description vcfl_description, " +
    "ee.EYE_DIAGNOSIS_KEY, " + 
    "vced.code vced_code, " + 
    "vced.description vced_description, " +
    "vc.valid_code_key, " + 
    "vc.code, " + "vc.description, " +
    "ee.performed_by_va_yn, " + 
    "ee.exam_notes, " +
    "ee.patient_division_key, " + 
    "pd.patient_key, " +
    "pd.INSTITUTION_KEY, " + 
    "ee.created_by, " +
    "ee.created_date, " +
    "ee.modified_by, " + 
    "ee.modified_date " +
    
    "FROM eye_exam ee " +
    "JOIN patient_division_view pd ON ee.patient_division_key = pd.patient_division_key " +

    "LEFT OUTER JOIN valid_codes vc ON ee.visual_activity_key = vc.valid_code_key AND vc.code_type = 'visual_activity' " +
    "LEFT OUTER JOIN valid_codes vcar ON ee.visual_acuity_right_key = vcar.valid_code_key AND vcar.code_type = 'visual_acuity' " +
    "LEFT OUTER JOIN valid_codes vcal ON ee.visual_acuity_left_key = vcal.valid_code_key AND vcal.code_type = 'visual_acuity' " +
    "LEFT OUTER JOIN valid_codes vcfr ON ee.VISUAL_FIELD_RIGHT_KEY = vcfr.valid_code_key AND vcfr.code_type = 'visual_field' " +
    "LEFT OUTER JOIN valid_codes vcfl ON ee.VISUAL_FIELD_LEFT_KEY = vcfl.valid_code_key AND vcfl.code_type = 'visual_field' " +
    "LEFT OUTER JOIN valid_codes vced ON ee.EYE_DIAGNOSIS_KEY = vced.valid_code_key AND vced.code_type = 'icd_blindness_primary_code' ";

  /**
   * Joins the patient division view so exams can be filtered by patient rather than by division.
   * Each code is looked up by a LEFT OUTER JOIN restricted to its code_type, so an exam whose key
   * has no matching code of that type still returns, with null code columns. The string ends right
   * after the patient placeholder so a suffix can be appended.
   */
  private static final String eyeDiagnosisTableSelectOnePatient =
    "SELECT ee.eye_exam_key, " 
    + "ee.exam_date, " 
    + "ee.visual_acuity_right_key, " 
    + "vcar.code vcar_code, " 
    + "vcar.description vcar_description, " 
    + "ee.visual_acuity_left_key, " 
    + "vcal.code vcal_code, " 
    + "vcal.description vcal_description, " 
    + "ee.VISUAL_FIELD_RIGHT_KEY, " 
    + "vcfr.code vcfr_code, " 
    + "vcfr.description vcfr_description, " 
    + "ee.VISUAL_FIELD_LEFT_KEY, " 
    + "vcfl.code vcfl_code, " 
    + "vcfl.description vcfl_description, " 
    + "ee.EYE_DIAGNOSIS_KEY, " 
    + "vced.code vced_code, " 
    + "vced.description vced_description, " 
    + "vc.valid_code_key, "
    + "vc.code, "
    + "vc.description, " 
    + "ee.performed_by_va_yn, " 
    + "ee.exam_notes, " 
    + "ee.patient_division_key, " 
    + "pd.patient_key, " 
    + "pd.INSTITUTION_KEY, "
    + "ee.created_by, " 
    + "ee.created_date, " 
    + "ee.modified_by, " 
    + "ee.modified_date " 
    + "FROM eye_exam ee JOIN patient_division_view pd ON ee.patient_division_key = pd.patient_division_key "
    + "LEFT OUTER JOIN valid_codes vc ON ee.visual_activity_key = vc.valid_code_key AND vc.code_type = 'visual_activity' " 
    + "LEFT OUTER JOIN valid_codes vcar ON ee.visual_acuity_right_key = vcar.valid_code_key AND vcar.code_type = 'visual_acuity' " 
    + "LEFT OUTER JOIN valid_codes vcal ON ee.visual_acuity_left_key = vcal.valid_code_key AND vcal.code_type = 'visual_acuity' " 
    + "LEFT OUTER JOIN valid_codes vcfr ON ee.VISUAL_FIELD_RIGHT_KEY = vcfr.valid_code_key AND vcfr.code_type = 'visual_field' " 
    + "LEFT OUTER JOIN valid_codes vcfl ON ee.VISUAL_FIELD_LEFT_KEY = vcfl.valid_code_key AND vcfl.code_type = 'visual_field' " 
    + "LEFT OUTER JOIN valid_codes vced ON ee.EYE_DIAGNOSIS_KEY = vced.valid_code_key AND vced.code_type = 'icd_blindness_primary_code' "
    + "WHERE pd.patient_key = ? ";

  /**
   * Selects the same columns as the other reads, but filters by exam primary key. At most one row
   * is expected.
   */
  private static final String getEyeExamQuery = 
      "SELECT ee.eye_exam_key, " 
      + "ee.exam_date, " 
      + "ee.visual_acuity_right_key, " 
      + "vcar.code vcar_code, " 
      + "vcar.description vcar_description, " 
      + "ee.visual_acuity_left_key, " 
      + "vcal.code vcal_code, " 
      + "vcal.description vcal_description, " 
      + "ee.VISUAL_FIELD_RIGHT_KEY, " 
      + "vcfr.code vcfr_code, " 
      + "vcfr.description vcfr_description, " 
      + "ee.VISUAL_FIELD_LEFT_KEY, " 
      + "vcfl.code vcfl_code, " 
      + "vcfl.description vcfl_description, " 
      + "ee.EYE_DIAGNOSIS_KEY, " 
      + "vced.code vced_code, " 
      + "vced.description vced_description, " 
      + "vc.valid_code_key, "
      + "vc.code, "
      + "vc.description, " 
      + "ee.performed_by_va_yn, " 
      + "ee.exam_notes, " 
      + "ee.patient_division_key, " 
      + "pd.patient_key, " 
      + "pd.INSTITUTION_KEY, "
      + "ee.created_by, " 
      + "ee.created_date, " 
      + "ee.modified_by, " 
      + "ee.modified_date " 
      + "FROM eye_exam ee JOIN patient_division_view pd ON ee.patient_division_key = pd.patient_division_key "
      + "LEFT OUTER JOIN valid_codes vc ON ee.visual_activity_key = vc.valid_code_key AND vc.code_type = 'visual_activity' " 
      + "LEFT OUTER JOIN valid_codes vcar ON ee.visual_acuity_right_key = vcar.valid_code_key AND vcar.code_type = 'visual_acuity' " 
      + "LEFT OUTER JOIN valid_codes vcal ON ee.visual_acuity_left_key = vcal.valid_code_key AND vcal.code_type = 'visual_acuity' " 
      + "LEFT OUTER JOIN valid_codes vcfr ON ee.VISUAL_FIELD_RIGHT_KEY = vcfr.valid_code_key AND vcfr.code_type = 'visual_field' " 
      + "LEFT OUTER JOIN valid_codes vcfl ON ee.VISUAL_FIELD_LEFT_KEY = vcfl.valid_code_key AND vcfl.code_type = 'visual_field' " 
      + "LEFT OUTER JOIN valid_codes vced ON ee.EYE_DIAGNOSIS_KEY = vced.valid_code_key AND vced.code_type = 'icd_blindness_primary_code' "
      + "WHERE ee.eye_exam_key = ? ";
  
  /**
   * Adds inclusive exam date bounds as placeholders 2 and 3 after the patient key. The string ends
   * without a trailing space, which the leading space in orderByExamDate accounts for.
   */
  private static final String eyeDiagnosisTableSelectOnePatientAndDateRange =
    "SELECT ee.eye_exam_key, " 
    + "ee.exam_date, " 
    + "ee.visual_acuity_right_key, " 
    + "vcar.code vcar_code, " 
    + "vcar.description vcar_description, " 
    + "ee.visual_acuity_left_key, " 
    + "vcal.code vcal_code, " 
    + "vcal.description vcal_description, " 
    + "ee.VISUAL_FIELD_RIGHT_KEY, " 
    + "vcfr.code vcfr_code, " 
    + "vcfr.description vcfr_description, " 
    + "ee.VISUAL_FIELD_LEFT_KEY, " 
    + "vcfl.code vcfl_code, " 
    + "vcfl.description vcfl_description, " 
    + "ee.EYE_DIAGNOSIS_KEY, " 
    + "vced.code vced_code, " 
    + "vced.description vced_description, " 
    + "vc.valid_code_key, "
    + "vc.code, "
    + "vc.description, " 
    + "ee.performed_by_va_yn, " 
    + "ee.exam_notes, " 
    + "ee.patient_division_key, " 
    + "pd.patient_key, " 
    + "pd.INSTITUTION_KEY, "
    + "ee.created_by, " 
    + "ee.created_date, " 
    + "ee.modified_by, " 
    + "ee.modified_date " 
    + "FROM eye_exam ee " +
    "JOIN patient_division_view pd ON ee.patient_division_key = pd.patient_division_key " +
    "LEFT OUTER JOIN valid_codes vc ON ee.visual_activity_key = vc.valid_code_key AND vc.code_type = 'visual_activity' " 
    + "LEFT OUTER JOIN valid_codes vcar ON ee.visual_acuity_right_key = vcar.valid_code_key AND vcar.code_type = 'visual_acuity' " 
    + "LEFT OUTER JOIN valid_codes vcal ON ee.visual_acuity_left_key = vcal.valid_code_key AND vcal.code_type = 'visual_acuity' " 
    + "LEFT OUTER JOIN valid_codes vcfr ON ee.VISUAL_FIELD_RIGHT_KEY = vcfr.valid_code_key AND vcfr.code_type = 'visual_field' " 
    + "LEFT OUTER JOIN valid_codes vcfl ON ee.VISUAL_FIELD_LEFT_KEY = vcfl.valid_code_key AND vcfl.code_type = 'visual_field' " 
    + "LEFT OUTER JOIN valid_codes vced ON ee.EYE_DIAGNOSIS_KEY = vced.valid_code_key AND vced.code_type = 'icd_blindness_primary_code' "
    + "WHERE pd.patient_key = ?  AND EXAM_DATE >= ? AND EXAM_DATE <= ?";
  
  /**
   * Appended after the patient WHERE clause, this keeps only rows whose date equals the patient's
   * latest exam date across all their divisions. Its subquery joins the patient_division table
   * directly rather than the view.
   */
  private static final String andMaxExamDate =
    " AND ee.exam_date = (SELECT MAX(ee.exam_date) FROM eye_exam ee " +
      "JOIN patient_division pd ON ee.patient_division_key = pd.patient_division_key " +
      "WHERE pd.patient_key = ?)";
  /**
   * The leading space lets this suffix follow strings that end without whitespace.
   */
  private static final String orderByExamDate =
      " ORDER BY exam_date DESC";

  /**
   * This has fifteen placeholders in column order, matching indices 1 to 15 in the insert branch
   * of save.
   */
  private static final String eyeDiagnosisTableInsert =
      "INSERT INTO EYE_EXAM ( "
        + "EYE_EXAM_KEY, "
        + "PATIENT_DIVISION_KEY, "
        + "EXAM_DATE, "
        + "VISUAL_ACUITY_RIGHT_KEY, "
        + "VISUAL_ACUITY_LEFT_KEY, "
        + "VISUAL_FIELD_RIGHT_KEY, "
        + "VISUAL_FIELD_LEFT_KEY, "
        + "VISUAL_ACTIVITY_KEY, "
        + "EYE_DIAGNOSIS_KEY, "
        + "PERFORMED_BY_VA_YN, "
        + "EXAM_NOTES, "
        + "CREATED_BY, "
        + "CREATED_DATE, "
        + "MODIFIED_BY, "
        + "MODIFIED_DATE " +
        ") VALUES ( "
        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,? "
        + ")";

  /**
   * This has twelve SET placeholders followed by the key as the thirteenth. The CREATED_ columns
   * are absent, so an update never alters them.
   */
  private static final String eyeDiagnosisTableUpdate =
    "UPDATE EYE_EXAM SET "
      + "PATIENT_DIVISION_KEY       = ?, "
      + "EXAM_DATE                  = ?, "
      + "VISUAL_ACUITY_RIGHT_KEY    = ?, "
      + "VISUAL_ACUITY_LEFT_KEY     = ?, "
      + "VISUAL_FIELD_RIGHT_KEY     = ?, "
      + "VISUAL_FIELD_LEFT_KEY      = ?, "
      + "VISUAL_ACTIVITY_KEY        = ?, "
      + "EYE_DIAGNOSIS_KEY          = ?, "
      + "PERFORMED_BY_VA_YN         = ?, "
      + "EXAM_NOTES                 = ?, "
      + "MODIFIED_BY                = ?, "
      + "MODIFIED_DATE              = ? "
    + "WHERE EYE_EXAM_KEY             = ?"
    ;
}
