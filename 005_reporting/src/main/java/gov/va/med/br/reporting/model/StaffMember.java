package gov.va.med.br.reporting.model;

/**
 * One row of the staff lists. name reads "Last, First Middle". role and institution are set only
 * by the list they are sorted by (by role, by institution); active is 'N' once the deactivation
 * date has passed.
 */
public class StaffMember {

	private String name;
	private String title;
	private String vaTitle;
	private String phone;
	private String active;
	private String role;
	private String institution;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVaTitle() {
		return vaTitle;
	}

	public void setVaTitle(String vaTitle) {
		this.vaTitle = vaTitle;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

}
