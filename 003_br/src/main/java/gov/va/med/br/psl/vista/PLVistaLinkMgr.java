package gov.va.med.br.psl.vista;

import gov.va.med.br.psl.common.IPLUConstants;
import gov.va.med.br.psl.patient.exception.PLVistALinkException;
import gov.va.med.exception.FoundationsException;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnection;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactory;
import gov.va.med.vistalink.adapter.cci.VistaLinkDuzConnectionSpec;
import gov.va.med.vistalink.adapter.cci.VistaLinkVpidConnectionSpec;
import gov.va.med.vistalink.institution.InstitutionMapNotInitializedException;
import gov.va.med.vistalink.institution.InstitutionMappingDelegate;
import gov.va.med.vistalink.institution.InstitutionMappingNotFoundException;
import gov.va.med.vistalink.rpc.RpcRequest;
import gov.va.med.vistalink.rpc.RpcRequestFactory;
import gov.va.med.vistalink.rpc.RpcResponse;

import java.util.Date;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.resource.ResourceException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The PLVistaLinkMgr class manages the VistaLink connection to the Vista site
 * to execute an RPC
 * 
 */
public class PLVistaLinkMgr implements IPLUConstants {
	
	private static Logger _logger = LogManager.getLogger(PLVistaLinkMgr.class);
	
	/**
	 * This method is used to make the VistaLink connection
	 *
	 * @param parms HashMap
	 * @return VistaLinkConnection
	 * @exception PLVistALinkException
	 * @exception InstitutionMapNotInitializedException
	 * @exception InstitutionMappingNotFoundException
	 */
	private static VistaLinkConnection getVistaLinkConnection(HashMap parms) 
						throws PLVistALinkException, InstitutionMapNotInitializedException, InstitutionMappingNotFoundException {
		
		long time = System.currentTimeMillis(); // get current time
		Context ic = null;  // The JNDI Initial Context to use for locating the JCA connection factory
		String vistaSiteName = ""; // The vista site name
		String jndiNameDiv = null;  // The JNDI name of the VistaLink connection factory for the division
		VistaLinkConnectionFactory cf = null;  // Contains VistaLink connection
	    VistaLinkDuzConnectionSpec duzConn = null;  // DUZ connection 
	    VistaLinkVpidConnectionSpec vpidConn = null;  // VPID connection 
	    VistaLinkConnection vljConn = null; // VistaLink connection
	    
	    // parms must hold SECURITYTYPE, USERDIVISION and an entry keyed by the security type
	    // itself ("DUZ" or "VPID"), as setUserCredentail writes them; a missing key throws
	    // NullPointerException here or below.
	    String securityType = (parms.get("SECURITYTYPE").toString());
	    // Only DUZ and VPID pass, so exactly one of the two branches below builds the connection.
	    if (!securityType.equals("DUZ") && !securityType.equals("VPID")) {
			throw new PLVistALinkException("Invalid Security Type - Unable to connect to VistALink, please contact your system administrator.");
	    }
 
        String division = (parms.get("USERDIVISION").toString());
        vistaSiteName = division;
        String credential = parms.get(securityType).toString();
	    // get the connection to the VistA site
	    try {
	        // The user's division selects the JNDI name of the connection factory; mapping
	        // failures go to the caller as the declared institution exceptions.
	        jndiNameDiv = InstitutionMappingDelegate.getJndiConnectorNameForInstitution(division);
	        ic = new InitialContext();
	        cf = (VistaLinkConnectionFactory) ic.lookup(jndiNameDiv);
	        if (securityType.equals("DUZ")) {
	            duzConn = new VistaLinkDuzConnectionSpec(division, credential);
	            vljConn = (VistaLinkConnection) cf.getConnection(duzConn);
	        } else if (securityType.equals("VPID")) {
	            vpidConn = new VistaLinkVpidConnectionSpec(division, credential);
	            vljConn = (VistaLinkConnection) cf.getConnection(vpidConn);
	        }
			if(_logger.isDebugEnabled()) _logger.debug("[VistA Lookup TimeToGetConnection ] " + (System.currentTimeMillis() - time) + " ms");
	        return vljConn; 
	    }
	    catch (NamingException e) {
	    	// Naming and resource failures are both logged and rethrown as PLVistALinkException
	    	// carrying a user-facing message.
	    	_logger.error(e.getMessage());
	    	String errorMessage = null;
	    	
	        if(e instanceof NameNotFoundException)
	        	errorMessage = "Vista Site \"" + vistaSiteName + "\" does not exist or not configured correctly.";
	        else
	        	errorMessage = "NamingException Error - Unable to connect to VistALink, please contact your system administrator.";	        	
			throw new PLVistALinkException(errorMessage);	    	
	    }    
	    catch (ResourceException e) {
            _logger.error(e.getMessage());
			throw new PLVistALinkException("ResourceException Error - Unable to connect to VistALink, please contact your system administrator.");
	    }
	    finally {
	        if (ic != null) {
	            try { ic.close(); }
	            catch (NamingException nx) { _logger.error(nx.getMessage()); }
	        }
	    }    
	}
	
