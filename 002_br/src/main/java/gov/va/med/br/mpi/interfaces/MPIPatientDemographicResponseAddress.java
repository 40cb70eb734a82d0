package gov.va.med.br.mpi.interfaces;

/**
 * Patient demographic address information from the Master Patient Index. 
 *
 *
 */
public interface MPIPatientDemographicResponseAddress {

    /**
     * 'P' and 'N' are the letters named in the getAddressType documentation.
     */
    public static final char ADDRESS_TYPE_PERMANENT = 'P';
    public static final char ADDRESS_TYPE_BIRTH = 'N';
    /**
     * The NUL char '\0' means an unknown type. A char field left at its Java default already reads
     * as ADDRESS_TYPE_UNKNOWN.
     */
    public static final char ADDRESS_TYPE_UNKNOWN = '\0';

    /** 
     * Returns the first address line.
     * 
     * @return
     */
    String getAddressLine1();
    
    /** 
     * Returns the second address line.
     * 
     * @return
     */
    String getAddressLine2();
    
    /** 
     * Returns the third address line.
     * 
     * @return
     */
    String getAddressLine3();

    /**
     * Returns the city name associated with this address
     *
     * @return
     */
    String getCity();

    /**
     * Returns the two-letter abbreviation for the state of this address
     * (ie: "MA")
     * 
     * @return
     */
    String getState();

    /**
     * Returns the zip code for this address
     *
     * @return
     */
    String getZip();

    /**
     * Returns the one-character address type (ie: "N" for birth, "P" for permanent) 
     * for this address
     *
     * @return
     */
    char getAddressType();

}
