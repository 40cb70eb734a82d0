/*
 * Backs the criteria form for the eye-exam notes report. The overridden init is guarded by a flag,
 * so it runs once per bean instance. On that run it creates a criteria object with report type
 * "EyeExamNotes", loads the current user and copies that user's institutions for the form. The
 * reset action blanks the criteria and returns null, so JSF redisplays the same view. The
 * application bean is injected, or looked up from the application map when it is null.
 */
package gov.va.med.br.web.backing.printvistrostersorts;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.dto.VISTRosterSortsReportCriteriaDTO;
import gov.va.med.br.util.Util;
import gov.va.med.br.web.backing.printreports.security.PrintReportsSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@ManagedBean(name="VISTRosterSortsEyeExamNotesReportCriteriaBacking", eager=true)
@ViewScoped
public class VISTRosterSortsEyeExamNotesReportCriteriaBacking extends PrintReportsSecureBaseBacking {
	private static final long serialVersionUID = 1L;
	private static final Logger log = LogManager.getLogger(VISTRosterSortsEyeExamNotesReportCriteriaBacking.class);

	/**
	 * Transient, so it is not serialized with the view-scoped bean; getAppBean restores it from
	 * the application map when it comes back null.
	 */
	@ManagedProperty("#{applicationBean}")
	private transient ApplicationManagedBean appBean;

	/**
	 * These bound form fields are held apart from criteria, and the reset action does not change
	 * them.
	 */
	long[]  institutions;
	String  patientType;
	boolean accessible;
	boolean includeDiseased;

	/**
	 * Set true at the end of the first init so that later calls leave the existing criteria and
	 * user data alone.
	 */
	private boolean initialized = false;
	private UserDTO userDTO;
	private InstitutionDTO[]   userInstitutions;
	private VISTRosterSortsReportCriteriaDTO criteria;

	   
	@PostConstruct
	public void initialize() {		
	}

	@Override
	public void init(){
		if (!initialized){ 
			criteria = new VISTRosterSortsReportCriteriaDTO();
			criteria.setReportType("EyeExamNotes");
			criteria.setDod(getFormattedDateOfDeath());
			
			// The user and their institution list come from the session's user state;
			// userInstitutions is what the form offers.
			this.userDTO = getUserState().getUserInfo();
			userInstitutions = this.userDTO.getInstitutions();
			initialized = true;
			// Repeated after the user is loaded, because the earlier call ran while userDTO was
			// still null and so stored a null date.
			criteria.setDod(getFormattedDateOfDeath());
		}
	}

	public long[] getInstitutions() {
		return institutions;
	}
	public void setInstitutions(long[] institutions) {
		this.institutions = institutions;
	}
	public String getPatientType() {
		return patientType;
	}
	public void setPatientType(String patientType) {
		this.patientType = patientType;
	}
	public boolean isAccessible() {
		return accessible;
	}
	public void setAccessible(boolean accessible) {
		this.accessible = accessible;
	}
	public boolean isIncludeDiseased() {
		return this.includeDiseased;
	}
	public void setIncludeDiseased(boolean includeDeseased) {
		this.includeDiseased= includeDeseased;
	}
	public InstitutionDTO[] getUserInstitutions() {
		return userInstitutions;
	}
	public void setUserInstitutions(InstitutionDTO[] userInstitutions) {
		this.userInstitutions = userInstitutions;
	}
	public ApplicationManagedBean getAppBean() {
		// Covers an appBean that was never injected or was dropped by serialization, by reading
		// the "applicationBean" entry directly.
		if (this.appBean == null){
			this.appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get("applicationBean");
		}
		return appBean;
	}
	public void setAppBean(ApplicationManagedBean bean){
		this.appBean = bean;
	}
	
	/**
	 * Sets the criteria to an empty institution array, an empty patient type and both flags false;
	 * returning null keeps JSF on the current view.
	 */
	public String 	btnEyeExamResetClick() {
		criteria.setInstitutions(new long[0]);
		criteria.setPatientType("");
		criteria.setIncludeDeceased(false);
		criteria.setAccessible(false);
		return null;
	}
	
	/**
	 * Returns null when no user is loaded or the user info is missing; otherwise formats the date
	 * of death with the pattern MM/dd/yyyy.
	 */
	public String getFormattedDateOfDeath() {
		if ((userDTO == null) || (userDTO.getUserInfo() == null)) {
			return null;
		}
		return Util.formatDate(userDTO.getUserInfo().getDateOfDeath(), "MM/dd/yyyy");
		
	}

	public VISTRosterSortsReportCriteriaDTO getCriteria() {
		return criteria;
	}

	public void setCriteria(VISTRosterSortsReportCriteriaDTO criteria) {
		this.criteria = criteria;
	}
}
