package gov.va.med.br.reporting.model;

/**
 * One menu item row. role is the description of the role it is assigned to, set only by the
 * role-menu item assignment list.
 */
public class MenuItem {

	private long code;
	private String description;
	private String role;

	public long getCode() {
		return code;
	}

	public void setCode(long code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

}
