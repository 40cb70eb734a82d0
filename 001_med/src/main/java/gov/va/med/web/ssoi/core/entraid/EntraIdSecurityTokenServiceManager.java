package gov.va.med.web.ssoi.core.entraid;

import gov.va.med.web.ssoi.core.exception.SAMLException;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.SsoiAuthenticationTraits;

import java.net.URL;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Manager class for Entra ID Security Token Service integration
 * 
 */
public class EntraIdSecurityTokenServiceManager {
    
    private static final Logger log = LogManager.getLogger(EntraIdSecurityTokenServiceManager.class);
    
    private static final String DEFAULT_ENVIRONMENT = "services";
    
    /**
     * Obtains a SAML token from Entra ID STS using the provided request.
     * Extracts the environment from the STS endpoint configured in loginconfig.xml.
     * 
     * @param req HTTP request containing necessary grant credentials
     * @return SAML response in XML format
     * @throws SAMLException When issues occur retrieving the SAML token
     */
    public static String getSAMLToken(HttpServletRequest req) throws SAMLException {
        log.debug("=== STARTING SAML TOKEN REQUEST ===");
        log.debug("getSAMLToken() called from request");
        
        // SAMLException is rethrown unchanged and any other exception is wrapped in one, so
        // callers only ever have to handle SAMLException.
        try {
            // Validate and gather necessary info from request via SSOiAuthenticationTraits
            SsoiAuthenticationTraits ssoiTraits = new SsoiAuthenticationTraits(req);
            
            // Create application URL for RequestToken element
            String applicationUrl = buildApplicationUrl(req, ssoiTraits);
            log.debug("Application URL: {}", applicationUrl);
            
            // Extract environment from STS endpoint configured in loginconfig.xml
            String environment = getStsEnvironment();
            log.debug("STS Environment: {}", environment);
            
            // Request SAML token from Entra ID STS using the request and application URL
            String samlResponse = EntraIdSTSClient.getSAMLToken(req, applicationUrl, environment);
            
            // Extract SAML assertion to validate response
            String samlAssertion = EntraIdSTSClient.extractSAMLAssertion(samlResponse);
            // A response without an assertion is rejected here, so callers never receive a token
            // they can't use.
            if (samlAssertion == null) {
                System.err.println("Could not extract SAML assertion from STS response");
                throw new SAMLException("Could not extract SAML assertion from STS response");
            }
            
            log.debug("SAML assertion extracted successfully");
            
            // Extract secId from SAML if possible for logging
            String secId = EntraIdSTSClient.extractSecId(samlAssertion);
            // secId is logged only when the assertion yields one; a missing secId does not fail
            // the request.
            if (secId != null) {
                log.info("SAML token received for secId: {}", secId);
            }
            
            // The full STS response is returned; the extracted assertion was used only to check it
            // and find the secId.
            return samlResponse;
            
        } catch (SAMLException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
         // Log full stack trace for unexpected errors
            e.printStackTrace();
            throw new SAMLException("Unexpected error requesting SAML token: " + e.getMessage(), e);
        }
    }
    
    /**
     * Builds the application URL for the Entra ID STS RequestToken.
     * Format: https://host/?userid=secId&TransactionID=5555
     * 
     * @param req HTTP request
     * @param ssoiTraits SSOi authentication traits
     * @return Application URL string
     */
    private static String buildApplicationUrl(HttpServletRequest req, SsoiAuthenticationTraits ssoiTraits) {
        // Get host from traits, falling back to the Host header and then the server name
        String host = ssoiTraits.getHost();
        // Host fallback order is traits host, then the Host header, then the server name. The Host
        // header can carry a port, which then stays in the URL.
        if (host == null || host.trim().isEmpty()) {
            host = req.getHeader("Host");
        }
        if (host == null || host.trim().isEmpty()) {
            host = req.getServerName();
        }
        
        // Get userid and TransactionID from request traits
        String secId = ssoiTraits.getSecId();
        String transactionId = ssoiTraits.getTransactionId();
        
        // Format: https://host/?userid=secId&TransactionID=5555
        return String.format("https://%s/?userid=%s&TransactionID=%s", 
                           host, 
                           secId != null ? secId : "unknown",
                           transactionId != null ? transactionId : "");
    }
    
