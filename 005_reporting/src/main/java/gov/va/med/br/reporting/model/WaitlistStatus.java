package gov.va.med.br.reporting.model;

/**
 * Holds one status, and the only constructor requires it.
 */
public class WaitlistStatus {

	private String status;

	public WaitlistStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
