/*
 * Holds the filters for a waiting-list search: a referral key, a date range, a patient name, and
 * arrays of institution keys, program types and statuses. Dates can be set either as Date objects
 * or as MM/dd/yyyy strings, which Util parses and formats. The string setters log a parse failure
 * instead of throwing it.
 */
package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.text.ParseException;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WaitlistSearchCriteriaDTO extends BaseDTO {

    private long id = 0;
    private long referralKey = 0;
    private Date startDate;
    private Date endDate;    
    private String patientName = "";
    /**
     * The arrays start empty rather than null, so code can loop over them before any setter runs.
     * The setters still accept null.
     */
    private String[] servicingInstitutionKeys = new String[0];
    private String[] programTypes = new String[0];
    private String[] status = new String[0];  
    /**
     * This flag has no access modifier, so classes in the same package can read or change it
     * without the accessors.
     */
    boolean matchEditableRecordsOnly = false;

    private final static Logger log = LogManager.getLogger(WaitlistSearchCriteriaDTO.class);
    
	public WaitlistSearchCriteriaDTO() {		
		super();
	}

    /**
     * Only id is set here; every other field keeps its initializer, the same as with the
     * no-argument constructor.
     */
    public WaitlistSearchCriteriaDTO(long id) {        
        this.id = id;        
    }
	
    public String getEndDateString() {
        
        return Util.formatDate(getEndDate(), "MM/dd/yyyy");
    }

    /**
     * If parsing throws ParseException, the error is logged and endDate keeps its previous value,
     * so a bad string never clears an earlier date. setStartDateString behaves the same way.
     */
    public void setEndDateString(String endDate) {
        try {
            this.endDate = Util.parseDate(endDate, "MM/dd/yyyy");
        } catch (ParseException pe) {
            log.error("error setting end date: {}", pe.getMessage(), pe);
        }
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }         
    
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }   

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String[] getProgramTypes() {
        return programTypes;
    }

    public void setProgramTypes(String[] programTypes) {
        this.programTypes = programTypes;
    }     

    public long getReferralKey() {
        return referralKey;
    }

    public void setReferralKey(long referralKey) {
        this.referralKey = referralKey;
    }

    public String[] getServicingInstitutionKeys() {
        return servicingInstitutionKeys;
    }

    public void setServicingInstitutionKeys(String[] servicingInstitutionKeys) {
        this.servicingInstitutionKeys = servicingInstitutionKeys;
    }         

    public String getStartDateString() {
        return Util.formatDate(getStartDate(), "MM/dd/yyyy");
    }

    public void setStartDateString(String startDate) {
        try {
            this.startDate = Util.parseDate(startDate, "MM/dd/yyyy");
        } catch (ParseException pe) {
            log.error("error setting start date: {}", pe.getMessage(), pe);
        }
    }    
    
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }    

    public String[] getStatus() {
        return status;
    }

    public void setStatus(String[] status) {
        this.status = status;
    }    

    /**
     * A boolean property read through get rather than is; callers must use this name.
     */
    public boolean getMatchEditableRecordsOnly() {
        return matchEditableRecordsOnly;
    }

    public void setMatchEditableRecordsOnly(boolean matchEditableRecordsOnly) {
        this.matchEditableRecordsOnly = matchEditableRecordsOnly;
    }



    
}
