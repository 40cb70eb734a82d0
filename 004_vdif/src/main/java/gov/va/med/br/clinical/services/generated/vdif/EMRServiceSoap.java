/*
 * Declares the SOAP contract that JAX-WS uses to turn Java calls into document/literal messages
 * for a remote records service, and to turn the replies back into Java objects. Most operations
 * use the BARE style. The caller fills one request bean, JAXB marshals it as the whole SOAP body
 * element, and the reply's body element is unmarshalled directly into a matching response bean.
 * Four operations (getAllergies, getTeams, loginVDIF, cprsLaunch) use the wrapped style instead.
 * Each takes a QueryBean and returns only the inner result object, while the runtime builds and
 * strips the named wrapper elements. The interface holds no state and defines no call order of its
 * own.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://service.via.med.va.gov", name = "EMRServiceSoap")
@XmlSeeAlso({ObjectFactory.class})
public interface EMRServiceSoap {

    // In BARE style the CloseNote argument is marshalled as the complete closeNote body element.
    // The reply's CloseNoteResponse element is unmarshalled into the return value. The partName
    // ties both to the single parameters part of the WSDL message, and the action string goes out
    // verbatim as the SOAPAction value.
    @WebMethod(operationName = "CloseNote", action = "CloseNoteResponse")
    @WebResult(name = "CloseNoteResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public CloseNoteResponse closeNote(
        @WebParam(partName = "parameters", name = "closeNote", targetNamespace = "http://service.via.med.va.gov")
        CloseNote parameters
    );

    // Action strings are sent exactly as written and are case-sensitive. Here the action is the
    // lowercase-initial cprsUserLookupResponse while the operation is CprsUserLookup, so changing
    // either string changes what the service receives.
    @WebMethod(operationName = "CprsUserLookup", action = "cprsUserLookupResponse")
    @WebResult(name = "CprsUserLookupResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public CprsUserLookupResponse cprsUserLookup(
        @WebParam(partName = "parameters", name = "cprsUserLookup", targetNamespace = "http://service.via.med.va.gov")
        CprsUserLookup parameters
    );

    // No checked exceptions are declared on this or any other method. A SOAP fault returned by the
    // service therefore reaches the caller as an unchecked SOAPFaultException, not through the
    // return value, and callers wanting to handle faults must catch it explicitly.
    @WebMethod(operationName = "GetAdmissions", action = "getAdmissionsResponse")
    @WebResult(name = "GetAdmissionsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetAdmissionsResponse getAdmissions(
        @WebParam(partName = "parameters", name = "getAdmissions", targetNamespace = "http://service.via.med.va.gov")
        GetAdmissions parameters
    );

    // Follows the same BARE pattern as getAdmissions but with its own request and response
    // classes. The runtime sends the GetAdmissionsReports bean as the getAdmissionsReports element
    // and returns the GetAdmissionsReportsResponse element as a typed object.
    @WebMethod(operationName = "GetAdmissionsReports", action = "getAdmissionsReportsResponse")
    @WebResult(name = "GetAdmissionsReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetAdmissionsReportsResponse getAdmissionsReports(
        @WebParam(partName = "parameters", name = "getAdmissionsReports", targetNamespace = "http://service.via.med.va.gov")
        GetAdmissionsReports parameters
    );

    // On the wire only the element names in @WebParam and @WebResult appear; the Java method name
    // plays no part in a BARE message. Renaming the method leaves messages unchanged, but renaming
    // either element name changes what is sent or expected.
    @WebMethod(operationName = "GetAllCurrentMeds", action = "getAllCurrentMedsResponse")
    @WebResult(name = "GetAllCurrentMedsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetAllCurrentMedsResponse getAllCurrentMeds(
        @WebParam(partName = "parameters", name = "getAllCurrentMeds", targetNamespace = "http://service.via.med.va.gov")
        GetAllCurrentMeds parameters
    );

    // Uses the same mapping as the other medication operations. The GetAllMeds bean becomes the
    // getAllMeds element, and the reply is bound to GetAllMedsResponse rather than to any other
    // operation's response class.
    @WebMethod(operationName = "GetAllMeds", action = "getAllMedsResponse")
    @WebResult(name = "GetAllMedsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetAllMedsResponse getAllMeds(
        @WebParam(partName = "parameters", name = "getAllMeds", targetNamespace = "http://service.via.med.va.gov")
        GetAllMeds parameters
    );

    // One bean goes in and one bean comes out. Whatever fields the GetAllOrders class carries
    // become the content of the getAllOrders element, so every query input has to be set on that
    // bean before the call.
    @WebMethod(operationName = "GetAllOrders", action = "getAllOrdersResponse")
    @WebResult(name = "GetAllOrdersResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetAllOrdersResponse getAllOrders(
        @WebParam(partName = "parameters", name = "getAllOrders", targetNamespace = "http://service.via.med.va.gov")
        GetAllOrders parameters
    );

    // Uses the wrapped style, unlike the methods around it. The runtime builds a GetAllergies
    // wrapper element from the named request class and puts the QueryBean inside it as a QueryBean
    // child. On reply it opens GetAllergiesResponse and returns only its TaggedAllergyArrays
    // child. The className values must name those wrapper beans.
    @ResponseWrapper(localName = "GetAllergiesResponse", targetNamespace = "http://service.via.med.va.gov", className = "gov.va.med.br.clinical.services.generated.vdif.GetAllergiesResponse")
    @RequestWrapper(localName = "GetAllergies", targetNamespace = "http://service.via.med.va.gov", className = "gov.va.med.br.clinical.services.generated.vdif.GetAllergies")
    @WebMethod(operationName = "GetAllergies", action = "getAllergiesResponse")
    @WebResult(name = "TaggedAllergyArrays", targetNamespace = "http://service.via.med.va.gov")
    public TaggedAllergyArrays getAllergies(
        @WebParam(name = "QueryBean", targetNamespace = "http://service.via.med.va.gov")
        QueryBean arg0
    );

    // The proxy call is synchronous: it blocks until the GetAppointmentsResponse element arrives
    // or the exchange fails. No asynchronous Response or callback variant is declared for this or
    // any other operation in the interface.
    @WebMethod(operationName = "GetAppointments", action = "getAppointmentsResponse")
    @WebResult(name = "GetAppointmentsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetAppointmentsResponse getAppointments(
        @WebParam(partName = "parameters", name = "getAppointments", targetNamespace = "http://service.via.med.va.gov")
        GetAppointments parameters
    );

    // The request element name is the lowercase-initial form of the operation name. Every BARE
    // operation here follows that convention except getIVMeds and getOutpatientEncounterReports,
    // whose element spellings are described at those methods.
    @WebMethod(operationName = "GetChemHemReports", action = "getChemHemReportsResponse")
    @WebResult(name = "GetChemHemReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetChemHemReportsResponse getChemHemReports(
        @WebParam(partName = "parameters", name = "getChemHemReports", targetNamespace = "http://service.via.med.va.gov")
        GetChemHemReports parameters
    );

    // Like every BARE method here, this one has a single parameter in the one parameters part the
    // message may hold. BARE binding allows only one body parameter, so adding a second argument
    // would not fit this style.
    @WebMethod(operationName = "GetClinics", action = "getClinicsResponse")
    @WebResult(name = "GetClinicsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetClinicsResponse getClinics(
        @WebParam(partName = "parameters", name = "getClinics", targetNamespace = "http://service.via.med.va.gov")
        GetClinics parameters
    );

    // All query inputs travel inside the GetConsultsForPatient bean; the method signature adds
    // none of its own. The caller must populate that bean completely before invoking the
    // operation.
    @WebMethod(operationName = "GetConsultsForPatient", action = "getConsultsForPatientResponse")
    @WebResult(name = "GetConsultsForPatientResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetConsultsForPatientResponse getConsultsForPatient(
        @WebParam(partName = "parameters", name = "getConsultsForPatient", targetNamespace = "http://service.via.med.va.gov")
        GetConsultsForPatient parameters
    );

    // A BARE call that maps GetCytologyReports to the getCytologyReports element and maps the
    // reply element to GetCytologyReportsResponse.
    @WebMethod(operationName = "GetCytologyReports", action = "getCytologyReportsResponse")
    @WebResult(name = "GetCytologyReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetCytologyReportsResponse getCytologyReports(
        @WebParam(partName = "parameters", name = "getCytologyReports", targetNamespace = "http://service.via.med.va.gov")
        GetCytologyReports parameters
    );

    // A separate operation and bean pair from getCytologyReports despite the similar name. Each
    // has its own action string and element names, so a request built for one is never routed to
    // the other.
    @WebMethod(operationName = "GetCytopathologyReports", action = "getCytopathologyReportsResponse")
    @WebResult(name = "GetCytopathologyReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetCytopathologyReportsResponse getCytopathologyReports(
        @WebParam(partName = "parameters", name = "getCytopathologyReports", targetNamespace = "http://service.via.med.va.gov")
        GetCytopathologyReports parameters
    );

    // The result name GetDischargeDiagnosisReportsResponse in @WebResult must equal the root
    // element of the reply body. The runtime uses that name to find the content it unmarshals into
    // the return value.
    @WebMethod(operationName = "GetDischargeDiagnosisReports", action = "getDischargeDiagnosisReportsResponse")
    @WebResult(name = "GetDischargeDiagnosisReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetDischargeDiagnosisReportsResponse getDischargeDiagnosisReports(
        @WebParam(partName = "parameters", name = "getDischargeDiagnosisReports", targetNamespace = "http://service.via.med.va.gov")
        GetDischargeDiagnosisReports parameters
    );

    // The capital letters EFR are kept in the operation name, the request element getEFRLabData,
    // the result element and both bean classes. JAXB matches those names exactly, so they must
    // stay in step.
    @WebMethod(operationName = "GetEFRLabData", action = "getEFRLabDataResponse")
    @WebResult(name = "GetEFRLabDataResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetEFRLabDataResponse getEFRLabData(
        @WebParam(partName = "parameters", name = "getEFRLabData", targetNamespace = "http://service.via.med.va.gov")
        GetEFRLabData parameters
    );

    // A standard BARE exchange. It is independent of getLocations and getWards, each of which has
    // its own request bean and action, so one operation's bean cannot be passed where another's is
    // expected.
    @WebMethod(operationName = "GetHospitalLocations", action = "getHospitalLocationsResponse")
    @WebResult(name = "GetHospitalLocationsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetHospitalLocationsResponse getHospitalLocations(
        @WebParam(partName = "parameters", name = "getHospitalLocations", targetNamespace = "http://service.via.med.va.gov")
        GetHospitalLocations parameters
    );

    // The request element and its bean are spelled getIvMeds and GetIvMeds, while the operation,
    // result element and response class use IVMeds. The annotation strings are what go on the
    // wire, so each spelling must stay matched to its own JAXB class.
    @WebMethod(operationName = "GetIVMeds", action = "getIvMedsResponse")
    @WebResult(name = "GetIVMedsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetIVMedsResponse getIVMeds(
        @WebParam(partName = "parameters", name = "getIvMeds", targetNamespace = "http://service.via.med.va.gov")
        GetIvMeds parameters
    );

    // A standard BARE mapping. The action getIcdProceduresReportsResponse is sent as the
    // SOAPAction, and the response bean holds the entire reply body.
    @WebMethod(operationName = "GetIcdProceduresReports", action = "getIcdProceduresReportsResponse")
    @WebResult(name = "GetIcdProceduresReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetIcdProceduresReportsResponse getIcdProceduresReports(
        @WebParam(partName = "parameters", name = "getIcdProceduresReports", targetNamespace = "http://service.via.med.va.gov")
        GetIcdProceduresReports parameters
    );

    // Each call sends one getImmunizations element built from the GetImmunizations bean. It yields
    // one GetImmunizationsResponse object, which the runtime creates fresh from that call's reply.
    @WebMethod(operationName = "GetImmunizations", action = "getImmunizationsResponse")
    @WebResult(name = "GetImmunizationsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetImmunizationsResponse getImmunizations(
        @WebParam(partName = "parameters", name = "getImmunizations", targetNamespace = "http://service.via.med.va.gov")
        GetImmunizations parameters
    );

    // Another medication query with its own bean pair. Which records it returns is decided by the
    // service, not by anything in this interface.
    @WebMethod(operationName = "GetImoMeds", action = "getImoMedsResponse")
    @WebResult(name = "GetImoMedsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetImoMedsResponse getImoMeds(
        @WebParam(partName = "parameters", name = "getImoMeds", targetNamespace = "http://service.via.med.va.gov")
        GetImoMeds parameters
    );

    // Separate from getVitalSigns further down, which has its own request and response beans. Both
    // use BARE mapping, so the caller chooses between them only by which method and bean type it
    // uses.
    @WebMethod(operationName = "GetLatestVitalSigns", action = "getLatestVitalSignsResponse")
    @WebResult(name = "GetLatestVitalSignsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetLatestVitalSignsResponse getLatestVitalSigns(
        @WebParam(partName = "parameters", name = "getLatestVitalSigns", targetNamespace = "http://service.via.med.va.gov")
        GetLatestVitalSigns parameters
    );

    // A BARE mapping from the GetLocations bean to the getLocations element, with the reply bound
    // back through GetLocationsResponse.
    @WebMethod(operationName = "GetLocations", action = "getLocationsResponse")
    @WebResult(name = "GetLocationsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetLocationsResponse getLocations(
        @WebParam(partName = "parameters", name = "getLocations", targetNamespace = "http://service.via.med.va.gov")
        GetLocations parameters
    );

    // The Hx suffix appears unchanged in the operation name, both element names and both bean
    // classes. JAXB matches those names exactly.
    @WebMethod(operationName = "GetMedsAdminHx", action = "getMedsAdminHxResponse")
    @WebResult(name = "GetMedsAdminHxResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetMedsAdminHxResponse getMedsAdminHx(
        @WebParam(partName = "parameters", name = "getMedsAdminHx", targetNamespace = "http://service.via.med.va.gov")
        GetMedsAdminHx parameters
    );

    // One of several report operations, each with its own request bean, response bean and
    // SOAPAction. Supporting another report type means adding a new method with its own
    // annotations and JAXB classes rather than reusing these.
    @WebMethod(operationName = "GetMicrobiologyReports", action = "getMicrobiologyReportsResponse")
    @WebResult(name = "GetMicrobiologyReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetMicrobiologyReportsResponse getMicrobiologyReports(
        @WebParam(partName = "parameters", name = "getMicrobiologyReports", targetNamespace = "http://service.via.med.va.gov")
        GetMicrobiologyReports parameters
    );

    // A single BARE exchange for one note. getNoteTitles, getNoteTitlesVDIF, getNotesWithText and
    // getSignedNotes are separate operations, each with its own beans and action.
    @WebMethod(operationName = "GetNote", action = "getNoteResponse")
    @WebResult(name = "GetNoteResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetNoteResponse getNote(
        @WebParam(partName = "parameters", name = "getNote", targetNamespace = "http://service.via.med.va.gov")
        GetNote parameters
    );

    // This operation and the VDIF-suffixed one that follows are independent. They have different
    // element names and response types, and the interface does not relate them, so callers must
    // pick one explicitly.
    @WebMethod(operationName = "GetNoteTitles", action = "getNoteTitlesResponse")
    @WebResult(name = "GetNoteTitlesResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetNoteTitlesResponse getNoteTitles(
        @WebParam(partName = "parameters", name = "getNoteTitles", targetNamespace = "http://service.via.med.va.gov")
        GetNoteTitles parameters
    );

    // Has the same BARE shape as getNoteTitles, but the request element getNoteTitlesVDIF and the
    // class GetNoteTitlesVDIFResponse differ. Beans built for one of the two cannot be sent
    // through the other.
    @WebMethod(operationName = "GetNoteTitlesVDIF", action = "getNoteTitlesVDIFResponse")
    @WebResult(name = "GetNoteTitlesVDIFResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetNoteTitlesVDIFResponse getNoteTitlesVDIF(
        @WebParam(partName = "parameters", name = "getNoteTitlesVDIF", targetNamespace = "http://service.via.med.va.gov")
        GetNoteTitlesVDIF parameters
    );

    // A BARE mapping of GetNotesWithText to the getNotesWithText element, returning the reply as
    // GetNotesWithTextResponse.
    @WebMethod(operationName = "GetNotesWithText", action = "getNotesWithTextResponse")
    @WebResult(name = "GetNotesWithTextResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetNotesWithTextResponse getNotesWithText(
        @WebParam(partName = "parameters", name = "getNotesWithText", targetNamespace = "http://service.via.med.va.gov")
        GetNotesWithText parameters
    );

    // Another medication operation with its own action getOtherMedsResponse and its own bean pair.
    @WebMethod(operationName = "GetOtherMeds", action = "getOtherMedsResponse")
    @WebResult(name = "GetOtherMedsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetOtherMedsResponse getOtherMeds(
        @WebParam(partName = "parameters", name = "getOtherMeds", targetNamespace = "http://service.via.med.va.gov")
        GetOtherMeds parameters
    );

    // The request element and bean are named with Encounters (getOutpatientEncountersReports and
    // GetOutpatientEncountersReports), while the operation and reply use Encounter. Since the
    // annotation strings are sent exactly, the request class must keep its plural form to match.
    @WebMethod(operationName = "GetOutpatientEncounterReports", action = "getOutpatientEncounterReportsResponse")
    @WebResult(name = "GetOutpatientEncounterReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetOutpatientEncounterReportsResponse getOutpatientEncounterReports(
        @WebParam(partName = "parameters", name = "getOutpatientEncountersReports", targetNamespace = "http://service.via.med.va.gov")
        GetOutpatientEncountersReports parameters
    );

    // Returns GetOutpatientMedsResponse for a GetOutpatientMeds request and is independent of
    // getOutpatientRxProfile, which follows with its own action and beans.
    @WebMethod(operationName = "GetOutpatientMeds", action = "getOutpatientMedsResponse")
    @WebResult(name = "GetOutpatientMedsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetOutpatientMedsResponse getOutpatientMeds(
        @WebParam(partName = "parameters", name = "getOutpatientMeds", targetNamespace = "http://service.via.med.va.gov")
        GetOutpatientMeds parameters
    );

    // A BARE exchange whose element names and bean classes carry the Rx part of the name exactly
    // as written.
    @WebMethod(operationName = "GetOutpatientRxProfile", action = "getOutpatientRxProfileResponse")
    @WebResult(name = "GetOutpatientRxProfileResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetOutpatientRxProfileResponse getOutpatientRxProfile(
        @WebParam(partName = "parameters", name = "getOutpatientRxProfile", targetNamespace = "http://service.via.med.va.gov")
        GetOutpatientRxProfile parameters
    );

    // A BARE call mapping GetPastClinicVisitsReports to the getPastClinicVisitsReports element and
    // the reply to GetPastClinicVisitsReportsResponse.
    @WebMethod(operationName = "GetPastClinicVisitsReports", action = "getPastClinicVisitsReportsResponse")
    @WebResult(name = "GetPastClinicVisitsReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetPastClinicVisitsReportsResponse getPastClinicVisitsReports(
        @WebParam(partName = "parameters", name = "getPastClinicVisitsReports", targetNamespace = "http://service.via.med.va.gov")
        GetPastClinicVisitsReports parameters
    );

    // The first of five patient-list operations that differ only in their request and response
    // beans and actions. Each selection criterion lives in its own bean type, so one query cannot
    // mix criteria across operations.
    @WebMethod(operationName = "GetPatientsByClinic", action = "getPatientsByClinicResponse")
    @WebResult(name = "GetPatientsByClinicResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetPatientsByClinicResponse getPatientsByClinic(
        @WebParam(partName = "parameters", name = "getPatientsByClinic", targetNamespace = "http://service.via.med.va.gov")
        GetPatientsByClinic parameters
    );

    // The action here is the capital-initial GetPatientsByProviderResponse, unlike most actions in
    // this interface. Because the SOAPAction is case-sensitive, it must be kept in exactly this
    // form.
    @WebMethod(operationName = "GetPatientsByProvider", action = "GetPatientsByProviderResponse")
    @WebResult(name = "GetPatientsByProviderResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetPatientsByProviderResponse getPatientsByProvider(
        @WebParam(partName = "parameters", name = "getPatientsByProvider", targetNamespace = "http://service.via.med.va.gov")
        GetPatientsByProvider parameters
    );

    // Also uses a capital-initial action, GetPatientsBySpecialtyResponse. The request element
    // getPatientsBySpecialty still follows the lowercase-initial convention.
    @WebMethod(operationName = "GetPatientsBySpecialty", action = "GetPatientsBySpecialtyResponse")
    @WebResult(name = "GetPatientsBySpecialtyResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetPatientsBySpecialtyResponse getPatientsBySpecialty(
        @WebParam(partName = "parameters", name = "getPatientsBySpecialty", targetNamespace = "http://service.via.med.va.gov")
        GetPatientsBySpecialty parameters
    );

    // A capital-initial action again, GetPatientsByTeamResponse. The team values it takes are
    // supplied through the GetPatientsByTeam bean, not through getTeams' return type.
    @WebMethod(operationName = "GetPatientsByTeam", action = "GetPatientsByTeamResponse")
    @WebResult(name = "GetPatientsByTeamResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetPatientsByTeamResponse getPatientsByTeam(
        @WebParam(partName = "parameters", name = "getPatientsByTeam", targetNamespace = "http://service.via.med.va.gov")
        GetPatientsByTeam parameters
    );

    // Unlike the three operations above, this one's action is lowercase-initial
    // (getPatientsByWardResponse).
    @WebMethod(operationName = "GetPatientsByWard", action = "getPatientsByWardResponse")
    @WebResult(name = "GetPatientsByWardResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetPatientsByWardResponse getPatientsByWard(
        @WebParam(partName = "parameters", name = "getPatientsByWard", targetNamespace = "http://service.via.med.va.gov")
        GetPatientsByWard parameters
    );

    // A BARE mapping of GetPcpForPatient to the getPcpForPatient element; the reply is returned as
    // GetPcpForPatientResponse.
    @WebMethod(operationName = "GetPcpForPatient", action = "getPcpForPatientResponse")
    @WebResult(name = "GetPcpForPatientResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetPcpForPatientResponse getPcpForPatient(
        @WebParam(partName = "parameters", name = "getPcpForPatient", targetNamespace = "http://service.via.med.va.gov")
        GetPcpForPatient parameters
    );

    // A standard BARE exchange with the action getProblemListResponse, returning the whole reply
    // body as GetProblemListResponse.
    @WebMethod(operationName = "GetProblemList", action = "getProblemListResponse")
    @WebResult(name = "GetProblemListResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetProblemListResponse getProblemList(
        @WebParam(partName = "parameters", name = "getProblemList", targetNamespace = "http://service.via.med.va.gov")
        GetProblemList parameters
    );

    // A BARE call mapping GetRadiologyReports to its request element and the reply to
    // GetRadiologyReportsResponse.
    @WebMethod(operationName = "GetRadiologyReports", action = "getRadiologyReportsResponse")
    @WebResult(name = "GetRadiologyReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetRadiologyReportsResponse getRadiologyReports(
        @WebParam(partName = "parameters", name = "getRadiologyReports", targetNamespace = "http://service.via.med.va.gov")
        GetRadiologyReports parameters
    );

    // Separate from getNote and getNotesWithText. It has its own request bean and action, and its
    // reply comes back as GetSignedNotesResponse.
    @WebMethod(operationName = "GetSignedNotes", action = "getSignedNotesResponse")
    @WebResult(name = "GetSignedNotesResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetSignedNotesResponse getSignedNotes(
        @WebParam(partName = "parameters", name = "getSignedNotes", targetNamespace = "http://service.via.med.va.gov")
        GetSignedNotes parameters
    );

    // A BARE mapping from GetSpecialties to the getSpecialties element, with the reply bound to
    // GetSpecialtiesResponse.
    @WebMethod(operationName = "GetSpecialties", action = "getSpecialtiesResponse")
    @WebResult(name = "GetSpecialtiesResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetSpecialtiesResponse getSpecialties(
        @WebParam(partName = "parameters", name = "getSpecialties", targetNamespace = "http://service.via.med.va.gov")
        GetSpecialties parameters
    );

    // A BARE call mapping GetSurgicalPathologyReports to its element, with its own action and
    // response class.
    @WebMethod(operationName = "GetSurgicalPathologyReports", action = "getSurgicalPathologyReportsResponse")
    @WebResult(name = "GetSurgicalPathologyReportsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetSurgicalPathologyReportsResponse getSurgicalPathologyReports(
        @WebParam(partName = "parameters", name = "getSurgicalPathologyReports", targetNamespace = "http://service.via.med.va.gov")
        GetSurgicalPathologyReports parameters
    );

    // Uses the wrapped style. The QueryBean is placed inside a GetTeams wrapper, and the method
    // returns the GetTeamsResult child of GetTeamsResponse as a TaggedTextArray rather than
    // returning a response bean.
    @ResponseWrapper(localName = "GetTeamsResponse", targetNamespace = "http://service.via.med.va.gov", className = "gov.va.med.br.clinical.services.generated.vdif.GetTeamsResponse")
    @RequestWrapper(localName = "GetTeams", targetNamespace = "http://service.via.med.va.gov", className = "gov.va.med.br.clinical.services.generated.vdif.GetTeams")
    @WebMethod(operationName = "GetTeams", action = "getTeamsResponse")
    @WebResult(name = "GetTeamsResult", targetNamespace = "http://service.via.med.va.gov")
    public TaggedTextArray getTeams(
        @WebParam(name = "QueryBean", targetNamespace = "http://service.via.med.va.gov")
        QueryBean arg0
    );

    // A medication operation with the usual BARE mapping: GetUnitDoseMeds is sent as
    // getUnitDoseMeds and the reply is returned as GetUnitDoseMedsResponse.
    @WebMethod(operationName = "GetUnitDoseMeds", action = "getUnitDoseMedsResponse")
    @WebResult(name = "GetUnitDoseMedsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetUnitDoseMedsResponse getUnitDoseMeds(
        @WebParam(partName = "parameters", name = "getUnitDoseMeds", targetNamespace = "http://service.via.med.va.gov")
        GetUnitDoseMeds parameters
    );

    // Although this call has no obvious input, it still takes a GetVersion bean, which becomes the
    // getVersion body element. The answer is read from GetVersionResponse.
    @WebMethod(operationName = "GetVersion", action = "getVersionResponse")
    @WebResult(name = "GetVersionResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetVersionResponse getVersion(
        @WebParam(partName = "parameters", name = "getVersion", targetNamespace = "http://service.via.med.va.gov")
        GetVersion parameters
    );

    // A BARE mapping of GetVisits to the getVisits element. It is independent of getVisitsVDIF,
    // which follows with different element names and beans.
    @WebMethod(operationName = "GetVisits", action = "getVisitsResponse")
    @WebResult(name = "GetVisitsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetVisitsResponse getVisits(
        @WebParam(partName = "parameters", name = "getVisits", targetNamespace = "http://service.via.med.va.gov")
        GetVisits parameters
    );

    // Same shape as getVisits, but the request element getVisitsVDIF and the response class
    // GetVisitsVDIFResponse are distinct, so the two operations' beans cannot be swapped.
    @WebMethod(operationName = "GetVisitsVDIF", action = "getVisitsVDIFResponse")
    @WebResult(name = "GetVisitsVDIFResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetVisitsVDIFResponse getVisitsVDIF(
        @WebParam(partName = "parameters", name = "getVisitsVDIF", targetNamespace = "http://service.via.med.va.gov")
        GetVisitsVDIF parameters
    );

    // A BARE call returning GetVitalSignsResponse; see getLatestVitalSigns for the separate
    // operation with a similar name.
    @WebMethod(operationName = "GetVitalSigns", action = "getVitalSignsResponse")
    @WebResult(name = "GetVitalSignsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetVitalSignsResponse getVitalSigns(
        @WebParam(partName = "parameters", name = "getVitalSigns", targetNamespace = "http://service.via.med.va.gov")
        GetVitalSigns parameters
    );

    // A BARE mapping of GetWards to the getWards element, with the reply bound to
    // GetWardsResponse.
    @WebMethod(operationName = "GetWards", action = "getWardsResponse")
    @WebResult(name = "GetWardsResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetWardsResponse getWards(
        @WebParam(partName = "parameters", name = "getWards", targetNamespace = "http://service.via.med.va.gov")
        GetWards parameters
    );

    // Despite the is prefix, this method returns a response bean, not a boolean. Any yes-or-no
    // answer has to be read from the IsConsultNoteResponse object.
    @WebMethod(operationName = "IsConsultNote", action = "isConsultNoteResponse")
    @WebResult(name = "IsConsultNoteResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public IsConsultNoteResponse isConsultNote(
        @WebParam(partName = "parameters", name = "isConsultNote", targetNamespace = "http://service.via.med.va.gov")
        IsConsultNote parameters
    );

    // Also returns a bean rather than a boolean. The result is taken from
    // IsCosignerRequiredResponse once the reply is unmarshalled.
    @WebMethod(operationName = "IsCosignerRequired", action = "isCosignerRequiredResponse")
    @WebResult(name = "IsCosignerRequiredResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public IsCosignerRequiredResponse isCosignerRequired(
        @WebParam(partName = "parameters", name = "isCosignerRequired", targetNamespace = "http://service.via.med.va.gov")
        IsCosignerRequired parameters
    );

    // Returns IsSurgeryNoteResponse, not a boolean, following the same BARE pattern as the other
    // is operations.
    @WebMethod(operationName = "IsSurgeryNote", action = "isSurgeryNoteResponse")
    @WebResult(name = "IsSurgeryNoteResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public IsSurgeryNoteResponse isSurgeryNote(
        @WebParam(partName = "parameters", name = "isSurgeryNote", targetNamespace = "http://service.via.med.va.gov")
        IsSurgeryNote parameters
    );

    // The action is the capital-initial IsValidEsigResponse, while the request element isValidEsig
    // is lowercase-initial. The result comes back as an IsValidEsigResponse bean.
    @WebMethod(operationName = "IsValidEsig", action = "IsValidEsigResponse")
    @WebResult(name = "IsValidEsigResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public IsValidEsigResponse isValidEsig(
        @WebParam(partName = "parameters", name = "isValidEsig", targetNamespace = "http://service.via.med.va.gov")
        IsValidEsig parameters
    );

    // Uses the wrapped style. The QueryBean is sent inside a LoginVDIF wrapper, and the method
    // returns the UserTO child of LoginVDIFResponse rather than the wrapper itself. The action
    // LoginVDIFResponse is capital-initial.
    @ResponseWrapper(localName = "LoginVDIFResponse", targetNamespace = "http://service.via.med.va.gov", className = "gov.va.med.br.clinical.services.generated.vdif.LoginVDIFResponse")
    @RequestWrapper(localName = "LoginVDIF", targetNamespace = "http://service.via.med.va.gov", className = "gov.va.med.br.clinical.services.generated.vdif.LoginVDIF")
    @WebMethod(operationName = "LoginVDIF", action = "LoginVDIFResponse")
    @WebResult(name = "UserTO", targetNamespace = "http://service.via.med.va.gov")
    public UserTO loginVDIF(
        @WebParam(name = "QueryBean", targetNamespace = "http://service.via.med.va.gov")
        QueryBean arg0
    );

    // A BARE exchange of Match for MatchResponse. It is independent of matchVDIF, which follows
    // with its own element names and beans.
    @WebMethod(operationName = "Match", action = "matchResponse")
    @WebResult(name = "MatchResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public MatchResponse match(
        @WebParam(partName = "parameters", name = "match", targetNamespace = "http://service.via.med.va.gov")
        Match parameters
    );

    // Same shape as match, but the element names and bean classes carry the VDIF suffix, so the
    // two operations' requests cannot be interchanged.
    @WebMethod(operationName = "MatchVDIF", action = "matchVDIFResponse")
    @WebResult(name = "MatchVDIFResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public MatchVDIFResponse matchVDIF(
        @WebParam(partName = "parameters", name = "matchVDIF", targetNamespace = "http://service.via.med.va.gov")
        MatchVDIF parameters
    );

    // A BARE mapping of PatientInquiry to the patientInquiry element, with the reply bound to
    // PatientInquiryResponse.
    @WebMethod(operationName = "PatientInquiry", action = "patientInquiryResponse")
    @WebResult(name = "PatientInquiryResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public PatientInquiryResponse patientInquiry(
        @WebParam(partName = "parameters", name = "patientInquiry", targetNamespace = "http://service.via.med.va.gov")
        PatientInquiry parameters
    );

    // A BARE exchange of Select for SelectResponse. It is independent of selectVDIF below.
    @WebMethod(operationName = "Select", action = "selectResponse")
    @WebResult(name = "SelectResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public SelectResponse select(
        @WebParam(partName = "parameters", name = "select", targetNamespace = "http://service.via.med.va.gov")
        Select parameters
    );

    // The VDIF counterpart of select, with its own request element selectVDIF and its own response
    // class.
    @WebMethod(operationName = "SelectVDIF", action = "selectVDIFResponse")
    @WebResult(name = "SelectVDIFResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public SelectVDIFResponse selectVDIF(
        @WebParam(partName = "parameters", name = "selectVDIF", targetNamespace = "http://service.via.med.va.gov")
        SelectVDIF parameters
    );

    // The action is the capital-initial SignNoteResponse. The request goes out as the signNote
    // element, and the reply is unmarshalled into SignNoteResponse.
    @WebMethod(operationName = "SignNote", action = "SignNoteResponse")
    @WebResult(name = "SignNoteResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public SignNoteResponse signNote(
        @WebParam(partName = "parameters", name = "signNote", targetNamespace = "http://service.via.med.va.gov")
        SignNote parameters
    );

    // Another capital-initial action, WriteNoteResponse. All inputs for the note travel in the
    // WriteNote bean, sent as the writeNote element.
    @WebMethod(operationName = "WriteNote", action = "WriteNoteResponse")
    @WebResult(name = "WriteNoteResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public WriteNoteResponse writeNote(
        @WebParam(partName = "parameters", name = "writeNote", targetNamespace = "http://service.via.med.va.gov")
        WriteNote parameters
    );

    // The VDIF counterpart of writeNote, also with a capital-initial action. Its request element
    // and response class differ from writeNote's, so the two operations' beans are not
    // interchangeable.
    @WebMethod(operationName = "WriteNoteVDIF", action = "WriteNoteVDIFResponse")
    @WebResult(name = "WriteNoteVDIFResponse", targetNamespace = "http://service.via.med.va.gov", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public WriteNoteVDIFResponse writeNoteVDIF(
        @WebParam(partName = "parameters", name = "writeNoteVDIF", targetNamespace = "http://service.via.med.va.gov")
        WriteNoteVDIF parameters
    );

    // This is the only method without an operationName, so JAX-WS takes the operation name from
    // the Java method name cprsLaunch. It uses the wrapped style: the QueryBean is placed inside a
    // cprsLaunch wrapper, and the PersonsTO child of cprsLaunchResponse is returned. Both wrapper
    // local names are lowercase-initial.
    @ResponseWrapper(localName = "cprsLaunchResponse", targetNamespace = "http://service.via.med.va.gov", className = "gov.va.med.br.clinical.services.generated.vdif.CprsLaunchResponse")
    @RequestWrapper(localName = "cprsLaunch", targetNamespace = "http://service.via.med.va.gov", className = "gov.va.med.br.clinical.services.generated.vdif.CprsLaunch")
    @WebMethod(action = "cprsLaunchResponse")
    @WebResult(name = "PersonsTO", targetNamespace = "http://service.via.med.va.gov")
    public PersonsTO cprsLaunch(
        @WebParam(name = "QueryBean", targetNamespace = "http://service.via.med.va.gov")
        QueryBean arg0
    );
}
