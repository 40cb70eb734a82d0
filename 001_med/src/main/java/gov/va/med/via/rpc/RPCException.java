package gov.va.med.via.rpc;

/**
 * Raised when an RPC exchange with VistA fails: the connection, the sign-on or an error answer of
 * the server. The message is the text shown to the user.
 */
public class RPCException extends Exception {

	private static final long serialVersionUID = -2906523481527418034L;

	public RPCException(String message) {
		super(message);
	}
}
