package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A full referral: the patient, the referral type, agency, initiating area and special
 * circumstances, the referring and referred-to institutions, its dates and its status history.
 *
 * The status history is kept in the order the statuses are added, oldest first; the last one is
 * the current status. The milestone statuses (in review, review completed, offered, scheduled,
 * cancelled, withdrawn) are recognised by the description of their status code, compared without
 * regard to case, because the codes of several service areas share one description.
 */
public class ReferralDTO extends ReferralBaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Status code descriptions of the milestone statuses (REFERRAL_STATUS_CODES.DESCRIPTION). */
	private static final String STATUS_IN_REVIEW = "IN REVIEW";
	private static final String STATUS_REVIEW_COMPLETED = "REVIEW COMPLETED";
	private static final String STATUS_OFFERED = "OFFERED";
	private static final String STATUS_SCHEDULED = "SCHEDULED";
	private static final String STATUS_CANCELLED = "CANCELLED";
	private static final String STATUS_WITHDRAWN = "WITHDRAWN";

	private PatientDTO patientDTO = null;
	private ReferralTypeDTO referralType = null;
	private CodeDTO agencyType = null;
	private CodeDTO areaInitiatingReferral = null;
	private CodeDTO[] specialCircumstance = new CodeDTO[0];
	private InstitutionDTO referredFromInstitution = null;
	private InstitutionDTO referredToInstitution = null;
	private Date startDate = null;
	private Date createdDate = null;
	private Date admitDate = null;
	private Date dischargeDate = null;
	private List<ReferralStatusDTO> statuses = new ArrayList<ReferralStatusDTO>();

	public ReferralDTO() {
		super();
	}

	/**
	 * Creates an empty patient on first access, so this never returns null.
	 */
	public PatientDTO getPatientDTO() {
		if (patientDTO == null) {
			patientDTO = new PatientDTO();
		}
		return patientDTO;
	}

	public void setPatientDTO(PatientDTO patientDTO) {
		this.patientDTO = patientDTO;
	}

	/**
	 * @return the priority level of the referred patient
	 */
	public String getPriorityLevel() {
		return getPatientDTO().getPriorityLevel();
	}

	public ReferralTypeDTO getReferralType() {
		return referralType;
	}

	public void setReferralType(ReferralTypeDTO referralType) {
		this.referralType = referralType;
	}

	public CodeDTO getAgencyType() {
		return agencyType;
	}

	public void setAgencyType(CodeDTO agencyType) {
		this.agencyType = agencyType;
	}

	public CodeDTO getAreaInitiatingReferral() {
		return areaInitiatingReferral;
	}

	public void setAreaInitiatingReferral(CodeDTO areaInitiatingReferral) {
		this.areaInitiatingReferral = areaInitiatingReferral;
	}

	public CodeDTO[] getSpecialCircumstance() {
		return specialCircumstance;
	}

	public void setSpecialCircumstance(CodeDTO[] specialCircumstance) {
		this.specialCircumstance = specialCircumstance;
	}

	public InstitutionDTO getReferredFromInstitution() {
		return referredFromInstitution;
	}

	public void setReferredFromInstitution(InstitutionDTO referredFromInstitution) {
		this.referredFromInstitution = referredFromInstitution;
	}

	public InstitutionDTO getReferredToInstitution() {
		return referredToInstitution;
	}

	public void setReferredToInstitution(InstitutionDTO referredToInstitution) {
		this.referredToInstitution = referredToInstitution;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getAdmitDate() {
		return admitDate;
	}

	/**
	 * @return the admission date as MM/dd/yyyy, "" when there is none
	 */
	public String getAdmitDateString() {
		return Util.formatDate(admitDate, "MM/dd/yyyy");
	}

	public void setAdmitDate(Date admitDate) {
		this.admitDate = admitDate;
	}

	public Date getDischargeDate() {
		return dischargeDate;
	}

	public void setDischargeDate(Date dischargeDate) {
		this.dischargeDate = dischargeDate;
	}

	/**
	 * @return calendar days from the referral's creation to today, 0 when it has no creation date
	 */
	public int getDaysFromCreateToToday() {
		if (createdDate == null) {
			return 0;
		}
		return (int) Util.getDifferenceInDays(createdDate, new Date());
	}

	/**
	 * @return the status history, oldest first
	 */
	public List<ReferralStatusDTO> getStatuses() {
		return statuses;
	}

	/**
	 * Appends a status to the history; it becomes the current status.
	 */
	public void addStatus(ReferralStatusDTO status) {
		statuses.add(status);
	}

	/**
	 * @return the last status of the history, or null when there is none
	 */
	public ReferralStatusDTO getCurrentStatus() {
		if (statuses.isEmpty()) {
			return null;
		}
		return statuses.get(statuses.size() - 1);
	}

	/**
	 * @return the description of the current status, "" when there is none
	 */
	public String getCurrentStatusDescription() {
		ReferralStatusDTO current = getCurrentStatus();
		if (current == null || current.getStatusCode() == null) {
			return "";
		}
		return current.getStatusCode().getDescription();
	}

	/**
	 * @return the first "in review" status, or null
	 */
	public ReferralStatusDTO getInReviewStatus() {
		return findStatus(STATUS_IN_REVIEW, false, false);
	}

	/**
	 * @return the first "review completed" status, or null
	 */
	public ReferralStatusDTO getReviewCompletedStatus() {
		return findStatus(STATUS_REVIEW_COMPLETED, false, false);
	}

	/**
	 * @return the last "cancelled" status, or null
	 */
	public ReferralStatusDTO getCancelledStatus() {
		return findStatus(STATUS_CANCELLED, false, true);
	}

	/**
	 * @return the last "withdrawn" status, or null
	 */
	public ReferralStatusDTO getWithdrawnStatus() {
		return findStatus(STATUS_WITHDRAWN, false, true);
	}

	/**
	 * @return the first "offered" status, or null
	 */
	public ReferralStatusDTO getFirstOfferedStatus() {
		return findStatus(STATUS_OFFERED, false, false);
	}

	/**
	 * @return the first "offered" status whose offer was accepted ('Y'), or null
	 */
	public ReferralStatusDTO getFirstOfferAcceptedStatus() {
		return findStatus(STATUS_OFFERED, true, false);
	}

	/**
	 * @return the last "scheduled" status whose date was accepted ('Y'), or null
	 */
	public ReferralStatusDTO getLastScheduledAcceptedStatus() {
		return findStatus(STATUS_SCHEDULED, true, true);
	}

	/**
	 * Finds the first (or the last) status of the history whose code has the given description,
	 * and, when acceptedOnly, whose accepted flag is 'Y'.
	 */
	private ReferralStatusDTO findStatus(String description, boolean acceptedOnly, boolean last) {
		ReferralStatusDTO found = null;
		for (ReferralStatusDTO status : statuses) {
			if (status == null || status.getStatusCode() == null
					|| !description.equalsIgnoreCase(status.getStatusCode().getDescription().trim())) {
				continue;
			}
			if (acceptedOnly && Character.toUpperCase(status.getAcceptedYN()) != 'Y') {
				continue;
			}
			found = status;
			if (!last) {
				break;
			}
		}
		return found;
	}
}
