/*
 * Serializable holder that a caller fills through setters and VistaLinkAdapter reads to build the
 * parameter map for an M call. It adds a FileMan date string that is not in the interface, so code
 * needing that string must use this concrete class. String getters pass their fields through
 * StringAndListTools, while object getters return the stored reference as is. The service list
 * starts as null and is created on the first addRequestedService. Nothing checks that the date
 * parts, the IVistaDate and the FileMan date agree.
 */
package gov.va.med.br.psd.psdInterface.delegate;

import gov.va.med.br.psd.psdInterface.common.IPatientId;
import gov.va.med.br.psd.psdInterface.common.IVistaDate;
import gov.va.med.br.psd.psdInterface.common.RequestType;
import gov.va.med.br.psd.psdInterface.common.RequestedServices;
import gov.va.med.br.psd.psdInterface.common.StringAndListTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PatientServiceRequest implements java.io.Serializable, IPatientServiceRequest {

    private static final long serialVersionUID = 1L;
    /**
     * These four fields have no setters in this class; toString is the only other code that reads
     * any of them, so they print only if some other code changes them from the empty default.
     */
    private String _siteOfInterest = "";
    private String _securityMethod = "";
    private String _ldapServiceName = "";
    private String _distinguishedName = "";
    private String _genericId = "";
    private String _userCredential = "";
    private String _userDivision = "";
    private IPatientId _patientIdentifier = null;
    private RequestType _requestType = null;
    private List<RequestedServices> _requestedServices = null;
    /**
     * The three date parts default to 0 and are stored independently of _requestedDate, so setting
     * one form does not change the others.
     */
    private int _requestedDateMonth = 0;
    private int _requestedDateDay = 0;
    private int _requestedDateYear = 0;
    private IVistaDate _requestedDate = null;
    /**
     * VistaLinkAdapter sends this value as the REQUESTED_DATE parameter; it starts as an empty
     * string.
     */
    private String _requestedFileManDate = "";

    public String getSecurityMethod() {
        return (StringAndListTools.getNonNullString(_securityMethod));
    }

    public void setSecurityMethod(String secMethod) {
        _securityMethod = secMethod;
    }

    public String getUserCredential() {
        return (StringAndListTools.getNonNullString(_userCredential));
    }

    public IVistaDate getRequestedDate() {
        return _requestedDate;
    }

    public String getRequestedFileManDate() {
        return (_requestedFileManDate);
    }

    public int getRequestedDateMonth() {
        return _requestedDateMonth;
    }

    public int getRequestedDateDay() {
        return _requestedDateDay;
    }

    public int getRequestedDateYear() {
        return _requestedDateYear;
    }

    public void setUserCredential(String userCred) {
        _userCredential = userCred;
    }

    public String getUserDivision() {
        return (StringAndListTools.getNonNullString(_userDivision));
    }

    public void setUserDivision(String userDiv) {
        _userDivision = userDiv;
    }

    public IPatientId getPatientIdentifier() {
        return _patientIdentifier;
    }

    public void setPatientIdentifier(IPatientId id) {
        _patientIdentifier = id;
    }

    public RequestType getRequestType() {
        return _requestType;
    }

    public void setRequestType(RequestType type) {
        _requestType = type;
    }

    public void setRequestedDate(IVistaDate date) {
        _requestedDate = date;
    }

    public void setRequestedFileManDate(String date) {
        _requestedFileManDate = date;
    }

    public void setRequestedDateMonth(int month) {
        _requestedDateMonth = month;
    }

    public void setRequestedDateDay(int day) {
        _requestedDateDay = day;
    }

    public void setRequestedDateYear(int year) {
        _requestedDateYear = year;
    }

    public int getRequestedServicesSize() {
        return (StringAndListTools.getListSize((List) _requestedServices));
    }

    public List<RequestedServices> getRequestedServicesList() {
        // Returns the internal list itself, not a copy, and it is null until a list is set or a
        // service is added.
        return _requestedServices;
    }

    public RequestedServices getRequestedService(int index) {
        return ((RequestedServices) StringAndListTools.getListElement(_requestedServices, index));
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here, and a null argument resets the list to null.
     */
    public void setRequestedServicesList(List<RequestedServices> services) {
        _requestedServices = services;
    }

    public void addRequestedService(RequestedServices service) {

        // The list is created lazily, so the first add works even when no list was ever set.
        if (_requestedServices == null)
            _requestedServices = new ArrayList<RequestedServices>();

        _requestedServices.add(service);
    }

    /**
     * Lines for empty strings and null references are skipped, but the three date lines are always
     * written. With nothing set, the output is just "Requested Date Month: 0", "Day: 0" and "Year:
     * 0" on separate lines.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        Iterator iter;

        if (!_securityMethod.equals(""))
            sb.append(" Security Method: " + _securityMethod + "\n");
        if (!_ldapServiceName.equals(""))
            sb.append(" LDAP Service Name: " + _ldapServiceName + "\n");
        if (!_distinguishedName.equals(""))
            sb.append(" Distinguished Name: " + _distinguishedName + "\n");
        if (!_genericId.equals(""))
            sb.append(" Generic Id: " + _genericId + "\n");
        if (!_userCredential.equals(""))
            sb.append(" User Credential: " + _userCredential + "\n");
        if (!_userDivision.equals(""))
            sb.append(" User Division: " + _userDivision + "\n");
        if (_requestType != null)
            sb.append(" EJB: " + _requestType.getDescription() + "\n");
        if (_patientIdentifier != null)
            sb.append(" Patient Id: " + _patientIdentifier.toString() + "\n");

        if (_requestedServices != null) {
            iter = _requestedServices.iterator();
            while (iter.hasNext())
                sb.append(" Requested Service: " + ((RequestedServices) iter.next()));
        }

        sb.append(" Requested Date Month: " + _requestedDateMonth + "\n");
        sb.append(" Requested Date Day: " + _requestedDateDay + "\n");
        sb.append(" Requested Date Year: " + _requestedDateYear + "\n");

        return sb.toString();
    }

    private static Logger _logger = LogManager.getLogger(PatientServiceRequest.class);
}
