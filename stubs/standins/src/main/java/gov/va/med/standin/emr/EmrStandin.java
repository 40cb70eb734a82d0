/*
 * Stand-in for the EMR SOAP service (EMRService, port EMRServiceSoap, namespace
 * http://service.via.med.va.gov): NOT that service. A small JAX-WS endpoint of this project on
 * 127.0.0.1 that answers the three operations the program calls (VDIFServiceManager: Match, Select,
 * PatientInquiry), reading and writing the messages with the program's own generated JAXB types
 * (004_vdif). Every answer is computed from the request and the data file emr-standin-data.xml
 * (sites, patients). Any other operation gets a SOAP fault.
 *
 *   Match:          the patients of the provider's login site whose SSN equals the target (9 digits),
 *                   whose last-name initial and last four SSN digits equal it (e.g. B1111), or whose
 *                   name starts with it (case ignored); a blank target or no match gives an empty list.
 *   Select:         the patient with the request's local pid at its local site (and mpi pid, when
 *                   given), with dob (yyyyMMdd), gender and age.
 *   PatientInquiry: the same patient as a text report.
 *
 * Start: java gov.va.med.standin.emr.EmrStandin [port] [data file]  (port default: system property
 * emr.standin.port or 19450; data default: the classpath resource emr-standin-data.xml); the address
 * is http://127.0.0.1:<port>/EMRService. Tests start it in-process with EmrStandin.start(port) and
 * end it with stop().
 */
package gov.va.med.standin.emr;

import java.io.FileInputStream;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.util.JAXBSource;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import gov.va.med.br.clinical.services.generated.vdif.ArrayOfpatientTOPatientTO;
import gov.va.med.br.clinical.services.generated.vdif.Match;
import gov.va.med.br.clinical.services.generated.vdif.MatchResponse;
import gov.va.med.br.clinical.services.generated.vdif.Patient;
import gov.va.med.br.clinical.services.generated.vdif.PatientInquiry;
import gov.va.med.br.clinical.services.generated.vdif.PatientInquiryResponse;
import gov.va.med.br.clinical.services.generated.vdif.PatientTO;
import gov.va.med.br.clinical.services.generated.vdif.QueryBean;
import gov.va.med.br.clinical.services.generated.vdif.Select;
import gov.va.med.br.clinical.services.generated.vdif.SelectResponse;
import gov.va.med.br.clinical.services.generated.vdif.TaggedPatientArray;
import gov.va.med.br.clinical.services.generated.vdif.TextTO;

@WebServiceProvider(serviceName = "EMRService", portName = "EMRServiceSoap", targetNamespace = "http://service.via.med.va.gov")
@ServiceMode(Service.Mode.PAYLOAD)
public class EmrStandin implements Provider<Source> {

