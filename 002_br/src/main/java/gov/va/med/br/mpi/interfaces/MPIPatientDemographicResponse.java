package gov.va.med.br.mpi.interfaces;

import java.util.Date;

/**
 * Interface that needs to be implemented by every patient demographic
 * response object
 *
 *
 */
public interface MPIPatientDemographicResponse {

    /**
     * Constant representing the character "M" for male
     */
    public static final char SEX_MALE = 'M';
    
    /**
     * Constant representing the character "F" for female
     */
    public static final char SEX_FEMALE = 'F';
    
    /**
     * Constant representing the character "U" for unknown
     */
    public static final char SEX_UNKNOWN = 'U';
    
    /**
     * Constant representing the character "A" for separated
     */
    public static final char MARITAL_STATUS_SEPARATED = 'A';
    
    /**
     * Constant representing the character "D" for divorced
     */
    public static final char MARITAL_STATUS_DIVORCED = 'D';
    
    /**
     * Constant representing the character "M" for married
     */
    public static final char MARITAL_STATUS_MARRIED = 'M';
    
    /**
     * Constant representing the character "S" for never married
     */
    public static final char MARITAL_STATUS_NEVER_MARRIED = 'S';
    
    /**
     * Constant representing the character "W" for widowed
     */
    public static final char MARITAL_STATUS_WIDOWED = 'W';

    /**
     * Constant representing the character "U" for unknown 
     */
    public static final char MARITAL_STATUS_UNKNOWN = 'U';

    /**
     * Returns the ICN for this patient
     *
     * @return
     */
    public abstract String getIcn();

    /**
     * Returned as a String. This interface fixes no format for it and does not rule out null.
     */
    public abstract String getDfn();

    /**
     * Returns the site number of where this patient is seen
     *
     * @return
     */
    public abstract String getStationNumber();

    /**
     * Returns the date of birth for this patient
     *
     * @return
     */
    public abstract Date getDateOfBirth();

    /**
     * Returns the date of death for this patient
     *
     * @return
     */
    public abstract Date getDateOfDeath();

    /**
     * Returns the social security number for this patient
     *
     * @return
     */
    public abstract String getSsn();

    /**
     * Returns the first name for this patient
     *
     * @return
     */
    public abstract String getFirstName();

    /**
     * Returns the middle name for this patient
     *
     * @return
     */
    public abstract String getMiddleName();

    /**
     * Returns the last name for this patient
     *
     * @return
     */
    public abstract String getLastName();

    /**
     * Returns the (M)ale, (F)emale, or (U)nknown for this patient
     *
     * @return
     */
    public abstract char getSex();

    /**
     * Phone numbers are Strings, with no format or null rule fixed by this interface. The same
     * holds for the work phone below.
     */
    public abstract String getHomePhone();

    public abstract String getWorkPhone();

    /**
     * Returns the marital status where the following apply:
     * MARITAL_STATUS_SEPARATED = 'A';
     * MARITAL_STATUS_DIVORCED = 'D';
     * MARITAL_STATUS_MARRIED = 'M';
     * MARITAL_STATUS_NEVER_MARRIED = 'S';
     * MARITAL_STATUS_WIDOWED = 'W';
     * MARITAL_STATUS_UNKNOWN = 'U';
     *
     * @return
     */
    public abstract char getMaritalStatus();

    /**
     * Returned as a String, not as one of the char codes above. Unlike sex and marital status,
     * there is no fixed set of values.
     */
    public abstract String getReligion();

    /**
     * Implementations may return null or an empty array when there is no address, so callers must
     * handle both. The sex and marital-status constants share letters: 'M' and 'U' appear in both
     * sets. A bare char therefore cannot tell which field it came from.
     */
    public abstract MPIPatientDemographicResponseAddress[] getAddressList();

}
