package gov.va.med.br.dto;

import java.io.Serializable;

/**
 * Holds the selection criteria for the roster sorts report as plain strings, arrays and flags. No
 * value is parsed, checked or defaulted here beyond Java's own field defaults.
 */
public class VISTRosterSortsReportCriteriaDTO extends BaseDTO implements Serializable {

    /**
     * Fixed serialization id. Changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fields have package access, so classes in this package can read and write them without going
     * through the setters below.
     */
    String reportType;
    /**
     * The setter stores the caller's array itself, so later changes to that array show through
     * here. Stays null until set.
     */
    long[] institutions;
    String countyToChose;
    String zipcodeToChose;
    String cityToChose;

    /**
     * Like institutions, these arrays are held by reference and are null until set. Callers must
     * handle null as well as an empty array.
     */
    String[] selectedCounties;
    String[] selectedZipcodes;
    String[] selectedCities;
    String patientType;
    /**
     * Both flags start false until a setter is called.
     */
    boolean accessible;
    boolean includeDeceased;
    String[] selectedStates;

    /**
     * Kept as free text. Any format rules for zipcode, phone, ssn or age are applied outside this
     * class.
     */
    String zipcode;
    String phone;
    String address;
    String city;
    String age;
    String ssn;
    /**
     * The age range and month-of-birth range are strings. Nothing here makes sure start comes
     * before end or that either is numeric.
     */
    String startAge;
    String endAge;
    String primaryCauseOfVisionLoss;
    String reportTitle;
    String startMonthOfBirth;
    String endMonthOfBirth;
    String dod;

    /**
     * @return Returns the institutions.
     */
    public long[] getInstitutions() {
        return institutions;
    }

    /**
     * @param institutions The institutions to set.
     */
    public void setInstitutions(long[] institutions) {
        // Stores the reference as given, including null.
        this.institutions = institutions;
    }

    /**
     * @return Returns the countyToChose.
     */
    public String getCountyToChose() {
        return countyToChose;
    }

    /**
     * @param countyToChose The countyToChose to set.
     */
    public void setCountyToChose(String countyToChose) {
        this.countyToChose = countyToChose;
    }

    /**
     * @return Returns the selectedCounties.
     */
    public String[] getSelectedCounties() {
        return selectedCounties;
    }

    /**
     * @param selectedCounties The selectedCounties to set.
     */
    public void setSelectedCounties(String[] selectedCounties) {
        this.selectedCounties = selectedCounties;
    }

    /**
     * @return Returns the patientType.
     */
    public String getPatientType() {
        return patientType;
    }

    /**
     * @param patientType The patientType to set.
     */
    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    /**
     * @return Returns the selectedStates.
     */
    public String[] getSelectedStates() {
        return selectedStates;
    }

    /**
     * @param selectedStates The selectedStates to set.
     */
    public void setSelectedStates(String[] selectedStates) {
        this.selectedStates = selectedStates;
    }

    /**
     * @return Returns the reportType.
     */
    public String getReportType() {
        return reportType;
    }

    /**
     * @param reportType The reportType to set.
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }



    /**
     * @return Returns the accessible.
     */
    public boolean isAccessible() {
        // Plain boolean property, false unless set.
        return accessible;
    }

    /**
     * @param accessible The accessible to set.
     */
    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    /**
     * @return Returns the includeDeceased.
     */
    public boolean isIncludeDeceased() {
        return includeDeceased;
    }

    /**
     * @param includeDeceased The includeDeceased to set.
     */
    public void setIncludeDeceased(boolean includeDeceased) {
        this.includeDeceased = includeDeceased;
    }

    /**
     * @return Returns the zipcode.
     */
    public String getZipcode() {
        return zipcode;
    }

    /**
     * @param zipcode The zipcode to set.
     */
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * @return Returns the zipcodeToChose.
     */
    public String getZipcodeToChose() {
        return zipcodeToChose;
    }

    /**
     * @param zipcodeToChose The zipcodeToChose to set.
     */
    public void setZipcodeToChose(String zipcodeToChose) {
        this.zipcodeToChose = zipcodeToChose;
    }

    /**
     * @return Returns the selectedZipcodes.
     */
    public String[] getSelectedZipcodes() {
        return selectedZipcodes;
    }

    /**
     * @param selectedZipcodes The selectedZipcodes to set.
     */
    public void setSelectedZipcodes(String[] selectedZipcodes) {
        this.selectedZipcodes = selectedZipcodes;
    }

    /**
     * @return Returns the phone.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone The phone to set.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return Returns the address.
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param address The address to set.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return Returns the cityToChose.
     */
    public String getCityToChose() {
        return cityToChose;
    }

    /**
     * @param cityToChose The cityToChose to set.
     */
    public void setCityToChose(String cityToChose) {
        this.cityToChose = cityToChose;
    }

    /**
     * @return Returns the selectedCities.
     */
    public String[] getSelectedCities() {
        return selectedCities;
    }

    /**
     * @param selectedCities The selectedCities to set.
     */
    public void setSelectedCities(String[] selectedCities) {
        this.selectedCities = selectedCities;
    }

    /**
     * @return Returns the city.
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city The city to set.
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return Returns the age.
     */
    public String getAge() {
        return age;
    }

    /**
     * @param age The age to set.
     */
    public void setAge(String age) {
        this.age = age;
    }

    /**
     * @return Returns the reportTitle.
     */
    public String getReportTitle() {
        return reportTitle;
    }

    /**
     * @param reportTitle The reportTitle to set.
     */
    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    /**
     * @return Returns the ssn.
     */
    public String getSsn() {
        return ssn;
    }

    /**
     * @param ssn The ssn to set.
     */
    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    /**
     * @return Returns the startAge.
     */
    public String getStartAge() {
        return startAge;
    }

    /**
     * @param startAge The startAge to set.
     */
    public void setStartAge(String startAge) {
        this.startAge = startAge;
    }

    /**
     * @return Returns the endAge.
     */
    public String getEndAge() {
        return endAge;
    }

    /**
     * @param endAge The endAge to set.
     */
    public void setEndAge(String endAge) {
        this.endAge = endAge;
    }

    /**
     * @return Returns the startMonthOfBirth.
     */
    public String getStartMonthOfBirth() {
        return startMonthOfBirth;
    }

    /**
     * @param startMonthOfBirth The startMonthOfBirth to set.
     */
    public void setStartMonthOfBirth(String startMonthOfBirth) {
        this.startMonthOfBirth = startMonthOfBirth;
    }

    /**
     * @return Returns the endMonthOfBirth.
     */
    public String getEndMonthOfBirth() {
        return endMonthOfBirth;
    }

    /**
     * @param endMonthOfBirth The endMonthOfBirth to set.
     */
    public void setEndMonthOfBirth(String endMonthOfBirth) {
        this.endMonthOfBirth = endMonthOfBirth;
    }

    /**
     * @return Returns the primaryCauseOfVisionLoss.
     */
    public String getPrimaryCauseOfVisionLoss() {
        return primaryCauseOfVisionLoss;
    }

    /**
     * @param primaryCauseOfVisionLoss The primaryCauseOfVisionLoss to set.
     */
    public void setPrimaryCauseOfVisionLoss(String primaryCauseOfVisionLoss) {
        this.primaryCauseOfVisionLoss = primaryCauseOfVisionLoss;
    }

    /**
     * @return the dod
     */
    public String getDod() {
        return dod;
    }

    /**
     * @param dod the dod to set
     */
    public void setDod(String dod) {
        // Stored as given, with no date parsing.
        this.dod = dod;
    }

}
