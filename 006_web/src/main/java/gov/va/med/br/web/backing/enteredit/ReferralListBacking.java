/*
 * Backs a view-scoped list of referrals and the step from a referral to its edit page. The
 * constructor takes a referral list passed in the flash scope. Failing that, it runs
 * ReferralManager.getReferrals with the criteria kept in the session under
 * "referral_list_criteria". editReferralPage stores the chosen referral's key and a PatientState
 * for its patient in the session, then returns the edit outcome. confirmYes closes the PrimeFaces
 * confirm dialog and passes the selected referral through the flash instead.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.ReferralBaseDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.exception.PatientDAOException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.manager.ReferralManager;
import gov.va.med.br.web.backing.enteredit.security.ReferralSecureBaseBacking;
import gov.va.med.br.web.common.PatientState;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.PrimeFaces;

@ManagedBean(name = "referralListBacking")
@ViewScoped
public class ReferralListBacking extends ReferralSecureBaseBacking {
	
	private static final long serialVersionUID = 2491960998346774715L;
	private static final Logger log = LogManager.getLogger(ReferralListBacking.class);
	private List<ReferralBaseDTO> referrals = new ArrayList<ReferralBaseDTO>();
	private ReferralBaseDTO selectedReferral;
	private String referralWarnMsg;
	
	private ReferralSearchCriteriaDTO criteria;

	public ReferralListBacking() {
		// The flash entry is removed right after it is read, so a later request cannot pick up the
		// same list again.
		referrals = (List<ReferralBaseDTO>) getFlash().get("referrals");
		getFlash().remove("referrals");

		HttpSession ses = getSession(false);
		// The criteria are passed to the query as they are, including null when none were stored.
		criteria = (ReferralSearchCriteriaDTO) ses.getAttribute("referral_list_criteria");
		
		// Query failures are logged and reported as an error message, and leave referrals null;
		// getReferralsCount then reports 0.
		if (referrals == null) {
			try {
				referrals = ReferralManager.getReferrals(criteria, getCurrentUser());
			} catch (DAOConnectionException | DAORetrievalException | UserException e) {
				log.error("Error retrieving referrals", e);
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error retrieving referrals.", null));
			}
		}
	}
	
	public List<ReferralBaseDTO> getReferrals()  {
		return referrals;
	}
	
	public void setReferrals(List<ReferralBaseDTO> referrals) {
		this.referrals = referrals;
	}

	public int getReferralsCount()  {
		if (referrals != null) {
			return referrals.size();
		} else {
			return 0;
		}
	}

	public String editReferralPage(ReferralBaseDTO referral) {
		HttpSession ses = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The key tells the edit page which referral to open; the patient state is set before
		// returning, so that page has its patient.
		ses.setAttribute("selectedEditReferralKey", referral.getKey());
		setSeletedPatient(referral);
		setSelectedReferral(referral);
		
		return "Edit_Create_Referral";
	}
	
	public String confirmYes() {
		// Closes the client-side dialog widget named confirmDialog before navigating.
		PrimeFaces.current().executeScript("PF('confirmDialog').hide();");
		// The flash carries the selected referral only into the next request.
		getFlash().put("editReferral", getSelectedReferral());
		return "Edit_Create_Referral";
	}
	
	public void confirmNo() {
		PrimeFaces.current().executeScript("PF('confirmDialog').hide();");
	}
	
	/**
	 * Looks the patient up by the referral's patient key with an empty ICN and uses the first
	 * match. A lookup exception is only logged and handled like no match.
	 */
	private void setSeletedPatient(ReferralBaseDTO referral) {
    	PatientState pState = new PatientState();
    	PatientDTO[] patients = null;
    	
		try {
			patients = PatientManager.getByKeyOrICN(referral.getPatientKey(), "", getCurrentUser());
		} catch (PatientDAOException | AuditTrailException e) {
			log.error("Error retrieving patient", e);
		}
		
		if (patients != null && patients.length > 0) {
			pState.setPatient(patients[0]);
		} else {
			// no patient found
			log.error("Patient: " + referral.getPatientName() + " not found in the database.");
			
			// construct a basic patient from the referral so that it can be edited
			patients = new PatientDTO[1];
			// The built patient keeps the referral's patient key, and the whole referral patient
			// name goes into the first-name field.
			patients[0] = new PatientDTO(referral.getPatientKey());
			patients[0].getPatientInfo().setFirstName(referral.getPatientName());
			patients[0].getPatientInfo().setSocialSecurityNumber(referral.getPatientSSN());
			pState.setPatient(patients[0]);
		}
		
		setPatientState(pState);
	}

	public String getReferralWarnMsg() {
		return referralWarnMsg;
	}

	public void setReferralWarnMsg(String referralWarnMsg) {
		this.referralWarnMsg = referralWarnMsg;
	}

	public ReferralBaseDTO getSelectedReferral() {
		return selectedReferral;
	}

	public void setSelectedReferral(ReferralBaseDTO selectedReferral) {
		this.selectedReferral = selectedReferral;
	}

	public void setPatientState(PatientState ps) {
		// Overwrites the session-wide patient state that other views read.
		HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ses.setAttribute("SessionPatientState", ps);
	}

}
