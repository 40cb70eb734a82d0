package gov.va.med.br.psl.patient.dao;

import gov.va.med.br.psl.patient.exception.PLDAOException;
import gov.va.med.br.psl.patient.exception.PLVistALinkException;
import gov.va.med.br.psl.patient.transfer.PatientListVO;
import gov.va.med.br.psl.vista.PLVistaLinkMgr;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class PatientListDAO {
	private static Logger _logger = LogManager
			.getLogger(PatientListDAO.class);
	/**
	 * This method calls getPatientListXML in PLVistaLinkMgr with the parameter passed by the
	 * getPatientList and then tries to parse the passed patient list in XML format and populates
	 * it into a list of PatientVO.
	 *  
	 * @param searchType
	 * @param searchValue
	 * @param filterType
	 * @param filterValue
	 * @param startDate
	 * @param endDate
	 * @param securityType
	 * @param userCredential
	 * @param ldapServiceName
	 * @param userDivision
	 * @param siteOfInterest
	 * @param mScreen
	 * @return PatientListVO holding the patients and errors
	 * @throws PLDAOException
	 */

	public PatientListVO getPatientList(String searchType, String searchValue,
			String filterType, String filterValue, Date startDate,
			Date endDate, String securityType, String userCredential,
			String ldapServiceName, String distinguishedName,
			String genericId, String userDivision, String siteOfInterest,
			String mScreen, String maxPatients, String guid) throws PLDAOException {
		ArrayList list = new ArrayList();
		PatientListVO patientListVO = new PatientListVO();
		XMLReader xmlReader = null;
		String xml = null;
		try {
		xml = PLVistaLinkMgr.getPatientListXML(searchType, searchValue,
				filterType, filterValue, startDate, endDate, securityType,
				userCredential, ldapServiceName, distinguishedName, genericId,
				userDivision, siteOfInterest, mScreen, maxPatients, guid);
		} catch (PLVistALinkException e) {
			throw new PLDAOException(e.getMessage());
		} 
			// XML predefines only the lower-case "&apos;". With DOCTYPE declarations disallowed,
			// an undeclared entity is fatal, so every case variant is rewritten to the numeric
			// reference "&#39;".
			String regex = "&APOS;";

			xml = xml.replaceAll("(?i)" + Pattern.quote(regex), "&#39;");

		Reader reader = new StringReader(xml);
		DefaultHandler handler = new PatientListHandler();
		try {
			SAXParserFactory spfactory = SAXParserFactory.newInstance();
			spfactory.setValidating(true);
			// External entities are off and secure processing is on. Any DOCTYPE makes the parse
			// fail instead of being read.
			spfactory.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			spfactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			spfactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			spfactory.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl",
					true);
			
			SAXParser saxParser = spfactory.newSAXParser();
			xmlReader = saxParser.getXMLReader();
			xmlReader.setContentHandler(handler);
			InputSource source = new InputSource(reader);
			xmlReader.parse(source);
		} catch (ParserConfigurationException e) {
			_logger.error("PatientListDAO: Parsing error of PatientList");
			throw new PLDAOException(e.getMessage());
		} catch (IOException e) {
			throw new PLDAOException(e.getMessage());
		} catch (SAXException e) {
			throw new PLDAOException(e.getMessage());
		}
		// The handler was created as a PatientListHandler above, so these casts hold. The
		// institution and list-management values it collects are not copied into the result.
		list = ((PatientListHandler) handler).getPatientList();
		patientListVO.setPatients(list);
		ArrayList errors = ((PatientListHandler) handler).getErrorList();
		patientListVO.setErrors(errors);
		return patientListVO;
	}
}
