package gov.va.med.br.event.queue;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of the events put on the cluster event queue. A subclass names the kind of event; the queue
 * keeps the row key, the node the event is queued for, when it was queued and how often it has
 * been tried.
 */
public abstract class Event implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Key of the queue row holding this event. */
	private long id;
	/** Number of times the event was processed. */
	private int attempts;
	/** When the event was queued. */
	private Date created = new Date();
	/** The node (application/JVM) the event is queued for. */
	private int nodeId;

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the attempts
	 */
	public int getAttempts() {
		return attempts;
	}

	/**
	 * @param attempts
	 *            the attempts to set
	 */
	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}

	/**
	 * @return the created
	 */
	public Date getCreated() {
		return created;
	}

	/**
	 * @param created
	 *            the created to set
	 */
	public void setCreated(Date created) {
		this.created = created;
	}

	/**
	 * @return the nodeId
	 */
	public int getNodeId() {
		return nodeId;
	}

	/**
	 * @param nodeId
	 *            the nodeId to set
	 */
	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

}
