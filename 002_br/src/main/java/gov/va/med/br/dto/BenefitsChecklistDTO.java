package gov.va.med.br.dto;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * BenefitsChecklistDTO contains questions and answers collected for a
 * BenefitsChecklist record, with methods for retrieving and performing some
 * tasks on the data.
 * 
 */
public final class BenefitsChecklistDTO {

	/**
	 * Logger
	 */
	private static final Logger log = LogManager.getLogger(BenefitsChecklistDTO.class);

	/**
	 * patient key for which the answers were given
	 */
	long patientKey = 0;
	/**
	 * A new checklist reports that current benefits exist until this is set to false.
	 */
	boolean currentBenefitsExist = true;

	/**
	 * List of QuestionDTO objects that contain the list of questions
	 */
	HashMap<Long, QuestionDTO> questions = null;

	/**
	 * Question Keys.
	 */
	long qAutoGrantKey = 1;
	/**
	 * The keys run 1 to 37 with no gaps, and each pair of typed accessors below is bound to one of
	 * them. addQuestions keys entries by each QuestionDTO's own getQuestionKey(), so these numbers
	 * must match the keys the questions carry, or the typed getters will not find those entries.
	 */
	long qBlindRehabTrainingKey = 2;
	long qChampusKey = 3;
	long qChampvaKey = 4;
	long qClothingAllowanceKey = 5;
	long qEducationKey = 6;
	long qFeeBasisKey = 7;
	long qHisaKey = 8;
	long qInsuranceSdviKey = 9;
	long qInsuranceWaivePremiumKey = 10;
	long qProstheticsKey = 11;
	long qSah2101aKey = 12;
	long qSah2101bKey = 13;
	long qVaVocationalRehabKey = 14;
	long qVistAnnualReviewKey = 15;
	long qIdCardKey = 16;
	long qBlindVetAssociationKey = 17;
	long qCommissaryAndExchangeKey = 18;
	long qNationalConsumerGroupsKey = 19;
	long qFreePostageKey = 20;
	long qPhoneDirectoryAssistKey = 21;
	long qDogGuideTrainingKey = 22;
	long qHadleySchoolKey = 23;
	long qHandicapParkingPlacardKey = 24;
	long qIncomeTaxDeductionKey = 25;
	long qNationalParksPermitKey = 26;
	long qRadioReadingServiceKey = 27;
	long qRecordingForTheBlindKey = 28;
	long qSocialSecurityKey = 29;
	long qTalkingBooksKey = 30;
	long qVotingRightsKey = 31;
	long qAudibleDeviceTrainingKey = 32;
	long qHuntingFishingLicenseKey = 33;
	long qLocalAgencyForTheBlindKey = 34;
	long qPropertyTaxExemptionKey = 35;
	long qStateBlindServicesKey = 36;
	long qTransitPassKey = 37;

	/**
	 * Blank empty constructor.
	 */
	public BenefitsChecklistDTO() {
		// The map is created here, but the field is package-visible and can be set to null, so
		// every accessor except getQuestionArray recreates it when it is null.
		questions = new HashMap<Long, QuestionDTO>();
	}

	/**
	 * Allocates an empty BenefitsChecklistDTO and sets the patient key as
	 * specified.
	 */
	public BenefitsChecklistDTO(long patientKey) {
		questions = new HashMap<Long, QuestionDTO>();
		setPatientKey(patientKey);
	}

	/**
	 * Returns the patient key this benefit checklist was created for.
	 * 
	 * @return patient key for the beneficiary
	 */
	public long getPatientKey() {
		return patientKey;
	}

	/**
	 * Sets the patient key.
	 * 
	 * @param patientKey
	 *            patient ID key for the beneficiary
	 */
	public void setPatientKey(long patientKey) {
		this.patientKey = patientKey;
	}

