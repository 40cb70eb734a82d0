/*
 * Loads one XML answer into a DOM and passes the same Document and PatientServiceTO to four DAO
 * parsers in turn. It then checks the identity, address, admission and movement, and enrollment
 * values that each parser exposes through its getters.
 */
package gov.va.med.br.psd.psdInterface.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.med.br.psd.psdInterface.common.Address;
import gov.va.med.br.psd.psdInterface.common.AddressType;
import gov.va.med.br.psd.psdInterface.common.PatientMovement;
import gov.va.med.br.psd.psdInterface.common.RatedDisability;
import gov.va.med.br.psd.psdInterface.common.VistaDate;
import gov.va.med.br.psd.psdInterface.transfer.PatientServiceTO;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Parses a DGRR GET PATIENT SERVICES DATA answer with the PSD parsers.
 */
public class PatientServiceParsingTest {

	@Test
	public void parsesThePatientServicesAnswer() throws Exception {
		// If the classpath resource is absent, the stream is null and parsing fails before any
		// assertion runs.
		Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(getClass().getResourceAsStream("/psd/patient-services-7001.xml"));
		// One transfer object is shared by all four parsers; the test never inspects it directly.
		PatientServiceTO psto = new PatientServiceTO();

		QueryTertiaryDemographicsDAO tertiary = new QueryTertiaryDemographicsDAO();
		tertiary.parseXMLDocument(xml, psto);
		assertEquals("1012345678V123456", tertiary.getIdentifier().getICN());
		assertEquals("ALPHA", tertiary.getNameComponents().getFirstName());
		// Both sides go through VistaDate, so the check compares Date instants built by the same
		// conversion.
		assertEquals(new VistaDate("2500315").getDate(), tertiary.getIdentifier().getDateOfBirth().getDate());

		QueryAddressDemographicsDAO address = new QueryAddressDemographicsDAO();
		address.parseXMLDocument(xml, psto);
		// The list is raw, so entries are cast; the first must be the MAIN address.
		Address main = (Address) address.getAddresses().get(0);
		assertEquals(AddressType.MAIN, main.getAddressType());
		assertEquals("HINES", main.getCity());

		QueryADTDAO adt = new QueryADTDAO();
		adt.parseXMLDocument(xml, psto);
		// Compared as text, so the exact digits of the legacy string matter, not only the instant.
		assertEquals("3250602.09", adt.getCurrentAdmission().getLegacyDate());
		assertEquals("101-A", ((PatientMovement) adt.getPatientMovements().get(0)).getRoomBed());

		QueryEnrollmentEligibilityDAO enrollment = new QueryEnrollmentEligibilityDAO();
		enrollment.parseXMLDocument(xml, psto);
		assertTrue(enrollment.isServiceConnected());
		assertEquals(40, enrollment.getServiceConnectedPercentage());
		assertEquals("3150601", enrollment.getEnrollmentDate().getLegacyDate());
		assertEquals(2, enrollment.getRatedDisabilities().size());
		// Index 1 is the second disability, so list order must follow the XML.
		assertEquals("IMPAIRMENT OF VISION", ((RatedDisability) enrollment.getRatedDisabilities().get(1)).getDisability());
	}
}
