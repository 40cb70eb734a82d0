package gov.va.med.br.bo;

import gov.va.med.br.util.Util;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class contains information common to both patients and staff
 */
public final class PersonBO implements BO, Serializable {

   /**
    * Regular expression pattern that can be used to determine and/or parse a motley social security number / personal
    * identifier that is seen in use at VA
    */
   private static final String VA_SSN_REGEX_PATTERN = "^(.*)([0-9]{9})(.*)$"; 
   
	/**
	 * The first name
	 */
	private String firstName = "";
	/**
	 * The middle name
	 */
	private String middleName = "";
	/**
	 * The last name
	 */
	private String lastName = "";
	/**
	 * The prefix for the names (Mr., Mrs., and the like).
	 */
	private String prefix = "";
	/**
	 * The suffix for the names (JR, SR, III, IV and the like).
	 */
	private String suffix = "";
	/**
	 * The date of birth
	 */
	private Date birthDate = null;
	/**
	 * The date of death
	 */
	private Date dateOfDeath = null;
	/**
	 * The prefix for the social security number
	 */
	private String ssnPrefix = "";
	/**
	 * The 9 digit social security number
	 */
	private int socialSecurityNumber = 0;
	/**
	 * The suffix for the social security number
	 */
	private String ssnSuffix = "";
	/**
	 * The gender of the person
	 */
	private char gender = (char) 0;
	/**
	 * The race of the person
	 */
	private String race = "";
	/**
	 * The person's residence telephone number
	 */
	private String phoneResidence = "";
	/**
	 * The person's office telephone number
	 */
	private String phoneOffice = "";
   
	/**
	 * Static Log4j logger for this class
	 */
   private static final Logger log = LogManager.getLogger(PersonBO.class);

   /**
    * Default class constructor
    */
   public PersonBO() {
   }
   
   /**
    * Constructor with the first, middle, and last names
    * 
    * @param first the first name
    * @param middle the middle name
    * @param last the last name
    */
   public PersonBO(final String first, final String middle, final String last) {
      setFirstName(first);
      setMiddleName(middle);
      setLastName(last);
   }
   
   /**
    * @deprecated Call getPersonName(String nameFormat) instead
    * 
    * @param format how the name should be formatted
    * @return the name in the specified format
    */
   @Deprecated
   public String getPatientName(final String format) {
      // Kept as a logged alias so older callers still work. It returns exactly what getPersonName
      // gives.
      log.debug("The PersonBO.getPatientName method should not be called.  Call the PersonBO.getPersonName method instead.");
      return getPersonName(format);
   }
   
   /**
    * Returns the person's name according to the specified format
    * 
    * @param format how the name should be formatted
    * @return the name in the specified format
    */
   public String getPersonName(final String format) {
      return Util.formatName(firstName, middleName, lastName, format);
   }
   
   /**
    * Returns the person's name in standard Last, First Middle format
    * 
    * @return the name in standard Last, First Middle format
    */
   public String getPersonNameDefaultFormat() {
      return getPersonName("L, F M");
   }
   
   /**
    * @return the first name
    */
   public String getFirstName() {
      // The setters accept null. This getter, like the other string getters, swaps a null for an
      // empty string and stores it, so callers need no null checks.
      if (firstName == null)
         firstName = "";
      return firstName;
   }
   /**
    * @param firstName the first name
    */
   public void setFirstName(final String firstName) {
      this.firstName = firstName;
   }
   
   /**
    * @return the middle name
    */
   public String getMiddleName() {
      if (middleName == null)
         middleName = "";
      return middleName;
   }
   /**
    * @param middleName the middle name
    */
   public void setMiddleName(final String middleName) {
      this.middleName = middleName;
   }
   
   /**
    * @return the last name
    */
   public String getLastName() {
      if (lastName == null)
         lastName = "";
      return lastName;
   }
   /**
    * @param lastName the last name
    */
   public void setLastName(final String lastName) {
      this.lastName = lastName;
   }
   
