/*
 * Reads the SecondaryDemographics data set of a patient XML document into security-assignment
 * values, a primary care provider, and lists of Ethnicity and Race entries, which the getters then
 * expose. parseXMLDocument must run before the getters mean anything; until then the strings are
 * empty, the lists are empty and the date is null. The parse first asks the inherited hasErrors
 * whether to stop, then calls checkForIdentifierAndInstitution, then selects the data set node and
 * its numbered Ethnicity and Race rows with XPath.
 */
package gov.va.med.br.psd.psdInterface.db;

import gov.va.med.br.psd.psdInterface.common.Ethnicity;
import gov.va.med.br.psd.psdInterface.common.Race;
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

/**
 * Description: This class is the DAO in an implementation of the DAO pattern.  The DAO
 *              exposes a simple interface to the client.  It simply exposes get methods
 *              to gather information.  The interface takes no parameters.
 */
public class QuerySecondaryDemographicsDAO extends PatientServiceDAO {

    private static Logger _logger = LogManager.getLogger(QuerySecondaryDemographicsDAO.class);
    /**
     * Holds Ethnicity objects in row order; a row is added only if it carries an ethnicity value.
     */
    private List _ethnicities = new ArrayList();
    private List _races = new ArrayList();
    private String _securityAssignedBy = "";
    private String _securitySource = "";
    /**
     * Stays null unless the DateTimeSecurityAssigned attribute is non-empty.
     */
    private VistaDate _dateTimeSecurityAssigned = null;
    private String _primaryCareProvider = "";

