package gov.va.med.br.web.websockets.message;

import javax.json.Json;
import javax.json.JsonObject;

/**
 * A plain JSON websocket message (action, sender, message, status); the base of the logout and
 * reload messages.
 */
public class PlainMessage implements Message {

	private String action;
	private String sender;
	private String message;
	private String status;

	public PlainMessage() {
	}

	@Override
	public void setAction(String action) {
		this.action = action;
	}

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public void init(JsonObject json) {
		action = json.getString("action", null);
		sender = json.getString("sender", null);
		message = json.getString("message", null);
		status = json.getString("status", null);
	}

	@Override
	public String encode() {
		return Json.createObjectBuilder()
			.add("type", getClass().getSimpleName())
			.add("action", action == null ? "" : action)
			.add("sender", sender == null ? "" : sender)
			.add("message", message == null ? "" : message)
			.add("status", status == null ? "" : status)
			.build()
			.toString();
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setMessage(String msg) {
		message = msg;
	}

	@Override
	public String getSender() {
		return sender;
	}

	@Override
	public void setSender(String sender) {
		this.sender = sender;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public void setStatus(String status) {
		this.status = status;
	}
}
