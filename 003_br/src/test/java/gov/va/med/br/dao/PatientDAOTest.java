/*
 * Exercises PatientDAO against the test database: saving a full patient, reading it back and
 * searching for it, rejecting a duplicate ICN, toggling active status, and applying demographic
 * updates matched by ICN. newPatient builds a patient with an address, a dependent, a diagnosis
 * and a note. The save helper records each new key so that removeSavedPatients deletes those rows
 * after every test, pass or fail. uniqueIcn keeps tests from colliding with each other or with
 * earlier runs.
 */
package gov.va.med.br.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.br.bo.AddressBO;
import gov.va.med.br.bo.CodeBO;
import gov.va.med.br.bo.NotesBO;
import gov.va.med.br.bo.PersonBO;
import gov.va.med.br.dto.AddressDTO;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.DependentDTO;
import gov.va.med.br.dto.NotesDTO;
import gov.va.med.br.dto.PatientDTO;
import gov.va.med.br.dto.PatientSearchDTO;
import gov.va.med.br.dto.PatientSearchResultDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.psd.psdInterface.common.Identifier;
import gov.va.med.br.psd.psdInterface.common.Name;
import gov.va.med.br.psd.psdInterface.transfer.PatientDemographicUpdateDTO;
import gov.va.med.br.psd.psdInterface.transfer.PatientServiceTO;
import gov.va.med.br.psd.psdInterface.transfer.TertiaryDemographicsTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Needs the test database (scripts/db.sh start); reaches it through DBFactory's jdbc_brvs. The
 * patients saved here are removed afterwards.
 */
public class PatientDAOTest {

	private static final UserDTO USER = new UserDTO(2);

	/**
	 * Keys saved by the current test; JUnit creates a new instance for each test method, so the
	 * list starts empty each time.
	 */
	private final List<Long> saved = new ArrayList<Long>();

	@After
	public void removeSavedPatients() throws Exception {
		TestRows.removePatients(saved);
	}

	/** Saves the patient and keeps its key for removal. */
	private long save(PatientDTO patient) throws Exception {
		// The key is recorded only after PatientDAO.save returns, so a save that throws, such as
		// the duplicate-ICN one, leaves nothing to remove.
		long key = PatientDAO.save(patient, USER);
		saved.add(key);
		return key;
	}

	/** A new patient of station 500 with a unique ICN and the last name given. */
	private static PatientDTO newPatient(String icn, String lastName, int ssn) {
		PatientDTO patient = new PatientDTO();
		patient.setICN(icn);
		patient.setOriginalVistaInsitutionKey("500");
		patient.setPatientType(new CodeBO("VIS", "VIST"));
		PersonBO person = new PersonBO("TESTY", "Q", lastName);
		person.setSocialSecurityNumber(ssn);
		person.setBirthDate(new Date(0));
		person.setGender('F');
		patient.setPatientInfo(person);
		// The test expects code 16 to read back with the description MARRIED.
		patient.setMaritalStatus(new CodeDTO(16));
		patient.setAddress(new AddressDTO("MAILING", new AddressBO("1 MAIN ST", "", "", "HINES", "IL", "60141", "COOK", "")));
		patient.addDependent(new DependentDTO(0, new PersonBO("KID", "", lastName)));
		patient.getDiagnoses().setPrimaryEyeDiagnosis(new CodeDTO(7));
		patient.addNote(new NotesDTO(0, 1, new NotesBO("", new Date(), "adjusting well")));
		return patient;
	}

	private static String uniqueIcn() {
		// Prefixing T to System.nanoTime gives a different value on each call, so every test gets
		// an ICN that no stored patient has.
		return "T" + System.nanoTime();
	}

