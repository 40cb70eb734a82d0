package gov.va.med.br.mpi.handler.inbound;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v24.message.ACK;
import ca.uhn.hl7v2.model.v24.segment.MSA;
import ca.uhn.hl7v2.model.v24.segment.MSH;
import ca.uhn.hl7v2.parser.PipeParser;

import gov.va.med.br.mpi.exception.MPICommitErrorException;
import gov.va.med.br.mpi.exception.MPICommitRejectException;
import gov.va.med.br.mpi.exception.MPIException;
import gov.va.med.br.mpi.properties.MPILogger;
import gov.va.med.br.mpi.util.Util;

import java.util.List;

import org.jaxen.JaxenException;
import org.jaxen.Navigator;
import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.jaxen.function.StringFunction;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Base class providing all the basic MPI inbound application functionality
 */
public class DefaultInboundApplication {

    /**
     * Creates an Application ACK
     */
    public ACK createApplicationACK(MSH incomingMessageMsh)
            throws MPIException {
        return Util.createApplicationACK(incomingMessageMsh);
    }

    /**
     * Creates an Application Reject ACK
     */
    public ACK createRejectApplicationACK(MSH incomingMessageMsh,
            String rejectMessage) throws MPIException {
        return Util.createRejectApplicationACK(incomingMessageMsh, rejectMessage);
    }

    /**
     * Creates an Application Error ACK
     */
    public ACK createErrorApplicationACK(MSH incomingMessageMsh,
            String errorMessage) throws MPIException {
        return Util.createErrorApplicationACK(incomingMessageMsh, errorMessage);
    }

    /**
     * Creates an Accept ACK based on an incoming message. This is a generic
     * method that suits most messages.
     */
    public ACK createAcceptACK(MSH incomingMessageMsh) throws MPIException {
        return Util.createAcceptACK(incomingMessageMsh);
    }

    /**
     * Creates a Reject Accept ACK based on an incoming message. This is a
     * generic method that suits most messages.
     */
    public ACK createRejectAcceptACK(MSH incomingMessageMsh,
            String rejectMessage) throws MPIException {
        return Util.createRejectAcceptACK(incomingMessageMsh, rejectMessage);
    }

    /**
     * Creates an Error Accept ACK based on an incoming message. This is a
     * generic method that suits most messages.
     */
    public ACK createErrorAcceptACK(MSH incomingMessageMsh, String errorMessage)
            throws MPIException {
        return Util.createErrorAcceptACK(incomingMessageMsh, errorMessage);
    }

    /**
     * This method performs standard handling to receive inbound MPI messages
     * and send MPI application ACKs (i.e. when this application acts as a
     * receiver of MPI queries). The message is processed, and an application
     * ACK message is returned.
     * 
     * @param message
     *            the inbound HL7 message object
     */
    public Message processMessage(Message message) throws MPIException,
            MPICommitErrorException, MPICommitRejectException {

        // A commit reject raised by the rule check leaves as is, so InboundHandler can send a
        // reject ACK. Any other failure leaves as a plain MPIException.
        try {
            MSH msh = (MSH) message.get("MSH");
            String messageType = msh.getMessageType().getMessageType()
                    .getValue();
            String triggerEvent = msh.getMessageType().getTriggerEvent()
                    .getValue();

            // Check if message should be REJECTED by commit ACK (business
            // rule rejection)
            Util.validateMessageRejectRules(msh);

            // Log the message received
            MPILogger.getLogger().info(
                    messageType + "_" + triggerEvent + " ["
                            + msh.getMessageControlID().getValue()
                            + "] Received");

            // Create an application ACK
            Message ackMessage = createApplicationACK(msh);

            return ackMessage;
        } catch (MPICommitRejectException e) {
            throw e;
        } catch (Exception e) {
            // For unexpected cases, throw an exception which
            // the InboundHandler will use to return an error application ACK
            throw new MPIException(e);
        }
    }

    /**
     * This function verifies that the ACK from MPI is a CA (Commit Accept) ACK.
     * If not, an exception is thrown.
     * 
     * @param ack
     *            the ACK from MPI
     */
    public String processAcceptACK(ACK ack) throws MPIException {
        String resultMessage = "";

        // verify the ACK is not null
        if (ack == null) {
            throw new MPIException("ACK parameter was null");
        }

        // Check the ACK
        MSA msa = ack.getMSA();
        if (msa == null) {
            throw new MPIException("ACK had no MSA segment");
        }
        String ackType = msa.getAcknowledgementCode().getValue();
        String nackMessage = msa.getTextMessage().getValue();

        // Make sure the ACK is a CA
        if (!"CA".equals(ackType)) {
            // The MSA text becomes the exception message and is null when the other side sent
            // none.
            throw new MPIException(nackMessage);
        }

        // Log the result
        resultMessage = "CA [" + msa.getMessageControlID().getValue() + "]";
        MPILogger.getLogger().info(resultMessage);

        return resultMessage;
    }

