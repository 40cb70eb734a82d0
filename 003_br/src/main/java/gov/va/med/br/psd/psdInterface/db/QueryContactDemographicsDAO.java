/*
 * Reads five contact addresses for a patient from a DOM document into a list that getAddresses
 * returns: next of kin, alternate next of kin, designee, emergency contact and alternate emergency
 * contact. parseXMLDocument finds each DataSet by XPath. assignAttributes then copies that
 * element's attributes into the instance fields, and fillAddressFields moves the non-empty ones
 * onto a new Address tagged with its AddressType. Each address also carries the contact's name and
 * relationship to the patient. The helpers share only those fields, so for each address
 * assignAttributes must run before fillAddressFields.
 */
package gov.va.med.br.psd.psdInterface.db;

import gov.va.med.br.psd.psdInterface.common.Address;
import gov.va.med.br.psd.psdInterface.common.AddressType;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.FactoryConfigurationError;

import org.apache.log4j.Logger;
import org.jaxen.JaxenException;
import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class QueryContactDemographicsDAO extends PatientServiceDAO {
    private static final Logger _logger = Logger.getLogger(QueryContactDemographicsDAO.class);

    /**
     * Working copies of one DataSet's attributes. assignAttributes overwrites all ten on every
     * call, so values never carry over from one contact to the next.
     */
    private String _phoneNumber            = "";
    private String _workPhoneNumber        = "";
    private String _street1                = "";
    private String _street2                = "";
    private String _street3                = "";
    private String _city                   = "";
    private String _state                  = "";
    private String _zip                    = "";

    private String _relationshipToPatient  = "";
    /**
     * Starts as null, unlike the other fields, so fillAddressFields must not run before
     * assignAttributes has set it.
     */
    private String _contactName            = null;

    /**
     * Holds the result of the last parse; it is null until a parse gets past the error check.
     */
    private List _addresses = null;
    /**
     * Records the type being read. Neither helper branches on it, since all five contacts share
     * one attribute set.
     */
    private AddressType _addrType = null;


    /**
     * Returns early when hasErrors reports errors, leaving _addresses as it was. Each of the five
     * DataSets must exist and carry all ten attributes assignAttributes reads, because the node
     * and each attribute are dereferenced directly.
     */
    public void parseXMLDocument(Document patientXML, IPatientServiceTO psto) throws PatientServiceException {
        Address nextOfKinAddr = null;
        Address altNextOfKinAddr = null;
        Address designeeAddr = null;
        Address emergencyContactAddr = null;
        Address altEmergencyContactAddr = null;

        Node node = null;
        NamedNodeMap attr = null;
        XPath xpath = null;

        // Every failure here is logged with its stack trace and rethrown as
        // PatientServiceException. This includes FactoryConfigurationError, which the final
        // Exception catch would not reach. The later lookups catch only JaxenException.
        try {
            if (hasErrors(psto, patientXML))
                return;

            checkForIdentifierAndInstitution(psto, patientXML);

            xpath = new DOMXPath("Patient/DataSet[@Name='NextOfKinAddress']");
            node = (Node)xpath.selectSingleNode(patientXML);
        } catch (JaxenException ex) {
            _logger.error("QueryContactDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QueryContactDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        } catch (DOMException ex) {
            _logger.error("QueryContactDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("DOMException caught in QueryContactDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        } catch (FactoryConfigurationError ex) {
            _logger.error("QueryContactDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("FactoryConfigurationException caught in QueryContactDemographicsDAO.parseXMLDocument(patientXML)  " +  ex.getMessage());
        } catch (Exception ex) {
            _logger.error("QueryContactDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("General Exception caught in QueryContactDemographicsDAO.parseXMLDocument(patientXML)  " +  ex.getMessage());
        }

        // The order of these lookups, not the order in the document, fixes each contact's position
        // in the list.
        nextOfKinAddr = new Address();

        nextOfKinAddr.setAddressType(AddressType.NEXT_OF_KIN);
        _addrType = AddressType.NEXT_OF_KIN;
        attr = node.getAttributes();
        assignAttributes(attr);
        fillAddressFields(nextOfKinAddr);
	// A new list per parse, so repeated calls do not append to an earlier result.
	_addresses = new ArrayList();
        _addresses.add(nextOfKinAddr);

        // Blanks the fields between contacts. Because assignAttributes rewrites all ten, each
        // address is filled only from its own DataSet.
        clearAttributeFields();

        // get Alt Next Of Kin Address
        try {
            xpath = new DOMXPath("Patient/DataSet[@Name='AltNextOfKinAddress']");
            node = (Node)xpath.selectSingleNode(patientXML);
        } catch (JaxenException ex) {
            _logger.error("QueryContactDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QueryContactDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        }

        altNextOfKinAddr = new Address();

        altNextOfKinAddr.setAddressType(AddressType.ALT_NEXT_OF_KIN);
        _addrType = AddressType.ALT_NEXT_OF_KIN;
        attr = node.getAttributes();
        assignAttributes(attr);
        fillAddressFields(altNextOfKinAddr);
        _addresses.add(altNextOfKinAddr);

        clearAttributeFields();
        // get Designee Address
        try {
            xpath = new DOMXPath("Patient/DataSet[@Name='DesigneeAddress']");
            node = (Node)xpath.selectSingleNode(patientXML);
        } catch (JaxenException ex) {
            _logger.error("QueryContactDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QueryContactDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        }
        designeeAddr = new Address();

        designeeAddr.setAddressType(AddressType.DESIGNEE);
        _addrType = AddressType.DESIGNEE;
        attr = node.getAttributes();
        assignAttributes(attr);
        fillAddressFields(designeeAddr);
        _addresses.add(designeeAddr);

        // get Emergency Contact Address
        try {
            xpath = new DOMXPath("Patient/DataSet[@Name='EmergencyContactAddress']");
            node = (Node)xpath.selectSingleNode(patientXML);
        } catch (JaxenException ex) {
            _logger.error("QueryContactDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QueryContactDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        }
        emergencyContactAddr = new Address();

        emergencyContactAddr.setAddressType(AddressType.EMERGENCY_CONTACT);
        _addrType = AddressType.EMERGENCY_CONTACT;
        attr = node.getAttributes();
        assignAttributes(attr);
        fillAddressFields(emergencyContactAddr);
        _addresses.add(emergencyContactAddr);

        // get Alternate Emergency Contact Address
        try {
            xpath = new DOMXPath("Patient/DataSet[@Name='AltEmergencyContactAddress']");
            node = (Node)xpath.selectSingleNode(patientXML);
        } catch (JaxenException ex) {
            _logger.error("QueryContactDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QueryContactDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        }
        altEmergencyContactAddr = new Address();

        altEmergencyContactAddr.setAddressType(AddressType.ALT_EMERGENCY_CONTACT);
        _addrType = AddressType.ALT_EMERGENCY_CONTACT;
        attr = node.getAttributes();
        assignAttributes(attr);
        fillAddressFields(altEmergencyContactAddr);
        _addresses.add(altEmergencyContactAddr);
    }

    /**
     * Reads the same ten attributes for every contact type. getNamedItem returns null for a
     * missing attribute, so each one must be present in the DataSet.
     */
    private void assignAttributes(NamedNodeMap attr) {
            _phoneNumber               = attr.getNamedItem("PhoneNumber").getNodeValue();
            _workPhoneNumber           = attr.getNamedItem("WorkPhoneNumber").getNodeValue();

            _street1                   = attr.getNamedItem("Street1").getNodeValue();
            _street2                   = attr.getNamedItem("Street2").getNodeValue();
            _street3                   = attr.getNamedItem("Street3").getNodeValue();
            _city                      = attr.getNamedItem("City").getNodeValue();
            _state                     = attr.getNamedItem("State").getNodeValue();
            _zip                       = attr.getNamedItem("Zip").getNodeValue();

            _relationshipToPatient     = attr.getNamedItem("RelationshipToPatient").getNodeValue();
            _contactName               = attr.getNamedItem("NameOfContact").getNodeValue();
    }

    /**
     * Copies each non-empty field onto the Address; an empty attribute leaves that setter
     * uncalled, so the Address keeps its own value.
     */
    private void fillAddressFields(Address addr) {
            if(!_phoneNumber.equals("")) {
                addr.setPhoneNumber(_phoneNumber);
            }
            if(!_workPhoneNumber.equals("")) {
                addr.setWorkPhoneNumber(_workPhoneNumber);
            }
            if(!_street1.equals("")) {
                addr.setAddrLine1(_street1);
            }
            if(!_street2.equals("")) {
                addr.setAddrLine2(_street2);
            }
            if(!_street3.equals("")) {
                addr.setAddrLine3(_street3);
            }
            if(!_city.equals("")) {
                addr.setCity(_city);
            }
            if(!_state.equals("")) {
                addr.setState(_state);
            }
            if(!_zip.equals("")) {
                addr.setZipCode(_zip);
            }

            // Relationship and contact name are stored on the Address alongside the street fields,
            // under the same non-empty rule.
            if(!_relationshipToPatient.equals("")) {
                addr.setRelationshipToPatient(_relationshipToPatient);
            }
            if(!_contactName.equals("")) {
                addr.setContactName(_contactName);
            }
    }

    /**
     * Resets every field to an empty string, including _contactName, which is no longer null after
     * this.
     */
    private void clearAttributeFields() {
        _phoneNumber               = "";
        _workPhoneNumber           = "";

        _street1                   = "";
        _street2                   = "";
        _street3                   = "";
        _city                      = "";
        _state                     = "";
        _zip                       = "";

        _relationshipToPatient     = "";
        _contactName                = "";
    }

    /**
     * Null before the first parse that passes the error check; after that, five addresses in the
     * order they were read.
     */
    public List getAddresses() {
        return _addresses;
    }

}
