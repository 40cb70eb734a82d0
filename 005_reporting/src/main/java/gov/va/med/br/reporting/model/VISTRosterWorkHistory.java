/*
 * Pairs an institution key with a currently-employed count through plain accessors; the count is
 * null until set, while the key defaults to 0.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterWorkHistory {
	private long institutionKey;
	private Integer currentlyEmployed;
	public long getInstitutionKey() {
		return institutionKey;
	}
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	public Integer getCurrentlyEmployed() {
		return currentlyEmployed;
	}
	public void setCurrentlyEmployed(Integer currentlyEmployed) {
		this.currentlyEmployed = currentlyEmployed;
	}
	

}
