/*
 * Obtains an OAuth access token by posting a form request to the configured OAuth endpoint over
 * mutually authenticated TLS. The servlet overload builds the request from the incoming HTTP
 * request's host and IAM session cookie value, then hands it to the second overload. That overload
 * loads the JKS key and trust stores named by LoginConfiguration, builds a TLSv1.2 client with
 * hostname checking and redirects turned off, and reads access_token from a 200 JSON reply.
 */
package gov.va.med.web.ssoi.core.manager;

import gov.va.med.web.ssoi.core.exception.LoginConfigurationException;
import gov.va.med.web.ssoi.core.model.LoginConfiguration;
import gov.va.med.web.ssoi.core.model.OAuthToken;
import gov.va.med.web.ssoi.core.model.OAuthTokenServiceRequest;
import gov.va.med.web.ssoi.core.model.SsoiAuthenticationTraits;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.json.Json;
import javax.json.JsonReader;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.http.HttpServletRequest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OAuthTokenServiceManager {
	private final static Logger log = LogManager.getLogger(OAuthTokenServiceManager.class);

	public static OAuthToken getOAuth(HttpServletRequest req)
			throws UnrecoverableKeyException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException, HttpException, LoginConfigurationException, MalformedURLException {

		SsoiAuthenticationTraits ssoiTraits = new SsoiAuthenticationTraits(req);
		
		String targetURL = req.getRequestURL().toString();
		String host = ssoiTraits.getHost();
		String appUrl="https://"+host+"/";
		
		// The IAM session cookie value and the app URL are the only inputs carried into the token
		// request.
		OAuthTokenServiceRequest oAuthRequest = new OAuthTokenServiceRequest(ssoiTraits.getIamSessionCookie().getValue(),appUrl);

		if (log.isDebugEnabled()) {
			log.debug(oAuthRequest.toString());
		}

		return	OAuthTokenServiceManager.getOAuth(oAuthRequest);		
	
	}
	
	
	public static OAuthToken getOAuth(OAuthTokenServiceRequest oAuthRequest)
			throws KeyStoreException, NoSuchAlgorithmException, CertificateException, UnrecoverableKeyException, KeyManagementException, HttpException, LoginConfigurationException {

	
		log.debug("The request: {}", oAuthRequest.toString());
		OAuthToken oAuth  = null;
		KeyStore keyStore = null;
		KeyStore trustStore = null;

		keyStore = KeyStore.getInstance("JKS");
		trustStore = KeyStore.getInstance("JKS");
		// Both store files are reopened and parsed on every call. A missing file surfaces as an
		// IOException, which the catch below wraps, and try-with-resources closes both streams.
		try (FileInputStream keyin = new FileInputStream(LoginConfiguration.getKeyStoreLocation()); FileInputStream trustin = new FileInputStream(LoginConfiguration.getTrustStoreLocation())) {
			keyStore.load(keyin, LoginConfiguration.getKeyStorePhrase().toCharArray());
			trustStore.load(trustin, LoginConfiguration.getTrustStorePhrase().toCharArray());

			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// The key store passphrase also unlocks the private key, so the client key entry must
			// share the store's password or init throws UnrecoverableKeyException.
			kmf.init(keyStore, LoginConfiguration.getKeyStorePhrase().toCharArray());

			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trustStore);

			SSLContext sc = SSLContext.getInstance("TLS");
			// The context presents the client certificate from the key store and trusts peers that
			// chain to the trust store. A null SecureRandom selects the default source.
			sc.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(oAuthRequest.getRequestParamters(), "UTF-8");
			HttpPost post = new HttpPost(LoginConfiguration.getOAuthEndpoint());
			post.setEntity(entity);

		    // The same 5000 ms bounds each phase separately: connecting, leasing a connection, and
		    // waiting between response packets. One call can therefore take longer than 5 s in
		    // total.
		    int CONNECTION_TIMEOUT_MS = 5000; // Timeout in millis
		    RequestConfig requestConfig = RequestConfig.custom()
		      .setConnectTimeout(CONNECTION_TIMEOUT_MS)
		      .setConnectionRequestTimeout(CONNECTION_TIMEOUT_MS)
		      .setSocketTimeout(CONNECTION_TIMEOUT_MS)
		      .build();
		    
		    post.setConfig(requestConfig);
	    
		    
			// Redirect handling is off, so a 3xx reply reaches the status check and fails as an
			// error rather than being followed.
			try (CloseableHttpClient httpclient =  HttpClients.custom()
					 .disableRedirectHandling() 
					 .setSSLSocketFactory(new SSLConnectionSocketFactory(sc,new String[]{"TLSv1.2"}, null, new DefaultHostnameVerifier()))
					 .build()) {
					try (CloseableHttpResponse response = httpclient.execute(post)) {
						// Only status 200 counts as success. A 302, for example, becomes
						// HttpException "*** OAuth Server Error: 302 | <reason>", which the catch
						// below converts.
						if (response.getStatusLine().getStatusCode() == HttpsURLConnection.HTTP_OK ) {
								HttpEntity re = response.getEntity();
								String s = "";
								s = EntityUtils.toString(re);
								log.debug("OAuth response received.");
								EntityUtils.consume(re);
								// The token exchange reply (RFC 8693) is a JSON object with the token as access_token
								try (JsonReader reader = Json.createReader(new StringReader(s))) {
									// A body that is not a JSON object, or that lacks a string
									// access_token, raises an unchecked exception from the JSON
									// API, and the catch below does not wrap it.
									oAuth = new OAuthToken(reader.readObject().getString("access_token"));
								}
						} else {
							throw new HttpException("*** OAuth Server Error: " + response.getStatusLine().getStatusCode() + " | " + response.getStatusLine().getReasonPhrase());
						}
					} 
			}
		} catch (IOException | HttpException e) {
			log.error("Error when getting token from OAuth.", e);
			// Callers see LoginConfigurationException, never the raw IOException or HttpException,
			// for file, transport and non-200 failures.
			throw new LoginConfigurationException("Error when getting token from OAuth.", e);
		}
		return oAuth;
	}
}
