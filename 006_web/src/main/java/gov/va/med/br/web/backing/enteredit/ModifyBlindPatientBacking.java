/*
 * View-scoped JSF backing bean for a ten-step wizard that edits one patient record. The
 * constructor works out the current step from the request URI, loads only the code lists that
 * step's page needs, and deep-copies the session patient into tar through a serialize and
 * deserialize round trip, so edits stay off the session copy. Every navigation and save method
 * first runs processIntegers to push the nullable year and income fields back into tar. Navigation
 * then writes tar into the patient state for the next page's bean to copy, while the save buttons
 * persist tar through PatientManager and replace both tar and the session patient with the
 * returned DTO.
 */
package gov.va.med.br.web.backing.enteredit;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.DependentDTO;
import gov.va.med.br.dto.NotesDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.CodeDAOException;
import gov.va.med.br.exception.PatientDAOException;
import gov.va.med.br.exception.SecurityDAOException;
import gov.va.med.br.manager.PatientManager;
import gov.va.med.br.security.SafeClasses;
import gov.va.med.br.security.SafeObjectInputStream;
import gov.va.med.br.util.ApplicationConstants;
import gov.va.med.br.util.Util;
import gov.va.med.br.web.backing.enteredit.security.BlindPatientSecureBaseBacking;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;
import gov.va.med.br.web.util.UserUtil;
import gov.va.med.br.web.util.ValidCodesUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIInput;
import javax.faces.component.UISelectOne;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.AjaxBehaviorEvent;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.PrimeFaces;

/**
 * ModifyBlindPatientBacking controls the UI elements of the modifyBlindPatient
 * page.
 * 
 */
@ManagedBean(name = "modifyBlindPatientBacking", eager = true)
@ViewScoped
public class ModifyBlindPatientBacking extends BlindPatientSecureBaseBacking {
	private static final long serialVersionUID = 2301366385055187128L;

	private static final Logger log = LogManager.getLogger(ModifyBlindPatientBacking.class);

	@ManagedProperty("#{applicationBean}")
	private transient ApplicationManagedBean appBean;
	/**
	 * Each of the code lists below is loaded only in the constructor and only for the step that
	 * uses it, so on every other step it stays null.
	 */
	private List<UserDTO> patientTrackingUsers;
	private CodeDTO[] eyeDiagnoses;
	private CodeDTO[] vistEligibleValues;
	private CodeDTO[] referralSources;
	private CodeDTO[] majorActivities;
	private CodeDTO[] entitlements;
	private CodeDTO[] smcRatings;
	private CodeDTO[] paragraphLevels;
	private CodeDTO[] livingArrangements;
	private CodeDTO[] residenceTypes;
	private CodeDTO[] trainingTypes;
	/**
	 * Working copy of the session patient that the pages bind to; it reaches the session only
	 * through navigation or a save.
	 */
	private PatientDTO tar;
	/**
	 * Wizard step from 1 to 10, set from the request URI; it stays 0 when the URI matches no step
	 * page.
	 */
	private int activeIndex = 0;
	/**
	 * Null stands for a blank onset year; processIntegers stores a null here as 0 in tar, and the
	 * constructor turns a stored 0 back into null.
	 */
	private Integer convertedDateOnset = null;
	private Long convertedAnnualHouseHoldIncome = null;
	private String dependentName;
	/**
	 * Map from marital status key to display text, filled only when activeIndex is 5.
	 */
	private Map<Long, String> maritalStatus;
	private CodeDTO selectedOtherVisionLoss;

