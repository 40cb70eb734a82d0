package gov.va.med.via.rpc;

/**
 * Base of the DDR (FileMan data) requests: sends a built request over the connection.
 */
public class DdrQuery {

	protected RPCConnection cxn;

	public DdrQuery(RPCConnection cxn) {
		this.cxn = cxn;
	}

	public String execute(String request) throws RPCException {
		return (String) cxn.query(request);
	}
}
