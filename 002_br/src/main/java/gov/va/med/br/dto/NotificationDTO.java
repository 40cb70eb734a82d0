/*
 * Holds one message for a user: its key, user key, type and priority codes, title, hyperlink, text
 * and creation time, plus an optional attached object. The shorter constructors chain to the
 * five-argument one. That constructor fills a missing hyperlink and text with "" and the creation
 * time with the moment of construction.
 */
package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Date;

public class NotificationDTO extends BaseDTO implements Serializable
{
	private long notificationKey = 0;
	private long userKey = 0;
	private String typeCode = "";
	private String priorityCode = "";
	private String title = "";
	private String hyperLink = "";
	private String text = "";
	private Date createDate;
	
	/**
	 * Whether this is null decides what isNotification reports.
	 */
	private Object object = null;

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
	
	public NotificationDTO(long key, String title) {
		this(key, title, "");
	}
	public NotificationDTO(long key, String title, String hyperLink) {
		this(key, title, hyperLink, "", new Date());
	}
	/**
	 * Fields not passed here keep their initial values: userKey 0, typeCode and priorityCode "".
	 * Arguments are stored as given, so a null title, hyperlink or text stays null despite the ""
	 * defaults on the fields.
	 */
	public NotificationDTO(long key, String title, String hyperLink, String text, Date createDate) {
		this.notificationKey = key;
		this.title = title;
		this.hyperLink = hyperLink;
		this.text = text;
		this.createDate = createDate;
	}

	/**
	 * @return Returns the title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param theTitle The title to set.
	 */
	public void setTitle(String theTitle) {
		this.title = theTitle;
	}

	/**
	 * @return Returns the hyperLink.
	 */
	public String getHyperLink() {
		return hyperLink;
	}

	/**
	 * @param theHyperLink The hyperLink to set.
	 */
	public void setHyperLink(String theHyperLink) {
		this.hyperLink = theHyperLink;
	}

	/**
	 * @return Returns the text.
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param theText The text to set.
	 */
	public void setText(String theText) {
		this.text = theText;
	}

	/**
	 * @return Returns the key.
	 */
	public long getNotificationKey() {
		return notificationKey;
	}

	/**
	 * @param key The key to set.
	 */
	public void setNotificationKey(long key) {
		this.notificationKey = key;
	}

	public String getPriorityCode() {
		return priorityCode;
	}

	public void setPriorityCode(String thePriorityCode) {
		this.priorityCode = thePriorityCode;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String theTypeCode) {
		this.typeCode = theTypeCode;
	}

	public long getUserKey() {
		return userKey;
	}

	public void setUserKey(long theUserKey) {
		this.userKey = theUserKey;
	}

	public Date getCreateDate() {
		return createDate;
	}
	public String getCreateDateTimeString() {
		// Uses the pattern MM/dd/yyyy HH:mm:ss z, which gives month, day, four-digit year, 24-hour
		// time and the time zone abbreviation. A null createDate is handed to Util.formatDate as
		// it is.
		return Util.formatDate(createDate, "MM/dd/yyyy HH:mm:ss z");
	}

	public void setCreateDate(Date theCreateDate) {
		this.createDate = theCreateDate;
	}

	/**
	 * True only while no object is attached. Calling setObject with any non-null value turns this
	 * false, and setObject(null) turns it back to true.
	 */
	public boolean isNotification() {
		return (object == null);
	}
}
