/*
 * Stand-in for the MPI (master patient index) HL7 v2.4 interface: NOT the MPI. A small MLLP server of
 * this project on 127.0.0.1 that answers the messages the program sends (003_br
 * DefaultOutboundApplication: the QBP^Q22 "find candidates" query of PatientRegistrar, and the
 * application ACKs of the program's MPI listener). HAPI reads and writes the messages. Every answer is
 * computed from the request and the data file mpi-standin-data.xml (known patients).
 *
 *   every message:  a commit ACK on the same connection (MSA-1 CA, MSA-2 = the message's control id),
 *                   sender and receiver swapped, processing id kept.
 *   QBP^Q22:        then the query response RSP^K22, sent as a message of its own to the program's
 *                   MPI listener: MSA AA, QAK (query tag = QPD-2) "OK" with one PID (ICN, DFN at the
 *                   station, name, date of birth, SSN) for the patient whose station and DFN the query
 *                   names (QPD-3 @PID.3.6 and @PID.3.1), or "NF" without PID for an unknown patient.
 *
 * Start: java gov.va.med.standin.mpi.MpiStandin [port] [data file]  (port default: system property
 * mpi.standin.port or 19441; data default: the classpath resource mpi-standin-data.xml). The query
 * responses go to the system properties mpi.standin.listener.host and mpi.standin.listener.port
 * (defaults 127.0.0.1 and 19440, the program's MPI_LISTENER_PORT). Tests start it in-process with
 * MpiStandin.start(port) and end it with stop().
 */
package gov.va.med.standin.mpi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.llp.MinLLPReader;
import ca.uhn.hl7v2.llp.MinLLPWriter;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Segment;
import ca.uhn.hl7v2.model.v24.datatype.CX;
import ca.uhn.hl7v2.model.v24.datatype.XPN;
import ca.uhn.hl7v2.model.v24.message.ACK;
import ca.uhn.hl7v2.model.v24.message.RSP_K22;
import ca.uhn.hl7v2.model.v24.segment.MSH;
import ca.uhn.hl7v2.model.v24.segment.PID;
import ca.uhn.hl7v2.parser.PipeParser;
import ca.uhn.hl7v2.util.DeepCopy;
import ca.uhn.hl7v2.util.Terser;

public class MpiStandin {

	private static final String VERSION = "2.4";

	/** Known patients by "station/dfn". */
	private final Map<String, Element> patients = new HashMap<String, Element>();
	private final ServerSocket server;
	private final String listenerHost;
	private final int listenerPort;
	private final Set<Socket> clients = Collections.synchronizedSet(new HashSet<Socket>());
	private int controlIdCounter = 0;

	private MpiStandin(int port, Document data, String listenerHost, int listenerPort) throws IOException {
		NodeList list = data.getElementsByTagName("patient");
		for (int i = 0; i < list.getLength(); i++) {
			Element p = (Element) list.item(i);
			patients.put(p.getAttribute("station") + "/" + p.getAttribute("dfn"), p);
		}
		this.listenerHost = listenerHost;
		this.listenerPort = listenerPort;
		this.server = new ServerSocket();
		this.server.setReuseAddress(true);
		this.server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		Thread acceptor = new Thread(this::acceptLoop, "mpi-standin-" + port);
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private static MpiStandin start(int port, InputStream data) throws Exception {
		return new MpiStandin(port, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data),
				System.getProperty("mpi.standin.listener.host", "127.0.0.1"), Integer.getInteger("mpi.standin.listener.port", 19440));
	}

	/** Starts the stand-in on 127.0.0.1:port with the data file on the classpath. */
	public static MpiStandin start(int port) throws Exception {
		try (InputStream in = MpiStandin.class.getResourceAsStream("/mpi-standin-data.xml")) {
			return start(port, in);
		}
	}

