/*
 * Holds the filters and layout choices for a waiting-list report as plain get/set pairs, with no
 * validation and no defaults beyond Java's own. The institution, program type, status and
 * servicing VISN filters are long arrays that the getters and setters hand over by reference. A
 * caller that changes an array after setting it therefore changes the stored criteria as well.
 */
package gov.va.med.br.dto;

import java.io.Serializable;
import java.util.Date;

public  class WaitlistReportCriteriaDTO extends BaseDTO implements Serializable {

	
	/**
	 * Fixed at 1L; Java serialization compares this value when it reads a stored instance back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * These first ten fields have no access modifier, so other classes in gov.va.med.br.dto can
	 * read and write them directly without the accessors.
	 */
	long[] institutions;
	long[] programTypes;
    long[] status;
    long[] servicingVisn;
    Date startDate;
    Date endDate;
    String sortOrder;
    String patientName;
    /**
     * As primitives, includeDetail and accessible read false until set, while the object fields
     * read null.
     */
    boolean includeDetail;
    boolean accessible;
    private Long referralNumber;
    /**
     * Because the class is Serializable, writing an instance whose patient or user is set fails
     * with NotSerializableException unless PatientDTO and UserDTO are serializable too.
     */
    private PatientDTO patient;
    private UserDTO user;
    private String reportType;
    private String reportTitle;
    private String detailSectionSortOrder;

    public WaitlistReportCriteriaDTO() {
		
		super();
	}

    
    
    
	public String getDetailSectionSortOrder() {
		return detailSectionSortOrder;
	}


	public void setDetailSectionSortOrder(String detailSectionSortOrder) {
		this.detailSectionSortOrder = detailSectionSortOrder;
	}


	public UserDTO getUser() {
		return user;
	}




	public void setUser(UserDTO user) {
		this.user = user;
	}




	public PatientDTO getPatient() {
		return patient;
	}




	public void setPatient(PatientDTO patient) {
		this.patient = patient;
	}




	public Long getReferralNumber() {
		return referralNumber;
	}




	public void setReferralNumber(Long referralNumber) {
		this.referralNumber = referralNumber;
	}




	public String getReportTitle() {
		return reportTitle;
	}




	public void setReportTitle(String reportTitle) {
		this.reportTitle = reportTitle;
	}




	public long[] getInstitutions() {
        return institutions;
    }

    public void setInstitutions(long[] institutions) {
        this.institutions = institutions;
    }

    public long[] getProgramTypes() {
        return programTypes;
    }

    public void setProgramTypes(long[] programTypes) {
        this.programTypes = programTypes;
    }

    public long[] getStatus() {
        return status;
    }

    public void setStatus(long[] status) {
        this.status = status;
    }

    public long[] getServicingVisn() {
        return servicingVisn;
    }

    public void setServicingVisn(long[] servicingVisn) {
        this.servicingVisn = servicingVisn;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public boolean isIncludeDetail() {
        return includeDetail;
    }

    public void setIncludeDetail(boolean includeDetail) {
        this.includeDetail = includeDetail;
    }
    
    public boolean isAccessible() {
        return accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }    


    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
    
}
