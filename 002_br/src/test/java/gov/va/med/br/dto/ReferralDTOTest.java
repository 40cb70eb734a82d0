/*
 * Tests how ReferralDTO picks milestone statuses from its history and how WaitListSummaryDTO takes
 * its values from a referral. Every date lies a whole number of days after the epoch, so day
 * counts can be checked exactly.
 */
package gov.va.med.br.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Date;

import org.junit.Test;

public class ReferralDTOTest {

	/**
	 * Gives the status code and the reason ("reason " + description) the given description, with
	 * fixed keys. The offered admit date falls ten days after the open date.
	 */
	private static ReferralStatusDTO status(String description, char accepted, long day) {
		ReferralStatusDTO status = new ReferralStatusDTO();
		status.setStatusCode(new ReferralStatusCodeDTO(1L, 2L, description));
		CodeDTO reason = new CodeDTO(3L);
		reason.setDescription("reason " + description);
		status.setStatusChangeReason(reason);
		status.setAcceptedYN(accepted);
		// A day is 86400000 ms, so day 3 is 259200000 ms after the epoch.
		status.setOpenDate(new Date(day * 86400000L));
		status.setOfferedAdmitDate(new Date((day + 10) * 86400000L));
		return status;
	}

	@Test
	public void picksMilestoneStatusesFromTheHistory() {
		ReferralDTO referral = new ReferralDTO();
		// With an empty history there is no current status, and its description is "" rather than
		// null.
		assertNull(referral.getCurrentStatus());
		assertEquals("", referral.getCurrentStatusDescription());

		ReferralStatusDTO inReview = status("In Review", (char) 0, 1);
		// Both OFFERED entries share a description. The refused one is added first, so it is the
		// first offered, while the accepted one is the first offer accepted.
		ReferralStatusDTO refused = status("OFFERED", 'N', 3);
		ReferralStatusDTO accepted = status("OFFERED", 'Y', 4);
		ReferralStatusDTO scheduled1 = status("SCHEDULED", 'Y', 5);
		ReferralStatusDTO scheduled2 = status("SCHEDULED", 'Y', 6);
		ReferralStatusDTO notAccepted = status("SCHEDULED", 'N', 7);
		for (ReferralStatusDTO s : new ReferralStatusDTO[] { inReview, refused, accepted, scheduled1, scheduled2, notAccepted }) {
			referral.addStatus(s);
		}

		assertSame(inReview, referral.getInReviewStatus());
		assertSame(refused, referral.getFirstOfferedStatus());
		assertSame(accepted, referral.getFirstOfferAcceptedStatus());
		// scheduled2 is the later of the two accepted SCHEDULED entries; notAccepted comes after
		// it but carries 'N'.
		assertSame(scheduled2, referral.getLastScheduledAcceptedStatus());
		// Here the current status is notAccepted, the last status added.
		assertSame(notAccepted, referral.getCurrentStatus());
		assertEquals("SCHEDULED", referral.getCurrentStatusDescription());
		assertNull(referral.getReviewCompletedStatus());
		assertNull(referral.getWithdrawnStatus());
	}

	@Test
	public void waitListSummaryTakesItsDatesFromTheReferral() {
		ReferralDTO referral = new ReferralDTO();
		referral.setReferralType(new ReferralTypeDTO(7L, 1L, "VIST"));
		referral.setCreatedDate(new Date(0));
		ReferralStatusDTO withdrawn = status("WITHDRAWN", (char) 0, 2);
		ReferralStatusDTO offered = status("OFFERED", 'Y', 1);
		referral.addStatus(offered);
		referral.addStatus(withdrawn);

		WaitListSummaryDTO summary = new WaitListSummaryDTO(referral);

		assertEquals("WITHDRAWN", summary.getAppStatus());
		assertEquals("reason WITHDRAWN", summary.getReasonNotAdmitted());
		// The withdrawn status's open date (day 2) serves as the review-complete date.
		assertEquals(withdrawn.getOpenDate(), summary.getDateAppReviewComplete());
		assertEquals(offered.getOfferedAdmitDate(), summary.getDateScheduled());
		// The referral is created at day 0 and the offered admit date is day 1 + 10 = 11, giving
		// 11 days.
		assertEquals(Long.valueOf(11), summary.getDaysAppReceivedToOffer());
	}
}