   /**
    * Returns the person's date of birth
    * 
    * @return the person's date of birth
    */
   public Date getBirthDate() {
      return birthDate;
   }
   /**
    * @param format how the date of birth should be formatted
    * @return the date of birth in the format specified
    */
   public String getBirthDateString(final String format) {
   	return Util.formatDate(birthDate, format);
   }
   /**
    * @return the date of birth in MM/dd/yyyy format
    */
   public String getBirthDateString() {
	   return Util.formatDate(birthDate, "MM/dd/yyyy");
   }
   /**
    * @return the age of the person, up to the date of death if one is set
    */
   public int getAge() {
      // Once a date of death is set, age stops at that date instead of the current date.
      if (dateOfDeath != null)
         return Util.getDifferenceInYears(birthDate, dateOfDeath);
      return Util.getDifferenceInYears(birthDate, new Date());
   }
   /**
    * @param birthDate the date of birth
    */
   public void setBirthDate(final Date birthDate) {
      this.birthDate = birthDate;
   }
   
   /** 
    * @return the date of death
    */
   public Date getDateOfDeath() {
      return dateOfDeath;
   }
   /**
    * @param format how the date of death should be formatted
    * @return the date of death in the format specified
    */
   public String getDateOfDeathString(final String format) {
   	return Util.formatDate(dateOfDeath, format);
   }
   /**
    * @return the date of death in MM/dd/yyyy format
    */
   public String getDateOfDeathString() {
      return Util.formatDate(dateOfDeath, "MM/dd/yyyy");
   }   
   /** 
    * @param dateOfDeath the date of death
    */
   public void setDateOfDeath(final Date dateOfDeath) {
      this.dateOfDeath = dateOfDeath;
   }
   
   /**
    * @return the social security number
    */
   public int getSocialSecurityNumber() {
      return socialSecurityNumber;
   }
   /**
    * @return the 9 digit social security number formatted by Util.formatSocialSecurityNumber
    */
   public String getSocialSecurityNumberString() {
   	return Util.formatSocialSecurityNumber(socialSecurityNumber);
   }
   /**
    * @return the 9 digit social security number left padded with zeros, formatted as ddddddddd
    */
   public String getSocialSecurityNumberOnlyString() {
      String ssn = "" + socialSecurityNumber;
      // The int has lost any leading zeros, so they are padded back to nine digits. For example,
      // 12345678 becomes "012345678".
      ssn = Util.leftPadWithChar(ssn, '0', 9);
      return ssn;
   }
   public String getSocialSecurityNumberWithPrefixAndSuffix() {
      // The number is left padded with zeros to nine digits. Prefix "A", number 12345678 and
      // suffix "B" give "A012345678B".
      return "" + ssnPrefix + getSocialSecurityNumberOnlyString() + ssnSuffix;
   }
   public String getSocialSecurityNumberFormattedWithPrefixAndSuffix() {
      return "" + ssnPrefix + Util.formatSocialSecurityNumber(socialSecurityNumber) + ssnSuffix;
   }
   /**
    * @param number the 9 digit social security
    */
   public void setSocialSecurityNumber(final int number) {
      socialSecurityNumber = number;
   }
   /**
    * Attempts to decode something that resembles a social security number, since VA may use arbitrary identifiers
    * as the SSN. The input String is decomposed using regular expression pattern matching into a prefix, the last
    * 9 numeric digits, and a suffix. The prefix is stored in the <code>ssnPrefix</code> field, the 9 digits are
    * stored as a number in the <code>socialSecurityNumber</code> field, and any trailing characters are stored in the
    * <code>ssnSuffix</code> field. If the input does not contain 9 consecutive digits, the whole input is stored in
    * the <code>ssnSuffix</code> field.
    * @param value raw data resembling a Social Security number
    */
   public void setSocialSecurityNumber(final String value) {
   	// The leading group is greedy, so the digit group takes the last run of nine digits. For
   	// example, "A1234567890B" gives prefix "A1", number 234567890 and suffix "B". Since "." does
   	// not match line breaks, input that contains one never matches.
   	final Pattern vaSsnPattern = Pattern.compile(VA_SSN_REGEX_PATTERN);
    	// A null value makes matcher throw NullPointerException.
    	final Matcher vaSsnMatcher = vaSsnPattern.matcher(value);
   	if (!vaSsnMatcher.matches()) { // oops, can't make sense of this motley thing
   		// Only the suffix changes on this path. ssnPrefix and socialSecurityNumber keep whatever
   		// they held before, so call clear() first when reusing the object.
   		ssnSuffix = value;
   	}
   	else { // fine, sense can be made out of this motley thing...
   		ssnPrefix = vaSsnMatcher.group(1);
   		try { // maybe the gobbled integer is small enough to be an integer?
   			// Parsing to an int drops leading zeros, so "012345678" is stored as 12345678.
   			socialSecurityNumber = Integer.parseInt(vaSsnMatcher.group(2));   			
   		}
   		catch (final NumberFormatException e) { // nope, just treat it as a character string and store in suffix field
   			ssnSuffix = vaSsnMatcher.group(2);
   		}
   		ssnSuffix = vaSsnMatcher.group(3);
   	}
   }

