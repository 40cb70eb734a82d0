/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.rpc;

/**
 * Creates RPC requests.
 */
public class RpcRequestFactory {

	private RpcRequestFactory() {
	}

	public static RpcRequest getRpcRequest() {
		return new RpcRequest();
	}

	public static RpcRequest getRpcRequest(String rpcContext, String rpcName) {
		RpcRequest request = new RpcRequest();
		request.setRpcContext(rpcContext);
		request.setRpcName(rpcName);
		return request;
	}
}