	public ModifyBlindPatientBacking() {
		// The step must be known before the lists below are loaded, because each block tests
		// activeIndex.
		calculateActiveIndex();

		if (activeIndex == 1) {
			// If the lookup fails, the error is only logged and patientTrackingUsers stays null.
			try {
				patientTrackingUsers = UserUtil.getPatientTrackingUsers(getCurrentUser());
			} catch (AuditTrailException | SecurityDAOException | CodeDAOException e) {
				log.error("Issue puliing patient tracking information");
			}
			vistEligibleValues = ValidCodesUtil.getVISTEligibleValues(true);
			referralSources = ValidCodesUtil.getReferralSourceValues(true);
			majorActivities = ValidCodesUtil.getMajorActivityValues(true);
			entitlements = ValidCodesUtil.getVaEntitlementValues(true);
		}

		if (activeIndex == 2) {
			eyeDiagnoses = ValidCodesUtil.getEyeDiseases(true);
		}

		if (activeIndex == 4) {
			smcRatings = ValidCodesUtil.getSMCRatings(true);
			paragraphLevels = ValidCodesUtil.getParagraphLevels(true);
		}

		if (activeIndex == 5) {
			maritalStatus = ValidCodesUtil.getMaritalStatusMap();
		}

		if (activeIndex == 6) {
			livingArrangements = ValidCodesUtil.getLivingArrangements(true);
			residenceTypes = ValidCodesUtil.getResidenceTypes(true);
		}

		if (activeIndex == 9) {
			trainingTypes = ValidCodesUtil.getBRTrainingTypes(true);
		}

		// Writing the patient out and reading it back gives a separate object graph, so edits to
		// tar do not change the session patient until navigation or a save stores it; the reader
		// accepts only the classes in SafeClasses.getList().
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(getPatientState().getPatient());
			ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
			ObjectInputStream in = new SafeObjectInputStream(bis, SafeClasses.getList());
			tar = (PatientDTO) in.readObject();
		} catch (ClassNotFoundException | IOException e) {
			log.error("Issue copying patient from session into serialized copy - tar", e);
		}

		// An onset year of 0 is treated as unset, so convertedDateOnset stays null and the field
		// shows blank instead of 0.
		if (tar.getOccularHealth().getVisionLossOnsetYear() != 0)
			convertedDateOnset = tar.getOccularHealth().getVisionLossOnsetYear();

		convertedAnnualHouseHoldIncome = tar.getFinancialInfo().getAnnualHouseholdIncome();

