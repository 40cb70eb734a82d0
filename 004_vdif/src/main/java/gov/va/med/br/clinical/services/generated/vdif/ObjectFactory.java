/*
 * Registers this package's classes with JAXB so a binding context can marshal and unmarshal them,
 * and lets callers create empty instances of each. Every public method takes no arguments and
 * returns a new object of one class from that class's no-argument constructor. Nothing is cached,
 * so two calls never return the same instance. The methods share no state and can be called in any
 * order, before or after a context exists. Operation classes such as GetNote sit beside their
 * ...Response classes and the array and value classes listed near them, and together they form the
 * set a context built from this factory sees.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Kept public and without parameters so the class can be instantiated reflectively, as JAXB
     * can do with registry classes. There is no state to set up, so the body stays empty.
     */
    public ObjectFactory() {
        //public constructor
    }

    /**
     * This first method sets the pattern kept to the end of the class: the name is create plus the
     * exact simple name of the returned class, and there are no parameters. The object comes
     * straight from new, so the result is never null, and any exception thrown by the constructor
     * reaches the caller unchanged.
     */
    public CloseNote createCloseNote() {
        return new CloseNote();
    }

    /**
     * The declared return type is the concrete class itself, not a shared supertype, so callers
     * can set its properties without a cast.
     */
    public QueryBean createQueryBean() {
        return new QueryBean();
    }

    /**
     * A ...Response class sits right after the class whose name it extends, and each gets its own
     * method. Removing either method can leave that class out of a context built only from this
     * factory, because JAXB learns the package's classes from these return types.
     */
    public CloseNoteResponse createCloseNoteResponse() {
        return new CloseNoteResponse();
    }

    /**
     * Value classes are listed as well as whole messages. JAXB would still find a class that is
     * reached only as a property type of another bound class. A method here makes it creatable
     * directly and keeps it bound even if that property is later removed.
     */
    public TextTO createTextTO() {
        return new TextTO();
    }

    /**
     * Nothing here checks or fills any field. Which properties must be set before the object is
     * sent is decided by the class and whoever consumes it, not by the factory.
     */
    public CprsUserLookup createCprsUserLookup() {
        return new CprsUserLookup();
    }

    public CprsUserLookupResponse createCprsUserLookupResponse() {
        return new CprsUserLookupResponse();
    }

    /**
     * The order of methods in this class has no effect on binding. Grouping an operation with its
     * Response and the array classes after it only helps reading, so new pairs can be inserted
     * anywhere.
     */
    public UserArray createUserArray() {
        return new UserArray();
    }

    public GetAdmissions createGetAdmissions() {
        return new GetAdmissions();
    }

    public GetAdmissionsResponse createGetAdmissionsResponse() {
        return new GetAdmissionsResponse();
    }

    public TaggedInpatientStayArray createTaggedInpatientStayArray() {
        return new TaggedInpatientStayArray();
    }

    /**
     * Report operations repeat the grouping seen above: the operation class, its Response, then a
     * Tagged...Arrays class. Each of the three is a distinct type with its own method.
     */
    public GetAdmissionsReports createGetAdmissionsReports() {
        return new GetAdmissionsReports();
    }

    /**
     * The create methods read and write no fields, so concurrent calls do not interact through the
     * factory. Any sharing comes only from the caller passing a returned object around.
     */
    public GetAdmissionsReportsResponse createGetAdmissionsReportsResponse() {
        return new GetAdmissionsReportsResponse();
    }

    public TaggedTextArray createTaggedTextArray() {
        return new TaggedTextArray();
    }

    /**
     * Only one TaggedMedicationArrays method exists, placed between GetAllCurrentMeds and
     * GetAllMeds. One factory method per class is enough, however many operations refer to that
     * class.
     */
    public GetAllCurrentMeds createGetAllCurrentMeds() {
        return new GetAllCurrentMeds();
    }

    public GetAllCurrentMedsResponse createGetAllCurrentMedsResponse() {
        return new GetAllCurrentMedsResponse();
    }

    public TaggedMedicationArrays createTaggedMedicationArrays() {
        return new TaggedMedicationArrays();
    }

    public GetAllMeds createGetAllMeds() {
        return new GetAllMeds();
    }

    public GetAllMedsResponse createGetAllMedsResponse() {
        return new GetAllMedsResponse();
    }

    public GetAllOrders createGetAllOrders() {
        return new GetAllOrders();
    }

    public GetAllOrdersResponse createGetAllOrdersResponse() {
        return new GetAllOrdersResponse();
    }

    public TaggedOrderArrays createTaggedOrderArrays() {
        return new TaggedOrderArrays();
    }

    public GetAllergies createGetAllergies() {
        return new GetAllergies();
    }

    public GetAllergiesResponse createGetAllergiesResponse() {
        return new GetAllergiesResponse();
    }

    public TaggedAllergyArrays createTaggedAllergyArrays() {
        return new TaggedAllergyArrays();
    }

    public GetAppointments createGetAppointments() {
        return new GetAppointments();
    }

    public GetAppointmentsResponse createGetAppointmentsResponse() {
        return new GetAppointmentsResponse();
    }

    public TaggedAppointmentArrays createTaggedAppointmentArrays() {
        return new TaggedAppointmentArrays();
    }

    public GetChemHemReports createGetChemHemReports() {
        return new GetChemHemReports();
    }

    public GetChemHemReportsResponse createGetChemHemReportsResponse() {
        return new GetChemHemReportsResponse();
    }

    public TaggedChemHemRptArrays createTaggedChemHemRptArrays() {
        return new TaggedChemHemRptArrays();
    }

    public GetClinics createGetClinics() {
        return new GetClinics();
    }

    public GetClinicsResponse createGetClinicsResponse() {
        return new GetClinicsResponse();
    }

    /**
     * TaggedHospitalLocationArray is listed once, after GetClinicsResponse, and is not repeated
     * next to GetHospitalLocations or GetLocations below. A single method covers the class for the
     * whole package.
     */
    public TaggedHospitalLocationArray createTaggedHospitalLocationArray() {
        return new TaggedHospitalLocationArray();
    }

    public GetConsultsForPatient createGetConsultsForPatient() {
        return new GetConsultsForPatient();
    }

    public GetConsultsForPatientResponse createGetConsultsForPatientResponse() {
        return new GetConsultsForPatientResponse();
    }

    public TaggedConsultArrays createTaggedConsultArrays() {
        return new TaggedConsultArrays();
    }

    public GetCytologyReports createGetCytologyReports() {
        return new GetCytologyReports();
    }

    public GetCytologyReportsResponse createGetCytologyReportsResponse() {
        return new GetCytologyReportsResponse();
    }

    public TaggedCytologyRptArrays createTaggedCytologyRptArrays() {
        return new TaggedCytologyRptArrays();
    }

    public GetCytopathologyReports createGetCytopathologyReports() {
        return new GetCytopathologyReports();
    }

    public GetCytopathologyReportsResponse createGetCytopathologyReportsResponse() {
        return new GetCytopathologyReportsResponse();
    }

    public GetDischargeDiagnosisReports createGetDischargeDiagnosisReports() {
        return new GetDischargeDiagnosisReports();
    }

    public GetDischargeDiagnosisReportsResponse createGetDischargeDiagnosisReportsResponse() {
        return new GetDischargeDiagnosisReportsResponse();
    }

    public GetEFRLabData createGetEFRLabData() {
        return new GetEFRLabData();
    }

    public GetEFRLabDataResponse createGetEFRLabDataResponse() {
        return new GetEFRLabDataResponse();
    }

    public TextArrayTO createTextArrayTO() {
        return new TextArrayTO();
    }

    public GetHospitalLocations createGetHospitalLocations() {
        return new GetHospitalLocations();
    }

    public GetHospitalLocationsResponse createGetHospitalLocationsResponse() {
        return new GetHospitalLocationsResponse();
    }

    public GetIvMeds createGetIvMeds() {
        return new GetIvMeds();
    }

    /**
     * This method's name spells IV in capitals, while createGetIvMeds above uses Iv. Each method
     * name copies the simple name of the class it returns, so renaming either class means renaming
     * its method to keep that pattern.
     */
    public GetIVMedsResponse createGetIVMedsResponse() {
        return new GetIVMedsResponse();
    }

    public GetIcdProceduresReports createGetIcdProceduresReports() {
        return new GetIcdProceduresReports();
    }

    public GetIcdProceduresReportsResponse createGetIcdProceduresReportsResponse() {
        return new GetIcdProceduresReportsResponse();
    }

    public TaggedIcdRptArrays createTaggedIcdRptArrays() {
        return new TaggedIcdRptArrays();
    }

    public GetImmunizations createGetImmunizations() {
        return new GetImmunizations();
    }

    public GetImmunizationsResponse createGetImmunizationsResponse() {
        return new GetImmunizationsResponse();
    }

    public GetImoMeds createGetImoMeds() {
        return new GetImoMeds();
    }

    public GetImoMedsResponse createGetImoMedsResponse() {
        return new GetImoMedsResponse();
    }

    /**
     * GetLatestVitalSigns is listed with TaggedVitalSignArrays, and GetVitalSigns near the end is
     * listed with TaggedVitalSignSetArrays. These are different bound types, and each has its own
     * method.
     */
    public GetLatestVitalSigns createGetLatestVitalSigns() {
        return new GetLatestVitalSigns();
    }

    public GetLatestVitalSignsResponse createGetLatestVitalSignsResponse() {
        return new GetLatestVitalSignsResponse();
    }

    public TaggedVitalSignArrays createTaggedVitalSignArrays() {
        return new TaggedVitalSignArrays();
    }

    public GetLocations createGetLocations() {
        return new GetLocations();
    }

    public GetLocationsResponse createGetLocationsResponse() {
        return new GetLocationsResponse();
    }

    public GetMedsAdminHx createGetMedsAdminHx() {
        return new GetMedsAdminHx();
    }

    public GetMedsAdminHxResponse createGetMedsAdminHxResponse() {
        return new GetMedsAdminHxResponse();
    }

    public GetMicrobiologyReports createGetMicrobiologyReports() {
        return new GetMicrobiologyReports();
    }

    public GetMicrobiologyReportsResponse createGetMicrobiologyReportsResponse() {
        return new GetMicrobiologyReportsResponse();
    }

    public TaggedMicrobiologyRptArrays createTaggedMicrobiologyRptArrays() {
        return new TaggedMicrobiologyRptArrays();
    }

    public GetNote createGetNote() {
        return new GetNote();
    }

    public GetNoteResponse createGetNoteResponse() {
        return new GetNoteResponse();
    }

    public GetNoteTitles createGetNoteTitles() {
        return new GetNoteTitles();
    }

    public GetNoteTitlesResponse createGetNoteTitlesResponse() {
        return new GetNoteTitlesResponse();
    }

    /**
     * Operations with a VDIF suffix are separate classes from plain counterparts such as
     * GetNoteTitles. Both need methods, and changing one class never changes the other's binding.
     */
    public GetNoteTitlesVDIF createGetNoteTitlesVDIF() {
        return new GetNoteTitlesVDIF();
    }

    public GetNoteTitlesVDIFResponse createGetNoteTitlesVDIFResponse() {
        return new GetNoteTitlesVDIFResponse();
    }

    public GetNotesWithText createGetNotesWithText() {
        return new GetNotesWithText();
    }

    public GetNotesWithTextResponse createGetNotesWithTextResponse() {
        return new GetNotesWithTextResponse();
    }

    /**
     * TaggedNoteArray here and TaggedNoteArrays, listed after GetSignedNotesResponse, differ only
     * by the final s but are different classes with separate methods. Do not confuse the two when
     * creating values.
     */
    public TaggedNoteArray createTaggedNoteArray() {
        return new TaggedNoteArray();
    }

    public GetOtherMeds createGetOtherMeds() {
        return new GetOtherMeds();
    }

    public GetOtherMedsResponse createGetOtherMedsResponse() {
        return new GetOtherMedsResponse();
    }

    public GetOutpatientEncountersReports createGetOutpatientEncountersReports() {
        return new GetOutpatientEncountersReports();
    }

    /**
     * The request class has Encounters in its name and this Response has Encounter. As elsewhere,
     * each create method copies its own class name exactly, so the two names differ here too.
     */
    public GetOutpatientEncounterReportsResponse createGetOutpatientEncounterReportsResponse() {
        return new GetOutpatientEncounterReportsResponse();
    }

    public GetOutpatientMeds createGetOutpatientMeds() {
        return new GetOutpatientMeds();
    }

    public GetOutpatientMedsResponse createGetOutpatientMedsResponse() {
        return new GetOutpatientMedsResponse();
    }

    public GetOutpatientRxProfile createGetOutpatientRxProfile() {
        return new GetOutpatientRxProfile();
    }

    public GetOutpatientRxProfileResponse createGetOutpatientRxProfileResponse() {
        return new GetOutpatientRxProfileResponse();
    }

    public GetPastClinicVisitsReports createGetPastClinicVisitsReports() {
        return new GetPastClinicVisitsReports();
    }

    public GetPastClinicVisitsReportsResponse createGetPastClinicVisitsReportsResponse() {
        return new GetPastClinicVisitsReportsResponse();
    }

    /**
     * Five GetPatientsBy... operation classes follow, each with its own Response. Their names
     * differ only in the last word, but every one is a distinct bound type, so each pair of
     * methods must be kept.
     */
    public GetPatientsByClinic createGetPatientsByClinic() {
        return new GetPatientsByClinic();
    }

    public GetPatientsByClinicResponse createGetPatientsByClinicResponse() {
        return new GetPatientsByClinicResponse();
    }

    public TaggedPatientArray createTaggedPatientArray() {
        return new TaggedPatientArray();
    }

    public GetPatientsByProvider createGetPatientsByProvider() {
        return new GetPatientsByProvider();
    }

    public GetPatientsByProviderResponse createGetPatientsByProviderResponse() {
        return new GetPatientsByProviderResponse();
    }

    public GetPatientsBySpecialty createGetPatientsBySpecialty() {
        return new GetPatientsBySpecialty();
    }

    public GetPatientsBySpecialtyResponse createGetPatientsBySpecialtyResponse() {
        return new GetPatientsBySpecialtyResponse();
    }

    public GetPatientsByTeam createGetPatientsByTeam() {
        return new GetPatientsByTeam();
    }

    public GetPatientsByTeamResponse createGetPatientsByTeamResponse() {
        return new GetPatientsByTeamResponse();
    }

    public GetPatientsByWard createGetPatientsByWard() {
        return new GetPatientsByWard();
    }

    public GetPatientsByWardResponse createGetPatientsByWardResponse() {
        return new GetPatientsByWardResponse();
    }

    public GetPcpForPatient createGetPcpForPatient() {
        return new GetPcpForPatient();
    }

    public GetPcpForPatientResponse createGetPcpForPatientResponse() {
        return new GetPcpForPatientResponse();
    }

    /**
     * TaggedText, a single class, is distinct from TaggedTextArray above and from
     * ArrayOftaggedTextTaggedText later. Each of these names is its own class with its own method.
     */
    public TaggedText createTaggedText() {
        return new TaggedText();
    }

    public GetProblemList createGetProblemList() {
        return new GetProblemList();
    }

    public GetProblemListResponse createGetProblemListResponse() {
        return new GetProblemListResponse();
    }

    public TaggedProblemArrays createTaggedProblemArrays() {
        return new TaggedProblemArrays();
    }

    public GetRadiologyReports createGetRadiologyReports() {
        return new GetRadiologyReports();
    }

    public GetRadiologyReportsResponse createGetRadiologyReportsResponse() {
        return new GetRadiologyReportsResponse();
    }

    public TaggedRadiologyRptArray createTaggedRadiologyRptArray() {
        return new TaggedRadiologyRptArray();
    }

    public GetSignedNotes createGetSignedNotes() {
        return new GetSignedNotes();
    }

    public GetSignedNotesResponse createGetSignedNotesResponse() {
        return new GetSignedNotesResponse();
    }

    public TaggedNoteArrays createTaggedNoteArrays() {
        return new TaggedNoteArrays();
    }

    public GetSpecialties createGetSpecialties() {
        return new GetSpecialties();
    }

    public GetSpecialtiesResponse createGetSpecialtiesResponse() {
        return new GetSpecialtiesResponse();
    }

    /**
     * GetSpecialties2 is its own class, distinct from GetSpecialties above. The trailing digit is
     * part of the class name, and the method name copies it.
     */
    public GetSpecialties2 createGetSpecialties2() {
        return new GetSpecialties2();
    }

    public GetSurgicalPathologyReports createGetSurgicalPathologyReports() {
        return new GetSurgicalPathologyReports();
    }

    public GetSurgicalPathologyReportsResponse createGetSurgicalPathologyReportsResponse() {
        return new GetSurgicalPathologyReportsResponse();
    }

    public TaggedSurgicalPathologyRptArrays createTaggedSurgicalPathologyRptArrays() {
        return new TaggedSurgicalPathologyRptArrays();
    }

    public GetTeams createGetTeams() {
        return new GetTeams();
    }

    public GetTeamsResponse createGetTeamsResponse() {
        return new GetTeamsResponse();
    }

    public GetUnitDoseMeds createGetUnitDoseMeds() {
        return new GetUnitDoseMeds();
    }

    public GetUnitDoseMedsResponse createGetUnitDoseMedsResponse() {
        return new GetUnitDoseMedsResponse();
    }

    public GetVersion createGetVersion() {
        return new GetVersion();
    }

    public GetVersionResponse createGetVersionResponse() {
        return new GetVersionResponse();
    }

    public GetVisits createGetVisits() {
        return new GetVisits();
    }

    public GetVisitsResponse createGetVisitsResponse() {
        return new GetVisitsResponse();
    }

    public TaggedVisitArray createTaggedVisitArray() {
        return new TaggedVisitArray();
    }

    public GetVisitsVDIF createGetVisitsVDIF() {
        return new GetVisitsVDIF();
    }

    public GetVisitsVDIFResponse createGetVisitsVDIFResponse() {
        return new GetVisitsVDIFResponse();
    }

    public GetVitalSigns createGetVitalSigns() {
        return new GetVitalSigns();
    }

    public GetVitalSignsResponse createGetVitalSignsResponse() {
        return new GetVitalSignsResponse();
    }

    public TaggedVitalSignSetArrays createTaggedVitalSignSetArrays() {
        return new TaggedVitalSignSetArrays();
    }

    public GetWards createGetWards() {
        return new GetWards();
    }

    public GetWardsResponse createGetWardsResponse() {
        return new GetWardsResponse();
    }

    /**
     * The four Is... operation classes below are paired with their Responses in the same way as
     * the Get... operations. The factory treats them no differently.
     */
    public IsConsultNote createIsConsultNote() {
        return new IsConsultNote();
    }

    public IsConsultNoteResponse createIsConsultNoteResponse() {
        return new IsConsultNoteResponse();
    }

    public IsCosignerRequired createIsCosignerRequired() {
        return new IsCosignerRequired();
    }

    public IsCosignerRequiredResponse createIsCosignerRequiredResponse() {
        return new IsCosignerRequiredResponse();
    }

    public IsSurgeryNote createIsSurgeryNote() {
        return new IsSurgeryNote();
    }

    public IsSurgeryNoteResponse createIsSurgeryNoteResponse() {
        return new IsSurgeryNoteResponse();
    }

    public IsValidEsig createIsValidEsig() {
        return new IsValidEsig();
    }

    public IsValidEsigResponse createIsValidEsigResponse() {
        return new IsValidEsigResponse();
    }

    /**
     * Objects are returned without any input from this factory. Whatever the caller later stores
     * in them stays in the caller's object and is never kept here.
     */
    public LoginVDIF createLoginVDIF() {
    	return new LoginVDIF();
    }

    public LoginVDIFResponse createLoginVDIFResponse() {
    	return new LoginVDIFResponse();
    }

    public UserTO createUserTO() {
    	return new UserTO();
    }

    public Match createMatch() {
        return new Match();
    }

    public MatchResponse createMatchResponse() {
        return new MatchResponse();
    }

    public MatchVDIF createMatchVDIF() {
    	return new MatchVDIF();
    }

    public MatchVDIFResponse createMatchVDIFResponse() {
    	return new MatchVDIFResponse();
    }

    public PatientInquiry createPatientInquiry() {
    	return new PatientInquiry();
    }

    public PatientInquiryResponse createPatientInquiryResponse() {
        return new PatientInquiryResponse();
    }

    public Select createSelect() {
        return new Select();
    }

    public SelectResponse createSelectResponse() {
        return new SelectResponse();
    }

    /**
     * PatientTO, Patient, BMSPatient and ListPatientTO are four separate classes listed in
     * different places. Each is created only by its own method.
     */
    public PatientTO createPatientTO() {
        return new PatientTO();
    }

    public SelectVDIF createSelectVDIF() {
    	return new SelectVDIF();
    }

    public SelectVDIFResponse createSelectVDIFResponse() {
        return new SelectVDIFResponse();
    }

   public SignNote createSignNote() {
    	return new SignNote();
    }

    public SignNoteResponse createSignNoteResponse() {
        return new SignNoteResponse();
    }

    public WriteNote createWriteNote() {
        return new WriteNote();
    }

    public WriteNoteResponse createWriteNoteResponse() {
        return new WriteNoteResponse();
    }

    public NoteResultTO createNoteResultTO() {
		return new NoteResultTO();
	}

    public WriteNoteVDIF createWriteNoteVDIF() {
    	return new WriteNoteVDIF();
    }

    public WriteNoteVDIFResponse createWriteNoteVDIFResponse() {
    	return new WriteNoteVDIFResponse();
    }

    public CprsLaunch createCprsLaunch() {
    	return new CprsLaunch();
    }

    public CprsLaunchResponse createCprsLaunchResponse() {
    	return new CprsLaunchResponse();
    }

    /**
     * PersonsTO here and PersonTO further down differ by one letter and are different classes,
     * each with its own method.
     */
    public PersonsTO createPersonsTO() {
    	return new PersonsTO();
    }

    public BMSPatient createBMSPatient() {
    	return new BMSPatient();
    }

    /**
     * Class names such as ArrayOfvistaLocationsItemString mix lower and upper case. The create
     * method reproduces the name exactly, case included, as every method here does, so searching
     * for a class name finds its factory method.
     */
    public ArrayOfvistaLocationsItemString createArrayOfvistaLocationsItemString() {
    	return new ArrayOfvistaLocationsItemString();
    }


   public ListPatientTO createListPatientTO() {
    	return new ListPatientTO();
    }

    public Patient createPatient() {
    	return new Patient();
    }

    public Provider createProvider() {
    	return new Provider();
    }

    public ArrayOfpatientDataTypeItemString createArrayOfpatientDataTypeItemString() {
    	return new ArrayOfpatientDataTypeItemString();
    }

    public ArrayOfsupplementalParametersItemString createArrayOfsupplementalParametersItemString() {
    	return new ArrayOfsupplementalParametersItemString();
    }

    /**
     * Despite the Abstract prefix, new compiles only for a non-abstract class, so AbstractTO and
     * the two Abstract...ArrayTO classes below can be created and used directly. Making any of
     * them abstract would stop this file compiling until its create method is removed.
     */
    public AbstractTO createAbstractTO() {
    	return new AbstractTO();
    }

    /**
     * Creating a FaultTO only builds an object. The factory does not attach it to any other
     * instance it returns.
     */
    public FaultTO createFaultTO() {
    	return new FaultTO();
    }

    public AbstractTaggedArrayTO createAbstractTaggedArrayTO() {
    	return new AbstractTaggedArrayTO();
    }

    public AbstractArrayTO createAbstractArrayTO() {
    	return new AbstractArrayTO();
    }

    /**
     * ArrayOf... classes are listed apart from the classes whose names they repeat. UserArray
     * above and ArrayOfuserTOUserTO here are separate bound types with separate methods.
     */
    public ArrayOfuserTOUserTO createArrayOfuserTOUserTO() {
    	return new ArrayOfuserTOUserTO();
    }

    public ArrayOftaggedTextTaggedText createArrayOftaggedTextTaggedText() {
    	return new ArrayOftaggedTextTaggedText();
    }

    public ArrayOftextArrayString createArrayOftextArrayString() {
    	return new ArrayOftextArrayString();
    }

    public TaggedResults createTaggedResults() {
    	return new TaggedResults();
    }

    public ArrayOfdivisionDivision createArrayOfdivisionDivision() {
    	return new ArrayOfdivisionDivision();
    }

    public Division createDivision() {
    	return new Division();
    }

    public ArrayOfinpatientStayTOInpatientStayTO createArrayOfinpatientStayTOInpatientStayTO() {
    	return new ArrayOfinpatientStayTOInpatientStayTO();
    }

    public InpatientStayTO createInpatientStayTO() {
    	return new InpatientStayTO();
    }

    public PersonTO createPersonTO() {
    	return new PersonTO();
    }

    public AddressTO createAddressTO() {
    	return new AddressTO();
    }

    public PhoneNumTO createPhoneNumTO() {
    	return new PhoneNumTO();
    }

    public DemographicSetTO createDemographicSetTO() {
    	return new DemographicSetTO();
    }

    public ArrayOfaddressTOAddressTO createArrayOfaddressTOAddressTO() {
    	return new ArrayOfaddressTOAddressTO();
    }

    public ArrayOfphoneNumTOPhoneNumTO createArrayOfphoneNumTOPhoneNumTO() {
    	return new ArrayOfphoneNumTOPhoneNumTO();
    }

    public ArrayOfemailAddressesItemString createArrayOfemailAddressesItemString() {
    	return new ArrayOfemailAddressesItemString();
    }

    public ArrayOfdemographicNamesItemString createArrayOfdemographicNamesItemString() {
    	return new ArrayOfdemographicNamesItemString();
    }

   /**
    * PersonArray and ArrayOfpersonTOPersonTO below are two different classes. Each must be created
    * through its own method.
    */
   public PersonArray createPersonArray() {
    	return new PersonArray();
    }

    public ArrayOfpersonTOPersonTO createArrayOfpersonTOPersonTO() {
    	return new ArrayOfpersonTOPersonTO();
    }

    public PatientAssociateTO createPatientAssociateTO() {
    	return new PatientAssociateTO();
    }

   public HospitalLocationTO createHospitalLocationTO() {
    	return new HospitalLocationTO();
    }

    public SiteTO createSiteTO() {
    	return new SiteTO();
    }

    public DataSourceArray createDataSourceArray() {
    	return new DataSourceArray();
    }

    public DataSourceTO createDataSourceTO() {
    	return new DataSourceTO();
    }

    public SiteArray createSiteArray() {
    	return new SiteArray();
    }

    public ArrayOfsiteTOSiteTO createArrayOfsiteTOSiteTO() {
    	return new ArrayOfsiteTOSiteTO();
    }

   public TimeSlotArray createTimeSlotArray() {
    	return new TimeSlotArray();
    }

    public ArrayOftimeSlotTOTimeSlotTO createArrayOftimeSlotTOTimeSlotTO() {
    	return new ArrayOftimeSlotTOTimeSlotTO();
    }

    public TimeSlotTO createTimeSlotTO() {
    	return new TimeSlotTO();
    }

   public Team createTeam() {
    	return new Team();
    }

    public VisitRelatedTos createVisitRelatedTos() {
    	return new VisitRelatedTos();
    }

    public DischargeDiagnosesTO createDischargeDiagnosesTO() {
    	return new DischargeDiagnosesTO();
    }

    public ArrayOfadtTOAdtTO createArrayOfadtTOAdtTO() {
    	return new ArrayOfadtTOAdtTO();
    }

    public AdtTO createAdtTO() {
    	return new AdtTO();
    }

    /**
     * Long names like this one must keep their create prefix, because the JAXB reference
     * implementation binds the return types of registry methods whose names start with create. The
     * rest of the name could be shortened without changing binding, but callers that use the
     * method would break.
     */
    public ArrayOftaggedMedicationArrayTaggedMedicationArray createArrayOftaggedMedicationArrayTaggedMedicationArray() {
    	return new ArrayOftaggedMedicationArrayTaggedMedicationArray();
    }

    public TaggedMedicationArray createTaggedMedicationArray() {
    	return new TaggedMedicationArray();
    }

    public ArrayOfmedicationTOMedicationTO createArrayOfmedicationTOMedicationTO() {
    	return new ArrayOfmedicationTOMedicationTO();
    }

    public MedicationTO createMedicationTO() {
    	return new MedicationTO();
    }

    public AuthorTO createAuthorTO() {
    	return new AuthorTO();
    }

    public ArrayOftaggedOrderArrayTaggedOrderArray createArrayOftaggedOrderArrayTaggedOrderArray() {
    	return new ArrayOftaggedOrderArrayTaggedOrderArray();
    }

    public TaggedOrderArray createTaggedOrderArray() {
    	return new TaggedOrderArray();
    }

    public ArrayOforderTOOrderTO createArrayOforderTOOrderTO() {
    	return new ArrayOforderTOOrderTO();
    }
    

    public ConsultTO createConsultTO() {
    	return new ConsultTO();
    }

    public SignatureStatusTO createSignatureStatusTO() {
    	return new SignatureStatusTO();
    }

    public OrderTypeTO createOrderTypeTO() {
    	return new OrderTypeTO();
    }

    /**
     * OrderTO here and OrdersTO in the BMS group below differ by one letter and are different
     * classes with different methods.
     */
    public OrderTO createOrderTO() {
    	return new OrderTO();
    }

    public ArrayOftaggedAllergyArrayTaggedAllergyArray createArrayOftaggedAllergyArrayTaggedAllergyArray() {
    	return new ArrayOftaggedAllergyArrayTaggedAllergyArray();
    }

    public TaggedAllergyArray createTaggedAllergyArray() {
    	return new TaggedAllergyArray();
    }

    public ArrayOfallergyTOAllergyTO createArrayOfallergyTOAllergyTO() {
    	return new ArrayOfallergyTOAllergyTO();
    }

    public AllergyTO createAllergyTO() {
    	return new AllergyTO();
    }

    public ObservationTypeTO createObservationTypeTO() {
    	return new ObservationTypeTO();
    }

    public ArrayOfsymptomTOSymptomTO createArrayOfsymptomTOSymptomTO() {
    	return new ArrayOfsymptomTOSymptomTO();
    }

    public SymptomTO createSymptomTO() {
    	return new SymptomTO();
    }

    public ArrayOftaggedAppointmentArrayTaggedAppointmentArray createArrayOftaggedAppointmentArrayTaggedAppointmentArray() {
    	return new ArrayOftaggedAppointmentArrayTaggedAppointmentArray();
    }

    public TaggedAppointmentArray createTaggedAppointmentArray() {
    	return new TaggedAppointmentArray();
    }

    public ArrayOfappointmentTOAppointmentTO createArrayOfappointmentTOAppointmentTO() {
    	return new ArrayOfappointmentTOAppointmentTO();
    }

    /**
     * AppointmentTO here and AppointmentsTO further down are separate classes, just like
     * TaggedAppointmentArray and BMSAppointmentsArray.
     */
    public AppointmentTO createAppointmentTO() {
    	return new AppointmentTO();
    }

    public ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray createArrayOftaggedChemHemRptArrayTaggedChemHemRptArray() {
    	return new ArrayOftaggedChemHemRptArrayTaggedChemHemRptArray();
    }

    public TaggedChemHemRptArray createTaggedChemHemRptArray() {
    	return new TaggedChemHemRptArray();
    }

    public ArrayOfchemHemRptChemHemRpt createArrayOfchemHemRptChemHemRpt() {
    	return new ArrayOfchemHemRptChemHemRpt();
    }

    /**
     * ChemHemRpt has no TO suffix, unlike most value classes around it. Its create method copies
     * that name as it stands.
     */
    public ChemHemRpt createChemHemRpt() {
    	return new ChemHemRpt();
    }

    public LabSpecimenTO createLabSpecimenTO() {
    	return new LabSpecimenTO();
    }

    public ArrayOflabResultTOLabResultTO createArrayOflabResultTOLabResultTO() {
    	return new ArrayOflabResultTOLabResultTO();
    }

    public LabResultTO createLabResultTO() {
    	return new LabResultTO();
    }

    public LabTestTO createLabTestTO() {
    	return new LabTestTO();
    }

    public ArrayOfhospitalLocationTOHospitalLocationTO createArrayOfhospitalLocationTOHospitalLocationTO() {
    	return new ArrayOfhospitalLocationTOHospitalLocationTO();
    }

    public ArrayOftaggedConsultArrayTaggedConsultArray createArrayOftaggedConsultArrayTaggedConsultArray() {
    	return new ArrayOftaggedConsultArrayTaggedConsultArray();
    }

    public TaggedConsultArray createTaggedConsultArray() {
    	return new TaggedConsultArray();
    }

    public ArrayOfconsultTOConsultTO createArrayOfconsultTOConsultTO() {
    	return new ArrayOfconsultTOConsultTO();
    }

    public ArrayOftaggedCytologyRptArrayTaggedCytologyRptArray createArrayOftaggedCytologyRptArrayTaggedCytologyRptArray() {
    	return new ArrayOftaggedCytologyRptArrayTaggedCytologyRptArray();
    }

    public TaggedCytologyRptArray createTaggedCytologyRptArray() {
    	return new TaggedCytologyRptArray();
    }

    public ArrayOfcytologyRptTOCytologyRptTO createArrayOfcytologyRptTOCytologyRptTO() {
    	return new ArrayOfcytologyRptTOCytologyRptTO();
    }

    public CytologyRptTO createCytologyRptTO() {
    	return new CytologyRptTO();
    }

    public ArrayOflabSpecimenTOLabSpecimenTO createArrayOflabSpecimenTOLabSpecimenTO() {
    	return new ArrayOflabSpecimenTOLabSpecimenTO();
    }

    /**
     * The BMS... array classes from here to BMSScheduledAdmissionArray are each listed ahead of
     * ArrayOf... classes. The listing order creates no link between them, and each is created the
     * same plain way.
     */
    public BMSActivityArray createBMSActivityArray() {
    	return new BMSActivityArray();
    }

    /**
     * Text here and TextTO near the top are different classes. A value can only be assigned where
     * its own type, or a supertype of it, is declared, so pick the one the receiving property
     * expects.
     */
    public Text createText() {
    	return new Text();
    }

    public ArrayOfactivityActivityTO createArrayOfactivityActivityTO() {
    	return new ArrayOfactivityActivityTO();
    }

    public ActivityTO createActivityTO() {
    	return new ActivityTO();
    }

   public BMSAdmittedPatientArray createBMSAdmittedPatientArray() {
    	return new BMSAdmittedPatientArray();
    }

    public ArrayOfAdmittedPatientTO createArrayOfAdmittedPatientTO() {
    	return new ArrayOfAdmittedPatientTO();
    }

    public AdmittedPatientTO createAdmittedPatientTO() {
    	return new AdmittedPatientTO();
    }

    public BMSAdmittedPatientForUpdateArray createBMSAdmittedPatientForUpdateArray() {
    	return new BMSAdmittedPatientForUpdateArray();
    }

    public ArrayOfAdmittedPatientForUpdateTO createArrayOfAdmittedPatientForUpdateTO() {
    	return new ArrayOfAdmittedPatientForUpdateTO();
    }

    public AdmittedPatientForUpdateTO createAdmittedPatientForUpdateTO() {
    	return new AdmittedPatientForUpdateTO();
    }

   public BMSAppointmentsArray createBMSAppointmentsArray() {
    	return new BMSAppointmentsArray();
    }

    public ArrayOfAppointmentsTO createArrayOfAppointmentsTO() {
    	return new ArrayOfAppointmentsTO();
    }

    public AppointmentsTO createAppointmentsTO() {
    	return new AppointmentsTO();
    }

    public BMSGetPatientArray createBMSGetPatientArray() {
    	return new BMSGetPatientArray();
    }

    public ArrayOfBMSPatient createArrayOfBMSPatient() {
    	return new ArrayOfBMSPatient();
    }

    public BMSListPatientArray createBMSListPatientArray() {
    	return new BMSListPatientArray();
    }

    public ArrayOfListPatientTO createArrayOfListPatientTO() {
    	return new ArrayOfListPatientTO();
    }

    public BMSMovementArray createBMSMovementArray() {
    	return new BMSMovementArray();
    }

    public ArrayOfMovementsTO createArrayOfMovementsTO() {
    	return new ArrayOfMovementsTO();
    }

    public MovementsTO createMovementsTO() {
    	return new MovementsTO();
    }

    public BMSOrderArray createBMSOrderArray() {
    	return new BMSOrderArray();
    }

    public ArrayOfordersTOOrdersTO createArrayOfordersTOOrdersTO() {
    	return new ArrayOfordersTOOrdersTO();
    }

    public OrdersTO createOrdersTO() {
    	return new OrdersTO();
    }

   public BMSScheduledAdmissionArray createBMSScheduledAdmissionArray() {
    	return new BMSScheduledAdmissionArray();
    }

    public ArrayOfAdmissionTO createArrayOfAdmissionTO() {
    	return new ArrayOfAdmissionTO();
    }

    public AdmissionTO createAdmissionTO() {
    	return new AdmissionTO();
    }

    public ArrayOftaggedIcdRptArrayTaggedIcdRptArray createArrayOftaggedIcdRptArrayTaggedIcdRptArray() {
    	return new ArrayOftaggedIcdRptArrayTaggedIcdRptArray();
    }

    public TaggedIcdRptArray createTaggedIcdRptArray() {
    	return new TaggedIcdRptArray();
    }

    public ArrayOficdRptIcdRpt createArrayOficdRptIcdRpt() {
    	return new ArrayOficdRptIcdRpt();
    }

    public IcdRpt createIcdRpt() {
    	return new IcdRpt();
    }

    public ArrayOftaggedVitalSignArrayTaggedVitalSignArray createArrayOftaggedVitalSignArrayTaggedVitalSignArray() {
    	return new ArrayOftaggedVitalSignArrayTaggedVitalSignArray();
    }

    public TaggedVitalSignArray createTaggedVitalSignArray() {
    	return new TaggedVitalSignArray();
    }

    public ArrayOfvitalSignTOVitalSignTO createArrayOfvitalSignTOVitalSignTO() {
    	return new ArrayOfvitalSignTOVitalSignTO();
    }

    public VitalSignTO createVitalSignTO() {
    	return new VitalSignTO();
    }

    public QualifierTO createQualifierTO() {
    	return new QualifierTO();
    }

    public ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray createArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray() {
    	return new ArrayOftaggedMicrobiologyRptArrayTaggedMicrobiologyRptArray();
    }

    public TaggedMicrobiologyRptArray createTaggedMicrobiologyRptArray() {
    	return new TaggedMicrobiologyRptArray();
    }

    /**
     * This array class name ends in MicrobiologyRptTO, while the Tagged classes above use
     * MicrobiologyRpt. The method copies the name as it is, and MicrobiologyRptTO is created
     * separately by the next method.
     */
    public ArrayOfmicrobiologyRptMicrobiologyRptTO createArrayOfmicrobiologyRptMicrobiologyRptTO() {
    	return new ArrayOfmicrobiologyRptMicrobiologyRptTO();
    }

    public MicrobiologyRptTO createMicrobiologyRptTO() {
    	return new MicrobiologyRptTO();
    }

    public LabTestArray createLabTestArray() {
    	return new LabTestArray();
    }

    public ArrayOfnoteTONoteTO createArrayOfnoteTONoteTO() {
    	return new ArrayOfnoteTONoteTO();
    }

    public NoteTO createNoteTO() {
    	return new NoteTO();
    }

    public ArrayOfpatientTOPatientTO createArrayOfpatientTOPatientTO() {
    	return new ArrayOfpatientTOPatientTO();
    }

    public ArrayOftaggedProblemArrayTaggedProblemArray createArrayOftaggedProblemArrayTaggedProblemArray() {
    	return new ArrayOftaggedProblemArrayTaggedProblemArray();
    }

    public TaggedProblemArray createTaggedProblemArray() {
    	return new TaggedProblemArray();
    }

    public ArrayOfproblemTOProblemTO createArrayOfproblemTOProblemTO() {
    	return new ArrayOfproblemTOProblemTO();
    }

    public ProblemTO createProblemTO() {
    	return new ProblemTO();
    }

    public ArrayOfradiologyReportTORadiologyReportTO createArrayOfradiologyReportTORadiologyReportTO() {
    	return new ArrayOfradiologyReportTORadiologyReportTO();
    }

    public RadiologyReportTO createRadiologyReportTO() {
    	return new RadiologyReportTO();
    }

    public ImagingExamTO createImagingExamTO() {
    	return new ImagingExamTO();
    }

    public CptCodeTO createCptCodeTO() {
    	return new CptCodeTO();
    }

    public ArrayOftaggedNoteArrayTaggedNoteArray createArrayOftaggedNoteArrayTaggedNoteArray() {
    	return new ArrayOftaggedNoteArrayTaggedNoteArray();
    }

    public ArrayOftaggedTextTaggedResults createArrayOftaggedTextTaggedResults() {
    	return new ArrayOftaggedTextTaggedResults();
    }

    public ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray createArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray() {
    	return new ArrayOftaggedSurgicalPathologyRptArrayTaggedSurgicalPathologyRptArray();
    }

    public TaggedSurgicalPathologyRptArray createTaggedSurgicalPathologyRptArray() {
    	return new TaggedSurgicalPathologyRptArray();
    }

    /**
     * ArrayOfSurgicalPathologyRpt does not repeat the name the way ArrayOfvisitTOVisitTO does. It
     * is still an ordinary bound class with an ordinary create method.
     */
    public ArrayOfSurgicalPathologyRpt createArrayOfSurgicalPathologyRpt() {
    	return new ArrayOfSurgicalPathologyRpt();
    }

    public SurgicalPathologyRpt createSurgicalPathologyRpt() {
    	return new SurgicalPathologyRpt();
    }

    public ArrayOfvisitTOVisitTO createArrayOfvisitTOVisitTO() {
    	return new ArrayOfvisitTOVisitTO();
    }

    /**
     * VisitTO has its own method, apart from ArrayOfvisitTOVisitTO above, TaggedVisitArray and
     * GetVisitsVDIF, which are each created elsewhere in the factory.
     */
    public VisitTO createVisitTO() {
    	return new VisitTO();
    }

    public ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray createArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray() {
    	return new ArrayOftaggedVitalSignSetArrayTaggedVitalSignSetArray();
    }

    public TaggedVitalSignSetArray createTaggedVitalSignSetArray() {
    	return new TaggedVitalSignSetArray();
    }

    public ArrayOfvitalSignSetTOVitalSignSetTO createArrayOfvitalSignSetTOVitalSignSetTO() {
    	return new ArrayOfvitalSignSetTOVitalSignSetTO();
    }

    /**
     * This is the last factory method. A class added to the package needs a method like this one;
     * without it, the class is bound only when another bound class refers to it as a property
     * type.
     */
    public VitalSignSetTO createVitalSignSetTO() {
    	return new VitalSignSetTO();
    }
}
