package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;

/**
 * A security role (table ROLES): its code, description, active flag and the menu items it grants.
 * Two roles are equal when their codes are.
 */
public class RoleDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** role code; 0 for a role not saved yet */
	private int code = 0;
	private String description = "";
	/** a role is saved as active */
	private char activeYN = 'Y';
	private CodeDTO[] menuItems = new CodeDTO[0];

	public RoleDTO() {
		super();
	}

	public RoleDTO(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return Util.nullToEmpty(description);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public char getActiveYN() {
		return activeYN;
	}

	public CodeDTO[] getMenuItems() {
		return menuItems;
	}

	public void setMenuItems(CodeDTO[] menuItems) {
		this.menuItems = menuItems;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof RoleDTO && ((RoleDTO) obj).code == code;
	}

	@Override
	public int hashCode() {
		return code;
	}
}
