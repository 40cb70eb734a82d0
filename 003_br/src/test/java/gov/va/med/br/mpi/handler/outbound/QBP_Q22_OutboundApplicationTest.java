/*
 * Checks that QBP_Q22_OutboundApplication builds a Q22 find-candidates query, addressed to MPI,
 * for patient 7001 of station 500. It also checks that Util.createAcceptACK turns that query's MSH
 * into a commit-accept ACK that survives an encode and parse round trip.
 */
package gov.va.med.br.mpi.handler.outbound;

import static org.junit.Assert.assertEquals;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v24.message.ACK;
import ca.uhn.hl7v2.model.v24.segment.MSH;
import ca.uhn.hl7v2.parser.PipeParser;

import gov.va.med.br.mpi.util.Util;

import org.junit.Test;

/**
 * The registration query sent to the MPI, built from MPI.properties, and the commit ACK answering
 * such a message.
 */
public class QBP_Q22_OutboundApplicationTest {

	@Test
	public void buildsTheFindCandidatesQueryAndItsCommitAck() throws Exception {
		Message query = new QBP_Q22_OutboundApplication("7001", "500").buildMessage();
		MSH msh = (MSH) query.get("MSH");
		String controlId = msh.getMessageControlID().getValue();

		String text = new PipeParser().encode(query);
		// Encoded segments are separated by carriage returns, so segments[1] is the QPD after the
		// MSH, and its query tag must equal the MSH control ID.
		String[] segments = text.split("\r");
		assertEquals("QBP", msh.getMessageType().getMessageType().getValue());
		assertEquals("Q22", msh.getMessageType().getTriggerEvent().getValue());
		assertEquals("MPI", msh.getReceivingApplication().getNamespaceID().getValue());
		assertEquals("QPD|Q22^FIND CANDIDATES^HL72.4|" + controlId
				+ "|@PID.3.1^7001~@PID.3.2^\"\"~@PID.3.3^\"\"~@PID.3.4^USVHA&&0363~@PID.3.5^PI~@PID.3.6^VA FACILITY ID&500&L"
				+ "|VHA MPI|1.0|BT", segments[1]);

		ACK ack = (ACK) new PipeParser().parse(new PipeParser().encode(Util.createAcceptACK(msh)));
		assertEquals("CA", ack.getMSA().getAcknowledgementCode().getValue());
		assertEquals(controlId, ack.getMSA().getMessageControlID().getValue());
		// The ACK's sending application is expected to be MPI, the query's receiving application,
		// and its trigger event to be Q22, as in the query.
		assertEquals("MPI", ack.getMSH().getSendingApplication().getNamespaceID().getValue());
		assertEquals("Q22", ack.getMSH().getMessageType().getTriggerEvent().getValue());
	}
}
