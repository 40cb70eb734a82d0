package gov.va.med.br.dao;

import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.exception.DAOException;
import gov.va.med.br.exception.UserException;
import gov.va.med.br.util.ApplicationProperties;
import gov.va.med.br.util.Util;
import gov.va.med.exception.FoundationsException;
import gov.va.med.vistalink.adapter.cci.VistaLinkAppProxyConnectionSpec;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnection;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactory;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionSpec;
import gov.va.med.vistalink.adapter.cci.VistaLinkDuzConnectionSpec;
import gov.va.med.vistalink.adapter.record.VistaLinkFaultException;
import gov.va.med.vistalink.institution.InstitutionMapNotInitializedException;
import gov.va.med.vistalink.institution.InstitutionMappingDelegate;
import gov.va.med.vistalink.institution.InstitutionMappingNotFoundException;
import gov.va.med.vistalink.rpc.RpcRequest;
import gov.va.med.vistalink.rpc.RpcRequestFactory;
import gov.va.med.vistalink.rpc.RpcResponse;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.ResourceException;
import javax.resource.cci.ConnectionSpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The DAO layer for VistA programming.
 *
 */
public class VistaLinkDAO {
  /**
   * A single logger is shared by every static method of this class.
   */
  private static final Logger log = LogManager.getLogger(VistaLinkDAO.class);

  public static final String CLASS_NAME = "VistaLinkDAO";

  /**
   * Every RPC request built in this class runs under this context.
   */
  public static final String DEFAULT_RPC_CONTEXT = "ANRVJ_BLINDREHAB";

  public static final boolean DEFAULT_PROPRIETARY_MESSAGE_FORMAT = true;
  /**
   * Passed to setRpcClientTimeOut for every request built in this class.
   */
  public static final int DEFAULT_TIMEOUT = 600;

  /**
   * Constructor
   */
  public VistaLinkDAO() {

  }

  /**
   * Close a given VistAlink connection.
   *
   * @param myConnection
   */
  public static void closeVistaConnection(VistaLinkConnection myConnection) {
    String func = CLASS_NAME + ".closeVistaConnection";

    // A null connection is ignored, and close failures are only logged. This lets finally blocks
    // call this without replacing the exception already propagating.
    if (myConnection != null) {
      try {
        myConnection.close();
      } catch (ResourceException e) {
        log.warn("Unable to close VistALink connection");
      }
    }
  }

  /**
   * @return VistaLinkConnection
   * @throws UserException
   * @throws DAOException
   */
  public static VistaLinkConnection getVistaConnection(UserDTO userDTO) throws UserException, DAOException {
    // The user's current division selects the institution. The DUZ or proxy spec built later
    // selects the identity.
    String institution = userDTO.getDivisionCurrent().getKeyString();
    log.debug("Using institution: {}", institution);
    return getVistaConnection(institution, userDTO);
  }

  /**
   * @param institution
   * @return VistaLinkConnection
   * @throws UserException
   * @throws DAOException
   */
  static VistaLinkConnection getVistaConnection(final InstitutionDTO institution, final UserDTO userDTO)
      throws UserException, DAOException {

    return getVistaConnection(institution.getKeyString(), userDTO);
  }

  /**
   * Get a VistA connection for a proxy user.
   *
   * @param institutionKey
   * @param proxyUserName
   * @return VistaLinkConnection
   * @throws UserException
   * @throws DAOException
   */
  static VistaLinkConnection getVistaProxyConnection(final String institutionKey,
      final String proxyUserName, final UserDTO userDTO) throws UserException, DAOException {
    // The proxy name is passed through unchanged. If it is empty, the connection is made with the
    // calling user's DUZ instead.
    return getVistaConnection(institutionKey, proxyUserName, userDTO);

  }

  /**
   * @param institutionKey
   * @return VistaLinkConnection
   * @throws UserException
   * @throws DAOException
   */
  static VistaLinkConnection getVistaConnection(final String institutionKey, final UserDTO userDTO)
      throws UserException, DAOException {
    // The empty proxy name is what routes this overload to the DUZ connection spec.
    return getVistaConnection(institutionKey, "", userDTO);
  }

