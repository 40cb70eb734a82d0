/*
 * Tests the program's MPI exchange over real sockets. startMpi starts an MpiStandin server and the
 * program's MPI listener once for the whole class, and stopMpi shuts both down. One test registers
 * a patient and polls the database until the asynchronous reply sets its flag. The other two send
 * ADT^A08 messages straight to the listener and check the commit ACK it returns for an accepted
 * and for a rejected processing ID.
 */
package gov.va.med.br.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.uhn.hl7v2.llp.MinLLPReader;
import ca.uhn.hl7v2.llp.MinLLPWriter;
import ca.uhn.hl7v2.model.v24.message.ACK;
import ca.uhn.hl7v2.parser.PipeParser;

import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.mpi.BRMPIDelegate;
import gov.va.med.br.mpi.properties.MPIListenerProperties;
import gov.va.med.br.mpi.properties.MPIProperties;
import gov.va.med.br.util.DBFactory;
import gov.va.med.standin.mpi.MpiStandin;

import java.net.Socket;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Needs the test database (scripts/db.sh start). The MPI stand-in (stubs/standins) runs in-process on
 * MPI_PORT and the program's MPI listener on MPI_LISTENER_PORT of the test copies of MPI.properties and
 * MPIListener.properties; the stand-in sends its query responses to that listener.
 */
public class MPIManagerTest {

	private static MpiStandin mpi;

	@BeforeClass
	public static void startMpi() throws Exception {
		// Set before the MpiStandin server starts, so that it sends its responses to the program's
		// listener port.
		System.setProperty("mpi.standin.listener.port", MPIListenerProperties.getProperty("MPI_LISTENER_PORT"));
		mpi = MpiStandin.start(Integer.parseInt(MPIProperties.getProperty("MPI_PORT")));
		MPIManager.startMPI(new BRMPIDelegate());
	}

	@AfterClass
	public static void stopMpi() {
		MPIManager.stopMPI();
		mpi.stop();
	}

	@Test
	public void registeringAPatientMarksItRegisteredOnceTheMpiCommitsTheQuery() throws Exception {
		// patient 7002 of station 500 is unregistered in the reference data, and is left so
		setMpiRegistered(null);
		try {
			// The registered flag is set by a later response, not by this call, so the test has to
			// poll for it.
			MPIManager.registerPatient("7002", "500", new UserDTO(2));
			String flag = null;
			// Polls up to 100 times with 100 ms sleeps, about ten seconds in all; flag keeps the
			// last value read, which is what the assertion sees on a timeout.
			for (int i = 0; i < 100 && !"Y".equals(flag = getMpiRegistered()); i++) {
				Thread.sleep(100);
			}
			assertEquals("Y", flag);
		} finally {
			setMpiRegistered(null);
		}
	}

	@Test
	public void listenerCommitsAMessageFromTheMpi() throws Exception {
		ACK ack = sendToListener("A08TEST1", "T");
		assertEquals("CA", ack.getMSA().getAcknowledgementCode().getValue());
		assertEquals("A08TEST1", ack.getMSA().getMessageControlID().getValue());
	}

	@Test
	public void listenerAnswersARejectToAnotherProcessingId() throws Exception {
		// P differs from the T the listener accepts, so the commit ACK is expected to carry CR and
		// name the unsupported ID.
		ACK ack = sendToListener("A08TEST2", "P");
		assertEquals("CR", ack.getMSA().getAcknowledgementCode().getValue());
		assertTrue(ack.getMSA().getTextMessage().getValue().contains("Unsupported processing ID: P"));
	}

	/** Sends an ADT^A08 as the MPI would to the program's listener and returns its commit ACK. */
	private static ACK sendToListener(String controlId, String processingId) throws Exception {
		// Segments end in carriage returns as HL7 requires; MSH-10 carries the control ID that MSA
		// echoes, and MSH-11 carries the processing ID under test.
		String message = "MSH|^~\\&|MPI|200M^MPI.LOCALHOST^DNS|BLIND REHAB|500^BRVS.LOCALHOST^DNS|20240102030405||ADT^A08|"
				+ controlId + "|" + processingId + "|2.4|||AL|AL\r"
				+ "EVN|A08|20240102030405\r"
				+ "PID|1||1012345678V123456^^^USVHA&&0363^NI||BRPATIENT^ALPHA^A||19500315|M\r";
		try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(MPIListenerProperties.getProperty("MPI_LISTENER_PORT")))) {
			// A ten-second read timeout makes the test fail instead of hanging if the listener
			// never answers.
			socket.setSoTimeout(10000);
			// MinLLPWriter and MinLLPReader add and strip the MLLP framing around the message.
			new MinLLPWriter(socket.getOutputStream()).writeMessage(message);
			return (ACK) new PipeParser().parse(new MinLLPReader(socket.getInputStream()).getMessage());
		}
	}

	private static String getMpiRegistered() throws Exception {
		try (Connection conn = DBFactory.getDBConnection();
				PreparedStatement ps = conn.prepareStatement(
						"SELECT mpi_registered FROM patient WHERE vista_patient_id = ? AND original_vista_institution = ?")) {
			ps.setString(1, "7002");
			ps.setLong(2, 500);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getString(1);
			}
		}
	}

	private static void setMpiRegistered(String value) throws Exception {
		try (Connection conn = DBFactory.getDBConnection();
				PreparedStatement ps = conn.prepareStatement(
						"UPDATE patient SET mpi_registered = ? WHERE vista_patient_id = ? AND original_vista_institution = ?")) {
			ps.setString(1, value);
			ps.setString(2, "7002");
			ps.setLong(3, 500);
			// Exactly one row must change, which fails the test early if patient 7002 of station
			// 500 is missing from the reference data.
			assertEquals(1, ps.executeUpdate());
		}
	}
}
