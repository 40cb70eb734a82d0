/*
 * Obtains a SAML token from the Security Token Service for the current servlet request. The
 * request-based overload fills an XML template from the classpath with the caller's SSOi session
 * cookie and an application URL. It then passes the XML to the string overload. That overload
 * posts it over mutual TLS, using the key store and trust store named by LoginConfiguration, and
 * checks the returned token against the same trust store before returning it. Library failures are
 * wrapped into SAMLException or LoginConfigurationException.
 */
package gov.va.med.web.ssoi.core.manager;

import gov.va.med.web.ssoi.core.exception.LoginConfigurationException;
import gov.va.med.web.ssoi.core.exception.SAMLException;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.SecurityTokenServiceSoapRequest;
import gov.va.med.web.ssoi.core.model.SsoiAuthenticationTraits;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.xpath.XPathExpressionException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.opensaml.xmlsec.signature.support.SignatureException;
import org.xml.sax.SAXException;

/**
 * This class communicates with the Security Token Service (STS) and returns a SAML token
 */
public class SecurityTokenServiceManager {
	/**
	 * Log
	 */
	private static final Logger log = LogManager.getLogger(SecurityTokenServiceManager.class);

	/**
	 * Builds the STS request from the SSOi traits of the servlet request and returns the SAML token.
	 */
	public static String getSAMLToken(HttpServletRequest req) throws SAMLException, LoginConfigurationException
	{
		// Held outside the try so the finally block can close the template stream whether filling
		// it succeeds or fails.
		InputStream resourceContent = null;
		String saml = null;
		SecurityTokenServiceSoapRequest soapRequest;
		SsoiAuthenticationTraits ssoiTraits = new SsoiAuthenticationTraits(req);
		log.debug("requesting SAML token");
		
		try
		{
			// The leading slash makes this an absolute classpath lookup, so the template must sit
			// under an sts folder at the classpath root.
			resourceContent = SecurityTokenServiceManager.class.getResourceAsStream("/sts/sts_request.xml");
			
			if (resourceContent == null)
			{
				throw new SAMLException("Could not load the sts_request.xml file");
			}
			else
			{
				log.debug("found sts_request.xml");
				soapRequest = new SecurityTokenServiceSoapRequest(resourceContent);
				
				
				// The binary token carries the raw value of the IAM session cookie from the
				// traits.
				soapRequest.setNodeBinaryTokenValue(ssoiTraits.getIamSessionCookie().getValue());
				soapRequest.setNodeApplicationValue(
						"https://" + ssoiTraits.getHost() + "/?userid=" + ssoiTraits.getSecId() + "%26TransactionID=" + ssoiTraits.getTransactionId());
				
				
				// LoginConfigurationException from the string overload is not in the catch list
				// below, so it reaches the caller unwrapped.
				saml = getSAMLToken( soapRequest.getSoapRequestString() );
				
				log.debug("Retrieved saml");
				
			}
		}
		catch (ParserConfigurationException | SAXException | IOException | XPathExpressionException
				| TransformerFactoryConfigurationError | TransformerException | UnrecoverableKeyException | KeyManagementException | KeyStoreException | NoSuchAlgorithmException | CertificateException | HttpException e) 
		{
			log.debug("SAML Validation failed. _getSAMLToken(req) :  {}",e);
			throw new SAMLException(e);
		}
		finally
		{
			if (resourceContent != null)
			{
				try
				{
					resourceContent.close();
				}
				catch (IOException e)
				{
					log.error(e);
				}
			}
		}
		return saml;
	}

