/*
 * Declares the data a patient service query carries: the caller's security method, credential and
 * division, a patient identifier, a request type, a requested date and a list of requested
 * services. The date can be held as one IVistaDate or as separate month, day and year values.
 * Services can be set as a whole list or added one at a time.
 */
package gov.va.med.br.psd.psdInterface.delegate;

import gov.va.med.br.psd.psdInterface.common.IPatientId;
import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.RequestType;
import gov.va.med.br.psd.psdInterface.common.RequestedServices;

import java.util.List;

public interface IPatientServiceRequest {

	String getSecurityMethod();

    void setSecurityMethod(String secMethod);

	String getUserCredential() ;

	String getUserDivision() ;
	
	IVistaDate getRequestedDate();

	int getRequestedDateMonth();

	int getRequestedDateDay();

	int getRequestedDateYear();

	void setUserDivision(String userDiv);

	IPatientId getPatientIdentifier();

	void setPatientIdentifier(IPatientId id);

	RequestType getRequestType();

	void setRequestType(RequestType type);

	void setRequestedDate(IVistaDate date);

	void setRequestedDateMonth(int month);
	
	void setRequestedDateDay(int day);

	void setRequestedDateYear(int year);
	
	int getRequestedServicesSize();

	List<RequestedServices> getRequestedServicesList();

	RequestedServices getRequestedService(int index);

	void setRequestedServicesList(List<RequestedServices> services);

	void addRequestedService(RequestedServices service);
	
	void setUserCredential(String userCred);
	
	/**
	 * Object already supplies toString, so redeclaring it here adds no obligation for
	 * implementers.
	 */
	String toString();
}
