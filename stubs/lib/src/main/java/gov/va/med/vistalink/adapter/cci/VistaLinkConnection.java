/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. It talks to the project's VistA stand-in over its text protocol (one TCP
 * connection = one VistA session).
 */
package gov.va.med.vistalink.adapter.cci;

import gov.va.med.exception.FoundationsException;
import gov.va.med.vistalink.adapter.record.VistaLinkFaultException;
import gov.va.med.vistalink.rpc.RpcRequest;
import gov.va.med.vistalink.rpc.RpcRequestFactory;
import gov.va.med.vistalink.rpc.RpcResponse;
import gov.va.med.vistalink.rpc.VistaStandinWire;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.resource.ResourceException;

/**
 * A VistA session, signed on as the user of its connection spec. Obtained from
 * VistaLinkConnectionFactory.getConnection.
 */
public class VistaLinkConnection {

	private final Socket socket;
	private final BufferedReader in;
	private final Writer out;
	/** the context (option) set last on this session */
	private String currentContext;
	/** seconds to wait for an answer when the request sets no timeout; 0 = no limit */
	private int timeOut;

	VistaLinkConnection(String host, int port) throws VistaLinkResourceException {
		try {
			socket = new Socket(host, port);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new VistaLinkResourceException("Cannot connect to VistA at " + host + ":" + port + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Signs the session on as the spec's user at the spec's division.
	 */
	void setUser(VistaLinkConnectionSpec spec) throws VistaLinkResourceException {
		RpcRequest request = RpcRequestFactory.getRpcRequest(null, "XOBV SET USER");
		request.getParams().setParam(1, "string", spec.getSecurityType());
		request.getParams().setParam(2, "string", spec.getCredential());
		request.getParams().setParam(3, "string", spec.getDivision());
		try {
			send(request);
		} catch (FoundationsException e) {
			throw new VistaLinkResourceException("VistA refused " + spec.getSecurityType() + " " + spec.getCredential()
					+ " at division " + spec.getDivision() + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Runs the RPC under the request's context, first setting that context on the session when
	 * it differs from the one set last.
	 */
	public RpcResponse executeRPC(RpcRequest request) throws FoundationsException {
		String context = request.getRpcContext();
		if (context != null && !context.equals(currentContext)) {
			RpcRequest setContext = RpcRequestFactory.getRpcRequest(null, "XWB CREATE CONTEXT");
			setContext.getParams().setParam(1, "string", context);
			setContext.setRpcClientTimeOut(request.getRpcClientTimeOut());
			send(setContext);
			currentContext = context;
		}
		return send(request);
	}

	private synchronized RpcResponse send(RpcRequest request) throws FoundationsException {
		String answer;
		try {
			int seconds = request.getRpcClientTimeOut() > 0 ? request.getRpcClientTimeOut() : timeOut;
			socket.setSoTimeout(seconds * 1000);
			out.write(request.buildMessage());
			out.flush();
			answer = in.readLine();
		} catch (IOException e) {
			throw new FoundationsException("RPC " + request.getRpcName() + " failed: " + e.getMessage(), e);
		}
		if (answer == null) {
			throw new FoundationsException("RPC " + request.getRpcName() + ": VistA closed the connection");
		}
		if (answer.startsWith("OK ") || answer.equals("OK")) {
			String results = VistaStandinWire.unescape(answer.length() > 3 ? answer.substring(3) : "");
			return new RpcResponse(results, answer, request.isXmlResponse());
		}
		if (answer.startsWith("ERR")) {
			throw new VistaLinkFaultException(VistaStandinWire.unescape(answer.length() > 4 ? answer.substring(4) : ""));
		}
		throw new FoundationsException("RPC " + request.getRpcName() + ": unreadable answer from VistA: " + answer);
	}

	/**
	 * @param seconds to wait for an RPC answer when the request sets no timeout of its own
	 */
	public void setTimeOut(int seconds) {
		this.timeOut = seconds;
	}

	public void close() throws ResourceException {
		try {
			socket.close();
		} catch (IOException e) {
			throw new ResourceException("Cannot close the VistA connection: " + e.getMessage(), e);
		}
	}
}
