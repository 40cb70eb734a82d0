package gov.va.med.web.ssoi.core.entraid;

import gov.va.med.web.ssoi.core.exception.SAMLException;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.http.HttpServletRequest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Entra ID STS Client for SAML token exchange.
 * 
 * Handles JWT to SAML conversion via SOAP WS-Trust Security Token Service (STS).
 * 
 */
public class EntraIdSTSClient {
    
    private static final Logger log = LogManager.getLogger(EntraIdSTSClient.class);
    
    // STS configuration properties
    private static final Properties config = new Properties();
    private static String stsRequestTemplate;
    
    static {
        // Load STS configuration properties
        try {
            InputStream propStream = 
                EntraIdSTSClient.class.getResourceAsStream("/entraid-sts.properties");
            if (propStream != null) {
                config.load(propStream);
                propStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Load SOAP request template from resources
        try {
            InputStream is = EntraIdSTSClient.class.getResourceAsStream("/sts/entraid_sts_request.xml");
            if (is != null) {
                BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                stsRequestTemplate = sb.toString();
                reader.close();
            } else {
                System.err.println("Could not load STS request template");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Extracts JWT token from HTTP request headers.
     * Looks for "OIDC_access_token" header (case-insensitive).
     * 
     * @param request The HTTP servlet request
     * @return JWT token string, or null if not found
     */
    private static String extractJwtFromHeaders(HttpServletRequest request) {
        // Defensive null check for request
        if (request == null) {
            log.warn("HTTP request is null - cannot extract JWT from headers");
            return null;
        }
        
        try {
            Enumeration<String> headerNames = request.getHeaderNames();
            
            // The container may deny access to header names
            if (headerNames == null) {
                log.warn("Request header enumeration is null");
                return null;
            }
            
            while (headerNames.hasMoreElements()) {
                String headerName = headerNames.nextElement();
                
                // Defensive null check for individual header name
                if (headerName != null && "OIDC_access_token".equalsIgnoreCase(headerName)) {
                    String jwt = request.getHeader(headerName);
                    
                    // Defensive null/empty check for JWT value
                    if (jwt != null && !jwt.trim().isEmpty()) {
                        log.info("Found JWT token in header '{}' (length: {})", headerName, jwt.length());
                        return jwt;
                    } else {
                        log.warn("JWT header '{}' found but value is null or empty", headerName);
                    }
                }
            }
            
            log.warn("OIDC_access_token header not found in request");
            return null;
            
        } catch (Exception e) {
            log.error("Error extracting JWT from request headers: {}", e.getMessage(), e);
            return null;
        }
    }
    
    /**
     * Retrieves JWT token from the request headers.
     * 
     * @param request The HTTP servlet request
     * @return JWT token string from headers
     * @throws Exception If JWT token cannot be retrieved
     */
    private static String getJWTToken(HttpServletRequest request) throws Exception {
        // Extract JWT from request headers
        String jwt = extractJwtFromHeaders(request);
        
        if (jwt != null && !jwt.trim().isEmpty()) {
            log.info("JWT token extracted from request headers (length: {})", jwt.length());
            System.out.println("[EntraIdSTSClient] JWT token extracted from headers - length: " + jwt.length());
            return jwt;
        }
        
        // If we reach here, JWT was not found in headers
        log.error("JWT token not found in request headers");
        System.err.println("[EntraIdSTSClient] ERROR: JWT token not found in request headers");
        throw new SAMLException("JWT token not found in request headers");
    }
    
    /**
     * Gets the STS endpoint URL for the specified environment.
     * 
     * @param environment the environment name
     * @return STS endpoint URL
     * @throws IllegalStateException If endpoint not configured
     */
    private static String getStsEndpoint(String environment) {
        // First try to get from login configuration (priority)
        try {
            String configuredEndpoint = LoginConfiguration.getStsEndpoint();
            if (configuredEndpoint != null && !configuredEndpoint.trim().isEmpty()) {
                return configuredEndpoint.trim();
            }
        } catch (Exception e) {
            // Configuration lookup failed, try properties file
        }
        
        // Fallback to properties file
        String key = "sts.endpoint." + environment.toLowerCase();
        String endpoint = config.getProperty(key);
        
        if (endpoint != null && !endpoint.trim().isEmpty()) {
            return endpoint;
        }
        
        // No fallback defaults - fail fast with clear error
        String errorMsg = "STS endpoint not configured - missing: " + key + 
                          " in properties file or getStsEndpoint() in loginconfig.xml";
        log.error(errorMsg);
        throw new IllegalStateException(errorMsg);
    }
    
    /**
     * Gets the STS issuer for the specified environment.
     * 
     * @param environment the environment name
     * @return STS issuer URI
     * @throws IllegalStateException If issuer not configured
     */
    private static String getStsIssuer(String environment) {
        // First try to get from login configuration (priority)
        try {
            // Derive issuer from STS endpoint if available
            String configuredEndpoint = LoginConfiguration.getStsEndpoint();
            String derivedIssuer = deriveIssuerFromEndpoint(configuredEndpoint);
            if (derivedIssuer != null && !derivedIssuer.trim().isEmpty()) {
                return derivedIssuer.trim();
            }
        } catch (Exception e) {
            // Configuration lookup failed, try properties file
        }
        
        // Fallback to properties file
        String key = "sts.issuer." + environment.toLowerCase();
        String issuer = config.getProperty(key);
        
        if (issuer != null && !issuer.trim().isEmpty()) {
            return issuer;
        }
        
        // No fallback defaults - fail fast with clear error
        String errorMsg = "STS issuer not configured - missing: " + key + 
                          " in properties file or getStsEndpoint() in loginconfig.xml";
        log.error(errorMsg);
        throw new IllegalStateException(errorMsg);
    }
    
    /**
     * Derives the issuer URI from the STS endpoint URL.
     * Extracts the server URL by removing the WS-Trust endpoint path and port number.
     * 
     * @param endpoint The full STS endpoint URL
     * @return The derived issuer URI, or null if endpoint is null/empty
     */
    private static String deriveIssuerFromEndpoint(String endpoint) {
        if (endpoint == null || endpoint.trim().isEmpty()) {
            return null;
        }
        
        String trimmed = endpoint.trim();
        
        // Remove "/RequestSecurityToken" suffix if present
        if (trimmed.endsWith("/RequestSecurityToken")) {
            trimmed = trimmed.substring(0, trimmed.length() - "/RequestSecurityToken".length());
        }
        
        // Remove port number (e.g., ":443" or ":80")
        // Pattern: :\d+/ (colon followed by one or more digits followed by a slash)
        trimmed = trimmed.replaceAll(":\\d+/", "/");
        
        return trimmed;
    }
    
    /**
     * Escapes the XML special characters of a value.
     */
    private static String escapeXml(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;");
    }
    
    /**
     * Builds the SOAP request by replacing placeholders in the template.
     * 
     * @param jwtToken The JWT token to send to STS
     * @param applicationUrl The application URL requesting access
     * @param environment The environment (for issuer lookup)
     * @return Complete SOAP request XML
     */
    private static String buildSOAPRequest(String jwtToken, String applicationUrl, String environment) {
        if (stsRequestTemplate == null) {
            throw new IllegalStateException("STS request template not loaded");
        }
        
        // Get environment-specific issuer
        String issuerAddress = getStsIssuer(environment);
        
        // DIAGNOSTIC: Log the JWT token being sent to STS
        log.error("=== BUILDING SOAP REQUEST ===");
        log.error("JWT token length: {}", jwtToken != null ? jwtToken.length() : 0);
        
        // Decode and log JWT payload for debugging (not full token, just parts)
        if (jwtToken != null && jwtToken.contains(".")) {
            String[] parts = jwtToken.split("\\.");
            log.error("JWT structure - parts count: {}", parts.length);
            
            if (parts.length >= 2) {
                try {
                    String payload = parts[1];
                    // Add padding if needed for base64 decoding
                    int padding = 4 - (payload.length() % 4);
                    if (padding < 4) {
                        StringBuilder paddedPayload = new StringBuilder(payload);
                        for (int i = 0; i < padding; i++) {
                            paddedPayload.append('=');
                        }
                        payload = paddedPayload.toString();
                    }
                    byte[] decodedBytes = Base64.getUrlDecoder().decode(payload);
                    String decodedPayload = new String(decodedBytes, StandardCharsets.UTF_8);
                    log.error("JWT payload (decoded): {}", decodedPayload);
                } catch (Exception e) {
                    log.error("Could not decode JWT payload: {}", e.getMessage());
                }
            }
        }
        
        log.error("Application URL: {}", applicationUrl);
        log.error("Issuer Address: {}", issuerAddress);
        
        // Escape values for XML to prevent injection
        String escapedApplicationUrl = escapeXml(applicationUrl);
        
        // Replace placeholders in template
        String soapRequest = stsRequestTemplate
            .replace("{{JWT_TOKEN}}", escapeXml(jwtToken))
            .replace("{{APPLICATION_URL}}", escapedApplicationUrl)
            .replace("{{ISSUER_ADDRESS}}", issuerAddress);
        
        return soapRequest;
    }
    
    /**
     * Exchanges JWT token for SAML assertion via STS.
     * 
     * @param request The HTTP servlet request to extract JWT from headers
     * @param applicationUrl The application URL requesting SAML token
     * @param environment the environment name
     * @return the raw SOAP response from the STS
     * @throws SAMLException If STS request fails, authentication fails, or token is invalid
     */
    public static String getSAMLToken(HttpServletRequest request, String applicationUrl, String environment) 
            throws SAMLException {
        
        log.info("### Starting STS SAML token request - Environment: {}, ApplicationUrl: {}", environment, applicationUrl);
        System.out.println("\n=== [EntraIdSTSClient] STARTING STS REQUEST ===");
        System.out.println("[EntraIdSTSClient] Environment: " + environment);
        System.out.println("[EntraIdSTSClient] Application URL: " + applicationUrl);
        
        try {
            // Step 1: Get JWT token from headers
            log.debug("Step 1: Retrieving JWT token from request");
            System.out.println("[EntraIdSTSClient] Step 1: Retrieving JWT token");
            String jwtToken = getJWTToken(request);
            
            // CRITICAL: Verify JWT is not null/empty before constructing SOAP
            if (jwtToken == null || jwtToken.trim().isEmpty()) {
                log.error("CRITICAL: JWT token is {} after retrieval - cannot proceed", 
                         jwtToken == null ? "NULL" : "EMPTY");
                System.err.println("[EntraIdSTSClient] CRITICAL: JWT is " + 
                                 (jwtToken == null ? "NULL" : "EMPTY") + " - CANNOT PROCEED");
                throw new SAMLException("JWT token is null or empty");
            }
            
            log.info("JWT token retrieved successfully (length: {})", jwtToken.length());
            System.out.println("[EntraIdSTSClient] JWT retrieved OK - length: " + jwtToken.length());
            
            // DIAGNOSTIC: Log the length of the JWT being sent to STS
            log.error("=== JWT TOKEN BEING SENT TO STS ===");
            log.error("JWT length: {}", jwtToken.length());
            log.error("=== END JWT TOKEN ===");
            
            // Step 2: Build SOAP request
            log.debug("Step 2: Building SOAP request");
            String soapRequest = buildSOAPRequest(jwtToken, applicationUrl, environment);
            log.debug("SOAP request built successfully (length: {})", soapRequest.length());
            
            // DIAGNOSTIC: Log the SOAP request being sent to STS, with the token masked
            String maskedRequest = soapRequest.replaceAll(
                "(<wsse:BinarySecurityToken[^>]*>)[^<]+(</wsse:BinarySecurityToken>)",
                "$1[JWT_MASKED]$2"
            );
            log.error("=== SOAP REQUEST BEING SENT TO STS ===");
            log.error("Environment: {}", environment);
            log.error("Application URL: {}", applicationUrl);
            log.error("SOAP Request:\n{}", maskedRequest);
            log.error("=== END SOAP REQUEST ===");
            
            // Step 3: Get STS endpoint
            log.debug("Step 3: Getting STS endpoint for environment: {}", environment);
            String stsEndpoint = getStsEndpoint(environment);
            log.error("STS Endpoint: {}", stsEndpoint);
            System.out.println("[EntraIdSTSClient] STS Endpoint: " + stsEndpoint);
            
            // Log issuer for diagnostics
            String stsIssuer = getStsIssuer(environment);
            log.error("STS Issuer: {}", stsIssuer);
            System.out.println("[EntraIdSTSClient] STS Issuer: " + stsIssuer);
            
            // Step 4: Create SSL context for secure communication
            log.debug("Step 4: Creating SSL context");
            System.out.println("[EntraIdSTSClient] Creating SSL context...");
            SSLContext sslContext = createSSLContext();
            log.info("SSL context created - Protocol: {}, Provider: {}", 
                     sslContext.getProtocol(), sslContext.getProvider());
            System.out.println("[EntraIdSTSClient] SSL context created - Protocol: " + sslContext.getProtocol());
            
            // Step 5: Create HTTP client with SSL configuration
            log.debug("Step 5: Creating HTTP POST request to STS endpoint");
            HttpPost post = new HttpPost(stsEndpoint);
            StringEntity requestEntity = new StringEntity(soapRequest, StandardCharsets.UTF_8);
            requestEntity.setContentType("text/xml; charset=utf-8");
            post.setEntity(requestEntity);
            log.debug("HTTP entity set - Content-Length: {}", soapRequest.length());
            
            // Configure timeouts
            int connectionTimeout = Integer.parseInt(
                config.getProperty("sts.connection.timeout", "30000")
            );
            int readTimeout = Integer.parseInt(
                config.getProperty("sts.read.timeout", "60000")
            );
            
            RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(connectionTimeout)
                .setConnectionRequestTimeout(connectionTimeout)
                .setSocketTimeout(readTimeout)
                .build();
            post.setConfig(requestConfig);
            log.debug("Timeouts set - Connection: {}ms, Read: {}ms", connectionTimeout, readTimeout);
            
            log.debug("Creating CloseableHttpClient with SSL socket factory");
            try (CloseableHttpClient client = HttpClients.custom()
                    .setSSLSocketFactory(new SSLConnectionSocketFactory(
                        sslContext,
                        new String[]{"TLSv1.2"},
                        null,
                        new DefaultHostnameVerifier()
                    ))
                    .build()) {
                
                // Step 6: Send request to STS - SSL handshake happens here
                log.debug("Sending SOAP request to STS (this triggers SSL handshake)...");
                System.out.println("[EntraIdSTSClient] Sending SOAP request to STS...");
                HttpResponse response = client.execute(post);
                int statusCode = response.getStatusLine().getStatusCode();
                
                log.info("STS Response Code: {}", statusCode);
                System.out.println("[EntraIdSTSClient] STS Response Code: " + statusCode);
                
                HttpEntity responseEntity = response.getEntity();
                String soapResponse = EntityUtils.toString(responseEntity, StandardCharsets.UTF_8);
                EntityUtils.consume(responseEntity);
                
                // Step 7: Validate response
                if (statusCode < 200 || statusCode >= 300) {
                    log.error("STS request failed - HTTP {}: {}", statusCode, soapResponse);
                    System.err.println("[EntraIdSTSClient] ERROR - HTTP " + statusCode + ": " + soapResponse);
                    throw new SAMLException(
                        "STS request failed: HTTP " + statusCode + " - " + 
                        response.getStatusLine().getReasonPhrase()
                    );
                }
                
                log.info("STS request successful - Response length: {}", soapResponse.length());
                log.debug("SAML response received successfully");
                System.out.println("[EntraIdSTSClient] SUCCESS - Response length: " + soapResponse.length());
                return soapResponse;
            }
            
        } catch (SAMLException e) {
            log.error("SAML Exception occurred: {}", e.getMessage());
            throw e;
        } catch (SSLHandshakeException e) {
            log.error("### SSL HANDSHAKE FAILED ###");
            log.error("SSL Handshake Exception: {}", e.getMessage());
            System.err.println("\n[EntraIdSTSClient] ### SSL HANDSHAKE FAILED ###");
            System.err.println("[EntraIdSTSClient] SSL Exception: " + e.getMessage());
            log.error("Possible causes:");
            log.error("  1. STS server certificate not trusted by WebLogic");
            log.error("  2. TLS protocol version mismatch");
            log.error("  3. Client certificate required but not provided");
            log.error("  4. Cipher suite mismatch between client and server");
            log.error("Full exception:", e);
            e.printStackTrace(); // Print stack trace to stderr
            throw new SAMLException("SSL Handshake failed with STS server: " + e.getMessage() + 
                ". Check server logs for SSL/TLS configuration details.", e);
        } catch (SocketTimeoutException e) {
            log.error("Connection timeout to STS endpoint: {}", e.getMessage());
            throw new SAMLException("Timeout connecting to STS server: " + e.getMessage(), e);
        } catch (ConnectException e) {
            log.error("Connection refused by STS endpoint: {}", e.getMessage());
            throw new SAMLException("Cannot connect to STS server: " + e.getMessage(), e);
        } catch (Exception e) {
            log.error("Unexpected error requesting SAML token: {}", e.getMessage(), e);
            throw new SAMLException(
                "Error requesting SAML token via Entra ID: " + e.getMessage(), e
            );
        }
    }
    
    /**
     * Exchanges JWT token for SAML assertion via STS (convenience method without request).
     * 
     * @deprecated Use {@link #getSAMLToken(HttpServletRequest, String, String)} to extract JWT from headers
     * @param applicationUrl The application URL requesting SAML token
     * @param issuerEnvironment the environment name
     * @return the raw SOAP response from the STS
     * @throws SAMLException If STS request fails or authentication fails
     */
    @Deprecated
    public static String getSAMLToken(String applicationUrl, String issuerEnvironment) 
            throws SAMLException {
        // Without a request no JWT can be found, so this always throws
        return getSAMLToken(null, applicationUrl, issuerEnvironment);
    }
    
    /**
     * Creates SSL context with keystore/truststore for secure STS communication.
     * 
     * @return Configured SSLContext
     * @throws Exception If SSL context creation fails
     */
    private static SSLContext createSSLContext() throws Exception {
        try {
            // Get keystore/truststore locations and passwords from configuration
            String keyStoreLocation = LoginConfiguration.getKeyStoreLocation();
            String trustStoreLocation = LoginConfiguration.getTrustStoreLocation();
            
            log.error("Using keystore location: {}", keyStoreLocation);
            log.error("Using truststore location: {}", trustStoreLocation);
            System.out.println("[EntraIdSTSClient] Keystore: " + keyStoreLocation);
            System.out.println("[EntraIdSTSClient] Truststore: " + trustStoreLocation);
            
            // Load keystore (for client authentication)
            KeyStore ks = KeyStore.getInstance("JKS");
            KeyStore ts = KeyStore.getInstance("JKS");
            
            try (FileInputStream keyStore = new FileInputStream(keyStoreLocation);
                 FileInputStream trustStore = new FileInputStream(trustStoreLocation)) {
                
                ks.load(keyStore, LoginConfiguration.getKeyStorePhrase().toCharArray());
                ts.load(trustStore, LoginConfiguration.getTrustStorePhrase().toCharArray());
            }
            
            // Create SSL context with keystore and truststore
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm()
            );
            kmf.init(ks, LoginConfiguration.getKeyStorePhrase().toCharArray());
            
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            );
            tmf.init(ts);
            
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            
            return sslContext;
            
        } catch (Exception e) {
            log.error("Failed to create SSL context: {}", e.getMessage(), e);
            throw e;
        }
    }
    
    /**
     * Extracts the SAML assertion from the STS SOAP response.
     * 
     * @param soapResponse The SOAP response from STS
     * @return The SAML assertion XML
     * @throws SAMLException If SAML assertion not found
     */
    public static String extractSAMLAssertion(String soapResponse) throws SAMLException {
        log.debug("=== EXTRACTING SAML ASSERTION ===");
        
        if (soapResponse == null || soapResponse.trim().isEmpty()) {
            log.error("SAML extraction failed: SOAP response is null or empty");
            throw new SAMLException("SAML extraction failed: empty SOAP response from STS");
        }
        
        log.debug("SOAP response length: {}", soapResponse.length());
        log.debug("Full SOAP response: {}", soapResponse);
        
        // Check status code for errors
        boolean soapStatusValid = false;
        if (soapResponse.contains("<wst:Status>")) {
            int statusStart = soapResponse.indexOf("<wst:Status>");
            int statusEnd = soapResponse.indexOf("</wst:Status>", statusStart);
            if (statusStart != -1 && statusEnd != -1) {
                String statusBlock = soapResponse.substring(statusStart, statusEnd + 13);
                
                // Check for Code element
                int codeStart = statusBlock.indexOf("<wst:Code>");
                int codeEnd = statusBlock.indexOf("</wst:Code>");
                if (codeStart != -1 && codeEnd != -1) {
                    String codeContent = statusBlock.substring(codeStart + 10, codeEnd).trim();
                    String codeContentLower = codeContent.toLowerCase();
                    
                    // Check if it contains success indicators
                    soapStatusValid = (codeContentLower.contains("valid") && !codeContentLower.contains("invalid"))
                        || codeContentLower.contains("success");
                    
                    if (!soapStatusValid) {
                        // Status code indicates error - extract reason if available
                        int reasonStart = statusBlock.indexOf("<wst:Reason>");
                        int reasonEnd = statusBlock.indexOf("</wst:Reason>");
                        String reason = (reasonStart != -1 && reasonEnd != -1) 
                            ? statusBlock.substring(reasonStart + 12, reasonEnd).trim()
                            : "Unknown error";
                        
                        log.error("STS returned error status - Code: {}, Reason: {}", codeContent, reason);
                        throw new SAMLException("STS request failed: " + reason);
                    }
                }
            }
        }
        
        // Extract SAML assertion
        int assertionStart = soapResponse.indexOf("<saml:Assertion");
        if (assertionStart == -1) {
            // Try without namespace prefix
            assertionStart = soapResponse.indexOf("<Assertion");
        }
        
        if (assertionStart == -1) {
            log.error("SAML assertion not found in SOAP response");
            log.error("Response content:\n{}", soapResponse);
            throw new SAMLException("SAML assertion not found in STS response");
        }
        
        // Find the closing tag
        String closingTag = "</saml:Assertion>";
        int assertionEnd = soapResponse.indexOf(closingTag, assertionStart);
        if (assertionEnd == -1) {
            // Try without namespace prefix
            closingTag = "</Assertion>";
            assertionEnd = soapResponse.indexOf(closingTag, assertionStart);
        }
        
        if (assertionEnd == -1) {
            log.error("SAML assertion closing tag not found");
            throw new SAMLException("Invalid SAML response: closing tag not found");
        }
        
        // Include the closing tag
        assertionEnd += closingTag.length();
        
        String assertion = soapResponse.substring(assertionStart, assertionEnd);
        
        log.info("SAML assertion extracted successfully (length: {})", assertion.length());
        log.debug("Extracted SAML assertion: {}", assertion);
        
        return assertion;
    }
    
    /**
     * Extracts an attribute value from the SAML assertion.
     * 
     * @param samlAssertion The SAML assertion XML
     * @param attributeName The attribute name to extract (e.g., "email", "displayName")
     * @return The attribute value, or null if not found
     */
    public static String extractAttribute(String samlAssertion, String attributeName) {
        // Simple XML parsing for attribute extraction
        // In production, should use a proper XML parser
        
        String searchPattern = "Name=\"" + attributeName + "\"";
        int attrStart = samlAssertion.indexOf(searchPattern);
        
        if (attrStart != -1) {
            int valueStart = samlAssertion.indexOf("<saml:AttributeValue", attrStart);
            if (valueStart == -1) {
                valueStart = samlAssertion.indexOf("<AttributeValue", attrStart);
            }
            
            if (valueStart != -1) {
                valueStart = samlAssertion.indexOf(">", valueStart) + 1;
                int valueEnd = samlAssertion.indexOf("<", valueStart);
                
                if (valueEnd != -1) {
                    return samlAssertion.substring(valueStart, valueEnd).trim();
                }
            }
        }
        
        return null;
    }
    
    /**
     * Extracts the SecId from the SAML assertion.
     * 
     * @param samlAssertion The SAML assertion XML
     * @return The SecId value
     */
    public static String extractSecId(String samlAssertion) {
        // Look for NameID element
        int nameIdStart = samlAssertion.indexOf("<saml:NameID");
        if (nameIdStart != -1) {
            int valueStart = samlAssertion.indexOf(">", nameIdStart) + 1;
            int valueEnd = samlAssertion.indexOf("</saml:NameID>", valueStart);
            
            if (valueEnd != -1) {
                return samlAssertion.substring(valueStart, valueEnd).trim();
            }
        }
        
        // Fall back to the SecId attribute
        return extractAttribute(samlAssertion, "urn:va:vrm:iam:secid");
    }
    
}
