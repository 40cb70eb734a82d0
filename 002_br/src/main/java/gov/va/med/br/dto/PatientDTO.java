/*
 * Holds one patient's record as a serializable data object: identifiers, coded attributes, person
 * and spouse details, addresses, dependents, eye exams, annual reviews, notes, prior-training
 * flags and health and financial sub-objects. Most object getters create and store an empty
 * instance the first time they find the field null, so callers can chain calls without null
 * checks, but a plain read can add data to the record. List fields are raw ArrayLists created
 * lazily; indexed getters return null or a detached blank object for indexes past the end, while
 * the remove methods pass the index straight to the list. Yes/no facts are kept as chars
 * defaulting to 'N', and several text methods turn those flags and the dates into display strings.
 */
package gov.va.med.br.dto;

import gov.va.med.br.bo.AddressBO;
import gov.va.med.br.bo.CodeBO;
import gov.va.med.br.bo.CreateModifyBO;
import gov.va.med.br.bo.EyeDiagnosisListBO;
import gov.va.med.br.bo.FinancialInfoBO;
import gov.va.med.br.bo.GeneralHealthBO;
import gov.va.med.br.bo.OccularHealthBO;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.bo.WorkEducationBO;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Because the class is Serializable, every non-transient field, including the BO and DTO members
 * and the objects held in the raw lists, must be serializable too, or writing an instance throws
 * NotSerializableException.
 */
public class PatientDTO extends BaseDTO implements Serializable{

    private InstitutionDTO rosterInstitution;
    /**
     * Has no setter, so the no-argument constructor leaves it 0; setNotesList copies this value
     * onto every note it receives.
     */
    private long patientKey;

    private String icn; 
    private String originalVistaInsitutionKey;
    private String vistaPatientID; 
    
    private CodeBO patientType; 
    private PersonBO patient; 
    private ArrayList addresses; 
    
    /**
     * Both flags start as 'N' and are returned as chars, not booleans, by both the isX and getX
     * accessors.
     */
    private char sensitive = 'N';
    private char restricted = 'N';
    
    private char veteranYN = 'N';
    private char serviceConnectedYN = 'N';
    private int serviceConnectedPercent;
    private String periodOfService;
    
    private CodeDTO vistEligibility; 
    private String eligibilityType;
    private Date enrollmentDate; 
    /**
     * Starts as the construction time; the getter also replaces a null with the current time.
     */
    private Date addedAsLowVisionPatientDate = new Date(); 
    private CodeDTO referralSource; 
    private CodeDTO majorActivity; 
    private CodeDTO vaEntitlement; 
    private CodeDTO maritalStatus; 
    private PersonBO spouse = null; 
    private ArrayList dependents; 
    private String additionalMaritalStatus; 
 
    private CreateModifyBO patientCreateModify; 
    private EyeDiagnosisListBO diagnoses; 
    private WorkEducationBO workEducation; 
    private CodeDTO livingArrangements;
    private CodeDTO typeOfResidence;
    private OccularHealthBO occularHealth; 
	private GeneralHealthBO generalHealth; 
	/**
	 * The training text methods treat 'Y' or 'T' as yes and 'N' or 'F' as no; any other char is
	 * reported as Unknown.
	 */
	private char priorBrTraining = 'N';
    private char priorBrTrainingVA = 'N';
    private Date priorBrTrainingDate;
	private CodeDTO priorBrTrainingType; 
	private FinancialInfoBO financialInfo; 
	private Date maxPrePostReviewDate; 
	private Date maxVistAnnualReviewDate; 
	private String priorityLevel; 
	private PatientAddedDTO patientAdded; 
	
	private String defaultClaimNumber;
	
	/**
	 * Zero means no ICN change; icnHasChanged reports true for any nonzero char.
	 */
	private char icnChangeNotification = 0;
	
	/**
	 * Starts as an empty array, and the setter maps null back to an empty array, so the getter
	 * gives a zero-length array rather than null through these paths.
	 */
	private RatedDisabilityDTO[] ratedDisabilities = new RatedDisabilityDTO[0];
	private boolean exposureToAgentOrange;
	private boolean exposureToRadiation;
	private boolean exposureToEnvironmentalContaminants;
	
