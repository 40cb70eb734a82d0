/*
 * Sends a DDR FILER remote call: the operation code goes as a literal parameter and the args array
 * as a list keyed "1", "2" and so on, and the built message is passed to the inherited
 * execute(String). Both setters must be called before execute.
 */
package gov.va.med.via.rpc;

/**
 * Builds and executes a DDR FILER request.
 */
public class DdrFiler extends DdrQuery
{

	/**
	 * Operation code to perform.
	 */
	private String operation;
	
	/**
	 * Request file information, sent as a numbered list.
	 */
	private String[] args; 
	
	public DdrFiler(RPCConnection cxn)
	{
		super(cxn);
	}

	protected String buildRequest() throws RPCException
	{
		if (operation == null || operation.equals(""))
		{
			throw new RPCException("Must have an operation");
		}
		VistaQuery vq = new VistaQuery("DDR FILER");
		vq.addParameter(vq.LITERAL, operation);
		DictionaryHashList lst = new DictionaryHashList();
		// Keys start at 1, so args {"x","y"} become 1=x and 2=y; a null args array throws
		// NullPointerException here.
		for (int i = 0; i < args.length; i++)
		{
			lst.add("" + (i + 1), args[i]);
		}
		vq.addParameter(vq.LIST, lst);
		return vq.buildMessage();
	}

	public String execute() throws RPCException
	{
		String request = buildRequest();
		return execute(request);
	}
	

		public String[] getArgs()
	{
		return args;
	}

	public void setArgs(String[] args)
	{
		this.args = args;
	}
	
	public String getOperation()
	{
		return operation;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

}
