package gov.va.med.br.event.queue;

import java.util.Date;

/**
 * Mutable bean for one event's audit record. No field is checked, so the dates may be null and
 * attempts or nodeId may hold any int, including zero or negative values.
 */
public class Audit {

	/** Number of times event was processed */
	private int attempts;
	/** When status was set to processed. */
	private Date audited;
	/** When the event was loaded. */
	private Date created;
	/** Details about the event */
	private String details;
	/** The name of the class handling the event */
	private String eventClass;
	/** Used to track which application/JVM the event is being executed. */
	private int nodeId;

	/**
	 * @return the attempts
	 */
	public int getAttempts() {
		return attempts;
	}

	/**
	 * @return the audited
	 */
	public Date getAudited() {
		return audited;
	}

	/**
	 * @return the created
	 */
	public Date getCreated() {
		return created;
	}

	/**
	 * @return the details
	 */
	public String getDetails() {
		return details;
	}

	/**
	 * @return the eventClass
	 */
	public String getEventClass() {
		return eventClass;
	}

	/**
	 * @return the nodeId
	 */
	public int getNodeId() {
		return nodeId;
	}

	/**
	 * @param attempts
	 *            the attempts to set
	 */
	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}

	/**
	 * @param audited
	 *            the audited to set
	 */
	public void setAudited(Date audited) {
		// The Date reference is stored as given, so later changes through the caller's reference
		// also show here.
		this.audited = audited;
	}

	/**
	 * @param created
	 *            the created to set
	 */
	public void setCreated(Date created) {
		this.created = created;
	}

	/**
	 * @param details
	 *            the details to set
	 */
	public void setDetails(String details) {
		this.details = details;
	}

	/**
	 * @param eventClass
	 *            the eventClass to set
	 */
	public void setEventClass(String eventClass) {
		this.eventClass = eventClass;
	}

	/**
	 * @param nodeId
	 *            the nodeId to set
	 */
	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

}
