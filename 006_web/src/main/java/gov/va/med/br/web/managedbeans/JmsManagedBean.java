package gov.va.med.br.web.managedbeans;

import gov.va.med.br.jms.LogoutMessage;
import gov.va.med.br.jms.ReloadMessage;
import gov.va.med.br.web.websockets.logout.WebSocketEndpoint;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.inject.Named;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
  * Class that is instantiated when the Message service receives a message
  * on the BRTopic destination. It is used to process messages as necessary
  * and send commands to the application to take some action on the receipt
  * of one of the message types.
  *
  */
@Named
@MessageDriven(
	activationConfig = {
		@ActivationConfigProperty(propertyName = "destinationLookup", propertyValue = "BRTopic"),
		@ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Topic"),
		@ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge")
	}
)

public class JmsManagedBean implements MessageListener {
	
	/** Logger instance for this class */
	private static final Logger log = LogManager.getLogger(JmsManagedBean.class);
		
	 /**
	  * Method called when the MDB instance receives a message it listens for.
	  * This method processes each of the recognized object messages; redelivered
	  * messages are ignored.
	  */
	 
	public void onMessage(Message msg) {
		// Redelivered messages are dropped unprocessed, so a reload or logout is acted on at most
		// once per message.
		try {
			msg.acknowledge();
			boolean redelivered = msg.getJMSRedelivered();
			if(!(redelivered)) {
				// Only ObjectMessage bodies of ReloadMessage or LogoutMessage trigger an action;
				// any other message is ignored without logging.
				if(msg instanceof ObjectMessage) {
					if(msg.isBodyAssignableTo(ReloadMessage.class)) {
						log.info("Received ReloadMessage, proceeding to reload institutions...");
						ApplicationManagedBean.reloadInstitutions();
					} else if (msg.isBodyAssignableTo(LogoutMessage.class)) {
						log.info("Received LogoutMessage, logout based on DuzCode and HttpSessionId...");
						LogoutMessage logoutMessage = msg.getBody(LogoutMessage.class);
						// Passes getDuzCode() and getRetainHttpSessionId() from the message
						// straight to WebSocketEndpoint.logout.
						WebSocketEndpoint.logout(logoutMessage.getDuzCode(), logoutMessage.getRetainHttpSessionId());
					}					
				}
			}
		} catch(JMSException e) {
			// The JMSException is logged and not rethrown, so it does not propagate out of
			// onMessage.
			log.error("Error processing JMS message.", e);
		}
	}
}
