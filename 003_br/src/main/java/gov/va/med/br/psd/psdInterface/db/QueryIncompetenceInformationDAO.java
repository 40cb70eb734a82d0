package gov.va.med.br.psd.psdInterface.db;

import gov.va.med.br.psd.psdInterface.common.Address;
import gov.va.med.br.psd.psdInterface.common.IAddress;
import gov.va.med.br.psd.psdInterface.common.VistaDate;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jaxen.JaxenException;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * <code>QueryIncompetenceInformationDAO</code> extends <code>PatientServiceDAO</code> to parse the
 * incompetence data set of the XML returned from VistA:
 * 
 * <pre>
 * &lt;DataSet Name="IncompetenceInformation" RatedIncompetent DateRuledIncompetentVA InstitutionVA
 *     DateRuledIncompetentCivil InstitutionCivil&gt;
 *   &lt;Guardian Type="VA|CIVIL" NameOfContact RelationshipToPatient Street1 Street2 City State Zip PhoneNumber/&gt;
 * &lt;/DataSet&gt;
 * </pre>
 * 
 * Dates are FileMan dates; RatedIncompetent is true for YES, Y, TRUE or 1 in any case. A missing
 * attribute reads as "", a missing guardian gives a null address, and a missing data set leaves
 * every value at its default.
 */
public class QueryIncompetenceInformationDAO extends PatientServiceDAO {
	private static final Logger _logger = LogManager.getLogger(QueryIncompetenceInformationDAO.class);

	private static final String DATA_SET = "Patient/DataSet[@Name='IncompetenceInformation']";

	private boolean _ratedIncompetent = false;
	private VistaDate _dateRuledIncompetentVA = null;
	private String _institutionVA = "";
	private Address _addressVA = null;
	private VistaDate _dateRuledIncompetentCivil = null;
	private String _institutionCivil = "";
	private Address _addressCivil = null;

	/**
	 * Parses the error, common and incompetence sections of the patient document.
	 */
	public void parseXMLDocument(Document patientXML, IPatientServiceTO psto) throws PatientServiceException {
		if (hasErrors(psto, patientXML)) {
			return;
		}
		checkForIdentifierAndInstitution(psto, patientXML);

		try {
			Node node = (Node) new DOMXPath(DATA_SET).selectSingleNode(patientXML);
			if (node == null) {
				_logger.debug("No incompetence data set in the patient document");
				return;
			}
			String rated = attribute(node, "RatedIncompetent");
			_ratedIncompetent = rated.equalsIgnoreCase("YES") || rated.equalsIgnoreCase("Y")
					|| rated.equalsIgnoreCase("TRUE") || rated.equals("1");
			_dateRuledIncompetentVA = date(attribute(node, "DateRuledIncompetentVA"));
			_institutionVA = attribute(node, "InstitutionVA");
			_dateRuledIncompetentCivil = date(attribute(node, "DateRuledIncompetentCivil"));
			_institutionCivil = attribute(node, "InstitutionCivil");
			_addressVA = guardian((Node) new DOMXPath(DATA_SET + "/Guardian[@Type='VA']").selectSingleNode(patientXML));
			_addressCivil = guardian((Node) new DOMXPath(DATA_SET + "/Guardian[@Type='CIVIL']").selectSingleNode(patientXML));
		} catch (JaxenException ex) {
			_logger.error("QueryIncompetenceInformationDAO.parseXMLDocument: " + ex.getMessage());
			throw new PatientServiceException("JaxenException caught in QueryIncompetenceInformationDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
		}
	}

	private static Address guardian(Node node) {
		if (node == null) {
			return null;
		}
		Address address = new Address();
		address.setContactName(attribute(node, "NameOfContact"));
		address.setRelationshipToPatient(attribute(node, "RelationshipToPatient"));
		address.setAddrLine1(attribute(node, "Street1"));
		address.setAddrLine2(attribute(node, "Street2"));
		address.setCity(attribute(node, "City"));
		address.setState(attribute(node, "State"));
		address.setZipCode(attribute(node, "Zip"));
		address.setPhoneNumber(attribute(node, "PhoneNumber"));
		return address;
	}

	/** @return the attribute's value, or "" when the node has no such attribute */
	private static String attribute(Node node, String name) {
		Node attr = node.getAttributes().getNamedItem(name);
		return (attr == null) ? "" : attr.getNodeValue();
	}

	private static VistaDate date(String fileManDate) {
		return fileManDate.equals("") ? null : new VistaDate(fileManDate);
	}

	public boolean isRatedIncompetent() {
		return _ratedIncompetent;
	}

	public VistaDate getDateRuledIncompetentVA() {
		return _dateRuledIncompetentVA;
	}

	public String getInstitutionVA() {
		return _institutionVA;
	}

	public IAddress getAddressVA() {
		return _addressVA;
	}

	public VistaDate getDateRuledIncompetentCivil() {
		return _dateRuledIncompetentCivil;
	}

	public String getInstitutionCivil() {
		return _institutionCivil;
	}

	public IAddress getAddressCivil() {
		return _addressCivil;
	}
}
