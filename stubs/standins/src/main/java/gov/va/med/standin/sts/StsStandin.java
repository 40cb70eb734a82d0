/*
 * Stand-in for the security token service (STS) of the SSOi sign-on: NOT that service. A small HTTPS
 * server of this project on 127.0.0.1 that answers the WS-Trust Issue request of 001_med's
 * SecurityTokenServiceManager (template /sts/sts_request.xml) and of EntraIdSTSClient (template
 * /sts/entraid_sts_request.xml). It reads the token (BinarySecurityToken) and the application address
 * (AppliesTo Address) from the request. The token is an IAM session cookie value, or an Entra ID JWT
 * (a token with dots), whose claims it reads without checking its signature. It looks the session up in
 * the data file sts-standin-data.xml, for a JWT the session of the user whose email attribute is the
 * token's admail claim, and answers 200 with a SOAP 1.1 envelope holding a
 * WS-Trust RequestSecurityTokenResponseCollection/RequestSecurityTokenResponse/RequestedSecurityToken
 * with a SAML 2.0 Assertion for that session's user (NameID, the session's attributes, the address as
 * Audience), enveloped-signed (RSA-SHA256, exclusive canonicalization) with the stand-in's key, whose
 * certificate is in the signature's KeyInfo. An unknown session or user, or a request without a token,
 * gets 500.
 *
 * TLS: key and certificate (for localhost, sts.dev.localhost / 127.0.0.1) of the classpath keystore
 * sts-standin.jks (JKS, phrase "standin"); a client certificate is required and checked against the
 * trusted entries of the same file. The test keystores were made with the JDK keytool (validity 10 years):
 *   keytool -genkeypair -alias sts -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost, OU=STS stand-in, O=BR test"
 *     -ext san=dns:localhost,dns:sts.dev.localhost,ip:127.0.0.1 -keystore sts-standin.jks -storetype JKS -storepass standin -keypass standin
 *   keytool -genkeypair -alias client -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=br-sso-client, OU=STS client, O=BR test"
 *     -keystore sts-client.jks -storetype JKS -storepass standin -keypass standin
 *   keytool -exportcert, -importcert: the certificate of "sts" into sts-truststore.jks (alias sts-standin), the
 *     certificate of "client" into sts-standin.jks (alias br-sso-client).
 * sts-client.jks and sts-truststore.jks are the client's stores (001_med/src/main/resources/sts, named by the
 * SSOi login configuration 001_med/src/main/resources/loginconfig-ssoi.xml).
 *
 * Start: java gov.va.med.standin.sts.StsStandin [port] [data file]  (port default: system property
 * sts.standin.port or 19460; data default: the classpath resource sts-standin-data.xml); the endpoint is
 * https://127.0.0.1:<port>/sts. Tests start it in-process with StsStandin.start(port) and end it with stop().
 */
package gov.va.med.standin.sts;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.auth0.jwt.JWT;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

public class StsStandin implements HttpHandler {

	private static final String KEYSTORE = "/sts-standin.jks";
	private static final char[] KEYSTORE_PHRASE = "standin".toCharArray();
	private static final String KEY_ALIAS = "sts";

	private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String WST = "http://docs.oasis-open.org/ws-sx/ws-trust/200512";
	private static final String SAML = "urn:oasis:names:tc:SAML:2.0:assertion";
	private static final String XMLNS = "http://www.w3.org/2000/xmlns/";
	/** How long an issued assertion is valid. */
	private static final long VALIDITY_MINUTES = 5;

	/** The data file's sessions by IAM session cookie value. */
	private final Map<String, Element> sessions = new HashMap<String, Element>();
	/** The data file's sessions by the user's e-mail address (attribute email). */
	private final Map<String, Element> users = new HashMap<String, Element>();
	private final PrivateKey key;
	private final X509Certificate certificate;
	private final HttpsServer server;
	private final String issuer;

