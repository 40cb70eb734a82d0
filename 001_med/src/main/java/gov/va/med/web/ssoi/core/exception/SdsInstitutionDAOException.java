package gov.va.med.web.ssoi.core.exception;

/**
 * Provides error details on failure accessing or processing <code>SdsInstitution</code> objects.
 *
 */
public class SdsInstitutionDAOException extends Exception {

	private static final long serialVersionUID = 1333743752783631338L;

	/**
     * Default constructor for this exception
     */
    public SdsInstitutionDAOException() {
        super();
    }

    /**
     * Constructor provides ability to specify message
     */
    public SdsInstitutionDAOException(String message) {
        super( message );
    }

    /**
     * @param message
     * @param cause
     */
    public SdsInstitutionDAOException(String message, Throwable cause) {
        // Keeping the underlying cause leaves its stack trace attached when the DAO failure is
        // passed on to callers.
        super(message, cause);
    }
}
