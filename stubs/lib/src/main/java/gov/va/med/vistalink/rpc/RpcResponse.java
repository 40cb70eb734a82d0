/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.rpc;

import gov.va.med.exception.FoundationsException;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * VistA's answer to one RPC.
 */
public class RpcResponse {

	private final String results;
	private final String rawResponse;
	private final boolean xml;

	/**
	 * @param results the result text
	 * @param rawResponse the answer as it came over the wire
	 * @param xml whether the request asked for an XML answer
	 */
	public RpcResponse(String results, String rawResponse, boolean xml) {
		this.results = results;
		this.rawResponse = rawResponse;
		this.xml = xml;
	}

	public String getResults() {
		return results;
	}

	public String getRawResponse() {
		return rawResponse;
	}

	/**
	 * "xml" when the request asked for an XML answer, else "string".
	 */
	public String getResultsType() {
		return xml ? "xml" : "string";
	}

	/**
	 * The result text parsed as an XML document.
	 */
	public Document getResultsDocument() throws FoundationsException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(results)));
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new FoundationsException("The RPC result is not an XML document: " + e.getMessage(), e);
		}
	}
}