   /**
    * @return the gender
    */
   public char getGender() {
      return gender;
   }
   /**
    * @return the gender as a readable word, or "Error" if the gender character is not recognized
    */
   public String getGenderString() {
      try {
         return Util.getGenderString(gender);
      }
      catch (final ParameterOutOfRangeException e) {
         log.error("gender character error: {}", e);
      }
      // Returned for any gender character that Util.getGenderString rejects.
      return "Error";
   }   
   /**
    * @param gender the gender
    */
   public void setGender(final char gender) {
      // An unrecognized value is only logged, not rejected, and it is still stored upper-cased.
      if (gender != 'M' && gender != 'm' &&
            gender != 'F' && gender != 'f' &&
            gender != 'U' && gender != 'u')
         log.error("gender not recognized");
      this.gender = Character.toUpperCase(gender);
   }
   
   /**
    * @return the person's race
    */
   public String getRace() {
      if (race == null)
         race = "";
      return race;
   }
   public void setRace(final String race) {
      this.race = race;
   }
   
   /**
    * @param phoneOffice the person's work telephone number
    */
   public void setPhoneOffice(String phoneOffice) {
      this.phoneOffice = phoneOffice;
   }
   /**
    * @return the person's work telephone number
    */
   public String getPhoneOffice() {
      // Util.isEmpty decides what counts as empty. Whatever it rejects, not just null, is replaced
      // by an empty string and stored.
      if (Util.isEmpty(phoneOffice))
         phoneOffice = "";
      return phoneOffice;
   }
   /**
    * @return "UNKNOWN" if the work telephone number is not known; otherwise, the actual work telephone number
    */
   public String getPhoneOfficeString() {
      // Reports "UNKNOWN" for the same values that getPhoneOffice turns into an empty string.
      if (Util.isEmpty(phoneOffice))
         return "UNKNOWN";
      return phoneOffice;
   }
   
   /**
    * @param phoneResidence the person's home telephone number
    */
   public void setPhoneResidence(String phoneResidence) {
      this.phoneResidence = phoneResidence;
   }
   /**
    * @return the person's home telephone number
    */
   public String getPhoneResidence() {
      if (Util.isEmpty(phoneResidence))
         phoneResidence = "";
      return phoneResidence;
   }
   /**
    * @return "UNKNOWN" if the home telephone number is not known; otherwise, the actual home telephone number
    */
   public String getPhoneResidenceString() {
      // Reports "UNKNOWN" for the same values that getPhoneResidence turns into an empty string.
      if (Util.isEmpty(phoneResidence))
         return "UNKNOWN";
      return phoneResidence;
   }
   
   /**
    * @return the prefix for names
    */
   public String getPrefix() {
      if (prefix == null)
         prefix = "";
      return prefix;
   }
   /**
    * @param prefix the prefix for the names
    */
   public void setPrefix(final String prefix) {
      this.prefix = prefix;
   }   
   
   /**
    * @return the suffix for names
    */
   public String getSuffix() {
      if (suffix == null)
         suffix = "";
      return suffix;
   }   
   /**
    * @param suffix the suffix for the names
    */
   public void setSuffix(final String suffix) {
      this.suffix = suffix;
   }
   
   /**
    * Default implementation of the clear() method from the BO class.
    * Resets all values of the class.
    * 
    * @see gov.va.med.br.bo.BO#clear()
    */
   @Override
   public void clear() {
      // Resets every field to its declared initial value. Any field added to the class must be
      // reset here too, or a reused object carries old data.
      firstName = "";
      middleName = "";
      lastName = "";
      prefix = "";
      suffix = "";
      birthDate = null;
      dateOfDeath = null;
      ssnPrefix = "";
      socialSecurityNumber = 0;
      ssnSuffix = "";
      gender = (char) 0;
      race = "";
      phoneResidence = "";
      phoneOffice = "";
   }
}
