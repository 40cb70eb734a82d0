/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.institution;

/**
 * The station to connector mapping could not be loaded.
 */
public class InstitutionMapNotInitializedException extends Exception {

	private static final long serialVersionUID = 1L;

	public InstitutionMapNotInitializedException(String message) {
		super(message);
	}
}
