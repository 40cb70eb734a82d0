/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.adapter.record;

import gov.va.med.exception.FoundationsException;

/**
 * The VistA side answered an RPC with an error; the message is VistA's error text.
 */
public class VistaLinkFaultException extends FoundationsException {

	private static final long serialVersionUID = 1L;

	public VistaLinkFaultException(String message) {
		super(message);
	}
}