	private boolean active = true;
	private Date inactivationReactivationDate;
	private CodeDTO inactivationReactivationReason;
	
	private long trackedByKey = 0L;
	private String trackedByName;
	
	private ArrayList eyeExams;
	private ArrayList vistAnnualReviews; 
	
 
	private ArrayList notes;

	/**
	 * patientKey stays 0 with this constructor, and every lazily created member starts null until
	 * its getter runs.
	 */
	public PatientDTO() {
		// do nothing default constructor
	}
	public PatientDTO(long patientKey){
		this.patientKey = patientKey;
	}
	
	public long getPatientKey(){
		return patientKey;
	}
	
	/**
	 * Null and empty both come back as "0", so callers cannot tell a missing ICN from a stored
	 * literal "0".
	 */
	public String getICN(){
		if (icn == null || icn.isEmpty())
			return "0"; 
		else
			return icn;
	} 

	public void setICN(String icn) {
		this.icn = icn;
	}
	
	public String getOriginalVistaInsitutionKey() {
		return Util.nullToEmpty(originalVistaInsitutionKey);
	}
	
	public void setOriginalVistaInsitutionKey(String originalVistaInsitutionKey) {
		this.originalVistaInsitutionKey = originalVistaInsitutionKey;
		}

	/**
	 * Same rule as getICN: a null or empty ID is reported as "0".
	 */
	public String getVistaPatientID(){
		if (vistaPatientID == null || vistaPatientID.isEmpty())
			return "0";
		else
			return vistaPatientID;
	} 

	public void setVistaPatientID(String vistaPatientID) {
		this.vistaPatientID = vistaPatientID;
	}

	
	/**
	 * The created CodeBO is stored, so later calls return the same instance and edits made through
	 * it stay in the record.
	 */
	public CodeBO getPatientType(){
		if (patientType == null)
			patientType = new CodeBO();
		return patientType;
	} 

	public void setPatientType(CodeBO patientType) {
		this.patientType = patientType;
	}
	
	public PersonBO getPatientInfo(){
		if (patient == null) {
			patient = new PersonBO();
		}
		return patient;
	}

	public void setPatientInfo(PersonBO personBo) {
		patient = personBo;
	}

	/**
	 * An index outside the list, for example 2 or -1 with two stored addresses, returns a new
	 * AddressDTO that is not added, so changes made to it are lost.
	 */
	public AddressDTO getAddress(int index){
		if (addresses == null) {
			addresses = new ArrayList();
		}
		if (index < 0 || index >= addresses.size()) {
			return new AddressDTO();
		}
		return (AddressDTO)addresses.get(index);
	}
	
	/**
	 * Returns a new array built from the list; replacing array slots does not change the list, but
	 * the AddressDTO elements themselves are shared.
	 */
	public AddressDTO[] getAddresses() {
		if (addresses == null) {
 			addresses = new ArrayList();
 		}
		return (AddressDTO[]) addresses.toArray(new AddressDTO[addresses.size()]);
	}
	
	
	/**
	 * Matches by calling equals on each stored address's type, so a null argument never matches a
	 * stored type; it falls through and appends a new address typed null, and every such call adds
	 * another one.
	 */
	public AddressDTO getAddress(String type){
		if (addresses == null) {
			addresses = new ArrayList();
		}

		for (int i = 0; i < addresses.size(); i++) {
			AddressDTO currentAddress = (AddressDTO)addresses.get(i);
			if (currentAddress.getAddressType().equals(type)) {
				return (AddressDTO)addresses.get(i);
			}
		}
		
		// Otherwise, successfully got through the loop without finding a match
		AddressDTO newAddress = new AddressDTO(type, new AddressBO());
		addresses.add(newAddress);
		
		return newAddress;
	}
	
