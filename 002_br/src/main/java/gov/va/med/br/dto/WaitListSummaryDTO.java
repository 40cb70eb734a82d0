/*
 * Flattens one referral into a single waiting-list summary row of text, dates, institution
 * references and counters, and derives day intervals between its milestone dates. The referral
 * constructor is the only code that reads a ReferralDTO. It copies the patient name, SSN,
 * institutions, program type and status text, then picks a review-complete date and a scheduled
 * date from the referral's status records in a fixed order of precedence. That constructor leaves
 * the admit counters and the created/modified audit fields at their defaults, so only their
 * setters fill them. The String getters render dates as MM/dd/yyyy through Util, and each day
 * getter returns null unless both ends of its interval are set.
 */
package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class WaitListSummaryDTO extends BaseDTO {

    /**
     * The referral constructor passes 0 here, so a summary built from a referral keeps id 0 unless
     * setId is called.
     */
    private long id = 0;
    private long referralKey = 0;
    private String patientName = "";
    private String ssn = "";
    private String appStatus = "";
    private String programType = "";
    private String reasonNotAdmitted = "";
    private String specialCircumstanceList = "";    
    /**
     * Filled from the id of the referred-to institution in the referral constructor; stays 0 when
     * the referral has no referred-to institution.
     */
    private long regionId = 0;
    private InstitutionDTO servicingInstitution = null;
    private InstitutionDTO requestingInstitution = null;
    
  
    private Date dateAppReceived = null;
    private Date dateAppStarted = null;
    private Date dateAppReviewComplete = null;
    private Date dateFirstOfferedAdmit = null;
    private Date dateScheduled = null;
    private Date dateAdmit = null;
    private Date dateDischarge = null;
    
    /**
     * No constructor in this class sets these four counters; they stay 0 until their setters are
     * called.
     */
    private long admitRegular = 0;
    private long admitCAT = 0;
    private long admitDual = 0;
    private long admitOther = 0;

    private Date createdDate = null;
    private long createdBy = 0;
    private String createByName = "";
    
    private Date modifiedDate = null;
    private long modifiedBy = 0;
    private String modifiedByName = "";

    private final static Logger log = LogManager.getLogger(WaitListSummaryDTO.class);
    
    /**
     * Apart from id, every field keeps its initializer: empty strings, null dates and
     * institutions, and zero counts.
     */
    public WaitListSummaryDTO(long id) {
        super();              
        this.id = id;
    }

	/**
	 * For a non-null referral, the patient DTO and its patient info, the referral type, and the
	 * current status with its status code and status-change reason are all dereferenced without
	 * checks, so each must be non-null or construction throws NullPointerException.
	 */
	public WaitListSummaryDTO(ReferralDTO referral) {        
        this(0);
        // A null referral gives a summary with id 0 and every field at its default.
        if (referral != null) {
                        
        	referralKey = referral.getKey();
        	
            // The "L, F" format string is passed through unchanged to getPersonName.
            setPatientName(referral.getPatientDTO().getPatientInfo().getPersonName("L, F"));
            setSsn(referral.getPatientDTO().getPatientInfo().getSocialSecurityNumberOnlyString());     

            // regionId and the servicing institution both come from the same referred-to
            // institution, so both stay at 0/null together when it is absent.
            if (referral.getReferredToInstitution() != null) {
                setRegionId(referral.getReferredToInstitution().getId());                
                setServicingInstitution(referral.getReferredToInstitution());                
            }            
            if (referral.getReferredFromInstitution() != null) {                
                setRequestingInstitution(referral.getReferredFromInstitution());                
            }
            setProgramType(referral.getReferralType().getDescription());
                        
            setDateAppReceived(referral.getCreatedDate());
            setDateAppStarted(referral.getStartDate());
            
            String currentStatusDesc = referral.getCurrentStatus().getStatusCode().getDescription();

            log.debug("referral status = {}", currentStatusDesc);
            setAppStatus(currentStatusDesc);
            
            Date applicationReviewedDate=null;
            if(referral.getInReviewStatus() != null){
                applicationReviewedDate = referral.getInReviewStatus().getOpenDate();
                log.debug("applicationReviewedDate date = {}", applicationReviewedDate);
            }
  
            Date reviewCompletedDate=null;
                       
            // Review-complete date precedence: the review-completed status wins; only when it is
            // absent do the cancelled and withdrawn statuses count.
            if(referral.getReviewCompletedStatus() != null)
            {
               reviewCompletedDate =  referral.getReviewCompletedStatus().getOpenDate();
            }
            
            if(referral.getReviewCompletedStatus() == null && referral.getCancelledStatus() != null)
            {
            	reviewCompletedDate =  referral.getCancelledStatus().getOpenDate();
            }
            
            // This check runs after the cancelled one, so when both exist the withdrawn date wins.
            // For example, with no review-completed status, cancelled opened 02/01 and withdrawn
            // opened 02/10, the result is 02/10.
            if(referral.getReviewCompletedStatus() == null && referral.getWithdrawnStatus() != null)
            {
            	reviewCompletedDate =  referral.getWithdrawnStatus().getOpenDate();
            }
            
            
            // When none of the three statuses exist, the field keeps its null default and
            // getDaysAppReceivedToReview and getDaysReviewedToOffer return null.
            if(reviewCompletedDate != null){
                setDateAppReviewComplete(reviewCompletedDate);
            }                       
                                    
            
            Date firstOfferDate = null;           
            // This uses the offered admit date of the first-offered status, not the date that
            // status opened.
            if(referral.getFirstOfferedStatus() != null){
            	firstOfferDate = referral.getFirstOfferedStatus().getOfferedAdmitDate();
                log.debug("referral first offer date = {}", firstOfferDate);
                setDateFirstOfferedAdmit( firstOfferDate);
                log.debug("reviewCompletedDate = {}", reviewCompletedDate);
                log.debug("firstOfferDate = {}", firstOfferDate);
            }              
            
            // Scheduled date precedence: a first accepted offer sets it, and a last scheduled
            // acceptance with a date then overwrites it. For example, first accepted 03/01 and
            // last scheduled 03/15 give 03/15; with only the first, it stays 03/01.
            if (referral.getFirstOfferAcceptedStatus() != null && referral.getFirstOfferAcceptedStatus().getOfferedAdmitDate() != null ) {      
                setDateScheduled( referral.getFirstOfferAcceptedStatus().getOfferedAdmitDate());                
            }  
            if (referral.getLastScheduledAcceptedStatus() != null && referral.getLastScheduledAcceptedStatus().getOfferedAdmitDate() != null ) {  
          		                
                setDateScheduled(referral.getLastScheduledAcceptedStatus().getOfferedAdmitDate());                
            }
            // Admit and discharge dates are copied as they are, so either may be null, and the day
            // getters that use them then return null.
            setDateAdmit(referral.getAdmitDate());
            setDateDischarge(referral.getDischargeDate());
            // The reason is copied from the current status whatever that status is, not only when
            // the patient was not admitted.
            setReasonNotAdmitted(referral.getCurrentStatus().getStatusChangeReason().getDescription());
            
        }
    }

    public long getAdmitCAT() {
        return admitCAT;
    }

    public void setAdmitCAT(long admitCAT) {
        this.admitCAT = admitCAT;
    }

    public long getAdmitDual() {
        return admitDual;
    }

    public void setAdmitDual(long admitDual) {
        this.admitDual = admitDual;
    }

    public long getAdmitOther() {
        return admitOther;
    }

    public void setAdmitOther(long admitOther) {
        this.admitOther = admitOther;
    }

    public long getAdmitRegular() {
        return admitRegular;
    }

    public void setAdmitRegular(long admitRegular) {
        this.admitRegular = admitRegular;
    }    

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }
    
    public String getCreatedDateString() {
        // createdDate is never set by the constructors, so this formats null unless setCreatedDate
        // was called first.
        return Util.formatDate(createdDate, "MM/dd/yyyy");
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedByName() {
        return modifiedByName;
    }

    public void setModifiedByName(String modifiedByName) {
        this.modifiedByName = modifiedByName;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }
    
    public String getModifiedDateString() {
        return Util.formatDate(modifiedDate, "MM/dd/yyyy");
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }
    
    public String getDateScheduledString() {        
                
        return Util.formatDate(dateScheduled, "MM/dd/yyyy");
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public Date getDateAdmit() {
        return dateAdmit;
    }
    
    public String getDateAdmitString() {
        return Util.formatDate(dateAdmit, "MM/dd/yyyy");
    }

    public void setDateAdmit(Date dateAdmit) {
        this.dateAdmit = dateAdmit;
    }

    public Date getDateAppReceived() {
        return dateAppReceived;
    }
    
    public String getDateAppReceivedString() {
        return Util.formatDate(dateAppReceived, "MM/dd/yyyy");
    }

    public void setDateAppReceived(Date dateAppReceived) {
        this.dateAppReceived = dateAppReceived;
    }

    public Date getDateAppReviewComplete() {
        return dateAppReviewComplete;
    }
    
    public String getDateAppReviewCompleteString() {
        return Util.formatDate(dateAppReviewComplete, "MM/dd/yyyy");
    }

    public void setDateAppReviewComplete(Date dateAppReviewComplete) {
        this.dateAppReviewComplete = dateAppReviewComplete;
    }

    public Date getDateDischarge() {
        return dateDischarge;
    }
    
    public String getDateDischargeString() {
        return Util.formatDate(dateDischarge, "MM/dd/yyyy");
    }

    public void setDateDischarge(Date dateDischarge) {
        this.dateDischarge = dateDischarge;
    }

    public Date getDateFirstOfferedAdmit() {
        return dateFirstOfferedAdmit;
    }
    
    public String getDateFirstOfferedAdmitString() {
        return Util.formatDate(dateFirstOfferedAdmit, "MM/dd/yyyy");
    }

    public void setDateFirstOfferedAdmit(Date dateFirstOfferAdmit) {
        this.dateFirstOfferedAdmit = dateFirstOfferAdmit;
    }

    public Date getDateAppStarted() {
        return dateAppStarted;
    }
    
    public String getDateAppStartedString() {
        return Util.formatDate(dateAppStarted, "MM/dd/yyyy");
    }

    public void setDateAppStarted(Date dateAppStarted) {
        this.dateAppStarted = dateAppStarted;
    }
    
    /**
     * Every day-interval getter follows one pattern. It returns null rather than a number when
     * either date is missing, so a missing milestone can be told apart from a zero-day interval.
     * Otherwise it passes the earlier milestone first and the later one second to
     * Util.getDifferenceInDays.
     */
    public Long getDaysAppReceivedToAdmit(){
        Long daysAppReceivedToAdmit = null;
        if(dateAppReceived !=null && dateAdmit != null){
            daysAppReceivedToAdmit = new Long(Util.getDifferenceInDays(dateAppReceived, dateAdmit));
        }
        return daysAppReceivedToAdmit;
    }
    
    public Long getDaysAppReceivedToOffer(){
        Long daysAppReceivedToOffer = null;
        if(dateAppReceived !=null && dateFirstOfferedAdmit != null){
            daysAppReceivedToOffer = new Long(Util.getDifferenceInDays(dateAppReceived, dateFirstOfferedAdmit));
        }
        return daysAppReceivedToOffer;
    }
    
    public Long getDaysAppReceivedToReview(){
        Long daysAppReceivedToReview = null;
        if(dateAppReceived !=null && dateAppReviewComplete != null){
            daysAppReceivedToReview = new Long(Util.getDifferenceInDays(dateAppReceived, dateAppReviewComplete));
        }
        return daysAppReceivedToReview;
    }
    
    /**
     * Counts from admit to discharge, so it stays null for a patient who has been admitted but not
     * yet discharged.
     */
    public Long getDaysBedDaysCare(){
        Long daysBedDaysCare = null;
        if(dateAdmit !=null && dateDischarge != null){
            daysBedDaysCare = new Long(Util.getDifferenceInDays(dateAdmit, dateDischarge));
        }
        return daysBedDaysCare;
    }
    
    public Long getDaysOfferedToAdmit(){
        Long daysOfferedToAdmit = null;
        if(dateFirstOfferedAdmit !=null && dateAdmit != null){
            daysOfferedToAdmit = new Long(Util.getDifferenceInDays(dateFirstOfferedAdmit, dateAdmit));
        }
        return daysOfferedToAdmit;
    }
    
    public Long getDaysReviewedToOffer(){
        Long daysReviewedToOffer = null;
        if(dateAppReviewComplete !=null && dateFirstOfferedAdmit != null){
            daysReviewedToOffer = new Long(Util.getDifferenceInDays(dateAppReviewComplete, dateFirstOfferedAdmit));
        }
        return daysReviewedToOffer;
    }
    
    /**
     * This interval and the next one are measured from the start date, while the other intervals
     * count from the received date.
     */
    public Long getDaysAppStartToOffer(){
        Long daysAppStartToOffer = null;
        if(dateAppStarted !=null && dateFirstOfferedAdmit != null){
            daysAppStartToOffer = new Long(Util.getDifferenceInDays(dateAppStarted, dateFirstOfferedAdmit));
        }
        return daysAppStartToOffer;
    }
    
    public Long getDaysAppStartedToDischarge(){
        Long daysAppStartedToDischarge = null;
        if(dateAppStarted !=null && dateDischarge != null){
            daysAppStartedToDischarge = new Long(Util.getDifferenceInDays(dateAppStarted, dateDischarge));
        }
        return daysAppStartedToDischarge;
    }
    
    
        

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }


    /**
     * @return the patientName
     */
    public String getPatientName() {
        return patientName;
    }

    /**
     * @param patientName the patientName to set
     */
    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
    
    /**
     * @return the programType
     */
    public String getProgramType() {
        return programType;
    }

    /**
     * @param programType the programType to set
     */
    public void setProgramType(String programType) {
        this.programType = programType;
    }

    

    /**
     * @return the reasonNotAdmitted
     */
    public String getReasonNotAdmitted() {
        return reasonNotAdmitted;
    }

    /**
     * @param reasonNotAdmitted the reasonNotAdmitted to set
     */
    public void setReasonNotAdmitted(String reasonNotAdmitted) {
        this.reasonNotAdmitted = reasonNotAdmitted;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public InstitutionDTO getServicingInstitution() {
        return servicingInstitution;
    }

    public void setServicingInstitution(InstitutionDTO servicingInstitution) {
        this.servicingInstitution = servicingInstitution;
    }

    public InstitutionDTO getRequestingInstitution() {
        return requestingInstitution;
    }

    public void setRequestingInstitution(InstitutionDTO requestingInstitution) {
        this.requestingInstitution = requestingInstitution;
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

    /**
     * A null stored through the setter is replaced with "" here and written back to the field, so
     * callers of this getter never see null.
     */
    public String getSpecialCircumstanceList() {
        if (specialCircumstanceList == null) {
            specialCircumstanceList = "";
        }
        return specialCircumstanceList;
    }

    public void setSpecialCircumstanceList(String specialCircumstanceList) {
        this.specialCircumstanceList = specialCircumstanceList;
    }
    
}
