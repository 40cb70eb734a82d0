/*
 * An empty Event subclass; its class alone is what handlers are matched on.
 */
package gov.va.med.br.web.event.queue;

import gov.va.med.br.event.queue.Event;

public class UserListUpdateEvent extends Event 
{
}
