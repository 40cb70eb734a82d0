/*
 * SAX handler that turns a patient-list XML document into PatientVO objects, and also collects
 * error and list-management messages and institution details. startDocument creates fresh
 * collections, so an instance can run one parse at a time and be reused. A "patient" element
 * creates the current PatientVO from its attributes. An "appointments" block then gathers
 * appointment times from text, and a "namecomp" element fills the name parts. A patient joins the
 * list only when its namecomp element ends, and callers read the results through the getters after
 * the parse.
 */
package gov.va.med.br.psl.patient.dao;

import gov.va.med.br.psl.patient.transfer.IProviderVO;
import gov.va.med.br.psl.patient.transfer.InstitutionVO;
import gov.va.med.br.psl.patient.transfer.PatientVO;
import gov.va.med.br.psl.patient.transfer.ProviderVO;
import gov.va.med.br.psl.vista.PLVistaLinkUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PatientListHandler extends PLSAXHandler {
	/**
	 * Both formatters are shared by all instances, and each use below locks on the formatter,
	 * because SimpleDateFormat is not thread-safe.
	 */
	public static final SimpleDateFormat mdyFormatter = new SimpleDateFormat("MM/dd/yyyy");
	public static final SimpleDateFormat ymdFormatter = new SimpleDateFormat("yyyyMMdd");
	private static Logger _logger = LogManager
			.getLogger(PatientListHandler.class);
	private ArrayList _patientList = null;
	private ArrayList error = null;
	private ArrayList listmgt = null;
	private PatientVO _patientVO = null;
	private InstitutionVO institutionVO = null;
	/**
	 * Name of the element whose text is captured. It is null before any tracked element and ""
	 * after any end tag, and only "appointmentTime" text is used.
	 */
	private String _currentElement = null;
	private long time;
	/**
	 * Times for the current appointments element, replaced by a new list each time an appointments
	 * element starts.
	 */
	private ArrayList _appointmentTime = null;

    @Override
	public void startDocument() throws SAXException {
		time = System.currentTimeMillis();
		_patientList = new ArrayList();
		error = new ArrayList();
		listmgt = new ArrayList();
		institutionVO = new InstitutionVO();
	}

    @Override
	public void endDocument() throws SAXException {
		_logger.debug("[Patients Parsing time = "
				+ (System.currentTimeMillis() - time) + " ms]");
		_logger.debug("Patients Count: " + _patientList.size());
	}

    @Override
	public void characters(char ch[], int start, int length)
			throws SAXException {
		if (_currentElement == null || _currentElement.trim().equals("")) {
			return;
		} else {
			if (_currentElement.equals("appointmentTime")) {
				// The raw text is converted by PLVistaLinkUtil.convertDateTime and added in
				// document order.
				String elementValue = String.copyValueOf(ch, start, length);
				_appointmentTime.add(PLVistaLinkUtil
						.convertDateTime(elementValue));
			}
		}
	}

    @Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		// count="0" records "No Patients Found", and the return ends all handling of this element.
		if (qName.equals("record")) {
			for (int att = 0; att < atts.getLength(); att++) {
				String attName = atts.getQName(att);
				String attValue = atts.getValue(attName);
				if ((attName.equals("count")) && (attValue.equals("0"))) {
					error.add("No Patients Found");
					return;
				}

			}
		}
		// Only a message attribute whose value is exactly "0" is recorded.
		if (qName.equals("error")) {
			for (int att = 0; att < atts.getLength(); att++) {
				String attName = atts.getQName(att);
				String attValue = atts.getValue(attName);
				if ((attName.equals("message")) && (attValue.equals("0"))) {
					error.add(attValue);
					return;
				}
			}
		}

		// Same rule as for error, but the value goes to the list-management list.
		if (qName.equals("maximum")) {
			for (int att = 0; att < atts.getLength(); att++) {
				String attName = atts.getQName(att);
				String attValue = atts.getValue(attName);
				if ((attName.equals("message")) && (attValue.equals("0"))) {
					listmgt.add(attValue);
					return;
				}
			}
		}

		// Missing attributes stay "". Fields are set only when the element has at least one
		// attribute.
		if (qName.equals("institution")) {
			String name = "";
			String number = "";
			String productiondatabase = "";
			String domain = "";
			for (int att = 0; att < atts.getLength(); att++) {
				String attName = atts.getQName(att);
				String attValue = atts.getValue(attName);
				if (attName.equals("name"))
					name = attValue;
				if (attName.equals("number"))
					number = attValue;
				if (attName.equals("productiondatabase"))
					productiondatabase = attValue;
				if (attName.equals("domain"))
					domain = attValue;
			}
			if (atts.getLength() > 0) {
				this.institutionVO.setName(name);
				this.institutionVO.setNumber(number);
				this.institutionVO.setDomain(domain);
				boolean prodDBStatus = false;
				// Only the exact value "0" gives false; any other value, including a missing
				// attribute (""), marks a production database.
				if (productiondatabase.equals("0"))
					prodDBStatus = false;
				else
					prodDBStatus = true;
				this.institutionVO.setIsProductionDatabase(prodDBStatus);
			}
		}
		// Attribute names are matched exactly and case-sensitively (for example "pcpvpid");
		// unknown names are ignored, and missing ones stay "".
		if (qName.equals("patient")) {
			String number = "";
			String dfn = "";
			String sensitive = "";
			String name = "";
			String dob = "";
			String ssn = "";
			String type = "";
			String primaryeligibility = "";
			String serviceconnected = "";
			String scpercent = "";
			String gender = "";
			String icn = "";
			String veteran = "";
			String ward = "";
			String roombed = "";
			String pcpName = "";
			String pcpVpid = "";
			String pcpien = "";
			for (int att = 0; att < atts.getLength(); att++) {
				String attName = atts.getQName(att);
				String attValue = atts.getValue(attName);
				if (attName.equals("number"))
					number = attValue;
				if (attName.equals("dfn"))
					dfn = attValue;
				if (attName.equals("sensitive"))
					sensitive = attValue;
				if (attName.equals("name"))
					name = attValue;
				if (attName.equals("dob"))
					dob = attValue;
				if (attName.equals("ssn"))
					ssn = attValue;
				if (attName.equals("type"))
					type = attValue;
				if (attName.equals("primaryeligibility"))
					primaryeligibility = attValue;
				if (attName.equals("serviceconnected"))
					serviceconnected = attValue;
				if (attName.equals("scpercent"))
					scpercent = attValue;
				if (attName.equals("gender"))
					gender = attValue;
				if (attName.equals("icn"))
					icn = attValue;
				if (attName.equals("veteran"))
					veteran = attValue;
				if (attName.equals("ward"))
					ward = attValue;
				if (attName.equals("roombed"))
					roombed = attValue;
				if (attName.equals("pcpvpid"))
					pcpVpid = attValue;
				if (attName.equals("pcpname"))
					pcpName = attValue;
				if (attName.equals("pcpien"))
					pcpien = attValue;
			}
			// Replaces the current _patientVO, which later appointments and namecomp elements
			// write to.
			processPatientRecord(number, dfn, sensitive, name, dob, ssn, type,
					primaryeligibility, serviceconnected, scpercent, gender,
					icn, veteran, ward, roombed, pcpName, pcpVpid, pcpien);
		}

		if (qName.equals("appointments")) {
			_currentElement = qName;
			_appointmentTime = new ArrayList();
		}

		if (qName.equals("appointmentTime")) {
			_currentElement = qName;
		}

		if (qName.equals("namecomp")) {
			String number = "";
			String lastName = "";
			String firstName = "";
			String middleInitial = "";
			String namePrefix = "";
			String nameSuffix = "";
			String nameDegree = "";
			for (int att = 0; att < atts.getLength(); att++) {
				String attName = atts.getQName(att);
				String attValue = atts.getValue(attName);
				if (attName.equals("number"))
					number = attValue;
				if (attName.equals("last"))
					lastName = attValue;
				if (attName.equals("first"))
					firstName = attValue;
				if (attName.equals("middle"))
					middleInitial = attValue;
				if (attName.equals("prefix"))
					namePrefix = attValue;
				if (attName.equals("suffix"))
					nameSuffix = attValue;
				if (attName.equals("degree"))
					nameDegree = attValue;
			}
			processPatientName(number, lastName, firstName, middleInitial,
					nameSuffix, namePrefix, nameDegree);
		}
	}

    @Override
	public void endElement(String namespaceURI, String sName, String qName)
			throws SAXException {
		// Clearing the name stops whitespace between tags from being taken as appointment text.
		_currentElement = "";
		if (qName.equals("appointments")) {
			_patientVO.setAppointmentTime(_appointmentTime);
		}
		// This is the only place a patient is added, so a patient without a namecomp element never
		// reaches the list.
		if (qName.equals("namecomp"))
			_patientList.add(_patientVO);
	}

	/**
	 * All getters return null until startDocument has run.
	 */
	public ArrayList getPatientList() {
		return _patientList;
	}

	public ArrayList getErrorList() {
		return error;
	}

	public InstitutionVO getInstitution() {
		return institutionVO;
	}

	public ArrayList getListMgtList() {
		return listmgt;
	}

	private void processPatientRecord(String number, String dfn,
			String sensitive, String name, String dob, String ssn,
			String type, String primaryeligibility, String serviceconnected,
			String scpercent, String gender, String icn, String veteran,
			String ward, String roombed, String pcpName, String pcpVpid, String pcpIEN)
			throws SAXException {
		_patientVO = new PatientVO();

		_patientVO.setListSequenceNumber(number);

		boolean isSensitive = false;
		// Only the exact lower-case "true" marks a record as sensitive; "TRUE" does not.
		if (sensitive.equals("true")) {
			isSensitive = true;
		}
		_patientVO.setSensitiveRecord(isSensitive);

		_patientVO.setDFN(dfn);
		_patientVO.setICN(icn);
		_patientVO.setFullName(name);

		String dobString = "";
		String dobSortableString = "";
		int age = 0;

		if (!dob.equals("")) {
			Date dobDate = null;
			String fmDate = dob.trim();

			try {
				// A ParseException is wrapped in SAXException, which stops the whole parse.
				dobDate = PLVistaLinkUtil.setFmDateToDate(fmDate);
			} catch (ParseException e) {
				throw new SAXException(e);
			}

			// Age is measured against the current time.
			age = PLVistaLinkUtil.getAge(dobDate, new Date());
			synchronized (mdyFormatter) {
				dobString = mdyFormatter.format(dobDate);
			}
			_patientVO.setDOBTrueValue(dobString);
			synchronized (ymdFormatter) {
				// The yyyyMMdd form puts the year first, so comparing these strings as text orders
				// patients by birth date, which the MM/dd/yyyy display form does not.
				dobSortableString = ymdFormatter.format(dobDate);
			}
			_patientVO.setDOBSortValue(dobSortableString);
		}
		
		// The shown DOB is "Sensitive" for sensitive records, "" when there is no DOB, and
		// otherwise the MM/dd/yyyy date followed by the age in parentheses, such as " (73)".
		if (isSensitive) {
			_patientVO.setDOB("Sensitive");
		} else if( dob.equals("")) {
			_patientVO.setDOB("");
		} else {
			_patientVO.setDOB(dobString + " (" + age + ")");
		}
		
		// The true SSN is always kept, while the shown SSN is masked for sensitive records.
		_patientVO.setSSNTrueValue(ssn);
		if (isSensitive) {
			_patientVO.setSSN("Sensitive");
		} else {
			_patientVO.setSSN(ssn);
		}

		_patientVO.setGender(gender);
		_patientVO.setTypeOfPatient(type);
		_patientVO.setPatientType(type);
		_patientVO.setPrimaryEligibility(primaryeligibility);
		_patientVO.setSCPercent(scpercent);
		_patientVO.setServiceConnected(serviceconnected);
		_patientVO.setVeteranStatus(veteran);
		_patientVO.setRoomBed(roombed);
		_patientVO.setWard(ward);
		// A provider is always attached, with "" fields when the pcp attributes are missing.
		IProviderVO ipvo = new ProviderVO();
		ipvo.setProviderId(pcpIEN); /* pcpien */
		ipvo.setProviderVPID(pcpVpid);
		ipvo.setProviderName(pcpName);
		_patientVO.setProvider(ipvo);
	}

	/**
	 * Requires an earlier patient element, since it writes onto the current _patientVO.
	 */
	private void processPatientName(String number, String lastName,
			String firstName, String middleInitial, String suffix,
			String prefix, String degree) throws SAXException {
		_patientVO.setLastName(lastName);
		_patientVO.setFirstName(firstName);
		_patientVO.setMiddleInitial(middleInitial);
		_patientVO.setNameSuffix(suffix);
		_patientVO.setNamePrefix(prefix);
		_patientVO.setNameDegree(degree);
	}


}
