/*
 * Turns a patient service request into a VistALink RPC call to M and returns the XML reply as a
 * DOM Document. The public getXMLDocument flattens the request into a HashMap of flags and
 * identifiers. The private overload opens a connection only when the caller gave none, runs the
 * RPC and closes only a connection it opened. getVistaLinkConnection picks a connector by division
 * through JNDI and authenticates by DUZ or application proxy. Every failure surfaces as a
 * PatientServiceException. All methods are static, and the class holds no per-call state.
 */
package gov.va.med.br.psd.psdInterface.framework;

import gov.va.med.br.psd.psdInterface.common.RequestedServices;
import gov.va.med.br.psd.psdInterface.delegate.IPatientServiceRequest;
import gov.va.med.br.psd.psdInterface.delegate.PatientServiceRequest;
import gov.va.med.br.psd.psdInterface.exception.IPatientServiceException;
import gov.va.med.br.psd.psdInterface.exception.PatientServiceException;
import gov.va.med.vistalink.adapter.cci.VistaLinkAppProxyConnectionSpec;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnection;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionFactory;
import gov.va.med.vistalink.adapter.cci.VistaLinkConnectionSpec;
import gov.va.med.vistalink.adapter.cci.VistaLinkDuzConnectionSpec;
import gov.va.med.vistalink.adapter.cci.VistaLinkResourceException;
import gov.va.med.vistalink.institution.InstitutionMappingDelegate;
import gov.va.med.vistalink.rpc.RpcRequest;
import gov.va.med.vistalink.rpc.RpcRequestFactory;
import gov.va.med.vistalink.rpc.RpcResponse;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;

/**
 * Runs patient service queries against M through VistALink RPC calls and
 * returns the resulting XML. It queries only by patient ID.
 * 
 */
