package gov.va.med.br.psd.psdInterface.db;

import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.PatientMovement;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;
import gov.va.med.br.psd.psdInterface.common.VistaDate;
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
import org.w3c.dom.NodeList;

/**
 * <code>QueryADTDAO</code> extends the <code>PatientServiceDAO</code> class to
 * provide functionality specific to the transactions of QueryADTResponse. Used 
 * with <code>PatientServiceDAO</code> this class provides the parsing of the 
 * XML returned from Vista.  
 * 
 */
public class QueryADTDAO extends PatientServiceDAO
{
	/** The _logger. */
	private static final Logger _logger = Logger.getLogger(QueryADTDAO.class);

	/** The Service */
	private String _service = "";

	/** The Transaction Type */
	private String _transactionType = "";

	/** The Movement Type */
	private String _movementType = "";

    /** The Ward Location */
    private String _wardLocation = "";

    /** The Room Bed */
    private String _roomBed = "";

	/** The TreatingSpecialty */
	private String _treatingSpecialty = "";

	/** The Provider */
	private String _provider = "";

	/** The Attending Physician */
	private String _attendingPhysician = "";

	/** The Lodger Ward Location */
	private String _lodgerWardLocation = "";

	/** The Lodger Room */
	private String _lodgerRoom = "";

	/** The CurrentMovement */
	private VistaDate _currentMovement = null;

	/** The currentAdmission */
	private VistaDate _currentAdmission = null;

	/** The dischargeDate */
	private VistaDate _dischargeDate = null;

	/** The _lastAdmissionDate */
	private VistaDate _lastAdmissionDate = null;

	/** The requestedDate */
	private String _requestedDate = "";
	

