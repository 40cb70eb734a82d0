package gov.va.med.br.psl.patient.transfer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Value Object holding a patient's demographic and lookup properties.
 */
public final class PatientVO implements Serializable, PatientLookupBean {
	/**
	 * Changing this value makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    // all Strings start out empty rather than null
    private String _listSequenceNumber = "";
    /**
     * Setters store whatever they are given, null included, so the empty-string default lasts only
     * until a setter is called.
     */
    private String _DOB = "";
    private String _DOBTrueValue = "";
    private String _DOBSortValue = "";
    private String _fullName = "";
    private String _gender = "";
    private String _siteName = "";
    private String _primaryEligibility = "";
    private String _roomBed = "";
    private String _SCPercent = "";
    private String _SSN = "";
    private String _SSNTrueValue = "";
    private String _typeOfPatient = "";
    private String _ward = "";
    private String _siteNumber = "";
    private String _productionDatabase = "";
    private String _domain = "";
    private String _serviceConnected = "";
    private String _veteranStatus = "";
    private String _patientType = "";
    /**
     * The copy constructor puts this same provider object into the new patient rather than a
     * duplicate. Serialization fails with NotSerializableException unless the object held here is
     * Serializable.
     */
    private IProviderVO _providerVO = null;
    /**
     * Primitive flags start as false when never set.
     */
    private boolean _isSensitiveRecord;
    /**
     * This flag and the String _serviceConnected have separate setters, and nothing keeps them in
     * agreement. The same holds for _isVeteran and _veteranStatus, and for _typeOfPatient and
     * _patientType.
     */
    private boolean _isServiceConnected;
    private boolean _isVeteran;
    //The site's patient ID
    private String _DFN = "";
    //ICN - Integration Control Number
    //An ICN starting with -1 means the DFN is used as the patient ID instead (see getPatientId)
    private String _ICN = "";
    /**
     * Null by default. When set, it must be Serializable for this patient to serialize.
     */
    private IAlertListVO _alertListVO = null;

    // name fields for patient
    private String _firstName = "";
    private String _lastName = "";
    private String _middleInitial = "";
    private String _namePrefix = "";
    private String _nameSuffix = "";
    private String _nameDegree = "";

    // stores appt time for the given patient
    private ArrayList _appointmentTime = null;

    /**
     * Empty Constructor.
     */
    public PatientVO() {
    }

    /**
     * Copy constructor.
     * @param patientBean the patient to copy from
     */
    public PatientVO(PatientVO patientBean) {
        // Only the fields assigned below are copied. _listSequenceNumber, the name parts, the
        // alert list and the appointment times keep their defaults ("" or null). A null
        // patientBean throws NullPointerException at the first getter call.
        super();
        _DFN = patientBean.getDFN();
        _DOB = patientBean.getDOB();
        _DOBTrueValue = patientBean.getDOBTrueValue();
        _DOBSortValue = patientBean.getDOBSortValue();
        _domain = patientBean.getDomain();
        _fullName = patientBean.getFullName();
        _gender = patientBean.getGender();
        _ICN = patientBean.getICN();
        _isSensitiveRecord = patientBean.isSensitiveRecord();
        _isServiceConnected = patientBean.isServiceConnected();
        _isVeteran = patientBean.isVeteran();
        _primaryEligibility = patientBean.getPrimaryEligibility();
        _productionDatabase = patientBean.getProductionDatabase();
        _roomBed = patientBean.getRoomBed();
        _SCPercent = patientBean.getSCPercent();
        _siteName = patientBean.getSiteName();
        _siteNumber = patientBean.getSiteNumber();
        _SSN = patientBean.getSSN();
        _SSNTrueValue = patientBean.getSSNTrueValue();
        _typeOfPatient = patientBean.getTypeOfPatient();
        _patientType = patientBean.getPatientType();
        _serviceConnected = patientBean.getServiceConnected();
        _veteranStatus = patientBean.getVeteranStatus();
        _ward = patientBean.getWard();
        // Both patients now hold the same provider object, so a change made through either one
        // shows in both. The String fields can be shared because Strings are immutable.
        _providerVO = patientBean.getProvider();
    }

    /**
     * @return Returns the Date of Birth.
     */
    public String getDOB() {
        return _DOB;
    }

    /**
     * @param newDOB
     */
    public void setDOB(String newDOB) {
        _DOB = newDOB;
    }

    /**
     * @return Returns the Date of Birth.
     */
    public String getDOBTrueValue() {
        return _DOBTrueValue;
    }

    /**
     * @param newDOBTrueValue
     */
    public void setDOBTrueValue(String newDOBTrueValue) {
        _DOBTrueValue = newDOBTrueValue;
    }

