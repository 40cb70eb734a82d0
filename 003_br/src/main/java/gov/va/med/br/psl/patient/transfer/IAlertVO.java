/*
 * Interface for one alert record, with a getter and setter pair per property. Most values are
 * strings, including those with flag-like names such as logging required and access denied. The
 * alert number is an int, and the image is typed as the concrete AlertImageVO rather than an
 * interface.
 */
package gov.va.med.br.psl.patient.transfer;

public interface IAlertVO {

	public String getLoggingRequired();

	public void setLoggingRequired(String loggingRequired);
	
	public AlertImageVO getImageVO();

	public void setImageVO(AlertImageVO vo);

	public String getDecision();

	public void setDecision(String decision);

	public String getMessage();

	public void setMessage(String message);

	public String getError();

	public void setError(String error);

	public String getTimeOut();

	public void setTimeOut(String timeout);
	
	public String getAlertId();

	public void setAlertId(String id);

	public int getAlertNumber();

	public void setAlertNumber(int number);

	public String getAccessDenied();

	public void setAccessDenied(String accessDenied);

	public void setLoggingLevel(String loggingLevel);

	public String getLoggingLevel();
	
} //end interface