	/**
	 * List of patient movements.
	 */
	private List _patientMovements = new ArrayList();

	
	/**
	 * This method parses an XML document containing information returned from 
	 * Vista.
	 *
	 * @param patientXML the patient xml
	 * @param psto the TO object
	 * @throws PatientServiceException
	 */
	public void parseXMLDocument(Document patientXML, IPatientServiceTO psto) 
	throws PatientServiceException 
	{
		// Steps run in a fixed order. The error section comes first, then the common identifier
		// and institution, then the ADT data set.
		String currMovementDt = "";
		String currAdmissionDt = "";
		String dischargeDt = "";
		String lastAdmissionDt = "";

		String moveDt = "";
		String wardLoc = "";
		String serv = "";
		String rb = "";
		String trSpec = "";
		String prov = "";
		String attPhys = "";
		String adDt = "";
		String trans = "";
		String movt = "";
		String lwl = "";
		String rm = "";
		String disDt = "";
		String reqDt = "";
		
    	Node   node = null;
    	NamedNodeMap attr = null;
    	XPath  xpath = null;
                   
	    try
		{
	    	// parse error info
	    	if (hasErrors(psto, patientXML))
	    	{
	    		// When the response carries an error, nothing else is parsed. The ADT fields keep
	    		// their earlier values, and the movement list is left unchanged.
	    		return;
	    	}	

	    	// parse common info
	    	checkForIdentifierAndInstitution(psto, patientXML);
	       	
	   		// get Node for the DataSet element and start parsing
    		xpath = new DOMXPath("Patient/DataSet[@Name='ADT']");    			
         		node = (Node)xpath.selectSingleNode(patientXML);
		}
		catch (JaxenException ex)
		{
			// Each failure while locating the data set is rethrown as a PatientServiceException.
			// The message carries the original exception class and its text.
			_logger.error("QueryADTDAO.parseXMLDocument");
			throw new PatientServiceException("JaxenException caught in " + ex.getClass() + " " + 
					ex.getMessage());
		}
		catch (DOMException ex)
		{
			_logger.error("QueryADTDAO.parseXMLDocument");
			throw new PatientServiceException("DOMException caught in " + ex.getClass() + " " + 
					ex.getMessage());
		}
		catch (FactoryConfigurationError ex)
		{
			_logger.error("QueryADTDAO.parseXMLDocument: " + ex.getMessage());
			throw new PatientServiceException("FactoryConfigurationException caught in " + ex.getClass() + " " + 
					ex.getMessage());
		}
		catch (Exception ex)
		{
			_logger.error("QueryADTDAO.parseXMLDocument");
			throw new PatientServiceException("General Exception caught in " + ex.getClass() + " " + 
					ex.getMessage());
		}
		
		if (node == null)
		{
			_logger.error("QueryADTDAO.parseXMLDocument: ADT DataSet not found");
			throw new PatientServiceException("ADT DataSet not found in QueryADTDAO.parseXMLDocument(patientXML)");
		}

		// pick up attributes at the /Patient/DataSet[@Name='ADT'] level
		attr = node.getAttributes();
		
		// The ADT DataSet must exist, otherwise a PatientServiceException is thrown above. All fifteen
		// attributes must also be present, since a missing one throws a NullPointerException that
		// is not wrapped.
		_service = attr.getNamedItem("Service").getNodeValue(); 
		_transactionType = attr.getNamedItem("TransactionType").getNodeValue(); 
		_movementType = attr.getNamedItem("MovementType").getNodeValue(); 
		_wardLocation = attr.getNamedItem("WardLocation").getNodeValue(); 
		_roomBed = attr.getNamedItem("RoomBed").getNodeValue();
		currMovementDt = attr.getNamedItem("CurrentMovement").getNodeValue();
		_treatingSpecialty = attr.getNamedItem("TreatingSpecialty").getNodeValue(); 
		_provider = attr.getNamedItem("Provider").getNodeValue(); 
		_attendingPhysician = attr.getNamedItem("AttendingPhysician").getNodeValue(); 
		currAdmissionDt = attr.getNamedItem("CurrentAdmission").getNodeValue(); 
		_lodgerWardLocation = attr.getNamedItem("LodgerWardLocation").getNodeValue(); 
		_lodgerRoom = attr.getNamedItem("LodgerRoom").getNodeValue();
		dischargeDt = attr.getNamedItem("DischargeDate").getNodeValue(); 
		lastAdmissionDt = attr.getNamedItem("LastAdmissionDate").getNodeValue(); 
		// RequestDate is stored as text. Only the four date attributes below are converted to
		// VistaDate.
		_requestedDate = attr.getNamedItem("RequestDate").getNodeValue(); 
		      		
		// set up date objects
		if (!currMovementDt.equals("")) {_currentMovement = new VistaDate(currMovementDt);}
		// An empty date string leaves the matching field null. The getters for these four dates
		// can therefore return null.
		if (!currAdmissionDt.equals("")) {_currentAdmission = new VistaDate(currAdmissionDt);}
		if (!dischargeDt.equals("")) {_dischargeDate = new VistaDate(dischargeDt);}
		if (!lastAdmissionDt.equals("")) {_lastAdmissionDate = new VistaDate(lastAdmissionDt);}
		
		// now get the ADTMovements entries
		NodeList nl = patientXML.getElementsByTagName("ADTMovements");

		// Rows are numbered from 1. The count comes from every ADTMovements element in the whole
		// document. For example, three elements lead to lookups for Row='1', '2' and '3'.
		for (int i = 1; i <= nl.getLength(); i++)
        {
			// Each row gets a new PatientMovement, so values never carry over from the previous
			// row.
			PatientMovement pm = new PatientMovement();
			
    		try
    		{			

    			// get Node for the ADTMovements row and start parsing
        		xpath = new DOMXPath("Patient/DataSet[@Name='ADT']/ADTMovements[@Row='" + i + "']");
        		
             	// The row is located by its Row attribute value rather than by document position.
             	// Rows can therefore appear in any order in the XML.
             	node = (Node)xpath.selectSingleNode(patientXML);             	
    		}
    		catch (JaxenException ex)
    		{
    			_logger.error("QueryADTDAO.parseXMLDocument");
    			StringWriter sw = new StringWriter();
    			ex.printStackTrace(new PrintWriter(sw));
    		    _logger.error(sw.toString());
    			throw new PatientServiceException("JaxenException caught in " + 
    					"QueryADTDAO.parseXMLDocument(patientXML)  " + ex.getMessage());
    		}

    		// Each number from 1 to the element count needs a row with that Row value. If one is
    		// absent, a PatientServiceException is thrown.
    		if (node == null)
    		{
    			_logger.error("QueryADTDAO.parseXMLDocument: ADTMovements row " + i + " not found");
    			throw new PatientServiceException("ADTMovements row " + i + " not found in " + 
    					"QueryADTDAO.parseXMLDocument(patientXML)");
    		}
    		attr = node.getAttributes();
    		
    		// pick up attributes at the /Patient/DataSet[@Name='ADT']/ADTMovements level
    		moveDt = attr.getNamedItem("MovementDate").getNodeValue();

    		wardLoc = attr.getNamedItem("WardLocation").getNodeValue(); 

    		serv = attr.getNamedItem("Service").getNodeValue(); 
    		rb = attr.getNamedItem("RoomBed").getNodeValue();
    		trSpec = attr.getNamedItem("TreatingSpecialty").getNodeValue(); 
    		prov = attr.getNamedItem("Provider").getNodeValue(); 
    		attPhys = attr.getNamedItem("AttendingPhysician").getNodeValue(); 
    		adDt = attr.getNamedItem("AdmissionDate").getNodeValue(); 
    		trans = attr.getNamedItem("TransactionType").getNodeValue(); 
    		movt = attr.getNamedItem("MovementType").getNodeValue(); 
    		lwl = attr.getNamedItem("LodgerWardLocation").getNodeValue(); 
    		rm = attr.getNamedItem("LodgerRoom").getNodeValue();
    		disDt = attr.getNamedItem("DischargeDate").getNodeValue(); 
    		reqDt = attr.getNamedItem("RequestDate").getNodeValue(); 
    		
    		// Empty attributes are skipped, so the PatientMovement keeps its own default for that
    		// field. Movement, admission and discharge dates become VistaDate objects, and
    		// RequestDate stays a string.
    		if ((moveDt!=null) && (!moveDt.equals(""))) {pm.setMovementDate(new VistaDate(moveDt));}
    		if ((wardLoc!=null) && (!wardLoc.equals(""))) {pm.setWardLocation(wardLoc);}
    		if ((serv!=null) && (!serv.equals(""))) {pm.setService(serv);}
    		if ((rb!=null) && (!rb.equals(""))) {pm.setRoomBed(rb);}
    		if ((trSpec!=null) && (!trSpec.equals(""))) {pm.setTreatingSpecialty(trSpec);}
    		if ((prov!=null) && (!prov.equals(""))) {pm.setProvider(prov);}
    		if ((attPhys!=null) && (!attPhys.equals(""))) {pm.setAttendingPhysician(attPhys);}
    		if ((adDt!=null) && (!adDt.equals(""))) {pm.setAdmissionDate(new VistaDate(adDt));}
    		if ((trans!=null) && (!trans.equals(""))) {pm.setTransactionType(trans);}
    		if ((movt!=null) && (!movt.equals(""))) {pm.setMovementType(movt);}
    		if ((lwl!=null) && (!lwl.equals(""))) {pm.setLodgerWardLoc(lwl);}
    		if ((rm!=null) && (!rm.equals(""))) {pm.setLodgerRoom(rm);}
    		if ((disDt!=null) && (!disDt.equals(""))) {pm.setDischargeDate(new VistaDate(disDt));}
    		if ((reqDt!=null) && (!reqDt.equals(""))) {pm.setRequestDate(reqDt);}
    		
    		// Movements are appended in row-number order. The list is not cleared first, so
    		// parsing again with the same DAO adds to earlier entries.
    		_patientMovements.add(pm);
		}		
	}	

