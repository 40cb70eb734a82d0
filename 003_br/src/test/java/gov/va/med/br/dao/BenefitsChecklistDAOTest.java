/*
 * Round-trips a benefits checklist for a freshly saved patient. Answers are set and saved, the
 * checklist is read back, one answer is cleared and the checklist saved again. A final read then
 * checks that each save replaced the stored answers rather than adding to them. The finally block
 * removes the patient's rows, checklist rows included, whether or not an assertion fails.
 */
package gov.va.med.br.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import gov.va.med.br.dto.BenefitsChecklistDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;

import java.util.Collections;

import org.junit.Test;

/**
 * Needs the test database (scripts/db.sh start) and its benefits checklist questions 1 and 2. The
 * patient saved here is removed afterwards.
 */
public class BenefitsChecklistDAOTest {

	@Test
	public void savedAnswersReplaceTheStoredOnes() throws Exception {
		UserDTO user = new UserDTO(2);
		long patientKey = PatientDAO.save(new PatientDTO(), user);
		try {
			BenefitsChecklistDTO checklist = BenefitsChecklistDAO.getBenefitsForPatientKey(patientKey, user);
			assertEquals("Does the veteran receive VA pension or compensation?", checklist.getQAutoGrant().getQuestionText());
			checklist.getQAutoGrant().setAnswerText("yes, since 1990");
			checklist.getQBlindRehabTraining().setAnswerText("applied");
			checklist.setCurrentBenefitsExist(false);
			BenefitsChecklistDAO.save(checklist, user);

			checklist = BenefitsChecklistDAO.getBenefitsForPatientKey(patientKey, user);
			// Clearing an answer that was saved non-empty checks how an emptied answer is stored;
			// it is expected back as an empty string.
			checklist.getQBlindRehabTraining().setAnswerText("");
			BenefitsChecklistDAO.save(checklist, user);

			BenefitsChecklistDTO read = BenefitsChecklistDAO.getBenefitsForPatientKey(patientKey, user);
			assertEquals("yes, since 1990", read.getQAutoGrant().getAnswerText());
			assertEquals("", read.getQBlindRehabTraining().getAnswerText());
			assertFalse(read.getCurrentBenefitsExist());
		} finally {
			TestRows.removePatients(Collections.singletonList(patientKey));
		}
	}
}
