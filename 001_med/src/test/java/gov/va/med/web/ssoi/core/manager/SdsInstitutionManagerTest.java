package gov.va.med.web.ssoi.core.manager;

import static org.junit.Assert.assertEquals;

import gov.va.med.web.ssoi.core.model.SdsInstitutionTO;

import org.junit.Test;

/**
 * Institution look-up by key through the standard-data factory (the stubs/lib data set).
 */
public class SdsInstitutionManagerTest {

	@Test
	public void keyFindsTheInstitutionOfItsStation() throws Exception {
		SdsInstitutionTO institution = SdsInstitutionManager.getInstitutionByKey("500");

		assertEquals("500", institution.getStationNumber());
		assertEquals("BR TEST VAMC", institution.getName());
		assertEquals(Long.valueOf(500), institution.getId());
	}
}
