/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.rpc;

import java.util.List;
import java.util.Map;

/**
 * One RPC to run on VistA: its name, the context (option) it runs under, its parameters and its
 * timeouts. VistaLinkConnection.executeRPC sends it.
 */
public class RpcRequest {

	private String rpcName;
	private String rpcContext;
	private final RpcRequestParams params = new RpcRequestParams();
	private boolean useProprietaryMessageFormat;
	private boolean xmlResponse;
	/** seconds the client waits for the answer; 0 = the connection's timeout */
	private int rpcClientTimeOut;
	/** milliseconds VistA may take to run the RPC */
	private int timeOut;

	RpcRequest() {
	}

	/**
	 * Key of a multiple-subscript entry of a local array: the M subscript list, e.g.
	 * "\"TEXT\",1,0" gives ("TEXT",1,0), so that it is not taken for a single subscript.
	 */
	public static String buildMultipleMSubscriptKey(String subscripts) {
		return "(" + subscripts + ")";
	}

	public void setRpcName(String rpcName) {
		this.rpcName = rpcName;
	}

	public String getRpcName() {
		return rpcName;
	}

	public void setRpcContext(String rpcContext) {
		this.rpcContext = rpcContext;
	}

	public String getRpcContext() {
		return rpcContext;
	}

	public RpcRequestParams getParams() {
		return params;
	}

	public void clearParams() {
		params.clear();
	}

	/**
	 * Replaces the parameters with the list's elements, numbered from 1: a Map or a List is sent
	 * as an array, anything else as a literal string.
	 */
	public void setParams(List<Object> values) {
		params.clear();
		for (int i = 0; i < values.size(); i++) {
			Object value = values.get(i);
			boolean array = value instanceof Map || value instanceof List;
			params.setParam(i + 1, array ? "array" : "string", value);
		}
	}

	public void setUseProprietaryMessageFormat(boolean useProprietaryMessageFormat) {
		this.useProprietaryMessageFormat = useProprietaryMessageFormat;
	}

	public void setXmlResponse(boolean xmlResponse) {
		this.xmlResponse = xmlResponse;
	}

	public boolean isXmlResponse() {
		return xmlResponse;
	}

	public void setRpcClientTimeOut(int seconds) {
		this.rpcClientTimeOut = seconds;
	}

	public int getRpcClientTimeOut() {
		return rpcClientTimeOut;
	}

	public void setTimeOut(int milliseconds) {
		this.timeOut = milliseconds;
	}

	/**
	 * The request as the VistA stand-in reads it: "RPC name", one line per parameter, "END".
	 */
	public String buildMessage() {
		StringBuilder message = new StringBuilder();
		message.append("RPC ").append(rpcName).append('\n');
		params.appendTo(message);
		message.append("END\n");
		return message.toString();
	}
}
