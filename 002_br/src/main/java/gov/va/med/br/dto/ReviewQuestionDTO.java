package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * A question of a review task, with the kind of answer it takes and its answer, if any. The
 * question is complete once its answer holds a value.
 */
public class ReviewQuestionDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long key;
	private int orderInTask;
	private String possibleAnswerType;
	private String questionText;
	private ReviewAnswerDTO answer = null;

	public ReviewQuestionDTO(long key, int orderInTask, String possibleAnswerType, String questionText) {
		this.key = key;
		this.orderInTask = orderInTask;
		this.possibleAnswerType = possibleAnswerType;
		this.questionText = questionText;
	}

	public long getKey() {
		return key;
	}

	public int getOrderInTask() {
		return orderInTask;
	}

	public String getPossibleAnswerType() {
		return possibleAnswerType;
	}

	public String getQuestionText() {
		return questionText;
	}

	public ReviewAnswerDTO getAnswer() {
		return answer;
	}

	public void setAnswer(ReviewAnswerDTO answer) {
		this.answer = answer;
	}

	public boolean isComplete() {
		return answer != null && answer.isAnswered();
	}
}
