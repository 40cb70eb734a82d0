/*
 * Pairs a line description with its count; count is an Integer, so it stays null, not 0, until
 * setCount is called.
 */
package gov.va.med.br.reporting.model;

/**
 * One counted line of the annual review section.
 */
public class VISTRosterAnnualReviewComponent {

	private String description;
	private Integer count;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

}