    /**
     * @return the dOBSortValue
     */
    public String getDOBSortValue() {
        return _DOBSortValue;
    }

    /**
     * @param newDOBSortValue the dOBSortValue to set
     */
    public void setDOBSortValue(String newDOBSortValue) {
        _DOBSortValue = newDOBSortValue;
    }

    /**
     * @return Returns the Service Connected Percent.
     */
    public String getSCPercent() {
        return _SCPercent;
    }

    /**
     * @param newSCPercent Set Service Connected Percent
     */
    public void setSCPercent(String newSCPercent) {
        _SCPercent = newSCPercent;
    }

    /**
     * @return Returns the Social Security Number.
     */
    public String getSSN() {
        return _SSN;
    }

    /**
     * @param newSSN Set Social Security Number
     */
    public void setSSN(String newSSN) {
        _SSN = newSSN;
    }

    /**
     * @return Returns the SSN true value.
     */
    public String getSSNTrueValue() {
        return _SSNTrueValue;
    }
    public void setSSNTrueValue(String newSSNTrueValue) {
        _SSNTrueValue = newSSNTrueValue;
    }
    /**
     * @return Returns the domain.
     */
    public String getDomain() {
        return _domain;
    }

    /**
     * @param newDomain Sets the domain for the patient
     */
    public void setDomain(String newDomain) {
        _domain = newDomain;
    }

    /**
     * @return Returns the Full Name of the Patient.
     */
    public String getFullName() {
        return _fullName;
    }

    /**
     * @param newFullName Set the Full Name of the Patient
     */
    public void setFullName(String newFullName) {
        _fullName = newFullName;
    }

    /**
     * @return Returns the Gender of the Patient.
     */
    public String getGender() {
        return _gender;
    }

    /**
     * @param newGender Sets the Gender of the Patient
     */
    public void setGender(String newGender) {
        _gender = newGender;
    }

    /**
     * @return Returns true if the Patient is a Sensitive Record.
     */
    public boolean isSensitiveRecord() {
        return _isSensitiveRecord;
    }

    /**
     * @param newIsSensitiveRecord Sets the Sensitive Record Indicator for the Patient
     */
    public void setSensitiveRecord(boolean newIsSensitiveRecord) {
        _isSensitiveRecord = newIsSensitiveRecord;
    }

    /**
     * @return Returns true if the Patient is Service Connected.
     */
    public boolean isServiceConnected() {
        return _isServiceConnected;
    }

    /**
     * @param newIsServiceConnected Sets the Patient as Service Connected
     */
    public void setServiceConnected(boolean newIsServiceConnected) {
        _isServiceConnected = newIsServiceConnected;
    }

    /**
     * @return Returns true if the Patient is a Veteran
     */
    public boolean isVeteran() {
        return _isVeteran;
    }

    /**
     * @param newIsVeteran Sets the Patient as a Veteran
     */
    public void setVeteran(boolean newIsVeteran) {
        _isVeteran = newIsVeteran;
    }
    
    /**
     * @return Returns the Primary Eligibility.
     */
    public String getPrimaryEligibility() {
        return _primaryEligibility;
    }

    /**
     * @param newPrimaryEligibility Set Primary Eligibility.
     */
    public void setPrimaryEligibility( String newPrimaryEligibility) {
        _primaryEligibility = newPrimaryEligibility;
    }    
    /**
     * @return Returns the Production Database.
     */
    public String getProductionDatabase() {
        return _productionDatabase;
    }

    /**
     * @param newProductionDatabase Set the Production database
     */
    public void setProductionDatabase(String newProductionDatabase) {
        _productionDatabase = newProductionDatabase;
    }
    /**
     * @return Returns the Patient's Room Bed.
     */
    public String getRoomBed() {
        return _roomBed;
    }

    /**
     * @param newRoomBed Set Patient Room Bed.
     */
    public void setRoomBed( String newRoomBed) {
        _roomBed = newRoomBed;
    }
    
    /**
     * @return Returns the Site Name to which the Patient belongs.
     */
    public String getSiteName() {
        return _siteName;
    }

    /**
     * @param newSiteName Set the Site Name to which the Patient belongs
     */
    public void setSiteName(String newSiteName) {
        _siteName = newSiteName;
    }

    /**
     * @return Returns the Site Number to which the Patient belongs.
     */
    public String getSiteNumber() {
        return _siteNumber;
    }

    /**
     * @param newSiteNumber Set the Site Number to which the Patient belongs
     */
    public void setSiteNumber(String newSiteNumber) {
        _siteNumber = newSiteNumber;
    }

    /**
     * @return Returns the Type of patient.
     */
    public String getTypeOfPatient() {
        return _typeOfPatient;
    }

