/*
 * Carries a fault as seven nullable strings in a serializable JAXB value object. It does not
 * extend Throwable, so it can be passed around and inspected but not thrown.
 */
package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FaultTO", propOrder = { "innerMessage", "innerStackTrace", "innerType", "message", "stackTrace",
		"suggestion", "type" })
public class FaultTO implements Serializable {

	// The inner fields form a second set of message, stack trace and type strings, and nothing
	// here links them to the outer set or checks one against the other.
	protected String innerMessage;
	protected String innerStackTrace;
	protected String innerType;
	protected String message;
	protected String stackTrace;
	protected String suggestion;
	protected String type;

	public String getInnerMessage() {
		return innerMessage;
	}

	public void setInnerMessage(String value) {
		this.innerMessage = value;
	}

	public String getInnerStackTrace() {
		return innerStackTrace;
	}

	public void setInnerStackTrace(String value) {
		this.innerStackTrace = value;
	}

	public String getInnerType() {
		return innerType;
	}

	public void setInnerType(String value) {
		this.innerType = value;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message = value;
	}

	// Returns the trace as a single String, not as StackTraceElement objects.
	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String value) {
		this.stackTrace = value;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String value) {
		this.suggestion = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String value) {
		this.type = value;
	}

}
