package gov.va.med.br.reporting.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The VIST annual review history of one patient: the patient's header fields, the reviews in the
 * date range, newest first, and the range itself (a null start means from the first review).
 */
public class VISTReviewHistory extends Patient {

	private Date start;
	private Date end;
	private List<Review> reviews = new ArrayList<Review>();

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public List<Review> getReviews() {
		return reviews;
	}

	/**
	 * One annual review: its date, its status, type and location descriptions, the eligibility recorded
	 * on the review date and the institution of the patient division it was entered for.
	 */
	public static class Review {

		private Date reviewDate;
		private String status;
		private String type;
		private String location;
		private String eligibility;
		private String institution;

		public Date getReviewDate() {
			return reviewDate;
		}

		public void setReviewDate(Date reviewDate) {
			this.reviewDate = reviewDate;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getLocation() {
			return location;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public String getEligibility() {
			return eligibility;
		}

		public void setEligibility(String eligibility) {
			this.eligibility = eligibility;
		}

		public String getInstitution() {
			return institution;
		}

		public void setInstitution(String institution) {
			this.institution = institution;
		}
	}

}
