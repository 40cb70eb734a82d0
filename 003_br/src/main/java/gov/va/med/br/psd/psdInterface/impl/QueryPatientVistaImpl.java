/*
 * Retrieves patient data from VistA for one patient or for a batch of ICNs, and packs it into
 * PatientServiceTO objects. Each public method first turns the requested date into a FileMan date
 * on the request. PatientServiceDAO then builds one XML Document per patient, and the requested
 * services are walked in order. Each process method parses that Document with its own DAO and
 * copies the results into a transfer object, also storing any identifier and institution it finds
 * on the shared PatientServiceTO. When neither the DAO nor the PatientServiceTO has an identifier,
 * the method sets the instance flag _errorsFound, and the caller stops walking services for that
 * patient.
 */
package gov.va.med.br.psd.psdInterface.impl;

import gov.va.med.br.psd.psdInterface.common.PatientId;
import gov.va.med.br.psd.psdInterface.common.QueryPatientService;
import gov.va.med.br.psd.psdInterface.common.RequestedServices;
import gov.va.med.br.psd.psdInterface.common.VistaDate;
import gov.va.med.br.psd.psdInterface.db.PatientServiceDAO;
import gov.va.med.br.psd.psdInterface.db.QueryADTDAO;
import gov.va.med.br.psd.psdInterface.db.QueryAddressDemographicsDAO;
import gov.va.med.br.psd.psdInterface.db.QueryContactDemographicsDAO;
import gov.va.med.br.psd.psdInterface.db.QueryEnrollmentEligibilityDAO;
import gov.va.med.br.psd.psdInterface.db.QueryIncompetenceInformationDAO;
import gov.va.med.br.psd.psdInterface.db.QueryPrimaryDemographicsDAO;
import gov.va.med.br.psd.psdInterface.db.QuerySecondaryDemographicsDAO;
import gov.va.med.br.psd.psdInterface.db.QueryTertiaryDemographicsDAO;
import gov.va.med.br.psd.psdInterface.delegate.PatientServiceRequest;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.br.psd.psdInterface.framework.VistaLinkAdapter;
import gov.va.med.br.psd.psdInterface.transfer.ADTTO;
import gov.va.med.br.psd.psdInterface.transfer.AddressDemographicsTO;
import gov.va.med.br.psd.psdInterface.transfer.ContactDemographicsTO;
import gov.va.med.br.psd.psdInterface.transfer.EnrollmentEligibilityTO;
import gov.va.med.br.psd.psdInterface.transfer.IPatientServiceTO;
import gov.va.med.br.psd.psdInterface.transfer.IncompetenceInformationTO;
import gov.va.med.br.psd.psdInterface.transfer.PatientServiceTO;
import gov.va.med.br.psd.psdInterface.transfer.PrimaryDemographicsTO;
import gov.va.med.br.psd.psdInterface.transfer.SecondaryDemographicsTO;
import gov.va.med.br.psd.psdInterface.transfer.TertiaryDemographicsTO;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnection;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.function.Consumer;

import javax.resource.ResourceException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;

/**
 * This bean provides the implementation that queries Vista for the patient data.
 */

public class QueryPatientVistaImpl implements QueryPatientService
{
  private static Logger _logger = LogManager.getLogger(QueryPatientVistaImpl.class);

  /**
   * Largest number of ICNs accepted by retrieveMultiplePatients. The check is length > 1999, so
   * 1999 ICNs pass and 2000 are rejected.
   */
  private static int BATCH_LIMIT = 1999;
  /**
   * Set by any process method that finds no identifier in either the Document or the
   * PatientServiceTO, and read by the service loops to stop early. It is instance state, so both
   * public methods, and every call made on the same object, see the same flag.
   */
  private boolean _errorsFound = false;
 
  /**
   * Builds one PatientServiceTO for the patient named in psReq by normalizing the requested date,
   * building one Document and running each requested service's parser over it. The request object
   * is changed in place, because its FileMan date is set here.
   */
  @Override
  public IPatientServiceTO retrievePatientData(PatientServiceRequest psReq) throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.retrievePatientData ***");
    
