package gov.va.med.br.bo;

import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.util.Util;

import java.util.Date;

/**
 * This class stores and manages VIST Annual Review information
 */
public class VistAnnualReviewBO implements BO {

   /**
    * The date of the annual review
    */
   private Date reviewDate = null;
   /**
    * The status indicator of the annual review (this contains a code and print value for a status)
    */
   private CodeDTO statusCode = null;
   /**
    * The type of the annual review contact (this contains a code and print value for a type)
    */
   private CodeDTO typeCode = null;
   /**
    * The location of the annual review (this contains a code and print value for a location)
    */
   private CodeDTO locationCode = null;
   /**
    * The eligibility indicator at the time of the annual review
    */
   private String eligibilityOnReviewDate = null;
   
   /**
    * Default class constructor
    */
   public VistAnnualReviewBO() {
      // Every code field starts as an empty CodeDTO and the eligibility as an empty string, so the
      // getters return non-null values until a setter stores null.
      statusCode = new CodeDTO();
      typeCode = new CodeDTO();
      locationCode = new CodeDTO();
      eligibilityOnReviewDate = new String();
   }
   /**
    * Constructor with the Date of the annual review, the status, the type, the location, and the eligibility indicator
    * 
    * @param reviewDate the annual review date
    * @param statusCode the status indicator for the review
    * @param typeCode the contact type for the review
    * @param locationCode the location of the review
    * @param eliObRevDate the eligibility indicator for the annual review date
    */
   public VistAnnualReviewBO(final Date reviewDate, final CodeDTO statusCode, final CodeDTO typeCode, final CodeDTO locationCode, final String eliObRevDate) {
      // Arguments are stored as given, null included. The code getters cover null codes, but
      // getEligibilityOnReviewDate returns a null eligibility unchanged.
      this.reviewDate = reviewDate;
      this.statusCode = statusCode;
      this.typeCode = typeCode;
      this.locationCode = locationCode;
      eligibilityOnReviewDate = eliObRevDate;
   }
   
   /**
    * @return the annual review date
    */
   public Date getReviewDate() {
      return reviewDate;
   }
   /**
    * @return the annual review date in MM/dd/yyyy format
    */
   public String getReviewDateString() {
      return Util.formatDate(reviewDate, "MM/dd/yyyy");
   }
   /**
    * @param format how the annual review date should be formatted
    * @return the annual review date in the format specified
    */
   public String getReviewDateString(final String format) {
      return Util.formatDate(reviewDate, format);
   }
   /**
    * @param reviewDate the annual review date
    */
   public void setReviewDate(final Date reviewDate) {
      this.reviewDate = reviewDate;
   }
   
   /**
    * @return the status indicator for the review
    */
   public CodeDTO getStatusCode() {
      // A null code is answered with a fresh empty CodeDTO that is not stored, so changes made to
      // the returned object are lost. Store a code through setStatusCode instead.
      if (statusCode == null)
         return new CodeDTO();
      return statusCode;
   }
   /**
    * @param statusCode the status indicator for the review
    */
   public void setStatusCode(final CodeDTO statusCode) {
      this.statusCode = statusCode;
   }
   /**
    * @return the contact type for the review
    */
   public CodeDTO getTypeCode() {
      // Same null handling as getStatusCode: the returned empty CodeDTO is not kept.
      if (typeCode == null)
         return new CodeDTO();
      return typeCode;
   }
   /**
    * @param typeCode the contact type for the review
    */
   public void setTypeCode(final CodeDTO typeCode) {
      this.typeCode = typeCode;
   }
   /**
    * @return the location of the review
    */
   public CodeDTO getLocationCode() {
      // Same null handling as getStatusCode: the returned empty CodeDTO is not kept.
      if (locationCode == null)
         return new CodeDTO();
      return locationCode;
   }
   /**
    * @param locationCode the location of the review
    */
   public void setLocationCode(final CodeDTO locationCode) {
      this.locationCode = locationCode;
   }
   
   /**
    * @return the eligibility indicator for the annual review date
    */
   public String getEligibilityOnReviewDate() {
      return eligibilityOnReviewDate;
   }
   /**
    * @param eliObRevDate the eligibility indicator
    */
   public void setEligibilityOnReviewDate(final String eliObRevDate) {
      this.eligibilityOnReviewDate = eliObRevDate;
   }

   /**
    * Default implementation of the clear() method from the BO class.
    * Resets all values of the class.
    * 
    * @see gov.va.med.br.bo.BO#clear()
    */
   @Override
   public void clear() {
      // Restores the state the default constructor builds, with empty objects rather than nulls.
      reviewDate = null;
      statusCode = new CodeDTO();
      typeCode = new CodeDTO();
      locationCode = new CodeDTO();
      eligibilityOnReviewDate = new String();
   }
}
