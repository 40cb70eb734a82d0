/*
 * Pairs a long institution key with a count held as a String, so the value is stored and returned
 * as text with no numeric parsing or check.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterFieldVisit {
	private long institutionKey;
	private String count;
	
	
	public long getInstitutionKey() {
		return institutionKey;
	}


	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}


	public String getCount() {
		return count;
	}


	public void setCount(String count) {
		this.count = count;
	}
	

}
