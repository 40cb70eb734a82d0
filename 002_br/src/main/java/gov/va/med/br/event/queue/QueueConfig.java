package gov.va.med.br.event.queue;

/**
 * A Mutable JavaBean used to hold configuration values for the event queue service.
 *
 */
public class QueueConfig {
	/**
	 * These defaults hold until a setter runs. The setters accept any int, including zero or
	 * negative, with no range check. The units of the retention and frequency values are not
	 * stated here.
	 */
	private int eventAuditRetention = 180;
	private int eventCheckFrequency = 30;
	private int eventQueueRetention = 30;
	private int maximumAttempts = 5;

	/**
	 * @return the eventAuditRetention
	 */
	public int getEventAuditRetention() {
		return eventAuditRetention;
	}

	/**
	 * @return the eventCheckFrequency
	 */
	public int getEventCheckFrequency() {
		return eventCheckFrequency;
	}

	/**
	 * @return the eventQueueRetention
	 */
	public int getEventQueueRetention() {
		return eventQueueRetention;
	}

	/**
	 * @return the maximumAttempts
	 */
	public int getMaximumAttempts() {
		return maximumAttempts;
	}

	/**
	 * @param eventAuditRetention
	 *            the eventAuditRetention to set
	 */
	public void setEventAuditRetention(int eventAuditRetention) {
		this.eventAuditRetention = eventAuditRetention;
	}

	/**
	 * @param eventCheckFrequency
	 *            the eventCheckFrequency to set
	 */
	public void setEventCheckFrequency(int eventCheckFrequency) {
		this.eventCheckFrequency = eventCheckFrequency;
	}

	/**
	 * @param eventQueueRetention
	 *            the eventQueueRetention to set
	 */
	public void setEventQueueRetention(int eventQueueRetention) {
		this.eventQueueRetention = eventQueueRetention;
	}

	/**
	 * @param maximumAttempts
	 *            the maximumAttempts to set
	 */
	public void setMaximumAttempts(int maximumAttempts) {
		this.maximumAttempts = maximumAttempts;
	}

}
