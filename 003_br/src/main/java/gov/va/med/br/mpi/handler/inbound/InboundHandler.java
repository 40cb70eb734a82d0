package gov.va.med.br.mpi.handler.inbound;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.llp.LLPException;
import ca.uhn.hl7v2.llp.MinLLPReader;
import ca.uhn.hl7v2.llp.MinLLPWriter;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v24.message.ACK;
import ca.uhn.hl7v2.model.v24.segment.MSH;
import ca.uhn.hl7v2.parser.PipeParser;

import gov.va.med.br.mpi.exception.MPICommitErrorException;
import gov.va.med.br.mpi.exception.MPICommitRejectException;
import gov.va.med.br.mpi.exception.MPIException;
import gov.va.med.br.mpi.handler.outbound.DefaultOutboundApplication;
import gov.va.med.br.mpi.properties.MPILogger;
import gov.va.med.br.mpi.util.Util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class is started as a thread on every HL7 inbound message to the Message
 * Handling Service.
 * 
 * This class delegates inbound message processing to the particular
 * application's implementing classes.
 * 
 */
public class InboundHandler extends Thread {
    private static final String CLASS_NAME = "InboundHandler";

    // Maps message type + trigger event to the registered inbound application
    private static HashMap handlerApplications = new HashMap();

    // Socket used to communicate with the calling client
    private Socket socket = null;

    /*
     * Method to register an inbound application for a message type/event type.
     * The application will be responsible for processing inbound HL7 messages
     * and sending appropriate ACKs back to the sender
     */
    public static void registerApplication(String messageType,
            String triggerEvent, DefaultInboundApplication application) {
        // The key is message type and trigger event joined with no separator, so "ADT" and "A01"
        // give "ADTA01". Every lookup below builds the key the same way. Registering the same pair
        // again replaces the earlier application.
        handlerApplications.put(messageType + triggerEvent, application);
    }// end of registerApplication method

    /*
     * Method to deregister an inbound application for a message type/event type.
     * Any incoming messages of the given type will be processed by the default
     * application
     */
    public static void deregisterApplication(String messageType,
            String triggerEvent) {
        // Afterwards, messages of this type get a new DefaultInboundApplication on each lookup.
        handlerApplications.remove(messageType + triggerEvent);
    }// end of deregisterApplication method

