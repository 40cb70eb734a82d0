/*
 * Reads and writes clinical training records and the lookup code lists that describe them, using
 * plain JDBC. The lookup methods and the patient-level queries open their own connection through
 * getConnection and close it in their finally blocks. The overridden assessment-level operations
 * (getAll, get, getLatest, getByDateRange, save) work on a Connection the caller passes in and
 * close only their own statement and result set, so the caller owns the connection and any
 * transaction. Every record query reads clinical_training_view and turns each row into a
 * TrainingDTO through populateSingleDTO, while save writes the clinical_training table. All SQL
 * text is built once, when the class loads, into static strings.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.TrainingDTO;
import gov.va.med.br.dto.TrainingGoalCodeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOConnectionException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Overrides the BaseDatedDAO operations that take a caller's connection, and adds lookup-list and
 * patient-level queries that manage their own connection from start to finish.
 */
public class TrainingDAO extends BaseDatedDAO
{
	private static final Logger log = LogManager.getLogger(TrainingDAO.class);

    /**
     * Prefix joined to method names to build the local func strings each method declares.
     */
    private static final String className = "TrainingDAO";

    // The fields that we need to select for our Clinical Training query
    private static final String[] allClinicalTrainingViewFields = {
            // @formatter:off
            "training_key",
            "assessment_key",
            "patient_key",
            "servicing_institution_key",
            "service_area_key",
            "pre_training_score",
            "post_training_score",
            "training_time_minutes",
            "family_present_yn",
            "training_date",
            "created_by",
            "created_date",
            "modified_by",
            "modified_date",
            "training_phase_key",
            "training_phase_description",
            "training_location_key",
            "training_location_description",
            "goal_code_key",
            "goal_code",
            "goal_code_description",
            "training_subject_key",
            "training_subject_description",
            "pre_training_plan_key",
            "pre_training_plan_desc",
            "post_training_plan_key",
            "post_training_plan_desc"
            // @formatter:on
    };

    // The columns of the clinical_training table, in insert order
    private static final String[] allClinicalTrainingFields = {
            // @formatter:off
            "clinical_training_key",
            "clinical_assessment_key",
            "patient_key",
            "servicing_institution_key",
            "service_area_key",
            "training_phase_key",
            "training_location_key",
            "family_present_yn",
            "clinical_goal_code_key",
            "pre_training_plan_key",
            "post_training_plan_key",
            "pre_training_score",
            "post_training_score",
            "minutes",
            "training_date",
            "created_by",
            "created_date",
            "modified_by",
            "modified_date"
            // @formatter:on
    };

    // SQL Queries
    // @formatter:off
    private static final String selectAllTrainingSubjects =
    "SELECT clinical_training_subject_key, description FROM clinical_training_subjects";
    
    /**
     * Selects the subject key along with each goal code, so a caller can group goal codes under
     * the subjects that getAllTrainingSubjects returns.
     */
    private static final String selectAllGoalCodes =
    "SELECT clinical_goal_code_key, clinical_training_subject_key, code, description FROM clinical_goal_codes";

    /**
     * Lookup queries like this one return every row of a small code table with no filter and no
     * ORDER BY, so the row order is whatever the database returns.
     */
    private static final String selectAllPhases =
    "SELECT training_phase_key, description FROM training_phases";

    private static final String selectAllScores =
    "SELECT training_score_key, description FROM training_scores";

    private static final String selectAllLocations =
    "SELECT training_location_key, description FROM training_locations";

    private static final String selectAllPlans =
    "SELECT clinical_plan_key, description FROM clinical_plans";

    /**
     * The select list comes from allClinicalTrainingViewFields, and the appended text starts with
     * FROM with no leading space, so the helper's output must end with a separator.
     * populateSingleDTO reads columns by name, so each name it reads must appear in that array.
     */
    private static final String selectAllTrainingForAssessment =
    "SELECT " + formatSelectFields(allClinicalTrainingViewFields)
    + "FROM clinical_training_view WHERE assessment_key = ?";

    /**
     * Matches on patient and servicing institution only, so it returns rows with and without an
     * assessment, including those whose assessment_key is 0.
     */
    private static final String selectAllTrainingForPatientAndInstitution =
    "SELECT " + formatSelectFields(allClinicalTrainingViewFields)
    + "FROM clinical_training_view WHERE patient_key = ? AND servicing_institution_key = ?";

    /**
     * An assessment_key of 0 marks training that is not tied to an assessment; this query keeps
     * only those rows for the patient and institution.
     */
    private static final String selectAllNonAssessmentTrainingForPatientAndInstitution =
    "SELECT " + formatSelectFields(allClinicalTrainingViewFields)
    + "FROM clinical_training_view WHERE assessment_key = 0 AND patient_key = ? AND servicing_institution_key = ?";

    /**
     * Looks up a single training row by its key; get reads only the first row returned.
     */
    private static final String selectTraining =
    "SELECT " + formatSelectFields(allClinicalTrainingViewFields)
    + "FROM clinical_training_view WHERE training_key = ?";

