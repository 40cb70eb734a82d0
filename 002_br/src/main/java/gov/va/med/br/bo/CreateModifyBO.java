/*
 * Records who created and last modified something, and when. The getters give "" for a null name,
 * while the dates stay Date objects that may be null. The dates are turned into text through
 * Util.formatDate, with "MM/dd/yyyy" as the default pattern. There are no setters, so values come
 * only from the constructor and change only through clear().
 */
package gov.va.med.br.bo;

import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Date;

public class CreateModifyBO implements BO, Serializable
{
	private String createdBy = "";
	private Date createdDate = null;
	private String modifiedBy = "";
	private Date modifiedDate = null;
	
	private static final String dateFormatDefault = "MM/dd/yyyy";
	
	public CreateModifyBO()
	{
	}
	
	/**
	 * Assigns the arguments directly, so null names and dates are stored as given.
	 */
	public CreateModifyBO(String createdBy, Date createdDate, String modifiedBy, Date modifiedDate)
	{
		this.createdBy = createdBy;
		this.createdDate = createdDate;
		this.modifiedBy = modifiedBy;
		this.modifiedDate = modifiedDate;
	}

	public String getCreatedBy()
	{
		if (createdBy == null)
		{
			createdBy = "";
		}
		return createdBy;
	}

	public Date getCreatedDate()
	{
		return createdDate;
	}

	/**
	 * Uses the default pattern, so a created date falling on the fifth of March of a year shows
	 * with month first, as 03/05 followed by the year.
	 */
	public String getCreatedDateString()
	{
		return getCreatedDateString(dateFormatDefault);
	}
	
	public String getCreatedDateString(String format)
	{
		return Util.formatDate(createdDate, format);
	}
	
	public String getModifiedBy()
	{
		if (modifiedBy == null)
		{
			modifiedBy = "";
		}
		return modifiedBy;
	}

	public Date getModifiedDate()
	{
		return modifiedDate;
	}

	public String getModifiedDateString()
	{
		return getModifiedDateString(dateFormatDefault);
	}
	
	public String getModifiedDateString(String format)
	{
		return Util.formatDate(modifiedDate, format);
	}

	
	/**
	 * Empties the names but sets the dates to null, matching the state a new instance starts with.
	 */
	@Override
	public void clear()
	{
		createdBy = "";
		createdDate = null;
		modifiedBy = "";
		modifiedDate = null;
	}
}
