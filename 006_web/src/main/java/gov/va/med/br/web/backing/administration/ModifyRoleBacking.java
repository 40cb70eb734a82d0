package gov.va.med.br.web.backing.administration;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.RoleDAOException;
import gov.va.med.br.manager.RoleManager;
import gov.va.med.br.web.backing.administration.security.RoleSecureBaseBacking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.model.DualListModel;

/**
 *
 * Backing bean for modify role (Modify_Role.xhtml) page.
 */
@ManagedBean(name="modifyRoleBacking", eager=true)
@ViewScoped
public class ModifyRoleBacking extends RoleSecureBaseBacking {

	/**
	 * Kept fixed so serialized view state from earlier builds of this bean can still be restored.
	 */
	private static final long serialVersionUID = -751672255334855439L;
	private static final Logger log = LogManager.getLogger(ModifyRoleBacking.class);
	
	private RoleDTO role;
	
	/* variables for CodeDTO pick list box */
	private DualListModel<CodeDTO> menuItems = new DualListModel<>();
	private CodeDTO[] allMenuItems;
	private long[] selectedAllMenuItems = {0};
	private CodeDTO[] assignedMenuItems;
	private long[] selectedAssignedMenuItems = {0};
	private List<CodeDTO> allMenuItemsFromDB;

	/* Default constructor.  Loads all menu items and the role passed in the flash,
	 * then initializes the pick lists.
	 * 
	 * @see gov.va.med.br.web.backing.BaseBacking#init()
	 */
	public ModifyRoleBacking() {
		try {
			// Copied into a mutable list. This full list is never changed afterwards and is the
			// only source getCodeDTOArrayForKeys searches.
			allMenuItemsFromDB = new ArrayList<>(Arrays.asList(RoleManager.getAllMenuItems(getCurrentUser())));
		} catch (RoleDAOException | AuditTrailException e) {
			log.error(e);
			allMenuItemsFromDB = new ArrayList<>();
		}
		
		// get the role object from the flash, if no role created new
		role = (RoleDTO) getFlash().get("role");
		// Cleared right after reading, so the role is not offered again to a later view.
		getFlash().clear();
		// With no role in the flash, the page works on a new, empty role.
		if (role == null) {
			role = new RoleDTO();
			log.debug("ModifyRoleBacking: Role not passed in creating new RoleDTO");
		}

		// Must run last, because it needs both the role and the full menu item list.
		initialize();
	}

	private void initialize() {
		// split the menu items into those assigned to the role and the remaining available ones
		List<CodeDTO> tar = null;
		if (role.getMenuItems() != null) {
			tar = new ArrayList<>(Arrays.asList(role.getMenuItems()));
		} else {
			tar = new ArrayList<>();
		}
		List<CodeDTO> newList = new ArrayList<>(allMenuItemsFromDB);
		// Matching uses CodeDTO.equals. For example, all {A,B,C} and role {B} give available {A,C}
		// and assigned {B}.
		newList.removeAll(tar);
		allMenuItems = new CodeDTO[newList.size()];
		allMenuItems = newList.toArray(allMenuItems);
		assignedMenuItems = new CodeDTO[tar.size()];
		assignedMenuItems = tar.toArray(assignedMenuItems);
		// The base init runs only after both arrays have been built.
		super.init();

	}

	public void setRole(RoleDTO role) {
		this.role = role;
	}

	public RoleDTO getRole() {
		return role;
	}

	public boolean isEdit() {
		// Only a positive code counts as an existing role.
		return (role.getCode() > 0);
	}

	public DualListModel<CodeDTO> getMenuItems() {
		return menuItems;
	}

	public void setMenuItems(DualListModel<CodeDTO> menuItems) {
		this.menuItems = menuItems;
	}

	public void btnAddClick() {
		// Move selected items from all to assigned lists
		assignedMenuItems = addMenuItems(assignedMenuItems, getCodeDTOArrayForKeys(selectedAllMenuItems));
		allMenuItems = removeMenuItems(allMenuItems, getCodeDTOArrayForKeys(selectedAllMenuItems));
		Arrays.sort(assignedMenuItems, menuItemSorter);
		Arrays.sort(allMenuItems, menuItemSorter);
		// Cleared so a second click does not move the same items again.
		selectedAllMenuItems = new long[0];
	}

