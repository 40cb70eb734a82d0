package gov.va.med.br.bo;

/**
 * Exception should be thrown when a parameter is out of range of valid values expected.
 */
public class ParameterOutOfRangeException extends Exception {

	/**
	 * This is a checked exception, so callers must catch or declare it.
	 */
	public ParameterOutOfRangeException() {
		//do nothing
	}
	
	public ParameterOutOfRangeException(String message) {
		super(message);
	}
	
	public ParameterOutOfRangeException(String message, Throwable t) {
		super(message, t);
	}
	
	public ParameterOutOfRangeException(Throwable t) {
		super(t);
	}
}
