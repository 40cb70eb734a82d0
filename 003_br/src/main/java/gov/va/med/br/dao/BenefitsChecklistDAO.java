package gov.va.med.br.dao;

import gov.va.med.br.dto.BenefitsChecklistDTO;
import gov.va.med.br.dto.QuestionDTO;
import gov.va.med.br.dto.UserDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads and saves a patient's benefits checklist: one benefits_checklist row per patient (the
 * current benefits flag) and one benefits_checklist_answers row per answered question. The
 * questions themselves come from benefits_checklist_questions. Answer codes are valid codes of
 * type benefits_checklist_answer.
 */
public class BenefitsChecklistDAO {

	private static final Logger log = LogManager.getLogger(BenefitsChecklistDAO.class);

	private static final String ANSWER_KEY_SEQUENCE_NAME = "BENEFITS_CHECKLIST_ANSWERS_SEQ";

	/**
	 * Every question, with the patient's answer where one exists.
	 */
	private static final String SELECT_QUESTIONS_AND_ANSWERS =
		"SELECT q.question_key, q.question_text, a.answer_key, a.valid_code_key, a.answer_text " +
		"FROM benefits_checklist_questions q " +
		"LEFT OUTER JOIN benefits_checklist_answers a ON a.question_key = q.question_key AND a.patient_key = ? " +
		"ORDER BY q.question_key";

	private static final String SELECT_CHECKLIST =
		"SELECT current_benefits_exist_yn FROM benefits_checklist WHERE patient_key = ?";

	private static final String INSERT_CHECKLIST =
		"INSERT INTO benefits_checklist ( patient_key, current_benefits_exist_yn, created_by, created_date, modified_by, modified_date ) " +
		"VALUES ( ?, ?, ?, ?, ?, ? )";

	private static final String UPDATE_CHECKLIST =
		"UPDATE benefits_checklist SET current_benefits_exist_yn = ?, modified_by = ?, modified_date = ? WHERE patient_key = ?";

	private static final String DELETE_ANSWERS =
		"DELETE FROM benefits_checklist_answers WHERE patient_key = ?";

	private static final String INSERT_ANSWER =
		"INSERT INTO benefits_checklist_answers ( answer_key, patient_key, question_key, valid_code_key, answer_text ) " +
		"VALUES ( ?, ?, ?, ?, ? )";

	/**
	 * The checklist of the patient: every question with the patient's answer, if any. A patient
	 * without a saved checklist gets the questions without answers and the current benefits flag
	 * set, so the result can be filled in and saved.
	 */
	public static BenefitsChecklistDTO getBenefitsForPatientKey(long patientKey, UserDTO userDTO) throws DAORetrievalException {
		BenefitsChecklistDTO checklist = new BenefitsChecklistDTO(patientKey);
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			conn = DAOUtil.getConnection();
			pstmt = conn.prepareStatement(SELECT_QUESTIONS_AND_ANSWERS);
			pstmt.setLong(1, patientKey);
			rset = pstmt.executeQuery();
			while (rset.next()) {
				checklist.setQuestion(rset.getLong("question_key"), new QuestionDTO(
						rset.getLong("question_key"),
						rset.getString("question_text"),
						rset.getLong("answer_key"),
						rset.getLong("valid_code_key"),
						rset.getString("answer_text")));
			}
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);

			pstmt = conn.prepareStatement(SELECT_CHECKLIST);
			pstmt.setLong(1, patientKey);
			rset = pstmt.executeQuery();
			if (rset.next()) {
				checklist.setCurrentBenefitsExist("Y".equals(rset.getString("current_benefits_exist_yn")));
			}
		} catch (Exception e) {
			log.error("Unable to get the benefits checklist for patient {}", patientKey, e);
			throw new DAORetrievalException("Unable to get the benefits checklist for patient " + patientKey, e);
		} finally {
			DAOUtil.closeResultSet(rset);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
		return checklist;
	}

	/**
	 * Saves the checklist of its patient. The stored answers are replaced by the answered
	 * questions of the checklist (an answer code or a non-empty text), each under its map key;
	 * each saved question gets its new answer key.
	 */
	public static void save(BenefitsChecklistDTO checklist, UserDTO userDTO) throws DAOUpdateException {
		long patientKey = checklist.getPatientKey();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		String currentBenefitsExist = checklist.getCurrentBenefitsExist() ? "Y" : "N";
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DAOUtil.getConnection();

			pstmt = conn.prepareStatement(UPDATE_CHECKLIST);
			pstmt.setString(1, currentBenefitsExist);
			pstmt.setLong(2, userDTO.getUserKey());
			pstmt.setTimestamp(3, now);
			pstmt.setLong(4, patientKey);
			int updated = pstmt.executeUpdate();
			DAOUtil.closeStatement(pstmt);
			pstmt = null;
			if (updated == 0) {
				pstmt = conn.prepareStatement(INSERT_CHECKLIST);
				pstmt.setLong(1, patientKey);
				pstmt.setString(2, currentBenefitsExist);
				pstmt.setLong(3, userDTO.getUserKey());
				pstmt.setTimestamp(4, now);
				pstmt.setLong(5, userDTO.getUserKey());
				pstmt.setTimestamp(6, now);
				pstmt.executeUpdate();
				DAOUtil.closeStatement(pstmt);
				pstmt = null;
			}

			pstmt = conn.prepareStatement(DELETE_ANSWERS);
			pstmt.setLong(1, patientKey);
			pstmt.executeUpdate();
			DAOUtil.closeStatement(pstmt);

			pstmt = conn.prepareStatement(INSERT_ANSWER);
			for (Map.Entry<Long, QuestionDTO> entry : checklist.getQuestions().entrySet()) {
				QuestionDTO question = entry.getValue();
				if (question.getAnswerValidCodeKey() == 0 && question.getAnswerText().isEmpty()) {
					continue;
				}
				long answerKey = DAOUtil.getNextKey(conn, ANSWER_KEY_SEQUENCE_NAME);
				pstmt.setLong(1, answerKey);
				pstmt.setLong(2, patientKey);
				pstmt.setLong(3, entry.getKey().longValue());
				if (question.getAnswerValidCodeKey() == 0) {
					pstmt.setNull(4, java.sql.Types.NUMERIC);
				} else {
					pstmt.setLong(4, question.getAnswerValidCodeKey());
				}
				pstmt.setString(5, question.getAnswerText());
				pstmt.executeUpdate();
				question.setAnswerKey(answerKey);
			}
		} catch (Exception e) {
			log.error("Unable to save the benefits checklist for patient {}", patientKey, e);
			throw new DAOUpdateException("Unable to save the benefits checklist for patient " + patientKey, e);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}
}
