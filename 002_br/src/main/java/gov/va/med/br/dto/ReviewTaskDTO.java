package gov.va.med.br.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A task of a review section and its questions, in the order added. The task is complete when
 * all its questions are.
 */
public class ReviewTaskDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long key;
	private String title;
	private int orderInSection;
	private List<ReviewQuestionDTO> questions = new ArrayList<ReviewQuestionDTO>();

	public ReviewTaskDTO(long key, String title, int orderInSection) {
		this.key = key;
		this.title = title;
		this.orderInSection = orderInSection;
	}

	public long getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public int getOrderInSection() {
		return orderInSection;
	}

	public Collection<ReviewQuestionDTO> getQuestions() {
		return questions;
	}

	public void addQuestion(ReviewQuestionDTO question) {
		questions.add(question);
	}

	public boolean isComplete() {
		for (ReviewQuestionDTO question : questions) {
			if (question != null && !question.isComplete()) {
				return false;
			}
		}
		return true;
	}
}
