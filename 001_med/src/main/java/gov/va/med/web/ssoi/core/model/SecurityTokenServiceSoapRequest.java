/*
 * Loads a SOAP request template from a stream into a DOM, lets callers overwrite the text of two
 * fixed elements, and re-serializes the whole document into soapRequestString after each
 * overwrite. Only the stream constructor prepares the parser, XPath and document; the no-argument
 * one leaves them null, so the node methods need the stream constructor first. Both setters edit
 * the same document, so their edits add up and each serialized string carries all prior changes.
 */
package gov.va.med.web.ssoi.core.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class SecurityTokenServiceSoapRequest {

	private DocumentBuilderFactory factory = null;
	private DocumentBuilder builder;
	private Document document;
	private XPath xPath;
	
	/**
	 * Absolute paths from the document root; each names the one element whose text a setter
	 * replaces.
	 */
	private final String BINARY_SECURITY_TOKEN_PATH = "/Envelope/Body/RequestSecurityToken/OnBehalfOf/Base/BinarySecurityToken";
	private final String APPLICATION_ENDPOINT_ADDRESS_PATH = "/Envelope/Body/RequestSecurityToken/AppliesTo/EndpointReference/Address";
	
	private String soapRequestString;
	
	public String getSoapRequestString() {
		return soapRequestString;
	}

	/**
	 * The node setters call this after each edit, so a value set directly here lasts only until
	 * the next node edit.
	 */
	public void setSoapRequestString(String soapRequestInput) {
		
		this.soapRequestString = soapRequestInput;
		
	}

	public SecurityTokenServiceSoapRequest(){
		factory = null;
		builder = null;
		document = null;
		xPath = null;
		soapRequestString = null;
	}
	
	/**
	 * The steps run in order: factory, then builder from the configured factory, then XPath, then
	 * a single parse of the template.
	 */
	public SecurityTokenServiceSoapRequest(InputStream configFileStream) throws ParserConfigurationException, SAXException, IOException {
		factory = null;
		builder = null;
		document = null;
		xPath = null;
		soapRequestString = null;
		factory = DocumentBuilderFactory.newInstance();
		// With this feature on, a template containing a DOCTYPE makes parse throw SAXException
		// instead of loading.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		builder = factory.newDocumentBuilder();
		xPath = XPathFactory.newInstance().newXPath();
		document = builder.parse(configFileStream);
	}
	
	/**
	 * Finds the first node at the token path, replaces all its children with the given text, then
	 * writes the whole document out as a string. If the path matches nothing, evaluate yields null
	 * and setTextContent throws NullPointerException before anything is serialized.
	 */
	public void setNodeBinaryTokenValue(String nodeValue) throws XPathExpressionException, TransformerFactoryConfigurationError, TransformerException {

		StringWriter soapRequestWriter = new StringWriter();
		
		Node node = (Node) xPath.compile(BINARY_SECURITY_TOKEN_PATH).evaluate(document, XPathConstants.NODE);
		node.setTextContent(nodeValue);
		
		TransformerFactory transFact = TransformerFactory.newInstance();
		transFact.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		transFact.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");                                                                 
		Transformer transformer = transFact.newTransformer();

		// The output includes any earlier edit: setting the token and then the application address
		// gives a string holding both values.
		transformer.transform(new DOMSource(document), new StreamResult(soapRequestWriter));

		setSoapRequestString(soapRequestString = soapRequestWriter.toString());

	}

	/**
	 * Works like setNodeBinaryTokenValue, but for the endpoint address element.
	 */
	public void setNodeApplicationValue(String nodeValue) throws XPathExpressionException, TransformerFactoryConfigurationError, TransformerException {

		StringWriter soapRequestWriter = new StringWriter();
		
		Node node = (Node) xPath.compile(APPLICATION_ENDPOINT_ADDRESS_PATH).evaluate(document, XPathConstants.NODE);
		node.setTextContent(nodeValue);
		
		TransformerFactory transFact = TransformerFactory.newInstance();
		transFact.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		transFact.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");                                                                 
		Transformer transformer = transFact.newTransformer();

		transformer.transform(new DOMSource(document), new StreamResult(soapRequestWriter));

		setSoapRequestString(soapRequestString = soapRequestWriter.toString());

	}

	/**
	 * Uses the string form of evaluate, so it returns the text of the first matching node, or an
	 * empty string when nothing matches. It reads the live document and so sees values written by
	 * the setters.
	 */
	public String getNodeValue(String nodePath) throws XPathExpressionException, TransformerFactoryConfigurationError {

		String nodeValue = null;
		
		nodeValue = xPath.compile(nodePath).evaluate(document);

		return nodeValue;
	}
}
