package gov.va.med.web.ssoi.core.manager;

import gov.va.med.exception.FoundationsException;
import gov.va.med.term.access.Institution;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnection;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactory;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionSpec;
import gov.va.med.vistalink.adapter.cci.VistaLinkDuzConnectionSpec;
import gov.va.med.vistalink.institution.InstitutionMapNotInitializedException;
import gov.va.med.vistalink.institution.InstitutionMappingDelegate;
import gov.va.med.vistalink.institution.InstitutionMappingNotFoundException;
import gov.va.med.vistalink.rpc.RpcRequest;
import gov.va.med.vistalink.rpc.RpcRequestFactory;
import gov.va.med.vistalink.rpc.RpcResponse;
import gov.va.med.web.ssoi.core.exception.LoginConfigurationException;
import gov.va.med.web.ssoi.core.exception.VistAConnectionException;
import gov.va.med.web.ssoi.core.exception.VistADivisionException;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.SdsInstitutionTO;
import gov.va.med.web.ssoi.core.model.SsoiAuthenticationTraits;
import gov.va.med.web.ssoi.core.model.UserTO;
import gov.va.med.web.ssoi.core.model.VistALogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.ResourceException;
import javax.validation.ValidationException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class communicates with the VistA RPC and validates the login info that is passed in
 */
public class VistASecurityManager {

	/**
	 * Log
	 */
	private static final Logger log = LogManager.getLogger(SecurityManager.class);

	/**
	 * The RPC used to query for a user's Vista keys
	 */
	public static final String RPC_XUS_KEY_CHECK = "XUS KEY CHECK";

	/**
	 * The RPC used to set a user's VistA division
	 */
	protected static final String RPC_XUS_DIV_SET = "XUS DIVISION SET";

	/**
	 * The RPC used to query for a user's VistA division list
	 */
	protected static final String RPC_XUS_DIV_GET = "XUS DIVISION GET";

	/**
	 * This enum is used to define VistaLink param types, so they can be checked for at runtime
	 */
	enum VlType {
		array,
		string
	}

	/**
	 * Each thread keeps its own connection here. closeVistaConnection closes the one that the
	 * calling thread obtained last.
	 */
	private static final ThreadLocal<VistaLinkConnection> myConnection = new ThreadLocal<VistaLinkConnection>();

	/**
	 * This will validate a set of VistA keys
	 * @param minimumKeys List of keys to use
	 * @param user the user info
	 * @param rpcContext the RPC context to use
	 * @return true if the key check RPC reports at least one of the keys
	 * @throws VistAConnectionException 
	 * @throws VistADivisionException 
	 */
	public static boolean containsRequiredLoginKey(List<String> minimumKeys, UserTO user, String rpcContext) throws VistAConnectionException, VistADivisionException {
		// A null or empty key list is rejected with an unchecked ValidationException before any
		// RPC is built or any connection is taken.
		if (minimumKeys == null || minimumKeys.size() == 0) {
			throw new ValidationException("A list of minimum keys is required");
		}
		
		int sum = 0;

		try {
			RpcRequest req = RpcRequestFactory.getRpcRequest(rpcContext, RPC_XUS_KEY_CHECK);

			// First, Enable proprietary messaging
			req.setUseProprietaryMessageFormat(true);

			// Increase Timeout from default to 10 mins
			req.setRpcClientTimeOut(600);

			// Add each needed Key as a param in a "TYPE_LITERAL" (array)
			// No easy way to determine correct param num, so we just set to use param slot "1"
			req.getParams().setParam(1, VlType.array.name(), minimumKeys);
			
			RpcResponse resp = getVistaConnection(user, rpcContext).executeRPC(req);
			
			// The result is read as one integer per line, split on LF or CRLF. For example,
			// "1\r\n0\n1" sums to 2 and returns true. An empty result is one empty line, and
			// Integer.parseInt rejects it with a NumberFormatException that is not caught here.
			for (String x : resp.getResults().split("\\r?\\n")){
				sum += Integer.parseInt(x);
			}
			log.debug(sum);

		} catch (FoundationsException e) {
			log.error("Could not retrieve results from {}", RPC_XUS_KEY_CHECK, e);
			log.error(e.getMessage());
			// The error text is the only way to tell an invalid division from other RPC failures.
			if(e.getMessage().contains("Division specified is invalid for user.")){
				throw new VistADivisionException(user.getSiteId(), "Division specified is invalid for user.");
			}
			throw new VistAConnectionException("Could not retrieve results from RPC call");
		}finally{
			// The connection is closed on success and on every failure path.
			closeVistaConnection();
		}
		return sum > 0;
	}
	
