package gov.va.med.br.psd.psdInterface.db;

import gov.va.med.br.psd.psdInterface.common.Identifier;
import gov.va.med.br.psd.psdInterface.common.Institution;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.common.VistaDate;
import gov.va.med.br.psd.psdInterface.delegate.IPatientServiceRequest;
import gov.va.med.br.psd.psdInterface.delegate.PatientServiceRequest;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.framework.VistaLinkAdapter;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnection;

import java.io.PrintWriter;
import java.io.StringWriter;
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

/**
 * <code>PatientServiceDAO</code> is the base class of the PSD DAO
 * implementation. It retrieves the XML response from Vista and parses
 * the error, identifier and institution sections common to all responses.
 * 
 */
public class PatientServiceDAO 
{
	/**
	 * Logger for this class.
	 */
	private static Logger _logger = LogManager.getLogger(PatientServiceDAO.class);
	
	/** The identifier object. */
	private Identifier _identifier = null;
	
	/** The institution object. */
	private Institution _institution = null;
	
	/** The date of birth object. */
	private VistaDate  _dateOfBirth = null;

	/** The error message if there is one. */
	private String  _errorMessage = "";

	/** The patient id. */
	private String  _patientId = "";
	
	/**
	 * Builds the xml document.
	 *
	 * @param psReq IPatientServiceRequest
	 * @param vljConn VistaLinkConnection
	 * @return Document
	 * @throws PatientServiceException
	 */
	public Document buildDocument(IPatientServiceRequest psReq, VistaLinkConnection vljConn) throws PatientServiceException
	{
		if (_logger.isDebugEnabled()) {_logger.debug(" *** PatientServiceDAO.buildDocument ***");}

		Document xmlDoc = null;
		
	    try
		{
	    	// The request is cast to PatientServiceRequest, so any other IPatientServiceRequest
	    	// implementation fails here. The resulting ClassCastException is wrapped below like
	    	// every other failure of the remote call.
	    	xmlDoc = VistaLinkAdapter.getXMLDocument("DGRR GET PATIENT SERVICES DATA", (PatientServiceRequest)psReq, vljConn);
		}
		catch(Exception ex)
		{
			_logger.error("PatientServiceDAO.buildDocument: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			// Callers only ever see PatientServiceException from this method. The original
			// exception is kept as its cause.
			PatientServiceException pse = new PatientServiceException("Unexpected exception caught in " + ex.getMessage());
			pse.initCause(ex);
			throw pse;			
		}		
     
	    return xmlDoc;		
	}

	/**
	 * Checks for errors.
	 *
	 * @param psto the psto - the TO object
	 * @param patientXML the patient xml to check
	 * @return boolean - true if there's an error
	 * @throws PatientServiceException
	 */
	protected boolean hasErrors(IPatientServiceTO psto, Document patientXML) throws PatientServiceException
	{
		// The error check runs at most once per TO, because the flag is set before parsing. Later
		// calls skip the XPath work and reuse the _errorMessage and _patientId already held by
		// this DAO.
		try
		{
				// has the subclass processed this for errors yet?
				if (!psto.hasErrorCheck())
				{
					// mark error checked to avoid duplicated efforts
					psto.setErrorCheck(true);

					// parse the patient error XML segment
		    		XPath  xpath = new DOMXPath("Patient/Error");
		    		// The response must contain a Patient/Error element. If it has none, node is
		    		// null and getAttributes throws. That exception is reported as a
		    		// PatientServiceException by the general catch.
		    		Node   node = (Node)xpath.selectSingleNode(patientXML);
		    		NamedNodeMap attr = node.getAttributes();

		    		// The Message attribute must be present. An empty Message is the signal that
		    		// there is no error.
		    		_errorMessage = attr.getNamedItem("Message").getNodeValue();
		  		    // PatientId is read only when there is an error message, so it is not needed
		  		    // on successful responses.
		  		    if (!_errorMessage.equals(""))
		  		    {
		  		    	_patientId = attr.getNamedItem("PatientId").getNodeValue();
		  		    	// Appends the patient id to the message. For example, Message "Not found" with
		  		    	// PatientId "100" becomes "Not found: 100".
		  		    	if (!_patientId.equals("")) {_errorMessage += ": " + _patientId;}
		  		    }
				}

	    		// if there's a message, there's an error
	    		if (_errorMessage.equals("")) 
	    			return false;
	    		else
	    		{
	      			// Copying the message into the TO lets callers see the error without holding
	      			// this DAO.
	      			psto.setErrorMessage(_errorMessage);
	    			if (_logger.isDebugEnabled()) {_logger.debug(" *** Error Message: " + psto.getErrorMessage());}

	    			return true;
	    		}
		}
		catch (FactoryConfigurationError ex)
		{
			_logger.error("PatientServiceDAO.hasErrors: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("FactoryConfigurationException caught in " + 
					"PatientServiceDAO.hasErrors(...)  " + ((Throwable)ex).getMessage());
		}
		catch(Exception ex)
		{
			_logger.error("PatientServiceDAO.hasErrors: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("General Exception caught in " + 
					"PatientServiceDAO.hasErrors(...)  " + ((Throwable)ex).getMessage());			
		}		
	}
	
	
	/**
	 * Parses the identifier and institution sections of an XML document
	 * returned from Vista.
	 *
	 * @param psto the TO object
	 * @param patientXML the patient xml
	 * @throws PatientServiceException
	 */
	protected void checkForIdentifierAndInstitution(IPatientServiceTO psto, Document patientXML) throws PatientServiceException
	{
		// The common section is parsed only while the TO has not yet recorded it. Identifier and
		// Institution are both read inside this guard.
		try
		{            
				// has the subclass done processing related to the common section yet?
				if (!psto.isCommonFound())
				{
					// get Node for the "Identifier" element and start parsing
		    		XPath  xpath = new DOMXPath("Patient/Identifier");
		    		// A missing Patient/Identifier element gives a null node. parseIdentifier then
		    		// fails, and the general catch turns that into a PatientServiceException.
		    		Node   node = (Node)xpath.selectSingleNode(patientXML);
		    		Identifier tempIdent = parseIdentifier(node);
		    		
		    		if (tempIdent != null)
		    		{
		    			setIdentifier(tempIdent);
		    			// Only a parsed identifier marks the common section as found. The
		    			// institution result does not affect the flag.
		    			psto.setCommonFound(true);
		    		}
		    		
		    		xpath = new DOMXPath("Patient/Institution");
		    		node = (Node)xpath.selectSingleNode(patientXML);
		    		Institution tempInst = parseInstitution(node);
		    		if (tempInst != null) {setInstitution(tempInst);}			
				}
		}
		catch (JaxenException ex)
		{
			_logger.error("PatientServiceDAO.parseXMLDocument: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("JaxenException caught in " + 
					"PatientServiceDAO.parseXMLDocument(patientXML)  " + ((Throwable)ex).getMessage());
		}
		catch(Exception ex)
		{
			_logger.error("PatientServiceDAO.parseXMLDocument: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("General Exception caught in " + 
					"PatientServiceDAO.parseXMLDocument(patientXML)  " + ((Throwable)ex).getMessage());			
		}		
	}
	
	/**
	 * Parses the Identifier.
	 *
	 * @param node the xml node to parse
	 * @return the common.Identifier
	 * @throws PatientServiceException
	 */
	private Identifier parseIdentifier(Node node) throws PatientServiceException
	{
		String birthDate = "";
		NamedNodeMap attr = null;
		
		// These attribute reads sit outside the try below. A missing attribute raises a
		// NullPointerException straight to the caller, where checkForIdentifierAndInstitution
		// wraps it.
		attr = node.getAttributes();
		
		// All seven attributes, ICN through PrimaryShortID, must exist on the Identifier element.
		// Empty values are passed through as empty strings.
		String icn = attr.getNamedItem("ICN").getNodeValue(); 
		String dfn = attr.getNamedItem("DFN").getNodeValue(); 
		String ssn = attr.getNamedItem("SSN").getNodeValue(); 
		String fullName = attr.getNamedItem("FullName").getNodeValue(); 
		birthDate = attr.getNamedItem("DateOfBirth").getNodeValue(); 
		String primaryLongId = attr.getNamedItem("PrimaryLongID").getNodeValue(); 
		String primaryShortId = attr.getNamedItem("PrimaryShortID").getNodeValue(); 

		
		try
		{
			// An empty DateOfBirth skips parsing. The field keeps whatever value it already held,
			// which is null on a new DAO.
			if (!birthDate.equals("")) {_dateOfBirth = new VistaDate(birthDate);}
		    
			// The birth date is also kept in this DAO, so getDateOfBirth returns the same object
			// held by the Identifier.
			return new Identifier(icn, dfn, ssn, fullName, primaryLongId, primaryShortId, _dateOfBirth);
		}
		catch (DOMException ex)
		{
			_logger.error("PatientServiceDAO.parseIdentifier: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("DOMException caught in " + 
					"QueryPrimaryDemographicsDAO.parseIdentifier(...)  " + ((Throwable)ex).getMessage());
		}
		catch (FactoryConfigurationError ex)
		{
			_logger.error("PatientServiceDAO.parseIdentifier: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("FactoryConfigurationException caught in " + 
					"QueryPrimaryDemographicsDAO.parseIdentifier(...)  " + ((Throwable)ex).getMessage());
		}
		catch(Exception ex)
		{
			_logger.error("PatientServiceDAO.parseIdentifier: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("General Exception caught in " + 
					"QueryPrimaryDemographicsDAO.parseIdentifier(...)  " + ((Throwable)ex).getMessage());			
		}		
	}
	
	/**
	 * Parses the Institution.
	 *
	 * @param node the xml node to parse
	 * @return the common.Institution
	 * @throws PatientServiceException
	 */
	private Institution parseInstitution(Node node) throws PatientServiceException
	{
		String isProdDatabase = "";
		NamedNodeMap attr = null;
		
		// As with the identifier, the Name, Number and IsProductionDatabase attributes are read
		// outside the try. A missing one propagates as a NullPointerException to the caller.
		attr = node.getAttributes();
		
		String instName = attr.getNamedItem("Name").getNodeValue(); 
		String instNumber = attr.getNamedItem("Number").getNodeValue(); 
		// Lower-casing with Locale.ENGLISH makes "TRUE" and "True" compare equal to "true",
		// whatever the default locale is.
		isProdDatabase = attr.getNamedItem("IsProductionDatabase").getNodeValue().toLowerCase(Locale.ENGLISH);


		try
		{
		    boolean isProd;
		    // Only the text "true", ignoring case, sets the production flag. Empty, "yes", "1" and
		    // any other value all give false.
		    if (!isProdDatabase.equals("") && isProdDatabase.equals("true")) {isProd = true;}
		    else {isProd = false;}
		    
			return new Institution(instName, instNumber, isProd); 
		}
		catch (DOMException ex)
		{
			_logger.error("PatientServiceDAO.parseInstitution: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("DOMException caught in " + 
					"QueryPrimaryDemographicsDAO.parseInstitution(...)  " + ((Throwable)ex).getMessage());
		}
		catch (FactoryConfigurationError ex)
		{
			_logger.error("PatientServiceDAO.parseInstitution: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("FactoryConfigurationException caught in " + 
					"QueryPrimaryDemographicsDAO.parseInstitution(...)  " + ((Throwable)ex).getMessage());
		}
		catch(Exception ex)
		{
			_logger.error("PatientServiceDAO.parseInstitution: " + ex.getMessage());
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
		    _logger.error(sw.toString());
			throw new PatientServiceException("General Exception caught in " + 
					"QueryPrimaryDemographicsDAO.parseInstitution(...)  " + ((Throwable)ex).getMessage());			
		}		
	}

	/**
	 * Gets the identifier.
	 *
	 * @return Identifier
	 */
	public Identifier getIdentifier() 
	{
		return _identifier;
	}

	/**
	 * Sets the identifier.
	 *
	 * @param ident the identifier object
	 */
	public void setIdentifier(Identifier ident) 
	{
		_identifier = ident;
	}

	/**
	 * Gets the institution.
	 *
	 * @return Institution
	 */
	public Institution getInstitution() 
	{
		return _institution;
	}

	/**
	 * Sets the institution.
	 *
	 * @param inst the institution object
	 */
	public void setInstitution(Institution inst) 
	{
		_institution = inst;
	}

	/**
	 * Gets the date of birth.
	 *
	 * @return VistaDate
	 */
	public VistaDate getDateOfBirth() 
	{
		return _dateOfBirth;
	}

	/**
	 * Sets the date of birth.
	 *
	 * @param dob the dob object
	 */
	public void setDateOfBirth(VistaDate dob) 
	{
		_dateOfBirth = dob;
	}

	/**
	 * Gets the error message.
	 *
	 * @return String
	 */
	public String getErrorMessage() 
	{
		return StringAndListTools.getNonNullString(_errorMessage);
	}
}