    /**
     * Extracts the STS environment from the LoginConfiguration STS endpoint.
     * 
     * @return Environment name extracted from STS endpoint
     * @throws SAMLException When STS endpoint is not available or cannot be parsed
     */
    private static String getStsEnvironment() throws SAMLException {
        try {
            // Get STS endpoint from LoginConfiguration
            String stsEndpoint = LoginConfiguration.getStsEndpoint();
            
            // A blank endpoint fails here, before any URL parsing is tried.
            if (stsEndpoint == null || stsEndpoint.trim().isEmpty()) {
                log.error("STS endpoint not configured in LoginConfiguration (loginconfig.xml)");
                throw new SAMLException("STS endpoint not configured in LoginConfiguration (loginconfig.xml)");
            }
            
            log.debug("STS endpoint from LoginConfiguration: {}", stsEndpoint);
            
            // Extract environment from URL using simple pattern matching
            String environment = extractEnvironmentFromUrl(stsEndpoint);
            
            // A null result covers both an unrecognised hostname and an endpoint that could not be
            // parsed as a URL.
            if (environment == null || environment.trim().isEmpty()) {
                log.error("Could not extract STS environment from endpoint: {}", stsEndpoint);
                throw new SAMLException("Could not extract STS environment from endpoint: " + stsEndpoint);
            }
            
            log.info("STS environment extracted from endpoint: {} → {}", stsEndpoint, environment);
            // The value is trimmed and lowercased, so callers always get a lowercase environment
            // name.
            return environment.trim().toLowerCase();
            
        } catch (SAMLException e) {
            // Re-throw SAMLException as-is
            log.error("Error getting STS environment: {}", e.getMessage());
            throw e;
        } catch (Exception e) {
            // Wrap other exceptions in SAMLException
            log.error("Unexpected error extracting STS environment: {}", e.getMessage());
            throw new SAMLException("Error extracting STS environment from LoginConfiguration: " + e.getMessage(), e);
        }
    }
    
    /**
     * Simple environment extraction from STS endpoint URL.
     * Looks for known environment patterns in hostname.
     * 
     * @param stsEndpoint The STS endpoint URL
     * @return Environment string or null if not found
     */
    private static String extractEnvironmentFromUrl(String stsEndpoint) {
        try {
            // Parse URL to extract hostname
            URL url = new URL(stsEndpoint);
            // The host is lowercased, so the pattern checks below ignore case. An endpoint without
            // a protocol makes new URL throw, which ends in the catch below.
            String host = url.getHost().toLowerCase();
            
            // The first match wins, so the order of these checks decides the result. For example,
            // a host containing both "services" and "dev" resolves to "services".
            log.debug("Parsing STS endpoint hostname: {}", host);
            
            // Check for known environment patterns
            if (host.contains("services")) {
                return "services";
            }
            if (host.contains("sqa")) {
                return "sqa";
            }
            if (host.contains("dev")) {
                return "dev";
            }
            // This check must stay ahead of the "prod" check, because "preprod" also contains
            // "prod".
            if (host.contains("preprod")) {
                return "preprod";
            }
            if (host.contains("prod")) {
                return "prod";
            }
            
            // If no known pattern found, log warning and return null
            log.warn("Could not identify known environment from hostname: {}", host);
            return null;
            
        } catch (Exception e) {
            // A parse failure is logged and turned into null; the caller then raises the
            // SAMLException.
            log.error("Error parsing STS endpoint URL: {}", e.getMessage());
            return null;
        }
    }

    /**
     * Obtains a SAML token from Entra ID STS using the provided request and environment.
     * This method allows explicit specification of the environment.
     * 
     * @param req HTTP request containing necessary grant credentials
     * @param environment Target environment (services, dev, sqa, preprod, prod)
     * @return SAML response in XML format
     * @throws SAMLException When issues occur retrieving the SAML token
     */
    public static String getSAMLToken(HttpServletRequest req, String environment) throws SAMLException {
        // The environment is passed on exactly as given, with no trimming, lowercasing or check
        // against the known names. The request itself is not passed to the client here.
        log.debug("getSAMLToken() called with explicit environment: {}", environment);
        
        try {
            // Validate and gather necessary info from request via SSOiAuthenticationTraits
            SsoiAuthenticationTraits ssoiTraits = new SsoiAuthenticationTraits(req);
            
            // Create application URL for RequestToken element
            String applicationUrl = buildApplicationUrl(req, ssoiTraits);
            
            // Request SAML token from Entra ID STS with explicit environment
            String samlResponse = EntraIdSTSClient.getSAMLToken(applicationUrl, environment);
            
            // Extract SAML assertion to validate response
            String samlAssertion = EntraIdSTSClient.extractSAMLAssertion(samlResponse);
            if (samlAssertion == null) {
                throw new SAMLException("Could not extract SAML assertion from STS response");
            }
            
            log.info("SAML token obtained successfully for environment: {}", environment);
            return samlResponse;
            
        } catch (SAMLException e) {
            // This overload rethrows without printing the stack trace, unlike the overload that
            // reads the environment from configuration.
            throw e;
        } catch (Exception e) {
            // Log full stack trace for unexpected errors
            e.printStackTrace();
            throw new SAMLException("Error requesting SAML token: " + e.getMessage(), e);
        }
    }
}