  /**
   * Get a connection with a connection spec chosen by whether a proxy user was specified. With a proxy user, the
   * application proxy spec is used; otherwise the user's DUZ code is used. Access and verify codes are not supported.
   *
   * @param institutionKey
   * @param proxyUserName
   * @return VistaLinkConnection
   * @throws UserException
   * @throws DAOException
   */
  static VistaLinkConnection getVistaConnection(String institutionKey, String proxyUserName, UserDTO userDTO)
      throws UserException, DAOException {
    String func = CLASS_NAME + ".getVistaConnection";

    String stationNumber = "";
    InstitutionDTO institutionDTO = null;
    String errorMessage = "";
    VistaLinkConnection myConnection = null;

    try {
      String vpid = userDTO.getUserVPID();
      String duzCode = userDTO.getDuzCode();
      log.debug("VPID: {} DUZ: {}", vpid, duzCode);

      // get the station number from the institution key
      institutionDTO = InstitutionDAO.getInstitutionByKey(institutionKey);
      stationNumber = institutionDTO.getStationNumber();

      // get the spec return type based on whether proxy user was specified
      VistaLinkConnectionSpec connectionSpec = null;
      ConnectionSpec spec;
      // A non-empty proxy name always wins over the user's DUZ. An empty or null proxy name falls
      // through to the DUZ spec. An empty DUZ then fails before any JNDI lookup or pool request is
      // made.
      if (!Util.isEmpty(proxyUserName)) {
        log.debug("Connecting with proxy user: {}", proxyUserName);

        // get the spec
        spec = new VistaLinkAppProxyConnectionSpec(stationNumber, proxyUserName);

      } else {
        if (Util.isEmpty(duzCode)) {
          log.debug("Connecting with access and verify codes");
          log.error("Connecting with access and verify codes has been disabled due to changes between VistA Link dev15 and dev17 that broke this functionality.");
          throw new DAOException("Unable to get VistA Link connection with access and verify codes.");
        } else {
          log.debug("Connecting with duz code: {}", duzCode);
          // use the user's duz code to get a connection
          spec = new VistaLinkDuzConnectionSpec(stationNumber, duzCode);
        }

      }

      log.debug("Getting connector for institution {} station # {}", institutionKey, stationNumber);
      // The connector is chosen by station number, not by institution key. The key is only used to
      // look up the station number above.
      String jndiConnectionName = InstitutionMappingDelegate
          .getJndiConnectorNameForInstitution(stationNumber);
      InitialContext context = new InitialContext();
      VistaLinkConnectionFactory cf = (VistaLinkConnectionFactory) context
          .lookup(jndiConnectionName);
      context.close();
      myConnection = (VistaLinkConnection) cf.getConnection(spec);
    } catch (NamingException e) {
      // myConnection is assigned only by the last statement of the try block, so it is still null
      // whenever one of these exceptions is caught. closeVistaConnection skips a null connection.
      closeVistaConnection(myConnection);
      log.error("Naming exception; Could not get a VistALink connection from connector pool for institution {} stationNumber {} ",
          institutionKey, stationNumber);
      throw new DAOException("Naming exception; Could not get a VistALink connection from connector pool for institution \""
          + institutionKey + "\", stationNumber \"" + stationNumber + "\"", e);
    } catch (ResourceException e) {
      closeVistaConnection(myConnection);
      log.error("Could not get a VistALink connection from connector pool for institution {} stationNumber {} ",
          institutionKey, stationNumber);
      throw new DAOException("Could not get a VistALink connection from connector pool for institution \""
          + institutionKey + "\", stationNumber \"" + stationNumber + "\"", e);
    } catch (InstitutionMapNotInitializedException e) {
      log.error("Institution mapping not initialized. Could not get a connection from connector pool for institution {} stationNumber {}",
          institutionKey, stationNumber);
      throw new DAOException("Institution mapping not initialized. Could not get a connection from connector pool for institution \""
          + institutionKey + "\", stationNumber \"" + stationNumber + "\"", e);
    } catch (InstitutionMappingNotFoundException e) {
      // we specifically look for the case where the connector is not set up
      closeVistaConnection(myConnection);
      // institutionDTO is assigned before the mapping lookup, so its display text is available
      // here. This case is raised as UserException rather than DAOException, which lets callers
      // tell a missing connector apart from other connection failures.
      errorMessage = " Institution Mapping not found for institution: \n "
          + institutionDTO.getDisplayText()
          + " \n Institution Code: " + institutionKey
          + " \n Could not get a VistaLink connection for this institution. \n"
          + "Please contact support if you need to have a connector setup for this institution.";
      log.error(errorMessage);
      throw new UserException(errorMessage, e);
    }
    log.debug("Got VistALink connection.");

    return myConnection;
  }

