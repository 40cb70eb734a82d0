package gov.va.med.br.jms;

import java.io.Serializable;

/**
 * Serializable message body. The fixed serialVersionUID keeps sender and receiver builds
 * compatible while the field set stays the same.
 */
public class LogoutMessage implements Serializable{

	private static final long serialVersionUID = 5172406374912682879L;
	
	private String duzCode;
    private String retainHttpSessionId;
	
	/**
	 * Both fields stay null until the setters run.
	 */
	public LogoutMessage() {
		super();
	}
	
	public LogoutMessage(String duzCode, String retainHttpSessionId) {
		super();
        this.duzCode = duzCode;
        this.retainHttpSessionId = retainHttpSessionId;
	}

    /**
	 * @return the duzCode
	 */
	public String getDuzCode() {
		return duzCode;
	}
	/**
	 * @param duzCode the duzCode to set
	 */
	public void setDuzCode(String duzCode) {
		this.duzCode = duzCode;
	}

	/**
	 * @return the retainHttpSessionId
	 */
	public String getRetainHttpSessionId() {
		return retainHttpSessionId;
	}
	/**
	 * @param retainHttpSessionId the retainHttpSessionId to set
	 */
	public void setRetainHttpSessionId(String retainHttpSessionId) {
		this.retainHttpSessionId = retainHttpSessionId;
	}

}
