package gov.va.med.br.web.websockets.message;

import javax.json.JsonObject;

/**
 * Defines WebSocket message interface
 * 
 *
 */
public interface Message {
	void setAction(String action);

	String getAction();
	
	void init(JsonObject json);
	
	/**
	 * The shown implementations return a JSON object string with sender, type and message keys.
	 */
	String encode();

	String getMessage();

	void setMessage( String msg );

	String getSender();

	void setSender( String sender );

	/**
	 * @return the progress status of the associated request
	 */
	String getStatus();

	/**
	 * @param status to set the current progress status of the request
	 */
	void setStatus( String status );

}
