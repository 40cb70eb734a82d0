/*
 * Request-scoped criteria form bean: the constructor prepares a ReportCriteria for the current
 * patient with end set to now and no start date. The page edits it through getCriteria and
 * setCriteria, and the reset button restores those defaults.
 */
package gov.va.med.br.web.backing.printindividualrecords;

import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.web.backing.printindividualrecords.security.PrintIndividualRecordsSecureBaseBacking;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.event.ActionEvent;

@ManagedBean(name = "individualReportCriteriaBacking", eager = true)
@RequestScoped
public class IndividualReportCriteriaBacking extends PrintIndividualRecordsSecureBaseBacking {
	
	private static final long serialVersionUID = 8786376176330386291L;

	private ReportCriteria criteria;
	
	public IndividualReportCriteriaBacking() {
		super();
		criteria = new ReportCriteria();
		PatientDTO p = this.getPatientState().getPatient();
		// Copies the primary eye diagnosis description from patient state onto the patient's
		// primary eye diagnosis, so reports built from these criteria carry it.
		p.getDiagnoses().getPrimaryEyeDiagnosis()
				.setDescription(
						this.getPatientState().getPrimaryEyeDiagnosisDesc());
		// End defaults to the moment this bean is created; start stays unset until the user fills
		// it in.
		criteria.setEnd(new Date());
		criteria.setPatient(p);
	}
	
	@Override
	public void init() {
		super.init();
	}

	public ReportCriteria getCriteria() {
		return criteria;
	}

	public void setCriteria(ReportCriteria criteria) {
		this.criteria = criteria;
	}
	
	public void btnResetClick(ActionEvent evt) {
		// Reset repeats the constructor defaults, with end set to now and start set to null; the
		// patient is left unchanged.
		criteria.setEnd(new Date());
		criteria.setStart(null);
	}

}
