package gov.va.med.br.dto;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * Provides static helper functions for DTO related processing.
 *
 */
public class DTOUtil  {

	/**
	 *  Logger.
	 */
	private static final Logger log = LogManager.getLogger(DTOUtil.class);

	/**
	 *  Class name to use for log messages.
	 */
	private static final String CLASS_NAME = "DTOUtil";

	/**
	 * Sets critical veteran eligibility data in the given BR patient DTO, using
	 * the data from the VistA veteran.
	 *
	 * @param patientVistA VistA-derived patient DTO to merge into br data
	 * @param patientBR    BR patient DTO to receive data from vista
	 *
	 * @return BR patient object merged with data from vista patient object
	 */
	public static PatientDTO mergeVistaAndBRDTO(PatientDTO patientVistA,
		PatientDTO patientBR) {

		final String func = CLASS_NAME + ".mergeVistaAndBRDTO";

		// If there is no BR patient to merge settings into return
		// the patient object from vista as-is.
		if (patientBR == null) {
			// patientVistA is returned as-is here, even when it is null.
			log.debug("No BR patient was specified, returning vista patient.");
			return (patientVistA);
		}

		// Merge the settings for those fields into the BR object.
		patientBR.setServiceConnectedYN(patientVistA.getServiceConnectedYN());
		patientBR.setServiceConnectedPercent(patientVistA.getServiceConnectedPercent());
		patientBR.setVeteranYN(patientVistA.getVeteranYN());
		patientBR.setEligibilityType(patientVistA.getEligibilityType());

        // get this value from the PatientInfo-derived PatientDTO
		patientBR.getPatientInfo().setDateOfDeath(patientVistA.getPatientInfo().getDateOfDeath());
		patientBR.setPriorityLevel(patientVistA.getPriorityLevel());

		// Use the VistA claim number.
		patientBR.setDefaultClaimNumber(patientVistA.getDefaultClaimNumber());

		// set the rated disabilities
		patientBR.setRatedDisabilities(patientVistA.getRatedDisabilities());

		// This is the same patientBR instance passed in, changed in place.
		return (patientBR);
	}
}
