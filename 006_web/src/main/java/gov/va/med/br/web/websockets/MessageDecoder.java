package gov.va.med.br.web.websockets;

import gov.va.med.br.web.websockets.message.Message;

import javax.websocket.DecodeException;
import javax.websocket.Decoder;
import javax.websocket.EndpointConfig;

//todo:  Add decode and willDecode logic implementation
public class MessageDecoder implements Decoder.Text<Message> {
	
	//todo:  Implement this for decoding of text based messages.
	@Override
	public Message decode(String textMessage) throws DecodeException {
		return null;
	}

	/**
	 * This decoder keeps no state, so there is nothing to set up here or release in destroy.
	 */
	@Override
	public void init(EndpointConfig config) {
	}

	//todo:  Implement.
	@Override
	public boolean willDecode(String textMessage) {
		
		// Every text frame is offered to decode.
		return true;
	}

	@Override
	public void destroy() {
	}

}
