package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds one problem-list entry for a patient. String fields start as "", but the full constructor
 * and the setters store whatever they are given, null included.
 */
public class PCEProblemListDTO extends BaseDTO implements Serializable 
{
	private PatientDTO queryPatient;
	private String pceProblemIEN="";
	private String pceProblemDescription="";
	private String pceProblemStatus="";
	private String pceProblemICDCode="";
	private String pceProblemServiceConn="";
	private String pceProblemExposure1="";
	private String pceProblemExposure2="";
	private String pceProblemExposure3="";
	private String pceProblemExposure4="";
	private String pceProblemDetail="";
	private String institutionKey="";
	/**
	 * Independent of pceProblemStatus. The constructor fills the two from separate arguments, and
	 * nothing here keeps them in step.
	 */
	private String status="";
	/**
	 * The two Date fields have no default and stay null until set.
	 */
	private Date pceProblemOnsetDate;
	private Date pceProblemLastMod;

	public PCEProblemListDTO()
	{
		super();
	}
	
	/**
	 * Arguments are positional and mostly Strings, so swapping two of them still compiles. Keep
	 * callers in this exact order, with the two dates right after the ICD code.
	 */
	public PCEProblemListDTO(PatientDTO patient, String pceProblemIEN, String pceProblemDescription, String pceProblemStatus, String pceProblemICDCode, 
			Date pceProblemOnsetDate, Date pceProblemLastMod, String pceProblemServiceConn,
			String pceProblemExposure1, String pceProblemExposure2, String pceProblemExposure3, String pceProblemExposure4, 
			String pceProblemDetail, String institutionKey, String status)
	{
		this.queryPatient=patient;
		this.pceProblemIEN=pceProblemIEN;
		this.pceProblemDescription=pceProblemDescription;
		this.pceProblemStatus=pceProblemStatus;
		this.pceProblemICDCode=pceProblemICDCode;
		this.pceProblemOnsetDate=pceProblemOnsetDate;
		this.pceProblemLastMod=pceProblemLastMod;
		this.pceProblemServiceConn=pceProblemServiceConn;
		this.pceProblemExposure1=pceProblemExposure1;
		this.pceProblemExposure2=pceProblemExposure2;
		this.pceProblemExposure3=pceProblemExposure3;
		this.pceProblemExposure4=pceProblemExposure4;
		this.pceProblemDetail=pceProblemDetail;
		this.institutionKey=institutionKey;
		this.status=status;
	}

	/**
	 * Get the problem description.
	 * 
	 * @return String containing description.
	 */
	public String getPceProblemDescription() 
	{
		// Every String getter passes the field through Util.nullToEmpty rather than returning it
		// raw, which matters because the setters accept null.
		return Util.nullToEmpty(pceProblemDescription);
	}


	/**
	 * Set the problem description.
	 * 
	 * @param String containing description.
	 */
	public void setPceProblemDescription(String pceProblemDescription) 
	{
		this.pceProblemDescription = pceProblemDescription;
	}


	/**
	 * Get the problem details.
	 * 
	 * @return String containing details.
	 */
	public String getPceProblemDetail() 
	{
		return Util.nullToEmpty(pceProblemDetail);
	}


	/**
	 * Set the problem details.
	 * 
	 * @param String containing details.
	 */
	public void setPceProblemDetail(String pceProblemDetail) 
	{
		this.pceProblemDetail = pceProblemDetail;
	}


	/**
	 * Get exposure 1.
	 * 
	 * @return String containing exposure.
	 */
	public String getPceProblemExposure1() 
	{
		return Util.nullToEmpty(pceProblemExposure1);
	}


	/**
	 * Set exposure 1.
	 * 
	 * @param String containing the exposure.
	 */
	public void setPceProblemExposure1(String pceProblemExposure1) 
	{
		this.pceProblemExposure1 = pceProblemExposure1;
	}


	/**
	 * Get exposure 2.
	 * 
	 * @return String containing exposure.
	 */
	public String getPceProblemExposure2() 
	{
		return Util.nullToEmpty(pceProblemExposure2);
	}


	/**
	 * Set exposure 2.
	 * 
	 * @param String containing the exposure.
	 */
	public void setPceProblemExposure2(String pceProblemExposure2) 
	{
		this.pceProblemExposure2 = pceProblemExposure2;
	}


	/**
	 * Get exposure 3.
	 * 
	 * @return String containing exposure.
	 */
	public String getPceProblemExposure3() 
	{
		return Util.nullToEmpty(pceProblemExposure3);
	}