	/** Closes the listening socket and every open connection. */
	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
		synchronized (clients) {
			for (Socket s : clients) {
				try {
					s.close();
				} catch (IOException e) {
					// already closed
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("mpi.standin.port", 19441);
		if (args.length > 1) {
			try (InputStream in = new FileInputStream(args[1])) {
				start(port, in);
			}
		} else {
			start(port);
		}
		System.out.println("MPI stand-in listening on 127.0.0.1:" + port);
		Thread.currentThread().join();
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				clients.add(s);
				Thread t = new Thread(() -> serve(s), "mpi-standin-connection");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	/** Answers each MLLP frame of one connection with a commit ACK, until the peer closes it. */
	private void serve(Socket socket) {
		PipeParser parser = new PipeParser();
		try {
			MinLLPReader reader = new MinLLPReader(socket.getInputStream());
			MinLLPWriter writer = new MinLLPWriter(socket.getOutputStream());
			String text;
			while ((text = reader.getMessage()) != null) {
				Message message = parser.parse(text);
				MSH msh = (MSH) message.get("MSH");
				String type = msh.getMessageType().getMessageType().getValue() + "^" + msh.getMessageType().getTriggerEvent().getValue();
				ACK ack = new ACK();
				header(msh, ack.getMSH(), "ACK", msh.getMessageType().getTriggerEvent().getValue());
				ack.getMSA().getAcknowledgementCode().setValue("CA");
				ack.getMSA().getMessageControlID().setValue(msh.getMessageControlID().getValue());
				writer.writeMessage(parser.encode(ack));
				System.out.println("MPI stand-in: " + type + " [" + msh.getMessageControlID().getValue() + "] -> CA");
				if ("QBP^Q22".equals(type)) {
					sendQueryResponse(message, msh);
				}
			}
		} catch (SocketException e) {
			// the peer closed the connection (MinLLPReader reports the end of the stream so)
		} catch (Exception e) {
			System.out.println("MPI stand-in: connection ended: " + e);
		} finally {
			clients.remove(socket);
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	/** Sends the RSP^K22 answering the query to the program's MPI listener and reads its commit ACK. */
	private void sendQueryResponse(Message query, MSH queryMsh) throws HL7Exception {
		Segment qpd = (Segment) query.get("QPD");
		String dfn = null;
		String station = null;
		for (int i = 0; i < qpd.getField(3).length; i++) {
			String parameter = Terser.get(qpd, 3, i, 1, 1);
			if ("@PID.3.1".equals(parameter)) {
				dfn = Terser.get(qpd, 3, i, 2, 1);
			} else if ("@PID.3.6".equals(parameter)) {
				station = Terser.get(qpd, 3, i, 2, 2);
			}
		}
		Element patient = patients.get(station + "/" + dfn);

		RSP_K22 rsp = new RSP_K22();
		header(queryMsh, rsp.getMSH(), "RSP", "K22");
		rsp.getMSA().getAcknowledgementCode().setValue("AA");
		rsp.getMSA().getMessageControlID().setValue(queryMsh.getMessageControlID().getValue());
		rsp.getQAK().getQueryTag().setValue(Terser.get(qpd, 2, 0, 1, 1));
		rsp.getQAK().getQueryResponseStatus().setValue(patient == null ? "NF" : "OK");
		DeepCopy.copy(qpd.getField(1, 0), rsp.getQAK().getMessageQueryName());
		rsp.getQPD().parse(qpd.encode());
		if (patient != null) {
			PID pid = rsp.getQUERY_RESPONSE().getPID();
			pid.getSetIDPID().setValue("1");
			CX icn = pid.getPatientIdentifierList(0);
			icn.getID().setValue(patient.getAttribute("icn"));
			icn.getAssigningAuthority().getNamespaceID().setValue("USVHA");
			icn.getAssigningAuthority().getUniversalIDType().setValue("0363");
			icn.getIdentifierTypeCode().setValue("NI");
			CX local = pid.getPatientIdentifierList(1);
			local.getID().setValue(dfn);
			local.getAssigningAuthority().getNamespaceID().setValue("USVHA");
			local.getAssigningAuthority().getUniversalIDType().setValue("0363");
			local.getIdentifierTypeCode().setValue("PI");
			local.getAssigningFacility().getNamespaceID().setValue("VA FACILITY ID");
			local.getAssigningFacility().getUniversalID().setValue(station);
			local.getAssigningFacility().getUniversalIDType().setValue("L");
			String[] name = patient.getAttribute("name").split(",", 2);
			String[] given = name.length > 1 ? name[1].split(" ", 2) : new String[0];
			XPN xpn = pid.getPatientName(0);
			xpn.getFamilyName().getSurname().setValue(name[0]);
			if (given.length > 0) {
				xpn.getGivenName().setValue(given[0]);
			}
			if (given.length > 1) {
				xpn.getSecondAndFurtherGivenNamesOrInitialsThereof().setValue(given[1]);
			}
			pid.getDateTimeOfBirth().getTimeOfAnEvent().setValue(patient.getAttribute("dob"));
			pid.getSSNNumberPatient().setValue(patient.getAttribute("ssn"));
		}

		PipeParser parser = new PipeParser();
		try (Socket socket = new Socket(listenerHost, listenerPort)) {
			socket.setSoTimeout(60000);
			new MinLLPWriter(socket.getOutputStream()).writeMessage(parser.encode(rsp));
			String reply = new MinLLPReader(socket.getInputStream()).getMessage();
			ACK ack = reply == null ? null : (ACK) parser.parse(reply);
			System.out.println("MPI stand-in: RSP^K22 " + rsp.getQAK().getQueryResponseStatus().getValue() + " for " + station + "/" + dfn
					+ " -> listener answered " + (ack == null ? "nothing" : ack.getMSA().getAcknowledgementCode().getValue()));
		} catch (Exception e) {
			System.out.println("MPI stand-in: could not deliver RSP^K22 to " + listenerHost + ":" + listenerPort + ": " + e);
		}
	}

	/** The header of a message answering incoming: sender and receiver swapped, processing id kept. */
	private void header(MSH incoming, MSH out, String type, String trigger) throws HL7Exception {
		out.getFieldSeparator().setValue("|");
		out.getEncodingCharacters().setValue("^~\\&");
		DeepCopy.copy(incoming.getReceivingApplication(), out.getSendingApplication());
		DeepCopy.copy(incoming.getReceivingFacility(), out.getSendingFacility());
		DeepCopy.copy(incoming.getSendingApplication(), out.getReceivingApplication());
		DeepCopy.copy(incoming.getSendingFacility(), out.getReceivingFacility());
		out.getDateTimeOfMessage().getTimeOfAnEvent().setValueToSecond(new Date());
		out.getMessageType().getMessageType().setValue(type);
		out.getMessageType().getTriggerEvent().setValue(trigger);
		out.getMessageControlID().setValue(nextControlId());
		DeepCopy.copy(incoming.getProcessingID(), out.getProcessingID());
		out.getVersionID().getVersionID().setValue(VERSION);
		if (!"ACK".equals(type)) {
			out.getAcceptAcknowledgmentType().setValue("AL");
			out.getApplicationAcknowledgmentType().setValue("AL");
		}
	}

	private synchronized String nextControlId() {
		controlIdCounter = (controlIdCounter + 1) % 1000;
		return "MPI" + System.currentTimeMillis() + String.format("%03d", controlIdCounter);
	}
}
