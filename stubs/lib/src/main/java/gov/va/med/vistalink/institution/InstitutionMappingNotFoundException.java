/*
 * Replacement of an outside library (the VistaLink connector) for this project's build: not the
 * real library. Written from the calls the project makes; holds only what those calls need.
 */
package gov.va.med.vistalink.institution;

/**
 * The station has no connector in the station to connector mapping.
 */
public class InstitutionMappingNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public InstitutionMappingNotFoundException(String message) {
		super(message);
	}
}