    /**
     * This function verifies that the ACK from MPI for a sent application ACK
     * is a CA (Commit Accept) ACK and logs it as AA. If not, an exception is
     * thrown.
     * 
     * @param ack
     *            the ACK from MPI
     */
    public String processAcceptACKForApplicationACK(ACK ack) throws MPIException {
        String resultMessage = "";

        // verify the ACK is not null
        if (ack == null) {
            throw new MPIException("ACK parameter was null");
        }

        // Check the ACK
        MSA msa = ack.getMSA();
        if (msa == null) {
            throw new MPIException("ACK had no MSA segment");
        }
        String ackType = msa.getAcknowledgementCode().getValue();
        String nackMessage = msa.getTextMessage().getValue();

        // Make sure the ACK is a CA
        if (!"CA".equals(ackType)) {
            throw new MPIException(nackMessage);
        }

        // Log the result
        resultMessage = "AA [" + msa.getMessageControlID().getValue() + "]";
        MPILogger.getLogger().info(resultMessage);

        return resultMessage;
    }

    /**
     * Returns the inbound HL7 message as a string
     */
    public final String inboundMessageAsString(Message message) throws MPIException {
        try {
            PipeParser parser = new PipeParser();
            return parser.encode(message);
        } catch (Exception e) {
            throw new MPIException(e);
        }
    }

    /**
     * Returns the outbound HL7 ACK message as a string
     */
    public final String outboundACKAsString(ACK ack) throws MPIException {
        try {
            PipeParser parser = new PipeParser();
            return parser.encode(ack);
        } catch (Exception e) {
            throw new MPIException(e);
        }
    }

    /**
     * Base method to get a value that is required when negotiating the message
     * 
     * @param doc -
     *            the document from the XML
     * @param xPathQuery -
     *            the XPath query
     * @param valueName -
     *            the name of the value to return
     * @return - the element value
     * @throws MPIException -
     *             a processing error
     * @throws MPICommitErrorException -
     *             a business rule violation error
     */
    protected String getValue(Document doc, String xPathQuery, String valueName)
            throws MPIException, MPICommitErrorException {
        // Values are required unless the four-argument overload is used.
        return getValue(doc, xPathQuery, valueName, true);
    }

    /**
     * Base method to get a value that may or may not be required
     * 
     * @param doc -
     *            the document from the XML
     * @param xPathQuery -
     *            the XPath query
     * @param valueName -
     *            the name of the value to return
     * @param required -
     *            required or not?
     * @return - the element value
     * @throws MPIException -
     *             a processing error
     * @throws MPICommitErrorException -
     *             a business rule violation error
     */
    protected String getValue(Document doc, String xPathQuery, String valueName,
            boolean required) throws MPIException, MPICommitErrorException {
        // Null arguments are processing errors (MPIException), not business-rule errors about the
        // message data.
        if (doc == null) {
            throw new MPIException("Document was null");
        }
        if (xPathQuery == null) {
            throw new MPIException("XPath query was null");
        }
        if (valueName == null) {
            throw new MPIException("Value name was null");
        }

        String value = "";

        // parse according to xpath
        try {
            XPath expression = new DOMXPath(xPathQuery);
            Navigator navigator = expression.getNavigator();
            List results = expression.selectNodes(doc);
            // With no match, a required value is a business-rule error and an optional one returns
            // "" rather than null.
            if (results == null || results.size() < 1) {
                if (required)
                    throw new MPICommitErrorException("No " + valueName
                            + " was specified");
                else
                    return "";
            }
            // More than one match is a commit error even when the value is optional, so queries
            // must select a single node.
            if (results.size() > 1) {
                throw new MPICommitErrorException("More than one " + valueName
                        + " was specified");
            }
            Node valueNode = (Node) results.get(0);
            // StringFunction gives the XPath string-value of the node. For an element that is the
            // text of all its descendants joined, so <id>12<x>3</x></id> yields "123". For an
            // attribute it is the attribute value.
            value = StringFunction.evaluate(valueNode, navigator);
        } catch (JaxenException je) {
            // For an optional value, a query or evaluation failure is ignored and "" is returned.
            if (required)
                throw new MPICommitErrorException("Unable to get " + valueName);
        }

        // handle value logic
        if (required && (value == null || "".equals(value))) {
            throw new MPICommitErrorException("Unable to get " + valueName);
        }

        return value;
    }
}
