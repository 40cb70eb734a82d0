package gov.va.med.via.rpc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A TCP connection to a VistA RPC server. The connection is the session: the signed-on user and
 * the current context belong to it. Each query writes one request (VistaQuery.buildMessage()) and
 * reads the one-line answer, "OK &lt;text&gt;" or "ERR &lt;message&gt;".
 */
public class RPCConnection {

	private static final Logger log = LogManager.getLogger(RPCConnection.class);

	private final String host;
	private final int port;
	private Socket socket;
	private BufferedReader reader;
	private Writer writer;

	public RPCConnection(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void connect() throws RPCException {
		try {
			socket = new Socket(host, port);
			reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			log.error("Unable to connect to VistA at {}:{}", host, port, e);
			disconnect();
			throw new RPCException("Unable to connect to VistA at " + host + ":" + port + ": " + e.getMessage());
		}
	}

	/**
	 * Sends a request built by VistaQuery.buildMessage() and returns the result text.
	 * 
	 * @throws RPCException when not connected, when the exchange fails or when the server answers
	 *             with an error
	 */
	public Object query(String message) throws RPCException {
		if (socket == null) {
			throw new RPCException("Not connected to VistA");
		}
		String line;
		try {
			writer.write(message);
			writer.flush();
			line = reader.readLine();
		} catch (IOException e) {
			log.error("RPC exchange with {}:{} failed", host, port, e);
			throw new RPCException("RPC exchange with VistA failed: " + e.getMessage());
		}
		if (line == null) {
			throw new RPCException("VistA closed the connection");
		}
		if (line.startsWith("OK ") || line.equals("OK")) {
			return unescape(line.substring(Math.min(3, line.length())));
		}
		if (line.startsWith("ERR ") || line.equals("ERR")) {
			throw new RPCException(unescape(line.substring(Math.min(4, line.length()))));
		}
		throw new RPCException("Unexpected answer from VistA: " + line);
	}

	public void disconnect() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				log.warn("Unable to close the VistA connection", e);
			}
		}
		socket = null;
		reader = null;
		writer = null;
	}

	/**
	 * Reverses the escaping of VistaQuery: \\, \n, \r and \t.
	 */
	private static String unescape(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length()) {
				char next = text.charAt(++i);
				switch (next) {
				case 'n':
					sb.append('\n');
					break;
				case 'r':
					sb.append('\r');
					break;
				case 't':
					sb.append('\t');
					break;
				default:
					sb.append(next);
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
