package gov.va.med.br.psd.psdInterface.db;

import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.common.VistaDate;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;

import java.io.PrintWriter;
import java.io.StringWriter;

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

/**
 * Description: This class is the DAO in an implementation of the DAO pattern.  The DAO
 *              exposes a simple interface to the client.  It simply exposes get methods
 *              to gather information and takes no parameters.
 */
public class QueryPrimaryDemographicsDAO extends PatientServiceDAO {

    private static Logger _logger = LogManager.getLogger(QueryPrimaryDemographicsDAO.class);
    /**
     * Age stays 0 when parsing returns early or no date of birth is available, so 0 does not
     * always mean a real age.
     */
    private int _age = 0;
    private String _securityLevel = "";
    private String _gender = "";
    private String _religiousPref = "";
    private String _maritalStatus = "";
    private String _remarks = "";
    private String _deathEnteredByVPID = "";
    private String _deathEnteredBy = "";
    /**
     * Null unless the DateOfDeath attribute is non-empty.
     */
    private VistaDate _dateOfDeath = null;

    /*
     * Parses the PrimaryDemographics data set of the patient document into the fields of this DAO.
     */
    public void parseXMLDocument(Document patientXML, IPatientServiceTO psto) throws PatientServiceException {

        String deathDate = "";
        NamedNodeMap attr = null;
        Node node = null;
        XPath xpath = null;

        // Every failure here leaves as a PatientServiceException carrying the original message.
        // FactoryConfigurationError is an Error, not an Exception, so the general clause would not
        // catch it and it needs its own clause.
        try {
            // Check for any errors
            if (hasErrors(psto,patientXML)) {
                // Returning here leaves every field at its initial value: empty strings, age 0 and
                // a null date of death.
                return;
            }

            // Retrieve data for patient identifier
            checkForIdentifierAndInstitution(psto,patientXML);

            // Retrieve data for PrimaryDemographics
            xpath = new DOMXPath("Patient/DataSet[@Name='PrimaryDemographics']");
            // The attribute reads below expect this data set to be present in the document.
            node = (Node)xpath.selectSingleNode(patientXML);

        } catch (JaxenException ex) {
            _logger.error("QueryPrimaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("JaxenException caught in QueryPrimaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        } catch (DOMException ex) {
            _logger.error("QueryPrimaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("DOMException caught in QueryPrimaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        } catch (FactoryConfigurationError ex) {
            _logger.error("QueryPrimaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("FactoryConfigurationException caught in QueryPrimaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        } catch (Exception ex) {
            _logger.error("QueryPrimaryDemographicsDAO.parseXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            throw new PatientServiceException("General Exception caught in QueryPrimaryDemographicsDAO.parseXMLDocument(...)  " + ex.getMessage());
        }

        // Begin setting primary demographics fields
        attr = node.getAttributes();

        // Each attribute read here must exist on the data set. An empty value is accepted and
        // stored as it is.
        this._gender = attr.getNamedItem("Gender").getNodeValue();
        this._maritalStatus = attr.getNamedItem("MaritalStatus").getNodeValue();
        this._religiousPref = attr.getNamedItem("ReligiousPreference").getNodeValue();
        this._securityLevel = attr.getNamedItem("SecurityLevel").getNodeValue();

        deathDate = attr.getNamedItem("DateOfDeath").getNodeValue();
        this._deathEnteredByVPID = attr.getNamedItem("DeathEnteredByVPID").getNodeValue();
        this._deathEnteredBy = attr.getNamedItem("DeathEnteredBy").getNodeValue();
        this._remarks = attr.getNamedItem("Remarks").getNodeValue();

        // An empty DateOfDeath keeps the date null, and the age is then measured to the current
        // date.
        if (!deathDate.equals("")) {
            this._dateOfDeath = new VistaDate(deathDate);
        }

        // Here the age is calculated.  If there is a date of death the age
        // is the time from the date of birth to the date of death, otherwise
        // from the date of birth to the current date.  If the date of birth
        // does not exist the age stays 0.
        //
        //                         if date of death
        //                         /              \
        //                       yes               no
        //                       /                   \
        //         if date of birth                  if date of birth
        //           /        \                       /        \
        //         yes         no                   yes         no
        //        /            \                    /           \
        // calculate age    return 0           calculate age    return 0
        //  (dod-dob)                        (currentDate-dob)
        //        \--------------------\  /------------------/
        //                            return age
        if (_dateOfDeath != null) {
            // The identifier held by this DAO takes priority. The one on psto is used only when
            // this DAO has none.
            if (this.getIdentifier() == null) {
                // The date of birth is rebuilt from its legacy form before getAge. With no date of
                // birth the age stays 0.
                if (psto.getIdentifier().getDateOfBirth() != null)
                    this._age = VistaDate.getAge((new VistaDate(psto.getIdentifier().getDateOfBirth().getLegacyDate())).getDate(),this._dateOfDeath.getDate());
            } else {
                if (this.getIdentifier().getDateOfBirth() != null) {
                    this._age = VistaDate.getAge((new VistaDate(this.getIdentifier().getDateOfBirth().getLegacyDate())).getDate(),this._dateOfDeath.getDate());
                }
            }
        } else {
            if (this.getIdentifier() == null) {
                if (psto.getIdentifier().getDateOfBirth() != null) {
                    this._age = VistaDate.getAge((new VistaDate(psto.getIdentifier().getDateOfBirth().getLegacyDate())).getDate(),VistaDate.currentDateInThisTimeZone());
                }
            } else {
                if (this.getIdentifier().getDateOfBirth() != null) {
                    this._age = VistaDate.getAge((new VistaDate(this.getIdentifier().getDateOfBirth().getLegacyDate())).getDate(),VistaDate.currentDateInThisTimeZone());
                }
            }
        }
    }

    /*
     * This method is the get method associated with the _securityLevel member variable.
     */
    public String getSecurityLevel() {
        return StringAndListTools.getNonNullString(this._securityLevel);
    }

    /*
     * This method is the get method associated with the _gender member variable.
     */
    public String getGender() {
        return StringAndListTools.getNonNullString(this._gender);
    }

    /*
     * This method is the get method associated with the _age member variable.
     */
    public int getAge() {
        return this._age;
    }

    /*
     * This method is the get method associated with the _maritalStatus member variable.
     */
    public String getMaritalStatus() {
        return StringAndListTools.getNonNullString(this._maritalStatus);
    }

    /*
     * This method is the get method associated with the _religiousPref member variable.
     */
    public String getReligiousPref() {
        return StringAndListTools.getNonNullString(this._religiousPref);
    }

    /*
     * This method is the get method associated with the _remarks member variable.
     */
    public String getRemarks() {
        return StringAndListTools.getNonNullString(this._remarks);
    }

    /*
     * This method is the get method associated with the _dateOfDeath member variable.
     */
    public VistaDate getDateOfDeath() {
        // May be null when no date of death was given or parsing returned early.
        return this._dateOfDeath;
    }

    /*
     * This method is the get method associated with the _deathEnteredByVPID member variable.
     */
    public String getDeathEnteredByVPID() {
        return StringAndListTools.getNonNullString(this._deathEnteredByVPID);
    }

    /*
     * This method is the get method associated with the _deathEnteredBy member variable.
     */
    public String getDeathEnteredBy() {
        return StringAndListTools.getNonNullString(this._deathEnteredBy);
    }

}  //end of class
