/*
 * Replacement of an outside library (the Foundations library) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.exception;

/**
 * Checked exception of the VistA client libraries: an RPC that failed, or a VistA that answered
 * with an error (the message is VistA's error text).
 */
public class FoundationsException extends Exception {

	private static final long serialVersionUID = 1L;

	public FoundationsException(String message) {
		super(message);
	}

	public FoundationsException(String message, Throwable cause) {
		super(message, cause);
	}
}