	/**
	 * Gets the patient movements.
	 *
	 * @return List
	 */
	public List getPatientMovements()
	{
		// The internal list itself is returned. Changes made by the caller are visible to this
		// DAO.
		return _patientMovements;
	}

	/** The Service returned from VistA. */
	public String getService() 
	{
			return StringAndListTools.getNonNullString(_service);
	}
	    
	/** The Ward Location returned from VistA. */
	public String getWardLocation()
	{
			return StringAndListTools.getNonNullString(_wardLocation);
	}

	/** The Room Bed returned from VistA. */
	public String getRoomBed()
	{
			return StringAndListTools.getNonNullString(_roomBed);
	}

	/** The Treating Specialty returned from VistA. */
	public String getTreatingSpecialty()
	{
			return _treatingSpecialty;
	}

	/** The Provider returned from VistA. */
	public String getProvider()
	{
			return StringAndListTools.getNonNullString(_provider);
	}

	/** The Attending Physician returned from VistA. */
	public String getAttendingPhysician()
	{
			return StringAndListTools.getNonNullString(_attendingPhysician);
	}

	/** The Lodger Ward Location returned from VistA. */
	public String getLodgerWardLocation()
	{
			return StringAndListTools.getNonNullString(_lodgerWardLocation);
	}

	/** The Lodger Room returned from VistA. */
	public String getLodgerRoom()
	{
			return StringAndListTools.getNonNullString(_lodgerRoom);
	}

	/** The Current Movement returned from VistA. */
	public VistaDate getCurrentMovement()
	{
			return _currentMovement;
	}

	/** The Current Admission returned from VistA. */
	public VistaDate getCurrentAdmission()
	{
			return _currentAdmission;
	}

	/** The Discharge Date returned from VistA. */
	public VistaDate getDischargeDate()
	{
			return _dischargeDate;
	}

	/** The Last Admission Date returned from VistA. */
	public IVistaDate getLastAdmissionDate()
	{
			return _lastAdmissionDate;
	}

	/** The TransactionType returned from VistA. */
	public String getTransactionType()
	{
		return StringAndListTools.getNonNullString(_transactionType);
	}

	/** The MovementType returned from VistA. */
	public String getMovementType()
	{
		return StringAndListTools.getNonNullString(_movementType);
	}

	/** The Request Date returned from VistA. */
	public String getRequestedDate()
	{
		return StringAndListTools.getNonNullString(_requestedDate);
	}

}