    /**
     * @param newTypeOfPatient Sets the patient's type
     */
    public void setTypeOfPatient(String newTypeOfPatient) {
        _typeOfPatient = newTypeOfPatient;
    }

    
    /**
     * @return Returns the patient's ward.
     */
    public String getWard() {
        return _ward;
    }

    /**
     * @param newWard Set the Patient's Ward
     */
    public void setWard(String newWard) {
        _ward = newWard;
    }

    /**
     * Get the Local Patient Identifier associated with this Site
     * @return 
     */
    public String getDFN() {
        return _DFN;
    }
    
    /**
     * Set the Local Patient Identifier associated with this Site
     * @param newDFN
     */
    public void setDFN(String newDFN) {
        _DFN = newDFN;
    }

    /**
     * Get the ICN which serves as the GlobalID for this Patient
     */
    public String getICN() {
        return _ICN;
    }
    
    /**
     * Set the ICN which serves as the GlobalId for this Patient
     * @param newICN
     */
    public void setICN(String newICN) {
        _ICN = newICN;
    }
    
    /**
     * Get Service Connected field
     * @return
     */
    public String getServiceConnected() {
        return _serviceConnected;
    }
    
    /**
     * Set Service Connected
     * @param newServiceConnected
     */
    public void setServiceConnected(String newServiceConnected) {
        _serviceConnected = newServiceConnected;
    }
    
    /**
     * Returns VeteranStatus
     * @return
     */
    public String getVeteranStatus() {
        return _veteranStatus;
    }
    
    /**
     * Set Veteran Status
     * @param newVeteranStatus
     */
    public void setVeteranStatus(String newVeteranStatus) {
        _veteranStatus = newVeteranStatus;
    }
    
    /**
     * Sets the Patient Type
     * @param newPatientType
     */
    public void setPatientType(String newPatientType) {
        _patientType = newPatientType;
    }
    
    /**
     * Returns the Patient Type
     * @return
     */
    public String getPatientType() {
        return _patientType;
    }
    
    /**
     * Patient ID with type qualifier
     * @return
     */
    public String getPatientId() {
        String patientId = "";
        // An ICN of "-1" with DFN "500" gives "500~DFN", and an ICN of "1008" gives "1008~ICN".
        // Any ICN that begins with "-1", such as "-123", takes the DFN branch. An empty ICN gives
        // "~ICN", and a null ICN throws NullPointerException here.
        if (_ICN.startsWith("-1")) {
            // If the DFN is null, concatenation renders it as the text "null", giving "null~DFN".
            patientId = _DFN+"~DFN";
        } else {
            patientId = _ICN+"~ICN";
        }
        return patientId;
    }

    /**
     * alert list
     * @return
     */
    public IAlertListVO getAlertList() {
        return _alertListVO;
    }

    public void setAlertList(IAlertListVO theList) {
        _alertListVO = theList;
    }

    public String getFirstName() {
        return _firstName;
    }

    public void setFirstName(String me) {
        _firstName = me;
    }

    public String getLastName() {
        return _lastName;
    }

    public void setLastName(String me) {
        _lastName = me;
    }

    public String getMiddleInitial() {
        return _middleInitial;
    }

    public void setMiddleInitial(String me) {
        _middleInitial = me;
    }

    public String getNamePrefix() {
        return _namePrefix;
    }

    public void setNamePrefix(String me) {
        _namePrefix = me;
    }

    public String getNameSuffix() {
        return _nameSuffix;
    }

    public void setNameSuffix(String me) {
        _nameSuffix = me;
    }

    public String getNameDegree() {
        return _nameDegree;
    }

    public void setNameDegree(String me) {
        _nameDegree = me;
    }

    /**
     * client seq number
     * @return
     */
    public String getListSequenceNumber () {
        return _listSequenceNumber;
    }

    /**
     * set client seq number
     * @param param
     */
    public void setListSequenceNumber (String param) {
        _listSequenceNumber = param;
    }

    /**
     * set provider field
     * @param vo IProviderVO
     */
    public void setProvider(IProviderVO vo) {
        _providerVO = vo;
    }

    /**
     * @return IProviderVO
     */
    public IProviderVO getProvider() {
        return _providerVO;
    }

    /**
     * appointment times for the patient;
     * default - null, else appt ArrayList
     * @return ArrayList
     */
    public ArrayList getAppointmentTime() {
        // Returns null until setAppointmentTime is called. The list returned is the stored one, so
        // a caller that changes it changes this patient's data.
        return _appointmentTime;
    }
    
    public void setAppointmentTime(ArrayList me) {
        // Stores the caller's list itself, not a copy, so later changes the caller makes to it are
        // visible here.
        _appointmentTime = me;
    }

}
