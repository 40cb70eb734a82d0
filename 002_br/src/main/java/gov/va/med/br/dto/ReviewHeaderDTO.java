package gov.va.med.br.dto;

import gov.va.med.br.bo.CreateModifyBO;

import java.io.Serializable;

/**
 * The header of a patient review listed without its contents: keys, audit data, patient
 * division and whether the review is complete.
 */
public class ReviewHeaderDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long reviewKey;
	private long reviewTypeKey;
	private CreateModifyBO createModify;
	private PatientDivisionDTO patientDivision;
	private boolean complete;

	public ReviewHeaderDTO(long reviewKey, long reviewTypeKey, CreateModifyBO createModify,
			PatientDivisionDTO patientDivision, boolean complete) {
		this.reviewKey = reviewKey;
		this.reviewTypeKey = reviewTypeKey;
		this.createModify = createModify;
		this.patientDivision = patientDivision;
		this.complete = complete;
	}
}
