/*
 * Holds the criteria of one patient search as a mutable, serializable bean. PSLManager.getPatient
 * copies a caller's IPLUSearchRequest into a new instance through the copy constructor.
 * PSLManager.getPatientList then reads each field and hands the values to the DAO. Before doing
 * so, it replaces the search type with "ssn4" whenever isSsn4SearchType accepts the search value,
 * so the stored search type can be overridden by the shape of the search value.
 */
package gov.va.med.br.psl.patient.transfer;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

//=====================================================================
//Name:			PLUSearchRequest.java
//=====================================================================
public class PLUSearchRequest implements Serializable, IPLUSearchRequest  {

	private static final long serialVersionUID = 1L;

	
	/**
	 * The fields are read and written only through the accessors and constructors below. The
	 * underscore prefix marks them as the backing fields.
	 */
	private String _searchType;
	private String _searchValue;
	private String _filterType;
	private String _filterValue;
	private Date _endDate;
	private Date _startDate;
	private String _maxPatients;
	private String _guid;
	
	
	/**
	 * Constructor.
	 */
	public PLUSearchRequest() {
		// The default is a name search with empty strings for the value, filter and maximum count.
		// The dates and the guid stay null, so callers must set at least the search value before
		// the request is useful.
		_searchType = "name";
		_searchValue = StringUtils.EMPTY;
		_filterType = StringUtils.EMPTY;
		_filterValue = StringUtils.EMPTY;
		_endDate = null;
		_startDate = null;
		_maxPatients = StringUtils.EMPTY;
		_guid = null;
	}
	/**
	 * Copies all fields from the given search request.
	 * @param searchRequest
	 */
	public PLUSearchRequest(IPLUSearchRequest searchRequest) {
		// Takes each getter result as it is, including null, and does not clone the Date values. A
		// null searchRequest throws NullPointerException on the first getter call.
		_searchType = searchRequest.getSearchType();
		_searchValue = searchRequest.getSearchValue();
		_filterType = searchRequest.getFilterType();
		_filterValue = searchRequest.getFilterValue();
		_endDate = searchRequest.getEndDate();
		_startDate = searchRequest.getStartDate();
		_maxPatients = searchRequest.getMaxPatients();
		_guid = searchRequest.getGuid();
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#getSearchType()
	 */
	@Override
	public String getSearchType() {
		return _searchType;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#setSearchType(java.lang.String)
	 */
	@Override
	public void setSearchType(String newSearchType) {
		this._searchType = newSearchType;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#getSearchValue()
	 */
	@Override
	public String getSearchValue() {
		return _searchValue;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#setSearchValue(java.lang.String)
	 */
	@Override
	public void setSearchValue(String newSearchValue) {
		this._searchValue = newSearchValue;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#getFilterType()
	 */
	@Override
	public String getFilterType() {
		return _filterType;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#setFilterType(java.lang.String)
	 */
	@Override
	public void setFilterType(String newFilterType) {
		this._filterType = newFilterType;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#getFilterValue()
	 */
	@Override
	public String getFilterValue() {
		return _filterValue;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#setFilterValue(java.lang.String)
	 */
	@Override
	public void setFilterValue(String newFilterValue) {
		this._filterValue = newFilterValue;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#getEndDate()
	 */
	@Override
	public Date getEndDate() {
		return _endDate;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#setEndDate(java.util.Date)
	 */
	@Override
	public void setEndDate(Date newEndDate) {
		this._endDate = newEndDate;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#getStartDate()
	 */
	@Override
	public Date getStartDate() {
		return _startDate;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#setStartDate(java.util.Date)
	 */
	@Override
	public void setStartDate(Date newStartDate) {
		this._startDate = newStartDate;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#getMaxPatients()
	 */
	@Override
	public String getMaxPatients() {
		return _maxPatients;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#setMaxPatients(java.lang.String)
	 */
	@Override
	public void setMaxPatients(String newMaxPatients) {
		this._maxPatients = newMaxPatients;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#getGuid()
	 */
	@Override
	public String getGuid() {
		return this._guid;
	}
	/* (non-Javadoc)
	 * @see gov.va.med.br.psl.patient.transfer.IPLUSearchRequest#setGuid(java.lang.String)
	 */
	@Override
	public void setGuid(String guid) {
		this._guid = guid;
	}

	/**
	 * Checks for one letter followed by four digits.
	 * @param searchValue
	 * @return true if the value is an SSN4 search value
	 */
	public boolean isSsn4SearchType(String searchValue) {
		// Looks only at its argument, not at this object's fields. For example, "S1234" is not
		// blank, has length 5 and starts with the letter S, and its remaining "1234" is numeric,
		// so the result is true. "12345" fails the letter test, and "S123" fails the length test,
		// so both give false.
		boolean ssn4 = false;
		if ((StringUtils.isNotBlank(searchValue)) && 
			(StringUtils.length(searchValue) == 5) && 
			(StringUtils.isAlpha(StringUtils.substring(searchValue, 0, 1)))) {
			// substring from index 1 gives the last four characters. isNumeric rejects signs and
			// decimal points, so "A12.4" and "A-123" both return false.
			if (StringUtils.isNumeric(StringUtils.substring(searchValue, 1))) {
				ssn4 = true;
			}
		}
		return ssn4;
	}

	@Override
	public String toString(){
		// Gives one "Label=value" pair per line in a fixed order, with no trailing newline. Null
		// fields print as "null", and dates print through Date.toString.
		String s = "Search Type=" + _searchType + "\n" +
                "Search Value=" + _searchValue + "\n" +
                "Filter Type=" + _filterType + "\n" +
                "Filter Value=" + _filterValue + "\n" +
                "Start Date=" + _startDate + "\n" +
                "End Date=" + _endDate + "\n" +
                "Max Patients=" + _maxPatients + "\n" +
                "GUID=" + _guid;
		return s;
	} //end toString()
	
	
} //end class
