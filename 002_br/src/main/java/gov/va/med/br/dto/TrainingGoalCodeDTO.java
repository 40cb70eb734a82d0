package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * A clinical training goal code: a code of the training subject it belongs to.
 */
public class TrainingGoalCodeDTO extends CodeDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** key of the training subject the goal belongs to */
	private long trainingSubjectKey = 0;

	public TrainingGoalCodeDTO() {
		super();
	}

	public void setTrainingSubjectKey(long trainingSubjectKey) {
		this.trainingSubjectKey = trainingSubjectKey;
	}
}