	@Test
	public void savedPatientIsReadBackWithItsRecordsAndFoundBySearch() throws Exception {
		String icn = uniqueIcn();
		// The modulo keeps at most five digits, e.g. a nanoTime ending in 12345 gives
		// DAOTEST12345, which keeps the name short and unlikely to match other rows.
		String lastName = "DAOTEST" + (System.nanoTime() % 100000);
		long key = save(newPatient(icn, lastName, 666004321));

		PatientDTO read = PatientDAO.getByKeyOrICN(key, "", USER)[0];
		assertEquals(icn, read.getICN());
		assertEquals(lastName, read.getPatientInfo().getLastName());
		assertEquals(666004321, read.getPatientInfo().getSocialSecurityNumber());
		assertEquals("MARRIED", read.getMaritalStatus().getDescription());
		assertEquals("HINES", read.getMailingAddress().getAddress().getCity());
		assertEquals(1, read.getDependentCount());
		assertEquals(7, read.getDiagnoses().getPrimaryEyeDiagnosis().getKey());
		assertEquals("adjusting well", read.getNotesOfType(1)[0].getNotes().getText());
		assertEquals(Long.valueOf(500), read.getPatientAdded().getInstitution().getId());

		PatientSearchDTO criteria = new PatientSearchDTO();
		// Lower-cased on purpose: the search is expected to match regardless of case, and the SSN
		// part 4321 to match the last four digits of 666004321.
		criteria.setPartialLastName(lastName.toLowerCase());
		criteria.setPartialSSN("4321");
		PatientSearchResultDTO[] found = PatientDAO.search(criteria, USER);
		// Exactly one result is expected, which relies on the random last name being unique in the
		// table.
		assertEquals(1, found.length);
		assertEquals(key, found[0].getPatientKey());
		assertEquals("HINES", found[0].getMailingAddress().getAddress().getCity());
		assertEquals(Long.valueOf(500), found[0].getRosterInstitution().getId());

		// Saving a second new patient with the same ICN must raise UserException; had it
		// succeeded, save would still have recorded the key so the extra row gets removed.
		try {
			save(newPatient(icn, lastName, 666004321));
			fail("a second new patient with the same ICN was saved");
		} catch (UserException expected) {
		}
	}

	@Test
	public void inactivateChangesTheStatusOnlyOnce() throws Exception {
		long key = save(newPatient(uniqueIcn(), "STATUSTEST", 666005555));

		// Each call returns whether the status changed: the first inactivation gives true, a
		// repeat gives false, and reactivating the now inactive patient gives true again.
		assertTrue(PatientDAO.inactivateOrReactivate(false, key, new Date(), 0, USER));
		assertFalse(PatientDAO.inactivateOrReactivate(false, key, new Date(), 0, USER));
		assertFalse(PatientDAO.getByKeyOrICN(key, "", USER)[0].getActive());
		assertTrue(PatientDAO.inactivateOrReactivate(true, key, new Date(), 0, USER));
	}

	@Test
	public void demographicUpdatesApplyByIcnAndCountUnknownPatients() throws Exception {
		String icn = uniqueIcn();
		long key = save(newPatient(icn, "DEMOTEST", 666006666));

		PatientDemographicUpdateDTO known = update(icn, "RENAMED");
		PatientDemographicUpdateDTO unknown = update(uniqueIcn(), "NOBODY");
		// Two updates, one for the saved ICN and one for an ICN no patient has, are expected to
		// yield 1.
		assertEquals(1, PatientDAO.updatePatientDemographics(new PatientDemographicUpdateDTO[] { known, unknown }, USER));

		PersonBO person = PatientDAO.getByKeyOrICN(key, "", USER)[0].getPatientInfo();
		assertEquals("RENAMED", person.getLastName());
		// The update's name carries only a last name, and the first name is expected to stay
		// TESTY, so empty parts must not overwrite stored values.
		assertEquals("TESTY", person.getFirstName());
	}

	private static PatientDemographicUpdateDTO update(String icn, String lastName) {
		PatientServiceTO serviceTO = new PatientServiceTO();
		serviceTO.setIdentifier(new Identifier(icn, "", "", "", "", "", null));
		TertiaryDemographicsTO tertiary = new TertiaryDemographicsTO();
		tertiary.setNameComponents(new Name("", "", lastName, "", "", ""));
		serviceTO.setTertiaryDemographicsTO(tertiary);
		return new PatientDemographicUpdateDTO(serviceTO);
	}
}
