package gov.va.med.br.reporting.model;

/**
 * Holds one institution, and the only constructor requires it.
 */
public class WaitlistInstitution {

	private String institution;

	public WaitlistInstitution(String institution) {
		this.institution = institution;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

}
