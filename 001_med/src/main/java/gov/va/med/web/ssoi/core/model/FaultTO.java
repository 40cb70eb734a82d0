package gov.va.med.web.ssoi.core.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The fault of a failed call: its message (shown to the user) and, when known, its stack trace as
 * text. Not a Throwable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FaultTO", propOrder = { "message", "stackTrace" })
public class FaultTO implements Serializable {

	private static final long serialVersionUID = -7151398526651785146L;

	protected String message;
	protected String stackTrace;

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message = value;
	}

	public String getStackTrace() {
		return stackTrace;
	}

}
