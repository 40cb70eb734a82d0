/*
 * Decides whether a SAML document carries a correctly signed assertion from a signer that chains
 * to a given trust store. validateSamlToken initializes OpenSAML, parses the string into a
 * hardened DOM, unmarshals the root and picks the first SAML 2.0 Assertion below it. It then
 * checks that assertion's signature in a fixed order: profile rules, a certificate in KeyInfo, a
 * PKIX chain to the trust store, and finally the cryptographic check with that certificate's
 * public key. A missing piece or an untrusted chain gives false, while malformed XML, a profile
 * violation or a signature that fails to verify is thrown.
 */
package gov.va.med.web.ssoi.core.manager;

import java.io.IOException;
import java.io.StringReader;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.opensaml.core.config.InitializationException;
import org.opensaml.core.config.InitializationService;
import org.opensaml.core.xml.XMLObject;
import org.opensaml.core.xml.config.XMLObjectProviderRegistrySupport;
import org.opensaml.core.xml.io.Unmarshaller;
import org.opensaml.core.xml.io.UnmarshallerFactory;
import org.opensaml.core.xml.io.UnmarshallingException;
import org.opensaml.saml.saml2.core.Assertion;
import org.opensaml.saml.security.impl.SAMLSignatureProfileValidator;
import org.opensaml.security.credential.BasicCredential;
import org.opensaml.xmlsec.keyinfo.KeyInfoSupport;
import org.opensaml.xmlsec.signature.KeyInfo;
import org.opensaml.xmlsec.signature.Signature;
import org.opensaml.xmlsec.signature.support.SignatureException;
import org.opensaml.xmlsec.signature.support.SignatureValidator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class OpenSAMLValidator {
	private final static Logger log = LogManager.getLogger(OpenSAMLValidator.class);
    
    /**
     * Returns true only when an assertion was found and validateAssertionSignature completed.
     * OpenSAML is initialized on every call before parsing, because the unmarshaller registry used
     * below depends on it.
     */
    public static boolean validateSamlToken(String saml, KeyStore trustStore) 
            throws SignatureException, InitializationException, 
            ParserConfigurationException, SAXException, IOException, 
            UnmarshallingException, CertificateException {
        
        boolean isValid = false;
        
        log.debug("saml validation started in validateSamlToken!");
        
        // Initialize OpenSAML
        InitializationService.initialize();
        
        // Parse the SAML response
        XMLObject samlObject = parseSAMLResponse(saml);

        // Extract the assertion
        Assertion assertion = extractAssertion(samlObject);

        // Validate the assertion signature
        isValid = assertion != null && validateAssertionSignature(assertion, trustStore);

        // Log the validation result
        if (isValid) {
            log.debug("SAML Assertion signature is valid!");
        } else {
            log.debug("SAML Assertion signature is NOT valid!");
        }
        
        log.debug("saml validation status in validateSamlToken : "+isValid);
        
        return isValid;
    }

    private static XMLObject parseSAMLResponse(String samlContent) 
            throws ParserConfigurationException, SAXException, 
            IOException, UnmarshallingException {
        
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required both by the OpenSAML unmarshallers and by the
        // getElementsByTagNameNS lookup of the assertion.
        dbf.setNamespaceAware(true);
        // Comments are dropped and CDATA is folded into adjacent text, so the DOM holds neither as
        // separate nodes.
        dbf.setIgnoringComments(true);
        dbf.setCoalescing(true);
        // Reject DOCTYPE declarations and external entities
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        dbf.setExpandEntityReferences(false);
        
        DocumentBuilder builder = dbf.newDocumentBuilder();
        // With DOCTYPE declarations disallowed, any input containing one fails here with a
        // SAXException that propagates to the caller.
        Document document = builder.parse(new InputSource(new StringReader(samlContent)));
        
        Element documentElement = document.getDocumentElement();
        UnmarshallerFactory unmarshallerFactory = XMLObjectProviderRegistrySupport.getUnmarshallerFactory();
        // The unmarshaller is chosen by the root element's qualified name, and the resulting
        // XMLObject keeps its DOM for the assertion search.
        Unmarshaller unmarshaller = unmarshallerFactory.getUnmarshaller(documentElement);
        
        return unmarshaller.unmarshall(documentElement);
    }

    private static Assertion extractAssertion(XMLObject xmlObject) 
            throws UnmarshallingException {
        
        if (xmlObject != null) {
            // Find the assertion elements in the DOM
            NodeList assertionNodes = xmlObject.getDOM().getElementsByTagNameNS(
                "urn:oasis:names:tc:SAML:2.0:assertion", "Assertion");
            
            // The lookup searches only descendants of the root, in document order. The assertion
            // must therefore sit below the root element, and when several are present only the
            // first is validated.
            Element assertionElement = (Element) assertionNodes.item(0);
            if (assertionElement == null) {
                log.debug("No assertion found in SAML document");
                return null;
            }
            UnmarshallerFactory unmarshallerFactory = XMLObjectProviderRegistrySupport.getUnmarshallerFactory();
	    	Unmarshaller unmarshaller = unmarshallerFactory.getUnmarshaller(assertionElement);

        // A null unmarshaller, or one yielding something other than an Assertion, falls through to
        // the null return, which the caller treats as invalid.
        if (unmarshaller != null) {
            XMLObject assertionObj = unmarshaller.unmarshall(assertionElement);
            if (assertionObj instanceof Assertion) {
                log.debug("extractAssertion-end1");
                return (Assertion) assertionObj;
            	}
            }
        }
        return null;
    }
    
    private static boolean validateAssertionSignature(Assertion assertion, KeyStore trustStore) 
            throws SignatureException, CertificateException {
        
        Signature signature = assertion.getSignature();
        if (signature == null) {
            log.debug("No signature found in assertion");
            return false;
        }

        // Validate signature profile
        SAMLSignatureProfileValidator profileValidator = new SAMLSignatureProfileValidator();
        // The profile check runs before any key is trusted. A signature that breaks the SAML
        // signature profile throws SignatureException here instead of returning false.
        profileValidator.validate(signature);
        
        log.debug("Signature profile is valid");

        // Extract certificate from KeyInfo
        KeyInfo keyInfo = signature.getKeyInfo();
        if (keyInfo == null) {
            log.debug("No key info found in signature");
            return false;
        }

        List<X509Certificate> certs = KeyInfoSupport.getCertificates(keyInfo);
        if (certs == null || certs.isEmpty()) {
            log.debug("No certificate found in signature key info");
            return false;
        }
        // The first certificate in KeyInfo order is taken as the signer, and the whole list in
        // that order is the path checked against the trust store.
        X509Certificate cert = certs.get(0);
        
        // Log certificate details
        log.debug("Certificate Subject: " + 
            cert.getSubjectX500Principal().getName());
        log.debug("Certificate Issuer: " + 
            cert.getIssuerX500Principal().getName());
        log.debug("Certificate Valid From: " + cert.getNotBefore());
        log.debug("Certificate Valid To: " + cert.getNotAfter());

        // Trust the certificate only if it chains to the given trust store
        try {
            // PKIX validation checks the chain against the trust anchors in trustStore, including
            // validity dates at the current time. An empty trust store, or a broken, expired or
            // unanchored chain, raises GeneralSecurityException and yields false.
            PKIXParameters parameters = new PKIXParameters(trustStore);
            // Revocation checking is off, so no CRL or OCSP source is contacted during validation.
            parameters.setRevocationEnabled(false);
            CertPathValidator.getInstance("PKIX").validate(
                CertificateFactory.getInstance("X.509").generateCertPath(certs), parameters);
        } catch (GeneralSecurityException e) {
            log.debug("Certificate in signature key info is not trusted", e);
            return false;
        }

        // Create credential from certificate
        BasicCredential credential = new BasicCredential(cert.getPublicKey());

        // Validate the signature
        SignatureValidator.validate(signature, credential);
        
        // Reaching this return means SignatureValidator accepted the signature with the first
        // certificate's public key. A mismatch throws SignatureException to the caller instead.
        return true;
    }
}
