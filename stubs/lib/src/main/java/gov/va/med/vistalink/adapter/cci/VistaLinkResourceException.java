/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.adapter.cci;

import javax.resource.ResourceException;

/**
 * A VistaLink connection could not be made or used: VistA could not be reached, or it refused
 * the user of the connection spec.
 */
public class VistaLinkResourceException extends ResourceException {

	private static final long serialVersionUID = 1L;

	public VistaLinkResourceException(String message) {
		super(message);
	}

	public VistaLinkResourceException(String message, Throwable cause) {
		super(message, cause);
	}
}
