/*
 * Interface for the criteria of a patient search. PSLManager.getPatientList reads every getter
 * here and passes the values on to the DAO. The maximum patient count is carried as a String, and
 * the dates may be null.
 */
package gov.va.med.br.psl.patient.transfer;

import java.util.Date;

public interface IPLUSearchRequest {

	public String getSearchType();

	public void setSearchType(String searchType);

	public String getSearchValue();

	public void setSearchValue(String searchValue);

	public String getFilterType();

	public void setFilterType(String filterType);

	public String getFilterValue();

	public void setFilterValue(String filterValue);

	public Date getEndDate();

	public void setEndDate(Date endDate);

	public Date getStartDate();

	public void setStartDate(Date startDate);

	public String getMaxPatients();

	public void setMaxPatients(String maxPatients);

	public String getGuid();

	public void setGuid(String guid);

	
} //end interface