	/**
	 * This method is used to execute a RPC 
	 *
	 * @param RPCName String
	 * @param par HashMap
	 * @return String
	 * @exception PLVistALinkException
	 */
	private static String executeRPCXML(String RPCName, HashMap par) 
			throws PLVistALinkException {
		
		RpcRequest  vReq   = null; // rpc request
		RpcResponse vResp  = null; // vistalink response from rpc		
		VistaLinkConnection myConnection = null; // Vistalink connection
		String      result = null; // results from RPC call
		
		try {
			// Get the connection to the Vista patient site 	
			myConnection = getVistaLinkConnection(par);
		    
		    if (myConnection == null) {
				_logger.error("Error in connecting to VistaLink"); 
				throw new PLVistALinkException("Error in connecting to VistaLink");	
			}
 
	    	if(_logger.isDebugEnabled()) _logger.debug("Connection to VistaLink is SUCCESS");
			
			//Build the VistaLink request
			vReq = RpcRequestFactory.getRpcRequest();
			vReq.setUseProprietaryMessageFormat(true);
	    	vReq.setRpcContext("DGRR GUI PATIENT LOOKUP");
	      	// The whole parameter map, including the credential entries, is sent as the first RPC
	      	// parameter.
	      	vReq.getParams().setParam(1, "array", par);
	    	vReq.setRpcClientTimeOut(600); // from proxy to the other application server
	    	vReq.setTimeOut(120000); //from other application server to M
	    	vReq.setRpcName(RPCName);
	    	vReq.setXmlResponse(true);

			// execute RPC to a VistA site
			vResp = myConnection.executeRPC(vReq);
	    	String resultType = vResp.getResultsType();
			// Any result type other than xml leaves result null, and null is what the caller
			// receives.
			if (resultType.equals("xml")) 
				result = vResp.getResults();
			// Closing here and clearing the reference keeps the finally block from closing the
			// same connection twice.
			myConnection.close();
			myConnection = null;
			
		} catch (FoundationsException e) {
			_logger.error(e.getMessage());
			throw new PLVistALinkException("Error connection to VistALink, please contact your system administrator.");
		} catch (ResourceException e) {
			_logger.error(e.getMessage());
			throw new PLVistALinkException("Error connection to VistALink, please contact your system administrator.");
		} catch(Exception ex) {
			// This also catches the PLVistALinkException thrown for a null connection; every
			// failure ends with the same generic message, and the detail reaches only the log.
			_logger.error(ex.getMessage());
			throw new PLVistALinkException("Error connection to VistALink, please contact your system administrator.");
		}
		finally {
			// Reached only when an exception skipped the close above; a failing close is logged
			// and swallowed so the original exception still propagates.
			if (myConnection != null) {
				try { myConnection.close(); }
				catch (ResourceException rx) {
					_logger.error(rx.getLocalizedMessage());
					//absorb this exception rather than impacting the entire flow
				}
			}
		}
		return result;
	}

	
	/**
	 * This method is used to load and set all of the parameters for the search
	 * and call the executeRPCXML method.
	 *
	 * @param searchType String
	 * @param searchValue String
	 * @param filterType String
	 * @param filterValue String
	 * @param startDate Date
	 * @param endDate Date
	 * @param securityType String
	 * @param userCredential String
	 * @param ldapServiceName String
	 * @param distinguishedName String
	 * @param genericId String
	 * @param userDivision String
	 * @param siteOfInterest String
	 * @param mScreen String
	 * @param maxPatients String
	 * @param guid String
	 * @return String
	 * @exception PLVistALinkException
	 */	
	public static String getPatientListXML(String searchType, String searchValue, 
		String filterType, String filterValue, Date startDate, 
		Date endDate, String securityType, String userCredential,
		String ldapServiceName, String distinguishedName, String genericId,
		String userDivision, String siteOfInterest, String mScreen, String maxPatients, String guid)
		throws PLVistALinkException {
		
		String result = null; // results from RPC call
		long time = System.currentTimeMillis(); // get current time
				
		try {
			HashMap params = new HashMap();
				
			// A null guid becomes an empty string so the JOB entry is always present.
			if(guid == null)
				guid = "";
			params.put("JOB", guid);
			params.put("SEARCH_TYPE", searchType);
			params.put("SEARCH_VALUE", searchValue);
			params.put("FILTER_TYPE", filterType);
			params.put("FILTER_VALUE", filterValue);
			params.put("MAX_PATIENTS", maxPatients);
			params.put("DELIMITER", ";");
			params.put("VERSION 1", "1");

			// Check if there is a start date, if it is present then we are 
			// processing a clinic request to specify which clinic; we use FM date
			if (startDate != null)
				params.put("CLINIC_STARTDATE", PLVistaLinkUtil.setJavaDateToFmDate(startDate));

			// Clinic end date
			if (endDate != null)
				params.put("CLINIC_ENDDATE", PLVistaLinkUtil.setJavaDateToFmDate(endDate));

			// Set user credentials to be passed on to Java to M
			setUserCredentail(params, securityType, userCredential);
			
			params.put("USERDIVISION", userDivision);
			params.put("SITE_OF_INTEREST", siteOfInterest);

			// Execute the patient lookup RPC to find the patients;
			//  result is the XML string returned by the RPC
			result = executeRPCXML("DGRR PATIENT LOOKUP SEARCH", params);
		} catch(Exception ex) {
			// Any failure, including PLVistALinkException from the RPC, is rethrown as a new
			// PLVistALinkException keeping only the message; the debug timing below runs only on
			// success.
			throw new PLVistALinkException(ex.getMessage());
		}
			
		if(_logger.isDebugEnabled()) _logger.debug("[VistA Lookup " + searchType + " ] " + (System.currentTimeMillis() - time) + " ms");			
		return result;
		
	}

	/**
	 * This method loads the User's Credentials into the hash map
	 * be used for the search
	 *
	 * @param map HashMap
	 * @param securityType String
	 * @param userCredential String
	 */
	private static void setUserCredentail(HashMap map, String securityType, String userCredential) {
		// The credential is stored under its own type name, e.g. "DUZ" → credential, which
		// getVistaLinkConnection reads back, and again under USER_ID with USER_ID_TYPE for the
		// RPC.
		map.put("SECURITYTYPE", securityType);
		map.put(securityType, userCredential);
		map.put("USER_ID_TYPE", securityType);
		map.put("USER_ID", userCredential);
	}
}
