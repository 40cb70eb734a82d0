/*
 * Checked exception for site table failures, built from either a message or a wrapped cause.
 */
package gov.va.med.via.rpc.site;

public class SiteException extends Exception {

	public SiteException(Exception e) {
		super(e);
	}

	public SiteException(String error) {
		super(error);
	}
}
