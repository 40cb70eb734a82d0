package gov.va.med.br.psd.psdInterface.db;

import gov.va.med.br.psd.psdInterface.common.Alias;
import gov.va.med.br.psd.psdInterface.common.Name;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.common.VistaDate;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
public class QueryTertiaryDemographicsDAO extends PatientServiceDAO {

    private static Logger _logger = LogManager.getLogger(QueryTertiaryDemographicsDAO.class);
    /**
     * Stays false unless MultipleBirthIndicator matches one of the accepted values in
     * parseXMLDocument.
     */
    private boolean _multipleBirthIndicator = false;
    private List _aliases = new ArrayList();
    /**
     * Built only after the name attributes and Degree are read. It stays null if parsing returns
     * early.
     */
    private Name _nameComponents = null;
    private String _occupation = "", _cityOfBirth = "", _stateOfBirth = "";
    private String _whoEnteredPatientVPID = "", _whoEnteredPatient = "";
    private String _fathersName = "", _mothersName = "", _mothersMaidenName = "";
    private VistaDate _datePatientEntered = null;
    private String _lastName = "", _middleName = "", _firstName = "", _prefix = "", _suffix = "";

    public void parseXMLDocument(Document patientXML, IPatientServiceTO psto) throws PatientServiceException {

        String patientEntryDate = "", multBirthInd = "", aliasName = "", aliasSSN = "", degree = "";
        Alias aliasObj = new Alias();
        NamedNodeMap attr = null;
        Node node = null;
        XPath xpath = null;

        try {
            // Check for any errors
            if (hasErrors(psto,patientXML)) {
                // Returning here leaves the name null, the alias list empty, the entry date null
                // and the flag false.
                return;
            }

            // Retrieve data for patient identifier
            checkForIdentifierAndInstitution(psto,patientXML);

            // Retrieve data for TertiaryDemographics
            xpath = new DOMXPath("Patient/DataSet[@Name='TertiaryDemographics']");
            node = (Node)xpath.selectSingleNode(patientXML);

        } catch (JaxenException ex) {
            _logger.error("QueryTertiaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QueryTertiaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        } catch (DOMException ex) {
            _logger.error("QueryTertiaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("DOMException caught in QueryTertiaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        } catch (FactoryConfigurationError ex) {
            _logger.error("QueryTertiaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("FactoryConfigurationException caught in QueryTertiaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        } catch (Exception ex) {
            _logger.error("QueryTertiaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("General Exception caught in QueryTertiaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        }

        // Begin setting Tertiary Demographics fields
        attr = node.getAttributes();

        // Every attribute read below must exist on the data set. Empty values are stored as they
        // are.
        this._lastName = attr.getNamedItem("Last").getNodeValue();
        this._middleName = attr.getNamedItem("Middle").getNodeValue();
        this._firstName = attr.getNamedItem("First").getNodeValue();
        this._prefix = attr.getNamedItem("Prefix").getNodeValue();
        this._suffix = attr.getNamedItem("Suffix").getNodeValue();
        // Degree is kept only inside the Name object built further down, and no getter returns it
        // on its own.
        degree = attr.getNamedItem("Degree").getNodeValue();
        this._occupation = attr.getNamedItem("Occupation").getNodeValue();
        this._cityOfBirth = attr.getNamedItem("CityOfBirth").getNodeValue();
        this._stateOfBirth = attr.getNamedItem("StateOfBirth").getNodeValue();
        this._whoEnteredPatientVPID = attr.getNamedItem("WhoEnteredPatientVPID").getNodeValue();
        this._whoEnteredPatient = attr.getNamedItem("WhoEnteredPatient").getNodeValue();
        patientEntryDate = attr.getNamedItem("DatePatientEntered").getNodeValue();
        this._fathersName = attr.getNamedItem("FathersName").getNodeValue();
        this._mothersName = attr.getNamedItem("MothersName").getNodeValue();
        this._mothersMaidenName = attr.getNamedItem("MothersMaidenName").getNodeValue();
        multBirthInd = attr.getNamedItem("MultipleBirthIndicator").getNodeValue().toLowerCase(Locale.ENGLISH);

        // Query data for Alias
        NodeList nl = patientXML.getElementsByTagName("Alias");
        int i;

        // Begin setting Aliases
        for (i = 1; i <= nl.getLength(); i++){
            try {
                // The row number is placed in the path, so each pass selects exactly one Alias row
                // of this data set.
                xpath = new DOMXPath("Patient/DataSet[@Name='TertiaryDemographics']/Alias[@Row='" + i + "']");
                node = (Node)xpath.selectSingleNode(patientXML);

            } catch (JaxenException ex) {
                _logger.error("QuerySecondaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
                StringWriter sw = new StringWriter();
                ex.printStackTrace(new PrintWriter(sw));
                _logger.error(sw.toString());
                throw new PatientServiceException("JaxenException caught in QuerySecondaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
            }

            attr = node.getAttributes();

            aliasName = attr.getNamedItem("Alias").getNodeValue();
            aliasSSN = attr.getNamedItem("SSN").getNodeValue();

            // Only non-empty values reach the setters, so an empty attribute keeps the Alias
            // default.
            if (!aliasName.equals("")) {
                aliasObj.setAliasName(aliasName);
            }

            if (!aliasSSN.equals("")) {
                aliasObj.setAliasSSN(aliasSSN);
            }

            // An alias enters the list only when it has a name. An SSN on its own is dropped.
            if (!aliasObj.getAliasName().equals("")) {
                this._aliases.add(aliasObj);
            }

            // A new object is made for each row because the one just added is now held by the
            // list.
            aliasObj = new Alias();
        }

        // Create the Name object
        this._nameComponents = new Name(this._firstName,this._middleName,this._lastName,this._prefix,this._suffix,degree);

        // An empty DatePatientEntered leaves the date null.
        if (!patientEntryDate.equals("")) {
            this._datePatientEntered = new VistaDate(patientEntryDate);
        }

        if (!multBirthInd.equals("")) {
            // The value was lower-cased above. So "1", "true", "yes" and "y" in any letter case
            // set the flag, and anything else leaves it false.
            if (multBirthInd.equals("1") || multBirthInd.equals("TRUE") || multBirthInd.equals("true") || multBirthInd.equals("YES") || multBirthInd.equals("yes") || multBirthInd.equals("Y") || multBirthInd.equals("y")) {
                this._multipleBirthIndicator = true;
            }
        }
    }

    /*
     * This method is the get method associated with the _aliases member variable.
     */
    public List getAliases() {
        // Returns the DAO's own list, so a caller's changes show up here too.
        return this._aliases;
    }

    /*
     * This method is the get method associated with the _nameComponents member variable.
     */
    public Name getNameComponents() {
        // Null when parsing returned early.
        return this._nameComponents;
    }

    /*
     * This method is the get method associated with the _occupation member variable.
     */
    public String getOccupation() {
        return StringAndListTools.getNonNullString(this._occupation);
    }

    /*
     * This method is the get method associated with the _cityOfBirth member variable.
     */
    public String getCityOfBirth() {
        return StringAndListTools.getNonNullString(this._cityOfBirth);
    }

    /*
     * This method is the get method associated with the _stateOfBirth member variable.
     */
    public String getStateOfBirth() {
        return StringAndListTools.getNonNullString(this._stateOfBirth);
    }

    /*
     * This method is the get method associated with the _whoEnteredPatientVPID member variable.
     */
    public String getWhoEnteredPatientVPID() {
        return StringAndListTools.getNonNullString(this._whoEnteredPatientVPID);
    }

    /*
     * This method is the get method associated with the _whoEnteredPatient member variable.
     */
    public String getWhoEnteredPatient() {
        return StringAndListTools.getNonNullString(this._whoEnteredPatient);
    }

    /*
     * This method is the get method associated with the _datePatientEntered member variable.
     */
    public VistaDate getDatePatientEntered() {
        return this._datePatientEntered;
    }

    /*
     * This method is the get method associated with the _fathersName member variable.
     */
    public String getFathersName() {
        return StringAndListTools.getNonNullString(this._fathersName);
    }

    /*
     * This method is the get method associated with the _mothersName member variable.
     */
    public String getMothersName() {
        return StringAndListTools.getNonNullString(this._mothersName);
    }

    /*
     * This method is the get method associated with the _mothersMaidenName member variable.
     */
    public String getMothersMaidenName() {
        return StringAndListTools.getNonNullString(this._mothersMaidenName);
    }

    /*
     * This method is the get method associated with the _multipleBirthIndicator member variable.
     */
    public boolean getMultipleBirthIndicator() {
        return this._multipleBirthIndicator;
    }

    /*
     * This method is the get method associated with the _firstName member variable.
     */
    public String getFirstName() {
        return StringAndListTools.getNonNullString(this._firstName);
    }

    /*
     * This method is the get method associated with the _middleName member variable.
     */
    public String getMiddleName() {
        return StringAndListTools.getNonNullString(this._middleName);
    }

    /*
     * This method is the get method associated with the _lastName member variable.
     */
    public String getLastName() {
        return StringAndListTools.getNonNullString(this._lastName);
    }

    /*
     * This method is the get method associated with the _prefix member variable.
     */
    public String getPrefix() {
        return StringAndListTools.getNonNullString(this._prefix);
    }

    /*
     * This method is the get method associated with the _suffix member variable.
     */
    public String getSuffix() {
        return StringAndListTools.getNonNullString(this._suffix);
    }

}  //end of class
