/*
 * Pairs a long institution key, which defaults to 0 when never set, with an institutionVisnName
 * string that is stored and returned exactly as given.
 */
package gov.va.med.br.reporting.model;

public class VISTRosterInstitutionName {
	private long institutionKey;
	private String institutionVisnName;
	
	
	public long getInstitutionKey() {
		return institutionKey;
	}
	public void setInstitutionKey(long institutionKey) {
		this.institutionKey = institutionKey;
	}
	public String getInstitutionVisnName() {
		return institutionVisnName;
	}
	public void setInstitutionVisnName(String institutionVisnName) {
		this.institutionVisnName = institutionVisnName;
	}
}
