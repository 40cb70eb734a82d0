package gov.va.med.via.rpc.client;

import gov.va.med.via.rpc.RPCConnection;
import gov.va.med.via.rpc.RPCException;
import gov.va.med.via.rpc.VistaQuery;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A signed-on RPC session with one VistA site. Created by RpcClientFactory for an access/verify
 * code pair or for a SAML token; then connect(), login(), RPCs through getRpcConnection(), and
 * disconnect().
 */
public class RpcClient {

	private static final Logger log = LogManager.getLogger(RpcClient.class);

	private static final String XUS_SIGNON_SETUP = "XUS SIGNON SETUP";
	private static final String XUS_AV_CODE = "XUS AV CODE";
	private static final String XUS_ESSO_VALIDATE = "XUS ESSO VALIDATE";
	private static final String XWB_CREATE_CONTEXT = "XWB CREATE CONTEXT";

	private final RPCConnection connection;
	private final String context;
	private final String accessCode;
	private final String verifyCode;
	private final String samlToken;

	private String duz;
	private String greeting;

	/**
	 * Either the access and verify codes or the SAML token are given; the other is null.
	 */
	RpcClient(String host, int port, String context, String accessCode, String verifyCode, String samlToken) {
		this.connection = new RPCConnection(host, port);
		this.context = context;
		this.accessCode = accessCode;
		this.verifyCode = verifyCode;
		this.samlToken = samlToken;
	}

	/**
	 * Opens the connection and starts the sign-on.
	 */
	public void connect() throws RPCException {
		connection.connect();
		connection.query(new VistaQuery(XUS_SIGNON_SETUP).buildMessage());
	}

	/**
	 * Signs on with the codes or the token, then sets the RPC context when one was given. The
	 * server answers the sign-on with the DUZ on the first line and the greeting on the next; DUZ
	 * "0" means the sign-on was refused and the next line says why.
	 */
	public void login() throws RPCException {
		VistaQuery vq;
		if (samlToken != null) {
			vq = new VistaQuery(XUS_ESSO_VALIDATE);
			vq.addParameter(VistaQuery.LITERAL, samlToken);
		} else {
			vq = new VistaQuery(XUS_AV_CODE);
			vq.addParameter(VistaQuery.LITERAL, accessCode + ";" + verifyCode);
		}
		String reply = (String) connection.query(vq.buildMessage());
		String[] lines = reply.split("\r?\n", 2);
		String signedOnDuz = lines[0].trim();
		String text = lines.length > 1 ? lines[1] : "";
		if (signedOnDuz.isEmpty() || signedOnDuz.equals("0")) {
			log.debug("VistA sign-on refused: {}", text);
			throw new RPCException(text);
		}
		duz = signedOnDuz;
		greeting = text;

		if (context != null && !context.isEmpty()) {
			VistaQuery createContext = new VistaQuery(XWB_CREATE_CONTEXT);
			createContext.addParameter(VistaQuery.LITERAL, context);
			connection.query(createContext.buildMessage());
		}
	}

	/**
	 * The DUZ of the signed-on user, null before login().
	 */
	public String getDuz() {
		return duz;
	}

	public String getGreeting() {
		return greeting;
	}

	public RPCConnection getRpcConnection() {
		return connection;
	}

	public void disconnect() {
		connection.disconnect();
	}
}
