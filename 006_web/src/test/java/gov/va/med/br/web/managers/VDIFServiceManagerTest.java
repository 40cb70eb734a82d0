package gov.va.med.br.web.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.clinical.services.generated.vdif.PatientTO;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.standin.emr.EmrStandin;
import gov.va.med.term.access.Institution;
import gov.va.med.web.ssoi.core.model.AuthToken;

import java.net.URL;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Patient search, details and inquiry through the EMR SOAP client, against the EMR stand-in started
 * on the port of the VDIFEndPoint setting.
 */
public class VDIFServiceManagerTest {

	private static EmrStandin standin;

	private final UserDTO user = new UserDTO();
	/**
	 * The instance initializer of an anonymous subclass sets the inherited token field.
	 */
	private final AuthToken token = new AuthToken() {{
		token = "10001";
	}};

	@BeforeClass
	public static void startStandin() throws Exception {
		standin = EmrStandin.start(new URL(ApplicationProperties.getProperty("VDIFEndPoint")).getPort());
	}

	@AfterClass
	public static void stopStandin() {
		// Null when startup failed; JUnit 4 still runs this method after a failed @BeforeClass.
		if (standin != null) {
			standin.stop();
		}
	}

	public VDIFServiceManagerTest() {
		user.setInstitutionCurrent(new InstitutionDTO(Institution.factory.obtainByStationNumber("500")));
	}

	@Test
	public void findPatientsSelectsEachMatchAndFormatsSsnAndDob() {
		List<PatientTO> patients = VDIFServiceManager.findPatients("brpatient,b", user, token);

		assertEquals(1, patients.size());
		PatientTO patient = patients.get(0);
		assertEquals("BRPATIENT,BETA B", patient.getName());
		assertEquals("666-00-2222", patient.getSsn());
		// Only the formatted date prefix and the opening parenthesis are checked; what follows it
		// is left free.
		assertTrue(patient.getDob(), patient.getDob().startsWith("11/02/1948("));

		String inquiry = VDIFServiceManager.patientInquiry(user, patient, token).getText();
		assertTrue(inquiry, inquiry.startsWith("BRPATIENT,BETA B\n") && inquiry.contains("1012345679V654321"));
	}

	@Test
	public void searchMatchingNobodyGivesAnEmptyList() {
		// No match yields an empty list, not null.
		assertEquals(0, VDIFServiceManager.findPatients("NOSUCHPATIENT", user, token).size());
	}
}