    /* Creates a handler for the given client socket */
    public InboundHandler(Socket socket) {
        // The socket carries one inbound message, and every path that answers on it closes it.
        this.socket = socket;

        // Display applications that are registered with the InboundHandler
        // (used during debugging)
        StringBuffer keyValuePairs = new StringBuffer();
        // This listing is only written to the debug log and has no effect on dispatch.
        Iterator keys = handlerApplications.keySet().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object obj = handlerApplications.get(key);
            String value = "";
            if (obj != null) {
                value = obj.getClass().getName();
            }// end of if

            keyValuePairs.append(key + ": " + value + "\n");
        }// end of while
        MPILogger.getLogger().debug(
                CLASS_NAME
                        + ".(constructor) -> Applications registered with "
                        + CLASS_NAME + ":\n" + keyValuePairs.toString());
    }// end of constructor

    @Override
    public void run() {
        String func = CLASS_NAME + ".run";

        MPILogger.getLogger().debug(func
                + " -> MPI Listener received a message");

        // The peer is only looked up when debug logging is on. An unconnected socket gives a null
        // address, the cast then yields null, and the else branch logs that.
        if (MPILogger.getLogger().isDebugEnabled()) {
            // Determine where transmission originated
            SocketAddress peerAddrGeneric = socket.getRemoteSocketAddress();
            InetSocketAddress peerAddr = null;
            try {
                peerAddr = (InetSocketAddress) peerAddrGeneric;

            } catch (ClassCastException e) {
                MPILogger.getLogger().error(
                        func + " -> Unable to determine peer");
            }
            if (peerAddr != null) {
                MPILogger.getLogger().debug(
                        func + " -> Incoming message is from \""
                                + peerAddr.getAddress().getHostAddress() + ":"
                                + peerAddr.getPort() + "\"");
            } else {
                MPILogger
                        .getLogger()
                        .debug(
                                func
                                        + " -> Can't determine where the incoming message is coming from due to socket address being null");
            }
        }

        try {
            MinLLPReader reader = null;

            Message incomingMessage = null;
            Message outgoingMessage = null;
            String text = "";

            try {
                // Exactly one MLLP-framed message is read, and the connection is not read again.
                reader = new MinLLPReader(socket.getInputStream());
                text = reader.getMessage();
                PipeParser parser = new PipeParser();
                // If parsing fails, text already holds the raw message, and the HL7Exception
                // branch recovers the MSH from it.
                incomingMessage = parser.parse(text);

            } catch (IOException ioe) {
                // IO Exception ocurred while attempting to read the input
                // stream, close the socket
                if (socket != null) {
                    // Read or framing failures get no ACK at all, because nothing was parsed to
                    // address one to. The connection is just closed.
                    socket.close();
                }

                MPILogger.getLogger().error(
                        func + " -> Error getting socket input stream reader",
                        ioe);
                return;
            } catch (LLPException llpe) {
                // LLP Exception ocurred while attempting to read the input
                // stream, close the socket
                if (socket != null) {
                    socket.close();
                }

                MPILogger.getLogger().error(
                        func
                                + " -> Error reading HL7 from socket input stream reader",
                        llpe);
                return;
            } catch (HL7Exception hl7e) {
                // Error parsing the HL7 message from MPI
                tryToSendErrorACKs(socket, text, hl7e);
                return;
            }

            // incomingMessage is non-null here because every catch above returns.
            MPILogger.getLogger().info(
                    "******** \"" + incomingMessage.getName()
                            + "\" message received from MPI");

            MPILogger.getLogger().info("Incoming message:\n" + text);

            try {
                // A reject exception leads to reject ACKs. A commit error and any other
                // MPIException both lead to error ACKs and differ only in log level. Each helper
                // closes the socket itself.
                outgoingMessage = handleMessage(incomingMessage);
            } catch (MPICommitRejectException cre) {
                // Try to send a reject commit ACK
                tryToSendRejectACK(socket, incomingMessage, cre);
                return;
            } catch (MPICommitErrorException cee) {
                // Error reading the message data
                // Log the message so it is easy to debug
                MPILogger.getLogger().warn("Message errored", cee);

                // Try to send an error commit ACK
                tryToSendErrorACKs(socket, incomingMessage, cee);
                return;
            } catch (MPIException mpie) {
                // Suspected internal error or coding error
                MPILogger.getLogger().error("Internal error", mpie);

                // Try to send an error commit ACK
                tryToSendErrorACKs(socket, incomingMessage, mpie);
                return;
            }

            // Commit ACK can be sent at this point
            MPILogger.getLogger().debug("Message handled");
            // The commit ACK goes out only after handling succeeded. sendAcceptACK closes the
            // socket, so the application ACK below does not travel on this connection.
            MSH ackMSH = (MSH) incomingMessage.get("MSH");
            sendAcceptACK(ackMSH);
            MPILogger.getLogger().debug("Commit ACK sent");

            // Send outgoing message to MPI, if one was generated
            if (outgoingMessage != null) {
                sendApplicationACK(outgoingMessage);
                MPILogger.getLogger().debug("Application ACK sent");
            }
        } catch (Exception e) {
            // Nothing escapes the thread. A failure after the commit ACK, such as a failed
            // application ACK, is only logged.
            MPILogger.getLogger().error(
                    func + " -> Internal error: " + e.getClass().getName()
                            + ": " + e.getMessage(), e);
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe) {
                    MPILogger.getLogger().warn(
                            "Unable to close socket after internal error");
                }
            }

        } catch (Throwable t) {
            // something particularly nasty was thrown, log it and move on
            MPILogger.getLogger().error(
                    func + " -> Caught a throwable: "
                            + t.getClass().getName() + ": " + t.getMessage(),
                    t);
        }
    }

    /**
     * Will try to parse the MSH segment of the message data contained in the
     * bad message (message that could not be parsed via HAPI). Once the MSH has
     * been parsed, send an error commit ack and an error application ack.
     * 
     * @param socket
     * @param incomingMessageText
     * @param e
     */
    private void tryToSendErrorACKs(Socket socket,
            String incomingMessageText, Exception e) {
        // A null MSH means no ACK can be addressed, so the connection is closed without a reply.
        MSH msh = MSHOnlyParser.parseMsh(incomingMessageText);

        if (msh == null) {
            MPILogger.getLogger().error(
                    "Unable to parse the MSH Segment of the message, closing socket");
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe) {
                    MPILogger
                            .getLogger()
                            .warn(
                                    "Unable to close socket after attempting to read only the MSH segment of the message for error ack information");
                }
            }
            return;
        }

        tryToSendErrorACKs(socket, msh, e);
    }

    /**
     * Will try to parse the MSH segment of the message where it is expected
     * that the message can be successfully parsed by HAPI. Once the MSH has
     * been parsed, send an error accept ack and an error application ack.
     * 
     * @param socket
     * @param incomingMessage
     * @param e
     */
    private void tryToSendErrorACKs(Socket socket,
            Message incomingMessage, Exception e) {
        MSH msh = null;
        // Get the MSH from the incoming message to create the outbound ACK with
        try {
            // Reading the MSH from a parsed message can still fail, and then no ACK is possible.
            msh = (MSH) incomingMessage.get("MSH");
        } catch (HL7Exception hl7e) {
            MPILogger
                    .getLogger()
                    .error(
                            "Unable to parse the MSH Segment of the message for error ack information, closing socket");
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe) {
                    MPILogger
                            .getLogger()
                            .warn(
                                    "Unable to close socket after attempting to parse the MSH segment of the message for error ack information");
                }
            }
            return;
        }

        tryToSendErrorACKs(socket, msh, e);
    }

    /**
     * Will try to send an error accept ack and an error Application ack. The
     * MSH is used to configure the acks.
     * 
     * @param socket
     * @param msh
     * @param e
     */
    private void tryToSendErrorACKs(Socket socket, MSH msh, Exception e) {
        // Try to send an error accept ack
        try {
            // Order matters here. The commit error ACK goes first on this socket, which
            // sendErrorAcceptACK then closes, and the application error ACK follows through
            // sendApplicationACK. If the commit ACK fails, the application ACK is not attempted.
            sendErrorAcceptACK(msh, e.getMessage());
        } catch (MPIException mpie) {
            MPILogger.getLogger().error("Error creating Commit Error Accept ACK", mpie);
            // Could not send an error ack, this is really bad
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe) {
                    MPILogger
                            .getLogger()
                            .warn(
                                    "Unable to close socket after attempting to error commit ACK");
                }
            }
            return;
        }
        MPILogger.getLogger().info("Commit Error Accept ACK sent");

        // Try to send an error application ack
        try {
            Message outBoundErrorAck = null;

            // Check for QRY messages
            if ("QRY".equalsIgnoreCase(msh.getMessageType().getMessageType()
                    .getValue())) {
                // Error Query Responses have a different format than the
                // Application Error Ack:
                outBoundErrorAck = Util.createADRApplicationErrorACK(msh,
                        e.getMessage());
            } else {
                outBoundErrorAck = Util.createApplicationErrorACK(msh,
                        e.getMessage());
            }

            sendApplicationACK(outBoundErrorAck);
        } catch (MPIException mpie) {
            MPILogger.getLogger().error("Error creating Error Application ACK", mpie);
            // could not send an error ack, this is really bad
            if (socket != null) {
                // The socket was already closed by sendErrorAcceptACK, and closing a closed socket
                // has no effect.
                try {
                    socket.close();
                } catch (IOException ioe) {
                    MPILogger
                            .getLogger()
                            .warn(
                                    "Unable to close socket after attempting to error application ACK");
                }
            }
            return;
        }
        MPILogger.getLogger().info("Error Application ACK sent");
    }

    /**
     * Will try to send a reject accept ack and a reject application ack. The
     * incoming message is used to configure the acks.
     * 
     * @param socket
     * @param incomingMessage
     * @param e
     */
    private void tryToSendRejectACK(Socket socket,
            Message incomingMessage, Exception e) {
        // The reason is logged before anything is sent, so it survives even when both ACKs fail.
        MPILogger.getLogger().warn("Message rejected", e);
        try {
            // This follows the same order as the error path: the commit reject ACK first, which
            // closes the socket, then the application reject ACK. A failure in the first stops the
            // second.
            MSH incomingMessageMSH = (MSH) incomingMessage.get("MSH");
            sendRejectAcceptACK(incomingMessageMSH, e.getMessage());
        } catch (HL7Exception hl7e) {
            // failed to get MSH information from incoming message:
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe) {
                    MPILogger.getLogger().warn(
                            "Unable to close socket after reject commit ack");
                }
            }
            MPILogger
                    .getLogger()
                    .error(
                            "Unable to read MSH from incoming message to create Reject Accept ACK",
                            hl7e);
            return;
        } catch (MPIException mpie) {
            // failed to send ack successfully
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe) {
                    MPILogger.getLogger().warn(
                            "Unable to close socket after reject commit ack");
                }
            }
            MPILogger.getLogger().error("Unable to create Reject Accept ACK",
                    mpie);

            return;
        }
        MPILogger.getLogger().info("Commit Reject Accept ACK sent");

        try {
            MSH incomingMessageMSH = (MSH) incomingMessage.get("MSH");
            Message outBoundAck = null;
            // QRY messages get an ADR-form reject response and all other types a generic
            // application reject ACK.
            if ("QRY".equalsIgnoreCase(incomingMessageMSH.getMessageType()
                    .getMessageType().getValue())) {
                // Query Responses have a different format than the Application
                // Ack:
                outBoundAck = Util.createADRApplicationRejectACK(
                        incomingMessageMSH, e.getMessage());
            } else {
                outBoundAck = Util.createApplicationRejectACK(incomingMessageMSH,
                        e.getMessage());
            }
            sendApplicationACK(outBoundAck);
        } catch (HL7Exception hl7e) {
            // failed to get MSH information from incoming message:
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe) {
                    MPILogger.getLogger().warn(
                            "Unable to close socket after reject application ack");
                }
            }
            MPILogger
                    .getLogger()
                    .error(
                            "Unable to read MSH from incoming message to create Reject Application ACK",
                            hl7e);
            return;
        } catch (MPIException mpie) {
            // failed to send ack successfully
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe) {
                    MPILogger.getLogger().warn(
                            "Unable to close socket after failed reject application ack");
                }
            }
            MPILogger.getLogger().error("Unable to create Reject Accept ACK",
                    mpie);
            return;
        }
        MPILogger.getLogger().info("Application Reject ACK sent");
    }

    /**
     * Sends an accept acknowledgement back to MPI over the incoming socket.
     * Closes the socket when completed.
     */
    private void sendAcceptACK(MSH msh) throws MPIException {
        MinLLPWriter writer = null;
        try {
            String messageType = msh.getMessageType().getMessageType()
                    .getValue();
            String triggerEvent = msh.getMessageType().getTriggerEvent()
                    .getValue();

            // Figure out the message handler
            Object object = handlerApplications.get(messageType + triggerEvent);
            // The ACK is built by the application registered for this type, so an application can
            // override createAcceptACK. Unregistered types use a new default instance.
            DefaultInboundApplication application = null;
            if (object == null) {
                // No inbound application exists: use the default
                application = new DefaultInboundApplication();
            } else {
                // An inbound application exists, use it
                application = (DefaultInboundApplication) object;
            }

            ACK ack = application.createAcceptACK(msh);
            writer = new MinLLPWriter(socket.getOutputStream());
            PipeParser parser = new PipeParser();

            String text = parser.encode(ack);
            writer.writeMessage(text);
            MPILogger.getLogger().debug(
                    "******** \"" + ack.getName()
                            + "\" message sent to MPI");

            MPILogger.getLogger().debug("Outgoing response:\n" + text);
        } catch (Exception e) {
            throw new MPIException(e);
        } finally {
            // The socket is closed on success and failure alike, so each connection carries at
            // most one commit ACK.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    MPILogger.getLogger().error(e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Sends a reject acknowledgement back to MPI over the incoming socket.
     * Closes the socket when completed.
     */
    private void sendRejectAcceptACK(MSH msh, String rejectMessage)
            throws MPIException {
        MinLLPWriter writer = null;
        try {
            String messageType = msh.getMessageType().getMessageType()
                    .getValue();
            String triggerEvent = msh.getMessageType().getTriggerEvent()
                    .getValue();

            // Figure out the message handler
            Object object = handlerApplications.get(messageType + triggerEvent);
            DefaultInboundApplication application = null;
            if (object == null) {
                // No inbound application exists: use the default
                application = new DefaultInboundApplication();
            } else {
                // An inbound application exists, use it
                application = (DefaultInboundApplication) object;
            }

            ACK ack = application.createRejectAcceptACK(msh, rejectMessage);
            writer = new MinLLPWriter(socket.getOutputStream());
            PipeParser parser = new PipeParser();

            String text = parser.encode(ack);
            writer.writeMessage(text);
            MPILogger.getLogger().debug(
                    "******** \"" + ack.getName()
                            + "\" message sent to MPI");
            MPILogger.getLogger().debug("Outgoing response:\n" + text);

        } catch (Exception e) {
            throw new MPIException(e);
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    MPILogger.getLogger().error("Could not close socket");
                }
            }
        }
    }

    /**
     * Sends a acknowledgement back to MPI over the incoming socket indicating
     * that an error was encountered. Closes the socket when completed.
     */
    private void sendErrorAcceptACK(MSH msh, String errorMessage)
            throws MPIException {
        // With no MSH there is nothing to address. The socket is closed and the method returns
        // normally without throwing.
        if (msh == null) {
            MPILogger.getLogger().error(
                    "Invalid MSH, unable to send Error Commit ACK");
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    MPILogger.getLogger().error("Could not close socket");
                }
            }
            return;
        }

        MinLLPWriter writer = null;
        try {
            String messageType = msh.getMessageType().getMessageType()
                    .getValue();
            String triggerEvent = msh.getMessageType().getTriggerEvent()
                    .getValue();

            // Figure out the message handler
            Object object = handlerApplications.get(messageType + triggerEvent);
            DefaultInboundApplication application = null;
            if (object == null) {
                // No inbound application exists: use the default
                application = new DefaultInboundApplication();
            } else {
                // An inbound application exists, use it
                application = (DefaultInboundApplication) object;
            }

            ACK ack = application.createErrorAcceptACK(msh, errorMessage);
            writer = new MinLLPWriter(socket.getOutputStream());
            PipeParser parser = new PipeParser();

            String text = parser.encode(ack);
            writer.writeMessage(text);
            MPILogger.getLogger().debug(
                    "******** \"" + ack.getName()
                            + "\" message sent to MPI");
            MPILogger.getLogger().debug("Outgoing response:\n" + text);
        } catch (Exception e) {
            throw new MPIException(e);
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    MPILogger.getLogger().error("Could not close socket");
                }
            }
        }
    }

    /**
     * Determines the proper class to handle the message and
     * pass the message along to it to be handled.  If the proper class cannot
     * be found use the DefaultInboundApplication.
     * 
     * @return The ACK to send back to MPI in response to the incoming message (may be null).
     */
    private Message handleMessage(Message message)
            throws MPIException, MPICommitErrorException,
            MPICommitRejectException {
        // Parse the MSH segment
        MSH msh = null;

        try {
            // A message whose MSH cannot be read is treated as a data error (commit error), not an
            // internal one.
            msh = (MSH) message.get("MSH");
        } catch (Exception e) {
            throw new MPICommitErrorException(
                    "Unable to parse the message's MSH segment");
        }

        // getValue() is null for an absent field. The key then contains "null" and falls to the
        // default handler unless something is registered under that exact key.
        String messageType = msh.getMessageType().getMessageType().getValue();
        String triggerEvent = msh.getMessageType().getTriggerEvent().getValue();
        Object object = handlerApplications.get(messageType + triggerEvent);
        DefaultInboundApplication application = null;

        if (object == null) {
            // No inbound application exists: warn and use the default
            MPILogger.getLogger().warn(
                    "No application is set up to handle a \"" + messageType
                            + "-" + triggerEvent
                            + "\" message, using the default handler");
            application = new DefaultInboundApplication();
        } else {
            // An inbound application exists, use it
            application = (DefaultInboundApplication) object;
        }

        // The default application returns the ACK built by createApplicationACK, while a
        // registered one may return null to send nothing further.
        return application.processMessage(message);
    }

    /**
     * Sends out the application ACK to MPI and verifies the commit ACK
     * that comes back.
     */
    private void sendApplicationACK(Message outgoingMessage)
            throws MPIException {

        try {
            // Any failure in sending or in checking the returned ACK is rewrapped as MPIException,
            // the only exception the callers handle.
            DefaultOutboundApplication application = new DefaultOutboundApplication();
            ACK ack = application.sendAndReceive(outgoingMessage);
            application.processAcceptACKForApplicationACK(ack);
        } catch (Exception e) {
            throw new MPIException(e);
        }

    }

}
