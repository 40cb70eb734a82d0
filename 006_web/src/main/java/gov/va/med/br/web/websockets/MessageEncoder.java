package gov.va.med.br.web.websockets;

import gov.va.med.br.web.websockets.message.Message;

import javax.websocket.EncodeException;
import javax.websocket.Encoder;
import javax.websocket.EndpointConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Text encoder for outgoing socket messages. Each Message supplies its own wire text.
 */
public class MessageEncoder implements Encoder.Text<Message> {

	private static final Logger log = LogManager.getLogger(MessageEncoder.class);
	
	@Override
	public String encode(Message msg) throws EncodeException {		
		// The container calls this for each sendObject on an endpoint that lists this encoder.
		String value = msg.encode();

		return value;
	}

	//todo: consider implementing this if you have any initialization logic for your Encoder.
	@Override
	public void init(EndpointConfig config) {
	}

	//todo: consider implementing this if you have any clean-up logic for your Encoder.
	@Override
	public void destroy() {
	}
}
