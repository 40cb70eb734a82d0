/*
 * Checked exception for audit trail writes that fail, built from a message, a cause, or both.
 */
package gov.va.med.br.auditing;

public class AuditTrailException extends Exception {

	public AuditTrailException(String message) {
		super(message);
	}

	public AuditTrailException(Exception e) {
		super(e);
	}

	public AuditTrailException(String message, Exception e) {
		super(message, e);
	}

}
