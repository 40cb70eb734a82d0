package gov.va.med.br.dao;

import gov.va.med.br.util.DBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Removes the rows the DAO tests save, with parameterised statements through DBFactory's
 * jdbc_brvs: the DAOs remove no patients and no referrals.
 */
public class TestRows {

	/** The rows of a patient the tests save, children first; each statement takes the patient key. */
	private static final String[] PATIENT = {
		"DELETE FROM benefits_checklist_answers WHERE patient_key = ?",
		"DELETE FROM benefits_checklist WHERE patient_key = ?",
		"DELETE FROM eye_diagnosis WHERE patient_key = ?",
		"DELETE FROM patient_notes WHERE patient_key = ?",
		"DELETE FROM patient_dependents WHERE patient_key = ?",
		"DELETE FROM patient_address WHERE patient_key = ?",
		"DELETE FROM patient_added WHERE patient_key = ?",
		"DELETE FROM patient_division WHERE patient_key = ?",
		"DELETE FROM patient WHERE patient_key = ?",
	};

	/** The rows of a referral, children first; each statement takes the referral key. */
	private static final String[] REFERRAL = {
		"DELETE FROM referral_special_circumstances WHERE referral_key = ?",
		"DELETE FROM referral_status WHERE referral_key = ?",
		"DELETE FROM referrals WHERE referral_key = ?",
	};

	public static void removePatients(Iterable<Long> patientKeys) throws Exception {
		for (Long key : patientKeys) {
			run(PATIENT, key);
		}
	}

	public static void removeReferral(long referralKey) throws Exception {
		run(REFERRAL, referralKey);
	}

	private static void run(String[] statements, long key) throws Exception {
		try (Connection conn = DBFactory.getDBConnection()) {
			for (String sql : statements) {
				try (PreparedStatement ps = conn.prepareStatement(sql)) {
					ps.setLong(1, key);
					ps.executeUpdate();
				}
			}
		}
	}
}
