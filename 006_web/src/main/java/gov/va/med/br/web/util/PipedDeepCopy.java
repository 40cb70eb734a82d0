package gov.va.med.br.web.util;

import gov.va.med.br.dto.PatientDTO;

import java.io.IOException;

/**
 * Deep copy of a patient by serialization; delegates to PatientUtil.serializedCopyPatientDTO,
 * which reads the copy back through the safe object input stream.
 */
public class PipedDeepCopy {

	public static Object copy(Object orig) {
		try {
			return PatientUtil.serializedCopyPatientDTO((PatientDTO) orig);
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("Unable to copy the patient", e);
		}
	}
}
