/*
 * Adds an eye exam list to the patient data; callers fill it by adding to the list the getter
 * returns.
 */
package gov.va.med.br.reporting.model;

import java.util.ArrayList;
import java.util.List;

public class EyeExamPatient extends Patient {

	private List<EyeExam> eyeExams = new ArrayList<EyeExam>();

	/**
	 * @return the eyeExams
	 */
	public List<EyeExam> getEyeExams() {
		return eyeExams;
	}

}
