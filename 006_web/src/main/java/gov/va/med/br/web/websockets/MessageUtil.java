/*
 * Creates a Message whose class is named by the JSON "type" field, loaded from the message
 * package.
 */
package gov.va.med.br.web.websockets;

import gov.va.med.br.web.websockets.message.Message;

import javax.json.JsonObject;

public class MessageUtil {

	public static Message getMessage(JsonObject json) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		
		Message msg = null;
		
		String message = json.getString("type");
		
		ClassLoader cl = MessageUtil.class.getClassLoader();
		
		if (cl != null) {			
			Class<?> c = cl.loadClass("gov.va.med.br.web.websockets.message." + message);
			// Needs an accessible no-argument constructor; an unknown type throws
			// ClassNotFoundException.
			msg = (Message)c.newInstance();
		}
		
		return msg;
	}
}
