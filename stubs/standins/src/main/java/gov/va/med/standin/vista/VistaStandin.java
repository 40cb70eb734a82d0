/*
 * Stand-in for a VistA server: NOT VistA and not its RPC broker. A small test server of this project
 * that answers, over the project's own line protocol, the RPCs the program sends (through the VIA RPC
 * client of 001_med and the VistaLink replacement of stubs/lib). Every answer is computed from the
 * request, the connection's session (signed-on user, station, context) and the data file
 * vista-standin-data.xml (users, stations, patients, problems, patient-service data).
 *
 * Protocol (UTF-8 lines, one connection = one session):
 *   request:  "RPC <name>", then "LITERAL <v>" | "REFERENCE <v>" | "LIST <n>" + n lines "<key>\t<value>", then "END"
 *   response: "OK <result>" or "ERR <message>"
 * Values are escaped: backslash, newline, CR and tab become \\, \n, \r and \t.
 *
 * Start: java gov.va.med.standin.vista.VistaStandin [port] [data file]  (port default: system property
 * vista.standin.port or 19430; data default: the classpath resource vista-standin-data.xml).
 * Tests start it in-process with VistaStandin.start(port) and end it with stop().
 */
package gov.va.med.standin.vista;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Serves each loopback connection on its own daemon thread as one session: serve reads one RPC
 * request of escaped lines, call dispatches it by RPC name, and the result or a Refused message
 * goes back as one escaped "OK" or "ERR" line. XUS AV CODE, XUS ESSO VALIDATE and XOBV SET USER
 * set the session's user and station, and a failed AV or ESSO sign-on clears the user. Every RPC
 * other than these and XUS SIGNON SETUP is refused while no user is set. GETDFN, the problem list
 * and the patient-services data only find patients of the session's station. The patient lookup
 * instead filters on the request's SITE_OF_INTEREST. All answers are read from the one parsed data
 * document, and every call runs while holding that document's lock, so two sessions never run call
 * at the same time.
 */
public class VistaStandin {

	/** Message the callers look for when a division is refused (VistASecurityManager). */
	private static final String BAD_DIVISION = "Division specified is invalid for user.";
	private static final String BAD_AV = "Not a valid ACCESS CODE/VERIFY CODE pair.";

	/**
	 * Data sets of DGRR GET PATIENT SERVICES DATA: request flag, DataSet Name, the attributes the
	 * PSD parsers read (all must be present), then row elements as "Tag=attributes".
	 */
	private static final String CONTACT = "PhoneNumber WorkPhoneNumber Street1 Street2 Street3 City State Zip RelationshipToPatient NameOfContact";
	private static final String[][] DATA_SETS = {
		{"PrimaryDemo", "PrimaryDemographics", "Gender MaritalStatus ReligiousPreference SecurityLevel DateOfDeath DeathEnteredByVPID DeathEnteredBy Remarks"},
		{"SecondaryDemo", "SecondaryDemographics", "SecuritySource SecurityAssignedBy DateTimeSecurityAssigned PrimaryCareProvider",
			"Ethnicity=Ethnicity MethodOfCollection", "Race=Race MethodOfCollection"},
		{"TertiaryDemo", "TertiaryDemographics", "Last Middle First Prefix Suffix Degree Occupation CityOfBirth StateOfBirth WhoEnteredPatientVPID"
			+ " WhoEnteredPatient DatePatientEntered FathersName MothersName MothersMaidenName MultipleBirthIndicator", "Alias=Alias SSN"},
		{"MainAddress", "MainAddress", "BadAddressIndicator HomePhoneNumber WorkPhoneNumber ConfidentialAddressActive Street1 Street2 Street3 City State Zip County"},
		{"TemporaryAddress", "TemporaryAddress", "PhoneNumber Street1 Street2 Street3 City State Zip County StartDate EndDate"},
		{"ConfidentialAddress", "ConfidentialAddress", "Street1 Street2 Street3 City State Zip County StartDate EndDate", "ConfidentialAddressCategory=Category Active"},
		{"ContactInfo", "NextOfKinAddress", CONTACT},
		{"ContactInfo", "AltNextOfKinAddress", CONTACT},
		{"ContactInfo", "DesigneeAddress", CONTACT},
		{"ContactInfo", "EmergencyContactAddress", CONTACT},
		{"ContactInfo", "AltEmergencyContactAddress", CONTACT},
		{"ADTInfo", "ADT", "Service TransactionType MovementType WardLocation RoomBed CurrentMovement TreatingSpecialty Provider AttendingPhysician"
			+ " CurrentAdmission LodgerWardLocation LodgerRoom DischargeDate LastAdmissionDate RequestDate",
			"ADTMovements=MovementDate WardLocation Service RoomBed TreatingSpecialty Provider AttendingPhysician AdmissionDate TransactionType"
			+ " MovementType LodgerWardLocation LodgerRoom DischargeDate RequestDate"},
		{"EnrollEligibility", "EnrollmentEligibility", "EnrollmentStatus EnrollmentPriority EnrollmentSubgroup CurrentMeansTestStatus IneligibleDate"
			+ " ServiceConnected ServiceConnectedPercentage Unemployable IneligibleReason ClaimNumber PeriodOfService PrimaryEligibilityCode"
			+ " EligibilityStatus TypeOfPatient Veteran EnrollmentDate SpinalCordInjuryStatus AgentOrangeExposure IonizingRadiationExposure"
			+ " EnvContaminantExposure CombatServiceIndicated MilitarySexualTrauma HeadNeckCancer",
			"PatientEligibility=Eligibility LongId ShortId", "RatedDisability=Disability Percent Connected"},
	};