public class VistaLinkAdapter implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Given a patient service generic request, will do the VistALink call to
     * M, and will return the XML Document that results.
     * 
     * @param psReq -
     *            a PatientServiceRequest object
     * 
     * @return a Document object that represents the XML returned from the M
     *         logic.
     */
    public static Document getXMLDocument(String rpcName, PatientServiceRequest psReq, VistaLinkConnection vljConn)
            throws PatientServiceException {

        if (_logger.isDebugEnabled()) {
            _logger.debug(" *** VistaLinkAdapter.getXMLDocument ***");
        }

        // Holds every value passed to M as one array parameter. Keys are the names the M side
        // reads, and a "1" value switches a data group on.
        HashMap params = new HashMap();

        // The identifier object itself goes in under PATIENT_ICN, not a string. The patient ID
        // strings are added separately below.
        params.put("PATIENT_ICN", psReq.getPatientIdentifier());
        params.put("REQUESTED_DATE", psReq.getRequestedFileManDate());

        // Add the PatientId Params here.
        if (vljConn == null) {
            // Add DUZ and security information.
            params.put("SECURITYTYPE", psReq.getSecurityMethod());
            // These three keys are required by getVistaLinkConnection, which reads them with
            // toString and fails before its try block if any is missing or null.
            params.put("DUZ", psReq.getUserCredential());
            params.put("USERDIVISION", psReq.getUserDivision());

            // Security keys and the ICN/DFN choice are needed only on this path, because here the
            // private overload must open its own connection.
            addPatientIdToParams(psReq, params);
        }
        else {
            // With a caller-supplied connection, no security keys are added and the ICN is always
            // sent, even if it is empty while a DFN is present.
            params.put("PatientId_Type", "ICN");
            params.put("PatientId", psReq.getPatientIdentifier().getICN());
        }

        // Add the requested services
        ArrayList tempReqs = new ArrayList(psReq.getRequestedServicesList());
        // The service list is copied and then read, so it must be non-null. An empty list adds no
        // service flags.
        RequestedServices serviceArr[] = (RequestedServices[]) tempReqs
                .toArray(new RequestedServices[tempReqs.size()]);

        // Each service only sets keys to "1", so duplicate services leave the map unchanged.
        for (int i = 0; i < serviceArr.length; i++) {
            addRequestedServicesToParams(serviceArr[i], params);
        }

        return (getXMLDocument(rpcName, params, vljConn));
    }

    // Map of parameters, in this implementation goes to VistALink
    // resource adapter connection
    private static Document getXMLDocument(String rpcName, HashMap params, VistaLinkConnection vljConn)
            throws PatientServiceException {

        if (_logger.isDebugEnabled()) {
            _logger.debug(" *** private VistaLinkAdapter.getXMLDocument ***");
        }

        // True only while this method owns a connection it opened, so a connection passed in by
        // the caller is never closed here.
        boolean closeConn = false;

        // DOM built from the RPC results
        Document xmlDoc = null;

        RpcRequest vReq = null;
        RpcResponse vResp = null;

        try {
            // Establish VistALink connection
            if (vljConn == null) {

                // A connection opened here is authenticated for the DUZ, division and security
                // type in the map. Any PatientServiceException it throws is caught below and
                // wrapped again.
                vljConn = getVistaLinkConnection(params);
                if (vljConn == null)
                    throw new PatientServiceException(
                            "VistALink connection definition is incomplete");

                closeConn = true;
            }

            // Setup RPC Request
            vReq = RpcRequestFactory.getRpcRequest();
            // The RPC runs in the DGRR PATIENT SERVICE QUERY context. The whole map is sent as
            // parameter 1 of type "array", and the client timeout is 600, the same value used as
            // the connection timeout.
            vReq.setUseProprietaryMessageFormat(true);
            vReq.setRpcContext("DGRR PATIENT SERVICE QUERY");

            // Set RPC Request params
            vReq.getParams().setParam(1, "array", params);
            vReq.setRpcClientTimeOut(600);
            vReq.setRpcName(rpcName);
            vReq.setXmlResponse(true); // XML flag

            // Get the XML document from M.
            vResp = vljConn.executeRPC(vReq);

            if (_logger.isDebugEnabled()) {
                _logger.debug("VistaLinkAdapter.getXMLDocument: XML Retrieved: " + vResp.getResults());
            }

            // Parse the RPC Call results to DOM
            xmlDoc = vResp.getResultsDocument();

            // The flag is cleared before closing, so if close throws, the catch block does not try
            // to close the same connection again.
            if (closeConn) {
                closeConn = false;
                vljConn.close();
            }

        } // try

        catch (Exception ex) {
            // Every failure, including the incomplete-connection one thrown above, is rethrown as
            // UNEXPECTED_EXCEPTION plus the class name and the original message, with the
            // original exception as its cause. For example: "Unexpected exception caught in
            // VistaLinkAdapter VistALink connection definition is incomplete".
            _logger.error("VistaLinkAdapter.getXMLDocument: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            // A close failure during error handling is only logged, so the original exception is
            // still the one reported.
            if (closeConn) {
                try {
                    vljConn.close();
                }
                catch (Exception closeEx) {
                    _logger.error("VistaLinkAdapter.getXMLDocument: " + closeEx.getMessage());
                }
            }
            PatientServiceException pse = new PatientServiceException(
                    IPatientServiceException.UNEXPECTED_EXCEPTION + " " + CLASS_NAME + " " + ex.getMessage());
            pse.initCause(ex);
            throw pse;
        }
        return (xmlDoc);
    }

    // Opens a VistALink connection for the division, DUZ and security type
    // found in the parameter map
    public static VistaLinkConnection getVistaLinkConnection(HashMap parms) throws PatientServiceException {

        if (_logger.isDebugEnabled()) {
            _logger.debug(" *** VistaLinkAdapter.getVistaLinkConnection ***");
        }

        Context ic = null;
        String jndiNameDiv = null;
        VistaLinkConnectionFactory cf = null;
        VistaLinkConnectionSpec connSpec = null;
        VistaLinkConnection vljConn = null;

        // These reads sit outside the try block, so a missing key throws a NullPointerException
        // directly instead of a PatientServiceException.
        String securityType = parms.get("SECURITYTYPE").toString();
        String duz = parms.get("DUZ").toString();
        String division = parms.get("USERDIVISION").toString();

        try {
            // dynamically determine VistALink connector JNDI name based on
            // site code/division
            jndiNameDiv = InstitutionMappingDelegate.getJndiConnectorNameForInstitution(division);

            // The division both picks the connector's JNDI name and goes into the connection spec.
            ic = new InitialContext();
            cf = (VistaLinkConnectionFactory) ic.lookup(jndiNameDiv);

            // If using explicit authentication, create Duz connection spec
            if (securityType.equals("DUZ")) {
                // "DUZ" must match exactly, but "PROXY" below is compared ignoring case, so
                // "proxy" works while "duz" reaches the unsupported branch.
                vljConn = (VistaLinkConnection) cf.getConnection(new VistaLinkDuzConnectionSpec(
                        division, duz));
                vljConn.setTimeOut(600);

            }
            else if (securityType.equalsIgnoreCase("PROXY")) {
                vljConn = (VistaLinkConnection) cf
                        .getConnection(new VistaLinkAppProxyConnectionSpec(division, duz));
                vljConn.setTimeOut(600);

            }
            else {
                // unsupported security type
                _logger.error("Incomplete VistALink connection in getVistaLinkConnection");
                // This exception is itself caught by the catch (Exception) below, so the caller
                // sees "VistALink - cannot connect to database. VistALink connection definition is
                // incomplete".
                throw new PatientServiceException(
                        IPatientServiceException.INCOMPLETE_VISTALINK_CONNECTION);
            }
            return (vljConn);
        }

        catch (VistaLinkResourceException vlre) {
            _logger.error("VistaLinkAdapter.getVistaLinkConnection: " + vlre.getMessage());
            StringWriter sw = new StringWriter();
            vlre.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            // Any VistaLinkResourceException is reported with the verify-code-expired message,
            // whatever its real cause. The original is only logged, not attached.
            throw new PatientServiceException(
                    IPatientServiceException.VISTALINK_VERIFY_CODE_EXPIRED);
        }

        catch (Exception ex) {
            _logger.error("VistaLinkAdapter.getVistaLinkConnection: " + ex.getMessage());
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            _logger.error(sw.toString());
            // The original message is appended after a space, but the exception is not attached as
            // a cause.
            throw new PatientServiceException(
                    IPatientServiceException.CANNOT_CONNECT_TO_DATABASE + " " + ex.getMessage());

        }
        finally {
            // Only the naming context is closed, and a returned connection stays open for the
            // caller to close.
            if (ic != null) {
                try {
                    ic.close();
                }
                catch (Exception closeEx) {
                    _logger.error("VistaLinkAdapter.getVistaLinkConnection: " + closeEx.getMessage());
                }
            }
        }

    }

    private static void addPatientIdToParams(IPatientServiceRequest psReq, HashMap params) {
        if (_logger.isDebugEnabled()) {
            _logger.debug(" *** VistaLinkAdapter.addPatientIdToParams *** ");
        }

        // An ICN takes priority over a DFN. If both are empty, neither PatientId key is added. A
        // null identifier or a null ICN throws here.
        if (!psReq.getPatientIdentifier().getICN().equals("")) {
            params.put("PatientId_Type", "ICN");

            params.put("PatientId", psReq.getPatientIdentifier().getICN());

            if (_logger.isDebugEnabled()) {
                _logger.debug("PatientID Sent to M: "
                        + psReq.getPatientIdentifier().getICN());
            }
        }
        else if (!psReq.getPatientIdentifier().getDFN().equals("")) {
            params.put("PatientId_Type", "DFN");

            params.put("PatientId", psReq.getPatientIdentifier().getDFN());

            if (_logger.isDebugEnabled()) {
                _logger.debug("PatientID Sent to M: "
                        + psReq.getPatientIdentifier().getDFN());
            }
        }
    }

    /**
     * Each service sets one flag, except address demographics, which sets three. Any value not
     * matched, null included, falls through to the last branch.
     */
    private static void addRequestedServicesToParams(RequestedServices currSvc, HashMap params) {
        if (_logger.isDebugEnabled()) {
            _logger.debug(" *** VistaLinkAdapter.addRequestedServicesToParams *** ");
        }

        // map each requested service to its RPC parameter flag
        if (currSvc == RequestedServices.PRIMARY_DEMOGRAPHICS) {
            params.put("PrimaryDemo", "1");
        }
        else if (currSvc == RequestedServices.ADDRESS_DEMOGRAPHICS) {
            // Request all address types
            params.put("MainAddress", "1");
            params.put("TemporaryAddress", "1");
            params.put("ConfidentialAddress", "1");
        }
        else if (currSvc == RequestedServices.SECONDARY_DEMOGRAPHICS) {
            params.put("SecondaryDemo", "1");
        }
        else if (currSvc == RequestedServices.TERTIARY_DEMOGRAPHICS) {
            params.put("TertiaryDemo", "1");
        }
        else if (currSvc == RequestedServices.CONTACT_DEMOGRAPHICS) {
            params.put("ContactInfo", "1");
        }
        else if (currSvc == RequestedServices.ADT) {
            params.put("ADTInfo", "1");
        }
        else if (currSvc == RequestedServices.ENROLLMENT_ELIGIBILITY) {
            params.put("EnrollEligibility", "1");
        }
        else {
            // Reached by any value not listed above, so unmatched services all request the
            // Incompetent data group.
            params.put("Incompetent", "1");
        }
    }

    private static Logger _logger = LogManager.getLogger(VistaLinkAdapter.class);
    private static final String CLASS_NAME = "VistaLinkAdapter";
}