	public void btnRemoveClick() {
		// Move selected items from assigned to all lists
		allMenuItems = addMenuItems(allMenuItems, getCodeDTOArrayForKeys(selectedAssignedMenuItems));
		assignedMenuItems = removeMenuItems(assignedMenuItems, getCodeDTOArrayForKeys(selectedAssignedMenuItems));
		Arrays.sort(assignedMenuItems, menuItemSorter);
		Arrays.sort(allMenuItems, menuItemSorter);
		selectedAssignedMenuItems = new long[0];
	}
	
	/**
	 * Appends without a duplicate check, so a key passed twice is added twice.
	 */
	private CodeDTO[] addMenuItems(CodeDTO[] originalArray, CodeDTO[] newArray) {
		List<CodeDTO> originalList = new ArrayList<>(Arrays.asList(originalArray));
		List<CodeDTO> newList = Arrays.asList(newArray);
		originalList.addAll(newList);
		return originalList.toArray(new CodeDTO[originalList.size()]);
	}

	/**
	 * Removes every element equal to any deleted item, not just the first match.
	 */
	private CodeDTO[] removeMenuItems(CodeDTO[] originalArray, CodeDTO[] deletedArray) {
		List<CodeDTO> originalList = new ArrayList<>(Arrays.asList(originalArray));
		List<CodeDTO> deletedList = Arrays.asList(deletedArray);
		originalList.removeAll(deletedList);
		return originalList.toArray(new CodeDTO[originalList.size()]);
	}
	
	/**
	 * get the CodeDTO object from the CodeDTO array for the 'key' passed in
	 * @param keys the menu item keys to look up
	 * @return the matching menu items, null where a key is not found
	 */
	private CodeDTO[] getCodeDTOArrayForKeys(long[] keys) {

		// Index i of the result matches keys[i]. Every key is searched in the full list, so a key
		// resolves whichever side it is shown on.
		CodeDTO[] resultArray = new CodeDTO[keys.length];
		for (int i = 0; i < keys.length; i++) {

			for (CodeDTO codeDTO : allMenuItemsFromDB) {
				if (codeDTO.getKey() == keys[i]) {
					resultArray[i] = codeDTO;
					break;
				}
			}
		}
		return resultArray;
	}
	
	public void btnSaveClick(ActionEvent event) {
		log.debug("btnSaveClick");
		UserDTO user = getCurrentUser();
		
    	// A null list is saved as an empty array, meaning the role has no menu items.
    	if(assignedMenuItems == null) {
    		assignedMenuItems = new CodeDTO[0];
    	}
    	
    	role.setMenuItems(assignedMenuItems);
    	
    	try {
			// The role is replaced by the saved copy. On failure the error is logged and an error
			// message is shown.
			role = RoleManager.save(role, user);
			getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Role has been saved.", ""));
		} catch (RoleDAOException|AuditTrailException ex) {
			log.error("Exception in method: ", ex);
			getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Role could not be saved.", ""));
		}
    	
    }

	public CodeDTO[] getAllMenuItems() {
		return allMenuItems;
	}

	public void setAllMenuItems(CodeDTO[] allMenuItems) {
		this.allMenuItems = allMenuItems;
	}

	public CodeDTO[] getAssignedMenuItems() {
		return assignedMenuItems;
	}

	public void setAssignedMenuItems(CodeDTO[] assignedMenuItems) {
		this.assignedMenuItems = assignedMenuItems;
	}

	public long[] getSelectedAllMenuItems() {
		return selectedAllMenuItems;
	}

	public void setSelectedAllMenuItems(long[] selectedAllMenuItems) {
		this.selectedAllMenuItems = selectedAllMenuItems;
	}

	public long[] getSelectedAssignedMenuItems() {
		return selectedAssignedMenuItems;
	}

	public void setSelectedAssignedMenuItems(long[] selectedAssignedMenuItems) {
		this.selectedAssignedMenuItems = selectedAssignedMenuItems;
	}

	private SortByCodeDescription menuItemSorter = new SortByCodeDescription();
	class SortByCodeDescription implements Comparator<CodeDTO> {
        @Override
        public int compare(CodeDTO first, CodeDTO second) {
			// Sorts ascending by plain String order, which is case-sensitive, so "Zeta" sorts
			// before "alpha".
			return first.getDescription().compareTo(second.getDescription());
		}
	}
	
}