	private static final DateTimeFormatter DOB = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final DateTimeFormatter DOB_TEXT = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US);

	private final JAXBContext jaxb;
	private final List<Element> sites = new ArrayList<>();
	private final List<Element> patients = new ArrayList<>();
	private Endpoint endpoint;

	EmrStandin(Document data) throws JAXBException {
		jaxb = JAXBContext.newInstance(Match.class, MatchResponse.class, Select.class, SelectResponse.class,
				PatientInquiry.class, PatientInquiryResponse.class);
		NodeList list = data.getElementsByTagName("site");
		for (int i = 0; i < list.getLength(); i++) {
			sites.add((Element) list.item(i));
		}
		list = data.getElementsByTagName("patient");
		for (int i = 0; i < list.getLength(); i++) {
			patients.add((Element) list.item(i));
		}
	}

	/** Publishes the stand-in with the bundled data file at http://127.0.0.1:port/EMRService. */
	public static EmrStandin start(int port) throws Exception {
		try (InputStream in = EmrStandin.class.getResourceAsStream("/emr-standin-data.xml")) {
			return publish(port, in);
		}
	}

	private static EmrStandin publish(int port, InputStream data) throws Exception {
		EmrStandin standin = new EmrStandin(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data));
		standin.endpoint = Endpoint.publish("http://127.0.0.1:" + port + "/EMRService", standin);
		return standin;
	}

	/** Stops the endpoint (and with it the HTTP server). */
	public void stop() {
		endpoint.stop();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("emr.standin.port", 19450);
		if (args.length > 1) {
			try (InputStream in = new FileInputStream(args[1])) {
				publish(port, in);
			}
		} else {
			start(port);
		}
		System.out.println("EMR stand-in listening on http://127.0.0.1:" + port + "/EMRService");
		Thread.currentThread().join();
	}

	@Override
	public Source invoke(Source request) {
		Object in;
		try {
			in = jaxb.createUnmarshaller().unmarshal(request);
		} catch (JAXBException e) {
			throw new WebServiceException("Operation not served by the EMR stand-in: " + e, e);
		}
		Object out;
		if (in instanceof Match) {
			out = match(((Match) in).getQueryBean());
		} else if (in instanceof Select) {
			SelectResponse r = new SelectResponse();
			r.setPatientTO(patientTO(patient(((Select) in).getQueryBean()), true));
			out = r;
		} else {
			TextTO text = new TextTO();
			text.setText(inquiry(patient(((PatientInquiry) in).getQueryBean())));
			PatientInquiryResponse r = new PatientInquiryResponse();
			r.setTextTO(text);
			out = r;
		}
		try {
			return new JAXBSource(jaxb, out);
		} catch (JAXBException e) {
			throw new WebServiceException(e);
		}
	}

	private MatchResponse match(QueryBean query) {
		String site = loginSite(query);
		String target = query.getTarget() == null ? "" : query.getTarget().trim().toUpperCase(Locale.US);
		ArrayOfpatientTOPatientTO found = new ArrayOfpatientTOPatientTO();
		for (Element p : patients) {
			if (site.equals(p.getAttribute("site")) && !target.isEmpty() && matches(p, target)) {
				found.getPatientTO().add(patientTO(p, false));
			}
		}
		TaggedPatientArray array = new TaggedPatientArray();
		array.setTag(site);
		array.setCount((long) found.getPatientTO().size());
		array.setPatients(found);
		MatchResponse r = new MatchResponse();
		r.setTaggedPatientArray(array);
		return r;
	}

	private static boolean matches(Element p, String target) {
		String ssn = p.getAttribute("ssn");
		String name = p.getAttribute("name");
		if (target.matches("\\d{9}")) {
			return target.equals(ssn);
		}
		if (target.matches("[A-Z]\\d{4}")) {
			return name.charAt(0) == target.charAt(0) && ssn.endsWith(target.substring(1));
		}
		return name.toUpperCase(Locale.US).startsWith(target);
	}

	/** The station of the request's provider; a fault when it is missing or not a site of the data. */
	private String loginSite(QueryBean query) {
		String site = query.getProvider() == null ? null : query.getProvider().getLoginSiteCode();
		if (siteName(site) == null) {
			throw new WebServiceException("Unknown login site: " + site);
		}
		return site;
	}

	private String siteName(String site) {
		for (Element s : sites) {
			if (s.getAttribute("id").equals(site)) {
				return s.getAttribute("name");
			}
		}
		return null;
	}

	/** The patient the request names by local pid and local site (and mpi pid when given); else a fault. */
	private Element patient(QueryBean query) {
		loginSite(query);
		Patient wanted = query.getPatient();
		if (wanted != null) {
			for (Element p : patients) {
				if (p.getAttribute("localPid").equals(wanted.getLocalPid()) && p.getAttribute("site").equals(wanted.getLocalSiteId())
						&& (wanted.getMpiPid() == null || p.getAttribute("mpiPid").equals(wanted.getMpiPid()))) {
					return p;
				}
			}
		}
		throw new WebServiceException("No patient " + (wanted == null ? null : wanted.getLocalPid() + " at site " + wanted.getLocalSiteId()));
	}

	/** A match gives the identity of the patient; a select adds dob, gender and age. */
	private static PatientTO patientTO(Element p, boolean details) {
		PatientTO to = new PatientTO();
		to.setName(p.getAttribute("name"));
		to.setLocalPid(p.getAttribute("localPid"));
		to.setLocalSiteId(p.getAttribute("site"));
		to.setMpiPid(p.getAttribute("mpiPid"));
		to.setSsn(p.getAttribute("ssn"));
		if (details) {
			LocalDate dob = LocalDate.parse(p.getAttribute("dob"), DOB);
			to.setDob(p.getAttribute("dob"));
			to.setGender(p.getAttribute("gender"));
			to.setAge(String.valueOf(Period.between(dob, LocalDate.now()).getYears()));
		}
		return to;
	}

	private String inquiry(Element p) {
		String ssn = p.getAttribute("ssn");
		return p.getAttribute("name") + "\n"
				+ "SSN: " + ssn.substring(0, 3) + "-" + ssn.substring(3, 5) + "-" + ssn.substring(5) + "\n"
				+ "DOB: " + LocalDate.parse(p.getAttribute("dob"), DOB).format(DOB_TEXT).toUpperCase(Locale.US) + "\n"
				+ "Sex: " + ("F".equals(p.getAttribute("gender")) ? "FEMALE" : "MALE") + "\n"
				+ "ICN: " + p.getAttribute("mpiPid") + "\n"
				+ "Station: " + p.getAttribute("site") + " " + siteName(p.getAttribute("site")) + "\n";
	}
}
