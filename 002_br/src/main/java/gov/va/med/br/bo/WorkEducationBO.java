package gov.va.med.br.bo;

import gov.va.med.br.util.Util;

import java.io.Serializable;

/**
 * This class contains the patient's historical work and education information
 */
public final class WorkEducationBO implements BO, Serializable {

   /**
    * The number of years of education
    */
   private int yearsOfEducation = 0;
   /**
    * A 'Y', 'N', or '\0' (NULL) indicating if the person is currently in training (college, school, etc.)
    */
   private char currentlyInTrainingOrSchool = (char) 0;
   /**
    * The person's historical work history
    */
   private String workHistory = "";
   /**
    * A 'Y', 'N', or '\0' (NULL) indicating if the person is currently employed
    */
   private char currentlyEmployed = (char) 0;
   /**
    * The person's primary occupation 
    */
   private String primaryOccupation = "";
   /**
    * A 'Y', 'N', or '\0' (NULL) indicating if the person lost their job because of the existence of sight loss
    */
   private char sightLossCausedJobLoss = (char) 0;
   /**
    * Additional historical education information for the person
    */
   private String additionalEducationInfo = "";
   
   /**
    * Default class constructor
    */
   public WorkEducationBO() {
   }
   
   /**
    * Constructor with all work and education values
    */
   public WorkEducationBO(final int yearsOfEducation,
            final char currentlyInTrainingOrSchool,
            final String workHistory,
            final char currentlyEmployed,
            final String primaryOccupation,
            final char sightLossCausedJobLoss,
            final String additionalEducationInfo ) {
      // Each value goes through its setter, and none of the setters validate. Any int or char is
      // stored as given, including codes other than 'Y', 'N' and (char) 0.
      setYearsOfEducation(yearsOfEducation);
      setCurrentlyInTrainingOrSchool(currentlyInTrainingOrSchool);
      setWorkHistory(workHistory);
      setCurrentlyEmployed(currentlyEmployed);
      setPrimaryOccupation(primaryOccupation);
      setSightLossCausedJobLoss(sightLossCausedJobLoss);
      setAdditionalEducationInfo(additionalEducationInfo);
   }
   
   /**
    * @return the years of education
    */
   public int getYearsOfEducation() {
      return yearsOfEducation;
   }
   /**
    * @param years the years of education
    */
   public void setYearsOfEducation(final int years) {
      // There is no range check, so a negative count is stored as given.
      yearsOfEducation = years;
   }
   
   /**
    * @return a 'Y', 'N', or '\0' (NULL) indicating if the person is currently in training (college, school, etc.)
    */
   public char getCurrentlyInTrainingOrSchool() {
      return currentlyInTrainingOrSchool;
   }
   /**
    * @return a 'Y', 'N', or '\0' (NULL) indicating if the person is currently in training (college, school, etc.)
    */
   public char getCurrentlyInTrainingOrSchoolChar() {
   	// Returns the same field as getCurrentlyInTrainingOrSchool; keep the two accessors in step.
   	return currentlyInTrainingOrSchool;
   }
   /**
    * @param inTrainingOrSchool a 'Y', 'N', or '\0' (NULL) indicating if the person is currently in training (college, school, etc.)
    */
   public void setCurrentlyInTrainingOrSchool(final char inTrainingOrSchool) {
      currentlyInTrainingOrSchool = inTrainingOrSchool;
   }
   
   /**
    * @return the person's historical work history
    */
   public String getWorkHistory() {
      return workHistory;
   }
   /**
    * @param history the person's historical work history
    */
   public void setWorkHistory(final String history) {
      workHistory = history;
   }
   
   /**
    * @return a 'Y', 'N', or '\0' (NULL) indicating if the person is currently employed
    */
   public char getCurrentlyEmployed() {
      return currentlyEmployed;
   }
   /**
    * @return a 'Y', 'N', or '\0' (NULL) indicating if the person is currently employed
    */
   public char getCurrentlyEmployedChar() {
   	// Returns the same field as getCurrentlyEmployed; keep the two accessors in step.
   	return currentlyEmployed;
   }
   /**
    * @param employed a 'Y', 'N', or '\0' (NULL) indicating if the person is currently employed
    */
   public void setCurrentlyEmployed(final char employed) {
      currentlyEmployed = employed;
   }
   
   /**
    * @return the person's primary occupation 
    */
   public String getPrimaryOccupation() {
      return primaryOccupation;
   }
   /**
    * @param occupation the person's primary occupation 
    */
   public void setPrimaryOccupation(final String occupation) {
      primaryOccupation = occupation;
   }
   
   /**
    * @return a 'Y', 'N', or '\0' (NULL) indicating if the person lost their job because of the existence of sight loss
    */
   public char getSightLossCausedJobLoss() {
      return sightLossCausedJobLoss;
   }
   /**
    * @return a readable Yes/No/Unknown word indicating if the person lost their job because of the existence of sight loss
    */
   public String getSightLossCausedJobLossString() {
   	// (char) 0 is the unset state. The word for it, as for 'Y' and 'N', comes from
   	// Util.getYesNoUnknownString.
   	return Util.getYesNoUnknownString(sightLossCausedJobLoss);
   }
   /**
    * @param lost a 'Y', 'N', or '\0' (NULL) indicating if the person lost their job because of the existence of sight loss
    */
   public void setSightLossCausedJobLoss(final char lost) {
      sightLossCausedJobLoss = lost;
   }

   /**
    * @return Additional historical education information for the patient
    */
   public String getAdditionalEducationInfo() {
      return additionalEducationInfo;
   }
   /**
    * @param info Additional historical education information for the patient
    */
   public void setAdditionalEducationInfo(final String info) {
      this.additionalEducationInfo = info;
   }
   
   /**
    * Default implementation of the clear() method from the BO class.
    * Resets all values of the class.
    * 
    * @see gov.va.med.br.bo.BO#clear()
    */
   @Override
   public void clear() {
      // Resets to the declared initial values, where (char) 0 marks an unanswered Y/N flag.
      yearsOfEducation = 0;
      currentlyInTrainingOrSchool = (char) 0;
      workHistory = "";
      currentlyEmployed = (char) 0;
      primaryOccupation = "";
      sightLossCausedJobLoss = (char) 0;
      additionalEducationInfo = "";
   }
}
