package gov.va.med.br.web.websockets;

import javax.servlet.http.HttpSession;
import javax.websocket.HandshakeResponse;
import javax.websocket.server.HandshakeRequest;
import javax.websocket.server.ServerEndpointConfig;

/**
 * Hands the user's HttpSession to the websocket endpoint: during the handshake it is put into the
 * endpoint configuration's user properties under "httpSession" (read by WebSocketEndpoint.onOpen).
 */
public class ServletAwareConfigurator extends ServerEndpointConfig.Configurator {

	@Override
	public void modifyHandshake(ServerEndpointConfig config, HandshakeRequest request, HandshakeResponse response) {
		HttpSession httpSession = (HttpSession) request.getHttpSession();
		config.getUserProperties().put("httpSession", httpSession);
	}
}
