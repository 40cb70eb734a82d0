package gov.va.med.br.web.backing.components;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.exception.PatientDAOException;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.psl.patient.exception.PLDAOException;
import gov.va.med.br.psl.patient.manager.PSLManager;
import gov.va.med.br.psl.patient.transfer.PLUSearchRequest;
import gov.va.med.br.psl.patient.transfer.PatientVO;
import gov.va.med.br.psl.patient.transfer.UserBean;
import gov.va.med.br.util.Util;
import gov.va.med.br.web.backing.PatientBaseBacking;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.model.DataModel;
import javax.faces.model.ListDataModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * VistA patient search of the VistA blind and low vision patient pages: searches VistA at the
 * current institution's station through PSLManager and makes the selected patient current, as
 * the registry record when his ICN is registered, else as a new patient (key 0) from VistA.
 * The criteria and their rules are those of the local search.
 */
@ManagedBean(name="vistASearchCriteriaBacking")
@ViewScoped
public final class VistASearchCriteriaBacking extends PatientBaseBacking {

	private static final long serialVersionUID = 3350188446715530190L;
	private static final Logger log = LogManager.getLogger(VistASearchCriteriaBacking.class);

	private final InternalSearchCriteriaBacking criteria = new InternalSearchCriteriaBacking();
	private DataModel<PatientVO> patients;
	private Boolean showTable = false;

	/**
	 * A full SSN, or the last name's initial with the SSN's last 4 digits (PSLManager searches
	 * such a value as "ssn4"), or the last name with the first name as LAST,FIRST.
	 */
	@SuppressWarnings("unchecked")
	public void btnSearchClick() {
		showTable = false;
		if (!criteria.validateInputData()) {
			return;
		}
		String last = criteria.getLastName(), first = criteria.getFirstName(), ssn = criteria.getSsn();
		PLUSearchRequest request = new PLUSearchRequest();
		request.setSearchValue(ssn.length() == 9 ? ssn : ssn.length() >= 4 && !last.isEmpty()
				? last.substring(0, 1) + ssn.substring(ssn.length() - 4) : last + (first.isEmpty() ? "" : "," + first));
		String station = getCurrentUser().getInstitutionCurrent().getStationNumber();
		UserBean user = new UserBean();
		user.setSecurityType("DUZ");
		user.setUserCredential(getCurrentUser().getDuzCode());
		user.setDivisionIdentifier(station);
		user.setSiteOfInterest(station);
		try {
			patients = new ListDataModel<PatientVO>(PSLManager.getPatientList(user, request).getPatients());
			showTable = true;
			criteria.resetFields();
		} catch (PLDAOException e) {
			log.error("Error searching VistA", e);
			getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getMessage(), ""));
		}
	}

	/**
	 * Makes the patient of the row current: his registry record when his ICN is registered, else a
	 * new patient with VistA's name, SSN, date of birth, sex, ICN and DFN.
	 */
	public void btnSelectClick() {
		PatientVO vo = patients.getRowData();
		PatientDTO[] registered = null;
		try {
			registered = PatientManager.getByKeyOrICN(0, vo.getICN(), getCurrentUser());
		} catch (PatientDAOException | AuditTrailException e) {
			log.error("Error retrieving patient", e);
			getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getMessage(), ""));
			return;
		}
		if (registered != null && registered.length > 0) {
			setPatientState(registered[0]);
			return;
		}
		PatientDTO patient = new PatientDTO(0);
		patient.setPatientInfo(new PersonBO(vo.getFirstName(), vo.getMiddleInitial(), vo.getLastName()));
		patient.getPatientInfo().setSocialSecurityNumber(vo.getSSNTrueValue());
		patient.getPatientInfo().setBirthDate(Util.strToDate(vo.getDOBTrueValue()));
		patient.getPatientInfo().setGender(vo.getGender().charAt(0));
		patient.setICN(vo.getICN());
		patient.setVistaPatientID(vo.getDFN());
		setPatientState(patient);
	}

	public InternalSearchCriteriaBacking getCriteria() {
		return criteria;
	}

	public DataModel<PatientVO> getPatients() {
		return patients;
	}

	public Boolean getShowTable() {
		return showTable;
	}
}