    /**
     * The subquery finds the newest created_date for the assessment, and the outer query returns
     * the rows with that timestamp. The same assessment key is bound to both placeholders. If two
     * rows share the newest timestamp, both match, and with no ORDER BY getLatest keeps whichever
     * comes first.
     */
    private static final String selectLatestTrainingForAssessment =
    "SELECT " + formatSelectFields(allClinicalTrainingViewFields)
    + "FROM clinical_training_view WHERE created_date = ( SELECT MAX(created_date) FROM clinical_training_view WHERE assessment_key = ? ) AND assessment_key = ?";

    /**
     * Both date bounds are inclusive, and rows come back newest training_date first.
     */
    private static final String selectTrainingRecordsForAssessmentInDateRange =
    "SELECT " + formatSelectFields(allClinicalTrainingViewFields)
    + "FROM clinical_training_view WHERE assessment_key = ? AND training_date >= ? AND training_date <= ? ORDER BY training_date DESC";

    /**
     * Same range and ordering as the assessment version, but filtered by patient only, across all
     * institutions and assessments.
     */
    private static final String selectTrainingRecordsForPatientInDateRange =
    "SELECT " + formatSelectFields(allClinicalTrainingViewFields)
    + "FROM clinical_training_view WHERE patient_key = ? AND training_date >= ? AND training_date <= ? ORDER BY training_date DESC"; 

    /**
     * The column list and the placeholder list both come from allClinicalTrainingFields, which has
     * 19 entries. The insert branch of save must bind its values in exactly that array's order.
     */
    private static final String insertTraining =
    "INSERT INTO clinical_training ( " + formatInsertFields(allClinicalTrainingFields) + " ) VALUES ( " + getInsertQuestionMarks(allClinicalTrainingFields) + " )";

    /**
     * The statement has 16 SET placeholders plus the key in the WHERE clause, 17 in all.
     * created_by and created_date are not in the SET list, so an update keeps the original
     * creation values.
     */
    private static final String updateTraining =
    "UPDATE clinical_training SET "+
    "clinical_assessment_key        = ?, "+
    "patient_key                    = ?, "+
    "servicing_institution_key      = ?, "+
    "service_area_key               = ?, "+
    "training_phase_key             = ?, "+
    "training_location_key          = ?, "+
    "family_present_yn              = ?, "+
    "clinical_goal_code_key         = ?, "+
    "pre_training_plan_key          = ?, "+
    "post_training_plan_key         = ?, "+
    "pre_training_score             = ?, "+
    "post_training_score            = ?, "+
    "minutes                        = ?, "+
    "training_date                  = ?, "+
    "modified_by                    = ?, "+
    "modified_date                  = ? "+
    "WHERE clinical_training_key = ?";
    // @formatter:on

    @Override
    public Connection getConnection() throws DAOConnectionException {
        // Only the methods that manage their own connection call this. The overrides that take a
        // Connection argument never do.
        return DAOUtil.getConnection();
    }

    /**
     * Gets all training phases
     * @param user
     * @return CodeDTO[]
     */
    public CodeDTO[] getAllPhases(UserDTO user) throws DAORetrievalException {
        // Each lookup method follows the same pattern: open a connection, run one fixed query, map
        // each row to a DTO, and close everything in finally.
        String func = className + ".getAllPhases";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList phases = new ArrayList();

        try {
            // Opens a connection of its own rather than taking one from the caller, so this method
            // can be called outside any transaction.
            conn = getConnection();
            pstmt = conn.prepareStatement(selectAllPhases);
            rset = pstmt.executeQuery();
            while (rset.next()) {
                CodeDTO phase = new CodeDTO();
                // JDBC matches column labels without regard to case, so the upper-case names find
                // the lower-case columns in the query.
                phase.setKey(rset.getLong("TRAINING_PHASE_KEY"));
                phase.setDescription(rset.getString("DESCRIPTION"));
                phases.add(phase);
            }
        } catch (DAOConnectionException e) {
            log.error("Unable to get connection");
            throw new DAORetrievalException("Unable to get connection", e);
        } catch (SQLException e) {
            log.error("Unable to get Clinical Training Phases");
            throw new DAORetrievalException("Unable to get Clinical Training Phases", e);
        } finally {
            // Runs on success and on failure, closing in reverse order of opening. Any of the
            // three may still be null if an earlier step threw.
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
            DAOUtil.closeConnection(conn);
        }

        // When the table has no rows, the method returns an empty array, not null.
        return ((CodeDTO[]) phases.toArray(new CodeDTO[phases.size()]));
    }


    /**
     * Gets all training scores
     * @param user
     * @return CodeDTO[]
     */
    public CodeDTO[] getAllScores(UserDTO user) throws DAORetrievalException {
        // Same shape as getAllPhases, reading the training_scores table.
        String func = className + ".getAllScores";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList scores = new ArrayList();

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(selectAllScores);
            rset = pstmt.executeQuery();
            while (rset.next()) {
                CodeDTO score = new CodeDTO();
                // The score key is the identifier stored in training_scores; the pre and post
                // scores saved on a record are written as int values by save.
                score.setKey(rset.getLong("TRAINING_SCORE_KEY"));
                score.setDescription(rset.getString("DESCRIPTION"));
                scores.add(score);
            }
        } catch (DAOConnectionException e) {
            log.error("Unable to get connection");
            throw new DAORetrievalException("Unable to get connection", e);
        } catch (SQLException e) {
            log.error("Unable to get Clinical Training Scores");
            throw new DAORetrievalException("Unable to get Clinical Training Scores", e);
        } finally {
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
            DAOUtil.closeConnection(conn);
        }

