/*
 * Builds the request that a client log out, encoded as a flat JSON object. Sender and message text
 * start as System and ForceLogout and can be replaced through the setters before encoding; the
 * type label is fixed.
 */
package gov.va.med.br.web.websockets.message;

import javax.json.Json;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * This message type is used for requesting that a client logout.
 * 
 */
public class LogoutMessage extends PlainMessage {

	private static final Logger log = LogManager.getLogger( LogoutMessage.class );

	/**
	 * Added as the type field on each encode, which lets receivers tell this message apart from
	 * other kinds.
	 */
	private final String TYPE = "LogoutMessage";
	private String sender = "System";
	private String message = "ForceLogout";

	public LogoutMessage() {
		super();
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.web.websockets.message.Message#encode()
	 */
	@Override
	public String encode() {
		String output = "";
		
		// With the defaults this yields
		// {"sender":"System","type":"LogoutMessage","message":"ForceLogout"}; javax.json rejects
		// null values, so a null set through setSender or setMessage throws NullPointerException
		// here.
		output = Json.createObjectBuilder()
			.add( "sender", sender )
			.add( "type", TYPE )
			.add( "message", message )
			.build()
			.toString();
		
		return output;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.web.websockets.message.Message#getMessage()
	 */
	@Override
	public String getMessage() {
		return message;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.web.websockets.message.Message#setMessage(java.lang.String)
	 */
	@Override
	public void setMessage( String msg ) {
		message = msg;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.web.websockets.message.Message#getSender()
	 */
	@Override
	public String getSender() {
		return sender;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.web.websockets.message.Message#setSender(java.lang.String)
	 */
	@Override
	public void setSender( String sender ) {
		this.sender = sender;
	}

}