    /*
     * Parses the SecondaryDemographics data set of the patient document into the fields of this DAO.
     */
    public void parseXMLDocument(Document patientXML, IPatientServiceTO psto) throws PatientServiceException {

        String dateTimeSec = "", race = "", ethnicity = "", methOfColl = "";
        // Each loop iteration consumes one of these objects and then replaces it, so every entry
        // added to a list is a separate instance.
        Race raceObj = new Race();
        Ethnicity ethnicityObj = new Ethnicity();
        NamedNodeMap attr = null;
        Node node = null;
        XPath xpath = null;

        // Each catch logs the message and the full stack trace, then rethrows as
        // PatientServiceException; FactoryConfigurationError is an Error, not an Exception, so it
        // needs its own clause.
        try {
            // Check for any errors
            if (hasErrors(psto,patientXML)) {
                // Returning here leaves every field at its initial value, so callers see empty
                // strings, empty lists and a null date.
                return;
            }

            // Retrieve data for patient identifier
            checkForIdentifierAndInstitution(psto,patientXML);

            // Retrieve data for SecondaryDemographics
            xpath = new DOMXPath("Patient/DataSet[@Name='SecondaryDemographics']");
            // Yields null when the document has no SecondaryDemographics data set.
            node = (Node)xpath.selectSingleNode(patientXML);

        } catch (JaxenException ex) {
            _logger.error("QuerySecondaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QuerySecondaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        } catch (DOMException ex) {
            _logger.error("QuerySecondaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("DOMException caught in QuerySecondaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        } catch (FactoryConfigurationError ex) {
            _logger.error("QuerySecondaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("FactoryConfigurationException caught in QuerySecondaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        } catch (Exception ex) {
            _logger.error("QuerySecondaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("General Exception caught in QuerySecondaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        }

        // The data set node is expected to exist and to carry each attribute read below, since
        // getNamedItem gives null for a missing attribute and the value is read from it directly.
        attr = node.getAttributes();

        // Begin setting Secondary Demographics fields
        this._securitySource = attr.getNamedItem("SecuritySource").getNodeValue();
        this._securityAssignedBy = attr.getNamedItem("SecurityAssignedBy").getNodeValue();
        dateTimeSec = attr.getNamedItem("DateTimeSecurityAssigned").getNodeValue();
        this._primaryCareProvider = attr.getNamedItem("PrimaryCareProvider").getNodeValue();

        // Query data for Ethnicity
        NodeList nl = patientXML.getElementsByTagName("Ethnicity");
        // Shared by the Ethnicity and Race loops; each loop restarts it at 1.
        int i;

        // Begin setting Ethnicities
        for (i = 1; i <= nl.getLength(); i++){
            try {
                // Row is matched as text, so an element marked Row='01' is not found when i is 1.
                xpath = new DOMXPath("Patient/DataSet[@Name='SecondaryDemographics']/Ethnicity[@Row='" + i + "']");
                node = (Node)xpath.selectSingleNode(patientXML);

            } catch (JaxenException ex) {
                _logger.error("QuerySecondaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
                StringWriter sw = new StringWriter();
                ex.printStackTrace(new PrintWriter(sw));
                _logger.error(sw.toString());
                throw new PatientServiceException("JaxenException caught in QuerySecondaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
            }

            attr = node.getAttributes();

            ethnicity = attr.getNamedItem("Ethnicity").getNodeValue();
            methOfColl = attr.getNamedItem("MethodOfCollection").getNodeValue();

            if (!ethnicity.equals("")) {
                // Setters run only for non-empty attributes, so an empty attribute leaves the new
                // object's default in place.
                ethnicityObj.setEthnicity(ethnicity);
            }

            if (!methOfColl.equals("")) {
                ethnicityObj.setMethodOfCollection(methOfColl);
            }

            // Adds the entry only when its ethnicity reads as non-empty; a row holding only a
            // method of collection is dropped.
            if (!ethnicityObj.getEthnicity().equals("")) {
                this._ethnicities.add(ethnicityObj);
            }

            // A fresh object is required because the previous one may already be in the list, and
            // setting values on it again would change that stored entry.
            ethnicityObj = new Ethnicity();
        }

        // Query data for Race
        nl = patientXML.getElementsByTagName("Race");

        // Begin setting Races
        for (i = 1; i <= nl.getLength(); i++){
            try {
                xpath = new DOMXPath("Patient/DataSet[@Name='SecondaryDemographics']/Race[@Row='" + i + "']");
                node = (Node)xpath.selectSingleNode(patientXML);

            } catch (JaxenException ex) {
                _logger.error("QuerySecondaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
                StringWriter sw = new StringWriter();
                ex.printStackTrace(new PrintWriter(sw));
                _logger.error(sw.toString());
                throw new PatientServiceException("JaxenException caught in QuerySecondaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
            }

            attr = node.getAttributes();

            race = attr.getNamedItem("Race").getNodeValue();
            methOfColl = attr.getNamedItem("MethodOfCollection").getNodeValue();

            if (!race.equals("")) {
                raceObj.setRace(race);
            }

            if (!methOfColl.equals("")) {
                raceObj.setMethodOfCollection(methOfColl);
            }

            // Same rule as for ethnicities: a row whose race stays empty is not added, whatever
            // its method of collection.
            if (!raceObj.getRace().equals("")) {
                this._races.add(raceObj);
            }

            // Replaced for the same reason as ethnicityObj: the stored entry must not be changed
            // by the next row.
            raceObj = new Race();
        }

        // Parsed last, after both lists; an empty attribute keeps the field null.
        if (!dateTimeSec.equals("")) {
            this._dateTimeSecurityAssigned = new VistaDate(dateTimeSec);
        }
    }

    /*
     * This method is the get method associated with the _ethnicities member variable.
     */
    public List getEthnicities() {
        // Returns the field itself rather than a copy, so changes a caller makes to the list are
        // seen by this DAO.
        return this._ethnicities;
    }

    /*
     * This method is the get method associated with the _races member variable.
     */
    public List getRaces() {
        // Returns the field itself rather than a copy, so changes a caller makes to the list are
        // seen by this DAO.
        return this._races;
    }

    /*
     * This method is the get method associated with the _securityAssignedBy member variable.
     */
    public String getSecurityAssignedBy() {
        // Returns the field directly, without the non-null wrapping used by getters in the sibling
        // DAOs.
        return this._securityAssignedBy;
    }

    /*
     * This method is the get method associated with the _securitySource member variable.
     */
    public String getSecuritySource() {
        return this._securitySource;
    }

    /*
     * This method is the get method associated with the _dateTimeSecurityAssigned member variable.
     */
    public VistaDate getDateTimeSecurityAssigned() {
        // Null when the attribute was empty or parseXMLDocument has not run or stopped early.
        return this._dateTimeSecurityAssigned;
    }

    /*
     * This method is the get method associated with the _primaryCareProvider member variable.
     */
    public String getPrimaryCareProvider() {
        return this._primaryCareProvider;
    }

}  //end of class