        return ((CodeDTO[]) scores.toArray(new CodeDTO[scores.size()]));
    }

    /**
     * Gets all training locations
     * @param user
     * @return CodeDTO[]
     */
    public CodeDTO[] getAllLocations(UserDTO user) throws DAORetrievalException {
        // Same shape as getAllPhases, reading the training_locations table.
        String func = className + ".getAllLocations";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList locations = new ArrayList();

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(selectAllLocations);
            rset = pstmt.executeQuery();
            while (rset.next()) {
                CodeDTO location = new CodeDTO();
                location.setKey(rset.getLong("TRAINING_LOCATION_KEY"));
                location.setDescription(rset.getString("DESCRIPTION"));
                locations.add(location);
            }
        } catch (DAOConnectionException e) {
            log.error("Unable to get connection");
            throw new DAORetrievalException("Unable to get connection", e);
        } catch (SQLException e) {
            log.error("Unable to get Clinical Training Locations");
            throw new DAORetrievalException("Unable to get Clinical Training Locations", e);
        } finally {
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
            DAOUtil.closeConnection(conn);
        }

        return ((CodeDTO[]) locations.toArray(new CodeDTO[locations.size()]));
    }

    /**
     * Gets all training plans
     * @param user
     * @return CodeDTO[]
     */
    public CodeDTO[] getAllPlans(UserDTO user) throws DAORetrievalException {
        // Same shape as getAllPhases. The plan list supplies both the pre-training plan and the
        // post-training plan on a record.
        String func = className + ".getAllPlans";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList plans = new ArrayList();

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(selectAllPlans);
            rset = pstmt.executeQuery();
            while (rset.next()) {
                CodeDTO plan = new CodeDTO();
                plan.setKey(rset.getLong("CLINICAL_PLAN_KEY"));
                plan.setDescription(rset.getString("DESCRIPTION"));
                plans.add(plan);
            }
        } catch (DAOConnectionException e) {
            log.error("Unable to get connection");
            throw new DAORetrievalException("Unable to get connection", e);
        } catch (SQLException e) {
            log.error("Unable to get Clinical Training Plans");
            throw new DAORetrievalException("Unable to get Clinical Training Plans", e);
        } finally {
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
            DAOUtil.closeConnection(conn);
        }

        return ((CodeDTO[]) plans.toArray(new CodeDTO[plans.size()]));
    }

    /**
     * Gets all training goal codes
     * @param user
     * @return TrainingGoalCodeDTO[]
     */
    public TrainingGoalCodeDTO[] getAllGoalCodes(UserDTO user) throws DAORetrievalException {
        // Maps four columns per row into TrainingGoalCodeDTO, one more than the plain code lists,
        // because of the subject key.
        String func = className + ".getAllGoalCodes";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList goalCodes = new ArrayList();

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(selectAllGoalCodes);
            rset = pstmt.executeQuery();
            
            while (rset.next()) {
                TrainingGoalCodeDTO goalCode = new TrainingGoalCodeDTO();
                goalCode.setKey(rset.getLong("CLINICAL_GOAL_CODE_KEY"));
                // Keeps the link from each goal code to its training subject; populateSingleDTO
                // reads the same link from the view.
                goalCode.setTrainingSubjectKey(rset.getLong("CLINICAL_TRAINING_SUBJECT_KEY"));
                goalCode.setCode(rset.getString("CODE"));
                goalCode.setDescription(rset.getString("DESCRIPTION"));
                goalCodes.add(goalCode);
            }
        } catch (DAOConnectionException e) {
            log.error("Unable to get connection");
            throw new DAORetrievalException("Unable to get connection", e);
        } catch (SQLException e) {
            log.error("Unable to get Training Goal Codes");
            throw new DAORetrievalException("Unable to get Training Goal Codes", e);
        } finally {
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
            DAOUtil.closeConnection(conn);
        }

        return ((TrainingGoalCodeDTO[]) goalCodes.toArray(new TrainingGoalCodeDTO[goalCodes.size()]));
    }

    /**
    * Gets all training subjects
    * @param userDTO
    * @return CodeDTO[]
    */
   public CodeDTO[] getAllTrainingSubjects(UserDTO userDTO) throws DAORetrievalException {
       // Same shape as the other lookup methods, reading the clinical_training_subjects table into
       // plain CodeDTOs.
       String func = className + ".getAllTrainingSubjects";
       Connection conn = null;
       PreparedStatement pstmt = null;
       ResultSet rset = null;
       ArrayList trainingSubjects = new ArrayList();

       try {
           conn = getConnection();
           pstmt = conn.prepareStatement(selectAllTrainingSubjects);
           rset = pstmt.executeQuery();
           while (rset.next()) {
               CodeDTO trainingSubject = new CodeDTO();
               trainingSubject.setKey(rset.getLong("CLINICAL_TRAINING_SUBJECT_KEY"));
               trainingSubject.setDescription(rset.getString("DESCRIPTION"));
               trainingSubjects.add(trainingSubject);
           }
       } catch (DAOConnectionException e) {
           log.error("Unable to get connection");
           throw new DAORetrievalException("Unable to get connection", e);
       } catch (SQLException e) {
           log.error("Unable to get Clinical Training Plans");
           throw new DAORetrievalException("Unable to get Clinical Training Plans", e);
       } finally {
           DAOUtil.closeResultSet(rset);
           DAOUtil.closeStatement(pstmt);
           DAOUtil.closeConnection(conn);
       }

       return ((CodeDTO[]) trainingSubjects.toArray(new CodeDTO[trainingSubjects.size()]));
   }

   /**
    * Get all clinical training records for the specified assessment key. The fields needed to
    * populate a TrainingDTO are gotten with a query on the clinical_training_view
    */
    @Override
    public BaseDTO[] getAll(long assessmentKey, UserDTO user, Connection conn) throws DAORetrievalException {
        // Uses the caller's connection and leaves it open. Only the statement and the result set
        // are closed here.
        String func = "TrainingDAO.getAll";
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList trainingDTOs = new ArrayList();

        try {
            pstmt = conn.prepareStatement(selectAllTrainingForAssessment);
            // Binds the single placeholder in the view query's WHERE clause.
            pstmt.setLong(1, assessmentKey); // assessment_key
            rset = pstmt.executeQuery();

            // One TrainingDTO per view row; with no matching rows the result is an empty array.
            while (rset.next()) {
                TrainingDTO training = populateSingleDTO(rset);
                trainingDTOs.add(training);
            }
        } catch (SQLException e) {
            log.error("Unable to get Clinical Training Records for assessment: " + assessmentKey);
            throw new DAORetrievalException("Unable to get Clinical Training Records", e);
        } finally {
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
        }

        // The array's runtime type is TrainingDTO[], returned as BaseDTO[] to match the overridden
        // signature.
        return ((TrainingDTO[]) trainingDTOs.toArray(new TrainingDTO[trainingDTOs.size()]));
    }

    /**
     * Get all clinical training records for the specified patient and servicing institution, with or
     * without an assessment.
     */
     public BaseDTO[] getAllForPatientAndInstitution(long patientKey, long institutionKey, UserDTO user) throws DAORetrievalException {
        // Opens and closes its own connection, unlike the assessment-level getAll.
        String func = "TrainingDAO.getAllForPatientAndInstitution";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList trainingDTOs = new ArrayList();

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(selectAllTrainingForPatientAndInstitution);
            // The two placeholders are bound in the order they appear in the WHERE clause: patient
            // first, then institution.
            pstmt.setLong(1, patientKey); // patient_key
            pstmt.setLong(2, institutionKey); // servicing_institution_key
            rset = pstmt.executeQuery();

            while (rset.next()) {
                TrainingDTO training = populateSingleDTO(rset);
                trainingDTOs.add(training);
            }
        } catch (DAOConnectionException e) {
            // A connection failure and a query failure both become DAORetrievalException with the
            // same message; only the log line differs.
            log.error("Unable to get a connection to the database");
            throw new DAORetrievalException("Unable to get Clinical Training Records", e);
        } catch (SQLException e) {
            log.error("Unable to get Clinical Training Records for patient: " + patientKey + ", and institution: " + institutionKey);
            throw new DAORetrievalException("Unable to get Clinical Training Records", e);
        } finally {
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
            DAOUtil.closeConnection(conn);
        }

        return ((TrainingDTO[]) trainingDTOs.toArray(new TrainingDTO[trainingDTOs.size()]));
    }

     /**
      * Get the clinical training records for the specified patient and servicing institution that are not
      * tied to an assessment (assessment key 0).
      */
     public BaseDTO[] getAllForPatientAndInstitutionNonAssessment(long patientKey, long institutionKey, UserDTO user) throws DAORetrievalException {
        // Like getAllForPatientAndInstitution, but the query also requires assessment_key = 0.
        String func = "TrainingDAO.getAllForPatientAndInstitutionNonAssessment";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList trainingDTOs = new ArrayList();

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(selectAllNonAssessmentTrainingForPatientAndInstitution);
            pstmt.setLong(1, patientKey); // patient_key
            pstmt.setLong(2, institutionKey); // servicing_institution_key
            rset = pstmt.executeQuery();

            while (rset.next()) {
                TrainingDTO training = populateSingleDTO(rset);
                trainingDTOs.add(training);
            }
        } catch (DAOConnectionException e) {
            log.error("Unable to get a connection to the database");
            throw new DAORetrievalException("Unable to get Clinical Training Records", e);
        } catch (SQLException e) {
            // Uses log4j placeholders, so the two keys are put into the message only if the error
            // level is enabled.
            log.error("Unable to get Clinical Training Records for patient: {}, and institution: {}", patientKey, institutionKey);
            throw new DAORetrievalException("Unable to get Clinical Training Records", e);
        } finally {
            DAOUtil.closeResultSet(rset);
            DAOUtil.closeStatement(pstmt);
            DAOUtil.closeConnection(conn);
        }

        return ((TrainingDTO[]) trainingDTOs.toArray(new TrainingDTO[trainingDTOs.size()]));
     }

     /**
      * Get the specified clinical training record
      */
       @Override
       public BaseDTO get(long key, UserDTO user, Connection conn) throws DAORetrievalException {
           // Returns null, not an exception, when no row has the given key.
           String func = className + ".get";

           PreparedStatement pstmt = null;
           ResultSet rset = null;
           TrainingDTO trainingRecord = null;

           try {
               pstmt = conn.prepareStatement(selectTraining);
               pstmt.setLong(1, key); // training_key

               rset = pstmt.executeQuery();

               // Reads at most one row, since training_key selects a single record.
               if (rset.next()) {
                   trainingRecord = populateSingleDTO(rset);
               }

               // A missing record is logged at debug level only; the caller has to check for null.
               if (trainingRecord == null) {
                   log.debug("No Training Record found for this key: = {}", key);
               }
           } catch (Exception e) {
               log.error("Error getting clinical training record: {}", key, e);
               throw new DAORetrievalException("Unable to retrieve clinical training record", e);
           } finally {
               DAOUtil.closeResultSet(rset);
               DAOUtil.closeStatement(pstmt);
           }

           return (trainingRecord);
       }

       /**
        * Searching clinical training records is not supported.
        */
       @Override
       public BaseDTO[] search(BaseDTO searchCriteria, UserDTO user, Connection conn) throws DAORetrievalException {
           // Always throws; no search query is defined for training records.
           String func = className + ".search";
           log.error("not implemented.");
           throw new DAORetrievalException("TrainingDAO.search not implemented.");
       }

       /**
        * If the dto has a primary key it is an update, otherwise it is an insert. The created by and
        * modified by columns are set from the given user and the current time.
        */
       @Override
       public long save(BaseDTO dto, UserDTO user, Connection conn) throws DAOUpdateException {
           // Casts the argument straight to TrainingDTO; any other BaseDTO subtype fails with
           // ClassCastException before the try block runs.
           String func = className + ".save";
           PreparedStatement pstmt = null;
           TrainingDTO clinicalTraining = (TrainingDTO) dto;
           long primaryKey = 0;

           try {
               // If the DTO has a key, it already exists, so we will do an update
               primaryKey = clinicalTraining.getKey();
               // A key above zero means update, and zero or negative means insert. For example,
               // key 42 runs the UPDATE with WHERE clinical_training_key = 42 and returns 42,
               // while key 0 takes a new value from the sequence and returns it.
               boolean isUpdate = primaryKey > 0;
               if (isUpdate) {
                   pstmt = conn.prepareStatement(updateTraining);
                   // i walks the placeholders in order, so the order of the set calls must match
                   // the SET clause of updateTraining exactly.
                   int i = 1;
                   pstmt.setLong(i++, clinicalTraining.getAssessmentKey()); // clinical_assessment_key
                   pstmt.setLong(i++, clinicalTraining.getPatientKey()); // patient_key
                   pstmt.setLong(i++, clinicalTraining.getServicingInstitutionKey()); // servicing_institution_key
                   pstmt.setLong(i++, clinicalTraining.getServiceAreaKey()); // service_area_key
                   // The phase, location, goal code and both plans must be non-null. A null one
                   // throws NullPointerException, which the SQLException and KeyGenException
                   // handlers do not catch.
                   pstmt.setLong(i++, clinicalTraining.getTrainingPhase().getKey()); // training_phase_key
                   pstmt.setLong(i++, clinicalTraining.getTrainingLocation().getKey()); // training_location_key
                   // Appending an empty string turns the char into a one-character string for the
                   // family_present_yn column.
                   pstmt.setString(i++, clinicalTraining.getFamilyPresentChar() + ""); // family_present_yn
                   pstmt.setLong(i++, clinicalTraining.getGoalCode().getKey()); // clinical_goal_code_key
                   pstmt.setLong(i++, clinicalTraining.getPreTrainingPlan().getKey()); // pre_training_plan_key
                   pstmt.setLong(i++, clinicalTraining.getPostTrainingPlan().getKey()); // post_training_plan_key
                   pstmt.setInt(i++, clinicalTraining.getPreTrainingScore()); // pre_training_score
                   pstmt.setInt(i++, clinicalTraining.getPostTrainingScore()); // post_training_score
                   pstmt.setInt(i++, clinicalTraining.getTrainingTimeMinutes()); // minutes
                   java.util.Date clinicalTrainingDate = clinicalTraining.getTrainingDate(); // training_date
                   // A missing training date is stored as SQL NULL. Otherwise its millisecond
                   // value is wrapped in java.sql.Date for a DATE column.
                   if (clinicalTrainingDate == null) {
                       pstmt.setNull(i++, Types.DATE);
                   } else {
                       pstmt.setDate(i++, new java.sql.Date((clinicalTraining.getTrainingDate()).getTime())); 
                   }
                   // Stamps the current user and time as the modifier; the creation columns are
                   // left as they are.
                   pstmt.setLong(i++, user.getUserKey()); // modified_by
                   pstmt.setTimestamp(i++, new Timestamp(System.currentTimeMillis())); // modified_date
                   // The 17th placeholder is the WHERE key, bound without incrementing i because
                   // it is the last.
                   pstmt.setLong(i, clinicalTraining.getKey()); // training_key
               } else {
                   // Get the next available primary key
                   long nextKey = DAOUtil.getNextKey(conn, "clinical_training_seq");
                   // The key is taken from the sequence before the insert so it can be bound as
                   // the first column and returned to the caller.
                   primaryKey = nextKey;

                   pstmt = conn.prepareStatement(insertTraining);
                   int i = 1;
                   // From here the bind order follows allClinicalTrainingFields, starting with
                   // clinical_training_key at position 1 and ending with modified_date at position
                   // 19.
                   pstmt.setLong(i++, primaryKey); // clinical_training_key
                   pstmt.setLong(i++, clinicalTraining.getAssessmentKey()); // clinical_assessment_key
                   pstmt.setLong(i++, clinicalTraining.getPatientKey()); // patient_key
                   pstmt.setLong(i++, clinicalTraining.getServicingInstitutionKey()); // servicing_institution_key
                   pstmt.setLong(i++, clinicalTraining.getServiceAreaKey()); // service_area_key
                   pstmt.setLong(i++, clinicalTraining.getTrainingPhase().getKey()); // training_phase_key
                   pstmt.setLong(i++, clinicalTraining.getTrainingLocation().getKey()); // training_location_key
                   pstmt.setString(i++, clinicalTraining.getFamilyPresentChar() + ""); // family_present_yn
                   pstmt.setLong(i++, clinicalTraining.getGoalCode().getKey()); // clinical_goal_code_key
                   pstmt.setLong(i++, clinicalTraining.getPreTrainingPlan().getKey()); // pre_training_plan_key
                   pstmt.setLong(i++, clinicalTraining.getPostTrainingPlan().getKey()); // post_training_plan_key
                   pstmt.setInt(i++, clinicalTraining.getPreTrainingScore()); // pre_training_score
                   pstmt.setInt(i++, clinicalTraining.getPostTrainingScore()); // post_training_score
                   pstmt.setInt(i++, clinicalTraining.getTrainingTimeMinutes()); // minutes
                   java.util.Date clinicalTrainingDate = clinicalTraining.getTrainingDate(); // training_date
                   if (clinicalTrainingDate == null) {
                       pstmt.setNull(i++, Types.DATE);
                   } else {
                       pstmt.setDate(i++, new java.sql.Date((clinicalTraining.getTrainingDate()).getTime())); 
                   }
                   // On insert the same user is recorded as both creator and modifier. The two
                   // timestamps come from separate clock reads and can differ by a few
                   // milliseconds.
                   pstmt.setLong(i++, user.getUserKey()); // created_by
                   pstmt.setTimestamp(i++, new Timestamp(System.currentTimeMillis())); // created_date
                   pstmt.setLong(i++, user.getUserKey()); // modified_by
                   pstmt.setTimestamp(i, new Timestamp(System.currentTimeMillis())); // modified_date
               }

               // The same call runs either the update or the insert. Its row count is not checked,
               // so an update whose key matches no row still returns that key.
               pstmt.executeUpdate();

               if (!isUpdate) {
                   log.debug("New Clinical Training record inserted with key: {}", primaryKey);
               }
           } catch (SQLException e) {
               log.error("Unable to save clinical training: {}", primaryKey, e);
               throw new DAOUpdateException("Unable to save clinical training", e);
           } catch (KeyGenException e) {
               log.error("Unable to save clinical training because we could not generate a key.");
               throw new DAOUpdateException("Unable to generate a key with which to save clinical training", e);
           } finally {
               // Only the statement is closed; committing or rolling back on the passed connection
               // is left to the caller.
               DAOUtil.closeStatement(pstmt);
           }

           return (primaryKey);
       }

       /**
        * Removing a clinical training record is not supported.
        */
       @Override
       public int remove(long key, UserDTO user, Connection conn) throws DAORemovalException {
           // Always throws; training records cannot be deleted through this class.
           String func = className + ".remove";
           log.error("not implemented.");
           throw new DAORemovalException("TrainingDAO.remove not implemented.");
       }

       /**
        * Returns the newest record for an assessment by created_date, or null when the assessment
        * has none. It runs on the caller's connection.
        */
       @Override
       public BaseDTO getLatest(long assessmentKey, UserDTO user, Connection conn) throws DAORetrievalException {
           String func = className + ".getLatest";

           PreparedStatement pstmt = null;
           ResultSet rset = null;
           TrainingDTO latestTrainingRecord = null;

           try {
               pstmt = conn.prepareStatement(selectLatestTrainingForAssessment);
               pstmt.setLong(1, assessmentKey); // assessment_key
               // The query needs the assessment key twice: once in the MAX subquery and once in
               // the outer filter.
               pstmt.setLong(2, assessmentKey); // assessment_key

               rset = pstmt.executeQuery();

               // Only the first row is kept when several share the newest created_date.
               if (rset.next()) {
                   latestTrainingRecord = populateSingleDTO(rset);
               }

               if (latestTrainingRecord == null) {
                   log.debug("No latest training record found for assessment key: = {}", assessmentKey);
               }
           } catch (Exception e) {
               log.error("Error getting latest clinical training record: {}", assessmentKey, e);
               throw new DAORetrievalException("Unable to retrieve latest clinical training record", e);
           } finally {
               DAOUtil.closeResultSet(rset);
               DAOUtil.closeStatement(pstmt);
           }

           return (latestTrainingRecord);
       }

       /**
        * Both bounds are required and checked before any statement is prepared, so a null date
        * fails without touching the connection.
        */
       @Override
       public BaseDTO[] getByDateRange(long assessmentKey, java.util.Date startDate, java.util.Date endDate,
                                       UserDTO user, Connection conn) throws DAORetrievalException {
           String func = className + ".getByDateRange";
           if (startDate == null) {
               log.error("Start date was not specified");
               throw new DAORetrievalException("Start date was not specified");
           } else if (endDate == null) {
               log.error("End date was not specified");
               throw new DAORetrievalException("End date was not specified");
           }

           PreparedStatement pstmt = null;
           ResultSet rset = null;
           ArrayList trainingDTOs = new ArrayList();

           try {
               pstmt = conn.prepareStatement(selectTrainingRecordsForAssessmentInDateRange);
               pstmt.setLong(1, assessmentKey); // assessment_key
               // The java.util.Date bounds are rewrapped by millisecond value as java.sql.Date for
               // comparison with training_date.
               pstmt.setDate(2, new java.sql.Date(startDate.getTime())); // start_date
               pstmt.setDate(3, new java.sql.Date(endDate.getTime())); // end_date

               rset = pstmt.executeQuery();

               // Rows arrive in descending training_date order, and the returned array keeps that
               // order.
               while (rset.next()) {
                   TrainingDTO training = populateSingleDTO(rset);
                   trainingDTOs.add(training);
               }
           } catch (SQLException e) {
               log.error("Unable to get Clinical Training Records for assessment: {} in date range: {} - {}", assessmentKey, startDate, endDate);
               throw new DAORetrievalException("Unable to get Clinical Training Records in date range", e);
           } finally {
               DAOUtil.closeResultSet(rset);
               DAOUtil.closeStatement(pstmt);
           }

           return ((TrainingDTO[]) trainingDTOs.toArray(new TrainingDTO[trainingDTOs.size()]));
       }

       /**
        * Filters by patient across every institution, unlike the patient-and-institution queries,
        * and opens its own connection.
        */
       public BaseDTO[] getByPatientAndDateRange(long patientKey, java.util.Date startDate, java.util.Date endDate,
                                                 UserDTO user) throws DAORetrievalException {
           String func = "TrainingDAO.getByPatientAndDateRange";

           if (startDate == null) {
               log.error("Start date was not specified");
               throw new DAORetrievalException("Start date was not specified");
           } else if (endDate == null) {
               log.error("End date was not specified");
               throw new DAORetrievalException("End date was not specified");
           }

           Connection conn = null;
           PreparedStatement pstmt = null;
           ResultSet rset = null;
           ArrayList trainingDTOs = new ArrayList();

           try {
               conn = getConnection();
               pstmt = conn.prepareStatement(selectTrainingRecordsForPatientInDateRange);
               pstmt.setLong(1, patientKey); // patient_key
               // Bound the same way as in getByDateRange; both bounds are inclusive.
               pstmt.setDate(2, new java.sql.Date(startDate.getTime())); // start_date
               pstmt.setDate(3, new java.sql.Date(endDate.getTime())); // end_date

               rset = pstmt.executeQuery();

               while (rset.next()) {
                   TrainingDTO training = populateSingleDTO(rset);
                   trainingDTOs.add(training);
               }
           } catch (DAOConnectionException e) {
               log.error("Unable to get connection");
               throw new DAORetrievalException("Unable to get connection for getting training records from the database", e);
           } catch (SQLException e) {
               // Builds the message by string concatenation, so it is assembled even when error
               // logging is disabled.
               log.error("Unable to get Clinical Training Records for patient: " + patientKey + " in date range: " +
                         startDate + " - " + endDate);
               throw new DAORetrievalException("Unable to get Clinical Training Records in date range", e);
           } finally {
               DAOUtil.closeResultSet(rset);
               DAOUtil.closeStatement(pstmt);
               DAOUtil.closeConnection(conn);
           }

           return ((TrainingDTO[]) trainingDTOs.toArray(new TrainingDTO[trainingDTOs.size()]));
       }

    /**
     * Convenience method to turn a ResultSet row into a TrainingDTO
     * @param rset
     * @return TrainingDTO
     */
    private TrainingDTO populateSingleDTO(ResultSet rset) throws SQLException {
        // Reads every value by column label from the current row of the view and assembles the
        // nested DTOs before the parent record. The caller must already have moved the cursor onto
        // a row.
        String func = className + ".populateSingleDTO";

        TrainingGoalCodeDTO goalCode = new TrainingGoalCodeDTO();
        // getLong returns 0 for a SQL NULL, so a missing lookup key shows up as key 0 rather than
        // null.
        goalCode.setKey(rset.getLong("GOAL_CODE_KEY"));
        // The subject key is read twice: once to link the goal code and once for the standalone
        // subject DTO, so both carry the same value.
        goalCode.setTrainingSubjectKey(rset.getLong("TRAINING_SUBJECT_KEY"));
        goalCode.setCode(rset.getString("GOAL_CODE"));
        goalCode.setDescription(rset.getString("GOAL_CODE_DESCRIPTION"));

        // The subject is not written by save. It is derived in the view from the goal code, so it
        // follows whatever goal code the record holds.
        CodeDTO trainingSubject = new CodeDTO();
        trainingSubject.setKey(rset.getLong("TRAINING_SUBJECT_KEY"));
        trainingSubject.setDescription(rset.getString("TRAINING_SUBJECT_DESCRIPTION"));

        CodeDTO preTrainingPlan = new CodeDTO();
        preTrainingPlan.setKey(rset.getLong("PRE_TRAINING_PLAN_KEY"));
        preTrainingPlan.setDescription(rset.getString("PRE_TRAINING_PLAN_DESC"));

        CodeDTO postTrainingPlan = new CodeDTO();
        postTrainingPlan.setKey(rset.getLong("POST_TRAINING_PLAN_KEY"));
        postTrainingPlan.setDescription(rset.getString("POST_TRAINING_PLAN_DESC"));

        CodeDTO trainingPhase = new CodeDTO();
        trainingPhase.setKey(rset.getLong("TRAINING_PHASE_KEY"));
        trainingPhase.setDescription(rset.getString("TRAINING_PHASE_DESCRIPTION"));

        // Each lookup value on the record is a CodeDTO holding both the key and the description
        // joined in by the view, so callers need no extra lookup.
        CodeDTO trainingLocation = new CodeDTO();
        trainingLocation.setKey(rset.getLong("TRAINING_LOCATION_KEY"));
        trainingLocation.setDescription(rset.getString("TRAINING_LOCATION_DESCRIPTION"));

        TrainingDTO trainingDTO = new TrainingDTO();
        // The view's training_key maps to the DTO key that save later tests against zero to choose
        // between update and insert.
        trainingDTO.setKey(rset.getLong("TRAINING_KEY"));
        trainingDTO.setAssessmentKey(rset.getLong("ASSESSMENT_KEY"));
        trainingDTO.setPatientKey(rset.getLong("PATIENT_KEY"));
        trainingDTO.setServicingInstitutionKey(rset.getLong("SERVICING_INSTITUTION_KEY"));
        trainingDTO.setServiceAreaKey(rset.getLong("SERVICE_AREA_KEY"));
        trainingDTO.setTrainingPhase(trainingPhase);
        trainingDTO.setTrainingLocation(trainingLocation);
        // The column must hold at least one character. A NULL value throws NullPointerException,
        // and an empty string throws StringIndexOutOfBoundsException.
        trainingDTO.setFamilyPresentChar(rset.getString("FAMILY_PRESENT_YN").charAt(0));
        // The scores and minutes are read with getShort, which returns 0 for NULL, while save
        // writes them back with setInt.
        trainingDTO.setPreTrainingScore(rset.getShort("PRE_TRAINING_SCORE"));
        trainingDTO.setPostTrainingScore(rset.getShort("POST_TRAINING_SCORE"));
        trainingDTO.setTrainingTimeMinutes(rset.getShort("TRAINING_TIME_MINUTES"));
        // getDate returns null for a NULL training_date, matching the null case that save writes
        // as SQL NULL.
        trainingDTO.setTrainingDate(rset.getDate("TRAINING_DATE"));
        trainingDTO.setCreatedByKey(rset.getLong("CREATED_BY"));
        // created_date and modified_date are written as Timestamps in save and read back here
        // with getTimestamp.
        trainingDTO.setCreatedByDate(rset.getTimestamp("CREATED_DATE"));
        trainingDTO.setModifiedByKey(rset.getLong("MODIFIED_BY"));
        trainingDTO.setModifiedByDate(rset.getTimestamp("MODIFIED_DATE"));

        // The nested DTOs are attached last. save reads their keys back through these same
        // getters, so each one must stay non-null for a later save to succeed.
        trainingDTO.setGoalCode(goalCode);
        trainingDTO.setTrainingSubject(trainingSubject);
        trainingDTO.setPreTrainingPlan(preTrainingPlan);
        trainingDTO.setPostTrainingPlan(postTrainingPlan);

        return (trainingDTO);
    }
}