	private StsStandin(int port, Document data) throws Exception {
		NodeList list = data.getElementsByTagName("session");
		for (int i = 0; i < list.getLength(); i++) {
			Element session = (Element) list.item(i);
			sessions.put(session.getAttribute("id"), session);
			NodeList attributes = session.getElementsByTagName("attribute");
			for (int j = 0; j < attributes.getLength(); j++) {
				if ("email".equals(((Element) attributes.item(j)).getAttribute("name"))) {
					users.put(attributes.item(j).getTextContent().trim(), session);
				}
			}
		}
		KeyStore keyStore = KeyStore.getInstance("JKS");
		try (InputStream in = StsStandin.class.getResourceAsStream(KEYSTORE)) {
			keyStore.load(in, KEYSTORE_PHRASE);
		}
		key = (PrivateKey) keyStore.getKey(KEY_ALIAS, KEYSTORE_PHRASE);
		certificate = (X509Certificate) keyStore.getCertificate(KEY_ALIAS);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, KEYSTORE_PHRASE);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keyStore);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
			@Override
			public void configure(HttpsParameters params) {
				SSLParameters parameters = getSSLContext().getDefaultSSLParameters();
				parameters.setNeedClientAuth(true);
				params.setSSLParameters(parameters);
			}
		});
		server.createContext("/sts", this);
		server.start();
		issuer = "https://127.0.0.1:" + port + "/sts";
	}

	/** Starts the stand-in on https://127.0.0.1:port/sts with the data file on the classpath. */
	public static StsStandin start(int port) throws Exception {
		try (InputStream in = StsStandin.class.getResourceAsStream("/sts-standin-data.xml")) {
			return new StsStandin(port, parse(in));
		}
	}

	/** Stops the server. */
	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("sts.standin.port", 19460);
		if (args.length > 1) {
			try (InputStream in = new FileInputStream(args[1])) {
				new StsStandin(port, parse(in));
			}
		} else {
			start(port);
		}
		System.out.println("STS stand-in listening on https://127.0.0.1:" + port + "/sts");
		Thread.currentThread().join();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		int status;
		String body;
		String contentType = "text/xml; charset=utf-8";
		try {
			Document request = parse(exchange.getRequestBody());
			String token = text(request, "BinarySecurityToken");
			Element session = token == null ? null
					: token.contains(".") ? users.get(JWT.decode(token).getClaim("admail").asString()) : sessions.get(token);
			if (session == null) {
				status = 500;
				body = "Unknown IAM session or user: " + token;
				contentType = "text/plain; charset=utf-8";
			} else {
				status = 200;
				body = response(session, text(request, "Address"));
			}
		} catch (Exception e) {
			status = 500;
			body = "Cannot answer the request: " + e;
			contentType = "text/plain; charset=utf-8";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * The SOAP response (text) with the signed Assertion for the session's user, with the address the
	 * token applies to as its audience.
	 */
	private String response(Element session, String appliesTo) throws Exception {
		Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
		String notOnOrAfter = now.plus(VALIDITY_MINUTES, ChronoUnit.MINUTES).toString();
		Document doc = builder().newDocument();
		Element envelope = element(doc, doc, SOAP, "soapenv:Envelope");
		envelope.setAttributeNS(XMLNS, "xmlns:soapenv", SOAP);
		Element collection = element(doc, element(doc, envelope, SOAP, "soapenv:Body"), WST, "wst:RequestSecurityTokenResponseCollection");
		collection.setAttributeNS(XMLNS, "xmlns:wst", WST);
		Element token = element(doc, element(doc, collection, WST, "wst:RequestSecurityTokenResponse"), WST, "wst:RequestedSecurityToken");
		Element assertion = saml(doc, token, "Assertion");
		assertion.setAttributeNS(XMLNS, "xmlns:saml", SAML);
		assertion.setAttribute("ID", "_" + UUID.randomUUID());
		assertion.setIdAttribute("ID", true);
		assertion.setAttribute("Version", "2.0");
		assertion.setAttribute("IssueInstant", now.toString());
		saml(doc, assertion, "Issuer").setTextContent(issuer);
		Element subject = saml(doc, assertion, "Subject");
		saml(doc, subject, "NameID").setTextContent(session.getAttribute("nameId"));
		Element confirmation = saml(doc, subject, "SubjectConfirmation");
		confirmation.setAttribute("Method", "urn:oasis:names:tc:SAML:2.0:cm:bearer");
		saml(doc, confirmation, "SubjectConfirmationData").setAttribute("NotOnOrAfter", notOnOrAfter);
		Element conditions = saml(doc, assertion, "Conditions");
		conditions.setAttribute("NotBefore", now.toString());
		conditions.setAttribute("NotOnOrAfter", notOnOrAfter);
		if (appliesTo != null && !appliesTo.isEmpty()) {
			saml(doc, saml(doc, conditions, "AudienceRestriction"), "Audience").setTextContent(appliesTo);
		}
		Element statement = saml(doc, assertion, "AttributeStatement");
		NodeList attributes = session.getElementsByTagName("attribute");
		for (int i = 0; i < attributes.getLength(); i++) {
			Element attribute = saml(doc, statement, "Attribute");
			attribute.setAttribute("Name", ((Element) attributes.item(i)).getAttribute("name"));
			saml(doc, attribute, "AttributeValue").setTextContent(attributes.item(i).getTextContent().trim());
		}
		sign(assertion, subject);

		StringWriter out = new StringWriter();
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.transform(new DOMSource(doc), new StreamResult(out));
		return out.toString();
	}

	/** Signs the assertion (enveloped signature placed before the given child, i.e. right after Issuer). */
	private void sign(Element assertion, Element nextSibling) throws Exception {
		XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
		List<Transform> transforms = Arrays.asList(
				factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
				factory.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null));
		Reference reference = factory.newReference("#" + assertion.getAttribute("ID"),
				factory.newDigestMethod(DigestMethod.SHA256, null), transforms, null, null);
		SignedInfo signedInfo = factory.newSignedInfo(
				factory.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
				factory.newSignatureMethod(SignatureMethod.RSA_SHA256, null), Collections.singletonList(reference));
		KeyInfoFactory keyInfoFactory = factory.getKeyInfoFactory();
		KeyInfo keyInfo = keyInfoFactory.newKeyInfo(
				Collections.singletonList(keyInfoFactory.newX509Data(Collections.singletonList(certificate))));
		DOMSignContext context = new DOMSignContext(key, assertion, nextSibling);
		context.setDefaultNamespacePrefix("ds");
		factory.newXMLSignature(signedInfo, keyInfo).sign(context);
	}

	private static Element saml(Document doc, Node parent, String name) {
		return element(doc, parent, SAML, "saml:" + name);
	}

	private static Element element(Document doc, Node parent, String namespace, String qualifiedName) {
		Element element = doc.createElementNS(namespace, qualifiedName);
		parent.appendChild(element);
		return element;
	}

	/** Trimmed text of the first element of that local name (any namespace), or null. */
	private static String text(Document doc, String localName) {
		NodeList list = doc.getElementsByTagNameNS("*", localName);
		return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
	}

	private static Document parse(InputStream in) throws Exception {
		return builder().parse(in);
	}

	private static DocumentBuilder builder() throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return dbf.newDocumentBuilder();
	}
}
