/*
 * Builds the data objects behind a set of reports, usually by calling one or more static ReportDAO
 * or VISTRosterSortsReportDAO queries and wrapping or reshaping their results. Most methods catch
 * DAORetrievalException, log it and return whatever was built so far, often an empty list, instead
 * of throwing. The roster summary, patient record and label methods do more: they merge many
 * per-institution maps, copy a patient DTO field by field, or turn sorted mailing addresses into
 * label rows. The class has no state besides its logger, so methods can be called in any order.
 */
package gov.va.med.br.reporting;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.LetterLabelsPrintPatMailingDTO;
import gov.va.med.br.dto.PatientLetterDTO;
import gov.va.med.br.dto.PatientSearchResultDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.dto.VISTRosterSortsReportCriteriaDTO;
import gov.va.med.br.dto.VISTRosterSummaryCriteriaDTO;
import gov.va.med.br.dto.ValidCodesDTO;
import gov.va.med.br.exception.CodeDAOException;
import gov.va.med.br.manager.CodeManager;
import gov.va.med.br.reporting.dao.ReportDAO;
import gov.va.med.br.reporting.dao.VISTRosterSortsReportDAO;
import gov.va.med.br.reporting.model.BenefitsAndServicesChecklist;
import gov.va.med.br.reporting.model.EyeExam;
import gov.va.med.br.reporting.model.EyeExamHistory;
import gov.va.med.br.reporting.model.Institution;
import gov.va.med.br.reporting.model.LabelContainer;
import gov.va.med.br.reporting.model.LabelData;
import gov.va.med.br.reporting.model.MenuItem;
import gov.va.med.br.reporting.model.Patient;
import gov.va.med.br.reporting.model.PatientLetter;
import gov.va.med.br.reporting.model.PatientRecord;
import gov.va.med.br.reporting.model.RatedDisability;
import gov.va.med.br.reporting.model.ReferralDetail;
import gov.va.med.br.reporting.model.ReferralHistory;
import gov.va.med.br.reporting.model.ReferralRosterByFromInstitution;
import gov.va.med.br.reporting.model.ReferralScheduleMain;
import gov.va.med.br.reporting.model.ReportCriteria;
import gov.va.med.br.reporting.model.Role;
import gov.va.med.br.reporting.model.StaffMember;
import gov.va.med.br.reporting.model.VISTReviewHistory;
import gov.va.med.br.reporting.model.VISTRoster;
import gov.va.med.br.reporting.model.VISTRosterAcuityField;
import gov.va.med.br.reporting.model.VISTRosterAgeGroup;
import gov.va.med.br.reporting.model.VISTRosterAnnualReview;
import gov.va.med.br.reporting.model.VISTRosterEducationService;
import gov.va.med.br.reporting.model.VISTRosterFieldVisit;
import gov.va.med.br.reporting.model.VISTRosterInstitutionName;
import gov.va.med.br.reporting.model.VISTRosterMajorActivity;
import gov.va.med.br.reporting.model.VISTRosterNonBRCRefSing;
import gov.va.med.br.reporting.model.VISTRosterPatientHistory;
import gov.va.med.br.reporting.model.VISTRosterPatientStatus;
import gov.va.med.br.reporting.model.VISTRosterPrimaryVisionLoss;
import gov.va.med.br.reporting.model.VISTRosterReferralSource;
import gov.va.med.br.reporting.model.VISTRosterRejectReason;
import gov.va.med.br.reporting.model.VISTRosterRow;
import gov.va.med.br.reporting.model.VISTRosterRows;
import gov.va.med.br.reporting.model.VISTRosterSingBRCRef;
import gov.va.med.br.reporting.model.VISTRosterSorts;
import gov.va.med.br.reporting.model.VISTRosterSummary;
import gov.va.med.br.reporting.model.VISTRosterVaFeeForServiceIns;
import gov.va.med.br.reporting.model.VISTRosterVisualImpair;
import gov.va.med.br.reporting.model.VISTRosterWorkHistory;
import gov.va.med.br.reporting.model.VistRosterModel;
import gov.va.med.br.util.Util;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReportManager {
	
	/** Logger for this class */
	private static final Logger log = LogManager.getLogger( ReportManager.class );
    
    /**
     * The empty list is what callers see only when the DAO throws. On success the DAO's own list
     * object is returned as is, not a copy. The list getters that follow use the same fallback.
     */
    public static List<Institution> getInstitutionListByName(){
    	List<Institution> lst = new ArrayList<Institution>();
    	try {
			lst = ReportDAO.getInstitutionListByName();
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

    public static List<Institution> getInstitutionListByServiceArea(){
    	List<Institution> lst = new ArrayList<Institution>();
    	try {
			lst = ReportDAO.getInstitutionListByServiceArea();
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }


	public static List<StaffMember> getStaffMemberByLastName(){
      	List<StaffMember> lst = new ArrayList<StaffMember>();
    	try {
			lst = ReportDAO.getStaffMemberByLastName();
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

    public static List<StaffMember> getStaffMemberByRole(){
    	List<StaffMember> lst = new ArrayList<StaffMember>();
    	try {
			lst = ReportDAO.getStaffMemberByRole();
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

    public static List<StaffMember> getStaffMemberByInstitution(){
    	List<StaffMember> lst = new ArrayList<StaffMember>();
    	try {
			lst = ReportDAO.getStaffMemberByInstitution();
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }
    
    public static List<MenuItem> getMenuItems(){
    	List<MenuItem> lst = new ArrayList<MenuItem>();
    	try {
			lst = ReportDAO.getMenuListItem();
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

    public static List<MenuItem> getRoleMenuItemAssignment(){
    	List<MenuItem> lst = new ArrayList<MenuItem>();
    	try {
			lst = ReportDAO.getRoleMenuItemAssignment();
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

    public static List<Role> getRoleByDescription(){
    	List<Role> lst = new ArrayList<Role>();
    	try {
			lst = ReportDAO.getRolesByDescription();
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }
    
    /**
     * The caller's institution DTOs go to the DAO unchanged. This method adds nothing to them and
     * does not filter them.
     */
    public static List<Institution> getVisualAcuity(List<InstitutionDTO> insts){
    	List<Institution> lst = new ArrayList<Institution>();
    	try {
			lst = ReportDAO.getVisualAccuity(insts);
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }
    
    /**
     * The DAO gives back a single history object, which is wrapped in a one-element list. A failed
     * query gives an empty list, not a list holding null.
     */
    public static List<EyeExamHistory> getEyeExamHistory(ReportCriteria criteria){
    	List<EyeExamHistory> lst = new ArrayList<EyeExamHistory>();
    	try {
			lst.add( ReportDAO.getEyeExamHistory(criteria) );
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

    /**
     * Same one-element wrapping as the eye exam history. A DAO failure gives an empty list.
     */
    public static List<VISTReviewHistory> getVISTReviewHistory(ReportCriteria criteria){
    	List<VISTReviewHistory> lst = new ArrayList<VISTReviewHistory>();
    	try {
			lst.add( ReportDAO.getVISTReviewHistory(criteria) );
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

    public static List<ReferralHistory> getReferralHistory(ReportCriteria criteria){
    	List<ReferralHistory> lst = new ArrayList<ReferralHistory>();
    	try {
			lst.add( ReportDAO.getReferralHistory(criteria) );
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }
    
    /**
     * Unlike the getters above, the DAO result is copied into a new list with addAll, so the
     * caller never holds the DAO's own list.
     */
    public static List<Patient> getDeceasedPatients(ReportCriteria criteria){
    	List<Patient> lst = new ArrayList<Patient>();
    	try {
    		List<Patient> deceasedPatients = ReportDAO.getDeceasedPatients(criteria);
			lst.addAll( deceasedPatients );
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

    /**
     * Both queries take the same criteria. The model is added only if both succeed, so a failure
     * in either one gives an empty list rather than a half-filled model.
     */
    public static List<VistRosterModel> getAdditionsToVistRoster(ReportCriteria criteria){
    	List<VistRosterModel> lst = new ArrayList<VistRosterModel>();
    	try {
    		VistRosterModel model = new VistRosterModel();
    		model.setInstitutions( ReportDAO.getInstitutionNames(criteria) );
    		model.setPatients( ReportDAO.getAdditionsToVistRosterPatients(criteria) );
    		// The total is the size of the patient list just fetched, not a separate count query.
    		// For example, 14 returned patients give a total of 14.
    		model.setTotalPatients( model.getPatients().size() );

			lst.add( model );
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }
    

    public static List<Patient> getVistRosterPatients(ReportCriteria criteria){
    	List<Patient> lst = new ArrayList<Patient>();
    	try {
			lst.addAll( ReportDAO.getVistRosterPatients(criteria) );
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

	public static List<Patient> getInactiveVistRosterPatients(
			ReportCriteria criteria) {
    	List<Patient> lst = new ArrayList<Patient>();
    	try {
			lst.addAll( ReportDAO.getInactiveVistPatients(criteria));
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;

	}
    

    /**
     * The detail and its statuses come from two queries. If the status query throws, the detail
     * already fetched is dropped and the result is empty.
     */
    public static List<ReferralDetail> getReferralDetail(ReportCriteria criteria){
    	List<ReferralDetail> lst = new ArrayList<ReferralDetail>();
    	try {
    		ReferralDetail rd = ReportDAO.getReferralDetail(criteria);
    		rd.setStatuses( ReportDAO.getReferralStatuses(criteria) );
        	lst.add(rd);
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }
    
    /**
     * This takes the referral search DTO rather than ReportCriteria, and wraps the single schedule
     * object in a one-element list.
     */
    public static List<ReferralScheduleMain> getReferralSchedule(ReferralSearchCriteriaDTO criteria){
    	List<ReferralScheduleMain> lst = new ArrayList<ReferralScheduleMain>();
    	try {
    	    lst.add( ReportDAO.getReferralSchedule(criteria) );
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }

    public static List<BenefitsAndServicesChecklist> getBenefitsAndServicesChecklist(ReportCriteria criteria){
    	List<BenefitsAndServicesChecklist> lst = new ArrayList<BenefitsAndServicesChecklist>();
		try {
			BenefitsAndServicesChecklist bs = ReportDAO.getBenefitsAndServicesChecklist(criteria);
            lst.add(  bs );
		} catch (DAORetrievalException e) {
			log.error(e);
		}
		return lst;
    }
    
    /**
     * Most fields are copied straight from the patient DTO carried in the criteria, not read from
     * the database again. Only the code descriptions and the latest eye exam are queried. Each of
     * those two lookups fails on its own: its fields are left unset and the rest of the record is
     * still built. The result is always a PatientRecord holding one Patient.
     */
    public static PatientRecord getPatientRecord(ReportCriteria criteria){
    	
    	PatientRecord pr = new PatientRecord();
    	ValidCodesDTO validCodes = null;
    	try {
    		// Valid codes are loaded for the requesting user. On CodeDAOException validCodes stays
    		// null, and the whole code-description block further down is skipped.
    		new CodeManager();
    		validCodes = CodeManager.getAllValidCodes(criteria.getUser());
		} catch (CodeDAOException e) {
			log.error(e);
		}

    	EyeExam ee = null;
    	try {
    		// A failed eye exam query leaves ee null. The guard further down then leaves the eye
    		// exam fields empty instead of stopping the report.
    		ee = ReportDAO.getLatestEyeExam(criteria);
		} catch (DAORetrievalException e) {
			log.error(e);
		}

    	Patient p = new Patient();
        p.setInstitution(criteria.getPatient().getPatientAdded().getInstitution().getDisplayText());
        p.setTrackedBy(criteria.getPatient().getTrackedByName());
        p.setModifiedDate(criteria.getPatient().getPatientCreateModify().getModifiedDate());
        // Uses the last-name-first format of getFullName. First "John", middle "Q", last "Smith"
        // gives "Smith, John Q".
        p.setName(getFullName( criteria.getPatient().getPatientInfo().getFirstName(),
        		criteria.getPatient().getPatientInfo().getMiddleName(),
        		criteria.getPatient().getPatientInfo().getLastName() ) );
        p.setSsn(criteria.getPatient().getPatientInfo().getSocialSecurityNumberString());
        p.setAddress(criteria.getPatient().getMailingAddress().getAddress().getAddressFormattedText());
        p.setHomePhone(criteria.getPatient().getPatientInfo().getPhoneResidenceString());
        p.setWorkPhone(criteria.getPatient().getPatientInfo().getPhoneOfficeString());
        p.setGender(criteria.getPatient().getPatientInfo().getGenderString());
        p.setDateOfBirth(criteria.getPatient().getPatientInfo().getBirthDate());
        p.setRace(criteria.getPatient().getPatientInfo().getRace());
        p.setPeriodOfService(p.getDefault(criteria.getPatient().getPeriodOfService()));
        p.setPriorityLevel(criteria.getPatient().getPriorityLevel());
        p.setEnrollmentDate(criteria.getPatient().getEnrollmentDate());
        p.setVistStatus(criteria.getPatient().getCurrentStatusText());
        // The years of education are turned into text with String.valueOf because the model field
        // is a String.
        p.setYearsEducation(String.valueOf(criteria.getPatient().getWorkEducation().getYearsOfEducation()));
        // The stored Y/N/U flags become "YES", "NO" or "UNKNOWN". Any other character becomes an
        // empty string.
        p.setInTrainingOrSchool(getYesNoUnknownString(criteria.getPatient().getWorkEducation().getCurrentlyInTrainingOrSchool()));
        p.setAdditionalEducation(criteria.getPatient().getWorkEducation().getAdditionalEducationInfo());
        p.setCurrentlyEmployed(getYesNoUnknownString(criteria.getPatient().getWorkEducation().getCurrentlyEmployed()));
        p.setPrimaryOccupation(criteria.getPatient().getWorkEducation().getPrimaryOccupation());
        p.setJobLossOccurred(getYesNoUnknownString(criteria.getPatient().getWorkEducation().getSightLossCausedJobLoss()));
        p.setWorkHistory(criteria.getPatient().getWorkEducation().getWorkHistory());
        p.setServiceConnectedPercent(String.valueOf(criteria.getPatient().getServiceConnectedPercent()));
        // Each rated disability in the DTO array becomes a new RatedDisability model carrying
        // disability, percent and connected flag, appended to the patient's own list in array
        // order.
        for (int i = 0; i < criteria.getPatient().getRatedDisabilities().length; i++) {
        	
        	p.getRatedDisabilities().add( new RatedDisability(criteria.getPatient().getRatedDisabilities()[i].getDisability(),
        			criteria.getPatient().getRatedDisabilities()[i].getPercent(),
        			criteria.getPatient().getRatedDisabilities()[i].getConnected() )); 
			
		}
        // Income is rendered as whole currency units in the default locale, so 52340 becomes
        // "$52,340" under a US locale.
        p.setAnnualHouseholdIncome(formatCurrency(criteria.getPatient().getFinancialInfo().getAnnualHouseholdIncome()));
        p.setAnnualHouseholdIncomeSource(criteria.getPatient().getFinancialInfo().getSourceOfIncome());
        p.setAdditionalFinancialBenefits(criteria.getPatient().getFinancialInfo().getFinancialBenefitsText());
        // The spouse name uses the same last-name-first helper as the patient name.
        p.setSpouseName( getFullName( criteria.getPatient().getSpouse().getFirstName(),
		criteria.getPatient().getSpouse().getMiddleName(),
		criteria.getPatient().getSpouse().getLastName() ) );
        p.setNumberDependantChildren(String.valueOf(criteria.getPatient().getDependentCount()));
        p.setMaritalStatusAdditional(criteria.getPatient().getAdditionalMaritalStatus());
        // The exam institution, date and the acuity and field descriptions for both eyes are all
        // set together, or none of them are.
        if (ee != null){
            p.setLastEyeExamInstitution(ee.getInstitution());
            p.setLastEyeExamDate(ee.getExamDate());
            p.setVisualAcuityLeftEye(ee.getValeDescription());
            p.setVisualAcuityRightEye(ee.getVareDescription());
            p.setVisualFieldLeftEye(ee.getVfleDescription());
            p.setVisualFieldRightEye(ee.getVfreDescription());
        }
        p.setVisionLossOnsetYear(String.valueOf(criteria.getPatient().getOccularHealth().getVisionLossOnsetYear()));
        p.setFamilyHistoryEyeDisease(criteria.getPatient().getOccularHealth().getFamilyEyeDiseaseHistory());
        p.setEyeProsthesis(getYesNoUnknownString(criteria.getPatient().getOccularHealth().getEyeProsthesisExists()));
        p.setEyeProsthesisLastReplacedDate(criteria.getPatient().getOccularHealth().getEyeProsthesisReplaceDate());
        p.setLastMedicalExamPerformedByVA(getYesNoUnknownString(criteria.getPatient().getGeneralHealth().getLastMedicalExamVA()));
        p.setLastMedicalExamDate(criteria.getPatient().getGeneralHealth().getLastMedicalExamDate());
        p.setOtherHealthProblems(criteria.getPatient().getGeneralHealth().getGeneralHealthText());
        p.setMedicalTreatmentAdditional(criteria.getPatient().getGeneralHealth().getAdditionalMedicalText());
        p.setPriorBlindRehabTrainingPerformedByVA(getYesNoUnknownString(criteria.getPatient().getPriorBrTrainingVA()));
        p.setPriorBlindRehabTraining(getYesNoUnknownString(criteria.getPatient().getPriorBrTraining()));
        p.setPriorBlindRehabTrainingDate(criteria.getPatient().getPriorBrTrainingDate());
        p.setVistReviewDate(criteria.getPatient().getMaxVistAnnualReviewDate());
        // note types 1..11 are taken in order: sight loss adjustment, living skills, O&M, visual, manual, computer,
        // social/recreational, impressions, veteran's goals, appropriateness for blind rehab, plan
        p.setLatestAdjustmentToSightLoss(criteria.getPatient().getNotesOfType(1L) != null && criteria.getPatient().getNotesOfType(1L).length>0 ? criteria.getPatient().getNotesOfType(1L)[0].getNotes().getText() : "");
        p.setLatestLivingSkillsAssessment(criteria.getPatient().getNotesOfType(2L) != null && criteria.getPatient().getNotesOfType(2L).length>0 ? criteria.getPatient().getNotesOfType(2L)[0].getNotes().getText() : "");
        p.setLatestOrientationMobilityAssessment(criteria.getPatient().getNotesOfType(3L) != null && criteria.getPatient().getNotesOfType(3L).length>0 ? criteria.getPatient().getNotesOfType(3L)[0].getNotes().getText() : "");
        p.setLatestVisualSkillsAssessment(criteria.getPatient().getNotesOfType(4L) != null && criteria.getPatient().getNotesOfType(4L).length>0 ? criteria.getPatient().getNotesOfType(4L)[0].getNotes().getText() : "");
        p.setLatestManualSkillsAssessment(criteria.getPatient().getNotesOfType(5L) != null && criteria.getPatient().getNotesOfType(5L).length>0 ? criteria.getPatient().getNotesOfType(5L)[0].getNotes().getText() : "");
        p.setLatestComputerSkillsAssessment(criteria.getPatient().getNotesOfType(6L) != null && criteria.getPatient().getNotesOfType(6L).length>0 ? criteria.getPatient().getNotesOfType(6L)[0].getNotes().getText() : "");
        p.setLatestSocialRecreationalAssessment(criteria.getPatient().getNotesOfType(7L) != null && criteria.getPatient().getNotesOfType(7L).length>0 ? criteria.getPatient().getNotesOfType(7L)[0].getNotes().getText() : "");
        p.setLatestImpressionsInformation(criteria.getPatient().getNotesOfType(8L) != null && criteria.getPatient().getNotesOfType(8L).length>0 ? criteria.getPatient().getNotesOfType(8L)[0].getNotes().getText() : "");
        p.setLatestVeteransGoalsInformation(criteria.getPatient().getNotesOfType(9L) != null && criteria.getPatient().getNotesOfType(9L).length>0 ? criteria.getPatient().getNotesOfType(9L)[0].getNotes().getText() : "");
        p.setLatestAppropriatenessForBlindRehabilitation(criteria.getPatient().getNotesOfType(10L) != null && criteria.getPatient().getNotesOfType(10L).length>0 ? criteria.getPatient().getNotesOfType(10L)[0].getNotes().getText() : "");
        p.setLatestPlan(criteria.getPatient().getNotesOfType(11L) != null && criteria.getPatient().getNotesOfType(11L).length>0 ? criteria.getPatient().getNotesOfType(11L)[0].getNotes().getText() : "");

        // Each code key is turned into its display description through a named code table. The
        // five primary, secondary and other cause fields all use the "vision_loss" table.
        if (validCodes != null){
            p.setVistEligibility(validCodes.getCodeDescription("vist_eligible",criteria.getPatient().getVistEligibility().getKey()));
            p.setReferralCode(validCodes.getCodeDescription("referral_source",criteria.getPatient().getReferralSource().getKey())); 
            p.setPriorBlindRehabTrainingType(validCodes.getCodeDescription("br_training_type",criteria.getPatient().getPriorBrTrainingType().getKey())); 
            p.setSmcRating(validCodes.getCodeDescription("smc_rating",criteria.getPatient().getFinancialInfo().getSmcRating().getKey())); 
            p.setMaritalStatus(validCodes.getCodeDescription("marital_status",criteria.getPatient().getMaritalStatus().getKey())); 
            p.setLivingArrangement(validCodes.getCodeDescription("living_arrangements",criteria.getPatient().getLivingArrangements().getKey())); 
            p.setResidenceType(validCodes.getCodeDescription("type_of_residence",criteria.getPatient().getTypeOfResidence().getKey())); 
            p.setVisionLossPrimaryCause(validCodes.getCodeDescription("vision_loss",criteria.getPatient().getDiagnoses().getPrimaryEyeDiagnosis().getKey())); 
            p.setVisionLossSecondaryCause(validCodes.getCodeDescription("vision_loss",criteria.getPatient().getDiagnoses().getSecondaryEyeDiagnosis().getKey())); 
            // Every other eye diagnosis adds one description, in array order, to the patient's
            // list of other vision loss causes.
            for (int i = 0; i < criteria.getPatient().getDiagnoses().getOtherEyeDiagnoses().length; i++) {
            	p.getVisionLossOtherCauses().add(validCodes.getCodeDescription("vision_loss", criteria.getPatient().getDiagnoses().getOtherEyeDiagnoses()[i].getKey()));
			}
        }

    	pr.setPatient(p);
    	return pr;
    }
    
    public static List<ReferralRosterByFromInstitution> getReferralRosterListByFromInstitution(ReferralSearchCriteriaDTO criteria){
    	List<ReferralRosterByFromInstitution> lst = new ArrayList<ReferralRosterByFromInstitution>();
    	try {
    		lst.add( ReportDAO.getReferralRosterListByFromInstitution(criteria) );
		} catch (DAORetrievalException e) {
			log.error(e);
		}
    	return lst;
    }
    
    /**
     * This sets the group-by value on the caller's own criteria object before delegating. Every
     * DAO query receives that criteria, and getVISTRosterSummary also reads the value to decide
     * whether to add the key-0 row.
     */
    public static List<VISTRosterSummary> getVISTRosterSummaryByVISN(VISTRosterSummaryCriteriaDTO criteria){
    	criteria.setGroupBy("BY_VISN");
    	return getVISTRosterSummary(criteria);
    }

    /**
     * Same delegation as the VISN variant, but with "BY_INSTITUTION". That value does not trigger
     * the extra key-0 row.
     */
    public static List<VISTRosterSummary> getVISTRosterSummaryByInstitution(VISTRosterSummaryCriteriaDTO criteria){
    	criteria.setGroupBy("BY_INSTITUTION");
    	return getVISTRosterSummary(criteria);
    }
    
    /**
     * Patients with an empty first address line are dropped, the rest are sorted, and each becomes
     * one label text. The texts are grouped into rows of labels, and all rows go into a single
     * LabelContainer. The label type must contain one of the two checked sheet strings, because
     * chunkedList is only assigned in those two branches and is then read unconditionally.
     */
    public static List<LabelContainer> getLetterLabelsPrintPatientMailingData(LetterLabelsPrintPatMailingDTO dto){
    	String currentLabelType = dto.getCurrentLabelType();
    	String currentLabelSortOrder = dto.getCurrentLabelSortOrder();
    	PatientSearchResultDTO[] patients = dto.getPatients();
    	List<PatientSearchResultDTO> updatedPatientList = new ArrayList<>();
    	
    	for (PatientSearchResultDTO p : patients) {
    		if (!p.getMailingAddress().getAddress().getAddressLine1().equals("")) {
    			updatedPatientList.add(p);
    		}
		}
    	
    	//handle sorting patient list based on selected sort order.
    	if (currentLabelSortOrder.equals("LAST NAME")) {
    		// A sort order matching none of these four values leaves the filtered patients in
    		// their input order.
    		Collections.sort( updatedPatientList, PatientSearchResultDTO.Comparators.lastName);
    	}else if (currentLabelSortOrder.equals("CITY")) {
    		Collections.sort( updatedPatientList, PatientSearchResultDTO.Comparators.city);
    	}else if (currentLabelSortOrder.equals("COUNTY")) {
    		Collections.sort( updatedPatientList, PatientSearchResultDTO.Comparators.county);
    	}else if (currentLabelSortOrder.equals("STATE")) {
    		Collections.sort( updatedPatientList, PatientSearchResultDTO.Comparators.state);
    	}
    	
    	List<LabelData> labelDataList = new ArrayList<LabelData>();
    	for (PatientSearchResultDTO p : updatedPatientList) {
    		LabelData labelData = new LabelData();
        	Patient reportPatient = new Patient();
        	// The label name is "Last, First", followed by a space and the middle name only when
        	// the middle name is non-null.
        	reportPatient.setName( p.getPatientInfo().getLastName() + ", " + p.getPatientInfo().getFirstName());
        	if (p.getPatientInfo().getMiddleName() != null) {
        		reportPatient.setName(reportPatient.getName() + " " + p.getPatientInfo().getMiddleName());
        	}
        	reportPatient.setAddress(p.getMailingAddress().getAddress().getAddressLine1());
    		if (!p.getMailingAddress().getAddress().getAddressLine2().equals("")) {
            	reportPatient.setAddress(reportPatient.getAddress() + "\r\n" + p.getMailingAddress().getAddress().getAddressLine2());
    		}

    		// The whole label is one CRLF-separated block, for example "Smith, John Q", then "12
    		// Oak St", then "Springfield, IL 62701".
    		labelData.setLabelDataElement1(reportPatient.getName() + "\r\n"	+ reportPatient.getAddress() + "\r\n" + p.getMailingAddress().getAddress().getCity() + ", " + p.getMailingAddress().getAddress().getState() + " " + p.getMailingAddress().getAddress().getZip());
    		labelDataList.add(labelData);
		}

    	List<List<LabelData>> chunkedList = null;
    	
    	// This sheet type puts three labels in each row, so the labels are chunked in threes.
    	if (currentLabelType.contains("AVERY 5160(8160)")) {
    		chunkedList = chunk(labelDataList, 3);
    	}
    	// Two labels per row. This check runs after the first one, so if the type string matched
    	// both, this chunk size of 2 wins.
    	if (currentLabelType.contains("AVERY 5162(8162)")) {
    		chunkedList = chunk(labelDataList, 2);
    	}

    	// building final chunksList
    	List<LabelData> finalList = getFilteredList(chunkedList);
    	// Every label row goes into the same container. The caller always gets a one-element list.
    	List<LabelContainer> contList = new ArrayList<>();
    	LabelContainer lc = new LabelContainer();
    	lc.getLabelDataList().addAll(finalList);
    	contList.add(lc);
    	return contList;
    }

    
    // merges each chunk into its first label, one label column per element
    private static List<LabelData> getFilteredList(List<List<LabelData>> chunkedList) {
    	// The first LabelData of each chunk is changed in place and becomes the output row. For a
    	// chunk [a, b, c], a gets b's text as element 2 and c's text as element 3. A final short
    	// chunk [g] keeps only its own text, and element 3 stays unset for a chunk of two.
    	List<LabelData> ll = new ArrayList<>();
		for (List<LabelData> list : chunkedList) {
		   for (int i = 0; i < list.size(); i++) {
		   		// These branches run for each index in the chunk. Indexes past 2 match none of
		   		// them, so with chunks of three or fewer every label is used.
		   		if (i == 1) {
					list.get(0).setLabelDataElement2(list.get(1).getLabelDataElement1());
				}
		   		if (i == 2) {
					list.get(0).setLabelDataElement3(list.get(2).getLabelDataElement1());
				}
			if (i == 0) {
				ll.add(list.get(0));
			}
		   }
		   
		}
		
    	return ll;
	}

	/**
	 * Splits the input into consecutive sublists of chunkSize, keeping the original order. The
	 * last sublist holds the remainder. Empty input gives an empty list.
	 */
	public static <T> List<List<T>> chunk(List<T> input, int chunkSize) {
    	
	    int inputSize = input.size();
	    // Only sizes the map and list up front. For example, 7 items with chunkSize 3 give
	    // ceil(7/3) = 3 chunks.
	    int chunkCount = (int) Math.ceil((double) inputSize / chunkSize);

	    Map<Integer, List<T>> map = new HashMap<>(chunkCount);
	    List<List<T>> chunks = new ArrayList<>(chunkCount);

	    for (int i = 0; i < inputSize; i++) {
		       // Integer division i / chunkSize picks the chunk. Items 0 to 2 map to key 0, 3 to 5
		       // to key 1, and 6 to key 2. A new chunk is appended to chunks the first time its
		       // key appears, and since i only increases, chunks stays in key order:
		       // [[a,b,c],[d,e,f],[g]].
		       map.computeIfAbsent(i / chunkSize, ignore -> {
		           List<T> chunk = new ArrayList<>();
		           chunks.add(chunk);
		           return chunk;
		       }).add(input.get(i));
		   }

    	
		return chunks;
	}

    /**
     * Builds one summary holding the date range, the selected institution names and one VISTRoster
     * per institution key. Each roster section comes from a separate DAO query that returns a map
     * keyed by institution. Every roster looks up its key in each map, so a key a query did not
     * return leaves that section null.
     */
    private static List<VISTRosterSummary> getVISTRosterSummary(VISTRosterSummaryCriteriaDTO criteria){
    	List<VISTRosterSummary> rosterSummaryList = new ArrayList<VISTRosterSummary>();
    	VISTRosterSummary rosterSummaryObj = new VISTRosterSummary();
    	rosterSummaryObj.setStart(criteria.getFromDate());
    	rosterSummaryObj.setEnd(criteria.getToDate());
    	// The summary is added to the result before any query runs. If a query throws, the caller
    	// still gets the dates and selected institutions, but the roster list is never set.
    	rosterSummaryList.add(rosterSummaryObj);
    	for(String institutionName : criteria.getFromInstitutionsNames()) {
    		Institution institution = new Institution();
    		institution.setName(institutionName);
    		rosterSummaryObj.getSelectedInstitutions().add(institution);
    	}
    	
    	List<VISTRoster> rosterList = new ArrayList<VISTRoster>();

    	
    	try {
	    	// All maps are loaded before the loop. Any DAORetrievalException stops the remaining
	    	// queries and skips the loop entirely.
	    	Map<Long, VISTRosterInstitutionName> institutionNames = ReportDAO.getVISTRosterInstitutionNames(criteria);
	    	Map<Long, List<VISTRosterRow>> institutionNamesByVISN = ReportDAO.getVISTRosterInstitutionNamesByVISN(criteria);
	    	Map<Long, VISTRosterVisualImpair> listOfVisualImpairPerInst = ReportDAO.getVISTRosterVisualImpair(criteria);
	    	Map<Long, VISTRosterAgeGroup> listOfAgeGroups = ReportDAO.getVISTRosterAgeGroup(criteria);
	    	Map<Long, VISTRosterReferralSource> referralResources = ReportDAO.getVISTRosterReferralSource(criteria);
	    	Map<Long, VISTRosterPatientStatus> patientStatus = ReportDAO.getVISTRosterPatientStatus(criteria);
	    	Map<Long, Integer> psTotalAdditions = ReportDAO.getVISTRosterPatientTotalAdditions(criteria);
	    	Map<Long, VISTRosterRows> priorityLevelMap = ReportDAO.getVISTRosterPriorityLevel(criteria);
	    	Map<Long, VISTRosterRows> periodOfSerMap = ReportDAO.getVISTRosterPeriodOfService(criteria);
	    	Map<Long, VISTRosterRows> eligibilityMap= ReportDAO.getVISTRostereEligibility(criteria);
	    	
	    	Map<Long, VISTRosterPatientHistory> patientHistory = ReportDAO.getVISTRosterPatientHisotry(criteria);
	    	Map<Long, VISTRosterWorkHistory> workHistory = ReportDAO.getVISTRosterWorkHisotry(criteria);
	    	// The same vision-loss query runs twice, with argument 0 and then 1. The results are
	    	// stored as the primary and secondary vision loss sections.
	    	Map<Long, VISTRosterPrimaryVisionLoss> primaryVisionLoss = ReportDAO.getVISTRosterVisionLoss(criteria, 0);
	    	Map<Long, VISTRosterPrimaryVisionLoss> secondaryVisionLoss = ReportDAO.getVISTRosterVisionLoss(criteria, 1);
	    	Map<Long, VISTRosterAcuityField> acuityField = ReportDAO.getVISTRosterAcuityField(criteria);
	    	Map<Long, VISTRosterMajorActivity> majorAcitvity = ReportDAO.getVISTRosterMajorActivity(criteria);
	    	Map<Long, VISTRosterFieldVisit> fieldVisits = ReportDAO.getVISTRosterFieldVisits(criteria);
	    	Map<Long, VISTRosterAnnualReview> annualReview = ReportDAO.getVISTRosterAnnualReviews(criteria);
	    	Map<Long, VISTRosterRejectReason> rejectReason = ReportDAO.getVISTRosterRejectReason(criteria);
	    	Map<Long, VISTRosterEducationService> educationService = ReportDAO.getVISTRosterEducationService(criteria);
	    	
	    	Map<Long, VISTRosterSingBRCRef> singBRCRef = ReportDAO.getVISTRosterSingBRCRef(criteria);
	    	Map<Long, VISTRosterNonBRCRefSing> nonBRCRefSing = ReportDAO.getVISTRosterNonBRCRefSing(criteria);
	    	// One query method serves both fee-for-service sections. It is called with "Pending"
	    	// for the initiated counts and with "Completed" for the completed ones.
	    	Map<Long, VISTRosterVaFeeForServiceIns> vaFeeServiceInitiated = ReportDAO.getVISTRosterVaFeeForServiceInitiated(criteria, "Pending");
	    	Map<Long, VISTRosterVaFeeForServiceIns> vaFeeServiceCompleted = ReportDAO.getVISTRosterVaFeeForServiceInitiated(criteria, "Completed");

	    	// The selected keys are copied into a new list, so the key-0 entry added below never
	    	// changes the caller's criteria list.
	    	List<Long> newList = new ArrayList<Long> ( criteria.getFromInstitutions());
	    	
	    	if (criteria.getGroupBy() != null && criteria.getGroupBy().equals("BY_VISN")) {
	    		// Grouping by VISN adds one extra roster for key 0, built from whatever each map
	    		// holds under key 0. Sorting then puts every key, key 0 included, in ascending
	    		// order.
	    		newList.add(new Long(0L));
	    		Collections.sort(newList);
	    	}
	    	
	    	Iterator<Long> institutionsIter = newList.iterator();
	    	while(institutionsIter.hasNext()) {
	    		// Each key produces one VISTRoster, added in iteration order, so the rosters
	    		// follow the order of newList.
	    		long institutionKey = institutionsIter.next().longValue();
	    		VISTRoster obj = new VISTRoster();
	    		obj.setAccessible(criteria.isAccessible());
	    		obj.setInstitutionName(institutionNames.get(institutionKey));
	    		obj.setVisualImpairs(listOfVisualImpairPerInst.get(institutionKey));
	    		obj.setAgeGroups(listOfAgeGroups.get(institutionKey));
	    		obj.setReferralResources(referralResources.get(institutionKey));
	    		VISTRosterPatientStatus patientStatusObj = patientStatus.get(institutionKey);
	    		// If no status row exists for this institution, a fresh one is made. Both its
	    		// additions and its net change are set to the additions count for that key.
	    		if (patientStatusObj == null) {
	    			patientStatusObj = new VISTRosterPatientStatus();
	    			patientStatusObj.setTotalAdditions(psTotalAdditions.get(institutionKey));
	    			patientStatusObj.setNetChange(psTotalAdditions.get(institutionKey));
	    		}
	    		else  {
		    		patientStatusObj.setTotalAdditions(psTotalAdditions.get(institutionKey));
	    			int add = 0;
	    			int tot = 0;
		    		if (patientStatusObj != null) {
		    			if (patientStatusObj.getTotalAdditions() != null) {
		    				add = patientStatusObj.getTotalAdditions();
		    			}
		    			if (patientStatusObj.getTotal() != null) {
		    				tot = patientStatusObj.getTotal();
		    			}
		    		}
		    		// Net change is additions minus the existing total, with a null field counted
		    		// as 0. For example, 5 additions and a total of 12 give -7.
		    		patientStatusObj.setNetChange(add-tot);
	    		}
	    		obj.setPatientStatus(patientStatusObj);
	    		obj.setInstitutionNamesByVISN(institutionNamesByVISN.get(institutionKey));
	    		obj.setPriorityLevelMapList(priorityLevelMap.get(institutionKey));
	    		obj.setPeriodOfServiceMapList(periodOfSerMap.get(institutionKey));
	    		obj.setEligibityTypesMapList(eligibilityMap.get(institutionKey));
	    		obj.setPatientHistory(patientHistory.get(institutionKey));
	    		obj.setWorkHistory(workHistory.get(institutionKey));
	    		obj.setPrimaryVisionLoss(primaryVisionLoss.get(institutionKey));
	    		obj.setSecondaryVisionLoss(secondaryVisionLoss.get(institutionKey));
	    		obj.setAcuityField(acuityField.get(institutionKey));
	    		obj.setMajorActivity(majorAcitvity.get(institutionKey));
	    		obj.setFieldVisit(fieldVisits.get(institutionKey));
	    		obj.setAnnualReview(annualReview.get(institutionKey));
	    		obj.setRejectReason(rejectReason.get(institutionKey));
	    		obj.setEducationService(educationService.get(institutionKey));
	    		
	    		obj.setSingBRCRef(singBRCRef.get(institutionKey));
	    		obj.setNonBRCRefSing(nonBRCRefSing.get(institutionKey));
	    		obj.setVaFeeServiceInitiated(vaFeeServiceInitiated.get(institutionKey));
	    		obj.setVaFeeServiceCompleted(vaFeeServiceCompleted.get(institutionKey));
	    		
	    		rosterList.add(obj);
	    	}
	    	
	    	// The rosters are attached only after every institution is built, so a summary never
	    	// carries a half-built roster list.
	    	rosterSummaryObj.setVistRosters(rosterList);

	    	}catch (DAORetrievalException e) {
				// Logs the exception message on its own and then the exception itself.
				log.error(e.getLocalizedMessage());
				log.error(e);
			}
    	
    	
    	
    	return rosterSummaryList;
    }
    
	/**
	 * Builds "Last, First Middle". An empty or null first or middle name is left out together with
	 * its separator, so "Smith", "", "Q" gives "Smith Q".
	 */
	private static String getFullName(String first, String middle, String last){
		StringBuffer name = new StringBuffer();
		name.append(last);
		if (first != null && !first.isEmpty()) name.append(", " + first);
		if (middle != null && !middle.isEmpty()) name.append(" " + middle);
		return name.toString();
	}
	
	/**
	 * The currency format uses the JVM default locale. Setting the maximum fraction digits to 0
	 * drops the cents part, so 1200 prints as "$1,200" rather than "$1,200.00" under a US locale.
	 */
	private static String formatCurrency(long value){
		NumberFormat formatter = NumberFormat.getCurrencyInstance();
		formatter.setMaximumFractionDigits(0);
		String out = formatter.format(value);
		return out;
	}
	
	/**
	 * Matching ignores case, so 'y' and 'Y' both give "YES". Any character other than Y, N or U
	 * gives an empty string, which leaves the report field blank.
	 */
	private static String getYesNoUnknownString(char yesNoUnknown){
		
		if (yesNoUnknown == 'Y' || yesNoUnknown == 'y'){
			return "YES";
		}
		else if (yesNoUnknown == 'N' || yesNoUnknown == 'n'){
			return "NO";
		}
		else if (yesNoUnknown == 'U' || yesNoUnknown == 'u'){
			return "UNKNOWN";
		}
		return "";
	}

	/**
	 * Picks one sort query from the report type, ignoring case. A null criteria or an unmatched
	 * type returns an empty list, and a DAO failure is logged and also gives an empty list.
	 */
	public static List<VISTRosterSorts> getVISTRosterSorts(
			VISTRosterSortsReportCriteriaDTO criteria) {
	    	List<VISTRosterSorts> lst = new ArrayList<VISTRosterSorts>();
	    	try {
				if (criteria !=null){
					// County, State, Zipcode and City share one query method, which receives the
					// full criteria including the report type.
					if (criteria.getReportType().equalsIgnoreCase("County") || criteria.getReportType().equalsIgnoreCase("State") || criteria.getReportType().equalsIgnoreCase("Zipcode") || criteria.getReportType().equalsIgnoreCase("City")){
						lst = VISTRosterSortsReportDAO.getVISTRosterSortsByCountyOrStateOrZipOrCity(criteria);
					}
					else if (criteria.getReportType().equalsIgnoreCase("AddressPhone")){
						lst = VISTRosterSortsReportDAO.getVISTRosterSortsByAddressPhone(criteria);    					
					}					
					else if (criteria.getReportType().equalsIgnoreCase("Age")){
						lst = VISTRosterSortsReportDAO.getVISTRosterSortsByAge(criteria);
					}
					else if (criteria.getReportType().equalsIgnoreCase("PrimaryCauseOfVisionLoss")){
						lst = VISTRosterSortsReportDAO.getVISTRosterSortsPrimaryCauseOfVisionLoss(criteria);    					
					}
					else if (criteria.getReportType().equalsIgnoreCase("ReferralSource")){
						lst = VISTRosterSortsReportDAO.getVISTRosterSortsByReferralSource(criteria);
					}
					else if (criteria.getReportType().equalsIgnoreCase("MonthOfBirth")){
						lst = VISTRosterSortsReportDAO.getVISTRosterSortsByMonthOfBirth(criteria);    					
					}
					else if (criteria.getReportType().equalsIgnoreCase("PeriodOfService")){
						lst = VISTRosterSortsReportDAO.getVISTRosterSortsByPeriodOfService(criteria);    					
					}
					else if (criteria.getReportType().equalsIgnoreCase("EyeExamNotes")){
						lst = VISTRosterSortsReportDAO.getVISTRosterSortsByEyeExam(criteria);    					
					}
				}
			} catch (DAORetrievalException e) {
				log.error(e);
			}
	    	return lst;

	}

	/**
	 * Produces one letter per patient from the same template text, replacing each |Placeholder|
	 * token with that patient's value. For example, "Dear |PatientFirstName|" becomes "Dear John".
	 */
	public static List<PatientLetter> getPatientLetters(PatientLetterDTO criteria){
		List<PatientLetter> lst = new ArrayList<PatientLetter>();
    	// Today's date is formatted once before the loop, so every letter in the batch carries the
    	// same MM/dd/yyyy date.
    	String date = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
    	
    	for (PatientSearchResultDTO p : criteria.getPatients()) {
    		// Each patient starts again from the unchanged template, so no substitution carries
    		// over from one letter to the next.
    		String str = new String(criteria.getLetter().getLetterText());
    		// replaceAll reads its pattern as a regex, so the pipes are escaped. It also treats $
    		// and backslash in the replacement specially, which is why each patient value passes
    		// through Util.literalReplacement first.
    		str = str.replaceAll("\\|PatientLastName\\|", Util.literalReplacement(p.getPatientInfo().getLastName()));
    		str = str.replaceAll("\\|PatientFirstName\\|", Util.literalReplacement(p.getPatientInfo().getFirstName()));
    		str = str.replaceAll("\\|PatientMiddleName\\|", Util.literalReplacement(p.getPatientInfo().getMiddleName()));
    		str = str.replaceAll("\\|PatientNamePrefix\\|", Util.literalReplacement(p.getPatientInfo().getPrefix()));
    		str = str.replaceAll("\\|PatientNameSuffix\\|", Util.literalReplacement(p.getPatientInfo().getSuffix()));
    		str = str.replaceAll("\\|PatientAddressLine1\\|", Util.literalReplacement(p.getMailingAddress().getAddress().getAddressLine1()));
    		str = str.replaceAll("\\|PatientAddressLine2\\|", Util.literalReplacement(p.getMailingAddress().getAddress().getAddressLine2()));
    		str = str.replaceAll("\\|PatientAddressLine3\\|", Util.literalReplacement(p.getMailingAddress().getAddress().getAddressLine3()));
    		str = str.replaceAll("\\|PatientCity\\|", Util.literalReplacement(p.getMailingAddress().getAddress().getCity()));
    		str = str.replaceAll("\\|PatientState\\|", Util.literalReplacement(p.getMailingAddress().getAddress().getState()));
    		str = str.replaceAll("\\|PatientZip\\|", Util.literalReplacement(p.getMailingAddress().getAddress().getZip()));
    		// The date is inserted without Util.literalReplacement. The MM/dd/yyyy output holds
    		// only digits and slashes, so it contains no $ or backslash for replaceAll to act on.
    		str = str.replaceAll("\\|TodaysDate\\|", date);
    		lst.add(new PatientLetter(str));
		}

		return lst;
	}
	
}