	/**
	 * Returns a question with a given key. Questions are currently mapped with
	 * their associated key and these key values are defined as fields in
	 * BenefitsChecklistDTO.
	 * 
	 * @return the question that matches the key provided
	 */
	public QuestionDTO getQuestion(long key) {
		// If the questions collection is null, create one.
		if (questions == null) {
			log.debug("Questions HashMap was null");
			questions = new HashMap<Long, QuestionDTO>();
		}

		// A new Long and a boxed key from Long.valueOf are equal by value, so lookups match
		// entries stored by either setQuestion or addQuestions.
		QuestionDTO question = questions.get(new Long(key));
		// If question was not found, create a blank one.
		// This will facilitate the getters to not blow up
		if (question == null) {
			log.debug("QuestionDTO was null");
			// Reading a key that has no entry stores a blank QuestionDTO under that key. After
			// that, getNumberOfQuestions, iterateKeys and getQuestionArray all include it.
			question = new QuestionDTO();
			// Add the item to the list with the key provided
			questions.put(new Long(key), question);
		}
		// This is the stored instance, so changes made to it by the caller show up in the map.
		return question;
	}

	/**
	 * Sets a question for a given key. Questions are currently mapped with
	 * their associated key and these key values are defined as fields in
	 * BenefitsChecklistDTO.
	 */
	public void setQuestion(long key, QuestionDTO questionDTO) {
		// If the questions collection is null, reinitialize it.
		if (questions == null) {
			questions = new HashMap<Long, QuestionDTO>();
		}

		// We won't store null values.
		if (questionDTO == null) {
			// A null argument leaves any existing entry for the key in place, so this cannot
			// remove a question. Only clearQuestions removes entries.
			return;
		}
		// Any earlier question stored under this key is replaced.
		questions.put(new Long(key), questionDTO);
	}

	/**
	 * Returns a HashMap of all the QuestionDTO objects in the collection.
	 * 
	 * @return the list of QuestionDTO objects stored in the BenefitsChecklistDTO.
	 */
	public HashMap<Long, QuestionDTO> getQuestions() {
		// If the questions collection is null, reinitialize it.
		if (questions == null) {
			questions = new HashMap<Long, QuestionDTO>();
		}
		// This returns the live map, not a copy. Puts and removes made by the caller change this
		// DTO.
		return questions;
	}

	/**
	 * Repopulate this object's question HashMap collection using the question
	 * array that is provided in the method call. This will take the question
	 * array and simply repopulate the question collection keyed by the question
	 * key value and any existing map values will be overwritten.
	 */
	public void addQuestions(QuestionDTO[] questionArray) {
		// If the questions collection is null, reinitialize it.
		if (questions == null) {
			questions = new HashMap<Long, QuestionDTO>();
		}

		// We won't create entries for a null question array at this point.
		if (questionArray == null) {
			log.warn("questionArray was null");
			// A null array is treated as empty, and existing entries are kept.
			questionArray = new QuestionDTO[0];
		}

		// Add the questions provided to the map.
		for (int i = 0; i < questionArray.length; i++) {
			if (questionArray[i] == null) {
				log.warn("questionArray element {} was null", i);
			} else {
				// Entries are keyed by the question's own key, not by its array index. Keys that
				// appear twice in the array keep the later element, and map entries whose keys are
				// not in the array stay.
				questions.put(Long.valueOf(questionArray[i].getQuestionKey()), questionArray[i]);
			}
		}
	}

	/**
	 * Remove all the QuestionDTOs from the collection.
	 */
	public void clearQuestions() {
		if (questions == null) {
			// The map stays null. Any later accessor other than getQuestionArray recreates it.
			return;
		}

		questions.clear();
	}

	/**
	 * All typed accessors share the rules of getQuestion and setQuestion. The getter adds a blank
	 * entry when none exists, and the setter ignores null.
	 */
	public QuestionDTO getQAutoGrant() {
		return getQuestion(qAutoGrantKey);
	}

	public void setQAutoGrant(QuestionDTO qAutoGrant) {
		setQuestion(qAutoGrantKey, qAutoGrant);
	}

	public QuestionDTO getQBlindRehabTraining() {
		return getQuestion(qBlindRehabTrainingKey);
	}