	/**
	 * Replaces the first address whose type equals the new one, keeping its position; otherwise
	 * appends. A null argument throws NullPointerException once the list has an element, because
	 * its type is read.
	 */
	public void setAddress(AddressDTO newAddress){
		if (addresses == null) {
			addresses = new ArrayList();
		}
		
		for (int i = 0; i < addresses.size(); i++) {
			if (((AddressDTO)addresses.get(i)).getAddressType().equals(newAddress.getAddressType())) {
				addresses.set(i, newAddress);
				return;
			}
		}
		
		// Not found, just add the address
		addresses.add(newAddress);
	}
	
	/**
	 * The type string comes from the Mailing_Address_Type property and goes through
	 * getAddress(String), so a patient without that address gains a blank one.
	 */
	public AddressDTO getMailingAddress() {
		return getAddress(ApplicationProperties.getProperty("Mailing_Address_Type"));	
	}
	
	
	public char isSensitive() {
		return sensitive;
	}
	public void setSensitive(char sensitive) {
		this.sensitive = sensitive;
	}
	
	public char isRestricted() {
		return restricted;
	}
	public void setRestricted(char restricted) {
		this.restricted = restricted;
	}

	public Date getEnrollmentDate() {
		return enrollmentDate;
	}

	public String getEnrollmentDateString(String format){
		return Util.formatDate(enrollmentDate, format);
	}
	
	/**
	 * Fixed MM/dd/yyyy pattern; use getEnrollmentDateString for any other pattern.
	 */
	public String getEnrollmentDateDefaultFormatString(){
		return Util.formatDate(enrollmentDate, "MM/dd/yyyy");
	}

	public void setEnrollmentDate(Date enrollmentDate) {
		this.enrollmentDate = enrollmentDate;
	}
	
	/**
	 * A null set through the setter is replaced by the current time here and stored.
	 */
	public Date getAddedAsLowVisionPatientDate() {
		if (addedAsLowVisionPatientDate == null) {
			addedAsLowVisionPatientDate = new Date();
		}
		return addedAsLowVisionPatientDate;
	}
	
	/**
	 * Reads the field directly, so unlike the getter it does not substitute the current time for a
	 * null.
	 */
	public String getAddedAsLowVisionPatientDateString(String format){
		return Util.formatDate(addedAsLowVisionPatientDate, format);
	}

	public void setAddedAsLowVisionPatientDate(Date addedAsLowVisionPatientDate) {
		this.addedAsLowVisionPatientDate = addedAsLowVisionPatientDate;
		}
	
	public CodeDTO getVistEligibility(){
		if (vistEligibility == null)
			vistEligibility = new CodeDTO();
		return vistEligibility;
	} 

	public void setVistEligibility(CodeDTO vistEligibility) {
		this.vistEligibility = vistEligibility;
	}

	public CodeDTO getReferralSource(){
		if (referralSource == null) {
			referralSource = new CodeDTO();
		}
		return referralSource;
	} 
	
	public void setReferralSource(CodeDTO referralSource) {
		this.referralSource = referralSource;
	}

	public CodeDTO getMajorActivity(){
		if (majorActivity == null)
			majorActivity = new CodeDTO();
		return majorActivity;
	} 

	public void setMajorActivity(CodeDTO majorActivity) {
		this.majorActivity = majorActivity;
	}

	public CodeDTO getVaEntitlement(){
		if (vaEntitlement == null)
			vaEntitlement = new CodeDTO();
		return vaEntitlement;
	} 

	
	public void setVaEntitlement(CodeDTO vaEntitlement) {
		this.vaEntitlement = vaEntitlement;
	}

	public CodeDTO getMaritalStatus(){
		if (maritalStatus == null) {
			maritalStatus = new CodeDTO();
		}
		return maritalStatus;
	} 