    // Cleared first because handleDocumentRequest leaves the flag set after stopping. A true value
    // left over from an earlier call would make the first requested service end the loop and
    // discard its result.
    _errorsFound = false;
    // psto is filled in two ways: the process methods set its identifier and institution directly,
    // and the setters passed to handleDocumentRequest store each service's transfer object.
    IPatientServiceTO psto = new PatientServiceTO();
    VistaLinkConnection vljConn = null;
    Document patientData = null;

    long startTime = new java.util.Date().getTime();

    try
    {
      // Date precedence: a requested date object sets the FileMan date first, then a
      // month/day/year triple overrides it, but only when all three are nonzero. For example,
      // month 0, day 15 and a nonzero year leave the triple ignored.
      if (psReq.getRequestedDate() != null) 
        psReq.setRequestedFileManDate(VistaDate.convertJavaDateToFmDate(psReq.getRequestedDate().getDate()));
      if ((psReq.getRequestedDateMonth() != 0) && (psReq.getRequestedDateDay() != 0) && (psReq.getRequestedDateYear() != 0))
      {
        VistaDate reqDate = buildRequestedDate(psReq.getRequestedDateMonth(), psReq.getRequestedDateDay(), psReq.getRequestedDateYear());
        psReq.setRequestedFileManDate(VistaDate.convertJavaDateToFmDate(reqDate.getDate()));
      }

      // Falls back to the current date only when the request still holds no FileMan date. A
      // FileMan date that the caller set on the request beforehand is therefore kept.
      if (psReq.getRequestedFileManDate() == null)
        psReq.setRequestedFileManDate(VistaDate.convertJavaDateToFmDate( new Date()));
      
      // With a null or empty service list, no Document is built and the empty PatientServiceTO
      // created above is returned.
      if ((psReq.getRequestedServicesList() != null) && (!psReq.getRequestedServicesList().isEmpty()))
      {
        PatientServiceDAO psDAO = new PatientServiceDAO();
        // One Document is built for the patient and shared by every process method below, each of
        // which parses it again with its own DAO.
        patientData = psDAO.buildDocument(psReq, vljConn);  
    
        // Services are handled in list order. Once a parser has stored an identifier on psto, a
        // later parser that finds none still succeeds, and a later one that finds one replaces it.
        // Any value not matched by the branches below falls to the last branch. A duplicate
        // service is parsed again, and its setter overwrites the earlier result.
        for (RequestedServices service : psReq.getRequestedServicesList()) {
			if (service == RequestedServices.PRIMARY_DEMOGRAPHICS) {
				// A break here ends the whole service loop. Transfer objects already stored on
				// psto for earlier services stay in the returned result.
				if (handleDocumentRequest(processPrimaryDemographics(patientData, psto), psto::setPrimaryDemographicsTO))
					break;
			} else if (service == RequestedServices.SECONDARY_DEMOGRAPHICS) {
				if (handleDocumentRequest(processSecondaryDemographics(patientData, psto), psto::setSecondaryDemographicsTO))
					break;
			} else if (service == RequestedServices.TERTIARY_DEMOGRAPHICS) {
				if (handleDocumentRequest(processTertiaryDemographics(patientData, psto), psto::setTertiaryDemographicsTO))
					break;
			} else if (service == RequestedServices.ADDRESS_DEMOGRAPHICS) {
				if (handleDocumentRequest(processAddressDemographics(patientData, psto), psto::setAddressDemographicsTO))
					break;
			} else if (service == RequestedServices.CONTACT_DEMOGRAPHICS) {
				if (handleDocumentRequest(processContactDemographics(patientData, psto), psto::setContactDemographicsTO))
					break;
			} else if (service == RequestedServices.ADT) {
				if (handleDocumentRequest(processADTData(patientData, psto), psto::setADTTO))
					break;
			} else if (service == RequestedServices.ENROLLMENT_ELIGIBILITY) {
				if (handleDocumentRequest(processEnrollEligibility(patientData, psto), psto::setEnrollmentEligibilityTO))
					break;
			} else {
				if (handleDocumentRequest(processIncompetenceInformation(patientData, psto), psto::setIncompetenceInformationTO))
					break;
			}
			
        }
      }
    }
    catch(Exception ex)
    {
      // Every exception, including a PatientServiceException raised by a DAO, is logged and
      // rethrown as a new PatientServiceException that carries the original message and class
      // name.
      _logger.error("QueryPatientVistaImpl.retrievePatientData: " + ex.getMessage());  
      throw new PatientServiceException("Unexpected exception caught in " + ex.getMessage() + " " + ex.getClass());
    }  
        