	/**
	 * Set exposure 3.
	 * 
	 * @param String containing the exposure.
	 */
	public void setPceProblemExposure3(String pceProblemExposure3) 
	{
		this.pceProblemExposure3 = pceProblemExposure3;
	}


	/**
	 * Get exposure 4.
	 * 
	 * @return String containing exposure.
	 */
	public String getPceProblemExposure4() 
	{
		return Util.nullToEmpty(pceProblemExposure4);
	}


	/**
	 * Set exposure 4.
	 * 
	 * @param String containing the exposure.
	 */
	public void setPceProblemExposure4(String pceProblemExposure4) 
	{
		this.pceProblemExposure4 = pceProblemExposure4;
	}


	/**
	 * Get the ICD code for the problem.
	 * 
	 * @return String containing ICD code.
	 */
	public String getPceProblemICDCode() 
	{
		return Util.nullToEmpty(pceProblemICDCode);
	}


	/**
	 * Set the ICD code for the problem.
	 * 
	 * @param String containing the ICD code.
	 */
	public void setPceProblemICDCode(String pceProblemICDCode) 
	{
		this.pceProblemICDCode = pceProblemICDCode;
	}


	/**
	 * Get the problem IEN.
	 * 
	 * @return String containing IEN.
	 */
	public String getPceProblemIEN() 
	{
		return Util.nullToEmpty(pceProblemIEN);
	}


	/**
	 * Set the problem IEN.
	 * 
	 * @param String containing IEN.
	 */
	public void setPceProblemIEN(String pceProblemIEN) 
	{
		this.pceProblemIEN = pceProblemIEN;
	}


	/**
	 * Get the service connection rating.
	 */
	public String getPceProblemServiceConn() 
	{
		return Util.nullToEmpty(pceProblemServiceConn);
	}


	/**
	 * Set the service connection rating.
	 */
	public void setPceProblemServiceConn(String pceProblemServiceConn) 
	{
		this.pceProblemServiceConn = pceProblemServiceConn;
	}


	/**
	 * Get the status of the problem; i.e. Active, Inactive.
	 * 
	 * @return String containing the status.
	 */
	public String getPceProblemStatus() 
	{
		return Util.nullToEmpty(pceProblemStatus);
	}


	/**
	 * Set the status of the problem; i.e. Active, Inactive.
	 * 
	 * @param String containing the status.
	 */
	public void setPceProblemStatus(String pceProblemStatus) 
	{
		this.pceProblemStatus = pceProblemStatus;
	}


	/**
	 * Get the patient who is associated with the problem.
	 * 
	 * @return PatientDTO representing the patient.
	 */
	public PatientDTO getQueryPatient() 
	{
		// May be null, since the no-argument constructor never sets a patient.
		return queryPatient;
	}


	/**
	 * Set the patient who is associated with the problem.
	 * 
	 * @param PatientDTO.
	 */
	public void setQueryPatient(PatientDTO queryPatient) 
	{
		this.queryPatient = queryPatient;
	}
	
	

	public String getInstitutionKey() 
	{
		return Util.nullToEmpty(institutionKey);
	}

	public void setInstitutionKey(String institutionKey) 
	{
		this.institutionKey = institutionKey;
	}

	public String getStatus() 
	{
		return Util.nullToEmpty(status);
	}

	public void setStatus(String status) 
	{
		this.status = status;
	}


	public Date getPceProblemLastMod()
	{
		// Returns the stored Date object itself, not a copy, so changing it changes this DTO.
		return pceProblemLastMod;
	}


	public void setPceProblemLastMod(Date pceProblemLastMod)
	{
		this.pceProblemLastMod = pceProblemLastMod;
	}
	
	public Date getPceProblemOnsetDate() 
	{
		// Also the stored object itself, and null until set by the constructor or setter.
		return pceProblemOnsetDate;
	}

	public void setPceProblemOnsetDate(Date pceProblemOnsetDate) 
	{
		this.pceProblemOnsetDate = pceProblemOnsetDate;
	}
	
	//Format this date so that the view only gets a string representation.
	public String getPceProblemOnsetDateString()
	{
		// The pattern is month, then day, then four-digit year. The view gets this string instead
		// of the Date.
		return Util.formatDate(pceProblemOnsetDate, "MM/dd/yyyy");
	}
	
	//Format this date so that the view only gets a string representation.
	public String getPceProblemLastModString()
	{
		// Same month-first pattern as the onset date string.
		return Util.formatDate(pceProblemLastMod, "MM/dd/yyyy");
	}
	
	

}
