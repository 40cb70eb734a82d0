package gov.va.med.br.mpi.interfaces;

import java.util.Date;

/**
 * Interface that needs to be implemented by every patient demographic
 * identifier object
 *
 *
 */
public interface MPIPatientIdentifier {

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
     * Returns the ICN for this patient
     *
     * @return
     */
    public abstract String getIcn();

    /**
     * Returned as a String with no format or null rule fixed here. The sex constants above have
     * the same values as in MPIPatientDemographicResponse, so a char from either interface
     * compares equal against both sets.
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
     * Returns the city
     *
     * @return
     */
    public abstract String getCity();
    
    /**
     * Returns the state
     *
     * @return
     */
    public abstract String getState();
}
