/*
 * Represents one referral row on a waitlist report, with its type, status, patient, creation
 * details, source institution and report heading. The constructor fills every field except visn,
 * which stays null until setVisn is called. Identity rests on referralKey alone: equals and
 * hashCode ignore every other field. As a result, two rows for the same referral compare equal and
 * collapse into one entry in a hash set or map, whatever their status or names.
 */
package gov.va.med.br.reporting.model;

import java.util.Date;

public class Waitlist {
    private String reportCategoryHeaderName;
    private String referralType;
    private String status;
    private String ssn;
    private long institutionKey;
    /**
     * The only field used by equals and hashCode; changing it while the row sits in a hash-based
     * collection leaves the row in the wrong bucket.
     */
    private long referralKey;
    private long statusKey;
    private String visn;
    private String patientName;
    private Date createdDate;
    private String createdBy;
    private String fromInstitution;

    
    
    /**
     * Takes referralKey before institutionKey, and both are long, so swapped arguments compile and
     * store each key in the other's field.
     */
    public Waitlist(String reportCategoryHeaderName, String referralType, String ssn,
            long referralKey,long institutionKey, String status, long statusKey,
            String patientName, Date createdDate, String createdBy, String fromInstitution) {
         this.reportCategoryHeaderName = reportCategoryHeaderName;
         this.referralType = referralType;
         this.ssn = ssn;
         this.referralKey = referralKey;
         this.institutionKey = institutionKey;
         this.status = status;
         this.statusKey = statusKey;
         this.patientName = patientName;
         this.createdDate = createdDate;
         this.createdBy = createdBy;
         this.fromInstitution = fromInstitution;
    }
    
    public String getFromInstitution() {
        return fromInstitution;
    }

    public void setFromInstitution(String fromInstitution) {
        this.fromInstitution = fromInstitution;
    }

    public String getSsn() {
        return ssn;
    }
    public void setSsn(String ssn) {
        this.ssn = ssn;
    }
    public long getReferralKey() {
        return referralKey;
    }
    public void setReferralKey(long referralKey) {
        this.referralKey = referralKey;
    }
    public long getInstitutionKey() {
        return institutionKey;
    }
    public void setInstitutionKey(long institutionKey) {
        this.institutionKey = institutionKey;
    }
    public String getReportCategoryHeaderName() {
        return reportCategoryHeaderName;
    }
    public void setReportCategoryHeaderName(String reportCategoryHeaderName) {
        this.reportCategoryHeaderName = reportCategoryHeaderName;
    }
    public String getReferralType() {
        return referralType;
    }
    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public long getStatusKey() {
        return statusKey;
    }
    public void setStatusKey(long statusKey) {
        this.statusKey = statusKey;
    }
  
    public String getVisn() {
        return visn;
    }
    public void setVisn(String visn) {
        this.visn = visn;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }
  
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit key into an int by XORing its high and low halves, then adds 31 times
        // the starting 1; for referralKey 5 this gives 31 + 5 = 36.
        result = prime * result
                + (int) (referralKey ^ (referralKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so an instance of a subclass is never equal to a plain Waitlist,
        // even with the same referralKey.
        if (getClass() != obj.getClass())
            return false;
        Waitlist other = (Waitlist) obj;
        // Only the referral key decides equality, matching hashCode, so equal rows always produce
        // the same hash.
        if (referralKey != other.referralKey)
            return false;
        return true;
    }

}