	/**
	 * This will set the division to use in a VistaLink call
	 * @param user The user information
	 * @param stationNumber station number
	 * @param rpcContext the RPC context to use
	 * @return true if success, false if otherwise
	 * @throws VistAConnectionException 
	 */
	public static boolean setDivision(UserTO user, String stationNumber, String rpcContext) throws VistAConnectionException, VistADivisionException {
		String retVal = null;

		// The param value for the XUS Division Set RPC is a keydef which is a TYPE_LITERAL.
		Map <String, String> parameters = new HashMap<String, String>();
		parameters.put("DIV", stationNumber);
		List<Object> paramList = buildRpcParameterList(parameters);

		try {
			log.debug("(B) Set Division Return: {}", retVal);

			RpcRequest req = RpcRequestFactory.getRpcRequest(rpcContext, RPC_XUS_DIV_SET);

			// We are dealing with a Type TYPE_LITERAL param so lets enable proprietary messaging.
			req.setUseProprietaryMessageFormat(true);
			
			// Since a literal param is a Map, directly set the parameters
			req.setParams(paramList);

			RpcResponse resp = getVistaConnection(user, rpcContext).executeRPC(req);
			// Trimming drops surrounding whitespace such as a trailing newline, so "1\n" still
			// compares equal to "1".
			retVal = resp.getResults().trim();
			log.debug("Set Division Return: {}", resp.getRawResponse());

		} catch (FoundationsException e) {
			log.error("Could not set division with {}", RPC_XUS_DIV_SET, e);
			log.error(e.getMessage());
			if(e.getMessage().contains("Division specified is invalid for user.")){
				throw new VistADivisionException(stationNumber, "Division specified is invalid for user.");
			}
			throw new VistAConnectionException("Could not set division with RPC call", e);
		}finally{
			closeVistaConnection();
		}

		// Only an exact "1" counts as success. Any other reply, for example "0", gives false.
		return ("1".equals(retVal));
	}
	
	/**
	 * This builds a parameter list that is required by the VistaLink RPC execution method.
	 * @param params A map of name value pairs for parameters that are to be passed along to
	 * the RPC.
	 * @return list of Objects
	 */
	protected static List<Object> buildRpcParameterList(Map <String, String> params) {
		List<Object> paramList = new ArrayList<Object>();
		// The map is added as the single element, so the RPC gets one parameter whose value is the
		// whole map.
		paramList.add(params);
		
		
		// The guard skips building the formatted strings when debug logging is off.
		if (log.isDebugEnabled()) {
			log.debug("Parameters List: ");
			
			for (Object object : paramList) {
				log.debug(String.format("Parameters List item: %s", object.toString()));
			}
		}
		
		return paramList;
	}
	