  /**
   * Return a new VistA RPC request.
   *
   * @param rpcContext
   * @param proprietaryMessageFormat
   * @param timeout
   * @return RpcRequest
   * @throws FoundationsException
   */
  public static RpcRequest getRpcRequest(String rpcContext, boolean proprietaryMessageFormat, int timeout)
      throws FoundationsException {
    RpcRequest rpcRequest = null;

    // Each call gets a fresh request from the factory. Every method in this class passes the
    // DEFAULT_ constants here.
    rpcRequest = RpcRequestFactory.getRpcRequest();
    rpcRequest.setUseProprietaryMessageFormat(proprietaryMessageFormat);
    rpcRequest.setRpcContext(rpcContext);
    rpcRequest.setRpcClientTimeOut(timeout);

    return rpcRequest;
  }

  /**
   * A generic VistA call used to simply test RPC communications.
   *
   * @return String
   * @throws UserException
   * @throws ResourceException
   * @throws FoundationsException
   * @throws DAOException
   */
  public static String vistaPing(UserDTO userDTO) throws UserException, ResourceException, FoundationsException,
      DAOException {

    VistaLinkConnection myConnection = null;
    RpcRequest vReq = null;
    RpcResponse vResp = null;
    String results = null;
    // Only the trimmed reply is returned. No content check is made on it.
    String rpcName = "XOBV TEST PING";

    try {
      myConnection = getVistaConnection(userDTO);
      vReq = getRpcRequest(DEFAULT_RPC_CONTEXT, DEFAULT_PROPRIETARY_MESSAGE_FORMAT, DEFAULT_TIMEOUT);
      vReq.setRpcName(rpcName);
      vResp = myConnection.executeRPC(vReq);
      // Replies are trimmed before they are logged, compared or parsed, so surrounding whitespace
      // never affects the prefix checks.
      results = vResp.getResults().trim();
      log.debug("results = {}", results);

    } catch (UserException e) {
      log.error("error executing rpc {}", rpcName, e);
      throw e;
    } finally {
      // Closing in finally returns the connection on both success and failure. Only UserException
      // is logged before rethrowing; other exceptions propagate as they are.
      if (myConnection != null) {
        closeVistaConnection(myConnection);
      }
    }
    return results;
  }

  /**
   * Calls RPC ANRVJ1 RPC MAIN with 'LISTUS' which returns a list of user names and DUZ numbers. It then returns an array of
   * UserSearchDTO
   *
   * @return UserDTO[]
   * @throws UserException
   * @throws ResourceException
   * @throws VistaLinkFaultException
   * @throws FoundationsException
   * @throws DAOException
   */
  public static UserDTO[] vistaUserList(String institutionKey, String proxyUserName, String personName, UserDTO callingUser)
      throws UserException, ResourceException,
      VistaLinkFaultException, FoundationsException, DAOException {
    UserDTO[] users = new UserDTO[0];

    VistaLinkConnection myConnection = null;
    RpcRequest vReq = null;
    RpcResponse vResp = null;
    String results = "";
    String rpcName = "ANRVJ1_RPC_MAIN";

    try {
      log.debug("$$ searching for user with lastname: {}, firstname: {}", personName);
      myConnection = getVistaProxyConnection(institutionKey, proxyUserName, callingUser);

      vReq = getRpcRequest(DEFAULT_RPC_CONTEXT, DEFAULT_PROPRIETARY_MESSAGE_FORMAT, DEFAULT_TIMEOUT);
      vReq.setRpcName(rpcName);
      // Parameters are positional starting at 1. Position 1 is the subcommand, 2 is its argument,
      // and 3 is sent empty when the subcommand takes no further value.
      vReq.clearParams();
      vReq.getParams().setParam(1, "string", "LISTUS");
      vReq.getParams().setParam(2, "string", personName);
      vReq.getParams().setParam(3, "string", "");

      vResp = myConnection.executeRPC(vReq);
      results = vResp.getResults().trim();
      log.debug("results = {}", results);
      // Parsing the reply into UserDTO entries is left to VistaLinkUtil. If an exception is thrown
      // before this, the empty array assigned at the top is never returned.
      users = VistaLinkUtil.getUserSearchDTOS(results);

    } catch (UserException ex) {
      log.error("error executing rpc {}", rpcName, ex);

      throw ex;
    } finally {
      if (myConnection != null) {
        closeVistaConnection(myConnection);
      }
    }

    return users;
  }

