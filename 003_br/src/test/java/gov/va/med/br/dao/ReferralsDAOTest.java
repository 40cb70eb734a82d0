/*
 * Saves a referral from institution 500 to the user's current institution 501 with an initial
 * status and a special circumstance. It then checks the referral through the home page
 * notification search, and through ReferralsDAO's special-circumstance and note methods on a
 * single connection. The finally block removes the referral rows even when an assertion fails.
 */
package gov.va.med.br.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.dto.BaseDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.ReferralDTO;
import gov.va.med.br.dto.ReferralSearchCriteriaDTO;
import gov.va.med.br.dto.ReferralStatusCodeDTO;
import gov.va.med.br.dto.ReferralStatusDTO;
import gov.va.med.br.dto.ReferralTypeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.manager.ReferralManager;

import java.sql.Connection;
import java.util.Date;

import org.junit.Test;

/**
 * Needs the test database (scripts/db.sh start) and its reference data (patient 1, institutions
 * 500/501, referral type 1, initial status 1 of service area 1, special consideration code 23). The
 * referral saved here is removed afterwards.
 */
public class ReferralsDAOTest {

	@Test
	public void savedReferralIsFoundByItsCurrentStatusAndKeepsItsNotes() throws Exception {
		UserDTO user = new UserDTO(2);
		// The notification criteria are built from the user's current institution, so it must
		// match the referral's destination set below.
		user.setInstitutionCurrent(InstitutionDAO.getInstitutionByKey("501"));
		ReferralDTO referral = new ReferralDTO();
		referral.setPatientKey(1);
		referral.setReferralType(new ReferralTypeDTO(1, 1, "BRC ADMISSION"));
		referral.setAreaInitiatingReferral(new CodeDTO(2));
		referral.setReferredFromInstitution(InstitutionDAO.getInstitutionByKey("500"));
		referral.setReferredToInstitution(user.getInstitutionCurrent());
		referral.setStartDate(new Date());
		referral.setSpecialCircumstance(new CodeDTO[] { new CodeDTO(23) });
		ReferralStatusDTO status = new ReferralStatusDTO();
		status.setStatusCode(new ReferralStatusCodeDTO(1));
		referral.addStatus(status);

		ReferralsDAO dao = new ReferralsDAO();
		long key = dao.save(referral, user);

		try {
			// the home page notification: referrals to the user's institution still in an initial status
			ReferralSearchCriteriaDTO criteria = ReferralManager.getCriteriaRefNotifications(user);
			boolean found = false;
			// Other referrals may also match the criteria, so the loop looks for the saved key and
			// checks only that one; found catches the case where it is absent.
			for (BaseDTO dto : ReferralManager.getReferrals(criteria, user)) {
				ReferralDTO read = (ReferralDTO) dto;
				if (read.getKey() == key) {
					found = true;
					assertEquals("BRPATIENT, ALPHA A", read.getPatientName());
					assertEquals("APPLICATION RECEIVED", read.getCurrentStatusDescription());
					assertEquals(Long.valueOf(500), read.getReferredFromInstitution().getId());
				}
			}
			assertTrue(found);

			try (Connection conn = dao.getConnection()) {
				// Code 23 is expected to read back as the description WHEELCHAIR.
				assertEquals("WHEELCHAIR", ReferralsDAO.getReferralSpecialCircumstancesString(key, user, conn));
				assertTrue(dao.addNote(key, "called the veteran", user, conn));
				assertTrue(dao.addNote(key, "sent the packet", user, conn));
				String notes = dao.getNotes(key, user, conn);
				// Notes are expected one per line, oldest first: the first note sits before the
				// first newline, and the string ends with a colon, a space and the last note.
				assertTrue(notes.indexOf("called the veteran") < notes.indexOf("\n"));
				assertTrue(notes.endsWith(": sent the packet"));
			}
		} finally {
			TestRows.removeReferral(key);
		}
	}
}
