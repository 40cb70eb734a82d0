package gov.va.med.br.manager;

import static org.junit.Assert.assertEquals;

import gov.va.med.br.dto.PCEProblemListDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOException;
import gov.va.med.standin.vista.VistaStandin;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactory;
import gov.va.med.vistalink.institution.InstitutionMappingDelegate;

import javax.naming.InitialContext;

import org.junit.Test;

/**
 * The PCE problem list through VistaLinkDAO's proxy connection (GETDFN, then ANRV PROBLEM LIST)
 * against the VistA stand-in, with the connection factory bound as the server binds it.
 */
public class PceManagerTest {

	@Test
	public void problemListIsReadFromVistAForTheInstitutionsStation() throws Exception {
		VistaStandin vista = VistaStandin.start(19437);
		new InitialContext().rebind(InstitutionMappingDelegate.getJndiConnectorNameForInstitution("500"), new VistaLinkConnectionFactory());
		try {
			PCEProblemListDTO[] problems = PceManager.getPCEProblemList("1012345678V123456", "", "500", "ANRVAPPLICATION,PROXY USER", new UserDTO());
			assertEquals(2, problems.length);
			assertEquals("Legal blindness, as defined in USA", problems[0].getPceProblemDescription());
			assertEquals("H54.8", problems[0].getPceProblemICDCode());

			// an ICN VistA does not know has no DFN, so no problems
			assertEquals(0, PceManager.getPCEProblemList("1099999999V999999", "", "500", "ANRVAPPLICATION,PROXY USER", new UserDTO()).length);
		} finally {
			vista.stop();
		}
	}

	@Test(expected = DAOException.class)
	public void aQueryVistACannotAnswerFailsRatherThanListingNoProblems() throws Exception {
		new InitialContext().rebind(InstitutionMappingDelegate.getJndiConnectorNameForInstitution("500"), new VistaLinkConnectionFactory());
		PceManager.getPCEProblemList("1012345678V123456", "", "500", "ANRVAPPLICATION,PROXY USER", new UserDTO());
	}
}