    // The logged count is the number of requested services, not how many were actually stored
    // before an early stop.
    if (_logger.isDebugEnabled() && psReq.getRequestedServicesList() != null)
    {
      long endTime = new java.util.Date().getTime();
      _logger.debug("QueryPatientVistaImpl retrieved " + psReq.getRequestedServicesList().size() + 
		      " record sets and parsed them in " + (endTime -startTime) + " milliseconds.");      
    }

    return psto;
  }
  
  // Returns true when processing should stop because no patient identifier was found
  private <T> boolean handleDocumentRequest(T object, Consumer<T> setter) {
	  // Each process method here returns a new transfer object even on failure, so object is
	  // non-null for every call in this class. When _errorsFound is set, the object is dropped
	  // without calling the setter and true tells the caller to stop. The flag is left set, which
	  // is why retrievePatientData clears it at its start.
	  if (object != null) {
		  if (_errorsFound) {
			  return true;
		  } else {
			  setter.accept(object);
		  }
	  }
	  return false;
  }
  
  /**
   * Returns one PatientServiceTO per ICN, in the same order as icnArray, using a single VistaLink
   * connection for the whole batch. A null icnArray fails at the array allocation below, which is
   * outside the try, so that exception is not wrapped in a PatientServiceException.
   */
  @Override
  public IPatientServiceTO[] retrieveMultiplePatients(PatientServiceRequest psReq, 
                                                      String[] icnArray) 
                                                      throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.retrieveMultiplePatients ***");
    
    PatientServiceTO[] pstoArray = new PatientServiceTO[icnArray.length];
    PrimaryDemographicsTO pto = null;
    SecondaryDemographicsTO sto = null;
    TertiaryDemographicsTO tto = null;
    AddressDemographicsTO ato = null;
    ContactDemographicsTO cto = null;
    ADTTO adtto = null;
    EnrollmentEligibilityTO eto = null;
    IncompetenceInformationTO ito = null;
    RequestedServices[] serviceArr = null;
    ArrayList<RequestedServices> reqs = null;    
    Document patientData = null;
    VistaLinkConnection vljConn = null;
    
    long startTime = new java.util.Date().getTime();
   
    // Same date precedence as in retrievePatientData, but without the fallback to today's date.
    // When neither form is supplied, the FileMan date keeps whatever value the request already
    // had.
    if (psReq.getRequestedDate() != null) 
      psReq.setRequestedFileManDate(VistaDate.convertJavaDateToFmDate(psReq.getRequestedDate().getDate()));
    if ((psReq.getRequestedDateMonth() != 0) && (psReq.getRequestedDateDay() != 0) && (psReq.getRequestedDateYear() != 0))
    {
      VistaDate reqDate = buildRequestedDate(psReq.getRequestedDateMonth(), psReq.getRequestedDateDay(), psReq.getRequestedDateYear());
      psReq.setRequestedFileManDate(VistaDate.convertJavaDateToFmDate(reqDate.getDate()));
    }

    // Checked before any connection is opened or any Document is built, so an oversized batch such
    // as 2500 ICNs throws with nothing queried.
    if (icnArray.length > BATCH_LIMIT)
    {
      _logger.error("QueryPatientVistaImpl.retrieveMultiplePatients: Batch limit exceeded!");
      throw new PatientServiceException("The number of ICNs submitted cannot exceed 2000.");
    }

    // Every slot is filled up front, so an ICN whose services stop early still yields a non-null
    // PatientServiceTO, possibly with nothing set on it.
    for (int i = 0; i < icnArray.length; i++)    
    {
      pstoArray[i] = new PatientServiceTO();
    }

    try
    {
      // Copying the list throws when getRequestedServicesList() is null, and the catch below turns
      // that into a PatientServiceException. An empty list still opens a connection and builds one
      // Document per ICN, but no service results are stored.
      reqs = new ArrayList<RequestedServices>(psReq.getRequestedServicesList());
      if (reqs != null)
      {
        // Transfer the contents of the list into an array
        serviceArr = reqs.toArray(new RequestedServices[reqs.size()]);
                      
        // Create Connection to VistaLink
        HashMap params = new HashMap();
        
        if (_logger.isDebugEnabled())
        {
          _logger.debug(" Security Method: " + psReq.getSecurityMethod());
          _logger.debug(" User Credential: " + psReq.getUserCredential());
          _logger.debug(" User Division: " + psReq.getUserDivision());
        }
        
        params.put("SECURITYTYPE", psReq.getSecurityMethod());
        params.put("DUZ", psReq.getUserCredential());
        params.put("USERDIVISION", psReq.getUserDivision());
  
        // This one connection is reused by every ICN below. It is closed once after the loop, or
        // in the catch when anything fails.
        vljConn = VistaLinkAdapter.getVistaLinkConnection(params); 
                                    
        for (int i = 0; i < icnArray.length; i++)
        {
          // A new PatientServiceDAO is created for each ICN, while the connection stays the same.
          PatientServiceDAO psDAO = new PatientServiceDAO();
          // The shared psReq is changed in place for each ICN, so when the method returns it still
          // names the last ICN processed. The new identifier is set before buildDocument is given
          // psReq.
          psReq.setPatientIdentifier(new PatientId(icnArray[i]));
          patientData = psDAO.buildDocument(psReq, vljConn);  
        
          // As in retrievePatientData, any service value that is not matched falls to the
          // incompetence branch at the end.
          for (int j = 0; j < serviceArr.length; j++)
          {
            if (serviceArr[j] == RequestedServices.PRIMARY_DEMOGRAPHICS)
            {
              // The cast only widens the array element to the interface type that the process
              // methods take; the identifier they set lands on pstoArray[i].
              pto = processPrimaryDemographics(patientData, (IPatientServiceTO)pstoArray[i]);
              if (pto != null)
              {
                if (_errorsFound)
                {
                  // Cleared before the break so that the next ICN starts with a clean flag. The
                  // break leaves only this ICN's service loop, and the outer loop moves on to the
                  // next ICN. Results already stored on pstoArray[i] for earlier services are
                  // kept.
                  _errorsFound = false;
                  break;
                }
                else
                {
                  pstoArray[i].setPrimaryDemographicsTO(pto);
                }
              }
            }
            else if (serviceArr[j] == RequestedServices.SECONDARY_DEMOGRAPHICS)
            {
              sto = processSecondaryDemographics(patientData, (IPatientServiceTO)pstoArray[i]);
              if (sto != null)
              {
                if (_errorsFound)
                {
                  _errorsFound = false;
                  break;
                }
                else
                {
                  pstoArray[i].setSecondaryDemographicsTO(sto);
                }
              }
            }
            else if (serviceArr[j] == RequestedServices.TERTIARY_DEMOGRAPHICS)
            {
              tto = processTertiaryDemographics(patientData, (IPatientServiceTO)pstoArray[i]);
              if (tto != null)
              {
                if (_errorsFound)
                {
                  _errorsFound = false;
                  break;
                }
                else
                {
                  pstoArray[i].setTertiaryDemographicsTO(tto);
                }
              }
            }
            else if (serviceArr[j] == RequestedServices.ADDRESS_DEMOGRAPHICS)
            {
              ato = processAddressDemographics(patientData, (IPatientServiceTO)pstoArray[i]);
              if (ato != null)
              {
                if (_errorsFound)
                {
                  _errorsFound = false;
                  break;
                }
                else
                {
                  pstoArray[i].setAddressDemographicsTO(ato);
                }
              }
            }
            else if (serviceArr[j] == RequestedServices.CONTACT_DEMOGRAPHICS)
            {
              cto = processContactDemographics(patientData, (IPatientServiceTO)pstoArray[i]);
              if (cto != null)
              {
                if (_errorsFound)
                {
                  _errorsFound = false;
                  break;
                }
                else
                {
                  pstoArray[i].setContactDemographicsTO(cto);
                }
              }
            }
            else if (serviceArr[j] == RequestedServices.ADT)
            {
              adtto = processADTData(patientData, (IPatientServiceTO)pstoArray[i]);
              if (adtto != null)
              {
                if (_errorsFound)
                {
                  _errorsFound = false;
                  break;
                }
                else
                {
                  pstoArray[i].setADTTO(adtto);
                }
              }
            }
            else if (serviceArr[j] == RequestedServices.ENROLLMENT_ELIGIBILITY)
            {
              eto = processEnrollEligibility(patientData, (IPatientServiceTO)pstoArray[i]);
              if (eto != null)
              {
                if (_errorsFound)
                {
                  _errorsFound = false;
                  break;
                }
                else
                {
                  pstoArray[i].setEnrollmentEligibilityTO(eto);
                }
              }
            }
            else
            {
              ito = processIncompetenceInformation(patientData, (IPatientServiceTO)pstoArray[i]);
              if (ito != null)
              {
                if (_errorsFound)
                {
                  _errorsFound = false;
                  break;
                }
                else
                {
                  pstoArray[i].setIncompetenceInformationTO(ito);
                }
              }
            }
            
          } // end of for each RequestedServices
        } // end of for each ICN
      }
         
      // Close connection to VistaLink
      if  (vljConn != null)
        vljConn.close();  
    }
    catch(Exception ex)
    {
      // The close here is needed because an exception skips the close at the end of the try. If
      // this close itself fails, the ResourceException's message is thrown instead, and the
      // original exception's message appears only in the log above.
      _logger.error("Caught Exception in QueryPatientVistaImpl.retrieveMultiplePatients: " + ex.getMessage());
      try 
      {
        if (vljConn != null)
          vljConn.close(); 
      } 
      catch(ResourceException re)
      {
        _logger.error("Caught ResourceException in QueryPatientVistaImpl.retrieveMultiplePatients");
        throw new PatientServiceException("Unexpected exception caught in QueryPatientVistaImpl.retrieveMultiplePatients(...)" + re.getMessage());  
      }
      _logger.error("Caught PatientServiceException in QueryPatientVistaImpl");
      // Any other exception, such as a DAO or connection failure, is rethrown as a
      // PatientServiceException carrying its message and class. The partly filled pstoArray is not
      // returned.
      throw new PatientServiceException("Unexpected exception caught in " + ex.getMessage() + " " + ex.getClass());
    }
    
    if (_logger.isInfoEnabled())
    {
      long endTime = new java.util.Date().getTime();
      long elapsedTime = endTime - startTime;
      int numICN = icnArray.length;
      // Example: 10 ICNs in 5000 ms give 500.0 ms, or 0.5 seconds, per ICN. With an empty
      // icnArray, the float division by zero does not throw: it yields Infinity, or NaN when the
      // elapsed time is 0.
      float aveTimePerICN = (float) elapsedTime / (float) numICN;
      float convertedToSecs = aveTimePerICN / (float) 1000;
      _logger.info("QueryPatientVistaImpl retrieved and parsed " + 
                   (reqs != null ? reqs.size() : "'null-array, can't get size()'") + 
                   " record set(s) for " + numICN + " ICNs in " + elapsedTime + 
                   " milliseconds. Average processing time per ICN was " + 
                   aveTimePerICN + " milliseconds, or " + convertedToSecs + " seconds.");
    }
    
    return pstoArray;
  }
  
  /**
   * Parses the Document with a new DAO, which is also given psto. When the DAO finds an
   * identifier, it replaces the identifier and institution on psto. When the DAO finds none but
   * psto already has one from an earlier service, parsing counts as a success. Only when both are
   * missing does the method set _errorsFound and return the still-empty transfer object, which the
   * callers then discard.
   */
  private PrimaryDemographicsTO processPrimaryDemographics(Document patientData, IPatientServiceTO psto) 
      throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.processPrimaryDemographics ***");
      
    QueryPrimaryDemographicsDAO pdDAO = new QueryPrimaryDemographicsDAO();
    PrimaryDemographicsTO pto = new PrimaryDemographicsTO();
    
    pdDAO.parseXMLDocument(patientData, psto);
    if (pdDAO.getIdentifier() != null)
    {
      psto.setIdentifier(pdDAO.getIdentifier());
      psto.setInstitution(pdDAO.getInstitution());
    }
    else if (psto.getIdentifier() == null)
    {
      _errorsFound = true;
      // Returned empty rather than null, so handleDocumentRequest and the batch loop see a
      // non-null object and go on to check the flag.
      return pto;
    }
    
    pto.setGender(pdDAO.getGender());
    pto.setAge(pdDAO.getAge());
    pto.setSecurityLevel(pdDAO.getSecurityLevel());
    pto.setRemarks(pdDAO.getRemarks());
    pto.setMaritalStatus(pdDAO.getMaritalStatus());
    pto.setReligiousPref(pdDAO.getReligiousPref());
    pto.setDateOfDeath(pdDAO.getDateOfDeath());
    pto.setDeathEnteredByVPID(pdDAO.getDeathEnteredByVPID());
    pto.setDeathEnteredBy(pdDAO.getDeathEnteredBy());
        
    return pto;
  }
  
  /**
   * Same identifier handling as processPrimaryDemographics. The empty SecondaryDemographicsTO
   * returned on failure is never stored by the callers.
   */
  private SecondaryDemographicsTO processSecondaryDemographics(Document patientData, IPatientServiceTO psto) 
      throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.processSecondaryDemographics ***");

    QuerySecondaryDemographicsDAO sdDAO = new QuerySecondaryDemographicsDAO();
    SecondaryDemographicsTO sto = new SecondaryDemographicsTO();        
   
    sdDAO.parseXMLDocument(patientData, psto);
    if (sdDAO.getIdentifier() != null)
    {
      psto.setIdentifier(sdDAO.getIdentifier());
      psto.setInstitution(sdDAO.getInstitution());
    }
    else if (psto.getIdentifier() == null)
    {
      _errorsFound = true;
      return sto;
    }
    
    sto.setEthnicities(sdDAO.getEthnicities());
    sto.setRaces(sdDAO.getRaces());
    sto.setSecurityAssignedBy(sdDAO.getSecurityAssignedBy());
    sto.setSecuritySource(sdDAO.getSecuritySource());
    sto.setDateTimeSecurityAssigned(sdDAO.getDateTimeSecurityAssigned());
    sto.setPrimaryCareProvider(sdDAO.getPrimaryCareProvider());
        
    return sto;
  }

  /**
   * Same identifier handling as processPrimaryDemographics. On success it copies the name, alias,
   * birth-place and entry fields that the DAO parsed from the shared Document.
   */
  private TertiaryDemographicsTO processTertiaryDemographics(Document patientData, IPatientServiceTO psto) 
      throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.processTertiaryDemographics ***");
    
    QueryTertiaryDemographicsDAO tdDAO = new QueryTertiaryDemographicsDAO();
    TertiaryDemographicsTO tto = new TertiaryDemographicsTO();
  
    tdDAO.parseXMLDocument(patientData, psto);
    if (tdDAO.getIdentifier() != null)
    {
      psto.setIdentifier(tdDAO.getIdentifier());
      psto.setInstitution(tdDAO.getInstitution());
    }
    else if (psto.getIdentifier() == null)
    {
      _errorsFound = true;
      return tto;
    }
    
    tto.setFirstName(tdDAO.getFirstName());
    tto.setMiddleName(tdDAO.getMiddleName());
    tto.setLastName(tdDAO.getLastName());
    tto.setPrefix(tdDAO.getPrefix());
    tto.setSuffix(tdDAO.getSuffix());
    tto.setMultipleBirthIndicator(tdDAO.getMultipleBirthIndicator());
    tto.setAliases(tdDAO.getAliases());
    tto.setNameComponents(tdDAO.getNameComponents());
    tto.setOccupation(tdDAO.getOccupation());
    
    tto.setCityOfBirth(tdDAO.getCityOfBirth());
    tto.setStateOfBirth(tdDAO.getStateOfBirth());
    tto.setWhoEnteredPatient(tdDAO.getWhoEnteredPatient());
    tto.setWhoEnteredPatientVPID(tdDAO.getWhoEnteredPatientVPID());
    tto.setFathersName(tdDAO.getFathersName());
    tto.setMothersName(tdDAO.getMothersName());
    tto.setMothersMaidenName(tdDAO.getMothersMaidenName());
    tto.setDatePatientEntered(tdDAO.getDatePatientEntered());

    return tto;
  }
   
  /**
   * Same identifier handling as processPrimaryDemographics. On success only the address collection
   * from the DAO is copied.
   */
  private AddressDemographicsTO processAddressDemographics(Document patientData, IPatientServiceTO psto) 
      throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.processAddressDemographics ***");
   
    QueryAddressDemographicsDAO adDAO = new QueryAddressDemographicsDAO();
    AddressDemographicsTO ato = new AddressDemographicsTO();
    
    adDAO.parseXMLDocument(patientData, psto);
    if (adDAO.getIdentifier() != null)
    {
      psto.setIdentifier(adDAO.getIdentifier());
      psto.setInstitution(adDAO.getInstitution());
    }
    else if (psto.getIdentifier() == null)
    {
      _errorsFound = true;
      return ato;
    }
    
    ato.setAddresses(adDAO.getAddresses());

    return ato;
  }
  
  /**
   * Same identifier handling as processPrimaryDemographics. The contact data is carried through
   * the same addresses property that the address service uses, but on its own transfer type.
   */
  private ContactDemographicsTO processContactDemographics(Document patientData, IPatientServiceTO psto) 
      throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.processContactDemographics ***");
    
    QueryContactDemographicsDAO cdDAO = new QueryContactDemographicsDAO();
    ContactDemographicsTO cto = new ContactDemographicsTO();
    
    cdDAO.parseXMLDocument(patientData, psto);
    if (cdDAO.getIdentifier() != null)
    {
      psto.setIdentifier(cdDAO.getIdentifier());
      psto.setInstitution(cdDAO.getInstitution());
    }
    else if (psto.getIdentifier() == null)
    {
      _errorsFound = true;
      return cto;
    }
    
    cto.setAddresses(cdDAO.getAddresses());
    
    return cto;
  }

  /**
   * Same identifier handling as processPrimaryDemographics. On success every eligibility,
   * enrollment, disability and exposure value parsed by the DAO is copied across.
   */
  private EnrollmentEligibilityTO processEnrollEligibility(Document patientData, IPatientServiceTO psto) 
      throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.processEnrollEligibility ***");
    
    QueryEnrollmentEligibilityDAO eeDAO = new QueryEnrollmentEligibilityDAO();
    EnrollmentEligibilityTO eto = new EnrollmentEligibilityTO();
    
    eeDAO.parseXMLDocument(patientData, psto);
    if (eeDAO.getIdentifier() != null)
    {
      psto.setIdentifier(eeDAO.getIdentifier());
      psto.setInstitution(eeDAO.getInstitution());
    }
    else if (psto.getIdentifier() == null)
    {
      _errorsFound = true;
      return eto;
    }
    
    // Transfer info to a EnrollmentEligibilityTO to be returned to client
    eto.setPatientEligibilities(eeDAO.getPatientEligibilities());
    eto.setRatedDisabilities(eeDAO.getRatedDisabilities());
		eto.setEnrollmentStatus(eeDAO.getEnrollmentStatus());
		eto.setEnrollmentPriority(eeDAO.getEnrollmentPriority());
		eto.setEnrollmentSubgroup(eeDAO.getEnrollmentSubgroup());
		eto.setCurrentMeansTestStatus(eeDAO.getCurrentMeansTestStatus());
		eto.setIneligibleDate(eeDAO.getIneligibleDate());
		eto.setServiceConnected(eeDAO.isServiceConnected());
		eto.setServiceConnectedPercentage(eeDAO.getServiceConnectedPercentage());
		eto.setUnemployable(eeDAO.getUnemployable());
		eto.setIneligibleReason(eeDAO.getIneligibleReason());
		eto.setPrimaryEligibilityCode(eeDAO.getPrimaryEligibilityCode());
		eto.setClaimNumber(eeDAO.getClaimNumber());
		eto.setPeriodOfService(eeDAO.getPeriodOfService());
		eto.setEligibilityStatus(eeDAO.getEligibilityStatus());
		eto.setTypeOfPatient(eeDAO.getTypeOfPatient());
		eto.setVeteran(eeDAO.isVeteran());
		eto.setEnrollmentDate(eeDAO.getEnrollmentDate());
    eto.setSpinalCordInjuryStatus(eeDAO.getSpinalCordInjuryStatus());
    eto.setAgentOrangeExposure(eeDAO.getAgentOrangeExposure());
    eto.setIonizingRadiationExposure(eeDAO.getIonizingRadiationExposure());
    eto.setEnvContaminantExposure(eeDAO.getEnvContaminantExposure());
    eto.setCombatServiceIndicated(eeDAO.isCombatServiceIndicated());
    eto.setMilitarySexualTrauma(eeDAO.getMilitarySexualTrauma());
    eto.setHeadNeckCancer(eeDAO.getHeadNeckCancer());
          
    return eto;
  }

  
  /**
   * Same identifier handling as processPrimaryDemographics. On success it copies both the VA and
   * the civil incompetence rulings, each with its date, institution and address.
   */
  private IncompetenceInformationTO processIncompetenceInformation(Document patientData, IPatientServiceTO psto)
      throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.processIncompetenceInformation ***");
		
    QueryIncompetenceInformationDAO iiDAO = new QueryIncompetenceInformationDAO();
    IncompetenceInformationTO ito = new IncompetenceInformationTO();
    iiDAO.parseXMLDocument(patientData, psto);
    if (iiDAO.getIdentifier() != null)
    {
      psto.setIdentifier(iiDAO.getIdentifier());
      psto.setInstitution(iiDAO.getInstitution());
    }
    else if (psto.getIdentifier() == null)
    {
      _errorsFound = true;
      return ito;
    }

    ito.setRatedIncompetent(iiDAO.isRatedIncompetent());
    ito.setDateRuledIncompetentVA(iiDAO.getDateRuledIncompetentVA());
    ito.setInstitutionVA(iiDAO.getInstitutionVA());
    ito.setAddressVA(iiDAO.getAddressVA());
    ito.setDateRuledIncompetentCivil(iiDAO.getDateRuledIncompetentCivil());
    ito.setInstitutionCivil(iiDAO.getInstitutionCivil());
    ito.setAddressCivil(iiDAO.getAddressCivil());
   
    return ito;
  }
  
  /**
   * Same identifier handling as processPrimaryDemographics. On success it copies the current
   * admission, movement and location fields, along with the requested date as read by the DAO.
   */
  private ADTTO processADTData(Document patientData, IPatientServiceTO psto) 
      throws PatientServiceException
  {
    if (_logger.isDebugEnabled())
      _logger.debug(" *** QueryPatientVistaImpl.processADTData ***");
    
    QueryADTDAO adtDAO = new QueryADTDAO();
    ADTTO adtto = new ADTTO();
    
    adtDAO.parseXMLDocument(patientData, psto);
    if (adtDAO.getIdentifier() != null)
    {
      psto.setIdentifier(adtDAO.getIdentifier());
      psto.setInstitution(adtDAO.getInstitution());
    }
    else if (psto.getIdentifier() == null)
    {
      _errorsFound = true;
      return adtto;
    }
    
    adtto.setService(adtDAO.getService());
    adtto.setTransactionType(adtDAO.getTransactionType());
    adtto.setMovementType(adtDAO.getMovementType());
    adtto.setWardLocation(adtDAO.getWardLocation());
    adtto.setRoomBed(adtDAO.getRoomBed());
    adtto.setTreatingSpecialty(adtDAO.getTreatingSpecialty());
    adtto.setProvider(adtDAO.getProvider());
    adtto.setAttendingPhysician(adtDAO.getAttendingPhysician());
    adtto.setLodgerWardLocation(adtDAO.getLodgerWardLocation());
    adtto.setLodgerRoom(adtDAO.getLodgerRoom());
    adtto.setCurrentMovement(adtDAO.getCurrentMovement());
    adtto.setCurrentAdmission(adtDAO.getCurrentAdmission());
    adtto.setDischargeDate(adtDAO.getDischargeDate());
    adtto.setLastAdmissionDate(adtDAO.getLastAdmissionDate());
    adtto.setRequestedDate(adtDAO.getRequestedDate());
    
    // Patient movements are copied only when the DAO has them. Otherwise the ADTTO keeps its own
    // initial value for that property.
    if (adtDAO.getPatientMovements() != null)
      adtto.setPatientMovements(adtDAO.getPatientMovements());
      
    return adtto;
  }
  
  /**
   * Starts from a GregorianCalendar set to the current moment, so the hour, minute, second and
   * millisecond of the result are those of the call, not midnight. The default calendar is
   * lenient, so out-of-range values roll over instead of throwing; for example, day 31 with month
   * 2 becomes a day early in the following month.
   */
  private VistaDate buildRequestedDate(int month, int day, int year)
  {
    GregorianCalendar rd = new GregorianCalendar();
    rd.set(GregorianCalendar.YEAR, year);
    rd.set(GregorianCalendar.MONTH, month - 1); // Calendar months are zero-based
    rd.set(GregorianCalendar.DATE, day);
    VistaDate reqDate = new VistaDate(rd.getTime());
    return reqDate;
  }
   
}
