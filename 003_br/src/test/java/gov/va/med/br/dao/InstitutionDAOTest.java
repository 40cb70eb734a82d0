package gov.va.med.br.dao;

import static org.junit.Assert.assertEquals;

import gov.va.med.br.dto.InstitutionDTO;

import org.junit.Test;

/**
 * Institution searches by criteria of the standard data (the stubs/lib data set).
 */
public class InstitutionDAOTest {

	@Test
	public void visnSearchFindsOnlyTheVisnAndItsMembersPointToIt() {
		InstitutionDTO[] visns = InstitutionDAO.getAllVISNS();

		assertEquals(1, visns.length);
		assertEquals("VISN 99", visns[0].getName());
		assertEquals(visns[0].getKeyString(),
				InstitutionDAO.getInstitutionByStationNumber("500").getInstitution().getVisn().getKeyString());
	}
}