	public void setQBlindRehabTraining(QuestionDTO qBlindRehabTraining) {
		setQuestion(qBlindRehabTrainingKey, qBlindRehabTraining);
	}

	public QuestionDTO getQChampus() {
		return getQuestion(qChampusKey);
	}

	public void setQChampus(QuestionDTO qChampus) {
		setQuestion(qChampusKey, qChampus);
	}

	public QuestionDTO getQChampva() {
		return getQuestion(qChampvaKey);
	}

	public void setQChampva(QuestionDTO qChampva) {
		setQuestion(qChampvaKey, qChampva);
	}

	public QuestionDTO getQClothingAllowance() {
		return getQuestion(qClothingAllowanceKey);
	}

	public void setQClothingAllowance(QuestionDTO qClothingAllowance) {
		setQuestion(qClothingAllowanceKey, qClothingAllowance);
	}

	public QuestionDTO getQEducation() {
		return getQuestion(qEducationKey);
	}

	public void setQEducation(QuestionDTO qEducation) {
		setQuestion(qEducationKey, qEducation);
	}

	public QuestionDTO getQFeeBasis() {
		return getQuestion(qFeeBasisKey);
	}

	public void setQFeeBasis(QuestionDTO qFeeBasis) {
		setQuestion(qFeeBasisKey, qFeeBasis);
	}

	public QuestionDTO getQHisa() {
		return getQuestion(qHisaKey);
	}

	public void setQHisa(QuestionDTO qHisa) {
		setQuestion(qHisaKey, qHisa);
	}

	public QuestionDTO getQInsuranceSdvi() {
		return getQuestion(qInsuranceSdviKey);
	}

	public void setQInsuranceSdvi(QuestionDTO qInsuranceSdvi) {
		setQuestion(qInsuranceSdviKey, qInsuranceSdvi);
	}

	public QuestionDTO getQInsuranceWaivePremium() {
		return getQuestion(qInsuranceWaivePremiumKey);
	}

	public void setQInsuranceWaivePremium(QuestionDTO qInsuranceWaivePremium) {
		setQuestion(qInsuranceWaivePremiumKey, qInsuranceWaivePremium);
	}

	public QuestionDTO getQProsthetics() {
		return getQuestion(qProstheticsKey);
	}

	public void setQProsthetics(QuestionDTO qProsthetics) {
		setQuestion(qProstheticsKey, qProsthetics);
	}

	public QuestionDTO getQSah2101a() {
		return getQuestion(qSah2101aKey);
	}

	public void setQSah2101a(QuestionDTO qSah2101a) {
		setQuestion(qSah2101aKey, qSah2101a);
	}

	public QuestionDTO getQSah2101b() {
		return getQuestion(qSah2101bKey);
	}

	public void setQSah2101b(QuestionDTO qSah2101b) {
		setQuestion(qSah2101bKey, qSah2101b);
	}

	public QuestionDTO getQVaVocationalRehab() {
		return getQuestion(qVaVocationalRehabKey);
	}

	public void setQVaVocationalRehab(QuestionDTO qVaVocationalRehab) {
		setQuestion(qVaVocationalRehabKey, qVaVocationalRehab);
	}

	public QuestionDTO getQVistAnnualReview() {
		return getQuestion(qVistAnnualReviewKey);
	}

	public void setQVistAnnualReview(QuestionDTO qVistAnnualReview) {
		setQuestion(qVistAnnualReviewKey, qVistAnnualReview);
	}

	public QuestionDTO getQIdCard() {
		return getQuestion(qIdCardKey);
	}

	public void setQIdCard(QuestionDTO qIdCard) {
		setQuestion(qIdCardKey, qIdCard);
	}

	public QuestionDTO getQBlindVetAssociation() {
		return getQuestion(qBlindVetAssociationKey);
	}

	public void setQBlindVetAssociation(QuestionDTO qBlindVetAssociation) {
		setQuestion(qBlindVetAssociationKey, qBlindVetAssociation);
	}

