package gov.va.med.br.mpi.util;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v24.message.ACK;
import ca.uhn.hl7v2.model.v24.message.ADR_A19;
import ca.uhn.hl7v2.model.v24.segment.MSA;
import ca.uhn.hl7v2.model.v24.segment.MSH;
import ca.uhn.hl7v2.util.DeepCopy;

import gov.va.med.br.mpi.exception.MPICommitRejectException;
import gov.va.med.br.mpi.exception.MPIException;
import gov.va.med.br.mpi.properties.MPIProperties;

import java.util.Date;

/**
 * Builds the HL7 v2.4 acknowledgements of inbound MPI messages from the inbound MSH, and checks the
 * reject rules. Commit (accept) ACKs carry CA, CR or CE and answer on the inbound connection;
 * application ACKs carry AA, AR or AE and are sent to the MPI as messages of their own, so they ask
 * for a commit ACK in return (MSH-15 AL).
 */
public class Util {
	private static final String VERSION = "2.4";
	private static int controlIdCounter = 0;

	/**
	 * @return a new message control id (MSH-10): the current time in milliseconds followed by a
	 *         three-digit counter, unique within this server
	 */
	public static synchronized String createControlId() {
		controlIdCounter = (controlIdCounter + 1) % 1000;
		return System.currentTimeMillis() + String.format("%03d", controlIdCounter);
	}

	public static ACK createApplicationACK(MSH incomingMessageMsh) throws MPIException {
		return createACK(incomingMessageMsh, "AA", null, true);
	}

	public static ACK createRejectApplicationACK(MSH incomingMessageMsh, String rejectMessage) throws MPIException {
		return createACK(incomingMessageMsh, "AR", rejectMessage, true);
	}

	public static ACK createErrorApplicationACK(MSH incomingMessageMsh, String errorMessage) throws MPIException {
		return createACK(incomingMessageMsh, "AE", errorMessage, true);
	}

	public static ACK createAcceptACK(MSH incomingMessageMsh) throws MPIException {
		return createACK(incomingMessageMsh, "CA", null, false);
	}

	public static ACK createRejectAcceptACK(MSH incomingMessageMsh, String rejectMessage) throws MPIException {
		return createACK(incomingMessageMsh, "CR", rejectMessage, false);
	}

	public static ACK createErrorAcceptACK(MSH incomingMessageMsh, String errorMessage) throws MPIException {
		return createACK(incomingMessageMsh, "CE", errorMessage, false);
	}

	public static Message createApplicationErrorACK(MSH incomingMessageMsh, String errorMessage) throws MPIException {
		return createErrorApplicationACK(incomingMessageMsh, errorMessage);
	}

	public static Message createApplicationRejectACK(MSH incomingMessageMsh, String rejectMessage) throws MPIException {
		return createRejectApplicationACK(incomingMessageMsh, rejectMessage);
	}

	/**
	 * @return the ADR^A19 query response (QRY messages) carrying AE and the error text
	 */
	public static Message createADRApplicationErrorACK(MSH incomingMessageMsh, String errorMessage) throws MPIException {
		return createADR(incomingMessageMsh, "AE", errorMessage);
	}

	/**
	 * @return the ADR^A19 query response (QRY messages) carrying AR and the reject text
	 */
	public static Message createADRApplicationRejectACK(MSH incomingMessageMsh, String rejectMessage) throws MPIException {
		return createADR(incomingMessageMsh, "AR", rejectMessage);
	}

	/**
	 * Rejects a message this listener does not take: without message type or trigger event, of
	 * another version than LISTENER_MESSAGE_VERSION or another processing id than
	 * LISTENER_PROCESSING_MODE (MPI.properties).
	 */
	public static void validateMessageRejectRules(MSH msh) throws MPICommitRejectException, MPIException {
		String messageType = msh.getMessageType().getMessageType().getValue();
		String triggerEvent = msh.getMessageType().getTriggerEvent().getValue();
		if (messageType == null || triggerEvent == null) {
			throw new MPICommitRejectException("Message type or trigger event missing");
		}
		String version = msh.getVersionID().getVersionID().getValue();
		if (!MPIProperties.getProperty("LISTENER_MESSAGE_VERSION").equals(version)) {
			throw new MPICommitRejectException("Unsupported version ID: " + version);
		}
		String processingId = msh.getProcessingID().getProcessingID().getValue();
		if (!MPIProperties.getProperty("LISTENER_PROCESSING_MODE").equals(processingId)) {
			throw new MPICommitRejectException("Unsupported processing ID: " + processingId);
		}
	}

	private static ACK createACK(MSH incoming, String code, String text, boolean application) throws MPIException {
		try {
			ACK ack = new ACK();
			fillHeader(incoming, ack.getMSH(), "ACK", incoming.getMessageType().getTriggerEvent().getValue(), application);
			fillMSA(incoming, ack.getMSA(), code, text);
			return ack;
		} catch (HL7Exception e) {
			throw new MPIException(e);
		}
	}

	private static ADR_A19 createADR(MSH incoming, String code, String text) throws MPIException {
		try {
			ADR_A19 adr = new ADR_A19();
			fillHeader(incoming, adr.getMSH(), "ADR", "A19", true);
			fillMSA(incoming, adr.getMSA(), code, text);
			return adr;
		} catch (HL7Exception e) {
			throw new MPIException(e);
		}
	}

	/**
	 * The response goes back where the message came from: sender and receiver are swapped, the
	 * processing id is kept.
	 */
	private static void fillHeader(MSH incoming, MSH out, String type, String trigger, boolean application)
			throws HL7Exception {
		String fieldSeparator = incoming.getFieldSeparator().getValue();
		String encodingCharacters = incoming.getEncodingCharacters().getValue();
		out.getFieldSeparator().setValue(fieldSeparator == null ? "|" : fieldSeparator);
		out.getEncodingCharacters().setValue(encodingCharacters == null ? "^~\\&" : encodingCharacters);
		DeepCopy.copy(incoming.getReceivingApplication(), out.getSendingApplication());
		DeepCopy.copy(incoming.getReceivingFacility(), out.getSendingFacility());
		DeepCopy.copy(incoming.getSendingApplication(), out.getReceivingApplication());
		DeepCopy.copy(incoming.getSendingFacility(), out.getReceivingFacility());
		out.getDateTimeOfMessage().getTimeOfAnEvent().setValueToSecond(new Date());
		out.getMessageType().getMessageType().setValue(type);
		out.getMessageType().getTriggerEvent().setValue(trigger);
		out.getMessageControlID().setValue(createControlId());
		DeepCopy.copy(incoming.getProcessingID(), out.getProcessingID());
		out.getVersionID().getVersionID().setValue(VERSION);
		// an application ACK is a message of its own, to be committed by the MPI
		out.getAcceptAcknowledgmentType().setValue(application ? "AL" : "NE");
		out.getApplicationAcknowledgmentType().setValue("NE");
	}

	private static void fillMSA(MSH incoming, MSA msa, String code, String text) throws HL7Exception {
		msa.getAcknowledgementCode().setValue(code);
		msa.getMessageControlID().setValue(incoming.getMessageControlID().getValue());
		if (text != null) {
			msa.getTextMessage().setValue(text);
		}
	}
}
