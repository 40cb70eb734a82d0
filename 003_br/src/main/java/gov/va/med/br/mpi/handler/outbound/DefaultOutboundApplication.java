package gov.va.med.br.mpi.handler.outbound;

import ca.uhn.hl7v2.llp.MinLLPReader;
import ca.uhn.hl7v2.llp.MinLLPWriter;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v24.message.ACK;
import ca.uhn.hl7v2.parser.PipeParser;

import gov.va.med.br.mpi.exception.MPIException;
import gov.va.med.br.mpi.handler.inbound.DefaultInboundApplication;
import gov.va.med.br.mpi.properties.MPILogger;
import gov.va.med.br.mpi.properties.MPIProperties;
import gov.va.med.br.mpi.util.Util;

import java.net.Socket;

/**
 * Base class of the messages this application sends to the MPI. Each message goes over its own
 * MLLP connection to MPI_HOST:MPI_PORT (MPI.properties), and the MPI's commit ACK is read back on
 * that connection.
 */
public class DefaultOutboundApplication {
	private static final String CLASS_NAME = "DefaultOutboundApplication";

	/** Milliseconds to wait for the MPI's answer. */
	private static final int READ_TIMEOUT = 60000;

	/**
	 * @return a new message control id (MSH-10)
	 */
	protected String getControlId() {
		return Util.createControlId();
	}

	/**
	 * Sends the message to the MPI and returns the ACK it answers with.
	 */
	public ACK sendAndReceive(Message message) throws MPIException {
		final String func = CLASS_NAME + ".sendAndReceive";
		final String host = MPIProperties.getProperty("MPI_HOST");
		final String port = MPIProperties.getProperty("MPI_PORT");
		try (Socket socket = new Socket(host, Integer.parseInt(port))) {
			socket.setSoTimeout(READ_TIMEOUT);
			PipeParser parser = new PipeParser();

			String text = parser.encode(message);
			MPILogger.getLogger().debug(func + " -> Sending to MPI at " + host + ":" + port + ":\n" + text);
			new MinLLPWriter(socket.getOutputStream()).writeMessage(text);

			String reply = new MinLLPReader(socket.getInputStream()).getMessage();
			if (reply == null) {
				throw new MPIException("The MPI closed the connection without answering");
			}
			MPILogger.getLogger().debug(func + " -> Received from MPI:\n" + reply);
			Message replyMessage = parser.parse(reply);
			if (!(replyMessage instanceof ACK)) {
				throw new MPIException("The MPI answered with " + replyMessage.getName() + " instead of an ACK");
			}
			return (ACK) replyMessage;
		} catch (MPIException e) {
			throw e;
		} catch (Exception e) {
			throw new MPIException(e);
		}
	}

	/**
	 * Verifies that the MPI's ACK of a sent message is a commit accept (CA).
	 */
	public String processAcceptACK(ACK ack) throws MPIException {
		return new DefaultInboundApplication().processAcceptACK(ack);
	}

	/**
	 * Verifies that the MPI's ACK of a sent application ACK is a commit accept (CA).
	 */
	public String processAcceptACKForApplicationACK(ACK ack) throws MPIException {
		return new DefaultInboundApplication().processAcceptACKForApplicationACK(ack);
	}
}