	public QuestionDTO getQCommissaryAndExchange() {
		return getQuestion(qCommissaryAndExchangeKey);
	}

	public void setQCommissaryAndExchange(QuestionDTO qCommissaryAndExchange) {
		setQuestion(qCommissaryAndExchangeKey, qCommissaryAndExchange);
	}

	public QuestionDTO getQNationalConsumerGroups() {
		return getQuestion(qNationalConsumerGroupsKey);
	}

	public void setQNationalConsumerGroups(QuestionDTO qNationalConsumerGroups) {
		setQuestion(qNationalConsumerGroupsKey, qNationalConsumerGroups);
	}

	public QuestionDTO getQFreePostage() {
		return getQuestion(qFreePostageKey);
	}

	public void setQFreePostage(QuestionDTO qFreePostage) {
		setQuestion(qFreePostageKey, qFreePostage);
	}

	public QuestionDTO getQPhoneDirectoryAssist() {
		return getQuestion(qPhoneDirectoryAssistKey);
	}

	public void setQPhoneDirectoryAssist(QuestionDTO qPhoneDirectoryAssist) {
		setQuestion(qPhoneDirectoryAssistKey, qPhoneDirectoryAssist);
	}

	public QuestionDTO getQDogGuideTraining() {
		return getQuestion(qDogGuideTrainingKey);
	}

	public void setQDogGuideTraining(QuestionDTO qDogGuideTraining) {
		setQuestion(qDogGuideTrainingKey, qDogGuideTraining);
	}

	public QuestionDTO getQHadleySchool() {
		return getQuestion(qHadleySchoolKey);
	}

	public void setQHadleySchool(QuestionDTO qHadleySchool) {
		setQuestion(qHadleySchoolKey, qHadleySchool);
	}

	public QuestionDTO getQHandicapParkingPlacard() {
		return getQuestion(qHandicapParkingPlacardKey);
	}

	public void setQHandicapParkingPlacard(QuestionDTO qHandicapParkingPlacard) {
		setQuestion(qHandicapParkingPlacardKey, qHandicapParkingPlacard);
	}

	public QuestionDTO getQIncomeTaxDeduction() {
		return getQuestion(qIncomeTaxDeductionKey);
	}

	public void setQIncomeTaxDeduction(QuestionDTO qIncomeTaxDeduction) {
		setQuestion(qIncomeTaxDeductionKey, qIncomeTaxDeduction);
	}

	public QuestionDTO getQNationalParksPermit() {
		return getQuestion(qNationalParksPermitKey);
	}

	public void setQNationalParksPermit(QuestionDTO qNationalParksPermit) {
		setQuestion(qNationalParksPermitKey, qNationalParksPermit);
	}

	public QuestionDTO getQRadioReadingService() {
		return getQuestion(qRadioReadingServiceKey);
	}

	public void setQRadioReadingService(QuestionDTO qRadioReadingService) {
		setQuestion(qRadioReadingServiceKey, qRadioReadingService);
	}

	public QuestionDTO getQRecordingForTheBlind() {
		return getQuestion(qRecordingForTheBlindKey);
	}

	public void setQRecordingForTheBlind(QuestionDTO qRecordingForTheBlind) {
		setQuestion(qRecordingForTheBlindKey, qRecordingForTheBlind);
	}

	public QuestionDTO getQSocialSecurity() {
		return getQuestion(qSocialSecurityKey);
	}

	public void setQSocialSecurity(QuestionDTO qSocialSecurity) {
		setQuestion(qSocialSecurityKey, qSocialSecurity);
	}

	public QuestionDTO getQTalkingBooks() {
		return getQuestion(qTalkingBooksKey);
	}

	public void setQTalkingBooks(QuestionDTO qTalkingBooks) {
		setQuestion(qTalkingBooksKey, qTalkingBooks);
	}

	public QuestionDTO getQVotingRights() {
		return getQuestion(qVotingRightsKey);
	}

