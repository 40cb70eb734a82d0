package gov.va.med.br.mpi.handler.inbound;

import ca.uhn.hl7v2.model.v24.message.ACK;
import ca.uhn.hl7v2.model.v24.segment.MSH;
import ca.uhn.hl7v2.parser.EncodingCharacters;
import ca.uhn.hl7v2.parser.PipeParser;

import gov.va.med.br.mpi.properties.MPILogger;

/**
 * Reads only the MSH segment of a message that HAPI could not parse as a whole, so that the
 * message can still be acknowledged.
 */
public class MSHOnlyParser {

	/**
	 * @param rawText the raw HL7 message text
	 * @return its MSH segment, or null if the text holds no readable MSH segment
	 */
	public static MSH parseMsh(String rawText) {
		if (rawText == null) {
			return null;
		}
		int start = rawText.indexOf("MSH");
		if (start < 0) {
			return null;
		}
		String segment = rawText.substring(start);
		int end = segment.indexOf('\r');
		if (end < 0) {
			end = segment.indexOf('\n');
		}
		if (end >= 0) {
			segment = segment.substring(0, end);
		}
		try {
			// MSH-1 is the character after "MSH", MSH-2 runs up to the next field separator
			char fieldSeparator = segment.charAt(3);
			String encodingCharacters = segment.substring(4, segment.indexOf(fieldSeparator, 4));
			MSH msh = new ACK().getMSH();
			new PipeParser().parse(msh, segment, new EncodingCharacters(fieldSeparator, encodingCharacters));
			return msh;
		} catch (Exception e) {
			MPILogger.getLogger().warn("Unable to parse the MSH segment: " + e.getMessage());
			return null;
		}
	}
}
