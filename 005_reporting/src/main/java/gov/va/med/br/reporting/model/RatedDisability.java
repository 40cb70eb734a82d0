package gov.va.med.br.reporting.model;

/**
 * One rated disability of a patient record: its description, its percentage and whether it is
 * service connected.
 */
public class RatedDisability {

	private String disability;
	private int percent;
	private String connected;

	public RatedDisability(String disability, int percent, String connected) {
		this.disability = disability;
		this.percent = percent;
		this.connected = connected;
	}

	public String getDisability() {
		return disability;
	}

	public void setDisability(String disability) {
		this.disability = disability;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public String getConnected() {
		return connected;
	}

	public void setConnected(String connected) {
		this.connected = connected;
	}

}