		// A missing enrollment date is defaulted to now on the working copy only; it reaches
		// storage only if the record is later saved or navigated.
		if (tar.getEnrollmentDate() == null) {
			tar.setEnrollmentDate(new Date());
		}
	}

	@Override
	public void init() {

		// The status text comes from the session patient, not tar, and is compared ignoring case,
		// so "inactive" also triggers the warning; the message is added before the superclass init
		// runs.
		if (getPatientState().getPatient().getCurrentStatusText().equalsIgnoreCase("INACTIVE"))
			getFacesContext().addMessage(null, new FacesMessage(
					FacesMessage.SEVERITY_WARN, "WARNING: The patient you have selected is not active.", ""));

		super.init();
	}

	public PatientDTO getTar() {
		return tar;
	}

	public void setTar(PatientDTO tar) {
		this.tar = tar;
	}

	public boolean isEdit() {
		// A key above 0 marks a record that already exists in storage; 0 or below is treated as a
		// new patient.
		return tar.getPatientKey() > 0;
	}

	public List<UserDTO> getPatientTrackingUsers() {
		return patientTrackingUsers;
	}

	public void setPatientTrackingUsers(List<UserDTO> patientTrackingUsers) {
		this.patientTrackingUsers = patientTrackingUsers;
	}

	public CodeDTO[] getEyeDiagnoses() {
		return eyeDiagnoses;
	}

	public void setEyeDiagnoses(CodeDTO[] eyeDiagnoses) {
		this.eyeDiagnoses = eyeDiagnoses;
	}

	public CodeDTO[] getVistEligibleValues() {
		return vistEligibleValues;
	}

	public void setVistEligibleValues(CodeDTO[] vistEligibleValues) {
		this.vistEligibleValues = vistEligibleValues;
	}

	public CodeDTO[] getReferralSources() {
		return referralSources;
	}

	public void setReferralSources(CodeDTO[] referralSources) {
		this.referralSources = referralSources;
	}

	public CodeDTO[] getMajorActivities() {
		return majorActivities;
	}

	public void setMajorActivities(CodeDTO[] majorActivities) {
		this.majorActivities = majorActivities;
	}

	public CodeDTO[] getEntitlements() {
		return entitlements;
	}

	public void setEntitlements(CodeDTO[] entitlements) {
		this.entitlements = entitlements;
	}

	public CodeDTO[] getSmcRatings() {
		return smcRatings;
	}

	public void setSmcRatings(CodeDTO[] smcRatings) {
		this.smcRatings = smcRatings;
	}

	public CodeDTO[] getParagraphLevels() {
		return paragraphLevels;
	}

	public void setParagraphLevels(CodeDTO[] paragraphLevels) {
		this.paragraphLevels = paragraphLevels;
	}

	public CodeDTO[] getLivingArrangements() {
		return livingArrangements;
	}

	public void setLivingArrangements(CodeDTO[] livingArrangements) {
		this.livingArrangements = livingArrangements;
	}

	public CodeDTO[] getResidenceTypes() {
		return residenceTypes;
	}

	public void setResidenceTypes(CodeDTO[] residenceTypes) {
		this.residenceTypes = residenceTypes;
	}

	public CodeDTO[] getTrainingTypes() {
		return trainingTypes;
	}

	public void setTrainingTypes(CodeDTO[] trainingTypes) {
		this.trainingTypes = trainingTypes;
	}

	public ApplicationManagedBean getAppBean() {
		// The field is transient, so it is null after the view state is deserialized; it is then
		// fetched again from the application map under "applicationBean".
		if (appBean == null) {
			appBean = (ApplicationManagedBean) this.getExternalContext().getApplicationMap().get("applicationBean");
		}
		return appBean;
	}

	public void setAppBean(ApplicationManagedBean bean) {
		this.appBean = bean;
	}

	public Integer getConvertedDateOnset() {
		return convertedDateOnset;
	}

	public void setConvertedDateOnset(Integer convertedDateOnset) {
		this.convertedDateOnset = convertedDateOnset;
	}

	public Long getConvertedAnnualHouseHoldIncome() {
		return convertedAnnualHouseHoldIncome;
	}

	public void setConvertedAnnualHouseHoldIncome(Long convertedAnnualHouseHoldIncome) {
		this.convertedAnnualHouseHoldIncome = convertedAnnualHouseHoldIncome;
	}

	public String getDependentName() {
		return dependentName;
	}

	public void setDependentName(String dependentName) {
		this.dependentName = dependentName;
	}

	public String getOtherEyeDiagnosisText() {
		// The placeholder is returned only when the list is empty; otherwise the text is empty and
		// the page shows the list itself.
		return tar.getDiagnoses().getOtherVisionLossCauses().isEmpty() ? "No Additional Vision Loss Causes" : "";

	}

	public String getMaritalStatus() {
		// Looks up the display text by the patient's marital status key in the map filled only
		// when activeIndex is 5.
		return maritalStatus.get(tar.getMaritalStatus().getKey());
	}

	public int getActiveIndex() {
		return this.activeIndex;
	}

	public void setActiveIndex(int activeIndex) {
		this.activeIndex = activeIndex;
	}

	/**
	 * Each assessment property below pairs a getter and setter with a fixed note type key from 1
	 * to 11; for example, this one reads and writes the first note of type 1.
	 */
	public String getAdjustmentToSightLossAssessment() {
		NotesDTO theNote = this.getNoteByType(1L);
		// When no note of this type exists, the text comes from a fresh NotesDTO that is not
		// attached to tar.
		return theNote.getNotes().getText();
	}

	public void setAdjustmentToSightLossAssessment(String text) {
		this.setNoteTextByType(1L, text);
	}

	public String getLivingSkillsAssessment() {
		NotesDTO theNote = this.getNoteByType(2L);
		return theNote.getNotes().getText();
	}

	public void setLivingSkillsAssessment(String text) {
		this.setNoteTextByType(2L, text);
	}

	public String getOrientationMobilityAssessment() {
		NotesDTO theNote = this.getNoteByType(3L);
		return theNote.getNotes().getText();
	}

	public void setOrientationMobilityAssessment(String text) {
		this.setNoteTextByType(3L, text);
	}

	public String getVisualSkillsAssessment() {
		NotesDTO theNote = this.getNoteByType(4L);
		return theNote.getNotes().getText();
	}

	public void setVisualSkillsAssessment(String text) {
		this.setNoteTextByType(4L, text);
	}

	public String getManualSkillsAssessment() {
		NotesDTO theNote = this.getNoteByType(5L);
		return theNote.getNotes().getText();
	}

	public void setManualSkillsAssessment(String text) {
		this.setNoteTextByType(5L, text);
	}

	public String getComputerSkillsAssessment() {
		NotesDTO theNote = this.getNoteByType(6L);
		return theNote.getNotes().getText();
	}

	public void setComputerSkillsAssessment(String text) {
		this.setNoteTextByType(6L, text);
	}

	public String getSocialRecreationalAssessment() {
		NotesDTO theNote = this.getNoteByType(7L);
		return theNote.getNotes().getText();
	}

	public void setSocialRecreationalAssessment(String text) {
		this.setNoteTextByType(7L, text);
	}

	public String getImpressionsInformationAssessment() {
		NotesDTO theNote = this.getNoteByType(8L);
		return theNote.getNotes().getText();
	}

	public void setImpressionsInformationAssessment(String text) {
		this.setNoteTextByType(8L, text);
	}

	public String getVeteransGoalsInformationAssessment() {
		NotesDTO theNote = this.getNoteByType(9L);
		return theNote.getNotes().getText();
	}

	public void setVeteransGoalsInformationAssessment(String text) {
		this.setNoteTextByType(9L, text);
	}

	public String getAppropriatenessForBlindRehabAssessment() {
		NotesDTO theNote = this.getNoteByType(10L);
		return theNote.getNotes().getText();
	}

	public void setAppropriatenessForBlindRehabAssessment(String text) {
		this.setNoteTextByType(10L, text);
	}

	public String getPlanListAssessment() {
		NotesDTO theNote = this.getNoteByType(11L);
		return theNote.getNotes().getText();
	}

	public void setPlanListAssessment(String text) {
		this.setNoteTextByType(11L, text);
	}

	private NotesDTO getNoteByType(long type) {
		// Returns the first note of the type, or a detached new NotesDTO when there is none, so
		// reading a property never adds a note to the patient.
		NotesDTO[] notes = tar.getNotesOfType(type);
		if ((notes == null) || (notes.length < 1)) {
			return new NotesDTO();
		}
		return notes[0];
	}

	private void setNoteTextByType(long type, String text) {
		// On the first write for a type, a note stamped with today's date is built and appended to
		// tar's notes list; later writes change only the first note's text and keep its date.
		NotesDTO[] notes = tar.getNotesOfType(type);
		if ((notes == null) || (notes.length < 1)) {
			notes = new NotesDTO[1];
			NotesDTO theNote = new NotesDTO();
			theNote.getNotes().setDate(new Date());
			theNote.getNotes().setText(text);
			theNote.setNoteTypeKey(type);
			notes[0] = theNote;
			// The one-element array is only local scratch; appending to tar's notes list is the
			// step that keeps the new note on the patient.
			tar.getNotesList().add(theNote);
		} else {
			notes[0].getNotes().setText(text);
		}
	}

	public boolean isDisabledDueToDeath() {
		// Reads the death date from the patient state's patient info, not from tar, so deaths
		// recorded during this edit do not affect it.
		return this.getPatientState().getPatientInfo().getDateOfDeath() != null;
	}

	public String getFormattedDateOfDeath() {
		if (this.isDisabledDueToDeath()) {
			return Util.formatDate(this.getPatientState().getPatientInfo().getDateOfDeath(), "MM/dd/yyyy");
		}
		return null;
	}

	public boolean isProsthesisDisabled() {

		boolean disabled = false;

		// Prosthesis fields are enabled only when the flag text equals "YES" in any case and the
		// patient has no date of death; any other value, including blank, disables them.
		if (!tar.getOccularHealth().getEyeProsthesisExistsString().equalsIgnoreCase("YES")
				|| isDisabledDueToDeath()) {
			disabled = true;
		}

		return disabled;
	}

	public boolean updateBRExperienceDisabled() {

		// Logged on every call, and the page evaluates this whenever it renders the dependent
		// fields.
		log.info("updated br experience: {}", tar.getPriorBrTraining());
		boolean disabled = false;

		// The training flag is a char, so String.valueOf turns it into a one-letter string; 'Y' or
		// 'y' enables the fields unless the patient is deceased.
		if (!String.valueOf(tar.getPriorBrTraining()).equalsIgnoreCase("Y") || isDisabledDueToDeath()) {
			disabled = true;
		}

		return disabled;
	}

	public void addDependent(ActionEvent event) {

		// Creates the list on first use so the add below never runs against a null list.
		if (tar.getDependentList() == null) {
			tar.setDependentList(new ArrayList<>());
		}

		// A null, empty or whitespace-only name adds nothing and posts an error instead.
		if (StringUtils.isBlank(dependentName)) {
			FacesContext facesContext = this.getFacesContext();
			if (facesContext != null) {
				facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
						"Invalid characters in the name entry!", "Invalid characters in the name entry!"));
			}
		} else {
			// Key 0L marks a dependent that is not yet stored; only the trimmed name is set on the
			// person.
			tar.getDependentList().add(new DependentDTO(0L, new PersonBO(null, null, dependentName.trim())));
		}
		// Cleared on both paths so the input box is empty after each attempt.
		dependentName = null;
	}

	public void removeDependent(int rowIndex) {
		// rowIndex is an int, so the index-based remove is chosen: row 2 removes the third
		// dependent.
		tar.getDependentList().remove(rowIndex);
	}

	/**
	 * brTrainingListener
	 * 
	 * The purpose of this method is to do some more cleaning if the user decides to
	 * revert back his option to something else when he made first some changes in
	 * input fields Basically it reverts back all input fields values to its initial
	 * state
	 */
	public void brTrainingListener(AjaxBehaviorEvent event) {

		// Answers N or U, in any case, clear the VA flag to char 0 along with the training date
		// and type, so stale values are not saved.
		if (String.valueOf(tar.getPriorBrTraining()).equalsIgnoreCase("N")
				|| String.valueOf(tar.getPriorBrTraining()).equalsIgnoreCase("U")) {
			tar.setPriorBrTrainingVA((char) 0);
			tar.setPriorBrTrainingDate(null);
			tar.setPriorBrTrainingType(null);

			// The components are looked up as attributes of the event's source component;
			// resetting them drops their submitted values so the cleared model values are shown.
			UIInput calendar = (UIInput) event.getComponent().getAttributes().get("dateBRTraining");
			UIInput input = (UIInput) event.getComponent().getAttributes().get("ddlTrainingType");
			UISelectOne dropdown = (UISelectOne) event.getComponent().getAttributes().get("ddlPriorTraining");
			calendar.resetValue();
			input.resetValue();
			dropdown.resetValue();
		}
	}

	/**
	 * TAR details are changed through wizzard from each iteration
	 */
	public String btnWizardSave() {

		// For a deceased patient, only a dialog is shown and the page stays put with nothing
		// saved.
		if (isDisabledDueToDeath()) {
			PrimeFaces.current().executeScript("PF('deceasedDialogVar').show();");
			return null;
		}

		PrimeFaces.current().executeScript("PF('statusDialog').show();");
		log.debug("btnWizardSave triggered");

		// Pushes the year and income fields into tar before it is saved.
		processIntegers();

		boolean saved = false;

		String summaryMessage = "";
		String detailedMessage = "";

		UserDTO userDTO = this.getUserState().getUserInfo();

		if (userDTO != null) {
			try {
				// Every save tags the record with the VIST patient type.
				tar.setPatientType(ApplicationConstants.PATIENT_TYPE_VIST);
				log.debug("Calling patientManager.save");
				// user is authenticated, re-save the patient using the
				// patient
				// manager
				PatientDTO updatedPatientDTO = PatientManager.save(tar, userDTO);

				// The returned DTO replaces both the session patient and tar, so any keys set
				// during the save are used by later edits.
				getPatientState().setPatient(updatedPatientDTO);
				tar = updatedPatientDTO;

				log.debug("Done Calling patientManager.save");
				saved = true;

			} catch (PatientDAOException | AuditTrailException e) {
				// there was a problem saving the patient
				log.error("Error saving patient data to the database", e);
				summaryMessage = "Error saving patient data to the database";
				detailedMessage = e.getMessage();
			}
		} else {
			summaryMessage = "User info is not defined in current session";
		}

		// The busy dialog is hidden whether the save worked or failed, before any message is
		// added.
		PrimeFaces.current().executeScript("PF('statusDialog').hide();");
		FacesContext facesContext = this.getFacesContext();
		if (facesContext != null) {
			// Both outcomes return null, so this button always stays on the current page.
			if (!saved) {
				facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMessage, detailedMessage));
				return null;
			} else {
				facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "The patient was saved.", ""));
			}
		}
		return null;
	}

	private void processIntegers() {
		// Turns the nullable fields back into the DTO's values, with blanks stored as 0; for
		// example, a blank income becomes 0L and a year of 2010 is stored unchanged.
		if (convertedDateOnset == null) {
			tar.getOccularHealth().setVisionLossOnsetYear(0);
		} else {
			tar.getOccularHealth().setVisionLossOnsetYear(convertedDateOnset);
		}
		if (convertedAnnualHouseHoldIncome == null) {
			tar.getFinancialInfo().setAnnualHouseholdIncome(0L);
		} else {
			tar.getFinancialInfo().setAnnualHouseholdIncome(convertedAnnualHouseHoldIncome);
		}
	}

	public String calculateNextPage() {
		processIntegers();
		String retVal = "VIST_LANDING";
		// Maps the current step to the outcome of the following page; for example, step 3 gives
		// "Financial_Benefits", while step 10 and the unmatched step 0 fall back to
		// "VIST_LANDING".
		switch (activeIndex) {
		case 1:
			retVal = "Ocular_Health";
			break;
		case 2:
			retVal = "Patient_History";
			break;
		case 3:
			retVal = "Financial_Benefits";
			break;
		case 4:
			retVal = "Domestic_Information";
			break;
		case 5:
			retVal = "Living_Arrangements";
			break;
		case 6:
			retVal = "Other_Health";
			break;
		case 7:
			retVal = "Medical_Treatment";
			break;
		case 8:
			retVal = "BR_Experience";
			break;
		case 9:
			retVal = "Assessment_Questions";
			break;
		default:
			break;
		}

		// Storing tar in the patient state lets the next page's new bean copy the edited patient
		// in its constructor.
		getPatientState().setPatient(tar);
		return retVal;
	}

	public String navigateTo(String page) {
		// Leaves for any given outcome, carrying the current edits into the patient state without
		// saving them.
		processIntegers();
		getPatientState().setPatient(tar);
		return page;
	}

	public String calculatePreviousPage() {
		processIntegers();
		String retVal = "VIST_LANDING";
		// Mirror of calculateNextPage going back one step; step 1 has no case, so it returns
		// "VIST_LANDING", and step 2 returns "Basic_Information".
		switch (activeIndex) {
		case 2:
			retVal = "Basic_Information";
			break;
		case 3:
			retVal = "Ocular_Health";
			break;
		case 4:
			retVal = "Patient_History";
			break;
		case 5:
			retVal = "Financial_Benefits";
			break;
		case 6:
			retVal = "Domestic_Information";
			break;
		case 7:
			retVal = "Living_Arrangements";
			break;
		case 8:
			retVal = "Other_Health";
			break;
		case 9:
			retVal = "Medical_Treatment";
			break;
		case 10:
			retVal = "BR_Experience";
			break;
		default:
			break;
		}
		getPatientState().setPatient(tar);
		return retVal;
	}

	private void calculateActiveIndex() {
		// The cases compare the whole request URI with no context path prefix, while the redirect
		// below adds the context path.
		switch (getRequest().getRequestURI()) {
		case "/EnterEdit/basicInformation.jsf":
			activeIndex = 1;
			break;
		case "/EnterEdit/ocularHealth.jsf":
			activeIndex = 2;
			break;
		case "/EnterEdit/patientHistory.jsf":
			activeIndex = 3;
			break;
		case "/EnterEdit/financialBenefits.jsf":
			activeIndex = 4;
			break;
		case "/EnterEdit/domesticInformation.jsf":
			activeIndex = 5;
			break;
		case "/EnterEdit/livingArrangements.jsf":
			activeIndex = 6;
			break;
		case "/EnterEdit/otherHealth.jsf":
			activeIndex = 7;
			break;
		case "/EnterEdit/medicalTreatment.jsf":
			activeIndex = 8;
			break;
		case "/EnterEdit/brExperience.jsf":
			activeIndex = 9;
			break;
		case "/EnterEdit/assessmentQuestions.jsf":
			activeIndex = 10;
			break;
		default:
			try {
				// An unmatched URI sends a redirect to the modify patient page and leaves
				// activeIndex at 0 for the rest of the constructor.
				getResponse().sendRedirect(getRequest().getContextPath() + "/EnterEdit/modifyVISTPatient.jsf");
			} catch (IOException e) {
				log.error("Problem redirecting from unknown page to VIST modify patient");
			}
		}
	}

	/**
	 * Same save steps as btnWizardSave, but a successful save goes on to the next step's outcome.
	 */
	public String btnWizardNext() {

		if (isDisabledDueToDeath()) {
			PrimeFaces.current().executeScript("PF('deceasedDialogVar').show();");
			return null;
		}

		PrimeFaces.current().executeScript("PF('statusDialog').show();");
		log.debug("btnWizardSave triggered");

		processIntegers();

		boolean saved = false;

		String summaryMessage = "";
		String detailedMessage = "";

		UserDTO userDTO = this.getUserState().getUserInfo();

		if (userDTO != null) {
			try {
				tar.setPatientType(ApplicationConstants.PATIENT_TYPE_VIST);
				log.debug("Calling patientManager.save");
				// user is authenticated, re-save the patient using the
				// patient
				// manager
				PatientDTO updatedPatientDTO = PatientManager.save(tar, userDTO);

				getPatientState().setPatient(updatedPatientDTO);
				tar = updatedPatientDTO;

				log.debug("Done Calling patientManager.save");
				saved = true;

			} catch (PatientDAOException | AuditTrailException e) {
				// there was a problem saving the patient
				log.error("Error saving patient data to the database", e);
				summaryMessage = "Error saving patient data to the database";
				detailedMessage = e.getMessage();
			}
		} else {
			summaryMessage = "User info is not defined in current session";
		}

		PrimeFaces.current().executeScript("PF('statusDialog').hide();");
		FacesContext facesContext = this.getFacesContext();
		if (facesContext != null) {
			if (!saved) {
				// A failed save returns null so the user stays on the page with the error shown.
				facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMessage, detailedMessage));
				return null;
			} else {
				facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "The patient was saved.", ""));
			}
		}
		// calculateNextPage runs processIntegers again and stores the saved tar in the patient
		// state.
		return calculateNextPage();
	}

	public void setSelectedOtherVisionLoss(CodeDTO code) {
		this.selectedOtherVisionLoss = code;
		// The Add button is enabled only while a vision loss cause is picked.
		disableAdd = (selectedOtherVisionLoss == null);
	}
	
	public CodeDTO getSelectedOtherVisionLoss() {
		return this.selectedOtherVisionLoss;
	}
	
	public void setSelectedOtherVisionLosses(ArrayList<CodeDTO> code) {
		// Binds straight to the diagnoses list on tar, so changes here go into the working copy
		// directly.
		tar.getDiagnoses().setOtherVisionLossCauses(code);
	}
	
	public ArrayList<CodeDTO> getSelectedOtherVisionLosses(){		
		return tar.getDiagnoses().getOtherVisionLossCauses();
	}
	
	/**
	 * Starts true, so Add stays disabled until a selection is made.
	 */
	boolean disableAdd = true;
	private CodeDTO selectedCurrentOtherVisionLoss;
	
	public boolean getDisableAdd() {
	   return disableAdd;
	}
	   
	public void setDisableAdd(boolean disable) {
		disableAdd = disable;
	}
	   	 
	public void updateAdd() {
		
	}
	
	public void addOtherVisionLoss(AjaxBehaviorEvent e) {
		log.debug(selectedOtherVisionLoss.getDescription());
		// Appends the picked code with no check for duplicates; calling this with no selection
		// would fail on the log line above.
		tar.getDiagnoses().getOtherVisionLossCauses().add(selectedOtherVisionLoss);
		// Clearing the selection and disabling Add means each entry requires a fresh pick.
		selectedOtherVisionLoss = null;
		disableAdd = true;
	}

	public void setSelectedCurrentOtherVisionLoss(CodeDTO code) {
		this.selectedCurrentOtherVisionLoss = code;
	}

	public CodeDTO getSelectedCurrentOtherVisionLoss() {
		return this.selectedCurrentOtherVisionLoss;
	}

	public void removeOtherVisionLoss(CodeDTO selectedCurrentOtherVisionLoss) {
		// Removes the first entry equal to the given code; the list is left unchanged when no
		// entry matches.
		if (!tar.getDiagnoses().getOtherVisionLossCauses().isEmpty()) {
			tar.getDiagnoses().getOtherVisionLossCauses().remove(selectedCurrentOtherVisionLoss);
		}

	}
}
