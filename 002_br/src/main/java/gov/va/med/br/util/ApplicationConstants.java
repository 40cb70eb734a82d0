/*
 * Holds shared string keys for controller state, code sheet names and CPT/ICD tables, plus three
 * fixed patient-type CodeBO instances and two patient status strings. getPatientType maps a type
 * code back to one of those shared instances. It compares the key with each constant's getCode()
 * in turn and returns a new empty CodeBO when nothing matches.
 */
package gov.va.med.br.util;

import gov.va.med.br.bo.CodeBO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * Application constant class
 *
 */
public class ApplicationConstants {
	/**
	 * Used only by getPatientType, to record a null key at debug level.
	 */
	private static final Logger log = LogManager.getLogger(ApplicationConstants.class);
	//controller constants
	public static final String USER_TRANSACTION_COUNTER = "USER_TRANSACTION_COUNTER";
	public static final String APPLICATION_STATE = "ApplicationState";

	//code sheet constants
	public static final String TRACKED_BY="tracked_by";
	/**
	 * Code sheet names are plain strings, so a mismatch with the name used where a sheet is looked
	 * up shows up only at lookup time.
	 */
	public static final String LIVING_ARRANGEMENTS="living_arrangements";
	public static final String MAJOR_ACTIVITY="major_activity";
	public static final String MARITAL_STATUS="marital_status";
	public static final String REFERRAL_SOURCE="referral_source";
	public static final String SMC_RATING="smc_rating";
	public static final String TYPE_OF_RESIDENCE="type_of_residence";
	public static final String VA_ENTITLEMENT="va_entitlement";
	public static final String VIST_ANNUAL_REVIEW_LOCATION="vist_annual_review_location";
	public static final String VIST_ANNUAL_REVIEW_STATUS="vist_annual_review_status";
	public static final String VIST_ANNUAL_REVIEW_TYPE="vist_annual_review_type";
	public static final String VIST_ELIGIBLE="vist_eligible";
	public static final String VISUAL_ACTIVITY="visual_activity";
	public static final String VISUAL_ACUITY="visual_acuity";
	public static final String VISUAL_FIELD="visual_field";
	public static final String VISION_LOSS="vision_loss";
	public static final String PARAGRAPH_LEVEL="paragraph_level";
	public static final String BR_TRAINING_TYPE="br_training_type";;
	public static final String BENEFITS_CHECKLIST_ANSWER = "benefits_checklist_answer";
	public static final String PATIENT_STATUS_CHANGE_REASON = "patient_status_change_reason";

	//annual review code sheets
	public static final String ANNUAL_REVIEW_FREQUENCY_OPT = "annual_rev_frequency_opt";
	public static final String ANNUAL_REVIEW_IMPORTANCE_OPT = "annual_rev_importance_opt";
	public static final String ANNUAL_REVIEW_INDEPENDENCE_OPT = "annual_rev_independence_opt";
	public static final String ANNUAL_REVIEW_CONDITIONAL_OPT = "annual_rev_conditional_opt";
	public static final String ANNUAL_REVIEW_SATISFACTION_OPT = "annual_rev_satisfaction_opt";
	public static final String ANNUAL_REVIEW_PRIOR_BR_TRAINING = "annual_rev_prior_br_training";
	public static final String ANNUAL_REVIEW_BR_TRAINING_TYPE = "annual_rev_br_training_type";
	public static final String YES_NO_NO_RESPONSE = "yes_no_no_response";

	//admin code sheets
	public static final String REFERRAL_SPECIAL_CONSIDERATION = "referral_special_consideration";

	// Constants used when updating CPT and ICD codes table
	public static final String CPT_BLIND_REHAB_SERVICES = "cpt_blind_rehab_services";
	public static final String CPT_MODIFIERS_BLIND_REHAB = "cpt_modifiers_blind_rehab";
	public static final String ICD_BLINDNESS_PRIMARY = "icd_blindness_primary_code";
	public static final String ICD_BLINDNESS_SECONDARY = "icd_blindness_secondary_code";

	// Constants for special codes for patient types
	public static final CodeBO PATIENT_TYPE_VIST = new CodeBO("VIS","VIST");
	/**
	 * getPatientType returns these same objects, not copies, so every caller asking for a given
	 * type gets the one shared instance.
	 */
	public static final CodeBO PATIENT_TYPE_LOW_VISION = new CodeBO("LOW","LOW VISION");
	public static final CodeBO PATIENT_TYPE_WAIT_LIST = new CodeBO("WAI","WAIT LIST");
	/**
	 * Status strings are separate from the patient-type codes and are not handled by
	 * getPatientType.
	 */
	public static final String PATIENT_STATUS_INACTIVE="INACTIVE";
	public static final String PATIENT_STATUS_ACTIVE="ACTIVE";

	/**
	 * Get the patient type code BO.
	 *
	 * @param key The Patient type
	 * @return CodeBO The Patient type code BO
	 */
	public static CodeBO getPatientType(String key) {
		// A null key gets a fresh empty CodeBO rather than null, so callers always receive an
		// object; only this case is logged.
		if(key == null) {
			log.debug("ApplicationConstants.getPatientType: Key was null");
			return new CodeBO();
		}

		// Matching uses String.equals, so it is exact and case-sensitive. A key whose case differs
		// from a constant's code falls through to the empty result. The order of the three checks
		// matters only if two codes were equal.
		if(key.equals(PATIENT_TYPE_VIST.getCode())) {
			return PATIENT_TYPE_VIST;
		} else if(key.equals(PATIENT_TYPE_LOW_VISION.getCode())){
			return PATIENT_TYPE_LOW_VISION;
		} else if(key.equals(PATIENT_TYPE_WAIT_LIST.getCode())){
			return PATIENT_TYPE_WAIT_LIST;
		} else {
			// An unknown key also yields a new empty CodeBO, so callers cannot tell it apart from
			// a null key by the result alone.
			return new CodeBO();
		}
	}
}