	/**
	 * Sends the request to the STS and validates the SAML token that is returned.
	 * 
	 * @param stsRequestXML - The STS SOAP request
	 * @return String of the SAML token
	 * @throws KeyStoreException 
	 * @throws NoSuchAlgorithmException 
	 * @throws CertificateException 
	 * @throws UnrecoverableKeyException 
	 * @throws KeyManagementException 
	 * @throws HttpException 
	 * @throws LoginConfigurationException 
	 */
	public static String getSAMLToken(String stsRequestXML) throws
	KeyStoreException,
	NoSuchAlgorithmException,
	CertificateException,
	UnrecoverableKeyException,
	KeyManagementException,
	HttpException,
	LoginConfigurationException {
			
		log.debug("Sending STS request");

		String saml = "";
		// Both stores are read as JKS, so the configured files must be in that format.
		KeyStore keyStore  = KeyStore.getInstance("JKS");
		KeyStore trustStore  = KeyStore.getInstance("JKS");		
		
		// Both files are opened in the try-with-resources header, so they are closed on every exit
		// path, including the exceptions rethrown below.
		try(FileInputStream keyStoreFile = new FileInputStream(LoginConfiguration.getKeyStoreLocation());
				FileInputStream trustStoreFile = new FileInputStream(LoginConfiguration.getTrustStoreLocation())){
			
			keyStore.load(keyStoreFile, LoginConfiguration.getKeyStorePhrase().toCharArray());
			trustStore.load(trustStoreFile, LoginConfiguration.getTrustStorePhrase().toCharArray());

			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// The key store phrase serves as both the store password and the key password, so
			// private keys must share it.
			kmf.init(keyStore, LoginConfiguration.getKeyStorePhrase().toCharArray());
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trustStore);

			SSLContext sc = SSLContext.getInstance("TLS");
			// Passing null for the random source lets the JSSE provider pick its default.
			sc.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

			StringEntity entity = new StringEntity(stsRequestXML);

			HttpPost post = new HttpPost(LoginConfiguration.getStsEndpoint());
			post.setEntity(entity);
			// The same 5000 ms bounds the connect, the lease of a pooled connection and the wait
			// between response packets.
			int CONNECTION_TIMEOUT_MS = 5000; // Timeout in millis.
			RequestConfig config = RequestConfig.custom()
					.setConnectTimeout(CONNECTION_TIMEOUT_MS)
					.setConnectionRequestTimeout(CONNECTION_TIMEOUT_MS)
					.setSocketTimeout(CONNECTION_TIMEOUT_MS)
					.build();
			post.setConfig(config);
			// Redirects are not followed, only TLSv1.2 is offered and the host name must match the
			// server certificate; client and response close when the block ends.
			try(CloseableHttpClient client = HttpClients.custom()
				.disableRedirectHandling()
				.setSSLSocketFactory(new SSLConnectionSocketFactory(sc, new String[] { "TLSv1.2" }, null, new DefaultHostnameVerifier()))
				.build();
				CloseableHttpResponse response = client.execute(post);){
				// Only status 200 is accepted. A 500, for example, becomes an HttpException
				// carrying the code and reason phrase, which the IOException/HttpException handler
				// wraps.
				if(response.getStatusLine().getStatusCode()==200){
					// parse the saml out
					HttpEntity entity2 = response.getEntity();
					log.debug("Sucessfullly received response");
					saml =  EntityUtils.toString(entity2);
					// Consuming after toString makes sure the entity stream is fully read and
					// released before the response closes.
					EntityUtils.consume(entity2);
				}
				else{
					throw new HttpException("*** STS Server Error: "+response.getStatusLine().getStatusCode() + 
							" | " +response.getStatusLine().getReasonPhrase());
				}				
			}
			log.debug("Starting SAML validation");
			// Validation uses the same trust store that authenticated the TLS server, so the token
			// signer's certificate must be trusted there too.
			boolean isValid = OpenSAMLValidator.validateSamlToken(saml, trustStore);
			log.debug("SAML validation status : {} ",isValid);				
			if (!isValid) {
				// This exception is inside the try, so the general Exception handler below catches
				// it and rethrows it as a new LoginConfigurationException.
				throw new LoginConfigurationException("SAML Token Validation failed.");
			}else{
				log.debug("SAML validation successful");
			}

		} catch (IOException | HttpException e) {
			log.error("Error when getting SAML token from STS.", e);
			throw new LoginConfigurationException("Error when getting SAML token from STS.", e);				
		} catch (SignatureException | CertificateException securityEx) {
			log.error("SAML Digital Signature Validation failed.", securityEx);
			throw new LoginConfigurationException("SAML Digital Signature Validation failed..", securityEx);				
		} catch (Exception e) {
			log.error("SAML Validation failed.", e);
			throw new LoginConfigurationException("SAML Validation failed..", e);				
		}
		// Reached only when the status was 200 and validation passed; every other path leaves by
		// an exception.
		return saml;
	}
}