	private final Document data;
	private final ServerSocket server;
	private final Set<Socket> clients = Collections.synchronizedSet(new HashSet<Socket>());

	/** One connection's state: the signed-on user, the station and the current context. */
	private static final class Session {
		Element user;
		String station;
		String context;
	}

	/** An RPC refused: sent back as "ERR message". */
	private static final class Refused extends Exception {
		private static final long serialVersionUID = 1L;

		Refused(String message) {
			super(message);
		}
	}

	private VistaStandin(int port, Document data) throws IOException {
		this.data = data;
		this.server = new ServerSocket();
		this.server.setReuseAddress(true);
		this.server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		Thread acceptor = new Thread(this::acceptLoop, "vista-standin-" + port);
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Starts the stand-in on 127.0.0.1:port with the data file on the classpath. */
	public static VistaStandin start(int port) throws Exception {
		try (InputStream in = VistaStandin.class.getResourceAsStream("/vista-standin-data.xml")) {
			return new VistaStandin(port, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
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
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("vista.standin.port", 19430);
		if (args.length > 1) {
			try (InputStream in = new FileInputStream(args[1])) {
				new VistaStandin(port, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
			}
		} else {
			start(port);
		}
		System.out.println("VistA stand-in listening on 127.0.0.1:" + port);
		Thread.currentThread().join();
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				clients.add(s);
				Thread t = new Thread(() -> serve(s), "vista-standin-session");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	/** Reads requests of one connection until it closes, answering each in order. */
	private void serve(Socket socket) {
		Session session = new Session();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)) {
			String line;
			while ((line = in.readLine()) != null) {
				if (line.isEmpty()) {
					continue;
				}
				String rpc = line.startsWith("RPC ") ? line.substring(4).trim() : null;
				String malformed = rpc == null ? "Malformed request line: " + line : null;
				List<Object> params = new ArrayList<Object>();
				while (!"END".equals(line = in.readLine())) {
					if (line == null) {
						return;
					}
					int sp = line.indexOf(' ');
					String word = sp < 0 ? line : line.substring(0, sp);
					String rest = sp < 0 ? "" : line.substring(sp + 1);
					if (word.equals("LITERAL") || word.equals("REFERENCE")) {
						params.add(unescape(rest));
					} else if (word.equals("LIST")) {
						Map<String, String> list = new LinkedHashMap<String, String>();
						for (int i = Integer.parseInt(rest.trim()); i > 0; i--) {
							String entry = in.readLine();
							if (entry == null) {
								return;
							}
							int tab = entry.indexOf('\t');
							list.put(unescape(tab < 0 ? entry : entry.substring(0, tab)), tab < 0 ? "" : unescape(entry.substring(tab + 1)));
						}
						params.add(list);
					} else {
						malformed = "Malformed parameter line: " + line;
					}
				}
				String reply;
				try {
					if (malformed != null) {
						throw new Refused(malformed);
					}
					synchronized (data) {
						reply = "OK " + escape(call(session, rpc, params));
					}
				} catch (Refused r) {
					reply = "ERR " + escape(r.getMessage());
				}
				System.out.println("VistA stand-in: " + rpc + " -> " + reply.substring(0, Math.min(reply.length(), 80)));
				out.write(reply + "\n");
				out.flush();
			}
		} catch (IOException | RuntimeException e) {
			System.out.println("VistA stand-in: connection ended: " + e);
		} finally {
			clients.remove(socket);
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	/** Answers one RPC. */
	@SuppressWarnings("unchecked")
	private String call(Session s, String rpc, List<Object> params) throws Refused {
		switch (rpc) {
		case "XUS SIGNON SETUP":
			return text(first("intro"));
		case "XUS AV CODE": {
			String av = literal(params, 0);
			int semi = av.indexOf(';');
			for (Element u : elements("user")) {
				if (semi > 0 && !a(u, "access").isEmpty() && a(u, "access").equals(av.substring(0, semi))
						&& a(u, "verify").equals(av.substring(semi + 1))) {
					return signOn(s, u);
				}
			}
			s.user = null;
			return "0\n" + BAD_AV;
		}
		case "XUS ESSO VALIDATE": {
			Set<String> values = tokenValues(literal(params, 0));
			for (Element u : elements("user")) {
				if (!"true".equals(a(u, "proxy")) && (values.contains(a(u, "secid")) || values.contains(a(u, "vpid"))
						|| values.contains(a(u, "email").toLowerCase()) || values.contains(a(u, "name").toLowerCase()))) {
					return signOn(s, u);
				}
			}
			s.user = null;
			return "0\nNo user matches the SAML token.";
		}
		case "XOBV SET USER": {
			String type = literal(params, 0);
			String value = literal(params, 1);
			String station = literal(params, 2);
			if (station(station) == null) {
				throw new Refused("Station " + station + " is not known to this VistA.");
			}
			Element found = null;
			for (Element u : elements("user")) {
				boolean proxy = "true".equals(a(u, "proxy"));
				if (("DUZ".equals(type) && !proxy && a(u, "duz").equals(value)) || ("APPPROXY".equals(type) && proxy && a(u, "name").equals(value))
						|| ("VPID".equals(type) && !proxy && a(u, "vpid").equals(value))) {
					found = u;
				}
			}
			if (found == null) {
				throw new Refused("No " + type + " user '" + value + "' on this VistA.");
			}
			s.user = found;
			s.station = station;
			return "1";
		}
		default:
			break;
		}
		if (s.user == null) {
			throw new Refused("Access Denied: no user is signed on.");
		}
		switch (rpc) {
		case "XWB CREATE CONTEXT": {
			String context = literal(params, 0);
			if (!list(s.user, "contexts").contains(context)) {
				throw new Refused("Access Denied: application context '" + context + "' is not assigned to the user.");
			}
			s.context = context;
			return "1";
		}
		case "ORWU USERINFO":
			return a(s.user, "duz") + "^" + a(s.user, "name") + "^" + a(s.user, "title");
		case "XUS DIVISION SET": {
			Object p = params.isEmpty() ? "" : params.get(0);
			String div = p instanceof Map ? String.valueOf(((Map<?, ?>) p).get("DIV")) : (String) p;
			if (station(div) == null || !list(s.user, "divisions").contains(div)) {
				throw new Refused(BAD_DIVISION);
			}
			s.station = div;
			return "1";
		}
		case "XUS KEY CHECK": {
			Object p = params.isEmpty() ? "" : params.get(0);
			List<String> asked = p instanceof Map ? new ArrayList<String>(((Map<String, String>) p).values()) : Arrays.asList((String) p);
			List<String> held = list(s.user, "keys");
			StringBuilder sb = new StringBuilder();
			for (String key : asked) {
				sb.append(sb.length() > 0 ? "\n" : "").append(held.contains(key.trim()) ? "1" : "0");
			}
			return sb.toString();
		}
		case "XOBV TEST PING":
			return "1";
		case "ANRVJ1_RPC_MAIN":
			return anrvMain(s, literal(params, 0), literal(params, 1), literal(params, 2));
		case "ANRV PROBLEM LIST":
			return problemList(s, literal(params, 0), literal(params, 1));
		case "DGRR GET PATIENT SERVICES DATA":
			if (params.isEmpty() || !(params.get(0) instanceof Map)) {
				throw new Refused("DGRR GET PATIENT SERVICES DATA needs the request array.");
			}
			return patientServices(s, (Map<String, String>) params.get(0));
		case "DGRR PATIENT LOOKUP SEARCH":
			if (params.isEmpty() || !(params.get(0) instanceof Map)) {
				throw new Refused("DGRR PATIENT LOOKUP SEARCH needs the request array.");
			}
			return patientLookup((Map<String, String>) params.get(0));
		default:
			throw new Refused("Remote Procedure '" + rpc + "' doesn't exist on the server.");
		}
	}

	private String signOn(Session s, Element u) {
		s.user = u;
		s.station = list(u, "divisions").get(0);
		int hour = LocalDateTime.now().getHour();
		String[] name = a(u, "name").split(",", 2);
		return a(u, "duz") + "\nGood " + (hour < 12 ? "morning " : hour < 18 ? "afternoon " : "evening ")
				+ (name.length > 1 ? name[1] + " " : "") + name[0];
	}

	/** ANRVJ1_RPC_MAIN: GETDFN, LISTUS, SELUSR, GETDT, GETPAR. */
	private String anrvMain(Session s, String action, String arg, String arg2) throws Refused {
		switch (action) {
		case "GETDFN": {
			Element p = patient(s.station, "icn", arg);
			return p == null ? "-1^ICN NOT IN DATABASE" : a(p, "dfn");
		}
		case "LISTUS": {
			Map<String, String> found = new TreeMap<String, String>();
			for (Element u : staff(s.station)) {
				if (a(u, "name").toUpperCase().startsWith(arg.trim().toUpperCase())) {
					found.put(a(u, "name") + "^" + a(u, "duz"), a(u, "duz") + "^" + a(u, "name"));
				}
			}
			return found.isEmpty() ? "^No results returned" : String.join("~", found.values());
		}
		case "SELUSR":
			for (Element u : staff(s.station)) {
				if (a(u, "duz").equals(arg.trim())) {
					return a(u, "duz") + "^" + a(u, "name") + "^" + a(u, "title");
				}
			}
			return "^No results returned";
		case "GETDT":
			return fileMan(LocalDateTime.now());
		case "GETPAR":
			for (Element p : elements("parameter")) {
				if (a(p, "name").equals(arg)) {
					return a(p, "value").equals(arg2) ? "1" : "0^" + arg + " is " + a(p, "value");
				}
			}
			return "0^Parameter " + arg + " is not defined.";
		default:
			throw new Refused("ANRVJ1_RPC_MAIN: unknown action '" + action + "'.");
		}
	}

	/** ANRV PROBLEM LIST: one 12-piece row per problem of the patient with the status asked ("" = all). */
	private String problemList(Session s, String dfn, String status) {
		Element p = patient(s.station, "dfn", dfn);
		if (p == null) {
			return "-1^PATIENT NOT FOUND";
		}
		boolean all = status.trim().isEmpty() || status.equalsIgnoreCase("B") || status.equalsIgnoreCase("ALL");
		StringBuilder sb = new StringBuilder();
		for (Element pr : children(p, "problem")) {
			if (all || a(pr, "status").toUpperCase().startsWith(status.trim().substring(0, 1).toUpperCase())) {
				sb.append(sb.length() > 0 ? "\n" : "").append(a(pr, "ien")).append('^').append(a(pr, "description")).append('^')
						.append(a(pr, "status")).append('^').append(a(pr, "icd")).append('^').append(a(pr, "onset")).append('^')
						.append(a(pr, "modified")).append('^').append(a(pr, "sc")).append('^').append(a(pr, "exposure1")).append('^')
						.append(a(pr, "exposure2")).append('^').append(a(pr, "exposure3")).append('^').append(a(pr, "exposure4")).append('^')
						.append(a(pr, "detail"));
			}
		}
		return sb.toString();
	}

	/** DGRR GET PATIENT SERVICES DATA: the Patient document with the data sets the request flags ask for. */
	private String patientServices(Session s, Map<String, String> req) throws Refused {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = (Element) doc.appendChild(doc.createElement("Patient"));
			Element error = (Element) root.appendChild(doc.createElement("Error"));
			String type = req.containsKey("PatientId_Type") ? req.get("PatientId_Type") : "ICN";
			String id = req.containsKey("PatientId") ? req.get("PatientId").trim() : "";
			Element p = id.isEmpty() ? null : patient(s.station, "DFN".equals(type) ? "dfn" : "icn", id);
			error.setAttribute("Message", id.isEmpty() ? "No patient identifier sent" : p == null ? "Patient not found" : "");
			error.setAttribute("PatientId", p == null ? id : "");
			if (p != null) {
				String ssn = a(p, "ssn");
				Element ident = (Element) root.appendChild(doc.createElement("Identifier"));
				ident.setAttribute("ICN", a(p, "icn"));
				ident.setAttribute("DFN", a(p, "dfn"));
				ident.setAttribute("SSN", ssn);
				ident.setAttribute("FullName", a(p, "name"));
				ident.setAttribute("DateOfBirth", a(p, "dob"));
				ident.setAttribute("PrimaryLongID", ssn.length() == 9 ? ssn.substring(0, 3) + "-" + ssn.substring(3, 5) + "-" + ssn.substring(5) : ssn);
				ident.setAttribute("PrimaryShortID", ssn.length() >= 4 ? ssn.substring(ssn.length() - 4) : ssn);
				Element st = station(s.station);
				Element inst = (Element) root.appendChild(doc.createElement("Institution"));
				inst.setAttribute("Name", a(st, "name"));
				inst.setAttribute("Number", a(st, "number"));
				inst.setAttribute("IsProductionDatabase", a(st, "production"));
				for (String[] spec : DATA_SETS) {
					if ("1".equals(req.get(spec[0]))) {
						root.appendChild(dataSet(doc, p, spec));
					}
				}
			}
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(doc), new StreamResult(w));
			return w.toString();
		} catch (Exception e) {
			throw new Refused("DGRR GET PATIENT SERVICES DATA failed: " + e);
		}
	}

	/**
	 * DGRR PATIENT LOOKUP SEARCH: the patients of the request's site of interest whose name starts with
	 * SEARCH_VALUE or whose SSN is it ("name"), or whose name initial and last four SSN digits are it
	 * ("ssn4"); a record element with the count, then per patient its attributes and name parts.
	 */
	private String patientLookup(Map<String, String> req) throws Refused {
		String value = String.valueOf(req.get("SEARCH_VALUE")).trim().toUpperCase();
		boolean ssn4 = "ssn4".equals(req.get("SEARCH_TYPE"));
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element record = (Element) doc.appendChild(doc.createElement("patients")).appendChild(doc.createElement("record"));
			int count = 0;
			for (Element p : elements("patient")) {
				String name = a(p, "name"), ssn = a(p, "ssn");
				if (value.isEmpty() || !a(p, "station").equals(req.get("SITE_OF_INTEREST")) || !(ssn4
						? value.equals(name.charAt(0) + ssn.substring(ssn.length() - 4)) : name.startsWith(value) || ssn.equals(value))) {
					continue;
				}
				Element out = (Element) record.appendChild(doc.createElement("patient"));
				out.setAttribute("number", String.valueOf(++count));
				for (String attr : new String[] { "dfn", "icn", "ssn", "name", "dob" }) {
					out.setAttribute(attr, a(p, attr));
				}
				out.setAttribute("gender", a(p, "sex"));
				out.setAttribute("sensitive", "false");
				String[] last = name.split(",", 2), given = (last.length > 1 ? last[1] : "").split(" ");
				Element parts = (Element) out.appendChild(doc.createElement("namecomp"));
				parts.setAttribute("last", last[0]);
				parts.setAttribute("first", given[0]);
				parts.setAttribute("middle", given.length > 1 ? given[1] : "");
			}
			record.setAttribute("count", String.valueOf(count));
			StringWriter w = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
			return w.toString();
		} catch (Exception e) {
			throw new Refused("DGRR PATIENT LOOKUP SEARCH failed: " + e);
		}
	}

	/** One DataSet: every attribute the parsers read (from the data file, derived, or empty), rows numbered from 1. */
	private Element dataSet(Document doc, Element patient, String[] spec) {
		Element src = null;
		for (Element d : children(patient, "DataSet")) {
			if (a(d, "Name").equals(spec[1])) {
				src = d;
			}
		}
		Element ds = doc.createElement("DataSet");
		ds.setAttribute("Name", spec[1]);
		String[] name = (a(patient, "name") + ",").split(",");
		String[] given = (name.length > 1 ? name[1] : "").split(" ");
		for (String attr : spec[2].split(" ")) {
			String v = src != null && src.hasAttribute(attr) ? src.getAttribute(attr) : "";
			if (v.isEmpty() && spec[1].equals("PrimaryDemographics") && attr.equals("Gender")) {
				v = a(patient, "sex");
			} else if (v.isEmpty() && spec[1].equals("TertiaryDemographics")) {
				v = attr.equals("Last") ? name[0] : attr.equals("First") ? given[0] : attr.equals("Middle") && given.length > 1 ? given[1] : v;
			}
			ds.setAttribute(attr, v);
		}
		for (int i = 3; i < spec.length; i++) {
			String tag = spec[i].substring(0, spec[i].indexOf('='));
			int row = 0;
			for (Element r : src == null ? new ArrayList<Element>() : children(src, tag)) {
				Element out = (Element) ds.appendChild(doc.createElement(tag));
				out.setAttribute("Row", String.valueOf(++row));
				for (String attr : spec[i].substring(tag.length() + 1).split(" ")) {
					out.setAttribute(attr, a(r, attr));
				}
			}
		}
		return ds;
	}

	/** Values of a SAML token (element texts and attribute values), for matching a user's SecID, VPID, e-mail or name. */
	private static Set<String> tokenValues(String token) {
		Set<String> values = new HashSet<String>();
		Matcher m = Pattern.compile(">([^<]+)<|=\"([^\"]*)\"").matcher(token);
		while (m.find()) {
			String v = (m.group(1) != null ? m.group(1) : m.group(2)).trim();
			values.add(v);
			values.add(v.toLowerCase());
		}
		values.remove("");
		return values;
	}

	private static String fileMan(LocalDateTime t) {
		String time = String.format("%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond()).replaceAll("0+$", "");
		return (t.getYear() - 1700) + String.format("%02d%02d", t.getMonthValue(), t.getDayOfMonth()) + (time.isEmpty() ? "" : "." + time);
	}

	private Element patient(String station, String attr, String value) {
		for (Element p : elements("patient")) {
			if (a(p, "station").equals(station) && a(p, attr).equals(value.trim())) {
				return p;
			}
		}
		return null;
	}

	/** Users of a station who are people (not application proxies). */
	private List<Element> staff(String station) {
		List<Element> found = new ArrayList<Element>();
		for (Element u : elements("user")) {
			if (!"true".equals(a(u, "proxy")) && list(u, "divisions").contains(station)) {
				found.add(u);
			}
		}
		return found;
	}

	private Element station(String number) {
		for (Element st : elements("station")) {
			if (a(st, "number").equals(number)) {
				return st;
			}
		}
		return null;
	}

	private Element first(String tag) {
		List<Element> found = elements(tag);
		return found.isEmpty() ? null : found.get(0);
	}

	private List<Element> elements(String tag) {
		return children(data.getDocumentElement(), tag);
	}

	private static List<Element> children(Element parent, String tag) {
		List<Element> found = new ArrayList<Element>();
		NodeList nl = parent.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE && nl.item(i).getNodeName().equals(tag)) {
				found.add((Element) nl.item(i));
			}
		}
		return found;
	}

	private static String a(Element e, String attr) {
		return e == null ? "" : e.getAttribute(attr);
	}

	private static String text(Element e) {
		return e == null ? "" : e.getTextContent().trim();
	}

	private static List<String> list(Element e, String attr) {
		List<String> values = new ArrayList<String>();
		for (String v : a(e, attr).split(",")) {
			if (!v.trim().isEmpty()) {
				values.add(v.trim());
			}
		}
		return values;
	}

	private static String literal(List<Object> params, int index) {
		return index < params.size() && params.get(index) instanceof String ? (String) params.get(index) : "";
	}

	private static String escape(String s) {
		return s.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
	}

	private static String unescape(String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				char n = s.charAt(++i);
				sb.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 't' ? '\t' : n);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
