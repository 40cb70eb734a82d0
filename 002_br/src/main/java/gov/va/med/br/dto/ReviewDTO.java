package gov.va.med.br.dto;

import gov.va.med.br.bo.CreateModifyBO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A patient review of one review type: sections, their tasks and questions with the answers. The
 * review is complete when all its sections are.
 */
public class ReviewDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** review key; 0 for a review not saved yet */
	private long key = 0;
	private long reviewTypeKey = 0;
	private PatientDivisionDTO patientDivision = null;
	private CreateModifyBO createModify = null;
	private List<ReviewSectionDTO> sections = new ArrayList<ReviewSectionDTO>();

	public ReviewDTO() {
		super();
	}

	public ReviewDTO(long key) {
		this.key = key;
	}

	public long getKey() {
		return key;
	}

	public void setKey(long key) {
		this.key = key;
	}

	public long getReviewTypeKey() {
		return reviewTypeKey;
	}

	public void setReviewTypeKey(long reviewTypeKey) {
		this.reviewTypeKey = reviewTypeKey;
	}

	public PatientDivisionDTO getPatientDivision() {
		return patientDivision;
	}

	public void setPatientDivision(PatientDivisionDTO patientDivision) {
		this.patientDivision = patientDivision;
	}

	public void setCreateModify(CreateModifyBO createModify) {
		this.createModify = createModify;
	}

	public Collection<ReviewSectionDTO> getSections() {
		return sections;
	}

	/**
	 * @return the section with the given key, or null
	 */
	public ReviewSectionDTO getSectionByKey(long sectionKey) {
		for (ReviewSectionDTO section : sections) {
			if (section != null && section.getKey() == sectionKey) {
				return section;
			}
		}
		return null;
	}

	public void addSection(ReviewSectionDTO section) {
		sections.add(section);
	}

	public boolean isComplete() {
		for (ReviewSectionDTO section : sections) {
			if (section != null && !section.isComplete()) {
				return false;
			}
		}
		return true;
	}
}
