package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * The answer to a review question; the subclasses hold a code, a date or a text.
 */
public abstract class ReviewAnswerDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** answer key; 0 for an answer not saved yet */
	private long key = 0;

	protected ReviewAnswerDTO(long key) {
		this.key = key;
	}

	public long getKey() {
		return key;
	}

	/**
	 * @return true when the answer holds a value
	 */
	abstract boolean isAnswered();
}