  /**
   * Calls RPC ANRVJ1 RPC MAIN with 'SELUSR' which returns the details of the user with the given key. It
   * then returns a UserDTO
   *
   * @return UserDTO
   * @throws UserException
   * @throws ResourceException
   * @throws VistaLinkFaultException
   * @throws FoundationsException
   * @throws DAOException
   */
  public static UserDTO vistaUserDetail(String institutionKey, String proxyUserName, String userKey, UserDTO callingUser)
      throws UserException, ResourceException,
      VistaLinkFaultException, FoundationsException, DAOException {
    UserDTO user = null;

    VistaLinkConnection myConnection = null;
    RpcRequest vReq = null;
    RpcResponse vResp = null;
    String results = "";
    String rpcName = "ANRVJ1_RPC_MAIN";
    try {
      myConnection = getVistaProxyConnection(institutionKey, proxyUserName, callingUser);

      vReq = getRpcRequest(DEFAULT_RPC_CONTEXT, DEFAULT_PROPRIETARY_MESSAGE_FORMAT, DEFAULT_TIMEOUT);
      vReq.setRpcName(rpcName);
      vReq.clearParams();
      vReq.getParams().setParam(1, "string", "SELUSR");
      vReq.getParams().setParam(2, "string", userKey);
      vReq.getParams().setParam(3, "string", "");

      vResp = myConnection.executeRPC(vReq);
      results = vResp.getResults().trim();
      log.debug("results = {}", results);
      // Building the UserDTO from the reply is left to VistaLinkUtil.
      user = VistaLinkUtil.getUserDetailDTO(results);

    } catch (UserException e) {
      log.error("error executing rpc {}", rpcName, e);

      throw e;
    } finally {
      if (myConnection != null) {
        closeVistaConnection(myConnection);
      }
    }

    return user;
  }

  /**
   * Calls RPC ANRVJ1_RPC_MAIN with 'GETDT' which returns the date and time of the VistA server. The calling user's
   * current division selects the server location.
   *
   * @param callingUser
   * @return String
   * @throws UserException
   * @throws ResourceException
   * @throws FoundationsException
   * @throws DAOException
   */
  public static String getVistaServerDateTime(UserDTO callingUser) throws UserException, ResourceException, FoundationsException,
      DAOException {

    VistaLinkConnection myConnection = null;
    RpcRequest vReq = null;
    RpcResponse vResp = null;
    String results = "";
    String rpcName = "ANRVJ1_RPC_MAIN";

    // Input is checked before a connection is opened, so a bad request never takes one from the
    // pool.
    if (callingUser == null)
      throw new DAORetrievalException("User query object was null.");

    if (callingUser.getDuzCode() == null)
      throw new DAORetrievalException("ICN in user query object was null.");

    try {
      myConnection = getVistaConnection(callingUser);
      vReq = getRpcRequest(DEFAULT_RPC_CONTEXT, DEFAULT_PROPRIETARY_MESSAGE_FORMAT, DEFAULT_TIMEOUT);
      vReq.setRpcName(rpcName);
      vReq.clearParams();
      vReq.getParams().setParam(1, "string", "GETDT");
      vReq.getParams().setParam(2, "string", "");
      vReq.getParams().setParam(3, "string", "");

      // The DUZ is logged here because it is the identity the connection was opened with. No proxy
      // user is involved on this path.
      log.debug("calling RPC with User: = {}", callingUser.getDuzCode());

      vResp = myConnection.executeRPC(vReq);
      results = vResp.getResults().trim();
      log.debug("results = {}", results);

      if (results == null) {
        throw new DAOException("Results from VistA were null.");
      }

    } catch (UserException e) {
      log.error("error executing rpc {}", rpcName, e);

      throw e;
    } finally {
      if (myConnection != null) {
        closeVistaConnection(myConnection);
      }
    }
    return results;
  }

