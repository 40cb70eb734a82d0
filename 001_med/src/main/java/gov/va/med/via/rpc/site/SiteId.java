/*
 * Mutable holder of a site's ID, name, last-seen date and last event, all kept as text;
 * SiteTable.getSites reads only its ID to look sites up.
 */
package gov.va.med.via.rpc.site;

public class SiteId {
	private String id;
	private String name;
	private String lastSeenDate;
	private String lastEvent;

	/**
	 * Each constructor sets any field it is not given to the empty string, so a getter returns
	 * null only after a constructor or setter was passed null.
	 */
	public SiteId() {
		id = "";
		name = "";
		lastSeenDate = "";
		lastEvent = "";
	}

	public SiteId(String id) {
		this.id = id;
		this.name = "";
		lastSeenDate = "";
		lastEvent = "";
	}

	public SiteId(String id, String name) {
		this.id = id;
		this.name = name;
		lastSeenDate = "";
		lastEvent = "";
	}

	public SiteId(String id, String name, String lastSeenDate) {
		this.id = id;
		this.name = name;
		this.lastSeenDate = lastSeenDate;
		lastEvent = "";
	}

	public SiteId(String id, String name, String lastSeenDate, String lastEvent) {
		this.id = id;
		this.name = name;
		this.lastSeenDate = lastSeenDate;
		this.lastEvent = lastEvent;
	}

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public String getLastEvent() {
		return lastEvent;
	}
	
	public void setLastEvent(String lastEvent) {
		this.lastEvent = lastEvent;
	}
	
	public String getLastSeenDate() {
		return lastSeenDate;
	}
	
	public void setLastSeenDate(String lastSeenDate) {
		this.lastSeenDate = lastSeenDate;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