	public void setQVotingRights(QuestionDTO qVotingRights) {
		setQuestion(qVotingRightsKey, qVotingRights);
	}

	public QuestionDTO getQAudibleDeviceTraining() {
		return getQuestion(qAudibleDeviceTrainingKey);
	}

	public void setQAudibleDeviceTraining(QuestionDTO qAudibleDeviceTraining) {
		setQuestion(qAudibleDeviceTrainingKey, qAudibleDeviceTraining);
	}

	public QuestionDTO getQHuntingFishingLicense() {
		return getQuestion(qHuntingFishingLicenseKey);
	}

	public void setQHuntingFishingLicense(QuestionDTO qHuntingFishingLicense) {
		setQuestion(qHuntingFishingLicenseKey, qHuntingFishingLicense);
	}

	public QuestionDTO getQLocalAgencyForTheBlind() {
		return getQuestion(qLocalAgencyForTheBlindKey);
	}

	public void setQLocalAgencyForTheBlind(QuestionDTO qLocalAgencyForTheBlind) {
		setQuestion(qLocalAgencyForTheBlindKey, qLocalAgencyForTheBlind);
	}

	public QuestionDTO getQPropertyTaxExemption() {
		return getQuestion(qPropertyTaxExemptionKey);
	}

	public void setQPropertyTaxExemption(QuestionDTO qPropertyTaxExemption) {
		setQuestion(qPropertyTaxExemptionKey, qPropertyTaxExemption);
	}

	public QuestionDTO getQStateBlindServices() {
		return getQuestion(qStateBlindServicesKey);
	}

	public void setQStateBlindServices(QuestionDTO qStateBlindServices) {
		setQuestion(qStateBlindServicesKey, qStateBlindServices);
	}

	public QuestionDTO getQTransitPass() {
		return getQuestion(qTransitPassKey);
	}

	public void setQTransitPass(QuestionDTO qTransitPass) {
		setQuestion(qTransitPassKey, qTransitPass);
	}

	/**
	 * Get an Iterator over the key Set.
	 * 
	 * @return question map key iterator
	 */
	@SuppressWarnings("unchecked")
	public Iterator<Long> iterateKeys() {
		if (questions == null) {
			questions = new HashMap();
		}
		// The iterator reads the live key set, and HashMap iterators fail fast. Calling a typed
		// getter for an absent key while iterating adds an entry, and the next step then throws
		// ConcurrentModificationException.
		return (questions.keySet().iterator());
	}

	/**
	 * get the number of questions contained within this BenefitsChecklist instance.
	 * 
	 * @return number of benefits questions
	 */
	public int getNumberOfQuestions() {
		if (questions == null) {
			questions = new HashMap();
		}
		// The count includes blank entries created by earlier getter calls.
		return (questions.size());
	}

	/**
	 * Get the questions as a sorted array
	 * 
	 * @return QuestionDTO objects as a sorted array.
	 */
	public QuestionDTO[] getQuestionArray() {
		log.debug("Entered");

		// HashMap values come back in no defined order. The sort gives a repeatable order based on
		// QuestionDTO's natural ordering, so QuestionDTO must implement Comparable.
		Collection<QuestionDTO> values = questions.values();
		// Convert the collection to a QuestionDTO array.
		QuestionDTO[] questionArray = values.toArray(new QuestionDTO[values.size()]);
		// Sort this array in place.
		Arrays.sort(questionArray);
		// The array is new on each call, but its elements are the same objects held in the map.
		return questionArray;
	}

	/**
	 * Get the current benefits exist flag
	 * 
	 * @return whether the beneficiary is already receiving benefits or not
	 */
	public boolean getCurrentBenefitsExist() {
		return (currentBenefitsExist);
	}

	/**
	 * Set the current benefits exist flag
	 * 
	 * @param currentBenefitsExist
	 *            Set to true if patient is already receiving benefits, otherwise
	 *            set to false
	 */
	public void setCurrentBenefitsExist(boolean currentBenefitsExist) {
		this.currentBenefitsExist = currentBenefitsExist;
	}
}
