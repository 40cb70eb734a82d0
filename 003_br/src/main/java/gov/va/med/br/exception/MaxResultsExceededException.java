package gov.va.med.br.exception;

/**
 * 
 * Exception thrown if a maximum value is exceeded for the number of results.
 * 
 *
 */
public class MaxResultsExceededException extends Exception {


	/**
	 * serial ID
	 */
	private static final long serialVersionUID = -5669381370017295608L;
	
	/**
	 * Every constructor overwrites this, so the 0 default is never what callers see.
	 */
	private long max = 0;

	/**
	 * @param max
	 * @param message
	 * @param cause
	 * @param enableSuppression
	 * @param writableStackTrace
	 * @see java.lang.Exception#Exception(java.lang.String, java.lang.Throwable, boolean, boolean)
	 */
	public MaxResultsExceededException(long max, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		// With enableSuppression false, suppressed exceptions are not recorded; with
		// writableStackTrace false, no stack trace is filled in.
		super(message, cause, enableSuppression, writableStackTrace);
		this.max = max;
	}

	/**
	 * @param max
	 * @param message
	 * @param cause
	 * @see java.lang.Exception#Exception(java.lang.String, java.lang.Throwable)
	 */
	public MaxResultsExceededException(long max, String message, Throwable cause) {
		super(message, cause);
		this.max = max;
	}

	/**
	 * @param max
	 * @param message
	 * @see java.lang.Exception#Exception(java.lang.String)
	 */
	public MaxResultsExceededException(long max, String message) {
		super(message);
		this.max = max;
	}

	/**
	 * @param max
	 * @param cause
	 * @see java.lang.Exception#Exception(java.lang.Throwable)
	 */
	public MaxResultsExceededException(long max, Throwable cause) {
		super(cause);
		this.max = max;
	}

	/**
	 * @param max
	 * @see java.lang.Exception#Exception()
	 */
	public MaxResultsExceededException(long max) {
		super();
		this.max = max;
	}

	/**
	 * Callers read the limit here to report how many results were allowed.
	 */
	public long getMax() {
		return this.max;
	}

}
