/*
 * Static helpers that build an AuditTransaction from separate audit fields and pass it to
 * AuditTrail.tryLogTransaction. Managers in this package extend this class and call
 * auditTransaction from finally blocks, so each lookup or save is recorded whether it succeeds or
 * throws. Every overload ends in the same tryLogTransaction call, and none of them puts the func
 * argument into the transaction.
 */
package gov.va.med.br.manager;

import gov.va.med.br.auditing.AuditTrail;
import gov.va.med.br.auditing.AuditTransaction;
import gov.va.med.br.dto.UserDTO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BaseManager {

	/** Logger class */
	private final static Logger log = LogManager.getLogger(BaseManager.class);

	/**
	 * The successful flag is a string, such as the "Y" or "N" that CodeManager sets, and goes
	 * straight to the builder unchanged.
	 */
	public static void auditTransaction(String func, UserDTO userDTO, String division, String stationNumber, String clinicName, String transType, int numRecords, long runtime, String successful, String patient, String text) {
		AuditTrail.tryLogTransaction(AuditTransaction.builder()
				.withUserDTO(userDTO)
				.withDivision(division)
				.withStationNumber(stationNumber)
				.withClinicName(clinicName)
				.withTransType(transType)
				.withNumRecords(numRecords)
				.withRuntime(runtime)
				.withSuccessful(successful)
				.withPatient(patient)
				.withText(text)
				.build()
		);

	}

	/**
	 * Builds the same transaction as the string-flag auditTransaction; the result is true whenever
	 * tryLogTransaction returns without throwing.
	 */
	public static boolean tryAuditTransaction(String func, UserDTO userDTO, String division, String stationNumber, String clinicName, String transType, int numRecords, long runtime, String successful, String patient, String text) {
		AuditTrail.tryLogTransaction(AuditTransaction.builder()
				.withUserDTO(userDTO)
				.withDivision(division)
				.withStationNumber(stationNumber)
				.withClinicName(clinicName)
				.withTransType(transType)
				.withNumRecords(numRecords)
				.withRuntime(runtime)
				.withSuccessful(successful)
				.withPatient(patient)
				.withText(text)
				.build()
		);
		return true;
	}

	/**
	 * Takes the same fields as the string overload but with a boolean success flag, as
	 * CodeManager's valid-code lookups pass.
	 */
	public static void auditTransaction(String func, UserDTO userDTO, String division, String stationNumber, String clinicName, String transType, int numRecords, long runtime, boolean successful, String patient, String text) {
		AuditTrail.tryLogTransaction(AuditTransaction.builder()
				.withUserDTO(userDTO)
				.withDivision(division)
				.withStationNumber(stationNumber)
				.withClinicName(clinicName)
				.withTransType(transType)
				.withNumRecords(numRecords)
				.withRuntime(runtime)
				.withSuccessful(successful)
				.withPatient(patient)
				.withText(text)
				.build()
		);

	}

	public static void auditTransaction(AuditTransaction transaction) {
		AuditTrail.tryLogTransaction(transaction);
	}
}
