/*
 * Request-scoped bean for the PCE problem list criteria form. init loads the user's institutions
 * and preselects the current one. The page then edits institution and status, and submit hands
 * both to the records page through the flash. The records bean reads the same "institution" and
 * "status" keys, so the keys must match on both sides.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.RequestScoped;

@ManagedBean(name = "pceProblemListCriteriaBacking", eager = true)
@RequestScoped
public class PceProblemListCriteriaBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = -8704960742738805682L;

	/**
	 * Injected by JSF; because it is transient, getAppBean looks it up again in the application
	 * map whenever it is null.
	 */
	@ManagedProperty("#{applicationBean}")
	private transient ApplicationManagedBean appBean;

	private InstitutionDTO[] userInstitutions;

	private InstitutionDTO institution;

	private String status;

	@Override
	@PostConstruct
	public void init() {
		super.init();
		this.userInstitutions = this.getUserState().getUserInfo().getInstitutions();
		this.institution = this.getUserState().getUserInfo().getInstitutionCurrent();
	}
	
	public String btnSubmitClick() {
		// Flash entries last until the next request, which is how the records bean receives them
		// after navigation; a status left unset is sent as null.
		this.getFlash().put("institution", this.institution);
		this.getFlash().put("status", this.status);
		
		// The navigation outcome for the records page, whose init reads the two flash values.
		return "PCE_Problem_List_Records";
	}

	public ApplicationManagedBean getAppBean() {
		// Falls back to the application map entry named applicationBean when injection has not set
		// the field.
		if (appBean == null) {
			appBean = (ApplicationManagedBean) getExternalContext()
					.getApplicationMap().get("applicationBean");
		}
		return appBean;
	}

	public void setAppBean(ApplicationManagedBean bean) {
		this.appBean = bean;
	}

	public PceProblemListCriteriaBacking() {
		super();
	}

	public InstitutionDTO getInstitution() {
		return institution;
	}

	public void setInstitution(InstitutionDTO institution) {
		this.institution = institution;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public InstitutionDTO[] getUserInstitutions() {
		return userInstitutions;
	}

	public void setUserInstitutions(InstitutionDTO[] userInstitutions) {
		this.userInstitutions = userInstitutions;
	}
}
