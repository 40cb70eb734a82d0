/*
 * Holds a date answer to a review question; ReviewQuestionDTO.isComplete calls isAnswered to
 * decide whether the question is done.
 */
package gov.va.med.br.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * An answer that is a date.
 */
public class ReviewDateAnswerDTO extends ReviewAnswerDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date answerDate;

	public ReviewDateAnswerDTO(long key, Date answerDate) {
		super(key);
		this.answerDate = answerDate;
	}

	public Date getAnswerDate() {
		return answerDate;
	}

	@Override
	boolean isAnswered() {
		// A null date leaves the question incomplete.
		return answerDate != null;
	}
}
