/*
 * Base SAX handler that logs parse problems: an error is logged at fatal level and rethrown, which
 * stops the parse, while a warning is logged with its line, system id and message.
 */
package gov.va.med.br.psl.patient.dao;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class PLSAXHandler extends DefaultHandler {

	private static Logger _logger = LogManager.getLogger(PLSAXHandler.class);

	@Override
	public void error(SAXParseException e) throws SAXParseException {
		_logger.fatal("Error occured in Parsing");
		throw e;
	}

	@Override
	public void warning(SAXParseException e) throws SAXParseException {
		_logger.error("Waring in Parsing, " + "line " + e.getLineNumber() + ", " + "uri " + e.getSystemId() + "   " + e.getMessage());
	}

}
