/*
 * Holds a free-text answer to a review question, which ReviewQuestionDTO.isComplete judges through
 * isAnswered.
 */
package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;

/**
 * An answer that is free text.
 */
public class ReviewTextAnswerDTO extends ReviewAnswerDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String answerText;

	public ReviewTextAnswerDTO(long key, String answerText) {
		super(key);
		this.answerText = answerText;
	}

	public String getAnswerText() {
		return answerText;
	}

	@Override
	boolean isAnswered() {
		// Null and "" count as unanswered; Util.isEmpty checks only length, so spaces alone count
		// as an answer.
		return !Util.isEmpty(answerText);
	}
}
