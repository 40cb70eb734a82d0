package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * An answer that is one of the valid codes offered for the question.
 */
public class ReviewCodeAnswerDTO extends ReviewAnswerDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private CodeDTO validCode;

	public ReviewCodeAnswerDTO(long key, long validCodeKey, String description) {
		super(key);
		validCode = new CodeDTO(validCodeKey);
		validCode.setDescription(description);
	}

	public CodeDTO getValidCode() {
		return validCode;
	}

	@Override
	boolean isAnswered() {
		return validCode.getKey() > 0;
	}
}
