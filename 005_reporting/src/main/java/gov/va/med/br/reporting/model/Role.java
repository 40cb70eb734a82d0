package gov.va.med.br.reporting.model;

/**
 * One role row. active is the role's STATUS_CODE ('Y' or 'N').
 */
public class Role {

	private int code;
	private String description;
	private String active;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

}