	public void setMaritalStatus(CodeDTO maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	
	/**
	 * Creates and stores an empty PersonBO when no spouse is set, so a record read this way always
	 * has a spouse object.
	 */
	public PersonBO getSpouse() {
		if (spouse == null) {
			spouse = new PersonBO();
		}
		return spouse;
	}
	
	/**
	 * Returns 0 without creating the list, unlike the other dependent accessors.
	 */
	public int getDependentCount(){
		if (dependents == null) {
			return 0;
		}
		return dependents.size();
	}
	
	/**
	 * Returns null when index is at or past the size, for example index 2 with size 2 since 2 < 3;
	 * a negative index passes the check (size 0 < 0 is false) and ArrayList.get throws
	 * IndexOutOfBoundsException.
	 */
	public DependentDTO getDependent(int index) {
		if (dependents == null) {
			dependents = new ArrayList();
		}
		if (dependents.size() < (index + 1)) {
			return null;
		}
		return (DependentDTO)dependents.get(index);
	}
	
	/**
	 * Returns the live list, so adds and removes through it change this record.
	 */
	public ArrayList getDependentList() {
		if (dependents == null) {
			dependents = new ArrayList();
		}
		return dependents;
	}
	
	/**
	 * A null argument is replaced by an empty list; a non-null list is stored by reference, so
	 * later changes the caller makes to it show up here.
	 */
	public void setDependentList(ArrayList dependents) {
		if (dependents == null) {
			dependents = new ArrayList();
		}
		this.dependents = dependents;
	}
	
	public void addDependent(DependentDTO dependent) {
		if (dependents == null) {
			dependents = new ArrayList();
		}
		dependents.add(dependent);
	}
	
	/**
	 * Does nothing if the list was never created; otherwise ArrayList.remove throws for an
	 * out-of-range index and shifts later dependents down by one.
	 */
	public void removeDependent(int index) {
		if (dependents == null) {
			return;
		}
		dependents.remove(index);
	}
	
	public String getAdditionalMaritalStatus() {
		return Util.nullToEmpty(additionalMaritalStatus);
	}
	
	public void setAdditionalMaritalStatus(String additionalStatus) {
		this.additionalMaritalStatus = additionalStatus; 
	}
	
	public CreateModifyBO getPatientCreateModify(){
		if (patientCreateModify == null){
			patientCreateModify = new CreateModifyBO();
		}
		return  patientCreateModify;
	} 
	
	public void setPatientCreateModify(CreateModifyBO createModifyBO){
		patientCreateModify = createModifyBO;
	} 
	
	public EyeDiagnosisListBO getDiagnoses(){
		if (diagnoses == null){
			diagnoses = new EyeDiagnosisListBO();
		}
		return diagnoses;
	}	 
	
	public void setDiagnoses(EyeDiagnosisListBO diagnoses){
		this.diagnoses = diagnoses;
	} 
	 
	/**
	 * Same bounds rule as getDependent: null past the end, an exception for a negative index.
	 */
	public EyeExamDTO getEyeExamDTO(int index){
		if (eyeExams == null) {
			eyeExams = new ArrayList();
		}
		if (eyeExams.size() < (index + 1)) {
			return null;
		}
		return (EyeExamDTO)eyeExams.get(index);
	}
	
	public ArrayList getEyeExams() {
		if (eyeExams == null) {
			eyeExams = new ArrayList();
		}
		return eyeExams;
	}

	public void addEyeExamDTO(EyeExamDTO eyeExam) {
		if (eyeExams == null) {
			eyeExams = new ArrayList();
		}
		eyeExams.add(eyeExam);
	}
	
	public void removeEyeExamDTO(int index) {
		if (eyeExams == null) {
			return;
		}
		eyeExams.remove(index);
	}
	
	
	/**
	 * Same bounds rule as getDependent: null past the end, an exception for a negative index.
	 */
	public VistAnnualReviewDTO getVistAnnualReview(int index){
		if (vistAnnualReviews == null) {
			vistAnnualReviews = new ArrayList();
		}
		if (vistAnnualReviews.size() < (index + 1)) {
			return null;
		}
		return (VistAnnualReviewDTO)vistAnnualReviews.get(index);
	}
	
	/**
	 * Creates the list when needed, whereas getVistAnnualReviews returns the field as is and can
	 * return null.
	 */
	public ArrayList getAnnualReviews() {
		if (vistAnnualReviews == null) {
			vistAnnualReviews = new ArrayList();
		}
		return vistAnnualReviews;
	}

	
	public void addVistAnnualReview(VistAnnualReviewDTO review) {
		if (vistAnnualReviews == null) {
			vistAnnualReviews = new ArrayList();
		}
		vistAnnualReviews.add(review);
	}
	
	public void removeVistAnnualReview(int index) {
		if (vistAnnualReviews == null) {
			return;
		}
		vistAnnualReviews.remove(index);
	}
	
	public WorkEducationBO getWorkEducation() {
		if (workEducation == null) {
			workEducation = new WorkEducationBO();
		}
		return workEducation;
	}
	
	public CodeDTO getLivingArrangements(){
		if (livingArrangements == null) {
			livingArrangements = new CodeDTO();
		}
		return livingArrangements;
	}
	
	public void setLivingArrangements(CodeDTO code) {
		livingArrangements = code;
	}
	
	public CodeDTO getTypeOfResidence(){
		if (typeOfResidence == null) {
			typeOfResidence = new CodeDTO();
		}
		return typeOfResidence;
	}
	
	public void setTypeOfResidence(CodeDTO code) {
		typeOfResidence = code;
	}
	
	public OccularHealthBO getOccularHealth() {
		if (occularHealth == null) {
			occularHealth = new OccularHealthBO();
		}
		return occularHealth;
	}
	
	public GeneralHealthBO getGeneralHealth() {
		if (generalHealth == null) {
			generalHealth = new GeneralHealthBO();
		}
		return generalHealth;
	}
	
	public char isPriorBrTraining() {
		return priorBrTraining;
	}

	public void setPriorBrTraining(char b) {
		priorBrTraining = b;
	}

	public char isPriorBrTrainingVA() {
		return priorBrTrainingVA;
	}

	public void setPriorBrTrainingVA(char b) {
		priorBrTrainingVA = b;
	}
	
	// return yes, no, or unknown
	public String getPriorTrainingString() {
		if (priorBrTraining == 'Y' || priorBrTraining == 'T') {
			return "Yes";
		} else if (priorBrTraining == 'N' || priorBrTraining == 'F') {
			return "No";
		} else {
			return "Unknown";
		}
	}
	public String getPriorVATrainingString() {
		// A no on overall training wins over the VA flag: priorBrTraining 'N' with
		// priorBrTrainingVA 'Y' gives "No"; an unrecognized priorBrTraining such as 'U' with VA
		// 'Y' still gives "Yes".
		if (priorBrTraining == 'N' || priorBrTraining == 'F') {
			return "No";
		} else if (priorBrTrainingVA == 'N' || priorBrTrainingVA == 'F') {
			return "No";
		} else if (priorBrTrainingVA == 'Y' || priorBrTrainingVA == 'T') {
			return "Yes";
		} else {
			return "Unknown";
		}
	}

	// if there is no prior br training, return no; if prior br training is yes and
	// va training is no, return yes; otherwise return unknown.
	public String getPriorNonVATrainingString() {
		if (priorBrTraining == 'N' || priorBrTraining == 'F') {
			return "No";
		} else if ((priorBrTraining == 'Y' || priorBrTraining == 'T') &&
				(priorBrTrainingVA == 'N' || priorBrTrainingVA == 'F')) {
			return "Yes";
		} else {
			return "Unknown";
		}
	}

	public Date getPriorBrTrainingDate() {
		return priorBrTrainingDate;
	}

	/**
	 * Fixed MM/dd/yyyy pattern; the overload below takes any pattern.
	 */
	public String getPriorBrTrainingDateString(){
		return Util.formatDate(priorBrTrainingDate, "MM/dd/yyyy");
	}
	
	public String getPriorBrTrainingDateString(String format){
		return Util.formatDate(priorBrTrainingDate, format);
	}

	public void setPriorBrTrainingDate(Date priorBrTrainingDate) {
		this.priorBrTrainingDate = priorBrTrainingDate;
	}

	public CodeDTO getPriorBrTrainingType() {
		if (priorBrTrainingType == null) {
			priorBrTrainingType = new CodeDTO();
		}
		return priorBrTrainingType;
	}

	public void setPriorBrTrainingType(CodeDTO priorBrTrainingType) {
		this.priorBrTrainingType = priorBrTrainingType;
	}
	
	public FinancialInfoBO getFinancialInfo() {
		if (financialInfo == null) {
			financialInfo = new FinancialInfoBO();
		}
		return financialInfo;
	}
	
	public Date getMaxPrePostReviewDate() {
		return maxPrePostReviewDate;
	}
	
	public void setMaxPrePostReviewDate(Date maxPrePostReviewDate) {
		this.maxPrePostReviewDate = maxPrePostReviewDate;
	}

	/**
	 * Same bounds rule as getDependent: null past the end, an exception for a negative index.
	 */
	public NotesDTO getNote(int index) {
		if (notes == null) {
			notes = new ArrayList();
		}
		if (notes.size() < (index + 1)) {
			return null;
		}
		return (NotesDTO)notes.get(index);
	}
	
	/**
	 * Compares each note's type key with ==, and returns a new array holding the matching notes;
	 * with no list yet it creates one and returns an empty array.
	 */
	public NotesDTO[] getNotesOfType(long noteTypeKey) {
		if (notes == null) {
 			notes = new ArrayList();
 			return (NotesDTO[]) notes.toArray(new NotesDTO[0]);
 		}
		
		ArrayList notesOfType = new ArrayList();
		Iterator it = notes.iterator();
		while (it.hasNext()) {
			NotesDTO curNote = (NotesDTO)it.next();
			if (curNote.getNoteTypeKey() == noteTypeKey) {
				notesOfType.add(curNote);
			}
		}
		
		return (NotesDTO[]) notesOfType.toArray(new NotesDTO[notesOfType.size()]);
	}
	
	public ArrayList getNotesList() {
		if (notes == null) {
			notes = new ArrayList();
		}
		return notes;
	}
	
	/**
	 * A null or empty noteType returns null, not an empty list; otherwise the result is a new
	 * list, so removing from it leaves the stored notes unchanged.
	 */
	public ArrayList getNotesList(String noteType) {
		if (noteType != null && !"".equals(noteType)){
			ArrayList notesOfType = new ArrayList();
				if (notes == null) {
					notes = new ArrayList();
				}		
				Iterator it = notes.iterator();
				while (it.hasNext()) {
					NotesDTO curNoteDto = (NotesDTO)it.next();
					// noteType is the receiver of equals, so notes whose type is null never match.
					if (noteType.equals(curNoteDto.getNotes().getType())) {
						notesOfType.add(curNoteDto);
					}
				}
		
			return notesOfType;
		}
		else return null;
	}

	/**
	 * A null argument throws NullPointerException at iterator() before the field changes; an
	 * element that is not a NotesDTO throws ClassCastException after earlier notes were already
	 * given this patientKey. Notes added later through addNote are not stamped.
	 */
	public void setNotesList(ArrayList notes) {
		Iterator it = notes.iterator();
		while(it.hasNext()){
			NotesDTO theNote = (NotesDTO)it.next();
			theNote.setPatientKey(patientKey);
		}
		this.notes = notes;
	}
	
	public void addNote(NotesDTO note) {
		if (notes == null) {
			notes = new ArrayList();
		}
		notes.add(note);
	}
	
	/**
	 * Does nothing if the list was never created; otherwise the usual ArrayList.remove bounds
	 * check and shift apply.
	 */
	public void removeNote(int index) {
		if (notes == null) {
			return;
		}
		notes.remove(index);
	}
	
	
	
	/**
	 * Returns the field as is, null if no dependent list was ever created, unlike
	 * getDependentList.
	 */
	public ArrayList getDependents() {
		return dependents;
	}


	/**
	 * Returns the same field as isPriorBrTraining.
	 */
	public char getPriorBrTraining() {
		return priorBrTraining;
	}


	public char getPriorBrTrainingVA() {
		return priorBrTrainingVA;
	}


	/**
	 * Returns the same field as isRestricted.
	 */
	public char getRestricted() {
		return restricted;
	}


	/**
	 * Returns the same field as isSensitive.
	 */
	public char getSensitive() {
		return sensitive;
	}


	/**
	 * Can return null; getAnnualReviews is the variant that creates the list.
	 */
	public ArrayList getVistAnnualReviews() {
		return vistAnnualReviews;
	}
	
	
	public void setSpouse(PersonBO spouse) {
		this.spouse = spouse;
	}
	/**
	 * @return serviceConnectedYN
	 */
	public char getServiceConnectedYN() {
		return serviceConnectedYN;
	}
	
	/**
	 * Sets serviceConnectedYN.
	 * @param serviceConnectedYN The serviceConnectedYN to set
	 */
	public void setServiceConnectedYN(char serviceConnectedYN) {
		this.serviceConnectedYN = serviceConnectedYN;
	}
	/**
	 * @return serviceConnectedPercent
	 */
	public int getServiceConnectedPercent() {
		return serviceConnectedPercent;
	}
	
	/**
	 * Sets serviceConnectedPercent.
	 * @param serviceConnectedPercent The serviceConnectedPercent to set
	 */
	public void setServiceConnectedPercent(int serviceConnectedPercent) {
		this.serviceConnectedPercent = serviceConnectedPercent;
	}
	
	/**
	 * @return veteranYN
	 */
	public char getVeteranYN() {
		return veteranYN;
	}

	/**
	 * Sets veteranYN.
	 * @param veteranYN The veteranYN to set
	 */
	public void setVeteranYN(char veteranYN) {
		this.veteranYN = veteranYN;
	}
	
	/**
	 * @return eligibilityType
	 */
	public String getEligibilityType() {
		return Util.nullToEmpty(eligibilityType);
	}

	/**
	 * Sets eligibilityType.
	 * @param eligibilityType The eligibilityType to set
	 */
	public void setEligibilityType(String eligibilityType) {
		this.eligibilityType = eligibilityType;
	}
	
	public String getPriorityLevel() {
		return Util.nullToEmpty(priorityLevel);
	}
	
	public void setPriorityLevel(String priorityLevel) {
		this.priorityLevel = priorityLevel; 
	}

	public PatientAddedDTO getPatientAdded() {
		if (patientAdded == null) {
			patientAdded = new PatientAddedDTO();
		}
		return patientAdded;
	}
	
	public void setPatientAdded(PatientAddedDTO patientAdded) {
		this.patientAdded = patientAdded;
	}

	/**
	 * @return defaultClaimNumber
	 */
	public String getDefaultClaimNumber() {
		return Util.nullToEmpty(defaultClaimNumber);
	}

	/**
	 * Sets defaultClaimNumber.
	 * @param defaultClaimNumber The defaultClaimNumber to set
	 */
	public void setDefaultClaimNumber(String defaultClaimNumber) {
		this.defaultClaimNumber = defaultClaimNumber;
	}

	/**
	 * Used to see if the ICN has changed
	 * 
	 * @return true if icnChangeNotification != 0
	 */
	public boolean icnHasChanged() {
		if(icnChangeNotification != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return icnChangeNotification, 0 = false, any other value = true
	 */
	public char getIcnChangeNotification() {
		return icnChangeNotification;
	}

	/**
	 * Sets the ICN change notification, 0 for false and anything else for true
	 * 
	 * @param notification
	 */
	public void setIcnChangeNotification(char notification) {
		this.icnChangeNotification = notification;
	}

	/**
	 * @return true if active, false if inactive
	 */
	public boolean getActive() {
		return active;
	}
	/**
	 * Maps the boolean flag to 'Y' or 'N'.
	 */
	public char getActiveChar() {
		if (active) {
			return 'Y';
		}
		return 'N';
	} 
	/**
	 * Text is chosen from the active flag: "ACTIVE" when true, "INACTIVE" when false.
	 */
	public String getCurrentStatusText()
	{
		if (active)
			return "ACTIVE";
		else if (!active)
			return "INACTIVE";
		
		return "UNKNOWN";
	}
	/**
	 * Sets the active flag. False is inactive
	 * 
	 * @param active
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	public Date getInactivationReactivationDate()
	{
		return inactivationReactivationDate;
	}

	/**
	 * A null date gives "", while getMaxVistAnnualReviewDateDefaultFormatString gives null for a
	 * null date, so callers of the two must handle empty differently.
	 */
	public String getInactivationReactivationDateText()
	{
		if (inactivationReactivationDate != null)
		{
			return Util.formatDate(inactivationReactivationDate, "MM/dd/yyyy");
		}
		else return "";
	}
	
	public void setInactivationReactivationDate(Date date)
	{
		inactivationReactivationDate = date;
	}
	
	public CodeDTO getInactivationReactivationReason()
	{
		if (inactivationReactivationReason == null)
			inactivationReactivationReason = new CodeDTO();
		
		return inactivationReactivationReason;
	}

	public void setInactivationReactivationReason(CodeDTO reason)
	{
		inactivationReactivationReason = reason;
	}
	
	public Date getMaxVistAnnualReviewDate() {
		return maxVistAnnualReviewDate;
	}
	
	/**
	 * Returns null, not "", when no date is set.
	 */
	public String getMaxVistAnnualReviewDateDefaultFormatString() {
		if (maxVistAnnualReviewDate != null) {
			return Util.formatDate(maxVistAnnualReviewDate, "MM/dd/yyyy");
		}
		return null;
	}
	
	public void setMaxVistAnnualReviewDate(Date date) {
		this.maxVistAnnualReviewDate = date;
	}
	
	public boolean getExposureToAgentOrange()
	{
		return this.exposureToAgentOrange;
	}
	
	public void setExposureToAgentOrange(boolean newValue)
	{
		this.exposureToAgentOrange = newValue;
	}
	
	public boolean getExposureToEnvironmentalContaminants()
	{
		return this.exposureToEnvironmentalContaminants;
	}
	
	public void setExposureToEnvironmentalContaminants(boolean newValue)
	{
		this.exposureToEnvironmentalContaminants = newValue;
	}

	public boolean getExposureToRadiation()
	{
		return this.exposureToRadiation;
	}
	
	public void setExposureToRadiation(boolean newValue)
	{
		this.exposureToRadiation = newValue;
	}
	
	public String getPeriodOfService() {
		return Util.nullToEmpty(periodOfService);
	}

	public void setPeriodOfService(String periodOfService) {
		this.periodOfService = periodOfService;
	}

	/**
	 * No lazy creation here, so this returns null until a setter call.
	 */
	public InstitutionDTO getRosterInstitution() {
		return rosterInstitution;
	}
	public void setRosterInstitution(InstitutionDTO rosterInstitution) {
		this.rosterInstitution = rosterInstitution;
	}
	public RatedDisabilityDTO[] getRatedDisabilities() {
		return ratedDisabilities;
	}
	
	/**
	 * A non-null array is stored by reference, so later changes to its slots by the caller show up
	 * in this record.
	 */
	public void setRatedDisabilities(RatedDisabilityDTO[] disabilities) {
		if(disabilities == null) {
			ratedDisabilities = new RatedDisabilityDTO[0];
		} else {
			ratedDisabilities = disabilities;
		}
	}
	
	public long getTrackedByKey() {
		return trackedByKey;
	}
	public void setTrackedByKey(long trackedByKey) {
		this.trackedByKey = trackedByKey;
	}
	public String getTrackedByName() {
		return trackedByName;
	}
	public void setTrackedByName(String trackedByName) {
		this.trackedByName = trackedByName;
	}
	
	// returns true if the patient is missing the eligibility type
	public boolean undefinedEligibility() {
		// trim().isEmpty() treats a whitespace-only type such as "  " the same as an empty one.
		return ((getEligibilityType()== null) || (getEligibilityType().trim().isEmpty()));
	}
	public boolean undefinedRatedDisabilities() {
		return ((getRatedDisabilities() == null) || (getRatedDisabilities().length == 0));
	}
	
	/**
	 * True when either part is missing; for example a non-blank eligibility type with a
	 * zero-length disabilities array still gives true.
	 */
	public boolean undefinedEligibilityOrDisabilities() {
		return (undefinedEligibility() || undefinedRatedDisabilities());
	}

	
}
