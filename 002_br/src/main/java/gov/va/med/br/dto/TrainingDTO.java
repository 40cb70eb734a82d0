/*
 * Holds one training visit record: the keys linking it to an assessment, patient, servicing
 * institution and service area, plus scores, date, duration, audit fields and six code objects.
 * The flag, score and date fields each have extra accessors that convert to and from text: 'Y'/'N'
 * characters, "Yes"/"No", blank-for-zero scores and MM/dd/yyyy dates. Every code-object getter
 * creates an empty object on first read, so callers can chain into it without a null check.
 * isAssessmentRelated and isComplete derive status purely from key values.
 */
package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.text.ParseException;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TrainingDTO extends BaseDTO
{
	/**
	 * Key fields default to 0, which the status methods below read as "not set".
	 */
	private long key = 0;
	/**
	 * isAssessmentRelated tests this for a value above 0, so 0 or a negative key counts as not
	 * related.
	 */
	private long assessmentKey = 0;
	private long patientKey = 0;
	/**
	 * isComplete tests only whether this is nonzero.
	 */
	private long servicingInstitutionKey = 0;
	private long serviceAreaKey = 0;
	private boolean familyPresent = false;
	/**
	 * Scores of 0 come back as an empty string from the String getters, so 0 acts as "no score"
	 * when displayed.
	 */
	private short preTrainingScore = 0;
	private short postTrainingScore = 0;
	/**
	 * Stays null until set; a failed setTrainingDateString parse leaves the previous value in
	 * place.
	 */
	private Date trainingDate = null;
	private short trainingTimeMinutes = 0;
	
	// create and modified
	private long createdBy    = 0;
	private Date createdDate  = null;
	private long modifiedBy   = 0;
	private Date modifiedDate = null;
	
	/**
	 * These start null and are filled lazily by their getters; a setter given null lets the next
	 * get create a fresh empty object.
	 */
	private TrainingGoalCodeDTO goalCode            = null;
	private CodeDTO trainingPhase       = null;
	private CodeDTO trainingLocation    = null;
	private CodeDTO trainingSubject     = null;
	private CodeDTO preTrainingPlan     = null;
	private CodeDTO postTrainingPlan    = null;
	
	private static final Logger log = LogManager.getLogger(TrainingDTO.class);
	
	public long getKey()
	{
		return key;
	}
	public void setKey(long key)
	{
		this.key = key;
	}
	
	public long getAssessmentKey()
	{
		return assessmentKey;
	}
	public void setAssessmentKey(long assessmentKey)
	{
		this.assessmentKey = assessmentKey;
	}
	
	public long getPatientKey()
	{
		return patientKey;
	}
	public void setPatientKey(long patientKey)
	{
		this.patientKey = patientKey;
	}
	
	public long getServicingInstitutionKey()
	{
		return servicingInstitutionKey;
	}
	public void setServicingInstitutionKey(long servicingInstitutionKey)
	{
		this.servicingInstitutionKey = servicingInstitutionKey;
	}

	public long getServiceAreaKey()
	{
		return serviceAreaKey;
	}
	public void setServiceAreaKey(long serviceAreaKey)
	{
		this.serviceAreaKey = serviceAreaKey;
	}
	
	public boolean getFamilyPresent()
	{
		return familyPresent;
	}
	public void setFamilyPresent(boolean familyPresent)
	{
		this.familyPresent = familyPresent;
	}
	/**
	 * Encodes the flag as a single character, 'Y' for true and 'N' for false.
	 */
	public char getFamilyPresentChar()
	{
		if (familyPresent)
			return 'Y';
		return 'N';
	}
	/**
	 * Only an uppercase 'Y' or 'T' sets the flag; any other character, including lowercase 'y',
	 * clears it. Values from getFamilyPresentChar therefore round-trip unchanged.
	 */
	public void setFamilyPresentChar(char familyPresentChar)
	{
		if ((familyPresentChar == 'Y') || (familyPresentChar == 'T'))
		{
			familyPresent = true;
		}
		else
		{
			familyPresent = false;
		}
	}
	public String getFamilyPresentString()
	{
		if (familyPresent)
			return "Yes";
		return "No";
	}
	
	public short getPreTrainingScore()
	{
		return preTrainingScore;
	}
	/**
	 * Example: a score of 85 gives "85", while 0 gives "" rather than "0".
	 */
	public String getPreTrainingScoreString()
	{
		if (preTrainingScore == 0)
		{
			return "";
		}
		
		return String.valueOf(preTrainingScore);
	}
	public void setPreTrainingScore(short preTrainingScore)
	{
		this.preTrainingScore = preTrainingScore;
	}
	
	public short getPostTrainingScore()
	{
		return postTrainingScore;
	}
	public String getPostTrainingScoreString()
	{
		if (postTrainingScore == 0)
		{
			return "";
		}
		return String.valueOf(postTrainingScore);
	}	
	public void setPostTrainingScore(short postTrainingScore)
	{
		this.postTrainingScore = postTrainingScore;
	}
	
	public Date getTrainingDate()
	{
		return trainingDate;
	}
	public void setTrainingDate(Date trainingDate)
	{
		this.trainingDate = trainingDate;
	}
	public String getTrainingDateString()
	{
		return Util.formatDate(trainingDate,"MM/dd/yyyy");
	}
	/**
	 * A ParseException is logged and swallowed, so the caller gets no error and trainingDate keeps
	 * whatever value it had before.
	 */
	public void setTrainingDateString(String dateString)
	{
		try {
			trainingDate = Util.parseDate(dateString,"MM/dd/yyyy");
		} catch (ParseException e) {
			log.error("Unable to parse date from string: {}",dateString,e);
		}
	}
	
	public short getTrainingTimeMinutes()
	{
		return trainingTimeMinutes;
	}
	public void setTrainingTimeMinutes(short trainingTimeMinutes)
	{
		this.trainingTimeMinutes = trainingTimeMinutes;
	}
	
	public long getCreatedByKey()
	{
		return createdBy;
	}
	public void setCreatedByKey(long createdBy)
	{
		this.createdBy = createdBy;
	}
	
	public Date getCreatedByDate()
	{
		return createdDate;
	}
	public void setCreatedByDate(Date createdDate)
	{
		this.createdDate = createdDate;
	}
	public String getCreatedByDateString()
	{
		return Util.formatDate(createdDate,"MM/dd/yyyy");
	}
	/**
	 * Same parse-and-log handling as setTrainingDateString, applied to createdDate.
	 */
	public void setCreatedByDateString(String dateString)
	{
		try {
			createdDate = Util.parseDate(dateString,"MM/dd/yyyy");
		} catch (ParseException e) {
			log.error("Unable to parse date from string: {}",dateString,e);
		}
	}
	
	public long getModifiedByKey()
	{
		return modifiedBy;
	}
	public void setModifiedByKey(long modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}
	
	public Date getModifiedByDate()
	{
		return modifiedDate;
	}
	public void setModifiedByDate(Date modifiedDate)
	{
		this.modifiedDate = modifiedDate;
	}
	public String getModifiedByDateString()
	{
		return Util.formatDate(modifiedDate,"MM/dd/yyyy");
	}
	/**
	 * Same parse-and-log handling, applied to modifiedDate.
	 */
	public void setModifiedByDateString(String dateString)
	{
		try {
			modifiedDate = Util.parseDate(dateString,"MM/dd/yyyy");
		} catch (ParseException e) {
			log.error("Unable to parse date from string: {}",dateString,e);
		}
	}

	/**
	 * The first call on a null field stores a new TrainingGoalCodeDTO, so later calls return that
	 * same instance and edits made through it persist.
	 */
	public TrainingGoalCodeDTO getGoalCode()
	{
		if (goalCode == null)
			goalCode = new TrainingGoalCodeDTO();
		return goalCode;
	}
	public void setGoalCode(TrainingGoalCodeDTO goalCode)
	{
		this.goalCode = goalCode;
	}
	
	/**
	 * Lazily creates and keeps an empty CodeDTO, the same pattern the other five code getters
	 * follow.
	 */
	public CodeDTO getTrainingPhase()
	{
		if (trainingPhase == null)
			trainingPhase = new CodeDTO();
		return trainingPhase;
	}
	public void setTrainingPhase(CodeDTO trainingPhase)
	{
		this.trainingPhase = trainingPhase;
	}
	
	public CodeDTO getTrainingLocation()
	{
		if (trainingLocation == null)
			trainingLocation = new CodeDTO();
		return trainingLocation;
	}
	public void setTrainingLocation(CodeDTO trainingLocation)
	{
		this.trainingLocation = trainingLocation;
	}
	
	public CodeDTO getTrainingSubject()
	{
		if (trainingSubject == null)
			trainingSubject = new CodeDTO();
		return trainingSubject;
	}
	public void setTrainingSubject(CodeDTO trainingSubject)
	{
		this.trainingSubject = trainingSubject;
	}
	
	public CodeDTO getPreTrainingPlan()
	{
		if (preTrainingPlan == null)
			preTrainingPlan = new CodeDTO();
		return preTrainingPlan;
	}
	public void setPreTrainingPlan(CodeDTO preTrainingPlan)
	{
		this.preTrainingPlan = preTrainingPlan;
	}
	
	public CodeDTO getPostTrainingPlan()
	{
		if (postTrainingPlan == null)
			postTrainingPlan = new CodeDTO();
		return postTrainingPlan;
	}
	public void setPostTrainingPlan(CodeDTO postTrainingPlan)
	{
		this.postTrainingPlan = postTrainingPlan;
	}
	
	/**
	 * Example: an assessmentKey of 42 gives true, and the default 0 gives false.
	 */
	public boolean isAssessmentRelated()
	{
		if (assessmentKey > 0)
			return true;
		return false;
	}
	/**
	 * Turns isAssessmentRelated into display text: "Yes" when it is true, "No" otherwise.
	 */
	public String getAssessmentRelatedString()
	{
		if (isAssessmentRelated() == true)
			return "Yes";
		return "No";
	}
	
	/**
	 * Any nonzero servicingInstitutionKey makes the record complete; no other field is consulted.
	 */
	public boolean isComplete()
	{
		if (servicingInstitutionKey != 0)
			return true;
		return false;
	}
}
