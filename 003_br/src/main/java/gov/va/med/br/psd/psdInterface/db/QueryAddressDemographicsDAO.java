/*
 * Reads a patient's main, temporary and confidential addresses from a DOM document and turns each
 * into an Address object, kept in a list that getAddresses returns. parseXMLDocument finds each
 * DataSet element by XPath. For each one it calls assignAttributes to copy the element's
 * attributes into the shared string fields, then fillAddressFields to put the non-empty ones onto
 * the Address, then clearAttributeFields to blank the fields for the next DataSet. The
 * confidential address also collects its category rows as ConfidentialAddressCategory objects. The
 * three helpers talk only through the instance fields, so they must run in that order for each
 * address.
 */
package gov.va.med.br.psd.psdInterface.db;

import gov.va.med.br.psd.psdInterface.common.Address;
import gov.va.med.br.psd.psdInterface.common.AddressType;
import gov.va.med.br.psd.psdInterface.common.ConfidentialAddressCategory;
import gov.va.med.br.psd.psdInterface.common.VistaDate;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.FactoryConfigurationError;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jaxen.JaxenException;
import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryAddressDemographicsDAO extends PatientServiceDAO {
    private static final Logger _logger = LogManager.getLogger(QueryAddressDemographicsDAO.class);

    /**
     * Working copies of one DataSet's attributes. An empty string means "not supplied", and
     * fillAddressFields then leaves that Address setter uncalled.
     */
    private String _confidentialAddressActive = "";
    private String _badAddressIndicator = "";
    private String _confidentialAddressCategory = "";
    private String _phoneNumber = "";
    private String _homePhoneNumber = "";
    private String _workPhoneNumber = "";
    private String _street1 = "";
    private String _street2 = "";
    private String _street3 = "";
    private String _city = "";
    private String _state = "";
    private String _zip = "";
    private String _county = "";

    /**
     * Raw date strings, read only for the temporary and confidential addresses; fillAddressFields
     * turns a non-empty one into a VistaDate.
     */
    private String _startDt = "";
    private String _endDt = "";

    private VistaDate _startDate = null;
    private VistaDate _endDate = null;

    /**
     * Holds the result of the last parse: main, temporary and confidential, in that order. It
     * stays null until a parse gets past the error check.
     */
    private List _addresses = null;
    private List _categories = new ArrayList();

    /**
     * Tells assignAttributes which extra attributes to fetch for the DataSet being read.
     */
    private AddressType _addrType = null;

    /**
     * If hasErrors reports errors, the method returns with _addresses untouched, so getAddresses
     * gives the previous result or null. The node and each attribute are dereferenced directly, so
     * every DataSet and every attribute assignAttributes asks for must be present.
     */
    public void parseXMLDocument(Document patientXML, IPatientServiceTO psto) throws PatientServiceException {
        _logger.debug(" *** QueryAddressDemographicsDAO.parseXMLDocument ***");
        String category = "";
        String active = "";

        XPath xpath = null;
        Node node = null;
        NamedNodeMap attr = null;
        Address mainAddress = null;
        Address temporaryAddress = null;
        Address confidentialAddress = null;
        ConfidentialAddressCategory cac = new ConfidentialAddressCategory();


        // Any failure in the error check, the identifier check or the first lookup is logged with
        // its stack trace and rethrown as PatientServiceException. This includes
        // FactoryConfigurationError, an Error that the final Exception catch would not reach. The
        // later lookups catch only JaxenException.
        try {
            if (hasErrors(psto, patientXML))
                return;

            checkForIdentifierAndInstitution(psto, patientXML);

            xpath = new DOMXPath("Patient/DataSet[@Name='MainAddress']");
            node = (Node)xpath.selectSingleNode(patientXML);

        } catch (JaxenException ex) {
            _logger.error("QueryAddressDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QueryAddressDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        } catch (DOMException ex) {
            _logger.error("QueryAddressDemographicsDAO.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("DOMException caught in QueryAddressDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        } catch (FactoryConfigurationError ex) {
            _logger.error("QueryAddressDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            throw new PatientServiceException("FactoryConfigurationException caught in QueryAddressDemographicsDAO.parseXMLDocument(patientXML)  " +  ex.getMessage());
        } catch (Exception ex) {
            _logger.error("QueryAddressDemographics.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("General Exception caught in QueryAddressDemographicsDAO.parseXMLDocument(patientXML)  " +  ex.getMessage());
        }


        mainAddress = new Address();

        mainAddress.setAddressType(AddressType.MAIN);
        // Must be set before assignAttributes, because it selects the MAIN-only attributes:
        // bad-address flag, home and work phones and the confidential-address-active flag.
        _addrType = AddressType.MAIN;
        attr = node.getAttributes();
        assignAttributes(attr);
        fillAddressFields(mainAddress);
	// A fresh list per parse, so a second call does not append to the first call's addresses.
	_addresses = new ArrayList();
        _addresses.add(mainAddress);


        // The TEMPORARY branch of assignAttributes does not overwrite the home phone, work phone
        // or other MAIN-only fields. Without this reset, the main address's values would be copied
        // onto the temporary one.
        clearAttributeFields();

        // get Temporary Address
        try {
            xpath = new DOMXPath("Patient/DataSet[@Name='TemporaryAddress']");
            node = (Node)xpath.selectSingleNode(patientXML);
            
        } catch (JaxenException ex) {
            _logger.error("QueryAddressDemographics.parseXMLDocument");
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QueryAddressDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        }

        temporaryAddress = new Address();

        temporaryAddress.setAddressType(AddressType.TEMPORARY);
        _addrType = AddressType.TEMPORARY;
        attr = node.getAttributes();
        assignAttributes(attr);
        fillAddressFields(temporaryAddress);
        _addresses.add(temporaryAddress);

        // Clears the temporary PhoneNumber, which the CONFIDENTIAL read never sets, so it is not
        // copied onto the confidential address.
        clearAttributeFields();

        // get Confidential Address
        try {
            xpath = new DOMXPath("Patient/DataSet[@Name='ConfidentialAddress']");
            node = (Node)xpath.selectSingleNode(patientXML);
        } catch (JaxenException ex) {
                _logger.error("QueryAddressDemographics.parseXMLDocument");
                StringWriter sw = new StringWriter();
                ex.printStackTrace(new PrintWriter(sw));
                _logger.error(sw.toString());
                throw new PatientServiceException("JaxenException caught in QueryAddressDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
        }
        confidentialAddress = new Address();

        confidentialAddress.setAddressType(AddressType.CONFIDENTIAL);
        _addrType = AddressType.CONFIDENTIAL;
        attr = node.getAttributes();
        assignAttributes(attr);
        fillAddressFields(confidentialAddress);
        _categories = new ArrayList();
        // Counts category elements anywhere in the document and uses that count as the highest Row
        // number to look up under ConfidentialAddress. Rows are expected to run from 1 with no
        // gaps; with two elements, the loop selects Row='1' and then Row='2'.
        NodeList nl = patientXML.getElementsByTagName("ConfidentialAddressCategory");
        for(int i = 1; i <= nl.getLength(); i++) {
            try {
                xpath = new DOMXPath("Patient/DataSet[@Name='ConfidentialAddress']/ConfidentialAddressCategory[@Row='" + i + "']");
                node = (Node)xpath.selectSingleNode(patientXML);
                
            } catch (JaxenException ex) {
                _logger.error("QueryAddressDemographics.parseXMLDocument");
                StringWriter sw = new StringWriter();
                ex.printStackTrace(new PrintWriter(sw));
                _logger.error(sw.toString());
                throw new PatientServiceException("JaxenException caught in QueryAddressDemographicsDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
            }

            // Each category row must exist and carry both Category and Active attributes, since
            // the node and both getNamedItem results are dereferenced.
            attr = node.getAttributes();
            category = attr.getNamedItem("Category").getNodeValue();
            active = attr.getNamedItem("Active").getNodeValue();

            if(!category.equals("")) {
                cac.setCategory(category);
            }
            if(!active.equals("")) {
                // Only these six exact spellings count as active. "True", "NO" or any other value
                // leaves setActive uncalled, so the entry keeps the new object's default.
                if (active.equals("TRUE") || active.equals("true") || active.equals("YES") ||
                    active.equals("yes")  || active.equals("Y")    || active.equals("y")) {
                    cac.setActive(true);
                }
            }
            if(!cac.getCategory().equals("")) {
                _categories.add(cac);
            }

            // A new object per row, so entries already in the list are not changed by the next
            // row.
            cac = new ConfidentialAddressCategory();
        }
	// With no kept categories, setConfAddrCats is not called at all.
	if (_categories.size() > 0) {
            confidentialAddress.setConfAddrCats(_categories);
        }

        _addresses.add(confidentialAddress);

        clearAttributeFields();

    }

    /**
     * Every type reads the seven street fields. MAIN adds four of its own attributes, TEMPORARY
     * adds PhoneNumber, and every type except MAIN adds StartDate and EndDate. getNamedItem
     * returns null for a missing attribute, so each one read here must exist.
     */
    private void assignAttributes(NamedNodeMap attr) {
        if(_addrType == AddressType.MAIN) {
            _badAddressIndicator       = attr.getNamedItem("BadAddressIndicator").getNodeValue();
            _homePhoneNumber           = attr.getNamedItem("HomePhoneNumber").getNodeValue();
            _workPhoneNumber           = attr.getNamedItem("WorkPhoneNumber").getNodeValue();
            // Upper-cased so fillAddressFields only has to compare against "YES"; "yes" and "Yes"
            // both count.
            _confidentialAddressActive = attr.getNamedItem("ConfidentialAddressActive").getNodeValue().toUpperCase();
        }
        if(_addrType == AddressType.TEMPORARY) {
            _phoneNumber               = attr.getNamedItem("PhoneNumber").getNodeValue();
        }

        _street1                       = attr.getNamedItem("Street1").getNodeValue();
        _street2                       = attr.getNamedItem("Street2").getNodeValue();
        _street3                       = attr.getNamedItem("Street3").getNodeValue();
        _city                          = attr.getNamedItem("City").getNodeValue();
        _state                         = attr.getNamedItem("State").getNodeValue();
        _zip                           = attr.getNamedItem("Zip").getNodeValue();
        _county                        = attr.getNamedItem("County").getNodeValue();


        if(_addrType != AddressType.MAIN) {
            _startDt                   = attr.getNamedItem("StartDate").getNodeValue();
            _endDt                     = attr.getNamedItem("EndDate").getNodeValue();
        }
    }

    /**
     * Copies each non-empty field onto the Address; an empty field leaves the Address's own value
     * for that part.
     */
    private void fillAddressFields(Address addr) {
            // Any non-empty value other than YES, such as "Y" or "TRUE", is stored as NO. Only the
            // main address ever gets this set, because the field is blank for the other two.
            if(!_confidentialAddressActive.equals("")) {
                if(_confidentialAddressActive.equals("YES")) {
                    addr.setConfidentialAddressActive("YES");
                } else {
                    addr.setConfidentialAddressActive("NO");
                }
            }
            if(!_badAddressIndicator.equals("")) {
                addr.setBadAddressIndicator(_badAddressIndicator);
            }

            // Each address gets its own new VistaDate built from the raw string.
            if(!_startDt.equals("")) {
                _startDate = new VistaDate(_startDt);
                addr.setStartDate(_startDate);
            }
            if(!_endDt.equals("")) {
                _endDate = new VistaDate(_endDt);
                addr.setEndDate(_endDate);
            }
            if(!_phoneNumber.equals("")) {
                addr.setPhoneNumber(_phoneNumber);
            }
            if(!_homePhoneNumber.equals("")) {
                addr.setResidencePhoneNumber(_homePhoneNumber);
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
            if(!_county.equals("")) {
                addr.setCounty(_county);
            }
    }

    private void clearAttributeFields() {
        _confidentialAddressActive = "";
        _badAddressIndicator       = "";
        _confidentialAddressCategory = "";
        _phoneNumber               = "";
        _homePhoneNumber           = "";
        _workPhoneNumber           = "";
        _street1                   = "";
        _street2                   = "";
        _street3                   = "";
        _city                      = "";
        _state                     = "";
        _zip                       = "";
        _county                    = "";

        _startDt                   = "";
        _endDt                     = "";
    }

    /**
     * Null before the first parse that passes the error check; after that, the list built by the
     * last such parse.
     */
    public List getAddresses() {
        return _addresses;
    }
}
