package gov.va.med.br.reporting.model;

import java.util.Date;

/**
 * The eye exam history of one patient: the patient's header fields (name, SSN, institution, primary
 * cause of vision loss), the exams in the date range, newest first, and the range itself (a null start
 * means from the first exam).
 */
public class EyeExamHistory extends EyeExamPatient {

	private Date start;
	private Date end;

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

}
