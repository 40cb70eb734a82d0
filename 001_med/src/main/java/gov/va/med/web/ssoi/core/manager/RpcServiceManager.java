package gov.va.med.web.ssoi.core.manager;

import gov.va.med.via.rpc.RPCException;
import gov.va.med.via.rpc.VistaQuery;
import gov.va.med.via.rpc.client.RpcClient;
import gov.va.med.via.rpc.client.RpcClientFactory;
import gov.va.med.web.ssoi.core.exception.LoginConfigurationException;
import gov.va.med.web.ssoi.core.exception.ValidationException_Exception;
import gov.va.med.web.ssoi.core.model.FaultTO;
import gov.va.med.web.ssoi.core.model.RpcUser;
import gov.va.med.web.ssoi.core.model.UserTO;

import java.net.MalformedURLException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Performs VistA RPC logins, either with a SAML token or with
 * access and verify codes.
 */
public class RpcServiceManager {
	
	private final static Logger log = LogManager.getLogger(SecurityManager.class);
	protected final static String RPC_CONTEXT = "EDPF TRACKING SYSTEM";
	protected final static String PROXY_USER = "EDPTRACKING,PROXY";
	protected final static String VIAB_GET_USER_DIVISIONS = "VIAB GET USER DIVISIONS";
	protected final static String ORWU_USERINFO = "ORWU USERINFO";
	protected final static String XUS_GET_USER_INFO = "XUS GET USER INFO";


	
	
		public static UserTO login(String samlToken, String accessCode, String verifyCode,String siteCode, String context) throws MalformedURLException, ValidationException_Exception, LoginConfigurationException {
			
			RpcUser rpcUser = null;
			UserTO user = new UserTO();
			
			boolean isSaml = false;
			
			// Log in with the SAML token if present, otherwise with the access/verify codes
			if (samlToken != null && !samlToken.isEmpty()){
				isSaml = true;
				rpcUser = loginAndGetUserWithRPCSockets(samlToken,siteCode,isSaml,null,null,context);
			}else{
				rpcUser = loginAndGetUserWithRPCSockets(null,siteCode,isSaml,accessCode, verifyCode,context);
			}

			
			user.setDUZ(rpcUser.getDUZ());
			user.setVistaDUZ(rpcUser.getVistaDUZ());
			user.setName(rpcUser.getName());
			user.setSiteId(siteCode);
			user.setGreeting(rpcUser.getGreeting());

			// Load Fault Information
			FaultTO fault = new FaultTO();

			user.setFault(null);
			if (rpcUser.getErrorMessage() != null) {
				fault.setMessage(rpcUser.getErrorMessage());
				user.setFault(fault);
			}
			else {
				fault.setMessage(null);
				user.setFault(null);
			}
			return user;
		}	
	
	
	
/**
 * Logs in to VistA over RPC and retrieves the user's DUZ, name and greeting.
 * 
 * @param samlToken
 * @param siteId
 * @param isSaml
 * @param accessCode
 * @param verifyCode
 * @param context
 * @return RpcUser, with an error message set if the RPC calls failed
 */
private static RpcUser loginAndGetUserWithRPCSockets(String samlToken, String siteId, boolean isSaml, String accessCode, String verifyCode, String context) {
		RpcClient client = null;
		RpcUser rpcUser = null;
		rpcUser = new RpcUser();
		rpcUser.setErrorMessage(null);
		rpcUser.setSiteId(siteId);
		
		try {

            if (!isSaml){
                client = RpcClientFactory.createAvRpcClient(accessCode, verifyCode, context,siteId.substring(0,3));
            }else{
                client = RpcClientFactory.createSsoRpcClient(samlToken, context,siteId.substring(0,3));
            }
			if ( client == null ) {
				// Invalid siteId entered.
				log.error("Error executing Vista RPC call. Invalid siteCode passed to the RpcClient, Site code not found in the config file. Site Code: "+ siteId);
				throw new RPCException("Invalid siteCode passed to the RpcClient, Site code not found in the config file");
			}
			client.connect();
			client.login();
			String vistaDuz = client.getDuz();
			if (vistaDuz == null) {
				log.error("LOGIN_UNABLE_TO_DETERMINE_PROVIDER_DUZ");
				throw new RPCException("LOGIN_UNABLE_TO_DETERMINE_PROVIDER_DUZ");
			}
			String greeting = client.getGreeting();
			rpcUser.setGreeting(greeting);
			rpcUser.setVistaDUZ(vistaDuz);
			
			//get user info
			VistaQuery vq = new VistaQuery(ORWU_USERINFO); 
			String rtn = (String) client.getRpcConnection().query(vq.buildMessage());
			if (rtn == null) {
				// could not get user info
				log.error("LOGIN_UNABLE_TO_GET_USER_INFOZ");
				throw new RPCException("LOGIN_UNABLE_TO_GET_USER_INFO");
			} else {
				// could get user info
				String[] parts = rtn.split("\\^");
				rpcUser.setDUZ(parts[0]);
				rpcUser.setName(parts[1]);
			}
			
			return rpcUser;
			
		} catch (RPCException e) {
			rpcUser.setErrorMessage(e.getMessage());
			// error talking to vista!!
		} finally {
			// need to close the connection
			try {
				if (client != null) {
						client.disconnect();
				}
			}catch(Exception e) {}
				
		}

	return rpcUser;

	}
	
	
}
