/*
 * Holds the selection criteria for a roster summary: institution keys and their names, a grouping
 * mode, a date range and an accessible flag. Keys enter through setFromInstitutionKeys or
 * addFromInstitution, which create the list on first use and keep only positive keys as Long
 * objects, while setFromInstitutions replaces the list as given, without filtering. Dates are set
 * either as Date objects or as MM/dd/yyyy strings parsed through Util; a string that fails to
 * parse is logged and leaves the earlier date unchanged.
 */
package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Contains the criteria used to retrieve the VISTRosterSummaryItemsDTO
 * object
 */

public class VISTRosterSummaryCriteriaDTO extends BaseDTO implements Serializable {
	/**
	 * These are the values intended for groupBy, but setGroupBy stores whatever string it is given
	 * without checking it against them.
	 */
	public static final String GROUP_BY_INSTITUTION = "BY_INSTITUTION";
	public static final String GROUP_BY_VISN = "BY_VISN";

	//================================================================================
	//	Private Data Members
	//================================================================================

	private ArrayList fromInstitutions = null;
	/**
	 * Set separately from the keys, so nothing here keeps the names in the same order or count as
	 * fromInstitutions.
	 */
	private List<String> fromInstitutionsNames;

	private String groupBy = null;
		
	private Date fromDate = null;
	private Date toDate = null;
	
	private boolean accessible = false;	
	
	//================================================================================
	//	Logger
	//================================================================================

	private static final Logger log = LogManager.getLogger(VISTRosterSummaryCriteriaDTO.class);

	//================================================================================
	//	Public Methods
	//================================================================================


	//--------------------------------------------------------------------------------
	//	From and To
	//--------------------------------------------------------------------------------

	public void setFromInstitutionKeys(long[] fromInstitutionKeys) {
		// The list is created before the null check, so even a null array leaves a non-null empty
		// list behind.
		if (fromInstitutions  == null) {
			fromInstitutions = new ArrayList();
		}
		
		if (fromInstitutionKeys == null) {
			return;
		}
		
		// Keys are appended to any already present rather than replacing them, so two calls with
		// {5} give [5, 5].
		for (int i = 0; i < fromInstitutionKeys.length; i++) {
			// Zero and negative keys are dropped: {3, 0, -1} adds only 3.
			if (fromInstitutionKeys[i] > 0) {
				fromInstitutions.add(new Long(fromInstitutionKeys[i]));
			}
		}
	}	
	/**
	 * @param aFromInstitutions
	 */
	public void setFromInstitutions(ArrayList aFromInstitutions) {
		// A null argument is accepted here; the next getFromInstitutions or add call then starts a
		// new empty list.
		fromInstitutions = aFromInstitutions;		
	}
    public ArrayList getFromInstitutions() {
            // The caller gets the live list, not a copy, so adding to it changes these criteria.
            if (fromInstitutions == null) {
                    fromInstitutions = new ArrayList();
            }
            return fromInstitutions;
    }
	public void addFromInstitution(long fromInstitutionKey) {
		if (fromInstitutions  == null) {
			fromInstitutions = new ArrayList();
		}
		// Uses the same positive-key rule as setFromInstitutionKeys, so a key of 0 is silently
		// ignored.
		if (fromInstitutionKey > 0)
		{
			fromInstitutions.add(new Long(fromInstitutionKey));
		}
	}

	//--------------------------------------------------------------------------------
	//	From Date
	//--------------------------------------------------------------------------------

	public Date getFromDate() {
		return fromDate;
	}
	public String getFromDateString() {
		return Util.formatDate(fromDate, "MM/dd/yyyy");
	}

	/**
	 * @param aFromDate
	 */
	public void setFromDate(Date aFromDate) {
		fromDate = aFromDate;
	}
	public void setFromDateString(String dateString) {
		try {
			// The pattern matches the one used by getFromDateString, so a date round-trips through
			// its string form.
			fromDate = Util.parseDate(dateString, "MM/dd/yyyy");
		} catch (ParseException e) {
			log.error("Unable to parse date from string: {}", dateString, e);
		}
	}

	//--------------------------------------------------------------------------------
	//	To Date
	//--------------------------------------------------------------------------------

	public Date getToDate() {
		return toDate;
	}
	public String getToDateString() {
		return Util.formatDate(toDate, "MM/dd/yyyy");
	}

	/**
	 * @param aToDate
	 */
	public void setToDate(Date aToDate) {
		toDate = aToDate;
	}
	public void setToDateString(String dateString) {
		try {
			toDate = Util.parseDate(dateString, "MM/dd/yyyy");
		} catch (ParseException e) {
			log.error("Unable to parse date from string: {}", dateString, e);
		}
	}

	//--------------------------------------------------------------------------------
	//	Other Selection Criteria
	//--------------------------------------------------------------------------------

	public boolean isAccessible() {
		return accessible;
	}
	public void setAccessible(boolean aAccessible) {
		accessible = aAccessible;
	}

	//--------------------------------------------------------------------------------
	//	Institution Names
	//--------------------------------------------------------------------------------

	public List<String> getFromInstitutionsNames() {
		return fromInstitutionsNames;
	}
	public void setFromInstitutionsNames(List<String> fromInstitutionsNames) {
		this.fromInstitutionsNames = fromInstitutionsNames;
	}
	
	//--------------------------------------------------------------------------------
	//	Group By
	//--------------------------------------------------------------------------------

	/**
	 * @return a constant indicating how the data should be grouped
	 */
	public String getGroupBy() {
		return groupBy;
	}
	/**
	 * @param aGroupBy one of the above constants
	 */
	public void setGroupBy(String aGroupBy) {
		groupBy = aGroupBy;
	}
}
