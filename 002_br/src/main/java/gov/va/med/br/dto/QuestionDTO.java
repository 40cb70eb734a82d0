package gov.va.med.br.dto;

/**
 * This object defines a letter question and its respective answer.
 */
public class QuestionDTO extends BaseDTO implements Comparable<Object> {
	
	/**
	 * With these defaults the no-argument constructor gives key 0, answer keys 0 and empty texts.
	 */
	private long questionKey = 0;
	private String questionText = "";
	//The answer key corresponding to the answer given
	private long answerKey = 0;
	//The ValidCode.ValidCodeKey
	private long answerValidCodeKey = 0;
	//The answer given to the question
	private String answerText = "";
	
	public QuestionDTO() {
	}
	
	/**
	 * @param questionKey - The question key
	 * @param answerKey - The answer key
	 */
	public QuestionDTO(long questionKey, long answerKey) {
		this.questionKey = questionKey;
		this.answerKey = answerKey;
	}
	
	/**
	 * (See detailed descriptions of field above)
	 * @param questionKey
	 * @param questionText
	 * @param answerKey
	 * @param answerValidCodeKey
	 * @param answerText
	 */
	public QuestionDTO(long questionKey, String questionText, long answerKey, long answerValidCodeKey, String answerText) {
		this.questionKey = questionKey;
		this.questionText = questionText;
		this.answerKey = answerKey;
		this.answerValidCodeKey = answerValidCodeKey;
		this.answerText = answerText;
	}
	
	/**
	 * @return the questionKey
	 */
	public long getQuestionKey() {
		return questionKey;
	}

	/**
	 * @param questionKey the questionKey to set
	 */
	public void setQuestionKey(long questionKey) {
		this.questionKey = questionKey;
	}

	/**
	 * @return the questionText
	 */
	public String getQuestionText() {
		// Setters and the five-argument constructor may store null. This getter replaces null with
		// an empty string and writes it back to the field.
		if (questionText == null) { 
			questionText = "";
		}
		return questionText;
	}

	/**
	 * @param questionText the questionText to set
	 */
	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	/**
	 * @return the answerKey
	 */
	public long getAnswerKey() {
		return answerKey;
	}

	/**
	 * @param answerKey the answerKey to set
	 */
	public void setAnswerKey(long answerKey) {
		this.answerKey = answerKey;
	}

	/**
	 * @return the answerValidCodeKey
	 */
	public long getAnswerValidCodeKey() {
		return answerValidCodeKey;
	}

	/**
	 * @param answerValidCodeKey the answerValidCodeKey to set
	 */
	public void setAnswerValidCodeKey(long answerValidCodeKey) {
		this.answerValidCodeKey = answerValidCodeKey;
	}

	/**
	 * @return the answerText
	 */
	public String getAnswerText() {
		// Same null-to-empty replacement as getQuestionText, also kept in the field.
		if (this.answerText == null) { 
			this.answerText = "";
		}
		return answerText;
	}

	/**
	 * @param answerText the answerText to set
	 */
	public void setAnswerText(String answerText) {
		this.answerText = answerText;
	}

	/**
	 * Orders by questionKey ascending and ignores answers, so two questions with the same key
	 * compare equal. Explicit comparisons avoid the overflow that subtracting two long keys and
	 * casting to int could cause. A non-QuestionDTO argument throws ClassCastException.
	 */
	@Override
	public int compareTo(Object otherQuestionObj) {
		QuestionDTO otherQuestion = (QuestionDTO) otherQuestionObj;
		if (this.getQuestionKey() < otherQuestion.getQuestionKey()) { //ascending sort order
			return -1;
		} else if (this.getQuestionKey() > otherQuestion.getQuestionKey()) {
			return 1;
		}
		return 0;
	}
}