	/**
	 * Obtain and return a connection for the specified station from the VistaLink connectors pool, 
	 * within the context of the supplied rpcContext.
	 * @param user The User object that has the station number
	 * @param rpcContext is the RPC context to use.
	 * @return VistaLinkConnection
	 * @throws VistAConnectionException 
	 */
	static VistaLinkConnection getVistaConnection(UserTO user, String rpcContext) throws VistAConnectionException {
		VistaLinkConnectionSpec connectionSpec = null;

		// rpcContext is checked first, so an empty context is reported even when the user is also
		// null.
		if (isEmpty(rpcContext)) {
			throw new ValidationException("The rpcContext is required");
		} else if (user == null) {
			throw new ValidationException("The User object is empty or null");
		}

		try {
			// Since we are going to DUZ to the specified site we need to retrieve the connector
			// for the specified station.
			VistaLinkDuzConnectionSpec spec = new VistaLinkDuzConnectionSpec(user.getSiteId(), user.getVistaDUZ());
			
			// look up the connector pool jndi name
			String jndiConnectionName = InstitutionMappingDelegate.getJndiConnectorNameForInstitution(user.getSiteId());
			
			// perform a JNDI lookup to get the connection factory		
			InitialContext context = new InitialContext();			
			VistaLinkConnectionFactory cf = (VistaLinkConnectionFactory) context.lookup(jndiConnectionName);
			context.close();
			
			// Get the connection using the connection factory and connection spec			
			myConnection.set((VistaLinkConnection) cf.getConnection(spec));
			
		} catch (NamingException e) {
			log.error("Naming exception; Could not get a VistALink connection from connector pool for stationNumber {} ", user.getSiteId(), e);
			throw new VistAConnectionException("Naming exception; Could not get a VistALink connection from connector pool for stationNumber: {}" + user.getSiteId(), e);
		} catch (ResourceException e) {
			log.error("Naming exception; Could not get a VistALink connection from connector pool for stationNumber {} ", user.getSiteId(), e);
			throw new VistAConnectionException("Naming exception; Could not get a VistALink connection from connector pool for stationNumber: {}" + user.getSiteId(), e);
		} catch (InstitutionMapNotInitializedException e) {
			log.error("Institution mapping not initialized. Could not get a connection from connector pool for stationNumber {}", user.getSiteId(), e);
			throw new VistAConnectionException("Institution mapping not initialized. Could not get a connection from connector pool for stationNumber" + user.getSiteId(), e);			
		} catch (InstitutionMappingNotFoundException e) {
			String errorMessage = " Institution Mapping not found for station id" + user.getSiteId() + "Could not get a VistaLink connection for this institution. \nPlease contact support if you need to have a connector setup for this institution.";			
			log.error(errorMessage, e);
			throw new VistAConnectionException(errorMessage, e);			
		}	

				
		return myConnection.get();
	}

	/**
	 * This closes the previously open connection, if there is one.
	 */
	static void closeVistaConnection() {
		// This does nothing unless the calling thread holds a connection that is not yet closed.
		VistaLinkConnection connection = myConnection.get();
		if(connection != null){
			myConnection.remove();
			try {
				connection.close();
			} catch (ResourceException e) {
				log.warn("Unable to close VistALink connection", e);
			}
		}
	}
	
	/**
	 * Returns true only for null or ""; a whitespace-only string is not empty.
	 */
	static boolean isEmpty(String in) {
		if (in == null || in.length() == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * This will get a list of institutions within the ssoiTraits bean 
	 * The returned institution list will be filtered based on the list in the LoginConfiguration.
	 * @param ssoiTraits - from the servlet request
	 * @return a list of institutions/vistalogin info - filtered with the LoginConfiguration institution list
	 * @throws LoginConfigurationException
	 */

	public static List<SdsInstitutionTO> getFilteredSiteList(SsoiAuthenticationTraits ssoiTraits) throws LoginConfigurationException{		
		// The list is empty, never null, when no login site has a configured entry.
		List<SdsInstitutionTO> institutions = new ArrayList<SdsInstitutionTO>();
		
		for (VistALogin x: ssoiTraits.getVistASiteLogin()){
			
			// Sites in the traits with no entry in the configured map are skipped. The result
			// holds only sites present in both.
			List<SdsInstitutionTO> inst = LoginConfiguration.getInstitutionsMap().get(x.getSiteID());
			if(inst==null) continue;

			for(SdsInstitutionTO i: inst){
				// One login site can expand to several institutions. Each is rebuilt from a lookup
				// by its station number, and duplicates across sites are kept.
				institutions.add(new SdsInstitutionTO(Institution.factory.obtainByStationNumber(i.getStationNumber())));
			}
		}
		return institutions;
	}
}
