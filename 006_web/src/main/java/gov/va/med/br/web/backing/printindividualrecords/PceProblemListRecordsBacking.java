/*
 * Request-scoped bean that fetches the PCE problem list for the session's patient, using the
 * institution and status that the criteria page put in the flash. init calls PceManager with the
 * patient ICN, the status, the institution key string, a fixed proxy user name and the current
 * user, and wraps the returned array as a list for the page. getPatientState is overridden to read
 * the patient state directly from the HTTP session.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.PCEProblemListDTO;
import gov.va.med.br.manager.PceManager;
import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;
import gov.va.med.br.web.common.PatientState;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import java.util.Arrays;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.RequestScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "pceProblemListRecordsBacking", eager = true)
@RequestScoped
public class PceProblemListRecordsBacking extends PrintIndividualRecordsSecureBaseBacking {

	private static final long serialVersionUID = -8704960742738805682L;

	@ManagedProperty("#{applicationBean}")
	private transient ApplicationManagedBean appBean;
	
	
	private InstitutionDTO institution;
	private List<PCEProblemListDTO> pceProblems;

	@Override
	public void init() {
		super.init();
		this.institution = (InstitutionDTO) this.getFlash().get("institution");
		// A missing status becomes the empty string before the manager call.
		String status = ((String)this.getFlash().get("status") == null) ? "" : (String) this.getFlash().get("status");
		String proxyUserName = "ANRVAPPLICATION,PROXY USER";
		
		try {
			// The flash must hold an institution; if it is null, getInstitution throws
			// NullPointerException inside the try and the exception is rethrown wrapped.
			// Arrays.asList gives a fixed-size list backed by the returned array.
			this.pceProblems =  Arrays.asList(PceManager.getPCEProblemList(this.getPatientState().getPatientICN(), status,
					institution.getInstitution().getKeyString(), proxyUserName, this.getCurrentUser()));
		} catch (Exception e) {
			// Any exception from the lookup is rethrown unchecked, so init either fills
			// pceProblems or fails.
			throw new RuntimeException(e);
		}
	}

	public ApplicationManagedBean getAppBean() {
		// Same lazy lookup as the criteria bean: the application map entry named applicationBean
		// is used when injection left the field null.
		if (appBean == null) {
			appBean = (ApplicationManagedBean) getExternalContext()
					.getApplicationMap().get("applicationBean");
		}
		return appBean;
	}

	public void setAppBean(ApplicationManagedBean bean) {
		this.appBean = bean;
	}

	public PceProblemListRecordsBacking() {
		super();
	}

	public List<PCEProblemListDTO> getPceProblems() {
		return pceProblems;
	}

	public InstitutionDTO getInstitution() {
		return institution;
	}

	@Override
	public PatientState getPatientState() {
		FacesContext fctx = FacesContext.getCurrentInstance();
		ExternalContext ectx = fctx.getExternalContext();
		HttpSession ses = (HttpSession) ectx.getSession(false);
		return (PatientState) ses.getAttribute("SessionPatientState");
	}
		
}