  /**
   * Calls RPC ANRVJ1_RPC_MAIN with 'GETDFN' which returns results indicating whether patient with given ICN exists on the
   * VistA server of the given connection. The connection is closed afterwards.
   *
   * @param conn
   * @param patientICN
   * @return boolean
   * @throws DAORetrievalException
   */
  private static boolean doesPatientExistOnVistaServer(VistaLinkConnection conn, String patientICN)
      throws DAORetrievalException {

    RpcRequest vReq = null;
    RpcResponse vResp = null;
    String results = "";
    String rpcName = "ANRVJ1_RPC_MAIN";

    if (conn == null) {
      throw new DAORetrievalException("VistA Link connection was null.");
    }

    if (patientICN == null) {
      throw new DAORetrievalException("Patient query object was null.");
    }

    try {
      vReq = getRpcRequest(DEFAULT_RPC_CONTEXT, DEFAULT_PROPRIETARY_MESSAGE_FORMAT, DEFAULT_TIMEOUT);
      vReq.setRpcName(rpcName);
      vReq.clearParams();
      vReq.getParams().setParam(1, "string", "GETDFN");
      vReq.getParams().setParam(2, "string", patientICN);
      vReq.getParams().setParam(3, "string", "");
      // The connection belongs to this method from here on: it is closed in finally even though
      // the caller opened it.
      vResp = conn.executeRPC(vReq);
      results = vResp.getResults().trim();
      log.debug("results = {}", results);

    } catch (Exception ex) {
      log.error("error executing rpc {}", rpcName, ex);
      // Every failure, including runtime exceptions, becomes a DAORetrievalException carrying only
      // the message text. The full exception is logged on the line above.
      throw new DAORetrievalException("Error executing rpc \"" + rpcName + "\": " + ex.getMessage());
    } finally {
      if (conn != null) {
        closeVistaConnection(conn);
      }
    }

    if (results == null) {
      throw new DAORetrievalException(
          "Unable to get patient DFN querying by patient ICN.  Results from VistA were null.");
    }

    // Only a reply beginning with "-1" means the patient is absent. Every other reply counts as
    // found, including an empty one after trimming.
    if (results.startsWith("-1", 0)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Returns true if the specified patient exists on the specified VistA server.
   *
   * @param callingUser
   * @param patientICN
   * @return boolean
   * @throws DAORetrievalException
   * @throws UserException
   */
  public static boolean doesPatientExistOnVistaServer(UserDTO callingUser, String patientICN)
      throws DAORetrievalException, UserException {

    VistaLinkConnection conn = null;

    try {
      conn = getVistaConnection(callingUser);
    } catch (UserException e) {
      log.error("error getting VistaLink Connection ", e);
      throw e;
    } catch (Exception e) {
      log
          .error("Unable to get VistA Link for determining whether or not the specified patient exists on the specified VistA server.");
      throw new DAORetrievalException(
          "Unable to get VistA Link for determining whether or not the specified patient exists on the specified VistA server.",
          e);
    }

    // The private overload closes this connection in its finally block, so ownership passes to it
    // and conn must not be used afterwards.
    return doesPatientExistOnVistaServer(conn, patientICN);
  }

  /**
   * Calls RPC ANRVJ1_RPC_MAIN with 'GETDFN' which returns the DFN for the specified patient ICN. The connection is closed
   * afterwards.
   *
   * @param conn
   * @param patientICN
   * @return String
   * @throws DAORetrievalException
   */
  private static String getPatientDFN(VistaLinkConnection conn, String patientICN) throws DAORetrievalException {

    RpcRequest vReq = null;
    RpcResponse vResp = null;
    String results = "";
    String rpcName = "ANRVJ1_RPC_MAIN";

    if (conn == null) {
      throw new DAORetrievalException("VistA Link connection was null.");
    }

    if (patientICN == null) {
      throw new DAORetrievalException("Patient query object was null.");
    }

    try {
      vReq = getRpcRequest(DEFAULT_RPC_CONTEXT, DEFAULT_PROPRIETARY_MESSAGE_FORMAT, DEFAULT_TIMEOUT);
      vReq.setRpcName(rpcName);
      vReq.clearParams();
      vReq.getParams().setParam(1, "string", "GETDFN");
      vReq.getParams().setParam(2, "string", patientICN);
      vReq.getParams().setParam(3, "string", "");
      vResp = conn.executeRPC(vReq);
      results = vResp.getResults().trim();
      log.debug("results = {}", results);

    } catch (Exception ex) {
      log.error("error executing rpc {}", rpcName, ex);
      throw new DAORetrievalException("Error executing rpc \"" + rpcName + "\": " + ex.getMessage());
    } finally {
      if (conn != null) {
        closeVistaConnection(conn);
      }
    }

    if (results == null) {
      throw new DAORetrievalException(
          "Unable to get patient DFN querying by patient ICN.  Results from VistA were null.");
    }

    // The reply is read by its prefix. Anything not starting with "-1" is returned as the DFN. The
    // exact reply "-1^ICN NOT IN DATABASE" means the patient is simply absent, so null is
    // returned. Any other "-1" reply is logged and raised as a DAORetrievalException.
    if (results.startsWith("-1", 0)) {
      // results returned "-1^ICN NOT IN DATABASE"
      if (results.equals("-1^ICN NOT IN DATABASE")) {
        // this is okay, just return null
        return null;
      } else {
        String errorText = "Patient DFN Not Found";
        // The caret is escaped because split takes a regex. For example "-1^BAD ICN" splits into
        // ["-1", "BAD ICN"], and "BAD ICN" is logged. With no second field, or an empty one, the
        // default "Patient DFN Not Found" text is kept.
        String[] strParts = results.split("\\^");
        if ((strParts != null) && (strParts.length > 1) && (!Util.isEmpty(strParts[1])))
          errorText = strParts[1].trim();
        log.error("error getting results from VistA: {}", errorText);
        throw new DAORetrievalException("Unable to get patient DFN querying by patient ICN.  DFN object was null.");
      }
    }

    return results;
  }

  /**
   * Returns the DFN for the specified patient ICN.
   *
   * @param callingUser
   * @param patientICN
   * @return String
   * @throws DAORetrievalException
   * @throws UserException
   */
  public static String getPatientDFN(UserDTO callingUser, String patientICN)
      throws UserException, DAORetrievalException {

    VistaLinkConnection conn = null;

    if (callingUser == null)
      throw new DAORetrievalException("User was null.");

    try {
      conn = getVistaConnection(callingUser);
    } catch (UserException e) {
      log.error("error getting VistaLink Connection ", e);
      // UserException is rethrown unchanged so the user-facing message from a missing institution
      // mapping survives. Other failures are wrapped with their message only.
      throw e;
    } catch (Exception e) {
      throw new DAORetrievalException("Error getting connection with which to get patient DFN.  " + e.getMessage());
    }

    // conn is closed by the private overload whether the RPC succeeds or fails.
    return getPatientDFN(conn, patientICN);
  }

  /**
   * Returns the DFN for the specified patient ICN, using a proxy user connection to the given institution.
   *
   * @param callingUser
   * @param institutionNumber
   * @param proxyUserName
   * @param patientICN
   * @return String
   * @throws DAORetrievalException
   * @throws UserException
   */
  public static String getPatientDFN(UserDTO callingUser, String institutionNumber, String proxyUserName, String patientICN)
      throws UserException,
      DAORetrievalException {

    VistaLinkConnection conn = null;

    if (callingUser == null)
      throw new DAORetrievalException("User was null.");

    // Both values are required here because an empty proxy name would otherwise switch to the
    // calling user's DUZ connection.
    if (Util.isEmpty(institutionNumber))
      throw new DAORetrievalException("Institution number was null.");

    if (Util.isEmpty(proxyUserName))
      throw new DAORetrievalException("Proxy user name was null.");

    try {
      conn = getVistaProxyConnection(institutionNumber, proxyUserName, callingUser);
    } catch (UserException e) {
      log.error("error getting VistaLink Connection ", e);
      throw e;
    } catch (Exception e) {
      throw new DAORetrievalException("Error getting connection with which to get patient DFN.  " + e.getMessage());
    }

    return getPatientDFN(conn, patientICN);
  }

  /**
   * Calls RPC ANRVJ1_RPC_MAIN with 'GETPAR' which returns results indicating whether the KIDs version matches what is expected.
   * The calling user's current division selects the server location.
   *
   * @param callingUser
   * @return boolean
   * @throws UserException
   * @throws DAORetrievalException
   */
  public static boolean isCorrectKidsVersion(UserDTO callingUser)
      throws DAORetrievalException, UserException {

    RpcRequest vReq = null;
    RpcResponse vResp = null;
    String results = "";
    String rpcName = "ANRVJ1_RPC_MAIN";
    String vistaKidsVersion = ApplicationProperties.getProperty("CurrentKidsVistaVersion");
    VistaLinkConnection conn = null;

    if (callingUser == null)
      throw new DAORetrievalException("User was null.");

    try {
      // The calling user's current division and DUZ select the server and identity. This is the
      // same route as getVistaServerDateTime.
      conn = getVistaConnection(callingUser);
    } catch (UserException e) {
      log.error("error getting VistaLink Connection: {}", e.getMessage(), e);
      throw e;
    } catch (Exception e) {
      log
          .error(
              "Unable to get VistA Link for determining whether server version is correct the specified VistA server: {}",
              e.getMessage(), e);
      throw new DAORetrievalException(
          "Unable to get VistA Link for determining whether server version is correct on the specified VistA server.", e);
    }

    if (conn == null) {
      throw new DAORetrievalException("VistA Link connection was null.");
    }

    if (vistaKidsVersion == null) {
      closeVistaConnection(conn);
      throw new DAORetrievalException(" VistA Kids Version query object was null.");
    }

    try {

      vReq = getRpcRequest(DEFAULT_RPC_CONTEXT, DEFAULT_PROPRIETARY_MESSAGE_FORMAT, DEFAULT_TIMEOUT);
      vReq.setRpcName(rpcName);
      vReq.clearParams();
      vReq.getParams().setParam(1, "string", "GETPAR");
      vReq.getParams().setParam(2, "string", "ANRV GUI VERSION");
      // The third parameter joins a fixed prefix to the configured version. For example, a
      // CurrentKidsVistaVersion of "5.0" sends "ANRV.EXE:5.0".
      vReq.getParams().setParam(3, "string", "ANRV.EXE:" + vistaKidsVersion);
      vResp = conn.executeRPC(vReq);
      results = vResp.getResults().trim();
      log.debug("results = {}", results);

    } catch (Exception ex) {
      log.error("error executing rpc {}", rpcName, ex);
      throw new DAORetrievalException("Error executing rpc \"" + rpcName + "\": " + ex.getMessage());
    } finally {
      // The connection is closed here on both paths, before the reply is interpreted.
      if (conn != null) {
        closeVistaConnection(conn);
      }
    }

    if (results == null) {
      throw new DAORetrievalException(
          "Unable to get VistA Version querying by KIDS version.  Results from VistA were null.");
    }

    // Only a reply beginning with "0" is treated as a version mismatch. Anything else counts as a
    // match, including an empty reply.
    if (results.startsWith("0", 0)) {
      return false;
    } else {
      return true;
    }
  }

} // end VistaLinkDAO
